/*
 * Wires the views of a Math screen into the target's fields by looking each id up in a source
 * view, and sends clicks from the six number buttons, the check, overlay, share, back and again
 * views to the target's single onViewClicked. The one-argument constructor uses the window's decor
 * view as that source. Each clickable view is also kept in a private field so that unbind can take
 * its listener off again. unbind nulls every target field and these references, and it works only
 * once, because a second call throws IllegalStateException.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

/**
 * Holds the target and the clickable views from construction until unbind; nothing here is rebound
 * after unbind.
 */
public class Math_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind, null afterwards.
   */
  private Math target;

  /**
   * This and the other View fields below keep the clickable views, because unbind must clear their
   * listeners after the target's own fields are already null.
   */
  private View btnNum1View;

  private View btnNum2View;

  private View btnNum3View;

  private View btnNum4View;

  private View btnNum5View;

  private View btnNum6View;

  private View btnCheckView;

  private View overlayView;

  private View btnShareView;

  private View btnBackView;

  private View btnAgainView;

  /**
   * Binds against the activity's whole window, so every id must be found somewhere in the decor
   * view tree.
   */
  public Math_ViewBinding(Math target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order, and a missing id or a view of the wrong class throws at that
   * lookup, so any later fields are left unassigned.
   */
  public Math_ViewBinding(final Math target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, cast into the target field,
    // stored for unbind, then given a listener.
    View view;
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtRecord = Utils.findRequiredViewAsType(source, R.id.txt_record, "field 'txtRecord'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtSum = Utils.findRequiredViewAsType(source, R.id.txt_sum, "field 'txtSum'", TextView.class);
    // The description names both the field and the click method, so a lookup failure message
    // points at both bindings that need this id.
    view = Utils.findRequiredView(source, R.id.btn_num1, "field 'btnNum1' and method 'onViewClicked'");
    target.btnNum1 = Utils.castView(view, R.id.btn_num1, "field 'btnNum1'", Button.class);
    btnNum1View = view;
    // Debouncing listeners share one enabled flag, so a second click on any bound view is dropped
    // until the main thread re-enables clicks after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with itself as argument, so the target tells
        // them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num2, "field 'btnNum2' and method 'onViewClicked'");
    target.btnNum2 = Utils.castView(view, R.id.btn_num2, "field 'btnNum2'", Button.class);
    btnNum2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num3, "field 'btnNum3' and method 'onViewClicked'");
    target.btnNum3 = Utils.castView(view, R.id.btn_num3, "field 'btnNum3'", Button.class);
    btnNum3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num4, "field 'btnNum4' and method 'onViewClicked'");
    target.btnNum4 = Utils.castView(view, R.id.btn_num4, "field 'btnNum4'", Button.class);
    btnNum4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num5, "field 'btnNum5' and method 'onViewClicked'");
    target.btnNum5 = Utils.castView(view, R.id.btn_num5, "field 'btnNum5'", Button.class);
    btnNum5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num6, "field 'btnNum6' and method 'onViewClicked'");
    target.btnNum6 = Utils.castView(view, R.id.btn_num6, "field 'btnNum6'", Button.class);
    btnNum6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    btnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The overlay is a FrameLayout, not a button, yet it is wired to the same click handler as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onViewClicked'");
    target.overlay = Utils.castView(view, R.id.overlay, "field 'overlay'", FrameLayout.class);
    overlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields are fetched and cast in one step since no listener is attached to them.
    target.txtNewhighscore = Utils.findRequiredViewAsType(source, R.id.txt_newhighscore, "field 'txtNewhighscore'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'onViewClicked'");
    target.btnAgain = Utils.castView(view, R.id.btn_again, "field 'btnAgain'", Button.class);
    btnAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conHighscore = Utils.findRequiredViewAsType(source, R.id.con_highscore, "field 'conHighscore'", RelativeLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
    target.lblNewhighscore = Utils.findRequiredViewAsType(source, R.id.lbl_newhighscore, "field 'lblNewhighscore'", TextView.class);
  }

  /**
   * Clears the target's fields first, then the listeners, so neither the target nor the views keep
   * references to each other through this object.
   */
  @Override
  public void unbind() {
    Math target = this.target;
    // A second unbind fails here rather than on a null view reference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the flag already reads as unbound while the rest of this
    // method runs.
    this.target = null;

    target.imgPic = null;
    target.adView = null;
    target.logo = null;
    target.txtScore = null;
    target.txtRecord = null;
    target.txtTime = null;
    target.txtSum = null;
    target.btnNum1 = null;
    target.btnNum2 = null;
    target.btnNum3 = null;
    target.btnNum4 = null;
    target.btnNum5 = null;
    target.btnNum6 = null;
    target.btnCheck = null;
    target.overlay = null;
    target.txtNewhighscore = null;
    target.txtName = null;
    target.txtRank = null;
    target.btnShare = null;
    target.btnBack = null;
    target.btnAgain = null;
    target.conHighscore = null;
    target.bg = null;
    target.lblNewhighscore = null;

    // Removing the listener drops the anonymous class's reference to the target held by each view.
    btnNum1View.setOnClickListener(null);
    btnNum1View = null;
    btnNum2View.setOnClickListener(null);
    btnNum2View = null;
    btnNum3View.setOnClickListener(null);
    btnNum3View = null;
    btnNum4View.setOnClickListener(null);
    btnNum4View = null;
    btnNum5View.setOnClickListener(null);
    btnNum5View = null;
    btnNum6View.setOnClickListener(null);
    btnNum6View = null;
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
