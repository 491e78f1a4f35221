/*
 * Runs a timed color-matching round: four tiles each show a colored background and a colored color
 * word, and the player taps the one whose word names its own background. onCreate loads the player
 * profile and saved progress, starts ad loading and shows a GameDialog. The round begins in
 * onClosed, which starts a countdown, while onViewClicked scores taps and deals new tiles through
 * initOptions and randomized. When the countdown finishes, the score is saved, compared with the
 * stored high score and shown in an expanding panel that can be shared as an image. Sound players
 * and background music are created on resume and released on pause, stop or destroy.
 */
package com.prinolin.parallelcoder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.prinolin.parallelcoder.DatabaseHelpers.DBDao;
import com.prinolin.parallelcoder.DatabaseHelpers.DBRepo;
import com.prinolin.parallelcoder.DatabaseHelpers.MyDatabase;
import com.prinolin.parallelcoder.DatabaseHelpers.MyExecutors;
import com.prinolin.parallelcoder.DatabaseHelpers.SaveGame;
import com.prinolin.parallelcoder.Services.MusicManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

public class Concentration extends AppCompatActivity implements GameDialog.OpenListener {
    /**
     * Round length in seconds, drawn from 60 to 89 in onCreate and on play-again; onClosed builds
     * the countdown from it.
     */
    private int timeLimit;

    /**
     * Static, so the reference outlives this activity instance; it is reassigned from
     * MyDatabase.getInstance on each onCreate.
     */
    private static MyDatabase myDatabase;
    private DBDao dbDao;
    private DBRepo dbRepo;
    private SaveGame saveGame;
    private MyExecutors myExecutors;

    int newhighscore;
    /**
     * Created anew by each onClosed and null until the first round starts; cancelled on back press
     * and in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.con_highscore)
    RelativeLayout conHighscore;
    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.overlay)
    FrameLayout overlay;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.txt_record)
    TextView txtRecord;
    @BindView(R.id.txt_newhighscore)
    TextView txtNewhighscore;
    @BindView(R.id.lbl_newhighscore)
    TextView lblNewhighscore;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_rank)
    TextView txtRank;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.btn_again)
    Button btnAgain;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.txt_time)
    TextView txtTime;


    @BindView(R.id.option1BG)
    ImageView option1BG;
    @BindView(R.id.option1txt)
    TextView option1txt;
    @BindView(R.id.option2BG)
    ImageView option2BG;
    @BindView(R.id.option2txt)
    TextView option2txt;
    @BindView(R.id.option3BG)
    ImageView option3BG;
    @BindView(R.id.option3txt)
    TextView option3txt;
    @BindView(R.id.option4BG)
    ImageView option4BG;
    @BindView(R.id.option4txt)
    TextView option4txt;

    @BindView(R.id.option1)
    RelativeLayout option1;
    @BindView(R.id.option2)
    RelativeLayout option2;
    @BindView(R.id.option3)
    RelativeLayout option3;
    @BindView(R.id.option4)
    RelativeLayout option4;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Background color indices chosen for the current tiles, indexed by option number 1 to 4. Slot
     * 0 is never written, and 99 marks an empty slot because it lies outside 0 to 11 and can never
     * equal a drawn index.
     */
    private int[] randomList;
    /**
     * Ink color indices with the same layout as randomList; while an option is being filled, its
     * slot briefly holds that option's background index so the ink cannot repeat it.
     */
    private int[] randomTextList;
    private int randomColor1, randomColor2;
    private Random ran = new Random();
    /**
     * Points for a correct tap before the chapter multiplier: reset to 15 for each new set of
     * tiles and lowered by one per timer tick down to a floor of 5, so slower answers earn less.
     */
    private int scoreTime;
    /**
     * Points in the current round; reset by onPostCreate and play-again, and added to totalScore
     * when the timer finishes.
     */
    private int score;
    /**
     * Best stored focus score, loaded on the executor in onCreate and raised in onFinish when a
     * round beats it.
     */
    private int highscore;
    private String name;
    private String rank;
    private GradientDrawable drawable;
    /**
     * Carries the staggered button entrances, panel expand and collapse, and the share cooldown;
     * removeCallbacksAndMessages(null) in animateButtons, expand and collapse drops every post
     * still pending on it.
     */
    private final Handler mHideHandler = new Handler();
    /**
     * Last animation started by setAnimation or setAnimationFull; expand and collapse cancel it,
     * so one of those must have run first or the field is null.
     */
    private Animation animation;
    /**
     * True while the score panel is expanded: set by expand and cleared by collapse.
     */
    private boolean isWindowFitToScreen;
    private Activity activity;
    /**
     * Option number 1 to 4 whose word names its own background; drawn in initOptions before any
     * tile is filled.
     */
    private int correctOption;
    /**
     * Guards share against repeated taps; cleared 2 seconds after a share and in onPostResume.
     */
    private Boolean clicked;
    /**
     * Set at the end of onCreate to 8 dp converted to pixels; padding2 holds 12 dp.
     */
    private int padding;
    private int padding2;
    private MusicManager mServ;
    /**
     * Music position saved in onPause and passed to the new MusicManager in onResume, so the track
     * continues where it stopped.
     */
    private int position;
    /**
     * Set when doBindService builds the players and cleared once they are released, so the
     * teardown calls from onPause, onStop and onDestroy release them only once.
     */
    private boolean mIsBound = false;
    /**
     * Running focus total from the save row; each finished round adds its score and writes the new
     * total back.
     */
    private int totalScore;
    /**
     * Seconds shown on screen; starts equal to timeLimit and drops by one per tick.
     */
    private int finaltime;
    /**
     * Points multiplier: the save row's current chapter divided by two with integer division, so
     * chapter 7 gives 3 and chapter 1 gives 0.
     */
    private int chap;
    Bitmap bitmap;
    Intent intent;
    private MediaPlayer sound_button, sound_done, sound_negative, sound_possitive, sound_win;

