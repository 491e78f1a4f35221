/*
 * Binds the Diary screen's views for ButterKnife. The constructor looks up twenty buttons, a
 * background image and an ad banner, stores them in Diary's fields, and routes every button click
 * to Diary.onViewClicked. unbind undoes this: it nulls Diary's fields and detaches each click
 * listener through the View references kept here. The binding must be created after Diary's layout
 * is set, and unbind may be called only once.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class Diary_ViewBinding implements Unbinder {
  /**
   * The bound screen. unbind sets it to null, which is how a second unbind is detected.
   */
  private Diary target;

  /**
   * Each ...View field keeps its button so unbind can detach the listener after Diary's own field
   * has been cleared.
   */
  private View btnChapter1View;

  /**
   * The fields are declared in the order 1, 10-15, then 2-9, sorted by name as text; nothing
   * depends on this order.
   */
  private View btnChapter10View;

  private View btnChapter11View;

  private View btnChapter12View;

  private View btnChapter13View;

  private View btnChapter14View;

  private View btnChapter15View;

  private View btnChapter2View;

  private View btnChapter3View;

  private View btnChapter4View;

  private View btnChapter5View;

  private View btnChapter6View;

  private View btnChapter7View;

  private View btnChapter8View;

  private View btnChapter9View;

  private View btnEnding1View;

  private View btnEnding2View;

  private View btnEnding3View;

  private View btnEnding4View;

  private View btnEnding5View;

  /**
   * Binds against the Activity's whole window, so Diary's content view must already be set or the
   * lookups below throw.
   */
  public Diary_ViewBinding(Diary target) {
    // getDecorView returns the root of the Activity's window, which contains the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below throws IllegalStateException if a view id is missing from source or has the
   * wrong type; the quoted text names the field in that message.
   */
  public Diary_ViewBinding(final Diary target, View source) {
    // Stored first so unbind can find it. The listeners below capture the target parameter
    // directly.
    this.target = target;

    // Buttons are bound by chapter number, then ending number. Each one uses the same four steps:
    // find it, cast it into Diary's field, keep it for unbind, and attach the click listener.
    View btnChapter1 = Utils.findRequiredView(source, R.id.btn_chapter1, "field 'btnChapter1' and method 'onViewClicked'");
    // castView checks that the found view is a Button before assigning Diary's field.
    target.btnChapter1 = Utils.castView(btnChapter1, R.id.btn_chapter1, "field 'btnChapter1'", Button.class);
    btnChapter1View = btnChapter1;
    // DebouncingOnClickListener ignores clicks on any debounced button until a task it posts to
    // the main thread re-enables it, so a fast double tap opens one screen, not two.
    btnChapter1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button passes itself, so onViewClicked must branch on p0's id to know which
        // chapter or ending was chosen.
        target.onViewClicked(p0);
      }
    });
    // Chapter 2 repeats chapter 1's steps with its own id; the description strings only feed error
    // messages.
    View btnChapter2 = Utils.findRequiredView(source, R.id.btn_chapter2, "field 'btnChapter2' and method 'onViewClicked'");
    target.btnChapter2 = Utils.castView(btnChapter2, R.id.btn_chapter2, "field 'btnChapter2'", Button.class);
    btnChapter2View = btnChapter2;
    btnChapter2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnChapter3 = Utils.findRequiredView(source, R.id.btn_chapter3, "field 'btnChapter3' and method 'onViewClicked'");
    target.btnChapter3 = Utils.castView(btnChapter3, R.id.btn_chapter3, "field 'btnChapter3'", Button.class);
    btnChapter3View = btnChapter3;
    btnChapter3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnChapter4 = Utils.findRequiredView(source, R.id.btn_chapter4, "field 'btnChapter4' and method 'onViewClicked'");
    target.btnChapter4 = Utils.castView(btnChapter4, R.id.btn_chapter4, "field 'btnChapter4'", Button.class);
    btnChapter4View = btnChapter4;
    btnChapter4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnChapter5 = Utils.findRequiredView(source, R.id.btn_chapter5, "field 'btnChapter5' and method 'onViewClicked'");
    target.btnChapter5 = Utils.castView(btnChapter5, R.id.btn_chapter5, "field 'btnChapter5'", Button.class);
    btnChapter5View = btnChapter5;
    btnChapter5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnChapter6 = Utils.findRequiredView(source, R.id.btn_chapter6, "field 'btnChapter6' and method 'onViewClicked'");
    target.btnChapter6 = Utils.castView(btnChapter6, R.id.btn_chapter6, "field 'btnChapter6'", Button.class);
    btnChapter6View = btnChapter6;
    btnChapter6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnChapter7 = Utils.findRequiredView(source, R.id.btn_chapter7, "field 'btnChapter7' and method 'onViewClicked'");
    target.btnChapter7 = Utils.castView(btnChapter7, R.id.btn_chapter7, "field 'btnChapter7'", Button.class);
    btnChapter7View = btnChapter7;
    btnChapter7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnChapter8 = Utils.findRequiredView(source, R.id.btn_chapter8, "field 'btnChapter8' and method 'onViewClicked'");
    target.btnChapter8 = Utils.castView(btnChapter8, R.id.btn_chapter8, "field 'btnChapter8'", Button.class);
    btnChapter8View = btnChapter8;
    btnChapter8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnChapter9 = Utils.findRequiredView(source, R.id.btn_chapter9, "field 'btnChapter9' and method 'onViewClicked'");
    target.btnChapter9 = Utils.castView(btnChapter9, R.id.btn_chapter9, "field 'btnChapter9'", Button.class);
    btnChapter9View = btnChapter9;
    btnChapter9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Chapters 10 to 15 continue the same pattern. Adding a chapter means a new field here, a line
    // in unbind and a matching id in the layout.
    View btnChapter10 = Utils.findRequiredView(source, R.id.btn_chapter10, "field 'btnChapter10' and method 'onViewClicked'");
    target.btnChapter10 = Utils.castView(btnChapter10, R.id.btn_chapter10, "field 'btnChapter10'", Button.class);
    btnChapter10View = btnChapter10;
    btnChapter10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnChapter11 = Utils.findRequiredView(source, R.id.btn_chapter11, "field 'btnChapter11' and method 'onViewClicked'");
    target.btnChapter11 = Utils.castView(btnChapter11, R.id.btn_chapter11, "field 'btnChapter11'", Button.class);
    btnChapter11View = btnChapter11;
    btnChapter11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnChapter12 = Utils.findRequiredView(source, R.id.btn_chapter12, "field 'btnChapter12' and method 'onViewClicked'");
    target.btnChapter12 = Utils.castView(btnChapter12, R.id.btn_chapter12, "field 'btnChapter12'", Button.class);
    btnChapter12View = btnChapter12;
    btnChapter12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnChapter13 = Utils.findRequiredView(source, R.id.btn_chapter13, "field 'btnChapter13' and method 'onViewClicked'");
    target.btnChapter13 = Utils.castView(btnChapter13, R.id.btn_chapter13, "field 'btnChapter13'", Button.class);
    btnChapter13View = btnChapter13;
    btnChapter13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnChapter14 = Utils.findRequiredView(source, R.id.btn_chapter14, "field 'btnChapter14' and method 'onViewClicked'");
    target.btnChapter14 = Utils.castView(btnChapter14, R.id.btn_chapter14, "field 'btnChapter14'", Button.class);
    btnChapter14View = btnChapter14;
    btnChapter14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnChapter15 = Utils.findRequiredView(source, R.id.btn_chapter15, "field 'btnChapter15' and method 'onViewClicked'");
    target.btnChapter15 = Utils.castView(btnChapter15, R.id.btn_chapter15, "field 'btnChapter15'", Button.class);
    btnChapter15View = btnChapter15;
    btnChapter15.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ending buttons share the chapter buttons' handler; onViewClicked tells them apart only by
    // view id.
    View btnEnding1 = Utils.findRequiredView(source, R.id.btn_ending1, "field 'btnEnding1' and method 'onViewClicked'");
    target.btnEnding1 = Utils.castView(btnEnding1, R.id.btn_ending1, "field 'btnEnding1'", Button.class);
    btnEnding1View = btnEnding1;
    btnEnding1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnEnding2 = Utils.findRequiredView(source, R.id.btn_ending2, "field 'btnEnding2' and method 'onViewClicked'");
    target.btnEnding2 = Utils.castView(btnEnding2, R.id.btn_ending2, "field 'btnEnding2'", Button.class);
    btnEnding2View = btnEnding2;
    btnEnding2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnEnding3 = Utils.findRequiredView(source, R.id.btn_ending3, "field 'btnEnding3' and method 'onViewClicked'");
    target.btnEnding3 = Utils.castView(btnEnding3, R.id.btn_ending3, "field 'btnEnding3'", Button.class);
    btnEnding3View = btnEnding3;
    btnEnding3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnEnding4 = Utils.findRequiredView(source, R.id.btn_ending4, "field 'btnEnding4' and method 'onViewClicked'");
    target.btnEnding4 = Utils.castView(btnEnding4, R.id.btn_ending4, "field 'btnEnding4'", Button.class);
    btnEnding4View = btnEnding4;
    btnEnding4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fifth and last ending button; after it only the non-clickable views remain.
    View btnEnding5 = Utils.findRequiredView(source, R.id.btn_ending5, "field 'btnEnding5' and method 'onViewClicked'");
    target.btnEnding5 = Utils.castView(btnEnding5, R.id.btn_ending5, "field 'btnEnding5'", Button.class);
    btnEnding5View = btnEnding5;
    btnEnding5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two only fill fields and get no listener, so unbind keeps no View reference for them.
    target.backgroundTwo = Utils.findRequiredViewAsType(source, R.id.background_two, "field 'backgroundTwo'", ImageView.class);
    // The typed lookup combines find and cast; the AdView type comes from Google Mobile Ads.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  /**
   * Releases the bindings so Diary and its views can be collected. Diary's bound fields are null
   * afterwards, so Diary must not touch them after calling this.
   */
  @Override
  public void unbind() {
    Diary target = this.target;
    // A second call throws, since the constructor is the only place target is set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a call that fails midway still counts as unbound.
    this.target = null;

    // Diary's fields are cleared first. The button Views stay reachable through the fields kept
    // here for the listener step.
    target.btnChapter1 = null;
    target.btnChapter2 = null;
    target.btnChapter3 = null;
    target.btnChapter4 = null;
    target.btnChapter5 = null;
    target.btnChapter6 = null;
    target.btnChapter7 = null;
    target.btnChapter8 = null;
    target.btnChapter9 = null;
    target.btnChapter10 = null;
    target.btnChapter11 = null;
    target.btnChapter12 = null;
    target.btnChapter13 = null;
    target.btnChapter14 = null;
    target.btnChapter15 = null;
    target.btnEnding1 = null;
    target.btnEnding2 = null;
    target.btnEnding3 = null;
    target.btnEnding4 = null;
    target.btnEnding5 = null;
    // backgroundTwo and adView had no listener, so only their Diary fields need clearing.
    target.backgroundTwo = null;
    target.adView = null;

    // Removing each listener drops the anonymous class's hold on Diary through its captured
    // target.
    btnChapter1View.setOnClickListener(null);
    btnChapter1View = null;
    // The order here is alphabetical by field name, not by chapter. It has no effect, since each
    // pair is independent.
    btnChapter10View.setOnClickListener(null);
    btnChapter10View = null;
    btnChapter11View.setOnClickListener(null);
    btnChapter11View = null;
    btnChapter12View.setOnClickListener(null);
    btnChapter12View = null;
    btnChapter13View.setOnClickListener(null);
    btnChapter13View = null;
    btnChapter14View.setOnClickListener(null);
    btnChapter14View = null;
    btnChapter15View.setOnClickListener(null);
    btnChapter15View = null;
    btnChapter2View.setOnClickListener(null);
    btnChapter2View = null;
    btnChapter3View.setOnClickListener(null);
    btnChapter3View = null;
    btnChapter4View.setOnClickListener(null);
    btnChapter4View = null;
    btnChapter5View.setOnClickListener(null);
    btnChapter5View = null;
    btnChapter6View.setOnClickListener(null);
    btnChapter6View = null;
    btnChapter7View.setOnClickListener(null);
    btnChapter7View = null;
    btnChapter8View.setOnClickListener(null);
    btnChapter8View = null;
    btnChapter9View.setOnClickListener(null);
    btnChapter9View = null;
    // Ending listeners are detached the same way. Every ...View field must be nulled so this
    // binding no longer holds any view.
    btnEnding1View.setOnClickListener(null);
    btnEnding1View = null;
    btnEnding2View.setOnClickListener(null);
    btnEnding2View = null;
    btnEnding3View.setOnClickListener(null);
    btnEnding3View = null;
    btnEnding4View.setOnClickListener(null);
    btnEnding4View = null;
    // The last pair; after it the binding holds no views and no target.
    btnEnding5View.setOnClickListener(null);
    btnEnding5View = null;
  }
}
