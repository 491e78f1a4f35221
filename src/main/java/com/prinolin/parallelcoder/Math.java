/*
 * Runs a timed addition game. Six distinct numbers from 8 to 19 are shown, and the player selects
 * up to two whose sum must match the target, then presses check. onCreate loads the saved chapter,
 * lifetime math score and high score on a background executor, then shows GameDialog; its onClosed
 * callback starts the countdown and the staggered button entrance. Each correct check adds the
 * current time bonus times the chapter factor and deals a new puzzle through resetBtn followed by
 * initNum. When the timer ends, the round score is stored and compared with the high score, and a
 * zoomed result panel opens that can be shared as an image or replayed.
 */
package com.prinolin.parallelcoder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.ArrayList;
import java.util.Random;

public class Math extends AppCompatActivity implements GameDialog.OpenListener {
    @BindView(R.id.bg)
    RelativeLayout bg;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_rank)
    TextView txtRank;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.btn_num1)
    Button btnNum1;
    @BindView(R.id.btn_num2)
    Button btnNum2;
    @BindView(R.id.btn_num3)
    Button btnNum3;
    @BindView(R.id.btn_num4)
    Button btnNum4;
    @BindView(R.id.btn_num5)
    Button btnNum5;
    @BindView(R.id.btn_num6)
    Button btnNum6;
    @BindView(R.id.txt_sum)
    TextView txtSum;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.btn_again)
    Button btnAgain;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.txt_record)
    TextView txtRecord;
    @BindView(R.id.lbl_newhighscore)
    TextView lblNewhighscore;
    @BindView(R.id.txt_newhighscore)
    TextView txtNewhighscore;
    @BindView(R.id.con_highscore)
    RelativeLayout conHighscore;
    @BindView(R.id.overlay)
    FrameLayout overlay;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Blocks repeated share taps; share sets it and clears it again two seconds later, and
     * onPostResume also clears it.
     */
    private Boolean clicked;

    private SaveGame saveGame;
    /**
     * Shared across instances; onCreate assigns it from MyDatabase.getInstance each time the
     * screen is created.
     */
    private static MyDatabase myDatabase;
    private DBDao dbDao;
    private DBRepo dbRepo;

    private MyExecutors myExecutors;

    private Activity activity;
    private String name = "";
    private String rank = "";

    Bitmap bitmap;
    Intent intent;

    /**
     * Chapter multiplier for points, set on the background load as the saved current chapter
     * divided by two with integer division, so chapter 5 gives 2 and chapter 1 gives 0.
     */
    private int chap;
    /**
     * Lifetime math score from the save row; each finished round adds its score and writes the sum
     * back.
     */
    private int totalScore = 0;

    private int highscore, score;
    /**
     * Background music position saved in onPause so onResume can restart the music where it
     * stopped.
     */
    private int position = 0;

    private MediaPlayer sound_button, sound_done, sound_win, sound_negative, sound_possitive;

    private int ansTotal, numTotal;
    private int num1, num2;
    /**
     * curBtn counts currently selected number buttons; maxBtn caps that count and is set to 2 in
     * onCreate.
     */
    private int curBtn, maxBtn;
    private Animation animation;

    /**
     * timeLimit is the round length in seconds; finaltime is the remaining count that onTick shows
     * and decrements, and btn_check only judges answers while it is above zero.
     */
    private int finaltime, timeLimit;
    private CountDownTimer countDownTimer;


    private final Handler mHideHandler = new Handler();
    private final ArrayList<Button> buttons = new ArrayList<>();
    /**
     * ansNum[i] holds nums[i] while button i is selected and 0 otherwise, so summing ansNum gives
     * the total of the selected numbers.
     */
    private int[] ansNum = new int[6];
    private int[] nums = new int[6];

    /**
     * Set while the too-many-selections toast is up, so rapid taps show one toast per four seconds
     * instead of queueing many.
     */
    private Boolean showingToast = false;
    /**
     * True while the result panel is zoomed in; btn_check after time is up uses it to toggle
     * between expand and collapse.
     */
    private boolean isWindowFitToScreen;

    private MusicManager mServ;
    private boolean mIsBound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = Math.this;
        clicked = false;

        // The display name and rank come from default shared preferences, with placeholder
        // defaults when they were never saved.
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(activity);
        String name_first = shared.getString("firstname", "First");
        String name_last = shared.getString("lastname", "Last");
        name = name_first + " " + name_last;
        rank = "Rank: " + shared.getString("rank", "rank");

        setContentView(R.layout.activity_math);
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
        // Ads are requested only after Adconnect finds out whether the request counts as EEA,
        // since that decides the non-personalized flag.
        new Adconnect().execute();

        txtName.setText(name);
        txtRank.setText(rank);


        // The layout background must be an AnimationDrawable; the cast fails otherwise.
        AnimationDrawable animationDrawable = (AnimationDrawable) bg.getBackground();
        animationDrawable.setEnterFadeDuration(1000);
        animationDrawable.setExitFadeDuration(2000);
        animationDrawable.start();

        // The list order matches the indices 0 to 5 that onViewClicked passes to checkAns and that
        // initNum uses for nums, so button i always shows nums[i].
        buttons.add(btnNum1);
        buttons.add(btnNum2);
        buttons.add(btnNum3);
        buttons.add(btnNum4);
        buttons.add(btnNum5);
        buttons.add(btnNum6);

        // The puzzle views start fully transparent; setAnimation makes each one opaque as its
        // slide-in begins.
        txtSum.setAlpha(0);
        btnNum1.setAlpha(0);
        btnNum2.setAlpha(0);
        btnNum3.setAlpha(0);
        btnNum4.setAlpha(0);
        btnNum5.setAlpha(0);
        btnNum6.setAlpha(0);
        btnCheck.setAlpha(0);

        isWindowFitToScreen = false;

        myDatabase = MyDatabase.getInstance(this.activity);
        dbDao = myDatabase.dbDao();
        dbRepo = new DBRepo(this.activity);


        myExecutors = new MyExecutors();
        // Database reads run off the main thread; only view updates are posted back with
        // runOnUiThread. The first saved row supplies the chapter, lifetime score and picture.
        myExecutors.executeNew(() -> {
            saveGame = dbDao.getsave()[0];
            totalScore = saveGame.getMath_score();
            highscore = dbDao.getHighScore("math");
            runOnUiThread(() -> {
                txtRecord.setText(String.valueOf(highscore));
                txtNewhighscore.setText(String.valueOf(highscore));
            });

            chap = Integer.parseInt(saveGame.getCurrent_chapter())/2;
            String image = saveGame.getPic();
            // An empty path or the "defimage" marker falls back to the bundled default picture;
            // any other value is decoded as a file path.
            if(image.equals("defimage") || image.equals("")){
                runOnUiThread(() -> imgPic.setImageResource(R.drawable.defimage));
            }else{
                runOnUiThread(() -> imgPic.setImageBitmap(BitmapFactory.decodeFile(image)));
            }


        });

        // nextInt(30) returns 0 to 29, so a round lasts 60 to 89 seconds.
        timeLimit = new Random().nextInt(30) + 60;
        finaltime = timeLimit;
        txtTime.setText(String.valueOf(timeLimit));

        GameDialog gameDialog = new GameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("game_name", "math");
        gameDialog.setArguments(bundle);
        // The countdown does not start here; it starts when the dialog reports back through
        // onClosed.
        gameDialog.show(getSupportFragmentManager(), "GameDialog");

        // resetBtn runs first so nums is all zeros and initNum's uniqueness check only sees values
        // drawn in the same call.
        resetBtn();
        initNum();

        maxBtn = 2;
        score = 0;

    }

    /**
     * Builds the banner request; the well-known "npa" extra set to "1" asks for non-personalized
     * ads, and every request is capped at a PG content rating.
     */
    private AdRequest getRequestAdMob(boolean isInEEA){
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle extras = new Bundle();
        if(isInEEA)
            extras.putString("npa", "1");
        extras.putString("max_ad_content_rating","PG");


        builder.addKeyword("game");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return builder.build();
    }

    // Asks the ad service whether the request comes from the EEA, so that non-personalized ads can be requested
    private class Adconnect extends AsyncTask<Void, Void, Void> {
        boolean isInEEA;
        @Override
        protected Void doInBackground(Void... voids) {
            // Defaults to false, so a network or read failure leads to a normal, personalized
            // request.
            isInEEA = false;
            try {
                URL url = new URL("https://adservice.google.com/getconfig/pubvendors");
                URLConnection connection = url.openConnection();
                connection.connect();
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String inputLine;
                while ((inputLine = in.readLine()) != null){
                    // A line must match the whole JSON text exactly; any other formatting of the
                    // reply leaves isInEEA false.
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
            AdRequest adRequest = getRequestAdMob(isInEEA);
            adView.loadAd(adRequest);
        }
    }

    @OnClick({R.id.btn_num1, R.id.btn_num2, R.id.btn_num3, R.id.btn_num4, R.id.btn_num5, R.id.btn_num6,
            R.id.btn_check, R.id.overlay, R.id.btn_share, R.id.btn_back, R.id.btn_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_num1:
                playMedia(sound_button);
                // Each number button passes its index in the buttons list, which is also its index
                // in nums and ansNum.
                checkAns(0);
                break;
            case R.id.btn_num2:
                playMedia(sound_button);
                checkAns(1);
                break;
            case R.id.btn_num3:
                playMedia(sound_button);
                checkAns(2);
                break;
            case R.id.btn_num4:
                playMedia(sound_button);
                checkAns(3);
                break;
            case R.id.btn_num5:
                playMedia(sound_button);
                checkAns(4);
                break;
            case R.id.btn_num6:
                playMedia(sound_button);
                checkAns(5);
                break;
            case R.id.btn_check:
                // While time remains the button judges the answer; after the round ends the same
                // button opens or closes the result panel.
                if(finaltime > 0){
                    if(ansCorrect()) {
                        playMedia(sound_possitive);
                        // Points are the time bonus times the chapter factor; with scoreTime 25
                        // and chap 2 a correct answer gives 50.
                        score += scoreTime*chap;
                        txtScore.setText(String.valueOf(score));
                        resetBtn();
                        initNum();
                    }else{
                        playMedia(sound_negative);
                        // The toast shows the sum of the current selection that ansCorrect just
                        // computed.
                        Toast.makeText(activity, ansTotal + ", Please try again", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if(isWindowFitToScreen)
                        collapse();
                    else
                        expand();
                }
                break;
            case R.id.btn_again:
                playMedia(sound_button);
                resetBtn();
                initNum();
                // The order matters: a new puzzle is dealt, again resets the time and score,
                // onClosed starts a fresh timer and animation, and collapse hides the result
                // panel.
                again();
                onClosed();
                collapse();
                break;
            case R.id.overlay:
            case R.id.btn_back:
                playMedia(sound_button);
                onBackPressed();
                break;
            case R.id.btn_share:
                playMedia(sound_button);
                share(conHighscore);
                break;
        }
    }

    /**
     * Fills nums with six distinct values from 8 to 19, redrawing any repeat, then sets the target
     * as the sum of two different entries. The second pick is redrawn while it equals the first or
     * while the sum itself also appears among the six numbers; for example with 9 and 12 the
     * target is 21, which cannot be one of the shown values.
     */
    private void initNum(){
        curBtn = 0;
        Random num = new Random();
        for(int x = 0; x < 6; x++){
            int temp = 8 + num.nextInt(12); // 8 - 19
            while(contains(nums, temp) >= 0){
                temp = 8 + num.nextInt(12);
            }
            nums[x] = temp;
            buttons.get(x).setText(String.valueOf(nums[x]));
        }

        Random sums = new Random();
        int index = sums.nextInt(6);
        num1 = nums[index];
        index = sums.nextInt(6);
        num2 = nums[index];
        while(num1 == num2){
            index = sums.nextInt(6);
            num2 = nums[index];
        }
        numTotal = num1 + num2;
        // Sums range from 17 to 37, so only sums 17, 18 and 19 can collide with a shown number and
        // force a redraw.
        while(contains(nums, numTotal) >= 0 || num1 == num2){
            index = sums.nextInt(6);
            num2 = nums[index];
            numTotal = num1 + num2;
        }

        txtSum.setText(String.valueOf(numTotal));
    }

    /**
     * Toggles selection of button x. A button is selected when ansNum[x] equals nums[x]; pressing
     * it clears the entry and lowers curBtn. With maxBtn buttons already selected, pressing an
     * unselected one shows a toast instead of selecting it.
     */
    private void checkAns(int x){
        if(curBtn >= maxBtn) {
            // Deselecting is still allowed at the cap, which is how the player frees a slot.
            if (ansNum[x] == nums[x]) {
                buttons.get(x).setBackgroundResource(R.drawable.buttonsgamepressed);
                buttons.get(x).setTextColor(getResources().getColor(R.color.very_darkgrey));
                ansNum[x] = 0;
                curBtn--;
            } else {
                String toastMessage = "Only " + maxBtn + " numbers is allowed, please press a selected number to remove a number.";
                if(!showingToast) {
                    showingToast = true;
                    Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show();
                    Handler handler = new Handler();
                    handler.postDelayed(() -> showingToast = false, 4000);
                }
            }
        }else{
            if (ansNum[x] == nums[x]) {
                buttons.get(x).setBackgroundResource(R.drawable.buttonsgamepressed);
                buttons.get(x).setTextColor(getResources().getColor(R.color.very_darkgrey));
                ansNum[x] = 0;
                curBtn--;
            } else {
                // The selected look is the plain button drawable with white text, while the
                // unselected look uses the pressed drawable with dark grey text.
                buttons.get(x).setBackgroundResource(R.drawable.buttonsgame);
                buttons.get(x).setTextColor(Color.WHITE);
                ansNum[x] = nums[x];
                curBtn++;
            }
        }
    }

    /**
     * Clears the selection and both arrays, and sets the time bonus back to 30 for the next
     * puzzle. It must run before initNum so the new puzzle starts from zeros.
     */
    private void resetBtn(){
        scoreTime = 30;
        nums = new int[6];
        ansNum = new int[6];
        ansTotal = 0;
        txtSum.setText("...");
        for(int x = 0; x < 6; x++){
            ansNum[x] = 0;
            // Every button returns to the unselected look to match the zeroed ansNum.
            buttons.get(x).setBackgroundResource(R.drawable.buttonsgamepressed);
            buttons.get(x).setTextColor(getResources().getColor(R.color.very_darkgrey));
        }
    }

    /**
     * Sums every ansNum entry, so unselected buttons add 0; the result is kept in ansTotal for the
     * wrong-answer toast.
     */
    private boolean ansCorrect(){
        ansTotal = 0;
        for(int ans: ansNum){
            ansTotal += ans;
        }

        return ansTotal == numTotal;
    }

    /**
     * Linear search that returns the first index holding key, or -1 when it is absent.
     */
    private static int contains(final int[] arr, final int key) {
        int index = 0;
        for (int i:arr) {
            if(i == key) {
                return index;
            }index++;
        }
        return -1;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The position is read before pause releases the music manager.
        if (mServ != null)
            position = mServ.getMusicPosition();
        pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates the sound players and music again at the saved position, because onPause and
        // onStop release them.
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
        // A round still running ends with the screen, so it saves and shows nothing afterwards.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Recreates all five sound effect players and a new MusicManager for the puzzle music starting
     * at pos, then marks the service bound.
     */
    private void doBindService(int pos) {
        sound_button = MediaPlayer.create(activity, R.raw.menubutton);
        sound_done = MediaPlayer.create(activity, R.raw.done);
        sound_win = MediaPlayer.create(activity, R.raw.win);
        sound_negative= MediaPlayer.create(activity, R.raw.negative);
        sound_possitive = MediaPlayer.create(activity, R.raw.possitive);

        mServ = new MusicManager(activity, "puzzle_bgm", pos);
        mIsBound = true;
    }

    private void doUnbindService() {
        // The flag stops a second release when onPause and onStop both call this method.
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
                Log.v("Math", "UNBOUND");
            } else {
                Log.v("Math", "DoUnbindservice on Mainactivity failed. mServ does NOT EXIST");
            }
        }
    }

    private void stopMedia(MediaPlayer mPlayer){
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    /**
     * Rewinds and plays a one-shot sound. A player already released by doUnbindService throws
     * IllegalStateException, which is logged here instead of reaching the caller.
     */
    private void playMedia(MediaPlayer mPlayer) {
        try {
            if (mPlayer != null) {
                mPlayer.seekTo(0);
                mPlayer.setLooping(false);
                mPlayer.start();
            }
        } catch(IllegalStateException e) {
            Log.e("ERROR MP", e.toString());
        }
    }

    private void pause(){
        doUnbindService();
    }

    /**
     * Clears any pending posts, then slides the target and the six buttons in at 50 ms steps, with
     * the check button last at 600 ms.
     */
    private void animateButtons(){
        mHideHandler.removeCallbacksAndMessages(null);
        mHideHandler.post(() -> setAnimation(txtSum));
        mHideHandler.postDelayed(() -> setAnimation(btnNum1), 150);
        mHideHandler.postDelayed(() -> setAnimation(btnNum2), 200);
        mHideHandler.postDelayed(() -> setAnimation(btnNum3), 250);
        mHideHandler.postDelayed(() -> setAnimation(btnNum4), 300);
        mHideHandler.postDelayed(() -> setAnimation(btnNum5), 350);
        mHideHandler.postDelayed(() -> setAnimation(btnNum6), 400);
        mHideHandler.postDelayed(() -> setAnimation(btnCheck), 600);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        clicked = false;
    }

    private void setAnimation(View view){
        // Each call replaces the animation field, so expand and collapse later cancel the most
        // recent slide-in.
        animation = AnimationUtils.loadAnimation(activity, R.anim.frombottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Shows the result panel and overlay as the zoom starts, after dropping any queued entrance
     * steps.
     */
    private void expand(){
        isWindowFitToScreen = true;
        mHideHandler.removeCallbacksAndMessages(null);
        animation.cancel();
        mHideHandler.post(() -> setAnimationFull(conHighscore, overlay, R.anim.zoomfull, View.VISIBLE, true));
    }

    /**
     * Zooms the panel out and hides it and the overlay only when the animation ends, so they stay
     * visible while it shrinks.
     */
    private void collapse(){
        mHideHandler.removeCallbacksAndMessages(null);
        animation.cancel();
        mHideHandler.post(() -> setAnimationFull(conHighscore, overlay, R.anim.zoomout, View.GONE, false));
        isWindowFitToScreen = false;
    }

    /**
     * beginState decides when the visibility change applies: at animation start when true, at
     * animation end when false.
     */
    private void setAnimationFull(View view, View overlay, int animation, int visibility, boolean beginState){
        this.animation = AnimationUtils.loadAnimation(activity, animation);
        this.animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(beginState) {
                    view.setVisibility(visibility);
                    overlay.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(!beginState) {
                    view.setVisibility(visibility);
                    overlay.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(this.animation);
    }

    @Override
    public void onBackPressed() {
        // Stops the countdown so onFinish cannot save a score or open the result panel after the
        // screen is left.
        countDownTimer.cancel();
        super.onBackPressed();
    }

    /**
     * Time bonus per correct answer; resetBtn sets it to 30 and each timer tick lowers it by one
     * down to a floor of 10.
     */
    private int scoreTime;
    private void again(){
        // Picks a new 60 to 89 second length and clears the round score, while the stored high
        // score stays on screen.
        timeLimit = new Random().nextInt(30) + 60;
        finaltime = timeLimit;
        score = 0;
        score = 0;
        txtScore.setText(String.valueOf(0));
        txtRecord.setText(String.valueOf(highscore));
        txtNewhighscore.setText(String.valueOf(highscore));
    }

    /**
     * Called when GameDialog closes and by btn_again; it animates the buttons in and starts a
     * timer covering timeLimit plus one seconds, so there is one tick for each value from
     * timeLimit down to 0.
     */
    @Override
    public void onClosed() {
        animateButtons();
        countDownTimer = new CountDownTimer((timeLimit + 1) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The value is shown before it is decremented, so the first tick shows the full
                // limit.
                txtTime.setText(String.valueOf(finaltime));
                finaltime--;
                if(scoreTime > 10)
                    scoreTime--;
            }

            @Override
            public void onFinish() {
                txtTime.setText("0");

                // The lifetime total grows by this round's score and is written on a background
                // executor, while the round score itself is recorded through DBRepo.
                totalScore += score;
                myExecutors.executeNew(() -> dbDao.updateMath(1, totalScore));
                dbRepo.insertScore("math", score);

                // Only a strictly higher score replaces the high score; a tie shows the plain
                // score label and the done sound.
                if(score > highscore){
                    playMedia(sound_win);
                    lblNewhighscore.setText("NEW HIGHSCORE:");
                    highscore = score;
                    txtNewhighscore.setText(String.valueOf(highscore));
                }else{
                    playMedia(sound_done);
                    lblNewhighscore.setText("SCORE");
                    txtNewhighscore.setText(String.valueOf(score));
                }
                expand();
            }
        }.start();
    }

    /**
     * Captures the result panel as an image and offers it to share apps. The logo is shown and the
     * three buttons hidden only while the drawing cache is taken, then restored.
     */
    private void share(View view){
        if(!clicked) {
            clicked = true;
            logo.setVisibility(View.VISIBLE);
            btnShare.setVisibility(View.GONE);
            btnAgain.setVisibility(View.GONE);
            btnBack.setVisibility(View.GONE);
            view.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(view.getDrawingCache());

            // The image is written to cache/images/share.png, replacing the previous share, and
            // exposed through a FileProvider content URI.
            File cachePath = new File(getCacheDir(), "images");
            cachePath.mkdirs();
            File newFile = new File(cachePath, "share.png");
            FileOutputStream fileOutputStream;
            try {
                fileOutputStream = new FileOutputStream(newFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, fileOutputStream);

                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Uri contentUri = FileProvider.getUriForFile(activity, "com.prinolin.parallelcoder.ProfileDialog", newFile);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);

            // The read grant lets the receiving app open the content URI without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Math Game");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Parallel Coder is brought to you by Examplesoft http://www.examplesoft.example");
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            try {
                // A chooser is always shown; if no app can handle it, a toast is shown instead.
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity, "No App Available", Toast.LENGTH_SHORT).show();
            }

            btnShare.setVisibility(View.VISIBLE);
            btnAgain.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
            logo.setVisibility(View.INVISIBLE);
            // Share stays blocked for two seconds after a tap to absorb repeated presses.
            mHideHandler.postDelayed(() -> clicked = false, 2000);
        }
    }




}