    /**
     * Parallel to colorStringArr: the same index gives a tile color and the word shown for it.
     * There are 12 entries, so drawn indices run from 0 to 11.
     */
    private final int[] colorArr = {R.color.blue, R.color.dark_green,
            R.color.red, R.color.gray, R.color.cold,
            R.color.dark_orange2, R.color.greenYellow2, R.color.purple,
            R.color.pink, R.color.saddle_brown, R.color.white_smoke, R.color.black};

    /**
     * Display words matched by index to colorArr; randomized puts one of these on every tile.
     */
    private final String[] colorStringArr = {"BLUE", "GREEN",
            "RED", "GRAY", "YELLOW",
            "ORANGE", "YELLOW GREEN", "PURPLE",
            "PINK", "BROWN", "WHITE", "BLACK"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Sharing starts enabled and the music starts from the beginning of the track.
        clicked = false;
        position = 0;
        // Name and rank come from the default preferences, with placeholder text when a key is
        // missing.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        name = sp.getString("firstname", "First") + " " + sp.getString("lastname", "Last");
        rank = "Rank: " + sp.getString("rank", "rank");
        // The layout must be set before ButterKnife.bind, which fills every @BindView field from
        // it.
        setContentView(R.layout.activity_concentration);
        ButterKnife.bind(activity);
        // The listener only logs the ad outcome; the request itself is sent later from
        // Adconnect.onPostExecute.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("ADS", "Failed to load");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("ADS", "Loaded");
            }
        });
        new Adconnect().execute();

        txtName.setText(name);
        txtRank.setText(rank);

        // The cast requires the root layout's background to be an AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) bg.getBackground();
        animationDrawable.setEnterFadeDuration(1000);
        animationDrawable.setExitFadeDuration(2000);
        animationDrawable.start();

        // The tiles and the next button start invisible; setAnimation raises each one to full
        // opacity when its entrance begins.
        option1.setAlpha(0);
        option2.setAlpha(0);
        option3.setAlpha(0);
        option4.setAlpha(0);
        btnNext.setAlpha(0);


        isWindowFitToScreen = false;

        myDatabase = MyDatabase.getInstance(activity);
        dbDao = myDatabase.dbDao();
        dbRepo = new DBRepo(activity);

        myExecutors = new MyExecutors();
        // Save data is read off the UI thread, and each view update is posted back with
        // runOnUiThread. The first element of getsave() is taken, so at least one save row must
        // exist.
        myExecutors.executeNew(() -> {
            //get saved information
            saveGame = dbDao.getsave()[0];
            // totalScore and chap are only set here, on the executor, so points and the saved
            // total depend on this block having finished.
            totalScore = saveGame.getFocus_score();
            highscore = dbDao.getHighScore("focus");
            runOnUiThread(() -> {
                txtRecord.setText(String.valueOf(highscore));
                txtNewhighscore.setText(String.valueOf(highscore));
            });

            //current chapter scales the points given per correct answer
            chap = Integer.parseInt(saveGame.getCurrent_chapter()) / 2;

            //get profile picture and set
            String pic = saveGame.getPic();
            // A stored value of defimage or an empty path selects the bundled picture; any other
            // value is treated as a file path and decoded.
            if (pic.equals("defimage") || pic.equals("")) {
                runOnUiThread(() -> {
                    imgPic.setImageResource(R.drawable.defimage);

                });
            } else {
                runOnUiThread(() -> {
                    Bitmap bImage = BitmapFactory.decodeFile(pic);
                    imgPic.setImageBitmap(bImage);
                });
            }
        });

        // nextInt(30) returns 0 to 29, so a round lasts 60 to 89 seconds; finaltime starts at the
        // same value for the on-screen count.
        timeLimit = finaltime = ran.nextInt(30) + 60;
        txtTime.setText(String.valueOf(timeLimit));
        // The dialog receives concentration as its game_name argument; no countdown runs until
        // onClosed is called.
        GameDialog gameDialog = new GameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("game_name", "concentration");
        gameDialog.setArguments(bundle);
        gameDialog.show(getSupportFragmentManager(), "GameDialog");

        //dimension conversion
        Resources r = getResources();
        // Multiplying by the display density converts dp to pixels: at density 2.0 this gives 16,
        // and padding2 gives 24.
        padding = (int) (8 * r.getDisplayMetrics().density);

        padding2 = (int) (12 * r.getDisplayMetrics().density);//convert dp to pixels
    }

    /**
     * Builds the banner request. Setting npa to 1 asks AdMob for non-personalized ads when the EEA
     * check is positive; every request is capped at PG content and tagged with the keyword game.
     */
    private AdRequest getRequestAdMob(boolean isLocationInEea) {
        AdRequest.Builder builder = new AdRequest.Builder();
        final Bundle extras = new Bundle();

        if (isLocationInEea) {
            extras.putString("npa", "1");
        }
        extras.putString("max_ad_content_rating", "PG");

        builder.addKeyword("game");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        return builder.build();
    }

    /**
     * Checks on a background thread whether the ad service reports the request as in the EEA. It
     * then requests the banner with the matching AdRequest.
     */
    private class Adconnect extends AsyncTask<Void, Void, Void>
    {
        boolean isInEEA ;
        @Override
        protected Void doInBackground(Void... voids) {
            // Defaults to false. That is also the result when the connection or read throws, since
            // the IOException is swallowed.
            isInEEA = false;
            try
            {
                URL url = new URL("https://adservice.google.com/getconfig/pubvendors");
                URLConnection connection = url.openConnection();

                    connection.connect();

                BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String  line;
                // Only a line exactly equal to the expected JSON flag sets isInEEA; a body
                // formatted any other way leaves it false.
                while ((line = rd.readLine()) != null)
                {
                    if (line.equals("{\"is_request_in_eea_or_unknown\":true}")){
                        isInEEA = true;
                    }
                }
                rd.close();
            }
            catch (IOException ex){

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the UI thread after doInBackground returns, so the ad is
            // requested only once the check has finished or failed.
            AdRequest adRequest = getRequestAdMob(isInEEA);
            adView.loadAd(adRequest);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The score is zeroed after onCreate, before any round can start.
        score = 0;
    }

    /**
     * Staggers the entrances of the four tiles and the next button 150 ms apart, from 0 to 600 ms,
     * after clearing anything still queued.
     */
    private void animateButtons() {
        mHideHandler.removeCallbacksAndMessages(null);
        mHideHandler.post(() -> {
            setAnimation(option1);
        });
        mHideHandler.postDelayed(() -> {
            setAnimation(option2);
        }, 150);
        mHideHandler.postDelayed(() -> {
            setAnimation(option3);
        }, 300);
        mHideHandler.postDelayed(() -> {
            setAnimation(option4);
        }, 450);
        mHideHandler.postDelayed(() -> {
            setAnimation(btnNext);
        }, 600);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read before teardown because doUnbindService destroys the MusicManager.
        if (mServ != null) {
            position = mServ.getMusicPosition();
        }
        pause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every player is recreated on each resume, since the previous ones were released in
        // onPause.
        doBindService(position);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After onPause this usually does nothing, because mIsBound is already false.
        doUnbindService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        doUnbindService();
        // A round still running ends with the screen, so it saves and shows nothing afterwards.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Creates the five sound-effect players and a MusicManager that resumes from pos. Each call
     * makes a fresh set, which doUnbindService must release.
     */
    private void doBindService(int pos) {
        sound_button = MediaPlayer.create(activity, R.raw.menubutton);
        sound_done = MediaPlayer.create(activity, R.raw.done);
        sound_win = MediaPlayer.create(activity, R.raw.win);
        sound_negative = MediaPlayer.create(activity, R.raw.negative);
        sound_possitive = MediaPlayer.create(activity, R.raw.possitive);
        mServ = new MusicManager(activity, "puzzle_bgm", pos);
        mIsBound = true;
    }

    /**
     * Releases music and sounds only if doBindService has run since the last release. With a
     * missing MusicManager it only logs and leaves mIsBound set.
     */
    private void doUnbindService() {
        if (mIsBound) {
            if (mServ != null) {
                mServ.stopMusic();
                mServ.destroy();
                stopMedia(sound_button);
                stopMedia(sound_done);
                stopMedia(sound_win);
                stopMedia(sound_negative);
                stopMedia(sound_possitive);
                mIsBound = false;
                Log.v("Concentration", "UNBOUND");
            } else {
                Log.v("Concentration", "DoUnbindservice on Mainactivity failed. mServ does NOT EXIST");
            }
        }
    }

    /**
     * A released player cannot be started again, which is why onResume recreates all of them.
     */
    private void stopMedia(MediaPlayer mPlayer) {
        if (mPlayer != null) {
            try {
                mPlayer.release();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    /**
     * Rewinds to the start so repeated taps replay the whole sound. An IllegalStateException, such
     * as one from a released player, is logged instead of propagating.
     */
    private void playMedia(MediaPlayer mPlayer) {
        try {
            if (mPlayer != null) {
                mPlayer.seekTo(0);
                mPlayer.setLooping(false);
                mPlayer.start();
            }
        } catch (IllegalStateException e) {
            Log.e("ERROR MP", e.toString());
        }
    }

    /**
     * Teardown on pause is the same as on stop.
     */
    private void pause() {
        doUnbindService();
    }

    /**
     * Deals a new set of tiles. It resets the time bonus to 15, draws the correct option, clears
     * both index arrays to 99, and fills options 1 to 4 in order, so later tiles avoid colors
     * already taken by earlier ones.
     */
    private void initOptions() {
        scoreTime = 15;

        //randomize a correct option
        correctOption = ran.nextInt(4) + 1;

        randomList = new int[]{99, 99, 99, 99, 99};
        randomTextList = new int[]{99, 99, 99, 99, 99};
        randomized(option1BG, option1txt, 1);
        randomized(option2BG, option2txt, 2);
        randomized(option3BG, option3txt, 3);
        randomized(option4BG, option4txt, 4);
    }

    /**
     * Fills one tile. The background is redrawn until it differs from every earlier tile's
     * background, then stored in randomTextList so the ink drawn next differs from it and from
     * every earlier ink. Wrong tiles show the word for their own ink; the correct tile shows the
     * word for its background, making it the only match. At most four of twelve indices are
     * excluded at any draw, so the loops end.
     */
    private void randomized(View imgOption, TextView txtOption, int num) {
        randomColor1 = ran.nextInt(colorArr.length);
        randomColor2 = ran.nextInt(colorArr.length);
        if (num != correctOption) {
            while (contains(randomList, randomColor1)) {
                randomColor1 = ran.nextInt(colorArr.length);
            }
            randomList[num] = randomColor1;
            randomTextList[num] = randomColor1;
            while (contains(randomTextList, randomColor2)) {
                randomColor2 = ran.nextInt(colorArr.length);
            }
            randomTextList[num] = randomColor2;
            this.drawable = (GradientDrawable) imgOption.getBackground();
            drawable.setColor(getResources().getColor(colorArr[randomColor1]));
            txtOption.setText(colorStringArr[randomColor2]);
            // Ink indices 4, 5, 6, 8 and 10 get the light_bg backing behind the word; all others
            // get dark_bg.
            if (randomColor2 == 4 || randomColor2 == 5 || randomColor2 == 6 || randomColor2 == 8 || randomColor2 == 10) {
                txtOption.setBackgroundColor(getResources().getColor(R.color.light_bg));
                txtOption.setTextColor(getResources().getColor(colorArr[randomColor2]));
            } else {
                txtOption.setBackgroundColor(getResources().getColor(R.color.dark_bg));
                txtOption.setTextColor(getResources().getColor(colorArr[randomColor2]));
            }
        } else {
            // Same draws as the branch above; only the displayed word differs.
            while (contains(randomList, randomColor1)) {
                randomColor1 = ran.nextInt(colorArr.length);
            }
            randomList[num] = randomColor1;
            randomTextList[num] = randomColor1;
            while (contains(randomTextList, randomColor2)) {
                randomColor2 = ran.nextInt(colorArr.length);
            }
            randomTextList[num] = randomColor2;
            this.drawable = (GradientDrawable) imgOption.getBackground();
            drawable.setColor(getResources().getColor(colorArr[randomColor1]));
            // For example, background index 2 shows the word RED, whatever ink color is used.
            txtOption.setText(colorStringArr[randomColor1]);
            if (randomColor2 == 4 || randomColor2 == 5 || randomColor2 == 6 || randomColor2 == 8 || randomColor2 == 10) {
                txtOption.setBackgroundColor(getResources().getColor(R.color.light_bg));
                txtOption.setTextColor(getResources().getColor(colorArr[randomColor2]));
            } else {
                txtOption.setBackgroundColor(getResources().getColor(R.color.dark_bg));
                txtOption.setTextColor(getResources().getColor(colorArr[randomColor2]));
            }
        }
    }

    /**
     * Linear scan; the 99 placeholders never match a real index.
     */
    private boolean contains(final int[] array, final int key) {
        boolean contain = false;
        for (final int i : array) {
            if (key == i) {
                contain = true;
                break;
            }
        }
        return contain;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Re-enables sharing when the activity returns to the foreground, such as after the share
        // chooser closes.
        clicked = false;
    }

    /**
     * Slides a view in with frombottom and makes it visible only when the animation starts, so
     * each view stays hidden until its delayed turn.
     */
    private void setAnimation(View btn) {
        animation = AnimationUtils.loadAnimation(activity, R.anim.frombottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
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

    /**
     * Cancels pending posts and the running animation, then plays zoomfull, making the panel and
     * the overlay visible as it starts.
     */
    private void expand() {
        isWindowFitToScreen = true;
        mHideHandler.removeCallbacksAndMessages(null);
        animation.cancel();
        mHideHandler.post(() -> {
            setAnimationFull(conHighscore, overlay, R.anim.zoomfull, View.VISIBLE, true);
        });
    }

    /**
     * Plays zoomout; both views switch to GONE only when the animation ends, so the zoom-out
     * remains visible while it runs.
     */
    private void collapse() {
        mHideHandler.removeCallbacksAndMessages(null);
        animation.cancel();
        mHideHandler.post(() -> {
            setAnimationFull(conHighscore, overlay, R.anim.zoomout, View.GONE, false);
        });
        isWindowFitToScreen = false;
    }

    /**
     * isExpand decides when the visibility is applied: at the start when expanding and at the end
     * when collapsing.
     */
    private void setAnimationFull(View v, View overlay, int anim, int visibility, boolean isExpand) {
        animation = AnimationUtils.loadAnimation(activity, anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (isExpand) {
                    v.setVisibility(visibility);
                    overlay.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isExpand) {
                    v.setVisibility(visibility);
                    overlay.setVisibility(visibility);

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        // Stopping the countdown keeps onFinish from saving a score or showing the panel after the
        // screen is left.
        countDownTimer.cancel();
        super.onBackPressed();
    }

    /**
     * One handler for every tappable view, switched on the view id. Back, next and overlay taps
     * all leave through onBackPressed.
     */
    @OnClick({R.id.btn_again, R.id.btn_back, R.id.btn_share, R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.overlay,R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_again:
                playMedia(sound_button);
                 // Play-again resets the score, draws a new round length, starts a new countdown
                 // through onClosed, then collapses the score panel.
                 score = 0;
                txtScore.setText(String.valueOf(score));
                txtRecord.setText(String.valueOf(highscore));
                txtNewhighscore.setText(String.valueOf(highscore));
                timeLimit = finaltime = ran.nextInt(30) + 60;
                initOptions();
                onClosed();
                collapse();
                break;
            case R.id.btn_back:
                playMedia(sound_button);
                onBackPressed();
                break;
            case R.id.btn_next:
                playMedia(sound_button);
                onBackPressed();
                break;
            case R.id.overlay:
                playMedia(sound_button);
                onBackPressed();
                break;
            case R.id.btn_share:
                playMedia(sound_button);
                share(conHighscore);
                break;
            case R.id.option1:
                // A correct tap adds scoreTime times chap and deals new tiles; for example, 4
                // ticks in with a multiplier of 3 it adds 11 × 3 = 33. A wrong tap keeps the same
                // tiles.
                if (correctOption == 1) {
                    myExecutors.execute(() -> playMedia(sound_possitive));
                    score = score + (scoreTime * chap);
                    txtScore.setText(String.valueOf(score));
                    initOptions();
                } else {
                    myExecutors.execute(() -> playMedia(sound_negative));
                    // The penalty of 2 applies only above 2: a score of 3 drops to 1, while a
                    // score of 2 or less stays unchanged, so it never goes negative.
                    if (score > 2) {
                        score = score - 2;
                        txtScore.setText(String.valueOf(score));
                    }
                }
                break;

            // Options 2 to 4 repeat the same scoring with their own option number.
            case R.id.option2:
                if (correctOption == 2) {
                    myExecutors.execute(() -> playMedia(sound_possitive));
                    score = score + (scoreTime * chap);
                    txtScore.setText(String.valueOf(score));
                    initOptions();
                } else {
                    myExecutors.execute(() -> playMedia(sound_negative));
                    if (score > 2) {
                        score = score - 2;
                        txtScore.setText(String.valueOf(score));
                    }
                }
                break;

            case R.id.option3:
                if (correctOption == 3) {
                    myExecutors.execute(() -> playMedia(sound_possitive));
                    score = score + (scoreTime * chap);
                    txtScore.setText(String.valueOf(score));
                    initOptions();
                } else {
                    myExecutors.execute(() -> playMedia(sound_negative));
                    if (score > 2) {
                        score = score - 2;
                        txtScore.setText(String.valueOf(score));
                    }
                }
                break;

            case R.id.option4:
                if (correctOption == 4) {
                    myExecutors.execute(() -> playMedia(sound_possitive));
                    score = score + (scoreTime * chap);
                    txtScore.setText(String.valueOf(score));
                    initOptions();
                } else {
                    myExecutors.execute(() -> playMedia(sound_negative));
                    if (score > 2) {
                        score = score - 2;
                        txtScore.setText(String.valueOf(score));
                    }
                }
                break;
        }
    }

    /**
     * Starts a round, both as the GameDialog.OpenListener callback and from play-again. The tiles
     * animate in, a new set is dealt, and a countdown ticks once per second.
     */
    @Override
    public void onClosed() {
        animateButtons();
         initOptions();
        // CountDownTimer fires its first tick at once, so the extra second lets the display run
        // down from timeLimit; a limit of 60 gives 61000 ms.
        countDownTimer = new CountDownTimer((timeLimit + 1) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The value is shown before it is decremented, so the first tick displays the full
                // limit.
                txtTime.setText(String.valueOf(finaltime));
                finaltime--;
                if (scoreTime > 5)
                    scoreTime--;
            }
            @Override
            public void onFinish() {
                txtTime.setText("0");
                // The round's score is added to the running total, which is written to save row 1
                // on the executor; the score itself is also recorded through dbRepo as a focus
                // entry.
                totalScore = totalScore + score;
                myExecutors.executeNew(() -> {
                    dbDao.updateFocus(1, totalScore);
                });
                dbRepo.insertScore("focus", score);
                // Only a strictly higher score replaces the high score; a tie is shown as a plain
                // score with the done sound.
                if (score > highscore) {
                    playMedia(sound_win);
                    lblNewhighscore.setText("NEW HIGHSCORE:");
                    highscore = score;
                    txtNewhighscore.setText(String.valueOf(highscore));
                } else {
                    playMedia(sound_done);
                    lblNewhighscore.setText("SCORE");
                    txtNewhighscore.setText(String.valueOf(score));
                }
                expand();
            }
        }.start();
    }

    /**
     * Captures the score panel as a PNG and offers it to other apps. The share, again and back
     * buttons are hidden and the logo is shown before the capture, so the image has the logo but
     * no buttons. They are restored after the chooser starts.
     */
    private void share(View v) {
        if (!clicked) {
            clicked = true;
            logo.setVisibility(View.VISIBLE);
            btnShare.setVisibility(View.GONE);
            btnAgain.setVisibility(View.GONE);
            btnBack.setVisibility(View.GONE);
            v.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(v.getDrawingCache());
            // The image is always written to images/share.png in the app cache, replacing the
            // previous file. A failed write is only printed, and sharing goes ahead anyway.
            File cachePath = new File(this.getCacheDir(), "images");
            cachePath.mkdirs();
            File newFile = new File(cachePath, "share" + ".png");
            try {
                FileOutputStream stream = new FileOutputStream(newFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, stream);
                stream.flush();
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The URI comes from the FileProvider under this authority; the read-permission flag
            // lets the receiving app open the file.
            Uri contentUri = FileProvider.getUriForFile(activity, "com.prinolin.parallelcoder.ProfileDialog", newFile);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Focus Game");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Parallel Coder is brought to you by Example Studio http://www.studio.example");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // If no app can handle the send intent, a short toast is shown instead.
            try {
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
            }
            btnShare.setVisibility(View.VISIBLE);
            btnAgain.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
            logo.setVisibility(View.INVISIBLE);
            // Another share is allowed again 2 seconds later.
            mHideHandler.postDelayed(() -> clicked = false, 2000);
        }
    }

}
