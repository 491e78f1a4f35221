/*
 * Runs a timed round of a four-digit code-breaking game. onCreate reads the player's name and rank
 * from shared preferences, loads the save row and logic high score on a background executor, picks
 * a time limit and shows a GameDialog. onPostCreate picks the secret digits, and closing the
 * dialog calls onClosed, which animates the inputs in and starts the countdown. Each check reports
 * how many digits the guess shares with the code and how many sit in the right place. An exact
 * match, or the timer running out, reaches onFinish, which stores the score and opens the result
 * panel. Music and sound players are created on resume and released on pause, stop and destroy.
 */
package com.prinolin.parallelcoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Implements GameDialog.OpenListener so the dialog shown in onCreate can call onClosed, which is
 * what starts each round.
 */
public class Mastermind extends AppCompatActivity implements GameDialog.OpenListener {
    /**
     * Created on the UI thread and used to stagger animations and text swaps; animateButtons,
     * expand and collapse clear every pending callback on it, which also drops any delayed steps
     * still queued from an earlier guess.
     */
    private final Handler mHideHandler = new Handler();
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_rank)
    TextView txtRank;
    @BindView(R.id.bg)
    RelativeLayout bg;
    @BindView(R.id.txt_tries)
    TextView txtTries;
    @BindView(R.id.lbl_tries)
    TextView lblTries;
    @BindView(R.id.txt_previousnum2)
    TextView txtPreviousnum2;
    @BindView(R.id.txt_previousnum)
    TextView txtPreviousnum;
    @BindView(R.id.tbx_input)
    EditText tbxInput;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.txt_corrects)
    TextView txtCorrects;
    @BindView(R.id.lbl_corrects)
    TextView lblCorrects;
    @BindView(R.id.txt_correctplaces)
    TextView txtCorrectplaces;
    @BindView(R.id.lbl_correctplaces)
    TextView lblCorrectplaces;
    @BindView(R.id.lbl_time)
    TextView lblTime;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.lbl_newhighscore)
    TextView lblNewhighscore;
    @BindView(R.id.txt_newhighscore)
    TextView txtNewhighscore;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.txt_record)
    TextView txtRecord;
    @BindView(R.id.btn_again)
    Button btnAgain;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.con_highscore)
    RelativeLayout conHighscore;
    @BindView(R.id.overlay)
    FrameLayout overlay;
    @BindView(R.id.con_input)
    FrameLayout conInput;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.logo)
    ImageView logo;
    GradientDrawable drawable;
    Intent intent;
    Bitmap bitmap;
    private Activity activity;
    private DBDao dbDao;
    private SaveGame saveGame;
    private DBRepo dbRepo;
    private MyExecutors myExecutors;
    /**
     * code1 to code4 hold the secret digits, timeLimit is the round length in seconds and
     * finaltime the seconds left. finaltime above zero also marks a running round. chap is the
     * saved chapter, used to scale the score, and position is the music playback offset.
     */
    private int tries, score, highscore, totalScore, timeLimit, finaltime, code1, code2, code3, code4, position, chap;
    private CountDownTimer countDownTimer;
    private String name, rank;
    private Animation animation;
    /**
     * True while the result panel is expanded; lets the check button toggle the panel once the
     * round is over.
     */
    private boolean isWindowFitToScreen;
    private static MyDatabase myDatabase;
    /**
     * Blocks repeated share taps while a capture is in progress.
     */
    private Boolean clicked;
    private MusicManager mServ;
    private boolean mIsBound = false;
    /**
     * Created in doBindService and released in doUnbindService, so they exist only between resume
     * and pause.
     */
    private MediaPlayer sound_button, sound_done, sound_win, sound_negative, sound_possitive;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = Mastermind.this;
        clicked = false;
        position = 0;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Missing preference keys fall back to the literal defaults, so the name shows as "First
        // Last" when nothing is saved.
        name = prefs.getString("firstname","First") + " " + prefs.getString("lastname","Last");
        rank = "Rank: " + prefs.getString("rank","rank");
        setContentView(R.layout.activity_mastermind);
        ButterKnife.bind(this);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("ADS", "Failed to load");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("ADS", "Loaded");
            }
        });
        // Runs the region lookup off the UI thread; the banner request is only built once it
        // finishes.
        new Adconnect().execute();
        txtName.setText(name);
        txtRank.setText(rank);
        // The background must be an AnimationDrawable for this cast; the fade durations smooth the
        // frame changes.
        AnimationDrawable animationDrawable = (AnimationDrawable) bg.getBackground();
        animationDrawable.setEnterFadeDuration(1000);
        animationDrawable.setExitFadeDuration(2000);
        animationDrawable.start();
        // The input views start fully transparent; setAnimation sets each one's alpha back to 1
        // when animateButtons slides it in. The "####" placeholder is also the text the first
        // guess is compared against.
        lblTries.setAlpha(0);txtTries.setAlpha(0);txtPreviousnum.setText("####");txtPreviousnum2.setAlpha(0);conInput.setAlpha(0);txtCorrects.setAlpha(0);txtCorrectplaces.setAlpha(0);lblCorrects.setAlpha(0);lblCorrectplaces.setAlpha(0);btnCheck.setAlpha(0);
        isWindowFitToScreen = false;
        myDatabase = MyDatabase.getInstance(activity);
        dbDao = myDatabase.dbDao();
        dbRepo = new DBRepo(activity);
        myExecutors = new MyExecutors();
        // Database reads run on the executor, and view updates are posted back with runOnUiThread
        // because views may only be touched on the UI thread.
        myExecutors.executeNew(() -> {
            saveGame = dbDao.getsave()[0];
            totalScore = saveGame.getLogic_score();
            highscore = dbDao.getHighScore("logic");
            runOnUiThread(() -> {
                txtRecord.setText(String.valueOf(highscore));
                txtNewhighscore.setText(String.valueOf(highscore));
            });
            // The chapter is stored as text and parsed here; it feeds the score multiplier on a
            // solve.
            chap = Integer.parseInt(saveGame.getCurrent_chapter());
            String pic = saveGame.getPic();
            // A stored value of "defimage" or an empty path uses the bundled drawable; anything
            // else is decoded as a file path.
            if(pic.equals("defimage") || pic.equals("")){
                runOnUiThread(() -> imgPic.setImageResource(R.drawable.defimage));
            }
            else{
                runOnUiThread(() -> imgPic.setImageBitmap(BitmapFactory.decodeFile(pic)));
            }

        });
        // nextInt(60) returns 0 to 59, so the limit falls between 120 and 179 seconds.
        timeLimit = new Random().nextInt(60) + 120;
        finaltime = timeLimit;
        txtTime.setText(String.valueOf(timeLimit));
        // The game name tells the dialog which game it introduces; its close callback is onClosed.
        GameDialog gameDialog = new GameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("game_name","logic");
        gameDialog.setArguments(bundle);
        gameDialog.show(getSupportFragmentManager(), "GameDialog");
    }

    /**
     * Builds the banner request: when isLocationInEea is true the "npa" extra is set to "1" to ask
     * for non-personalized ads, and every request caps content at the PG rating and adds the
     * "game" keyword.
     */
    private AdRequest getRequestAdMob(boolean isLocationInEea) {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        Bundle extras = new Bundle();
        if (isLocationInEea) {
            extras.putString("npa", "1");
        }
        extras.putString("max_ad_content_rating", "PG");
        requestBuilder.addKeyword("game");
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return requestBuilder.build();
    }


    /**
     * Runs after onCreate, so the secret code exists before the dialog can be closed and the round
     * started.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initNum();
    }

    // Picks four distinct digits for the secret code
    private void initNum() {
        // Score and tries reset here, so both a fresh start and again() begin counting from zero.
        score = 0;
        tries = 0;
        Random ran = new Random();
        int num = ran.nextInt(10);
        int[] randnum = new int[4];
        // i only advances when the drawn digit is absent from the first i entries. For example,
        // draws 3, 3, 7, 1, 9 give 3, 7, 1, 9, because the second 3 is rejected and redrawn.
        for (int i = 0; i < randnum.length; ) {
            boolean same = false;
            for (int k = 0; k < i; k++) {
                if (randnum[k] == num) {
                    same = true;
                    break;
                }
            }
            if (!same) {
                randnum[i] = num;
                i++;
            }

            num = ran.nextInt(10);
        }
        code1 = randnum[0];
        code2 = randnum[1];
        code3 = randnum[2];
        code4 = randnum[3];
    }

    /**
     * Counts distinct digits the guess and code share by intersecting two sets. For example, code
     * 3719 and guess 1234 leave {1, 3}, giving 2; guess 1134 also gives 2, since a repeated digit
     * counts once.
     */
    private int checkNum(String a, String b, String c, String d) {
        String[] arrnum = {a, b, c, d};
        String[] answer = {code1 + "", code2 + "", code3 + "", code4 + ""};
        Set<String> setA = new HashSet<>(Arrays.asList(arrnum));
        Set<String> setB = new HashSet<>(Arrays.asList(answer));
        setA.retainAll(setB);
        return setA.size();
    }

    /**
     * Compares slot by slot as strings. For example, code 3719 and guess 3791 match in the first
     * two slots, giving 2.
     */
    private int checkPosition(String a, String b, String c, String d) {
        int correct = 0;
        if (a.equals(code1 + "")) {
            correct++;
        }
        if (b.equals(code2 + "")) {
            correct++;
        }
        if (c.equals(code3 + "")) {
            correct++;
        }
        if (d.equals(code4 + "")) {
            correct++;
        }
        return correct;
    }

    @SuppressLint("SetTextI18n")
    private void again() {
        timeLimit = new Random().nextInt(60) + 120;
        finaltime = timeLimit;
        score = 0;
        txtScore.setText(String.valueOf(score));
        txtRecord.setText(String.valueOf(highscore));
        txtNewhighscore.setText(String.valueOf(highscore));
        // Unlike the first round, the previous line is emptied rather than set to "####", so the
        // first new guess is compared against empty text.
        txtPreviousnum.setText("");txtPreviousnum.setAlpha(0);
        txtPreviousnum2.setText("");txtPreviousnum2.setAlpha(0);
        tbxInput.setText("");
        conInput.setBackgroundResource(R.drawable.mastermindinput);
        // score is zero at this point, so both counters simply display 0.
        txtCorrects.setText("" + score);
        txtCorrectplaces.setText("" + score);
        txtTries.setText("0");
        initNum();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mServ != null) {
            // Saves the music offset before the players are released, so onResume can restart the
            // track at the same point.
            position = mServ.getMusicPosition();
        }
        pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume creates fresh sound players and a new MusicManager at the saved position.
        doBindService(position);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After onPause has already unbound, mIsBound is false, so this call and the one in
        // onDestroy do nothing.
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
     * Creates the five one-shot sound players and a MusicManager for the "puzzle_bgm" track
     * starting at pos, then sets mIsBound so doUnbindService knows there is something to release.
     */
    private void doBindService(int pos) {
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
        mServ = new MusicManager(activity, "puzzle_bgm", pos);
        mIsBound = true;
    }

    private void doUnbindService() {
        // Releases only when bound and the music manager exists, then clears the flag so later
        // lifecycle calls are no-ops.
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
                Log.v("Mastermind", "UNBOUND");
            } else {
                Log.v("Mastermind", "DoUnbindservice on Mainactivity failed. mServ does NOT EXIST");
            }
        }
    }

    private void stopMedia(MediaPlayer mPlayer) {
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    /**
     * Rewinds to the start so a repeated tap replays the whole clip; an IllegalStateException,
     * which MediaPlayer throws when used after release, is logged instead of thrown.
     */
    private void playMedia(MediaPlayer MPlayer) {
        try {
            if (MPlayer != null) {
                MPlayer.seekTo(0);
                MPlayer.setLooping(false);
                MPlayer.start();
            }
        } catch (IllegalStateException error) {
            Log.e("ERROR MP",String.valueOf(error));
        }
    }

    private void pause() {
       doUnbindService();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_check, R.id.btn_share, R.id.btn_again, R.id.overlay, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_check:
                // finaltime above zero means the round is still running. Once it reaches zero,
                // whether by time-out or a solve, the check button only toggles the result panel.
                if (finaltime > 0) {
                    String str = tbxInput.getText().toString();
                    char[] num = str.toCharArray();
                    // Four or more characters are required; only the first four are scored.
                    if (!str.equals("") && num.length >= 4) {
                        // A guess identical to the one shown last is refused without counting a
                        // try.
                        if (!str.contentEquals(txtPreviousnum.getText())) {
                            int correctnum = checkNum(num[0] + "", num[1] + "", num[2] + "", num[3] + "");
                            int correctplace = checkPosition(num[0] + "", num[1] + "", num[2] + "", num[3] + "");
                            if (correctplace == 4) {
                                // Math.round(chap / 2f) gives 1 for chapter 1 or 2, 2 for chapter
                                // 3 or 4, and 0 for chapter 0. For example, a 150-second limit
                                // with 100 seconds left, 5 tries and chapter 3 gives (180 - 50 -
                                // 5) * 2 = 250. Negative results are clamped to 0.
                                int multiplier = java.lang.Math.round((chap / 2f));
                                score = (((180 - (timeLimit - finaltime)) - tries) * multiplier);
                                if(score < 0){
                                    score = 0;
                                }
                                // finaltime is zeroed first so later check taps toggle the panel.
                                // The timer is cancelled and onFinish is called directly, so
                                // saving and the result panel run once, right now.
                                finaltime = 0;
                                txtTime.setText("0");
                                countDownTimer.cancel();
                                countDownTimer.onFinish();
                                txtScore.setText(String.valueOf(score));
                                conInput.setBackgroundResource(R.drawable.mastermindinput3);
                                Toast.makeText(activity, "You got the right number!", Toast.LENGTH_SHORT).show();
                            } else {
                                playMedia(sound_negative);
                                // Alpha 1 means an earlier guess is on screen. It animates out and
                                // the older line fades; at 400 ms the earlier text moves to the
                                // second line and the new guess replaces it; at 500 ms the new
                                // guess slides in.
                                if (txtPreviousnum.getAlpha() == 1) {
                                    mHideHandler.post(() -> setAnimation(txtPreviousnum, R.anim.mastermindprev));
                                    mHideHandler.postDelayed(() -> setAnimation(txtPreviousnum2, R.anim.fadeoutsimple), 100);
                                    txtPreviousnum.getText();
                                    mHideHandler.postDelayed(() -> txtPreviousnum2.setText(txtPreviousnum.getText()), 400);
                                    mHideHandler.postDelayed(() -> txtPreviousnum.setAlpha(0), 400);
                                    mHideHandler.postDelayed(() -> txtPreviousnum.setText(str), 400);
                                    mHideHandler.postDelayed(() -> setAnimation(txtPreviousnum, R.anim.frombottomfast), 500);
                                } else {
                                    // On the first wrong guess there is nothing to shift, so the
                                    // guess is just shown and slid in.
                                    mHideHandler.post(() -> txtPreviousnum.setText(str));
                                    mHideHandler.post(() -> setAnimation(txtPreviousnum, R.anim.frombottomfast));
                                }
                                conInput.setBackgroundResource(R.drawable.mastermindinput2);
                                // Only wrong, valid guesses add a try; the solving guess and
                                // rejected inputs do not.
                                tries += 1;
                                txtCorrects.setText(String.valueOf(correctnum));
                                txtCorrectplaces.setText(String.valueOf(correctplace));
                                txtTries.setText(String.valueOf(tries));
                            }
                        } else {
                            playMedia(sound_negative);
                            conInput.setBackgroundResource(R.drawable.mastermindinput2);
                            Toast.makeText(this, "Same Number", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        playMedia(sound_negative);
                        conInput.setBackgroundResource(R.drawable.mastermindinput2);
                        Toast.makeText(this, "Please input 4 numbers", Toast.LENGTH_SHORT).show();
                    }
                } else if (isWindowFitToScreen) {
                    collapse();
                } else {
                    expand();
                }
                break;
            case R.id.btn_back:
            // The back button and the overlay both leave through onBackPressed, which cancels the
            // timer first.
            case R.id.overlay:
                playMedia(sound_button);
                onBackPressed();
                break;
            case R.id.btn_again:
                playMedia(sound_button);
                // Resets state, restarts the input animation and timer through onClosed, then
                // hides the result panel.
                again();
                onClosed();
                collapse();
                break;
            case R.id.btn_share:
                playMedia(sound_button);
                share(conHighscore);
                break;
        }
    }

    @Override
    public void onClosed() {
        animateButtons();
        // Ticks every second for timeLimit + 1 seconds. Each tick shows finaltime and then
        // decrements it, so the first tick shows the full limit.
        countDownTimer = new CountDownTimer((timeLimit + 1) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txtTime.setText(String.valueOf(finaltime));
                finaltime -= 1;
            }

            @Override
            public void onFinish() {
                txtTime.setText("0");
                // On a time-out score is still 0 from initNum or again, so the running total is
                // unchanged and a 0 is recorded. The total is written for row 1 on the executor,
                // while the single round score goes through dbRepo.
                totalScore += score;
                myExecutors.executeNew(() -> dbDao.updateLogic(1,totalScore));
                dbRepo.insertScore("logic",score);
                // Only a strictly higher score counts as a new record; a tie shows the plain
                // "SCORE" label.
                if(score > highscore){
                    playMedia(sound_win);
                    lblNewhighscore.setText("NEW HIGHSCORE:");
                    highscore = score;
                    txtNewhighscore.setText(String.valueOf(highscore));
                }
                else{
                    playMedia(sound_done);
                    lblNewhighscore.setText("SCORE");
                    txtNewhighscore.setText(String.valueOf(score));
                }
                expand();
            }
        };
        countDownTimer.start();
    }

    /**
     * Hides the three buttons and shows the logo before reading the drawing cache, so the captured
     * panel image contains the score and logo only. It is written to images/share.png in the cache
     * directory, replacing any earlier capture, and shared through FileProvider.
     */
    private void share (View view){
        if(!clicked) {
            clicked = true;
            logo.setVisibility(View.VISIBLE);
            btnShare.setVisibility(View.GONE);
            btnAgain.setVisibility(View.GONE);
            btnBack.setVisibility(View.GONE);
            view.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
            File cachePath = new File(getCacheDir(), "images");
            cachePath.mkdirs();
            File newFile = new File(cachePath, "share.png");
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(newFile);
                // PNG is lossless, so Bitmap.compress ignores the quality value for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                fOut.flush();
                fOut.close();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // The authority string must match a FileProvider declared for the app, otherwise
            // getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(activity, "com.prinolin.parallelcoder.ProfileDialog", newFile);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without holding storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Logic Game");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Parallel Coder is brought to you by Examplesoft http://www.examplesoft.example");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            try {
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
            catch (ActivityNotFoundException ignored){
                Toast.makeText(activity, "No App Available",Toast.LENGTH_SHORT).show();
            }
            // The views are restored right after the chooser opens; the guard lifts two seconds
            // later, or sooner through onPostResume.
            btnShare.setVisibility(View.VISIBLE);
            btnAgain.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
            logo.setVisibility(View.INVISIBLE);
            mHideHandler.postDelayed(() -> clicked = false,2000);
        }
    }

    private void animateButtons() {
        // Clears pending posts first so a replay does not run stale animations, then brings in the
        // input and each label and value pair in 150 ms steps.
        mHideHandler.removeCallbacksAndMessages(null);
        mHideHandler.post(() -> setAnimation(conInput, R.anim.frombottom));
        mHideHandler.postDelayed(() -> setAnimation(txtCorrects, R.anim.frombottom), 150);
        mHideHandler.postDelayed(() -> setAnimation(lblCorrects, R.anim.frombottom), 150);
        mHideHandler.postDelayed(() -> setAnimation(txtCorrectplaces, R.anim.frombottom), 300);
        mHideHandler.postDelayed(() -> setAnimation(lblCorrectplaces, R.anim.frombottom), 300);
        mHideHandler.postDelayed(() -> setAnimation(lblTries, R.anim.frombottom), 450);
        mHideHandler.postDelayed(() -> setAnimation(txtTries, R.anim.frombottom), 450);
        mHideHandler.postDelayed(() -> setAnimation(btnCheck, R.anim.frombottom), 600);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Re-enables sharing when the screen returns, for example from the share chooser.
        clicked = false;
    }

    private void setAnimation(View btn, int anim) {
        // The field keeps only the most recent animation, which is the one expand and collapse
        // cancel.
        animation = AnimationUtils.loadAnimation(activity, anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Views start transparent, so making them opaque as the animation begins avoids a
                // flash before it.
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

    private void expand() {
        // Marks the panel open so the next check tap collapses it; pending posts and the current
        // animation are dropped so the zoom is not disturbed.
        isWindowFitToScreen = true;
        mHideHandler.removeCallbacksAndMessages(null);
        animation.cancel();
        mHideHandler.post(() -> setAnimationFull(conHighscore, overlay, R.anim.zoomfull, View.VISIBLE,true));
    }

    private void collapse() {
        mHideHandler.removeCallbacksAndMessages(null);
        animation.cancel();
        // GONE is applied in onAnimationEnd, after the zoom-out has played on the still-visible
        // panel.
        mHideHandler.post(() -> setAnimationFull(conHighscore, overlay, R.anim.zoomout, View.GONE,false));
        isWindowFitToScreen = false;
    }

    // Shows the views when the animation starts, hides them when it ends
    private void setAnimationFull(View v, View overlay, int anim, int visibility, boolean begin) {
        animation = AnimationUtils.loadAnimation(activity, anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (begin) {
                    v.setVisibility(visibility);
                    overlay.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!begin) {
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
        // Stops the countdown so onFinish cannot save a score or open the panel after the screen
        // is left.
        countDownTimer.cancel();
        super.onBackPressed();
    }

    // Asks the ad service whether the request comes from the EEA, then loads the ad
    private class Adconnect extends AsyncTask<Void, Void, Void> {
        /**
         * Stays false when the request fails, since the IOException is swallowed.
         */
        boolean isInEEA;

        protected Void doInBackground(Void... voids) {
            isInEEA = false;
            try {
                URL url = new URL("https://adservice.google.com/getconfig/pubvendors");
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(urlConnection.getInputStream())
                );
                String line = br.readLine();
                // Reads every line and sets the flag if any line equals the expected JSON text
                // exactly; a differently formatted reply leaves it false.
                while (line != null) {
                    if (line.equals("{\"is_request_in_eea_or_unknown\":true}")) {
                        isInEEA = true;
                    }
                    line = br.readLine();
                }
                br.close();
            } catch (IOException ignored) {
            }
            return null;
        }

        /**
         * Runs on the UI thread after the lookup, so the ad view can be used directly here.
         */
        protected void onPostExecute(Void voids) {
            AdRequest adRequest = getRequestAdMob(isInEEA);
            adView.loadAd(adRequest);
        }
    }
}
