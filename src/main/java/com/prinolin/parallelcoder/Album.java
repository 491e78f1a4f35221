/*
 * An Android screen that shows eight pictures in a grid and opens any unlocked one full screen.
 * onCreate binds the views, loads a banner ad, hides the four rows and reads unlock record 1 on a
 * worker thread, then swaps in the unlocked thumbnails on the UI thread. onPostCreate slides the
 * rows in one after another. onResume creates the click sounds and a MusicManager at the saved
 * position, while onPause saves that position and tears both down. Taps and Back move between the
 * grid and the full-screen picture, and the isImageFitToScreen flag decides which way each tap
 * goes.
 */
package com.prinolin.parallelcoder;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.prinolin.parallelcoder.DatabaseHelpers.DBDao;
import com.prinolin.parallelcoder.DatabaseHelpers.MyDatabase;
import com.prinolin.parallelcoder.DatabaseHelpers.MyExecutors;
import com.prinolin.parallelcoder.DatabaseHelpers.unlockables;
import com.prinolin.parallelcoder.Services.MusicManager;

public class Album extends AppCompatActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.background_two)
    ImageView backgroundTwo;
    @BindView(R.id.img_cg1)
    ImageView imgCg1;
    @BindView(R.id.img_cg2)
    ImageView imgCg2;
    @BindView(R.id.img_cg3)
    ImageView imgCg3;
    @BindView(R.id.img_cg4)
    ImageView imgCg4;
    @BindView(R.id.img_cg5)
    ImageView imgCg5;
    @BindView(R.id.img_cg6)
    ImageView imgCg6;
    @BindView(R.id.img_cg7)
    ImageView imgCg7;
    @BindView(R.id.img_cg8)
    ImageView imgCg8;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.fullScreenView)
    ImageView fullScreenView;
    @BindView(R.id.fullScreenViewBG)
    ImageView fullScreenViewBG;
    /**
     * This Handler queues the row entrance and full-screen animations, and
     * removeCallbacksAndMessages(null) drops any that are still pending before a new sequence is
     * posted.
     */
    private final Handler mHideHandler = new Handler();
    private Activity activity;
    private MusicManager mServ;
    /**
     * This flag is true from doBindService until doUnbindService, so the teardown that onPause,
     * onStop and onDestroy all trigger runs once per resume.
     */
    private boolean mIsBound = false;
    /**
     * Music position given to MusicManager; it starts from the "pos" extra and is refreshed in
     * onPause so playback can continue after the next onResume.
     */
    private int position;
    private MediaPlayer sound_button;
    private MediaPlayer sound_expand;
    /**
     * Holds the animation started most recently, which expand and collapse cancel before starting
     * a zoom.
     */
    private Animation animation;
    /**
     * True while the full-screen picture is open; while it is set, thumbnail taps and Back
     * collapse the picture.
     */
    private boolean isImageFitToScreen;
    private SharedPreferences sharedPreferences;
    private MyExecutors myExecutors;
    private DBDao dbDao;
    /**
     * Unlock flags start false in onCreate and are set by the worker task; while a flag is false,
     * tapping its thumbnail does nothing.
     */
    private Boolean cg1,cg2,cg3,cgalen,cgcaly,cgchu,cgflare,cgsecret;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);

        //showAd
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("ADS","Failed to load");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("ADS","Loaded");
            }

        });
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        sharedPreferences.edit().putBoolean("frommain", false).apply();

        // The rows start transparent and become opaque only when their entrance animation starts
        // in setAnimation.
        line1.setAlpha(0f);
        line2.setAlpha(0f);
        line3.setAlpha(0f);
        line4.setAlpha(0f);
        fullScreenView.setVisibility(View.GONE);
        fullScreenViewBG.setVisibility(View.GONE);

        myExecutors = new MyExecutors();
        dbDao = MyDatabase.getInstance(activity).dbDao();

        cg1=false;
        cg2=false;
        cg3=false;
        cgalen=false;
        cgcaly=false;
        cgchu=false;
        cgflare=false;
        cgsecret=false;

        // The unlock record with id 1 is read off the main thread. A count of 1 or more marks a
        // picture unlocked; for example, getCg_2() returning 0 leaves cg2 false, so imgCg2 keeps
        // its layout image.
        myExecutors.executeNew(() -> {
            unlockables unlocks = dbDao.getUnlocks(1);
            if (unlocks.getCg_1() >= 1) cg1 = true;
            if (unlocks.getCg_2() >= 1) cg2 = true;
            if (unlocks.getCg_3() >= 1) cg3 = true;
            if (unlocks.getCg_alensha() >= 1) cgalen = true;
            if (unlocks.getCg_caly() >= 1) cgcaly = true;
            if (unlocks.getCg_chu() >= 1) cgchu = true;
            if (unlocks.getCg_flare() >= 1) cgflare = true;
            if (unlocks.getCg_secret() >= 1) cgsecret = true;

            // View changes must run on the UI thread, so the thumbnails are swapped there after
            // all flags are set.
            runOnUiThread(() -> {
                if (cg1) imgCg1.setImageResource(R.drawable.cgonec);
                if (cg2) imgCg2.setImageResource(R.drawable.cgtwoc);
                if (cg3) imgCg3.setImageResource(R.drawable.cg_3c);
                if (cgalen) imgCg4.setImageResource(R.drawable.cg_alenc);
                if (cgcaly) imgCg5.setImageResource(R.drawable.cg_calyc);
                if (cgchu) imgCg6.setImageResource(R.drawable.cgchuc);
                if (cgflare) imgCg7.setImageResource(R.drawable.cg_flarec);
                if (cgsecret) imgCg8.setImageResource(R.drawable.secretcgc);
            });

        });

        // A missing "pos" extra starts the music at 0.
        position = getIntent().getIntExtra("pos", 0);

        //animation
        AnimationDrawable animationDrawable = (AnimationDrawable) backgroundTwo.getDrawable();
        animationDrawable.setEnterFadeDuration(1000);
        animationDrawable.setExitFadeDuration(1000);
        animationDrawable.start();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the rows are already bound and transparent when they animate in.
        animateButtons();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is saved before pause() destroys mServ, because that value is gone
        // afterwards.
        if (mServ != null) {
            position = mServ.getMusicPosition();
        }
        pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The players are created again on each resume because doUnbindService releases them and
        // sets them to null.
        sound_button = MediaPlayer.create(activity, R.raw.menubutton);
        sound_expand = MediaPlayer.create(activity, R.raw.photo);
        doBindService(position);
    }

    @Override
    protected void onStop() {
        super.onStop();
        doUnbindService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        doUnbindService();
    }

    private void doBindService(int position) {
        // No Android service binding happens here: a MusicManager is built directly with the
        // "default_bgm" key and the given position.
        mServ = new MusicManager(activity, "default_bgm", position);
        mIsBound = true;
    }

    private void doUnbindService() {
        // After the first teardown, mIsBound is false, so later calls from onStop or onDestroy do
        // nothing.
        if (mIsBound) {
            if (mServ != null) {
                mServ.stopMusic();
                mServ.destroy();
                mServ = null;

                // The sound players are released together with the music, so their lifetime
                // matches one resume-to-pause cycle.
                sound_button.release();
                sound_expand.release();
                sound_button = null;
                sound_expand = null;
                mIsBound = false;
            } else {
                Log.v("album", "DoUnbindservice on Mainactivity failed. mServ does NOT EXIST");
            }
        }
    }

    private void pause() {
        doUnbindService();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open picture first and leaves the screen only from the grid.
        if (isImageFitToScreen) collapse();
        else super.onBackPressed();
    }

    private void animateButtons() {
        // Pending posts are cleared first so that a repeated call does not queue a second set of
        // row animations.
        mHideHandler.removeCallbacksAndMessages(null);
        mHideHandler.post(() -> setAnimation(line1));
        // Rows start at 0, 100, 200 and 300 ms, which gives the staggered entrance.
        mHideHandler.postDelayed(() -> setAnimation(line2), 100);
        mHideHandler.postDelayed(() -> setAnimation(line3), 200);
        mHideHandler.postDelayed(() -> setAnimation(line4), 300);
    }

    private void setAnimation(View btn) {
        // Each call loads a new animation and overwrites the field, so after the sequence the
        // field holds line4's animation.
        animation = AnimationUtils.loadAnimation(activity, R.anim.frombottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                btn.setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        btn.startAnimation(animation);
    }

    private void expand(final String image_name) {
        if (sound_expand != null) {
            sound_expand.setLooping(false);
            sound_expand.start();
        }
        isImageFitToScreen = true;
        // The drawable is looked up by name at run time; getIdentifier returns 0 when no drawable
        // has that name.
        final int resID = getResources().getIdentifier(image_name, "drawable", getPackageName());
        mHideHandler.removeCallbacksAndMessages(null);
        // Cancelling the current animation keeps a row entrance or an earlier zoom from running
        // alongside the new zoom.
        animation.cancel();
        mHideHandler.post(() -> setAnimationFull(fullScreenView, R.anim.zoomfull, View.VISIBLE, resID, true));
    }

    private void collapse() {
        if (sound_button != null) {
            sound_button.setLooping(false);
            sound_button.start();
        }
        mHideHandler.removeCallbacksAndMessages(null);
        animation.cancel();
        mHideHandler.post(() -> setAnimationFull(fullScreenView, R.anim.zoomout, View.GONE, 0, false));
        // The flag is cleared at once, even though the view hides only when zoomout ends, so taps
        // during the zoom-out do not collapse again.
        isImageFitToScreen = false;

    }

    /**
     * When begin is true, the visibility and image are applied as the animation starts, so the
     * zoom-in shows the new picture. When it is false, they are applied at the end, so zoom-out
     * plays on the visible picture, then hides it and sets resID 0.
     */
    private void setAnimationFull(View btn, int anim, int visibility, int resID, boolean begin) {
        animation = AnimationUtils.loadAnimation(activity, anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (begin) {
                    btn.setVisibility(visibility);
                    fullScreenViewBG.setVisibility(visibility);
                    fullScreenView.setImageResource(resID);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!begin) {
                    btn.setVisibility(visibility);
                    fullScreenViewBG.setVisibility(visibility);
                    fullScreenView.setImageResource(resID);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        btn.startAnimation(animation);
    }

    @OnClick({R.id.img_cg1, R.id.img_cg2, R.id.img_cg3, R.id.img_cg4, R.id.img_cg5, R.id.img_cg6, R.id.img_cg7, R.id.img_cg8, R.id.fullScreenViewBG, R.id.fullScreenView})
    public void onViewClicked(View view) {
        // For each thumbnail, a tap while a picture is open collapses it; otherwise the matching
        // drawable name opens only if that picture's flag is set.
        switch (view.getId()) {
            case R.id.img_cg1: {
                if (isImageFitToScreen) {
                    collapse();
                } else if (cg1) {
                    expand("cgone");
                }
                break;
            }
            case R.id.img_cg2: {
                if (isImageFitToScreen) {
                    collapse();
                } else if (cg2) {
                    expand("cgtwo");
                }
                break;
            }case R.id.img_cg3: {
                if (isImageFitToScreen) {
                    collapse();
                } else if (cg3) {
                    expand("cg_3");
                }
                break;
            }case R.id.img_cg4: {
                if (isImageFitToScreen) {
                    collapse();
                } else if (cgalen) {
                    expand("cg_alen");
                }
                break;
            }case R.id.img_cg5: {
                if (isImageFitToScreen) {
                    collapse();
                } else if (cgcaly) {
                    expand("cg_caly");
                }
                break;
            }case R.id.img_cg6: {
                if (isImageFitToScreen) {
                    collapse();
                } else if (cgchu) {
                    expand("cgchu");
                }
                break;
            }case R.id.img_cg7: {
                if (isImageFitToScreen) {
                    collapse();
                } else if (cgflare) {
                    expand("cg_flare");
                }
                break;
            }case R.id.img_cg8: {
                if (isImageFitToScreen) {
                    collapse();
                } else if (cgsecret) {
                    expand("secretcg");
                }
                break;
            }case R.id.fullScreenView:
            case R.id.fullScreenViewBG: {
                collapse();
                break;
            }
            default: {
                break;
            }
        }
    }
}
