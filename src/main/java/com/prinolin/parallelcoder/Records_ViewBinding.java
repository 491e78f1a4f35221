/*
 * Connects Records' annotated view fields and its click handler to the inflated layout. The
 * constructor looks up each view by id, assigns it to the matching Records field, and throws with
 * a message naming the field when the view is missing or has the wrong type. For thirteen of the
 * views it also keeps a reference and installs a debouncing click listener that forwards to
 * onViewClicked. unbind reverses all of this once: it nulls the activity fields, removes the
 * listeners and drops its references, and a second call throws.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class Records_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private Records target;

  /**
   * Views that receive click listeners, kept so that unbind can remove those listeners.
   */
  private View overlayClickView;
  private View mcClickView;
  private View mcParallelClickView;
  private View chuClickView;
  private View calyleeClickView;
  private View flareClickView;
  private View alenshaClickView;
  private View januskaiserClickView;
  private View portraitClickView;
  private View nameClickView;
  private View ageClickView;
  private View descClickView;
  private View conProfileClickView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public Records_ViewBinding(Records target) {
    this(target, target.getWindow().getDecorView());
  }

  public Records_ViewBinding(final Records target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onViewClicked'");
    target.overlay = Utils.castView(view, R.id.overlay, "field 'overlay'", FrameLayout.class);
    overlayClickView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // adView gets no click handler, so it needs only a lookup with a type check.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.btn_mc, "field 'btnMc' and method 'onViewClicked'");
    target.btnMc = Utils.castView(view, R.id.btn_mc, "field 'btnMc'", Button.class);
    mcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mcparallel, "field 'btnMcparallel' and method 'onViewClicked'");
    target.btnMcparallel = Utils.castView(view, R.id.btn_mcparallel, "field 'btnMcparallel'", Button.class);
    mcParallelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chu, "field 'btnChu' and method 'onViewClicked'");
    target.btnChu = Utils.castView(view, R.id.btn_chu, "field 'btnChu'", Button.class);
    chuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calylee, "field 'btnCalylee' and method 'onViewClicked'");
    target.btnCalylee = Utils.castView(view, R.id.btn_calylee, "field 'btnCalylee'", Button.class);
    calyleeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_flare, "field 'btnFlare' and method 'onViewClicked'");
    target.btnFlare = Utils.castView(view, R.id.btn_flare, "field 'btnFlare'", Button.class);
    flareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alensha, "field 'btnAlensha' and method 'onViewClicked'");
    target.btnAlensha = Utils.castView(view, R.id.btn_alensha, "field 'btnAlensha'", Button.class);
    alenshaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_januskaiser, "field 'btnJanuskaiser' and method 'onViewClicked'");
    target.btnJanuskaiser = Utils.castView(view, R.id.btn_januskaiser, "field 'btnJanuskaiser'", Button.class);
    januskaiserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The portrait, text and panel views also forward their clicks. onViewClicked decides which of
    // those ids have any effect.
    view = Utils.findRequiredView(source, R.id.img_portrait, "field 'imgPortrait' and method 'onViewClicked'");
    target.imgPortrait = Utils.castView(view, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    portraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'txtName' and method 'onViewClicked'");
    target.txtName = Utils.castView(view, R.id.txt_name, "field 'txtName'", TextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_age, "field 'txtAge' and method 'onViewClicked'");
    target.txtAge = Utils.castView(view, R.id.txt_age, "field 'txtAge'", TextView.class);
    ageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_desc, "field 'txtDesc' and method 'onViewClicked'");
    target.txtDesc = Utils.castView(view, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    descClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.con_profile, "field 'conProfile' and method 'onViewClicked'");
    target.conProfile = Utils.castView(view, R.id.con_profile, "field 'conProfile'", RelativeLayout.class);
    conProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backgroundTwo, like adView, is only looked up and type-checked, with no listener.
    target.backgroundTwo = Utils.findRequiredViewAsType(source, R.id.background_two, "field 'backgroundTwo'", ImageView.class);
  }

  @Override
  public void unbind() {
    Records target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means later view access after unbind fails instead of reaching
    // stale views.
    target.overlay = null;
    target.adView = null;
    target.btnMc = null;
    target.btnMcparallel = null;
    target.btnChu = null;
    target.btnCalylee = null;
    target.btnFlare = null;
    target.btnAlensha = null;
    target.btnJanuskaiser = null;
    target.imgPortrait = null;
    target.txtName = null;
    target.txtAge = null;
    target.txtDesc = null;
    target.conProfile = null;
    target.backgroundTwo = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // activity.
    overlayClickView.setOnClickListener(null);
    overlayClickView = null;
    mcClickView.setOnClickListener(null);
    mcClickView = null;
    mcParallelClickView.setOnClickListener(null);
    mcParallelClickView = null;
    chuClickView.setOnClickListener(null);
    chuClickView = null;
    calyleeClickView.setOnClickListener(null);
    calyleeClickView = null;
    flareClickView.setOnClickListener(null);
    flareClickView = null;
    alenshaClickView.setOnClickListener(null);
    alenshaClickView = null;
    januskaiserClickView.setOnClickListener(null);
    januskaiserClickView = null;
    portraitClickView.setOnClickListener(null);
    portraitClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    ageClickView.setOnClickListener(null);
    ageClickView = null;
    descClickView.setOnClickListener(null);
    descClickView = null;
    conProfileClickView.setOnClickListener(null);
    conProfileClickView = null;
  }
}
