/*
 * Connects the StoryMode screen's views to the activity's fields and sends clicks on six of them
 * to its onViewClicked. The constructor looks up each view by id in the given root and casts it to
 * the field's type. It also keeps its own reference to every view that received a listener. unbind
 * uses those references to detach the listeners and clears the activity's fields. Binding and
 * unbinding must alternate, because a second unbind throws.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.prinolin.parallelcoder.Services.Typewriter;

public class StoryMode_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a repeated unbind is detected.
   */
  private StoryMode target;

  private View backgroundStoryView;

  private View foregroundStoryView;

  private View txtSpeakerView;

  private View txtDialogView;

  private View conDialogView;

  private View conDialog2View;

  public StoryMode_ViewBinding(StoryMode target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public StoryMode_ViewBinding(final StoryMode target, View source) {
    this.target = target;

    // If the id is missing from the layout, findRequiredView throws, and this description names
    // the field and method in that error.
    View backgroundStory = Utils.findRequiredView(source, R.id.background_story, "field 'backgroundStory' and method 'onViewClicked'");
    target.backgroundStory = Utils.castView(backgroundStory, R.id.background_story, "field 'backgroundStory'", ImageView.class);
    backgroundStoryView = backgroundStory;
    // Every clickable view forwards to the same onViewClicked, which tells them apart by the view
    // passed in. The debouncing listener ignores clicks that arrive in quick succession.
    backgroundStory.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View txtDialog = Utils.findRequiredView(source, R.id.txt_dialog, "field 'txtDialog' and method 'onViewClicked'");
    target.txtDialog = Utils.castView(txtDialog, R.id.txt_dialog, "field 'txtDialog'", Typewriter.class);
    txtDialogView = txtDialog;
    txtDialog.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, title container and ad view get no listener, so no extra view reference is kept
    // for them.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", Typewriter.class);
    View foregroundStory = Utils.findRequiredView(source, R.id.foreground_story, "field 'foregroundStory' and method 'onViewClicked'");
    target.foregroundStory = Utils.castView(foregroundStory, R.id.foreground_story, "field 'foregroundStory'", ImageView.class);
    foregroundStoryView = foregroundStory;
    foregroundStory.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View conDialog = Utils.findRequiredView(source, R.id.con_dialog, "field 'conDialog' and method 'onViewClicked'");
    target.conDialog = Utils.castView(conDialog, R.id.con_dialog, "field 'conDialog'", ScrollView.class);
    conDialogView = conDialog;
    conDialog.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View conDialog2 = Utils.findRequiredView(source, R.id.con_dialog2, "field 'conDialog2' and method 'onViewClicked'");
    target.conDialog2 = Utils.castView(conDialog2, R.id.con_dialog2, "field 'conDialog2'", LinearLayout.class);
    conDialog2View = conDialog2;
    conDialog2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conTitle = Utils.findRequiredViewAsType(source, R.id.con_title, "field 'conTitle'", RelativeLayout.class);
    View txtSpeaker = Utils.findRequiredView(source, R.id.txt_speaker, "field 'txtSpeaker' and method 'onViewClicked'");
    target.txtSpeaker = Utils.castView(txtSpeaker, R.id.txt_speaker, "field 'txtSpeaker'", TextView.class);
    txtSpeakerView = txtSpeaker;
    txtSpeaker.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing ad view in the layout fails the binding like any other required view.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    StoryMode target = this.target;
    // Clearing target first makes any later call fail here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds the views.
    target.backgroundStory = null;
    target.txtDialog = null;
    target.txtTitle = null;
    target.foregroundStory = null;
    target.conDialog = null;
    target.conDialog2 = null;
    target.conTitle = null;
    target.txtSpeaker = null;
    target.adView = null;

    // Listeners are removed through the stored references, since the activity's own fields are
    // already null by this point.
    backgroundStoryView.setOnClickListener(null);
    backgroundStoryView = null;
    foregroundStoryView.setOnClickListener(null);
    foregroundStoryView = null;
    txtSpeakerView.setOnClickListener(null);
    txtSpeakerView = null;
    txtDialogView.setOnClickListener(null);
    txtDialogView = null;
    conDialogView.setOnClickListener(null);
    conDialogView = null;
    conDialog2View.setOnClickListener(null);
    conDialog2View = null;
  }
}
