/*
 * Binds the Concentration screen's views into the activity's fields and forwards clicks to its
 * onViewClicked(View) handler. The clickable views are the overlay, back, share, again and next
 * buttons, and the four answer option containers. Each option is bound as a clickable
 * RelativeLayout plus a separate background image and text view. The click lands on the container,
 * while the image and text fields are what the activity updates. The constructor does each lookup
 * once, and unbind clears the fields and the nine kept listener views. unbind may run only once.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class Concentration_ViewBinding implements Unbinder {
  /**
   * The bound screen; unbind nulls it, and a second unbind throws because of that.
   */
  private Concentration target;

  /**
   * The nine *View fields keep the raw clickable views so unbind can remove their listeners after
   * the typed fields on the activity are cleared.
   */
  private View btnAgainView;

  private View btnBackView;

  private View btnShareView;

  private View option1View;

  private View option2View;

  private View option3View;

  private View option4View;

  private View overlayView;

  private View btnNextView;

  /**
   * Uses the window's decor view, so the activity's content view must be set before binding;
   * otherwise the first required lookup throws.
   */
  public Concentration_ViewBinding(Concentration target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, when its id is absent or its view has another
   * type, so a layout mismatch is reported at bind time.
   */
  public Concentration_ViewBinding(final Concentration target, View source) {
    this.target = target;

    target.conHighscore = Utils.findRequiredViewAsType(source, R.id.con_highscore, "field 'conHighscore'", RelativeLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // Debounced: across all debounced views, a click that comes before the main thread runs the
    // re-enable step posted by the previous click is ignored. The overlay reports to the same
    // handler as the buttons.
    View overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onViewClicked'");
    target.overlay = Utils.castView(overlay, R.id.overlay, "field 'overlay'", FrameLayout.class);
    overlayView = overlay;
    overlay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: bound as fields with no listener.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.txtRecord = Utils.findRequiredViewAsType(source, R.id.txt_record, "field 'txtRecord'", TextView.class);
    target.txtNewhighscore = Utils.findRequiredViewAsType(source, R.id.txt_newhighscore, "field 'txtNewhighscore'", TextView.class);
    target.lblNewhighscore = Utils.findRequiredViewAsType(source, R.id.lbl_newhighscore, "field 'lblNewhighscore'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
    View btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(btnBack, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = btnBack;
    btnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnShare = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(btnShare, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = btnShare;
    btnShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    View btnAgain = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'onViewClicked'");
    target.btnAgain = Utils.castView(btnAgain, R.id.btn_again, "field 'btnAgain'", Button.class);
    btnAgainView = btnAgain;
    btnAgain.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    // Each option's background and text are bound as plain fields without listeners. They are the
    // views the activity restyles, while clicks are caught by the enclosing option container bound
    // below.
    target.option1BG = Utils.findRequiredViewAsType(source, R.id.option1BG, "field 'option1BG'", ImageView.class);
    target.option1txt = Utils.findRequiredViewAsType(source, R.id.option1txt, "field 'option1txt'", TextView.class);
    target.option2BG = Utils.findRequiredViewAsType(source, R.id.option2BG, "field 'option2BG'", ImageView.class);
    target.option2txt = Utils.findRequiredViewAsType(source, R.id.option2txt, "field 'option2txt'", TextView.class);
    target.option3BG = Utils.findRequiredViewAsType(source, R.id.option3BG, "field 'option3BG'", ImageView.class);
    target.option3txt = Utils.findRequiredViewAsType(source, R.id.option3txt, "field 'option3txt'", TextView.class);
    target.option4BG = Utils.findRequiredViewAsType(source, R.id.option4BG, "field 'option4BG'", ImageView.class);
    target.option4txt = Utils.findRequiredViewAsType(source, R.id.option4txt, "field 'option4txt'", TextView.class);
    // Options 1 to 4 are wired identically: the listener sits on the RelativeLayout, so
    // onViewClicked receives the container and must match its id, not the id of the image or text
    // inside it.
    View option1 = Utils.findRequiredView(source, R.id.option1, "field 'option1' and method 'onViewClicked'");
    target.option1 = Utils.castView(option1, R.id.option1, "field 'option1'", RelativeLayout.class);
    option1View = option1;
    option1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View option2 = Utils.findRequiredView(source, R.id.option2, "field 'option2' and method 'onViewClicked'");
    target.option2 = Utils.castView(option2, R.id.option2, "field 'option2'", RelativeLayout.class);
    option2View = option2;
    option2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View option3 = Utils.findRequiredView(source, R.id.option3, "field 'option3' and method 'onViewClicked'");
    target.option3 = Utils.castView(option3, R.id.option3, "field 'option3'", RelativeLayout.class);
    option3View = option3;
    option3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View option4 = Utils.findRequiredView(source, R.id.option4, "field 'option4' and method 'onViewClicked'");
    target.option4 = Utils.castView(option4, R.id.option4, "field 'option4'", RelativeLayout.class);
    option4View = option4;
    option4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Next is bound last but is handled by the same shared handler as every other clickable view
    // here.
    View btnNext = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(btnNext, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = btnNext;
    btnNext.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captures the target locally and nulls the field first, so a repeated call fails with
    // IllegalStateException instead of touching cleared views.
    Concentration target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including the option backgrounds and
    // texts, so the activity holds no views after unbinding.
    target.conHighscore = null;
    target.bg = null;
    target.adView = null;
    target.overlay = null;
    target.imgPic = null;
    target.txtRecord = null;
    target.txtNewhighscore = null;
    target.lblNewhighscore = null;
    target.txtName = null;
    target.txtRank = null;
    target.btnBack = null;
    target.btnShare = null;
    target.logo = null;
    target.btnAgain = null;
    target.txtScore = null;
    target.txtTime = null;
    target.option1BG = null;
    target.option1txt = null;
    target.option2BG = null;
    target.option2txt = null;
    target.option3BG = null;
    target.option3txt = null;
    target.option4BG = null;
    target.option4txt = null;
    target.option1 = null;
    target.option2 = null;
    target.option3 = null;
    target.option4 = null;
    target.btnNext = null;

    // Removing the nine listeners drops the anonymous listeners that capture the activity, so the
    // views no longer keep it reachable.
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    option1View.setOnClickListener(null);
    option1View = null;
    option2View.setOnClickListener(null);
    option2View = null;
    option3View.setOnClickListener(null);
    option3View = null;
    option4View.setOnClickListener(null);
    option4View = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
