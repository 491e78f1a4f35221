/*
 * Binds MenuDialog's three score text views and its OK button, whose debounced listener calls the
 * no-argument onViewClicked(), and releases them all in unbind().
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MenuDialog_ViewBinding implements Unbinder {
  private MenuDialog target;

  private View btnOkView;

  /**
   * The source is the view tree the dialog passes in. Every id must exist there with the stated
   * type, or binding throws with the quoted field name.
   */
  public MenuDialog_ViewBinding(final MenuDialog target, View source) {
    this.target = target;

    target.txtScoreLogic = Utils.findRequiredViewAsType(source, R.id.txt_scoreLogic, "field 'txtScoreLogic'", TextView.class);
    target.txtScoreMath = Utils.findRequiredViewAsType(source, R.id.txt_scoreMath, "field 'txtScoreMath'", TextView.class);
    target.txtScoreFocus = Utils.findRequiredViewAsType(source, R.id.txt_scoreFocus, "field 'txtScoreFocus'", TextView.class);
    View btnOk = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(btnOk, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = btnOk;
    btnOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtScoreLogic = null;
    target.txtScoreMath = null;
    target.txtScoreFocus = null;
    target.btnOk = null;

    // The listener is detached through the saved btnOkView because target.btnOk has just been set
    // to null.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
