/*
 * Connects the Training screen's animated background and its four game buttons to the activity's
 * fields. Each button's clicks go to onViewClicked, which decides which game to open from the
 * view's id. The views that got listeners are kept here so that unbind can detach those listeners
 * after clearing the fields. unbind may run only once per binding and throws on a second call.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Training_ViewBinding implements Unbinder {
  private Training target;

  private View btnLogicView;

  private View btnMathView;

  private View btnFocusView;

  private View btnCodeView;

  public Training_ViewBinding(Training target) {
    // Takes the window's decor view as the root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public Training_ViewBinding(final Training target, View source) {
    this.target = target;

    // The background is bound without a listener; Training later reads its drawable as an
    // AnimationDrawable.
    target.backgroundTwo = Utils.findRequiredViewAsType(source, R.id.background_two, "field 'backgroundTwo'", ImageView.class);
    View btnLogic = Utils.findRequiredView(source, R.id.btn_logic, "field 'btnLogic' and method 'onViewClicked'");
    target.btnLogic = Utils.castView(btnLogic, R.id.btn_logic, "field 'btnLogic'", Button.class);
    btnLogicView = btnLogic;
    // All four buttons share one handler. The debouncing listener ignores clicks that arrive in
    // quick succession.
    btnLogic.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnMath = Utils.findRequiredView(source, R.id.btn_math, "field 'btnMath' and method 'onViewClicked'");
    target.btnMath = Utils.castView(btnMath, R.id.btn_math, "field 'btnMath'", Button.class);
    btnMathView = btnMath;
    btnMath.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnFocus = Utils.findRequiredView(source, R.id.btn_focus, "field 'btnFocus' and method 'onViewClicked'");
    target.btnFocus = Utils.castView(btnFocus, R.id.btn_focus, "field 'btnFocus'", Button.class);
    btnFocusView = btnFocus;
    btnFocus.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnCode = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(btnCode, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = btnCode;
    btnCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Training target = this.target;
    // target doubles as the bound flag, so this rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundTwo = null;
    target.btnLogic = null;
    target.btnMath = null;
    target.btnFocus = null;
    target.btnCode = null;

    // Listeners are detached through the stored views because the activity's fields were nulled
    // just above.
    btnLogicView.setOnClickListener(null);
    btnLogicView = null;
    btnMathView.setOnClickListener(null);
    btnMathView = null;
    btnFocusView.setOnClickListener(null);
    btnFocusView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
  }
}
