/*
 * Binds the CodingGame screen's views into the activity's fields and forwards clicks on again,
 * check, back, overlay and share to its onViewClicked(View) handler. All other bound views are for
 * display only. The constructor does each lookup once and throws if a required id is missing or
 * has the wrong type. unbind clears the activity's fields and the five kept listener views, and
 * may run only once per binding.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class CodingGame_ViewBinding implements Unbinder {
  /**
   * The bound screen; null after unbind, which is how a second unbind is detected and rejected.
   */
  private CodingGame target;

  /**
   * The raw clickable views are held separately so unbind can still reach them after the
   * activity's typed fields are nulled.
   */
  private View btnAgainView;

  private View overlayView;

  private View btnCheckView;

  private View btnBackView;

  private View btnShareView;

  /**
   * Searches the window's decor view, so the layout must already be set on the activity before
   * this constructor runs.
   */
  public CodingGame_ViewBinding(CodingGame target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding order follows the declaration sequence and does not matter for correctness. What does
   * matter is that every id exists and has the expected type, or a required lookup throws with the
   * field name.
   */
  public CodingGame_ViewBinding(final CodingGame target, View source) {
    this.target = target;

    View btnAgain = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'onViewClicked'");
    target.btnAgain = Utils.castView(btnAgain, R.id.btn_again, "field 'btnAgain'", Button.class);
    btnAgainView = btnAgain;
    // Debounced: a click arriving before the main thread has run the re-enable step from the
    // previous debounced click is dropped. The listener captures target, keeping the activity
    // reachable until unbind.
    btnAgain.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text views are bound without listeners; their content is set by the activity.
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.conInput = Utils.findRequiredViewAsType(source, R.id.con_input, "field 'conInput'", FrameLayout.class);
    View btnCheck = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(btnCheck, R.id.btn_check, "field 'btnCheck'", Button.class);
    btnCheckView = btnCheck;
    btnCheck.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbxInput = Utils.findRequiredViewAsType(source, R.id.tbx_input, "field 'tbxInput'", EditText.class);
    target.txtRecord = Utils.findRequiredViewAsType(source, R.id.txt_record, "field 'txtRecord'", TextView.class);
    View btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(btnBack, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = btnBack;
    btnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conHighscore = Utils.findRequiredViewAsType(source, R.id.con_highscore, "field 'conHighscore'", RelativeLayout.class);
    target.txtNewhighscore = Utils.findRequiredViewAsType(source, R.id.txt_newhighscore, "field 'txtNewhighscore'", TextView.class);
    target.lblNewhighscore = Utils.findRequiredViewAsType(source, R.id.lbl_newhighscore, "field 'lblNewhighscore'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.conQuestion = Utils.findRequiredViewAsType(source, R.id.con_question, "field 'conQuestion'", ScrollView.class);
    // The overlay shares the buttons' handler, so onViewClicked must also handle the overlay's id.
    View overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onViewClicked'");
    target.overlay = Utils.castView(overlay, R.id.overlay, "field 'overlay'", FrameLayout.class);
    overlayView = overlay;
    overlay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    // Share forwards to the same handler as the others; nothing here distinguishes it except the
    // view passed in.
    View btnShare = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(btnShare, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = btnShare;
    btnShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target before nulling the field; a second call then finds null and throws
    // IllegalStateException.
    CodingGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAgain = null;
    target.txtStatus = null;
    target.txtQuestion = null;
    target.txtName = null;
    target.txtRank = null;
    target.txtScore = null;
    target.txtTime = null;
    target.conInput = null;
    target.btnCheck = null;
    target.tbxInput = null;
    target.txtRecord = null;
    target.btnBack = null;
    target.conHighscore = null;
    target.txtNewhighscore = null;
    target.lblNewhighscore = null;
    target.imgPic = null;
    target.bg = null;
    target.adView = null;
    target.conQuestion = null;
    target.overlay = null;
    target.logo = null;
    target.btnShare = null;
    target.topBar = null;

    // Listeners are removed after the fields are cleared so the views stop holding the listeners
    // that reference the activity.
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
