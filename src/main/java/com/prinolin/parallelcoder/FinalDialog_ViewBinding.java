/*
 * Connects FinalDialog's question label and its four character buttons to the layout that
 * onCreateView passes to ButterKnife.bind. Each button's listener forwards the clicked view to the
 * one onViewClicked(View), which tells the choices apart by id, adds FINAL_POINTS to that
 * character and dismisses the dialog. unbind() clears the fields and detaches the listeners, and a
 * second call throws.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinalDialog_ViewBinding implements Unbinder {
  private FinalDialog target;

  private View btnAlenshaView;

  private View btnCalyView;

  private View btnChuView;

  private View btnFlareView;

  /**
   * Only this two-argument form exists here, so binding always needs the inflated dialog view as
   * its source. Each lookup throws with the quoted description if the layout lacks that id or
   * holds the wrong view type.
   */
  public FinalDialog_ViewBinding(final FinalDialog target, View source) {
    this.target = target;

    target.lblQuestion = Utils.findRequiredViewAsType(source, R.id.lbl_question, "field 'lblQuestion'", TextView.class);
    View btnAlensha = Utils.findRequiredView(source, R.id.btn_alensha, "field 'btnAlensha' and method 'onViewClicked'");
    target.btnAlensha = Utils.castView(btnAlensha, R.id.btn_alensha, "field 'btnAlensha'", Button.class);
    btnAlenshaView = btnAlensha;
    // Debouncing matters here: without it, two taps in the same frame would call addToChar twice,
    // adding 200 instead of 100 to the chosen character.
    btnAlensha.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnCaly = Utils.findRequiredView(source, R.id.btn_caly, "field 'btnCaly' and method 'onViewClicked'");
    target.btnCaly = Utils.castView(btnCaly, R.id.btn_caly, "field 'btnCaly'", Button.class);
    btnCalyView = btnCaly;
    btnCaly.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnChu = Utils.findRequiredView(source, R.id.btn_chu, "field 'btnChu' and method 'onViewClicked'");
    target.btnChu = Utils.castView(btnChu, R.id.btn_chu, "field 'btnChu'", Button.class);
    btnChuView = btnChu;
    btnChu.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnFlare = Utils.findRequiredView(source, R.id.btn_flare, "field 'btnFlare' and method 'onViewClicked'");
    target.btnFlare = Utils.castView(btnFlare, R.id.btn_flare, "field 'btnFlare'", Button.class);
    btnFlareView = btnFlare;
    btnFlare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinalDialog target = this.target;
    // Nulling target before the cleanup means a repeated unbind() fails fast here rather than on
    // the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblQuestion = null;
    target.btnAlensha = null;
    target.btnCaly = null;
    target.btnChu = null;
    target.btnFlare = null;

    btnAlenshaView.setOnClickListener(null);
    btnAlenshaView = null;
    btnCalyView.setOnClickListener(null);
    btnCalyView = null;
    btnChuView.setOnClickListener(null);
    btnChuView = null;
    btnFlareView.setOnClickListener(null);
    btnFlareView = null;
  }
}
