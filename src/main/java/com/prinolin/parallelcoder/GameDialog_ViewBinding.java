/*
 * Binds GameDialog's title, instruction text and OK button. The OK listener only calls
 * onViewClicked(), which dismisses the dialog; the host's onClosed() then follows from
 * GameDialog.onDestroy rather than from this click.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameDialog_ViewBinding implements Unbinder {
  private GameDialog target;

  private View btnOkView;

  public GameDialog_ViewBinding(final GameDialog target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.lblInstruction = Utils.findRequiredViewAsType(source, R.id.lbl_instruction, "field 'lblInstruction'", TextView.class);
    View btnOk = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(btnOk, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = btnOk;
    // Repeated taps within one frame reach onViewClicked() only once.
    btnOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblInstruction = null;
    target.btnOk = null;

    // Removing the listener drops the anonymous class's captured reference to the dialog, and a
    // second unbind() is already rejected by the null check on target.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
