/*
 * Runs a timed code-reading challenge: the player reads a short generated pseudo-code snippet and
 * types the final value of one variable. The flow starts when the GameDialog shown in onCreate
 * calls back onClosed, which resets the round, builds a question and starts a one-second
 * CountDownTimer. A correct answer forces the timer to finish early with score 1. onFinish stores
 * the outcome under the "ready" preference and zooms in a result panel that offers continuing to
 * StoryMode or retrying. Lifecycle callbacks create and release background music and sound
 * effects, and a background task picks ad settings before loading the banner.
 */
package com.prinolin.parallelcoder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

/**
 * Implements GameDialog.OpenListener so the intro dialog can start the first round through
 * onClosed.
 */
public class CodingChallenge extends AppCompatActivity implements GameDialog.OpenListener{

    @BindView(R.id.bg)
    ConstraintLayout bg;

    @BindView(R.id.txt_time)
    TextView txtTime;

    @BindView(R.id.txt_status)
    TextView txtStatus;

    @BindView(R.id.txt_question)
    TextView txtQuestion;

    @BindView(R.id.tbx_input)
    EditText tbxInput;

    @BindView(R.id.btn_again)
    Button btnAgain;

    @BindView(R.id.btn_continue)
    Button btnContinue;

    @BindView(R.id.btn_check)
    Button btnCheck;

    @BindView(R.id.con_highscore)
    RelativeLayout conHighscore;

    @BindView(R.id.overlay)
    FrameLayout overlay;

    @BindView(R.id.con_button)
    LinearLayout conButton;

    @BindView(R.id.btn_back)
    Button btnBack;

    @BindView(R.id.txt_rank)
    TextView txtRank;

    @BindView(R.id.con_continue)
    LinearLayout conContinue;

