/*
 * Binds the Album screen's views into the Album's fields and routes clicks on the eight CG
 * thumbnails and the two full-screen image views to its single onViewClicked(View) handler. The
 * constructors look up every view once, cast it and store it on the target. They also keep a
 * private reference to each clickable view. unbind later nulls the target's fields and then
 * removes those listeners. Binding must happen after the layout is inflated, and unbind may run
 * only once per binding.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class Album_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled. unbind sets it to null, which is also how a second unbind
   * call is detected.
   */
  private Album target;

  /**
   * Kept so unbind can detach the click listener after the target's own field has been cleared;
   * the other *View fields below serve the same purpose.
   */
  private View imgCg1View;

  private View imgCg2View;

  private View imgCg3View;

  private View imgCg4View;

  private View imgCg5View;

  private View imgCg6View;

  private View imgCg7View;

  private View imgCg8View;

  private View fullScreenViewBGView;

  private View fullScreenViewView;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set;
   * otherwise every required lookup below throws.
   */
  public Album_ViewBinding(Album target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws an exception naming the field when the id is absent, and castView
   * throws when the view has another type. A layout change therefore fails here, at bind time,
   * rather than later as a null field.
   */
  public Album_ViewBinding(final Album target, View source) {
    this.target = target;

    target.backgroundTwo = Utils.findRequiredViewAsType(source, R.id.background_two, "field 'backgroundTwo'", ImageView.class);
    // Thumbnails 1 to 8 are wired identically: look up, cast into the target's field, remember the
    // raw view, then attach a listener that forwards the clicked view. Since all of them share one
    // handler, onViewClicked must tell them apart by the view's id.
    View imgCg1 = Utils.findRequiredView(source, R.id.img_cg1, "field 'imgCg1' and method 'onViewClicked'");
    target.imgCg1 = Utils.castView(imgCg1, R.id.img_cg1, "field 'imgCg1'", ImageView.class);
    imgCg1View = imgCg1;
    // Debounced: across all debounced views, a click that arrives before the main thread runs the
    // re-enable step posted by the previous click is dropped. The listener captures the final
    // target, so the view keeps the activity reachable until unbind removes it.
    imgCg1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View imgCg2 = Utils.findRequiredView(source, R.id.img_cg2, "field 'imgCg2' and method 'onViewClicked'");
    target.imgCg2 = Utils.castView(imgCg2, R.id.img_cg2, "field 'imgCg2'", ImageView.class);
    imgCg2View = imgCg2;
    imgCg2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View imgCg3 = Utils.findRequiredView(source, R.id.img_cg3, "field 'imgCg3' and method 'onViewClicked'");
    target.imgCg3 = Utils.castView(imgCg3, R.id.img_cg3, "field 'imgCg3'", ImageView.class);
    imgCg3View = imgCg3;
    imgCg3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View imgCg4 = Utils.findRequiredView(source, R.id.img_cg4, "field 'imgCg4' and method 'onViewClicked'");
    target.imgCg4 = Utils.castView(imgCg4, R.id.img_cg4, "field 'imgCg4'", ImageView.class);
    imgCg4View = imgCg4;
    imgCg4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View imgCg5 = Utils.findRequiredView(source, R.id.img_cg5, "field 'imgCg5' and method 'onViewClicked'");
    target.imgCg5 = Utils.castView(imgCg5, R.id.img_cg5, "field 'imgCg5'", ImageView.class);
    imgCg5View = imgCg5;
    imgCg5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View imgCg6 = Utils.findRequiredView(source, R.id.img_cg6, "field 'imgCg6' and method 'onViewClicked'");
    target.imgCg6 = Utils.castView(imgCg6, R.id.img_cg6, "field 'imgCg6'", ImageView.class);
    imgCg6View = imgCg6;
    imgCg6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View imgCg7 = Utils.findRequiredView(source, R.id.img_cg7, "field 'imgCg7' and method 'onViewClicked'");
    target.imgCg7 = Utils.castView(imgCg7, R.id.img_cg7, "field 'imgCg7'", ImageView.class);
    imgCg7View = imgCg7;
    imgCg7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View imgCg8 = Utils.findRequiredView(source, R.id.img_cg8, "field 'imgCg8' and method 'onViewClicked'");
    target.imgCg8 = Utils.castView(imgCg8, R.id.img_cg8, "field 'imgCg8'", ImageView.class);
    imgCg8View = imgCg8;
    imgCg8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as fields only, with no click handler.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    // Both full-screen image views forward to the same handler as the thumbnails, so that handler
    // also has to recognise these two ids.
    View fullScreenView = Utils.findRequiredView(source, R.id.fullScreenView, "field 'fullScreenView' and method 'onViewClicked'");
    target.fullScreenView = Utils.castView(fullScreenView, R.id.fullScreenView, "field 'fullScreenView'", ImageView.class);
    fullScreenViewView = fullScreenView;
    fullScreenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View fullScreenViewBG = Utils.findRequiredView(source, R.id.fullScreenViewBG, "field 'fullScreenViewBG' and method 'onViewClicked'");
    target.fullScreenViewBG = Utils.castView(fullScreenViewBG, R.id.fullScreenViewBG, "field 'fullScreenViewBG'", ImageView.class);
    fullScreenViewBGView = fullScreenViewBG;
    fullScreenViewBG.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local before nulling it, so the rest of the method works on the
    // captured screen while any repeat call hits the null check and throws.
    Album target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and then the listeners drops both paths by which this binding and its
    // views hold on to the activity.
    target.backgroundTwo = null;
    target.imgCg1 = null;
    target.imgCg2 = null;
    target.imgCg3 = null;
    target.imgCg4 = null;
    target.imgCg5 = null;
    target.imgCg6 = null;
    target.imgCg7 = null;
    target.imgCg8 = null;
    target.adView = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.fullScreenView = null;
    target.fullScreenViewBG = null;

    imgCg1View.setOnClickListener(null);
    imgCg1View = null;
    imgCg2View.setOnClickListener(null);
    imgCg2View = null;
    imgCg3View.setOnClickListener(null);
    imgCg3View = null;
    imgCg4View.setOnClickListener(null);
    imgCg4View = null;
    imgCg5View.setOnClickListener(null);
    imgCg5View = null;
    imgCg6View.setOnClickListener(null);
    imgCg6View = null;
    imgCg7View.setOnClickListener(null);
    imgCg7View = null;
    imgCg8View.setOnClickListener(null);
    imgCg8View = null;
    fullScreenViewBGView.setOnClickListener(null);
    fullScreenViewBGView = null;
    fullScreenViewView.setOnClickListener(null);
    fullScreenViewView = null;
  }
}
