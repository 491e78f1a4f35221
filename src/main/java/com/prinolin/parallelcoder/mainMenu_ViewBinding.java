/*
 * Binds the start text and the rename and reset buttons to mainMenu's fields, and sends their
 * clicks to onViewClicked. onViewClicked picks the action from the view id. The constructor keeps
 * each bound view so that unbind can clear the activity's fields and then detach the listeners. A
 * second unbind throws.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class mainMenu_ViewBinding implements Unbinder {
  private mainMenu target;

  private View txtStartView;

  private View btnRenameView;

  private View btnResetView;

  public mainMenu_ViewBinding(mainMenu target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public mainMenu_ViewBinding(final mainMenu target, View source) {
    this.target = target;

    View txtStart = Utils.findRequiredView(source, R.id.txt_start, "field 'txtStart' and method 'onViewClicked'");
    target.txtStart = Utils.castView(txtStart, R.id.txt_start, "field 'txtStart'", TextView.class);
    txtStartView = txtStart;
    // The debouncing listener ignores clicks that arrive in quick succession. mainMenu adds its
    // own firstBoot and clicked checks on top of this.
    txtStart.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnRename = Utils.findRequiredView(source, R.id.btn_rename, "field 'btnRename' and method 'onViewClicked'");
    target.btnRename = Utils.castView(btnRename, R.id.btn_rename, "field 'btnRename'", Button.class);
    btnRenameView = btnRename;
    btnRename.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnReset = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(btnReset, R.id.btn_reset, "field 'btnReset'", Button.class);
    btnResetView = btnReset;
    btnReset.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    mainMenu target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStart = null;
    target.btnRename = null;
    target.btnReset = null;

    // The listeners are removed through the stored views, since the activity's fields were nulled
    // first.
    txtStartView.setOnClickListener(null);
    txtStartView = null;
    btnRenameView.setOnClickListener(null);
    btnRenameView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
