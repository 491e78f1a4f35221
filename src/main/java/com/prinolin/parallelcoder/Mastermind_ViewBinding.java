/*
 * Connects a Mastermind activity to its layout by looking up each view by resource id under a root
 * view, casting it to the expected widget type and storing it in the activity's matching field.
 * Five of those views (btnCheck, overlay, btnShare, btnBack, btnAgain) also get a debounced click
 * listener that forwards to the activity's single onViewClicked method. A binding must be built
 * after the activity's content view exists, and unbind undoes both the field assignments and the
 * listeners exactly once.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

/**
 * Implementing Unbinder lets the activity keep this object and release every bound view through
 * one unbind call.
 */
public class Mastermind_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are live; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private Mastermind target;

  /**
   * The five clickable views are kept here as well as in the activity so unbind can still reach
   * them to remove listeners after it has nulled the activity's fields.
   */
  private View btnCheckView;

  private View overlayView;

  private View btnShareView;

  private View btnBackView;

  private View btnAgainView;

  /**
   * Binds against the window's decor view, so it only works once the activity's layout has been
   * set; before that the required lookups find nothing and fail.
   */
  public Mastermind_ViewBinding(Mastermind target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses a required variant, so a missing id or a view of the wrong class stops
   * construction with an exception naming the quoted field, leaving the activity partly bound.
   */
  public Mastermind_ViewBinding(final Mastermind target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtRecord = Utils.findRequiredViewAsType(source, R.id.txt_record, "field 'txtRecord'", TextView.class);
    target.lblTime = Utils.findRequiredViewAsType(source, R.id.lbl_time, "field 'lblTime'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtPreviousnum = Utils.findRequiredViewAsType(source, R.id.txt_previousnum, "field 'txtPreviousnum'", TextView.class);
    target.tbxInput = Utils.findRequiredViewAsType(source, R.id.tbx_input, "field 'tbxInput'", EditText.class);
    target.txtCorrects = Utils.findRequiredViewAsType(source, R.id.txt_corrects, "field 'txtCorrects'", TextView.class);
    target.txtCorrectplaces = Utils.findRequiredViewAsType(source, R.id.txt_correctplaces, "field 'txtCorrectplaces'", TextView.class);
    // This view is fetched untyped first and cast separately because the untyped reference is also
    // needed for the listener and for btnCheckView.
    View btnCheck = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(btnCheck, R.id.btn_check, "field 'btnCheck'", Button.class);
    btnCheckView = btnCheck;
    // The debouncing listener ignores a quick repeat tap, and the clicked view is passed through
    // so onViewClicked can tell which of its five sources fired.
    btnCheck.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The overlay is a FrameLayout rather than a button but shares the same click handler as the
    // buttons.
    View overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onViewClicked'");
    target.overlay = Utils.castView(overlay, R.id.overlay, "field 'overlay'", FrameLayout.class);
    overlayView = overlay;
    overlay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lblNewhighscore = Utils.findRequiredViewAsType(source, R.id.lbl_newhighscore, "field 'lblNewhighscore'", TextView.class);
    target.txtNewhighscore = Utils.findRequiredViewAsType(source, R.id.txt_newhighscore, "field 'txtNewhighscore'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
    View btnShare = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(btnShare, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = btnShare;
    btnShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(btnBack, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = btnBack;
    btnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnAgain = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'onViewClicked'");
    target.btnAgain = Utils.castView(btnAgain, R.id.btn_again, "field 'btnAgain'", Button.class);
    btnAgainView = btnAgain;
    btnAgain.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only bound to fields; none of them gets a click listener.
    target.conHighscore = Utils.findRequiredViewAsType(source, R.id.con_highscore, "field 'conHighscore'", RelativeLayout.class);
    target.conInput = Utils.findRequiredViewAsType(source, R.id.con_input, "field 'conInput'", FrameLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
    target.lblCorrects = Utils.findRequiredViewAsType(source, R.id.lbl_corrects, "field 'lblCorrects'", TextView.class);
    target.lblCorrectplaces = Utils.findRequiredViewAsType(source, R.id.lbl_correctplaces, "field 'lblCorrectplaces'", TextView.class);
    target.txtPreviousnum2 = Utils.findRequiredViewAsType(source, R.id.txt_previousnum2, "field 'txtPreviousnum2'", TextView.class);
    target.lblTries = Utils.findRequiredViewAsType(source, R.id.lbl_tries, "field 'lblTries'", TextView.class);
    target.txtTries = Utils.findRequiredViewAsType(source, R.id.txt_tries, "field 'txtTries'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field before any other work makes a second call fail
    // fast with the exception below instead of nulling fields twice.
    Mastermind target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every view field on the activity reads null, so code that touches views
    // after unbind must check for it.
    target.imgPic = null;
    target.adView = null;
    target.logo = null;
    target.txtScore = null;
    target.txtRecord = null;
    target.lblTime = null;
    target.txtTime = null;
    target.txtPreviousnum = null;
    target.tbxInput = null;
    target.txtCorrects = null;
    target.txtCorrectplaces = null;
    target.btnCheck = null;
    target.overlay = null;
    target.lblNewhighscore = null;
    target.txtNewhighscore = null;
    target.txtName = null;
    target.txtRank = null;
    target.btnShare = null;
    target.btnBack = null;
    target.btnAgain = null;
    target.conHighscore = null;
    target.conInput = null;
    target.bg = null;
    target.lblCorrects = null;
    target.lblCorrectplaces = null;
    target.txtPreviousnum2 = null;
    target.lblTries = null;
    target.txtTries = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // cleared above; each reference is then dropped so the views can be collected.
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;
  }
}
