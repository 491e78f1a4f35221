/*
 * Links the MainInterface activity's layout to its fields: a background image, rank and name text,
 * a picture, six navigation buttons and an ad view. Only the six buttons get click listeners, and
 * all of them call the same onViewClicked(View) with the clicked view, so that handler has to tell
 * them apart by id. The one-argument constructor searches the activity's decor view. unbind()
 * reverses both the field assignments and the listeners, and it can run only once.
 */
package com.prinolin.parallelcoder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MainInterface_ViewBinding implements Unbinder {
  private MainInterface target;

  /**
   * Each button's view is kept separately from the target field so that unbind() can still detach
   * its listener after the target's fields have been nulled.
   */
  private View btnAlbumView;

  private View btnDiaryView;

  private View btnProgressView;

  private View btnRecordsView;

  private View btnStoryView;

  private View btnTrainingView;

  /**
   * For use once setContentView has run, since the lookups search the decor view tree.
   */
  public MainInterface_ViewBinding(MainInterface target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainInterface_ViewBinding(final MainInterface target, View source) {
    this.target = target;

    target.backgroundTwo = Utils.findRequiredViewAsType(source, R.id.background_two, "field 'backgroundTwo'", ImageView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    // findRequiredView is used instead of findRequiredViewAsType because the uncast View is needed
    // for the listener and for btnStoryView; castView then checks the type for the field.
    View btnStory = Utils.findRequiredView(source, R.id.btn_story, "field 'btnStory' and method 'onViewClicked'");
    target.btnStory = Utils.castView(btnStory, R.id.btn_story, "field 'btnStory'", Button.class);
    btnStoryView = btnStory;
    // The listener forwards p0, the clicked view, which is what lets one handler serve all six
    // buttons; debouncing drops a second click in the same frame.
    btnStory.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnTraining = Utils.findRequiredView(source, R.id.btn_training, "field 'btnTraining' and method 'onViewClicked'");
    target.btnTraining = Utils.castView(btnTraining, R.id.btn_training, "field 'btnTraining'", Button.class);
    btnTrainingView = btnTraining;
    btnTraining.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnRecords = Utils.findRequiredView(source, R.id.btn_records, "field 'btnRecords' and method 'onViewClicked'");
    target.btnRecords = Utils.castView(btnRecords, R.id.btn_records, "field 'btnRecords'", Button.class);
    btnRecordsView = btnRecords;
    btnRecords.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnDiary = Utils.findRequiredView(source, R.id.btn_diary, "field 'btnDiary' and method 'onViewClicked'");
    target.btnDiary = Utils.castView(btnDiary, R.id.btn_diary, "field 'btnDiary'", Button.class);
    btnDiaryView = btnDiary;
    btnDiary.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnAlbum = Utils.findRequiredView(source, R.id.btn_album, "field 'btnAlbum' and method 'onViewClicked'");
    target.btnAlbum = Utils.castView(btnAlbum, R.id.btn_album, "field 'btnAlbum'", Button.class);
    btnAlbumView = btnAlbum;
    btnAlbum.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnProgress = Utils.findRequiredView(source, R.id.btn_progress, "field 'btnProgress' and method 'onViewClicked'");
    target.btnProgress = Utils.castView(btnProgress, R.id.btn_progress, "field 'btnProgress'", Button.class);
    btnProgressView = btnProgress;
    btnProgress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ad view is looked up like any other required view, so a layout without R.id.adView fails
    // at bind time.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    MainInterface target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw before any field is touched.
    this.target = null;

    target.backgroundTwo = null;
    target.txtRank = null;
    target.txtName = null;
    target.imgPic = null;
    target.btnStory = null;
    target.btnTraining = null;
    target.btnRecords = null;
    target.btnDiary = null;
    target.btnAlbum = null;
    target.btnProgress = null;
    target.adView = null;

    // Detaching the listeners releases the anonymous classes, each of which holds the final target
    // captured in the constructor.
    btnAlbumView.setOnClickListener(null);
    btnAlbumView = null;
    btnDiaryView.setOnClickListener(null);
    btnDiaryView = null;
    btnProgressView.setOnClickListener(null);
    btnProgressView = null;
    btnRecordsView.setOnClickListener(null);
    btnRecordsView = null;
    btnStoryView.setOnClickListener(null);
    btnStoryView = null;
    btnTrainingView.setOnClickListener(null);
    btnTrainingView = null;
  }
}
