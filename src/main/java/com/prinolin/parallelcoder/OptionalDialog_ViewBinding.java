/*
 * Connects OptionalDialog's question label and two option buttons to the dialog's view tree. Both
 * buttons forward the clicked view to the same onViewClicked(View), so the view is what separates
 * option one from option two. unbind() clears the three fields, removes both listeners and throws
 * if called again.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OptionalDialog_ViewBinding implements Unbinder {
  private OptionalDialog target;

  private View btnOption1View;

  private View btnOption2View;

  /**
   * Each required lookup throws with its quoted description when the id is missing or of another
   * type, so a layout change fails at bind time rather than on the first tap.
   */
  public OptionalDialog_ViewBinding(final OptionalDialog target, View source) {
    this.target = target;

    target.lblQuestion = Utils.findRequiredViewAsType(source, R.id.lbl_question, "field 'lblQuestion'", TextView.class);
    View btnOption1 = Utils.findRequiredView(source, R.id.btn_option1, "field 'btnOption1' and method 'onViewClicked'");
    target.btnOption1 = Utils.castView(btnOption1, R.id.btn_option1, "field 'btnOption1'", Button.class);
    btnOption1View = btnOption1;
    btnOption1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnOption2 = Utils.findRequiredView(source, R.id.btn_option2, "field 'btnOption2' and method 'onViewClicked'");
    target.btnOption2 = Utils.castView(btnOption2, R.id.btn_option2, "field 'btnOption2'", Button.class);
    btnOption2View = btnOption2;
    btnOption2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OptionalDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the cleanup, so a repeated call is caught by the check above.
    this.target = null;

    target.lblQuestion = null;
    target.btnOption1 = null;
    target.btnOption2 = null;

    btnOption1View.setOnClickListener(null);
    btnOption1View = null;
    btnOption2View.setOnClickListener(null);
    btnOption2View = null;
  }
}
