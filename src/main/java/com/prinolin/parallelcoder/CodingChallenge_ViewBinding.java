/*
 * Binds the CodingChallenge screen's views into fields of the activity and sends clicks on the
 * again, continue, check, back and overlay views to its onViewClicked(View) handler. The
 * constructor looks up each view once and casts it to the field's type. It also keeps the five
 * clickable views privately, so that unbind can strip their listeners after nulling the activity's
 * fields. Continue is the one view whose click also triggers a second, argument-free handler.
 * unbind may run only once per binding.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class CodingChallenge_ViewBinding implements Unbinder {
  /**
   * The bound screen; null after unbind, which makes a second unbind throw.
   */
  private CodingChallenge target;

  private View overlayView;

  private View btnContinueView;

  private View btnBackView;

  private View btnCheckView;

  private View btnAgainView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set, or
   * the required lookups throw.
   */
  public CodingChallenge_ViewBinding(CodingChallenge target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, if the id is missing or the view has the wrong
   * type, so layout changes fail at bind time.
   */
  public CodingChallenge_ViewBinding(final CodingChallenge target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
    target.tbxInput = Utils.findRequiredViewAsType(source, R.id.tbx_input, "field 'tbxInput'", EditText.class);
    View btnAgain = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'onViewClicked'");
    target.btnAgain = Utils.castView(btnAgain, R.id.btn_again, "field 'btnAgain'", Button.class);
    btnAgainView = btnAgain;
    // Debounced: a click arriving before the main thread has run the re-enable step posted by the
    // previous debounced click is dropped, whichever view that click was on.
    btnAgain.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnContinue = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(btnContinue, R.id.btn_continue, "field 'btnContinue'", Button.class);
    btnContinueView = btnContinue;
    btnContinue.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // On each continue click the shared view handler runs first and the no-argument overload
        // second, so any state the first call sets is already visible to the second; swapping them
        // changes that.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    View btnCheck = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(btnCheck, R.id.btn_check, "field 'btnCheck'", Button.class);
    btnCheckView = btnCheck;
    btnCheck.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conHighscore = Utils.findRequiredViewAsType(source, R.id.con_highscore, "field 'conHighscore'", RelativeLayout.class);
    // The overlay is a clickable FrameLayout and reports to the same handler as the buttons, so
    // onViewClicked has to distinguish it by id too.
    View overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onViewClicked'");
    target.overlay = Utils.castView(overlay, R.id.overlay, "field 'overlay'", FrameLayout.class);
    overlayView = overlay;
    overlay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conButton = Utils.findRequiredViewAsType(source, R.id.con_button, "field 'conButton'", LinearLayout.class);
    View btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(btnBack, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = btnBack;
    btnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only fields with no listener.
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
    target.conContinue = Utils.findRequiredViewAsType(source, R.id.con_continue, "field 'conContinue'", LinearLayout.class);
    target.lblNewhighscore = Utils.findRequiredViewAsType(source, R.id.lbl_newhighscore, "field 'lblNewhighscore'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.conQuestion = Utils.findRequiredViewAsType(source, R.id.con_question, "field 'conQuestion'", ScrollView.class);
    target.conInput = Utils.findRequiredViewAsType(source, R.id.con_input, "field 'conInput'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Captures the target locally, then nulls the field so a repeated call fails fast instead of
    // touching already cleared views.
    CodingChallenge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.txtTime = null;
    target.txtStatus = null;
    target.txtQuestion = null;
    target.tbxInput = null;
    target.btnAgain = null;
    target.btnContinue = null;
    target.btnCheck = null;
    target.conHighscore = null;
    target.overlay = null;
    target.conButton = null;
    target.btnBack = null;
    target.txtRank = null;
    target.conContinue = null;
    target.lblNewhighscore = null;
    target.adView = null;
    target.conQuestion = null;
    target.conInput = null;

    // Removing the listeners releases the anonymous listeners that capture the activity, so the
    // views no longer keep it reachable.
    overlayView.setOnClickListener(null);
    overlayView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;
  }
}
