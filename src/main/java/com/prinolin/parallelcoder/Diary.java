/*
 * Shows a chapter-select screen for the story: one button per chapter the saved progress has
 * passed, plus ending buttons for the endings recorded as unlocked. onCreate reads the "chapter"
 * preference into chap and starts every button transparent. onPostCreate then reads the unlock
 * counters through MyExecutors and DBDao and posts animateButtons back to the UI thread, which
 * either hides each button or slides it in on a staggered delay. Pressing a button writes the
 * chosen number back to "chapter" and opens StoryMode. Background music is rebuilt on each resume
 * and torn down on pause, and a banner ad loads once a background lookup has decided whether to
 * request non-personalized ads.
 */
package com.prinolin.parallelcoder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.prinolin.parallelcoder.DatabaseHelpers.DBDao;
import com.prinolin.parallelcoder.DatabaseHelpers.MyDatabase;
import com.prinolin.parallelcoder.DatabaseHelpers.MyExecutors;
import com.prinolin.parallelcoder.DatabaseHelpers.unlockables;
import com.prinolin.parallelcoder.Services.MusicManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Button fields are injected by ButterKnife.bind in onCreate, so none of them can be used before
 * that call.
 */
public class Diary extends AppCompatActivity {

    @BindView(R.id.btn_chapter1)
    Button btnChapter1;
    @BindView(R.id.btn_chapter2)
    Button btnChapter2;
    @BindView(R.id.btn_chapter3)
    Button btnChapter3;
    @BindView(R.id.btn_chapter4)
    Button btnChapter4;
    @BindView(R.id.btn_chapter5)
    Button btnChapter5;
    @BindView(R.id.btn_chapter6)
    Button btnChapter6;
    @BindView(R.id.btn_chapter7)
    Button btnChapter7;
    @BindView(R.id.btn_chapter8)
    Button btnChapter8;
    @BindView(R.id.btn_chapter9)
    Button btnChapter9;
    @BindView(R.id.btn_chapter10)
    Button btnChapter10;
    @BindView(R.id.btn_chapter11)
    Button btnChapter11;
    @BindView(R.id.btn_chapter12)
    Button btnChapter12;
    @BindView(R.id.btn_chapter13)
    Button btnChapter13;
    @BindView(R.id.btn_chapter14)
    Button btnChapter14;
    @BindView(R.id.btn_chapter15)
    Button btnChapter15;

    /**
     * Progress parsed from the "chapter" preference; animateButtons shows chapter N (N ≥ 2) only
     * when chap > N.
     */
    private int chap;
    /**
     * Music playback offset: it comes from the "pos" intent extra, is updated from the music
     * player on each pause, and is fed back into the new player on each resume.
     */
    private int position;
    @BindView(R.id.btn_ending1)
    Button btnEnding1;
    @BindView(R.id.btn_ending2)
    Button btnEnding2;
    @BindView(R.id.btn_ending3)
    Button btnEnding3;
    @BindView(R.id.btn_ending4)
    Button btnEnding4;
    @BindView(R.id.btn_ending5)
    Button btnEnding5;
    @BindView(R.id.background_two)
    ImageView backgroundTwo;
    private SharedPreferences sharedPreferences;
    private MyExecutors myExecutors;
    private DBDao dbDao;

    private Activity activity;

    /**
     * Counts how many of the four unlock counters are at least 1; only a value of 4 reveals the
     * fifth ending button.
     */
    private int unlockSecret = 0;

    /**
     * Unlock counters copied from the database row by checkEndings; they stay 0 when the "ending"
     * preference is false, which keeps ending buttons 1 to 4 hidden.
     */
    private int checkerFlare;
    private int checkerAlen;
    private int checkerCaly;
    private int checkerChu;

    private Animation animation;
    private Intent intent;
    private Boolean clicked;
    ArrayList<Button> buttons = new ArrayList<>();


    private MusicManager mServ;
    private boolean mIsBound = false;
    private MediaPlayer sound_button;

