/*
 * Runs a timed quiz screen that shows randomly generated pseudo-code snippets and asks the player
 * for the final value of a variable. onCreate loads the save row, high score and chapter on a
 * background executor and shows a GameDialog. Its onClosed callback, which the again button also
 * calls, starts each round: it animates the controls in, resets score and time, generates a
 * question and starts a one-second CountDownTimer. Each correct answer scores from a shrinking
 * per-question bonus, the chapter and the remaining time; when the timer finishes, the score is
 * saved and a zooming result panel appears that can be shared as a PNG. Sound players and
 * background music are created in onResume and released in onPause, onStop and onDestroy, and ad
 * loading waits for a background EEA check.
 */
package com.prinolin.parallelcoder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

/**
 * onClosed, required by GameDialog.OpenListener, is the entry point of every round, and the again
 * button calls it directly as well.
 */
public class CodingGame extends AppCompatActivity implements GameDialog.OpenListener {

    /**
     * Static, so every instance of this screen shares the database handle returned by getInstance.
     */
    private static MyDatabase myDatabase;
    private Activity activity;
    private DBDao dbDao;
    /**
     * First row returned by getsave(), loaded off the UI thread in onCreate; its coder score and
     * chapter feed totalScore and chap.
     */
    private SaveGame saveGame;
    /**
     * Created fresh in doBindService on every resume and released in doUnbindService, so they are
     * usable only between onResume and the next pause.
     */
    private MediaPlayer sound_button, sound_done, sound_possitive, sound_negative, sound_win;
    @BindView(R.id.btn_again)
    Button btnAgain;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_question)
    TextView txtQuestion;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_rank)
    TextView txtRank;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.txt_time)
    TextView txtTime;
    private CountDownTimer countDownTimer;
    private MyExecutors myExecutors;
    private String name, rank;
    private SharedPreferences sharedPreferences;
    /**
     * chap is the saved chapter halved by integer division and multiplies the time bonus;
     * highscore and totalScore come from the database; score is the current round total; timeLimit
     * is the round length in seconds, from 120 to 179.
     */
    private int chap, highscore, score, totalScore, timeLimit;
    @BindView(R.id.con_input)
    FrameLayout conInput;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.tbx_input)
    EditText tbxInput;
    /**
     * scoreTime is the per-question bonus, reset to 20 for each question and lowered by one per
     * tick down to a floor of 2; finaltime is the number of seconds left in the round.
     */
    private int scoreTime, finaltime;
    private Random random;
    /**
     * Color names used by question type 3; answers are compared ignoring case, so two-word names
     * such as yellow green must be typed with the same single space.
     */
    private final String[] colorStringArr = {"blue", "green", "red", "gray", "yellow", "orange", "yellow green", "purple", "pink", "brown", "white", "black"};
    /**
     * ans holds the expected answer of the current question as text; input keeps the last
     * submitted text so the wrong-answer message can echo it.
     */
    private String ans, input;


    @BindView(R.id.txt_record)
    TextView txtRecord;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.con_highscore)
    RelativeLayout conHighscore;
    private Animation animation;
    /**
     * True while the result panel is shown; once time has run out, btn_check uses it to decide
     * between expanding and collapsing.
     */
    private boolean isWindowFitToScreen;
    @BindView(R.id.txt_newhighscore)
    TextView txtNewhighscore;
    @BindView(R.id.lbl_newhighscore)
    TextView lblNewhighscore;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.con_question)
    ScrollView conQuestion;
    @BindView(R.id.overlay)
    FrameLayout overlay;
    private DBRepo dbRepo;


    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.topBar)
    LinearLayout topBar;
    Bitmap bitmap;
    /**
     * Locks sharing against repeated taps; cleared two seconds after a share and again whenever
     * the activity resumes.
     */
    private Boolean clicked;
    /**
     * Set in doBindService and cleared in doUnbindService, so the several lifecycle callbacks that
     * unbind release the players and music only once per bind.
     */
    private boolean mIsBound = false;
    Intent intent;
    /**
     * Shared by the entrance animations, the panel zooms and the share-lock reset, so
     * removeCallbacksAndMessages(null) in one of them also clears pending work of the others.
     */
    private final Handler mHideHandler = new Handler();
    private MusicManager mServ;
    /**
     * Playback offset of the background music, saved in onPause and handed to the new MusicManager
     * on the next resume so the music continues where it stopped.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        clicked = false;
        position = 0;
        setContentView(R.layout.activity_coding_game);
        // Must follow setContentView, because the bound view fields stay null until the layout
        // exists.
        ButterKnife.bind(this);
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
        // The banner is not loaded here; Adconnect loads it after deciding whether to request
        // non-personalized ads.
        new Adconnect().execute();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Missing preferences fall back to the placeholder first, last and rank strings.
        name = sharedPreferences.getString("firstname", "First") + " " + sharedPreferences.getString("lastname", "Last");
        rank = "Rank: " + sharedPreferences.getString("rank", "rank");
        txtName.setText(name);
        txtRank.setText(rank);
        // The background of bg must be an AnimationDrawable or this cast throws; its frames
        // crossfade using the given fade durations.
        AnimationDrawable animationDrawable = (AnimationDrawable) bg.getBackground();
        animationDrawable.setEnterFadeDuration(1000);
        animationDrawable.setExitFadeDuration(2000);
        animationDrawable.start();
        myDatabase = MyDatabase.getInstance(activity);
        dbDao = myDatabase.dbDao();
        dbRepo = new DBRepo(activity);
        myExecutors = new MyExecutors();
        // Database reads run on the executor instead of the UI thread, so each view update inside
        // is posted back with runOnUiThread, and chap, highscore and totalScore stay unset until
        // this block finishes.
        myExecutors.executeNew(() -> {
            // Takes the first save row; an empty array here throws ArrayIndexOutOfBoundsException
            // on the executor thread.
            saveGame = dbDao.getsave()[0];
            totalScore = saveGame.getCoder_score();
            highscore = dbDao.getHighScore("code");
            runOnUiThread(() -> {
                txtRecord.setText(String.valueOf(highscore));
            });
            runOnUiThread(() -> {
                txtNewhighscore.setText(String.valueOf(highscore));
            });
            // The chapter text must parse as an integer; integer division halves it, so chapter
            // "7" gives chap 3, and chapter "1" gives 0, which removes the chapter part of the
            // score.
            chap = Integer.parseInt(saveGame.getCurrent_chapter()) / 2;
            String uriPath = saveGame.getPic();
            // The placeholder value or an empty path shows the bundled image; anything else is
            // decoded as a file path.
            if (uriPath.equals("defimage") || uriPath.equals("")) {
                runOnUiThread(() -> {
                    imgPic.setImageResource(R.drawable.defimage);
                });
            } else {
                runOnUiThread(() -> {
                    imgPic.setImageBitmap(BitmapFactory.decodeFile(uriPath));
                });
            }
        });
        // These start transparent; setAnimation restores their alpha when each entrance animation
        // starts.
        conQuestion.setAlpha(0f);
        conInput.setAlpha(0f);
        btnCheck.setAlpha(0f);
        // The key code passed to the dialog is the same key used for the high score lookup and the
        // stored score rows.
        GameDialog gameDialog = new GameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("game_name", "code");
        gameDialog.setArguments(bundle);
        gameDialog.show(getSupportFragmentManager(), "GameDialog");
    }

    /**
     * npa set to 1 asks AdMob for non-personalized ads; the PG content rating cap and the game
     * keyword are added in every case.
     */
    private AdRequest getRequestAdMob(boolean isEEA) {
        AdRequest.Builder builder = new AdRequest.Builder();

        Bundle extras = new Bundle();
        if (isEEA) {
            extras.putString("npa", "1");
        }
        extras.putString("max_ad_content_rating", "PG");

        builder.addKeyword("game");

        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        return builder.build();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Resuming after the share chooser unlocks sharing even if the delayed reset was removed
        // from the handler.
        clicked = false;
    }

    /**
     * Clears pending handler work first, then slides the three controls in at 0, 150 and 300 ms so
     * they appear staggered.
     */
    private void animateButtons() {
        mHideHandler.removeCallbacksAndMessages(null);
        mHideHandler.post(() -> setAnimation(conQuestion));
        mHideHandler.postDelayed(() -> setAnimation(conInput), 150);
        mHideHandler.postDelayed(() -> setAnimation(btnCheck), 300);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mServ != null) {
            // The position must be read before pause releases the music manager.
            position = mServ.getMusicPosition();
        }
        pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        doBindService(position);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both onStop and onDestroy unbind; after the first call mIsBound is false, so the second
        // does nothing.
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
     * Binds no service: it creates the five one-shot sound players and a new MusicManager for the
     * puzzle_bgm track at the given offset.
     */
    private void doBindService(int position) {

        sound_button = MediaPlayer.create(activity, R.raw.menubutton);
        sound_button.setLooping(false);

        sound_done = MediaPlayer.create(activity, R.raw.done);
        sound_done.setLooping(false);

        sound_win = MediaPlayer.create(activity, R.raw.win);
        sound_win.setLooping(false);

        sound_negative = MediaPlayer.create(activity, R.raw.negative);
        sound_negative.setLooping(false);

        sound_possitive = MediaPlayer.create(activity, R.raw.possitive);
        sound_possitive.setLooping(false);

        mServ = new MusicManager(activity, "puzzle_bgm", position);

        mIsBound = true;
    }

    private void doUnbindService() {
        if (mIsBound) {
            // Players are released only when the music manager exists; with mServ null the flag
            // stays set.
            if (mServ != null) {
                mServ.stopMusic();
                mServ.destroy();
                stopMedia(sound_button);
                stopMedia(sound_done);
                stopMedia(sound_win);
                stopMedia(sound_negative);
                stopMedia(sound_possitive);
                mIsBound = false;
                Log.v("CodingGame", "UNBOUND");
            } else {
                Log.v("CodingGame", "DoUnbindservice on Mainactivity failed. mServ does NOT EXIST");
            }
        }
    }

    /**
     * Stops, resets and releases the player to free its native resources; a null player is
     * ignored.
     */
    private void stopMedia(MediaPlayer mp) {
        if (mp != null) {
            try {
                mp.stop();
                mp.reset();
                mp.release();
            } finally {
                mp = null;
            }
        }
    }

    /**
     * Rewinds to the start so a sound replays in full on every tap; a player in an invalid state
     * raises IllegalStateException, which is logged instead of propagating.
     */
    private void playMedia(MediaPlayer mp) {
        try {
            if (mp != null) {
                mp.seekTo(0);
                mp.setLooping(false);
                mp.start();
            }
        } catch (IllegalStateException ex) {
            Log.e("ERROR MP", ex.toString());
        }
    }

    private void pause() {
        doUnbindService();
    }

    /**
     * Plays the frombottom animation and makes the view opaque as it starts; the animation is kept
     * in the field that expand and collapse cancel.
     */
    private void setAnimation(View btn) {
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

    /**
     * The flag is set before the zoom is posted, so a check tap during the zoom already collapses
     * the panel.
     */
    private void expand() {
        isWindowFitToScreen = true;
        mHideHandler.removeCallbacksAndMessages(null);
        animation.cancel();
        mHideHandler.post(() -> setAnimationFull(conHighscore, overlay, R.anim.zoomfull, View.VISIBLE, true));
    }

    /**
     * Cancels the current animation and pending handler work before zooming the result panel out.
     */
    private void collapse() {
        mHideHandler.removeCallbacksAndMessages(null);
        animation.cancel();
        mHideHandler.post(() -> setAnimationFull(conHighscore, overlay, R.anim.zoomout, View.GONE, false));
        isWindowFitToScreen = false;
    }

    /**
     * When showing, visibility is applied at animation start so the panel is visible while it
     * zooms in; when hiding, it is applied at the end so the zoom-out plays before the panel and
     * overlay disappear.
     */
    private void setAnimationFull(View v, View overlay, int anim, int visibility, boolean isStart) {
        animation = AnimationUtils.loadAnimation(activity, anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (isStart) {
                    v.setVisibility(visibility);
                    overlay.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isStart) {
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
        // Cancelling prevents onFinish from saving a score and opening the result panel after the
        // player has left.
        countDownTimer.cancel();
        super.onBackPressed();
    }

    @OnClick({R.id.btn_again, R.id.overlay, R.id.btn_check, R.id.btn_back, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Starts a fresh round first, then zooms the previous result panel out.
            case R.id.btn_again:
                playMedia(sound_button);
                onClosed();
                collapse();
                break;
            case R.id.btn_back:
            // Tapping the overlay behind the result panel leaves the screen, as the back button
            // does.
            case R.id.overlay:
                playMedia(sound_button);
                onBackPressed();
                break;
            case R.id.btn_check:
                // While time remains, the button checks answers; empty input is ignored without
                // any sound or message.
                if (finaltime > 0) {
                    if (!tbxInput.getText().toString().equals("")) {
                        if (ansCheck()) {
                            playMedia(sound_possitive);
                            // With chap 3, scoreTime 15 after five ticks and 100 seconds left, the
                            // answer earns 15 * 3 + 100 = 145 points.
                            int currentScore = (scoreTime * chap) + finaltime;
                            score += currentScore;
                            txtStatus.setText("CORRECT, " + currentScore + " Points");
                            txtScore.setText(String.valueOf(score));
                            // Only a correct answer moves on to a new question and resets the
                            // bonus to 20; a wrong answer keeps the same question.
                            initGame();
                        } else {
                            playMedia(sound_negative);
                            txtStatus.setText(input + " is WRONG, Please try again");
                        }
                    }
                } else if (isWindowFitToScreen) {
                    collapse();
                } else {
                    expand();
                }
                break;
            case R.id.btn_share:
                playMedia(sound_button);
                share(conHighscore);
                break;
        }
    }

    /**
     * Clears the round score and draws a new limit from 120 to 179 seconds; random is set to null,
     * so initGame must run before any question is generated.
     */
    private void resetGame() {
        score = 0;
        txtScore.setText(String.valueOf(score));
        timeLimit = new Random().nextInt(60) + 120;
        finaltime = timeLimit;
        txtTime.setText(String.valueOf(finaltime));
        txtRecord.setText(String.valueOf(highscore));
        txtNewhighscore.setText(String.valueOf(highscore));
        random = null;
    }

    /**
     * Resets the per-question bonus to 20 and creates the generator that selectQuestion and
     * fillIntArr draw from.
     */
    private void initGame() {
        scoreTime = 20;
        random = new Random();
        txtQuestion.setText("");
        tbxInput.setText("");
        txtQuestion.setText(selectQuestion());
    }

    /**
     * Picks one of nine templates with nextInt(9) + 1, builds the displayed pseudo-code and sets
     * ans by running the same logic in Java, so a template's text and its answer code must be
     * changed together.
     */
    private String selectQuestion() {
        StringBuilder result = new StringBuilder();
        int num = random.nextInt(9) + 1;
        ans = "";
        switch (num) {
            case 1: {
                // Arrays hold three to eight distinct entries.
                int numList[] = fillIntArr(random.nextInt(6) + 3);
                result = new StringBuilder("numArray = [");
                for (int num1 : numList) {
                    result.append(num1).append(",");
                }
                result.append("]\n").append("x = 0 \nLOOP: FOREACH(num FROM numList) { \n   IF (num < x) THEN {\n       x = num    }\n}\n\nWhat is the variable 'x' at the end?\n----------------------------hint---------------------------\n| This LOOP means you go through each number from the array/list |");
                // min starts at 0 like the shown x, and fillIntArr never produces negative
                // entries, so the answer here is 0.
                ans = String.valueOf(min(numList));
                break;
            }
            case 2: {
                int numList[] = fillIntArr(random.nextInt(6) + 3);
                result = new StringBuilder("numList = [");
                for (int num1 : numList) {
                    result.append(num1).append(",");
                }
                result.append("]\n").append("x = 0 \nLOOP: FOREACH(num FROM numList) { \n   IF (num > x) THEN {\n       x = num    }\n}\n\nWhat is the variable 'x' at the end?\n----------------------------hint---------------------------\n| This LOOP means you go through each number from the array/list |");
                // max starts at 0 like the shown x; for [12, 87, 40] the answer is 87.
                ans = String.valueOf(max(numList));
                break;
            }
            case 3: {
                String answer, wrong;
                int answerIndex = random.nextInt(12);
                answer = colorStringArr[answerIndex];
                int i = random.nextInt(12);
                wrong = colorStringArr[i];
                // Redraws until the second color differs from the first, ignoring case, so the two
                // branches always show different names.
                while (answer.equalsIgnoreCase(wrong)) {
                    i = random.nextInt(12);
                    wrong = colorStringArr[i];
                }
                int value = random.nextInt(50) + 3;
                result.append("number = ").append(value).append("\n").append("color = ? \n").append("\nIF (number % 2 == 0) THEN {\n    color = ").append(answer).append("\n} ELSE {\n    color = ").append(wrong).append("\n}\n\nWhat is the variable 'color' at the end?\n----------------------------hint---------------------------\n| This LOOP means you go through each number from the array/list |");
                // A number of 14 is even and selects the first color; 15 selects the second.
                if (isEven(value)) {
                    this.ans = answer;
                } else {
                    this.ans = wrong;
                }
                break;
            }
            case 4: {
                int x = random.nextInt(33) + 20;
                int y = random.nextInt(48) + 1;
                result.append("x = ").append(x).append("\n").append("y = ").append(y).append("\n").append("number = ?\n").append("\nIF (x > y) THEN {\n    number = x * y\n} ELSE {\n    number = x + y\n}\n\nWhat is the variable 'number' at the end?\n----------------------------hint---------------------------\n| The '*' means multiply the two numbers (x and y) |");
                // With x 30 and y 12 the answer is 360; with x 25 and y 40 it is 65.
                ans = (x > y) ? String.valueOf(x * y) : String.valueOf(x + y);
                break;
            }
            case 5: {
                int x = random.nextInt(12) + 3;
                int y = random.nextInt(12) + 3;
                int value = random.nextInt(10) + 1;

                result.append("x = ").append(x).append("\n").append("y = ").append(y).append("\n").append("number = ?\n").append("\nIF (x < y) THEN {\n    number = x * ").append(value).append("\n} ELSE {\n    number = x - y}\n\nWhat is the variable 'number' at the end?\n----------------------------hint---------------------------\n| The '*' means multiply the two numbers (x and y) |");
                // With x 5, y 9 and value 4 the answer is 20; with x 9 and y 5 it is 4, and equal
                // values give 0.
                ans = (x < y) ? String.valueOf(x * value) : String.valueOf(x - y);
                break;
            }
            case 6: {
                int x = random.nextInt(10) + 1;
                int y = random.nextInt(30) + 10;
                while (x > y) {
                    y = random.nextInt(30) + 10;
                }
                int val1 = random.nextInt(5) + 1;
                int val2 = random.nextInt(5) + 1;
                result.append("x = ").append(x).append("\n").append("y = ").append(y).append("\n").append("number = 0\n").append("\nLOOP: WHILE (x < y) {\n    number += ").append(val2).append("\n    x += ").append(val1).append("\n}\n\nWhat is the variable 'number' at the end?\n----------------------------hint---------------------------\n| This *LOOP* means you repeat the process while the condition(x < y) is true/correct |\n| The '+=' means add a number to x |");
                int number = 0;
                // Counts iterations of the shown loop, each adding val2: x 4, y 15 and val1 3 run
                // at 4, 7, 10 and 13, so with val2 2 the answer is 8.
                for (int i = x; i < y; i += val1) {
                    number += val2;
                }
                this.ans = String.valueOf(number);
                break;
            }
            case 7: {
                int x = random.nextInt(40) + 10;
                int y = random.nextInt(40) + 10;
                // Redraws y from 30 to 89 until x is no longer greater, keeping x at most y.
                while (x > y) {
                    y = random.nextInt(60) + 30;
                }
                int val1 = random.nextInt(5) + 1;
                result.append("x = ").append(x).append("\n").append("y = ").append(y).append("\n")
                        .append("\nLOOP: WHILE (x < y) {\n    x += ").append(val1).append("\n}\n\nWhat is the variable 'x' at the end?\n----------------------------hint---------------------------\n| This *LOOP* means you repeat the process while the condition(x < y) is true/correct |\n| The '+=' means add a number to x |");
                int i = x;
                // With x 12, y 20 and val1 5, the steps are 12, 17 and 22, so ans is 22; equal x
                // and y leave x unchanged.
                while (i < y) {
                    i += val1;
                }
                this.ans = String.valueOf(i);
                break;
            }
            case 8: {
                int x = random.nextInt(10) + 1;
                int y = random.nextInt(30) + 10;
                while (x > y) {
                    y = random.nextInt(30) + 10;
                }
                int val1 = random.nextInt(5) + 1;
                int val2 = random.nextInt(5) + 1;
                result.append("x = ").append(x).append("\n").append("y = ").append(y).append("\n").append("number = 0\n").append("\nLOOP: WHILE (x < y) {\n    number += ").append(val2).append("\n    y -= ").append(val1).append("\n}\n\nWhat is the variable 'number' at the end?\n----------------------------hint---------------------------\n| This *LOOP* means you repeat the process while the condition(x < y) is true/correct |\n| The '+=' means add a number to number |\n| The '-=' means subtract a number to y |");
                int number = 0;
                int newy = y;
                // Here y shrinks instead of x growing: x 3, y 14 and val1 4 run at y 14, 10 and 6,
                // so with val2 2 ans is 6.
                for (int i = x; i < newy; newy -= val1) {
                    number += val2;
                }
                this.ans = String.valueOf(number);
                break;
            }
            case 9: {
                int x = random.nextInt(40) + 10;
                int y = random.nextInt(40) + 10;
                // Redraws y from 40 to 99 until it is at least x.
                while (x > y) {
                    y = random.nextInt(60) + 40;
                }
                int val1 = random.nextInt(5) + 1;
                result.append("x = ").append(x).append("\n").append("y = ").append(y).append("\n").append("\nLOOP: WHILE (y > x) {\n    y -= ").append(val1).append("\n}\n\nWhat is the variable 'y' at the end?\n----------------------------hint---------------------------\n| This *LOOP* means you repeat the process while the condition(y > x) is true/correct |\n| The '-=' means subtract a number to y |");
                int newY = y;
                // Stops at the first value not above x: with x 20, y 33 and val1 5 the values are
                // 33, 28, 23 and 18, so ans is 18.
                while (newY > x) {
                    newY -= val1;
                }
                this.ans = String.valueOf(newY);
                break;
            }
        }
        return result.toString();
    }

    /**
     * Compares the raw text ignoring case only; spaces are not trimmed, so 18 followed by a space
     * is rejected.
     */
    private boolean ansCheck() {
        input = tbxInput.getText().toString();
        return input.equalsIgnoreCase(ans);
    }

    /**
     * Draws distinct values below 99; because unfilled slots still hold 0, a drawn 0 is always
     * found and redrawn, so entries range from 1 to 98.
     */
    private int[] fillIntArr(int length) {
        int[] numArr = new int[length];
        for (int i = 0; i < length; ++i) {
            int num = random.nextInt(99);
            while (contains(numArr, num) >= 0) {
                num = random.nextInt(99);
            }
            numArr[i] = num;
        }
        return numArr;
    }

    private int max(int[] arr) {
        int max = 0;
        for (int val : arr) {
            if (val > max) {
                max = val;
            }
        }
        return max;
    }

    private int min(int[] arr) {
        int min = 0;
        for (int val : arr) {
            if (val < min) {
                min = val;
            }
        }
        return min;
    }

    /**
     * Returns the index of the first match or -1; fillIntArr only tests whether the result is at
     * least 0.
     */
    private static int contains(final int[] arr, final int key) {
        int pos = 0;
        for (int k : arr) {
            if (k == key) {
                return pos;
            }
            pos++;
        }
        return -1;
    }

    private boolean isEven(int num) {
        return num % 2 == 0;
    }

    /**
     * Starts a round in a fixed order: animations, reset, first question, then the timer; the
     * extra second lets the first tick show the full limit before counting down.
     */
    @Override
    public void onClosed() {
        animateButtons();
        resetGame();
        initGame();
        countDownTimer = new CountDownTimer((timeLimit + 1) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the value and then decrements it; scoreTime stops at 2, so late answers
                // still earn twice the chapter plus the remaining time.
                txtTime.setText(String.valueOf(finaltime));
                finaltime--;
                if (scoreTime > 2) scoreTime--;
            }

            @Override
            public void onFinish() {
                txtTime.setText("0");
                // The round score is added to the lifetime coder score, written through
                // updateCoder with key 1 on the executor, and also stored as a separate score row.
                totalScore += score;
                myExecutors.executeNew(() -> {
                    dbDao.updateCoder(1L, totalScore);
                });
                dbRepo.insertScore("code", score);
                // A score equal to the high score does not count as a new high score.
                if (score > highscore) {
                    playMedia(sound_win);
                    lblNewhighscore.setText("NEW HIGHSCORE:");
                    highscore = score;
                    txtNewhighscore.setText(String.valueOf(highscore));
                    Toast.makeText(activity, "NEW HIGHSCORE", Toast.LENGTH_SHORT).show();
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
     * Captures the result panel to a PNG in the app cache and offers it through the system share
     * chooser.
     */
    private void share(View v) {
        if (!clicked) {
            clicked = true;
            // Shows the logo and hides the buttons so the captured image contains only the result
            // panel and the logo.
            logo.setVisibility(View.VISIBLE);
            btnShare.setVisibility(View.GONE);
            btnAgain.setVisibility(View.GONE);
            btnBack.setVisibility(View.GONE);

            v.setDrawingCacheEnabled(true);
            // Copies the view's drawing cache into a new bitmap before the buttons are shown
            // again.
            bitmap = Bitmap.createBitmap(v.getDrawingCache());

            File imagePath = new File(getCacheDir(), "images");
            imagePath.mkdirs();
            File newFile = new File(imagePath, "share.png");

            try {
                FileOutputStream fos = new FileOutputStream(newFile);
                // PNG is lossless, so the quality value 85 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The authority must match a FileProvider declared in the manifest whose paths include
            // this cache directory, otherwise getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(activity, "com.prinolin.parallelcoder.ProfileDialog", newFile);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Grants the chosen app temporary read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            intent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Coding Game");
            intent.putExtra(Intent.EXTRA_TEXT, "Parallel Coder is brought to you by Examplesoft http://www.examplesoft.example");
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);

            try {
                startActivity(Intent.createChooser(intent, "Share Image"));

            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(activity, "No App Available", Toast.LENGTH_SHORT).show();
            }


            // The buttons come back right after the chooser is launched, since the bitmap was
            // already captured.
            btnShare.setVisibility(View.VISIBLE);
            btnAgain.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
            logo.setVisibility(View.INVISIBLE);

            // Sharing stays locked for two seconds to absorb repeated taps.
            mHideHandler.postDelayed(() -> {
                clicked = false;
            }, 2000);

        }
    }

    // Checks whether the request comes from the EEA so that non-personalized ads are requested
    private class Adconnect extends AsyncTask<Void, Void, Void> {

        /**
         * Written on the background thread and read in onPostExecute on the UI thread; it stays
         * false if the request fails.
         */
        boolean inEEA;

        @Override
        protected Void doInBackground(Void... params) {
            URL url = null;
            inEEA = false;
            try {
                url = new URL("https://adservice.google.com/getconfig/pubvendors");
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();

                BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    // Only an exact match of this line marks the request as EEA or unknown; any
                    // other response leaves the flag false.
                    if (inputLine.equals("{\"is_request_in_eea_or_unknown\":true}")) {
                        inEEA = true;
                    }
                }

                in.close();
            } catch (IOException e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread, where the AdView may be used, after the background check has
            // set inEEA.
            AdRequest request = getRequestAdMob(inEEA);
            adView.loadAd(request);
        }

    }

}
