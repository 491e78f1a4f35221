/*
 * Binds the unlock dialog's picture view and its close and ending buttons to the fragment's
 * fields, and sends both button clicks to onViewClicked. The fragment calls this with the view it
 * has just inflated, so only the constructor that takes an explicit root is provided.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnlockDialog_ViewBinding implements Unbinder {
  private UnlockDialog target;

  private View btnCloseView;

  private View btnEndingView;

  /**
   * Each required view must exist in the given root, or the lookup throws with the description as
   * its message.
   */
  public UnlockDialog_ViewBinding(final UnlockDialog target, View source) {
    this.target = target;

    target.imgCg = Utils.findRequiredViewAsType(source, R.id.img_cg, "field 'imgCg'", ImageView.class);
    View btnClose = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(btnClose, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = btnClose;
    btnClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnEnding = Utils.findRequiredView(source, R.id.btn_ending, "field 'btnEnding' and method 'onViewClicked'");
    target.btnEnding = Utils.castView(btnEnding, R.id.btn_ending, "field 'btnEnding'", Button.class);
    btnEndingView = btnEnding;
    // The ending button is wired even when the fragment hides it.
    btnEnding.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnlockDialog target = this.target;
    // Throws on a second unbind because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCg = null;
    target.btnClose = null;
    target.btnEnding = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnEndingView.setOnClickListener(null);
    btnEndingView = null;
  }
}