    @BindView(R.id.lbl_newhighscore)
    TextView lblNewhighscore;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.con_question)
    ScrollView conQuestion;

    @BindView(R.id.con_input)
    FrameLayout conInput;

    /**
     * Created anew in onClosed for every round and stays null until the dialog first closes.
     */
    private CountDownTimer countDownTimer;

    private MusicManager mServ;
    private boolean mIsBound = false;

    private Activity activity;
    private Boolean clicked;

    /**
     * Either 0 (set in resetGame) or 1 (set on a correct answer). onFinish and the continue button
     * both test score > 0.
     */
    private int score;
    Intent intent;

    /**
     * Main-thread handler that staggers the entry animations and posts the result-panel zoom. Each
     * user clears its queue first, so callbacks from an earlier sequence never run late.
     */
    private final Handler mHideHandler = new Handler();

    private int scoreTime;

    String name;
    int highscore;
    int totalScore;

    private String rank;

    /**
     * Music playback offset saved in onPause and passed to a new MusicManager in onResume, so the
     * track resumes where it stopped.
     */
    private int position;

    private Random random;

    /**
     * Expected answer text, always produced with String.valueOf or a color name so it can be
     * compared as a string with the player's input.
     */
    private String ans;
    /**
     * Round length in seconds, drawn in resetGame from 120 to 179 inclusive.
     */
    private int timeLimit;
    /**
     * Seconds left, counted down in onTick. Values at or below 0 make the check button toggle the
     * result panel instead of grading.
     */
    private int finaltime;
    private String input;

    private static MyDatabase myDatabase;

    MyExecutors myExecutors ;
    private SharedPreferences sharedPreferences;

    private Animation animation;

    /**
     * Color names for the even/odd question. Two distinct names are drawn so the two branches give
     * different answers.
     */
    private final String[] colorStringArr = {"blue", "green", "red", "gray", "yellow", "orange", "yellow green", "purple", "pink", "brown", "white", "black"};
    private DBDao dbDao;
    private DBRepo dbRepo;
    private SaveGame saveGame;

    /**
     * Tracks whether the result panel is zoomed in, so the check button can switch between expand
     * and collapse.
     */
    private boolean isWindowFitToScreen;

    private MediaPlayer sound_button;
    private MediaPlayer sound_done;
    private MediaPlayer sound_win;
    private MediaPlayer sound_negative;
    private MediaPlayer sound_possitive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activity = this;
        clicked = false;
        position = 0;
        setContentView(R.layout.activity_coding_challenge);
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

        // The ad request is built only after this task decides whether to ask for non-personalized
        // ads.
        new Adconnect().execute();

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);

        // Rank label shown on success, formed from the "next_rank" intent extra followed by "
        // CODER".
        rank = getIntent().getStringExtra("next_rank")+" CODER";

        // The layout background is an AnimationDrawable. The fade durations make its frames
        // cross-fade instead of switching abruptly.
        AnimationDrawable backgrounds = (AnimationDrawable) bg.getBackground();

        backgrounds.setEnterFadeDuration(1000);
        backgrounds.setExitFadeDuration(2000);
        backgrounds.start();

        myDatabase = MyDatabase.getInstance(activity);
        dbDao = myDatabase.dbDao();
        dbRepo = new DBRepo(activity);



        // These three views start fully transparent. setAnimation sets their alpha back to 1 only
        // when each view's slide-in begins, so they appear one after another.
        conQuestion.setAlpha(0f);
        conInput.setAlpha(0f);
        btnCheck.setAlpha(0f);

        conButton.setVisibility(View.GONE);
        conContinue.setVisibility(View.GONE);

        // The round does not start here. It starts when this dialog calls onClosed. The
        // "game_name" argument value "code" is passed to the dialog.
        GameDialog fragment = new GameDialog();

        Bundle bundle = new Bundle();

        bundle.putString("game_name", "code");

        fragment.setArguments(bundle);

        fragment.show(getSupportFragmentManager(), "GameDialog");

    }
    /**
     * Builds the banner request. When isEEA is true, the AdMob "npa" extra asks for
     * non-personalized ads. A PG content-rating cap and a "game" keyword are added in every case.
     */
    private AdRequest getRequestAdMob(boolean isEEA){
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle bundle = new Bundle();
        if(isEEA){
            bundle.putString("npa", "1");
        }
        bundle.putString("max_ad_content_rating", "PG");
        builder.addKeyword("game");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);

        return builder.build();
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        clicked = false;
    }

    /**
     * Plays the entry animation on the question, the input and the check button at 0, 150 and 300
     * ms.
     */
    private void animateButtons(){
        // Removes callbacks that are still pending, so pressing retry quickly does not stack two
        // sequences.
        mHideHandler.removeCallbacksAndMessages(null);

        mHideHandler.post(() ->{
            setAnimation(conQuestion);
        });
        mHideHandler.postDelayed(() -> {
            setAnimation(conInput);

        }, 150);
        mHideHandler.postDelayed(() -> {
            setAnimation(btnCheck);
        }, 300);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The playback position must be read before pause() destroys the MusicManager.
        if(mServ !=null)
            position = mServ.getMusicPosition();
        pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sound players and music are recreated on every resume because onPause and onStop release
        // them.
        doBindService(position);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Usually a no-op after onPause, because mIsBound is already false.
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
     * Creates the five one-shot effect players and a new MusicManager for the "puzzle_bgm" track,
     * starting at pos. mIsBound marks that doUnbindService has resources to release.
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

    /**
     * Stops and destroys the music and releases each effect player. Clearing mIsBound makes a
     * second call from onStop or onDestroy do nothing, so players are not released twice.
     */
    private void doUnbindService() {
        if(mIsBound) {
            if (mServ != null) {

                mServ.stopMusic();
                mServ.destroy();
                stopMedia(sound_button);
                stopMedia(sound_done);
                stopMedia(sound_win);
                stopMedia(sound_negative);
                stopMedia(sound_possitive);
                mIsBound = false;
                Log.v("CodingChallenge", "UNBOUND");
            }else{

                Log.v("CodingChallenge", "DoUnbindservice on Mainactivity failed. mServ does NOT EXIST");
            }
        }
    }

    // Method used to stop current MediaPlayers
    private void stopMedia(MediaPlayer mPlayer){
        // stop, reset and release run in that order. After release the player must not be used
        // again until doBindService makes new ones.
        if (mPlayer != null) {
            try {
                mPlayer.stop();
                mPlayer.reset();
                mPlayer.release();
            }catch (Throwable e)
            {
                throw e;
            }
        }


    }

    // Method used to play selected MediaPlayer
    private void playMedia(MediaPlayer mPlayer){
        try {
            if(mPlayer != null) {
                // Rewinding to 0 lets the same effect replay from the start on every click.
                mPlayer.seekTo(0); mPlayer.setLooping(false);
                mPlayer.start();
            }
        }catch(IllegalStateException e)
        {
            Log.e("ERROR MP",e.toString());
        }
    }

    /**
     * Leaving the screen releases all audio, using the same path as onStop.
     */
    private void pause()
    {
        doUnbindService();
    }

    private void setAnimation(View btn){

        // The loaded animation is also kept in the field so expand and collapse can cancel an
        // entry animation that is still running.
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
     * Shows the result panel. With begin true, the panel and overlay become visible as the zoom-in
     * starts, so the zoom is seen.
     */
    private void expand(){
        isWindowFitToScreen = true;
        mHideHandler.removeCallbacksAndMessages(null);
        animation.cancel();
        mHideHandler.post(() -> {
            setAnimationFull(conHighscore, overlay, R.anim.zoomfull, View.VISIBLE, true);
        });
    }

    /**
     * Hides the result panel. With begin false, the views become GONE only when the zoom-out ends,
     * so it plays out before they vanish.
     */
    private void collapse(){
        mHideHandler.removeCallbacksAndMessages(null);
        animation.cancel();
        mHideHandler.post(() -> {
            setAnimationFull(conHighscore, overlay, R.anim.zoomout, View.GONE, false);
        });
        isWindowFitToScreen = false;
    }

    /**
     * Shared zoom helper. begin decides whether visibility is applied at the start of the
     * animation (showing) or at its end (hiding).
     */
    private void setAnimationFull(View v, View overlay, int anim, int visibility, boolean begin){
        animation = AnimationUtils.loadAnimation(activity, anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                if(begin){
                    v.setVisibility(visibility);
                    overlay.setVisibility(visibility);
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(!begin){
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
        // Stops the round timer so onFinish cannot run and save a result after the screen is left.
        countDownTimer.cancel();
        super.onBackPressed();
    }

    @OnClick({R.id.overlay, R.id.btn_continue, R.id.btn_back, R.id.btn_check, R.id.btn_again})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Tapping the dim overlay behind the result panel leaves the screen like the back
            // button.
            case R.id.overlay:
                playMedia(sound_button);
                onBackPressed();
                break;
            case R.id.btn_continue:
                playMedia(sound_button);
                // StoryMode opens only after a correct answer. On failure the button does nothing.
                if(score>0){
                    Intent intent = new Intent(activity, StoryMode.class);
                    // StoryMode is not kept in the history stack
                    intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);

                }
                break;
            case R.id.btn_back:
                playMedia(sound_button);
                onBackPressed();
                break;

            case R.id.btn_check:

                // After the round has ended, the check button only toggles the result panel in or
                // out.
                if(finaltime<=0){
                    if(!isWindowFitToScreen)
                        expand();
                    else
                        collapse();
                }else{
                    txtStatus.setText("");
                    // Empty input is ignored and gives no wrong-answer sound.
                    if(!tbxInput.getText().toString().isEmpty())
                    {
                        if(ansCheck()){
                            // A correct answer ends the round at once. The timer is cancelled and
                            // onFinish is called directly, so the success branch runs without
                            // waiting for the countdown.
                            score = 1;
                            finaltime = 0;
                            txtTime.setText("0");
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                        }else{
                            playMedia(sound_negative);
                            txtStatus.setText(input+ " is WRONG, Please try again");
                        }

                    }

                }
                break;
            // Retry: onClosed starts a fresh round with a new question and timer, and collapse
            // hides the result panel.
            case R.id.btn_again:
                playMedia(sound_button);
                onClosed();
                collapse();
                break;
        }
    }

    private void resetGame(){
        score = 0;
        // nextInt(60) gives 0..59, so each round lasts 120 to 179 seconds.
        timeLimit = new Random().nextInt(60) + 120;
        finaltime = timeLimit;
        txtTime.setText(String.valueOf(timeLimit));
        random = null;

    }


    private void initGame(){
        // Sets up a round. It needs the Random created here before selectQuestion runs.
        scoreTime = 10;
        random = new Random();
        txtQuestion.setText("");
        tbxInput.setText("");
        txtQuestion.setText(selectQuestion());

    }
    /**
     * Picks a question type, writes its pseudo-code into the returned text, and stores the
     * matching answer in ans. selected is drawn from 1 to 9.
     */
    private String selectQuestion(){
        StringBuilder sb = new StringBuilder();
        int selected = random.nextInt(9) + 1;

        ans = "";
        Log.d("GAME QUESTION:", String.valueOf(selected));
        switch(selected){
            case 1:
                // num is 3..42. isPrime returns "true" or "false", matching the 'ans' variable in
                // the shown loop.
                int num = random.nextInt(40) + 3;
                sb = new StringBuilder();
                sb.append("num = ").append(num).append("\n");
                sb.append("ans = true\n\nLOOP: FOR(count FROM 2;  WHILE (count * 2) <= num;  count ADD 1){ \n");
                sb.append("   IF( num % count  EQUALTO 0) THEN {\n        ans = false \n   }\n}\n\n");
                sb.append("What is the variable 'ans' at the end?");
                sb.append("----------------------------hint---------------------------\n");
                sb.append("*The '%' symbol means getting the remainder of the 2 numbers (num and count)");
                sb.append("This LOOP have 3 parts separated by ';' \n1) initial [number]; 2) condition for the loop to repeat/start; 3) the change in [number] after every loop*");
                ans = isPrime(num);
                break;
            case 3:
                // List length is 3..8, filled with distinct values from 2 to 100.
                int len = random.nextInt(6) + 3;
                int ctr = 1;
                int[] array = fillIntArr(len);
                sb = new StringBuilder();
                sb.append("numList = [");
                for(int x : array){
                    sb.append(x);
                    // A comma follows every element except the last, because ctr reaches len on
                    // the final element. For example, [5,40,17].
                    if(len > ctr){
                        sb.append(",");
                    }
                    ctr++;
                }
                sb.append("]\n");

                sb.append("x = 0 \n\nLOOP: FOREACH(num FROM numList) { \n");
                sb.append("   IF (num > x) THEN {\n       x = num \n   }\n}\n\n");
                sb.append("What is the variable 'x' at the end?\n");
                sb.append("----------------------------hint---------------------------\n");
                sb.append("| This LOOP means you go through each number from the array/list |");

                // Tracks the shown loop: x starts at 0 and all values are at least 2, so the
                // answer is the largest element. For [5,40,17] it is 40.
                ans = String.valueOf(max(array));
                break;
            case 2:
                len = random.nextInt(6) + 3;
                ctr = 1;
                array = fillIntArr(len);
                sb = new StringBuilder();
                sb.append("numArray = [");
                for(int x : array){
                    sb.append(x);
                    if(len > ctr){
                        sb.append(",");
                    }
                    ctr++;
                }
                sb.append("]\n");

                sb.append("x = 0 \n\nLOOP: FOREACH(num FROM numList) { \n");
                sb.append("   IF (num < x) THEN {\n       x = num \n   }\n}\n\n");
                sb.append("What is the variable 'x' at the end?\n");
                sb.append("----------------------------hint---------------------------\n");
                sb.append("| This LOOP means you go through each number from the array/list |");

                ans = String.valueOf(min(array));
                break;

            case 4:
                // Indexes are drawn over the whole array, and color2 is redrawn until it differs
                // from color1.
                int ind1 = random.nextInt(colorStringArr.length);
                String color1 = colorStringArr[ind1];
                int ind2 = random.nextInt(colorStringArr.length);
                String color2 = colorStringArr[ind2];

                while(color1.equalsIgnoreCase(color2)){
                    int randomindex = random.nextInt(colorStringArr.length);
                    color2 = colorStringArr[randomindex];

                }
                // num is 3..69. Even numbers pick color1. For example, 12 gives color1 and 13
                // gives color2.
                num = random.nextInt(67) + 3;
                sb.append("number = ").append(num).append("\n");
                sb.append("color = ? \n");

                sb.append("\nIF (number % 2 == 0) THEN {\n    color = ");
                sb.append(color1).append("\n} ELSE {\n    color = ");
                sb.append(color2).append("\n}\n\nWhat is the variable 'color' at the end?");
                sb.append("\n----------------------------hint---------------------------\n");
                sb.append("| This LOOP means you go through each number from the array/list |");

                if(isEven(num)){
                    ans = color1;
                }else{
                    ans = color2;
                }

                break;
            case 5:
                // x is 5..16 and y is 4..19. For example, x=10, y=6 gives 10*6=60, and x=5, y=9
                // gives 5+9=14.
                int x = random.nextInt(12) + 5;
                int y = random.nextInt(16) + 4;

                sb.append("x = ").append(x).append("\n");
                sb.append("y = ").append(y).append("\n");
                sb.append("number = ?\n");

                sb.append("\nIF (x > y) THEN {\n    number = x * y");
                sb.append("\n} ELSE {\n    number = x + y\n}\n\n");
                sb.append("What is the variable 'number' at the end?");
                sb.append("\n----------------------------hint---------------------------\n");
                sb.append("| The '*' means multiply the two numbers (x and y) |");

                if(x > y){
                    ans = String.valueOf(x * y);
                }else{
                    ans = String.valueOf(x + y);
                }
                break;
            case 6:
                // The multiplier num is printed into the snippet as a literal. For example, x=4,
                // y=10, num=3 gives 12, and x=15, y=7 gives 15-7=8.
                x = random.nextInt(15) + 3;
                y = random.nextInt(15) + 4;
                num = random.nextInt(10) + 1;

                sb.append("x = ").append(x).append("\n");
                sb.append("y = ").append(y).append("\n");
                sb.append("number = ?\n");

                sb.append("\nIF (x < y) THEN {\n    number = x * ").append(num);
                sb.append("\n} ELSE {\n    number = x - y}\n\n");
                sb.append("What is the variable 'number' at the end?");
                sb.append("\n----------------------------hint---------------------------\n");
                sb.append("| The '*' means multiply the two numbers (x and y) |");

                if(x < y){
                    ans = String.valueOf(x * num);
                }else{
                    ans = String.valueOf(x - y);
                }
                break;
            case 7:
                // y is redrawn from 10..39 until x <= y, so the shown loop starts in a sensible
                // range.
                x = random.nextInt(20) + 1;
                y = random.nextInt(40) + 10;

                while(x > y)
                    y = random.nextInt(30) + 10;

                len = random.nextInt(5) + 1;
                ctr = random.nextInt(5) + 1;
                sb.append("x = ").append(x).append("\n");
                sb.append("y = ").append(y).append("\n");
                sb.append("number = 0\n");

                sb.append("\nLOOP: WHILE (x < y) {\n    number += ").append(ctr);
                sb.append("\n    x += ").append(len).append("\n}\n\n");
                sb.append("What is the variable 'number' at the end?");
                sb.append("\n----------------------------hint---------------------------\n");
                sb.append("| This 'LOOP' means you repeat the process while the condition(x < y) is true/correct |\n");
                sb.append("| The '+=' means add a number to x |");
                // Runs the same loop that is displayed. For example, x=5, y=12, step 3, add 2: x
                // goes 5→8→11→14, which is three passes, so number is 6.
                num = 0;
                while(x < y){

                    num += ctr;
                    x += len;

                }
                ans = String.valueOf(num);
                break;
            case 8:
                x = random.nextInt(40) + 10;
                y = random.nextInt(50) + 10;

                // Until x <= y, y is redrawn from 30..89.
                while(x > y)
                    y = random.nextInt(60) + 30;

                len = random.nextInt(5) + 1;
                sb.append("x = ").append(x).append("\n");
                sb.append("y = ").append(y).append("\n");

                sb.append("\nLOOP: WHILE (x < y) {\n    x += ").append(len).append("\n}\n\n");
                sb.append("What is the variable 'x' at the end?");
                sb.append("\n----------------------------hint---------------------------\n");
                sb.append("| This 'LOOP' means you repeat the process while the condition(x < y) is true/correct |\n");
                sb.append("| The '+=' means add a number to x |");

                // The answer is the first value of x that is no longer below y. For example, x=10,
                // y=17, step 4: 10→14→18, so the answer is 18.
                while(x < y){

                    x += len;

                }
                ans = String.valueOf(x);
                break;

            case 9:
                x = random.nextInt(30) + 1;
                y = random.nextInt(40) + 10;

                while(x > y)
                    y = random.nextInt(40) + 10;

                len = random.nextInt(5) + 1;
                ctr = random.nextInt(5) + 1;
                sb.append("x = ").append(x).append("\n");
                sb.append("y = ").append(y).append("\n");
                sb.append("number = 0\n");

                sb.append("\nLOOP: WHILE (x < y) {\n    number += ").append(ctr);
                sb.append("\n    y -= ").append(len).append("\n}\n\n");
                sb.append("What is the variable 'number' at the end?");
                sb.append("\n----------------------------hint---------------------------\n");
                sb.append("| This 'LOOP' means you repeat the process while the condition(x < y) is true/correct |\n");
                sb.append("| The '+=' means add a number to number |\n| The '-=' means subtract a number to y |");
                // Here y shrinks instead. For example, x=5, y=12, step 3, add 2: y goes 12→9→6→3,
                // which is three passes, so number is 6.
                num = 0;
                while(x < y){

                    num += ctr;
                    y -= len;

                }
                ans = String.valueOf(num);
                break;
            case 10:
                x = random.nextInt(40) + 10;
                y = random.nextInt(50) + 10;

                while(x > y)
                    y = random.nextInt(60) + 10;

                len = random.nextInt(5) + 1;
                sb.append("x = ").append(x).append("\n");
                sb.append("y = ").append(y).append("\n");

                sb.append("\nLOOP: WHILE (y > x) {\n    y -= ").append(len).append("\n}\n\n");
                sb.append("What is the variable 'y' at the end?");
                sb.append("\n----------------------------hint---------------------------\n");
                sb.append("| This 'LOOP' means you repeat the process while the condition(y > x) is true/correct |\n");
                sb.append("| The '-=' means subtract a number to y |");

                // The loop stops once y is at or below x, and that value is the answer.
                while(y > x){

                    y -= len;

                }
                ans = String.valueOf(y);
                break;

            case 11:
                // Same prime-test question as case 1, with num drawn from 10..49.
                num = random.nextInt(40) + 10;
                sb = new StringBuilder();
                sb.append("num = ").append(num).append("\n");
                sb.append("ans = true\nLOOP: FOR(count FROM 2;  WHILE (count * 2) <= num;  count ADD 1){ \n");
                sb.append("   IF( num % count  EQUALTO 0) THEN {\n        ans = false \n   }\n}\n\n");
                sb.append("What is the variable 'ans' at the end?");
                sb.append("----------------------------hint---------------------------\n");
                sb.append("*The '%' symbol means getting the remainder of the 2 numbers (num and count)");
                sb.append("This LOOP have 3 parts separated by ';' \n1) initial [number]; 2) condition for the loop to repeat/start; 3) the change in [number] after every loop*");
                ans = isPrime(num);
                break;

        }



        return sb.toString();
    }

    /**
     * Saves the raw text in input for the wrong-answer message. The comparison ignores case, so
     * "TRUE" matches "true", but it needs an exact match otherwise.
     */
    private boolean ansCheck(){

        input = tbxInput.getText().toString();
        Log.d("GAME QUESTION:Test", ans + " check :" + input);
        return input.equalsIgnoreCase(ans);

    }

    /**
     * Fills len slots with distinct values from 2 to 100. nextInt(99) gives 0..98 and then 2 is
     * added. A value already present is redrawn. The untouched slots hold 0, which can never equal
     * a key of 2 or more.
     */
    private int[] fillIntArr(int len){
        int[] array = new int[len];
        for(int x = 0; x < len; ++x){
            int ind = random.nextInt(99);
            while(contains(array, ind+2)>=0){
                ind = random.nextInt(99);
            }
            array[x] = ind+2;

        }

        return array;
    }

    /**
     * Starts from 0, which works as a floor because every generated value is at least 2.
     */
    private int max(int[] array){
        int maxValue = 0;
        for(int x : array) {
            if (x > maxValue)
                maxValue = x;
        }

        return maxValue;
    }

    private int min(int[] array){
        int minValue = 0;
        for(int x : array) {
            if (x < minValue)
                minValue = x;
        }

        return minValue;
    }

    /**
     * Linear search that returns the index of the first match, or -1. fillIntArr only tests
     * whether the result is >= 0.
     */
    private static int contains(final int[] arr, final int key) {
        int ctr = 0;
        for(int x : arr){
            if(x == key)
                return ctr;
            else
                ctr++;
        }
        return -1;
    }

    private boolean isEven(int num) {
        return num % 2 == 0;
    }

    /**
     * Trial division by odd numbers up to the square root. Even input returns "false" at once. For
     * example, 21 fails at 3, while 29 is tested with 3 and 5 only, because 7*7 > 29, so it
     * returns "true".
     */
    private String isPrime(int num){
        String result = "true";

        if (num % 2 == 0)
            return "false";

        for (int i = 3; i * i <= num; i += 2) {
            if (num % i == 0) {
                return "false";
            }
        }

        return result;
    }

    @Override
    public void onClosed() {
        // The animations are posted to the handler, so resetGame and initGame fill in the timer
        // text and the question before the views slide in.
        animateButtons();
        resetGame();
        initGame();
        // The duration includes one extra second, so the first tick shows the full timeLimit and
        // later ticks count down toward 0 before onFinish.
        countDownTimer = new CountDownTimer((timeLimit + 1) * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Shows finaltime first, then decrements it. The check button reads finaltime to
                // decide whether the round is still open.
                txtTime.setText(String.valueOf(finaltime));

                finaltime = finaltime-1;
            }

            public void onFinish() {
                txtTime.setText("0");

                // The "ready" preference records whether this attempt passed. It is true on
                // success and false on failure, and it is overwritten each round.
                if(score>0){


                    playMedia(sound_win);
                    sharedPreferences.edit().putBoolean("ready", true).apply();
                    lblNewhighscore.setText("Congratulations! You advanced to rank");
                    txtRank.setText(rank);
                    conContinue.setVisibility(View.VISIBLE);
                }else{
                    playMedia(sound_done);
                    sharedPreferences.edit().putBoolean("ready", false).apply();
                    lblNewhighscore.setText("Sorry, You failed to advance rank.");
                    conButton.setVisibility(View.VISIBLE);

                }
                // Both outcomes end by zooming in the result panel and setting
                // isWindowFitToScreen.
                expand();
            }
        }.start();
    }

    @OnClick(R.id.btn_continue)
    public void onViewClicked() {
    }

    /**
     * Checks in the background whether the request comes from the EEA or an unknown region, then
     * loads the banner on the main thread with the matching ad settings.
     */
    private class Adconnect extends AsyncTask<Void, Void, Void> {

        boolean isInEEA;
        @Override
        protected Void doInBackground(Void... params) {
            String vendorJsonUrl = "https://adservice.google.com/getconfig/pubvendors";
            // Defaults to false, so if the network fails or the response differs, personalized
            // settings are requested.
            isInEEA = false;
            try {
                URL url = new URL(vendorJsonUrl);
                URLConnection uc = url.openConnection();
                uc.connect();

                BufferedReader in = new BufferedReader(new InputStreamReader(uc.getInputStream()));

                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    // Only a line that equals this exact JSON text sets the flag. Other response
                    // formats leave it false.
                    if(inputLine.equals("{\"is_request_in_eea_or_unknown\":true}"))
                        isInEEA = true;

                }
                in.close();

            } catch (IOException ignored) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the main thread, which lets it call adView.loadAd.
            AdRequest adRequest = getRequestAdMob(isInEEA);
            adView.loadAd(adRequest);

        }
    }
}
