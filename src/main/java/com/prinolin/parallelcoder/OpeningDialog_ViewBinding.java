/*
 * Binds OpeningDialog's OK and No buttons and its instruction label. Both buttons share one
 * handler, onViewClicked(View), which receives the tapped button as the only argument that
 * distinguishes the two. unbind() reverses the bindings and can run only once.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpeningDialog_ViewBinding implements Unbinder {
  private OpeningDialog target;

  private View btnOkView;

  private View btnNoView;

  public OpeningDialog_ViewBinding(final OpeningDialog target, View source) {
    this.target = target;

    View btnOk = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(btnOk, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = btnOk;
    btnOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like btnOk, btnNo is kept in btnNoView so its listener can be removed after the target field
    // is cleared.
    View btnNo = Utils.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'onViewClicked'");
    target.btnNo = Utils.castView(btnNo, R.id.btn_no, "field 'btnNo'", Button.class);
    btnNoView = btnNo;
    btnNo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label gets no listener, so unbind() only nulls its field.
    target.lblInstruction = Utils.findRequiredViewAsType(source, R.id.lbl_instruction, "field 'lblInstruction'", TextView.class);
  }

  @Override
  public void unbind() {
    OpeningDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnNo = null;
    target.lblInstruction = null;

    // Detaching the listeners drops the captured target from each anonymous class.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