    /**
     * All button reveal animations are queued on this handler, so a single
     * removeCallbacksAndMessages call can cancel them.
     */
    private final Handler mHideHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_diary);
        ButterKnife.bind(this);

        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("ADS","Failed to load");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("ADS","Loaded");
            }
        });

        new Adconnect().execute();

        // The cast requires the background image's drawable to be an AnimationDrawable, otherwise
        // a ClassCastException is thrown here; the 1000 ms fades blend each frame into the next.
        AnimationDrawable anim = (AnimationDrawable) backgroundTwo.getDrawable();
        anim.setEnterFadeDuration(1000);
        anim.setExitFadeDuration(1000);
        anim.start();

        myExecutors = new MyExecutors();
        dbDao = MyDatabase.getInstance(activity).dbDao();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        sharedPreferences.edit().putBoolean("frommain",false).apply();
        // A stored value that is not an integer makes parseInt throw, and a missing key gives 0,
        // which leaves only chapter 1 visible.
        chap = Integer.parseInt(Objects.requireNonNull(sharedPreferences.getString("chapter", "0")));

        // Every button starts fully transparent; setAnimation raises alpha to 1 only when its
        // slide starts, so no button flashes before its delayed entry.
        btnChapter1.setAlpha(0);
        btnChapter2.setAlpha(0);
        btnChapter3.setAlpha(0);
        btnChapter4.setAlpha(0);
        btnChapter5.setAlpha(0);
        btnChapter6.setAlpha(0);
        btnChapter7.setAlpha(0);
        btnChapter8.setAlpha(0);
        btnChapter9.setAlpha(0);
        btnChapter10.setAlpha(0);
        btnChapter11.setAlpha(0);
        btnChapter12.setAlpha(0);
        btnChapter13.setAlpha(0);
        btnChapter14.setAlpha(0);
        btnChapter15.setAlpha(0);
        btnEnding1.setAlpha(0);
        btnEnding2.setAlpha(0);
        btnEnding3.setAlpha(0);
        btnEnding4.setAlpha(0);
        btnEnding5.setAlpha(0);


        // Default 0 starts the music from the beginning when the caller passed no "pos" extra.
        position = getIntent().getIntExtra("pos",0);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The unlock lookup runs through MyExecutors first, and animateButtons is posted to the UI
        // thread only after it finishes, so the visibility checks see the final counters.
        myExecutors.executeNew(() -> {
            checkEndings();
            runOnUiThread(this::animateButtons);
        });


        clicked = false;
    }

    /**
     * Reads unlock row 1 and turns each of the four counters into a visible ending plus one step
     * of unlockSecret; for example, counters 2, 0, 1, 1 give unlockSecret 3, which shows endings
     * 1, 3 and 4 but not ending 5.
     */
    private void checkEndings(){

        if (sharedPreferences.getBoolean("ending",false)){
            unlockables unlocks = dbDao.getUnlocks(1);
            // On a first run the row is missing, so defaults are inserted and row 1 is read again
            // before any getter is called.
            if (unlocks==null){
                dbDao.initUnlocks(unlockables.initUnlocks());
                unlocks = dbDao.getUnlocks(1);
            }

            checkerAlen = unlocks.getCg_alensha();

            if (checkerAlen >= 1){
                unlockSecret+=1;
            }

            checkerCaly = unlocks.getCg_caly();

            if (checkerCaly >= 1){
                unlockSecret+=1;
            }

            checkerChu = unlocks.getCg_chu();

            if (checkerChu >= 1){
                unlockSecret+=1;
            }

            checkerFlare = unlocks.getCg_flare();

            if (checkerFlare >= 1){
                unlockSecret+=1;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mServ != null) {
            position = mServ.getMusicPosition();
        }

        pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sound_button = MediaPlayer.create(activity, R.raw.menubutton);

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

    /**
     * A new player is built on every call; mIsBound marks that doUnbindService has something to
     * release.
     */
    private void doBindService(int pos) {
        // Start the background music from the saved position
        mServ = new MusicManager(activity,"default_bgm",pos);
        mIsBound = true;
    }

    private void doUnbindService() {
        // Pause, stop and destroy all call this method, and the mIsBound check makes every call
        // after the first do nothing, so the player and click sound are released only once.
        if (mIsBound) {
            if (mServ != null) {
                mServ.stopMusic();
                mServ.destroy();
                sound_button.release();
                mIsBound = false;
            } else {
                Log.v("diary","DoUnbindservice on Mainactivity failed. mServ does NOT EXIST");
            }
        }
    }

    /**
     * Resumes the background music
     */
    public void resume() {
        if(mServ != null) {
            mServ.resumeMusic();
        }
    }

    private void pause() {
        doUnbindService();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Runs on the UI thread. Each unlocked chapter is scheduled 100 ms after the one before it, so
     * with chap = 5 buttons 1 to 4 appear at 0, 100, 200 and 300 ms. Locked buttons are set to
     * GONE so they take no space in the layout.
     */
    private void animateButtons() {

        // Drops any reveal animations still queued from an earlier call, so they cannot fire
        // twice.
        mHideHandler.removeCallbacksAndMessages(null);

        // Chapter 1 is shown unconditionally, even when chap is 0.
        mHideHandler.post(()-> setAnimation(btnChapter1));

        if (chap>2){
            mHideHandler.postDelayed(()-> setAnimation(btnChapter2),100);
        }else {
            btnChapter2.setVisibility(View.GONE);
        }

        if (chap>3){
            mHideHandler.postDelayed(()-> setAnimation(btnChapter3),200);
        }else {
            btnChapter3.setVisibility(View.GONE);
        }

        if (chap>4){
            mHideHandler.postDelayed(()-> setAnimation(btnChapter4),300);
        }else {
            btnChapter4.setVisibility(View.GONE);
        }

        if (chap>5){
            mHideHandler.postDelayed(()-> setAnimation(btnChapter5),400);
        }else {
            btnChapter5.setVisibility(View.GONE);
        }

        if (chap>6){
            mHideHandler.postDelayed(()-> setAnimation(btnChapter6),500);
        }else {
            btnChapter6.setVisibility(View.GONE);
        }

        if (chap>7){
            mHideHandler.postDelayed(()-> setAnimation(btnChapter7),600);
        }else {
            btnChapter7.setVisibility(View.GONE);
        }

        if (chap>8){
            mHideHandler.postDelayed(()-> setAnimation(btnChapter8),700);
        }else {
            btnChapter8.setVisibility(View.GONE);
        }

        if (chap>9){
            mHideHandler.postDelayed(()-> setAnimation(btnChapter9),800);
        }else {
            btnChapter9.setVisibility(View.GONE);
        }

        if (chap>10){
            mHideHandler.postDelayed(()-> setAnimation(btnChapter10),900);
        }else {
            btnChapter10.setVisibility(View.GONE);
        }

        if (chap>11){
            mHideHandler.postDelayed(()-> setAnimation(btnChapter11),1000);
        }else {
            btnChapter11.setVisibility(View.GONE);
        }

        if (chap>12){
            mHideHandler.postDelayed(()-> setAnimation(btnChapter12),1100);
        }else {
            btnChapter12.setVisibility(View.GONE);
        }

        if (chap>13){
            mHideHandler.postDelayed(()-> setAnimation(btnChapter13),1200);
        }else {
            btnChapter13.setVisibility(View.GONE);
        }

        if (chap>14){
            mHideHandler.postDelayed(()-> setAnimation(btnChapter14),1300);
        }else {
            btnChapter14.setVisibility(View.GONE);
        }

        // Chapter 15 needs chap > 15 and uses the same 1300 ms delay as chapter 14, and every
        // ending button below also appears at 1300 ms.
        if (chap>15){
            mHideHandler.postDelayed(()-> setAnimation(btnChapter15),1300);
        }else {
            btnChapter15.setVisibility(View.GONE);
        }

        if (checkerAlen >= 1){
            mHideHandler.postDelayed(()-> setAnimation(btnEnding1),1300);
        }else {
            btnEnding1.setVisibility(View.GONE);
        }

        if (checkerCaly >= 1){
            mHideHandler.postDelayed(()-> setAnimation(btnEnding2),1300);
        }else {
            btnEnding2.setVisibility(View.GONE);
        }

        if (checkerChu >= 1){
            mHideHandler.postDelayed(()-> setAnimation(btnEnding3),1300);
        }else {
            btnEnding3.setVisibility(View.GONE);
        }

        if (checkerFlare >= 1){
            mHideHandler.postDelayed(()-> setAnimation(btnEnding4),1300);
        }else {
            btnEnding4.setVisibility(View.GONE);
        }

        // unlockSecret can reach 4 only when all four counters are at least 1.
        if (unlockSecret == 4){
            mHideHandler.postDelayed(()-> setAnimation(btnEnding5),1300);
        }else {
            btnEnding5.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a new instance of the frombottom animation for each button, so several buttons can run
     * their animations at the same time without sharing state.
     */
    private void setAnimation(View btn){
        animation = AnimationUtils.loadAnimation(activity,R.anim.frombottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Makes the button visible as soon as its slide begins, undoing the alpha 0 set in
                // onCreate.
                btn.setAlpha(1);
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


    @OnClick({R.id.btn_chapter1, R.id.btn_chapter10, R.id.btn_chapter11, R.id.btn_chapter12,
            R.id.btn_chapter13, R.id.btn_chapter14, R.id.btn_chapter15, R.id.btn_chapter2, R.id.btn_chapter3,
            R.id.btn_chapter4, R.id.btn_chapter5, R.id.btn_chapter6, R.id.btn_chapter7, R.id.btn_chapter8,
            R.id.btn_chapter9, R.id.btn_ending1, R.id.btn_ending2, R.id.btn_ending3, R.id.btn_ending4, R.id.btn_ending5})
    public void onViewClicked(View view) {
        // Chapter buttons pass their own number; the five ending buttons map to numbers 16 to 20,
        // after the last chapter.
        switch (view.getId()) {
            case R.id.btn_chapter1:
                gotoStory(1);
                break;
            case R.id.btn_chapter10:
                gotoStory(10);
                break;
            case R.id.btn_chapter11:
                gotoStory(11);
                break;
            case R.id.btn_chapter12:
                gotoStory(12);
                break;
            case R.id.btn_chapter13:
                gotoStory(13);
                break;
            case R.id.btn_chapter14:
                gotoStory(14);
                break;
            case R.id.btn_chapter15:
                gotoStory(15);
                break;
            case R.id.btn_chapter2:
                gotoStory(2);
                break;
            case R.id.btn_chapter3:
                gotoStory(3);
                break;
            case R.id.btn_chapter4:
                gotoStory(4);
                break;
            case R.id.btn_chapter5:
                gotoStory(5);
                break;
            case R.id.btn_chapter6:
                gotoStory(6);
                break;
            case R.id.btn_chapter7:
                gotoStory(7);
                break;
            case R.id.btn_chapter8:
                gotoStory(8);
                break;
            case R.id.btn_chapter9:
                gotoStory(9);
                break;
            case R.id.btn_ending1:
                gotoStory(16);
                break;
            case R.id.btn_ending2:
                gotoStory(17);
                break;
            case R.id.btn_ending3:
                gotoStory(18);
                break;
            case R.id.btn_ending4:
                gotoStory(19);
                break;
            case R.id.btn_ending5:
                gotoStory(20);
                break;
        }
    }
    /**
     * Plays the click sound, stores the chosen number as the "chapter" string and opens StoryMode,
     * which replaces the progress value that onCreate read into chap.
     */
    private void gotoStory(int chap){
        sound_button.setLooping(false);
        sound_button.start();
        clicked = true;
        sharedPreferences.edit().putString("chapter",String.valueOf(chap)).apply();
        intent = new Intent(activity, StoryMode.class);
        startActivity(intent);

    }

    @BindView(R.id.adView)
    AdView adView;

    /**
     * Queries the ad service config endpoint in the background and keeps the result in isInEEA,
     * which onPostExecute, running on the UI thread, then uses to build and load the banner
     * request.
     */
    private class Adconnect extends AsyncTask<Void, Void, Void> {
        boolean isInEEA;

        @Override
        protected Void doInBackground(Void... voids) {
            // Stays false unless a response line matches exactly; any IOException, including no
            // network, is swallowed and leaves it false.
            isInEEA = false;
            try {
                URL url = new URL("https://adservice.google.com/getconfig/pubvendors");
                URLConnection connection = url.openConnection();
                connection.connect();
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(
                                connection.getInputStream()));
                String inputLine;
                while ((inputLine = in.readLine()) != null) {

                    // The comparison is exact text equality, so the same JSON with extra spacing
                    // or in a different field order does not match.
                    if (inputLine.equals("{\"is_request_in_eea_or_unknown\":true}"))
                        isInEEA = true;

                }
                in.close();
            }
            catch (IOException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            AdRequest adRequest = getRequestAdMob(isInEEA);

            adView.loadAd(adRequest);
        }
    }

    /**
     * Builds the banner request: "npa" set to "1" asks for non-personalized ads when isUserInEEA
     * is true. The PG rating cap and the "game" keyword are added in every case, and the extras
     * bundle is passed through the AdMob adapter.
     */
    private AdRequest getRequestAdMob(boolean isUserInEEA) {
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle extras = new Bundle();

        if(isUserInEEA){
            extras.putString("npa", "1");
        };
        extras.putString("max_ad_content_rating", "PG");
        builder.addKeyword("game");


        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return builder.build();
    }
}
