/*
 * Attaches NameDialog's first-name and last-name edit fields, its name label and its change-name
 * button to the given view tree, and routes taps on the button to the target's onViewClicked().
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NameDialog_ViewBinding implements Unbinder {
  private NameDialog target;

  private View btnChangenameView;

  public NameDialog_ViewBinding(final NameDialog target, View source) {
    this.target = target;

    target.txtFirstname = Utils.findRequiredViewAsType(source, R.id.txt_firstname, "field 'txtFirstname'", EditText.class);
    target.txtLastname = Utils.findRequiredViewAsType(source, R.id.txt_lastname, "field 'txtLastname'", EditText.class);
    // The button is looked up as a plain View first, so the same reference can be cast for the
    // field, kept for unbind() and given the listener.
    View btnChangename = Utils.findRequiredView(source, R.id.btn_changename, "field 'btnChangename' and method 'onViewClicked'");
    target.btnChangename = Utils.castView(btnChangename, R.id.btn_changename, "field 'btnChangename'", Button.class);
    btnChangenameView = btnChangename;
    // The debounced listener keeps a double tap from running onViewClicked() twice in one frame.
    btnChangename.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
  }

  @Override
  public void unbind() {
    NameDialog target = this.target;
    // A second call to unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFirstname = null;
    target.txtLastname = null;
    target.btnChangename = null;
    target.lblName = null;

    btnChangenameView.setOnClickListener(null);
    btnChangenameView = null;
  }
}
