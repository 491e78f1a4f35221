/*
 * Wires the Ending screen's views for ButterKnife. It looks up the image and the label, stores
 * them in the target's fields and gives both a click listener that calls the same onViewClicked(),
 * so tapping either one does the same thing. unbind() undoes this and may run only once.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Ending_ViewBinding implements Unbinder {
  private Ending target;

  private View imgEndingView;

  private View lblEndView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public Ending_ViewBinding(Ending target) {
    this(target, target.getWindow().getDecorView());
  }

  public Ending_ViewBinding(final Ending target, View source) {
    this.target = target;

    View imgEnding = Utils.findRequiredView(source, R.id.img_ending, "field 'imgEnding' and method 'onViewClicked'");
    target.imgEnding = Utils.castView(imgEnding, R.id.img_ending, "field 'imgEnding'", ImageView.class);
    imgEndingView = imgEnding;
    // The debouncing listener drops a second click that arrives in the same frame, so a double tap
    // reaches onViewClicked() once.
    imgEnding.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    View lblEnd = Utils.findRequiredView(source, R.id.lbl_end, "field 'lblEnd' and method 'onViewClicked'");
    target.lblEnd = Utils.castView(lblEnd, R.id.lbl_end, "field 'lblEnd'", TextView.class);
    lblEndView = lblEnd;
    lblEnd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Ending target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEnding = null;
    target.lblEnd = null;

    imgEndingView.setOnClickListener(null);
    imgEndingView = null;
    lblEndView.setOnClickListener(null);
    lblEndView = null;
  }
}
