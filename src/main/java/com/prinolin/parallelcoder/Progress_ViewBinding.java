/*
 * Fills Progress's background image and four score text views from the decor view or a given view
 * tree. With no listeners to detach, unbind() only nulls those fields and refuses a second call.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Progress_ViewBinding implements Unbinder {
  private Progress target;

  /**
   * Convenience form that searches the activity's whole window, so it must run after
   * setContentView.
   */
  public Progress_ViewBinding(Progress target) {
    this(target, target.getWindow().getDecorView());
  }

  public Progress_ViewBinding(final Progress target, View source) {
    this.target = target;

    // Each lookup throws with its quoted field name if the layout lacks the id or holds another
    // view type.
    target.backgroundTwo = Utils.findRequiredViewAsType(source, R.id.background_two, "field 'backgroundTwo'", ImageView.class);
    target.txtLogic = Utils.findRequiredViewAsType(source, R.id.txt_logic, "field 'txtLogic'", TextView.class);
    target.txtMath = Utils.findRequiredViewAsType(source, R.id.txt_math, "field 'txtMath'", TextView.class);
    target.txtFocus = Utils.findRequiredViewAsType(source, R.id.txt_focus, "field 'txtFocus'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
  }

  @Override
  public void unbind() {
    Progress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundTwo = null;
    target.txtLogic = null;
    target.txtMath = null;
    target.txtFocus = null;
    target.txtCode = null;
  }
}
