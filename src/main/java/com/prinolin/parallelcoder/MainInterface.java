/*
 * Runs the main menu screen of a coding story game: it shows the player's name, picture and rank,
 * plays menu music, and routes taps to the story, training, records, diary, album and progress
 * screens. Creation loads the save and character rows on a background executor. Each resume
 * re-reads the save's current chapter, and from it calculate_rank sets the rank and rank-up flags
 * and checkScores works out the points still needed per skill. The story button uses that shared
 * state to either start story mode or open a menu dialog. Dialog callbacks then mark unlocked
 * images in the database or start the ending or coding challenge.
 */
package com.prinolin.parallelcoder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.prinolin.parallelcoder.DatabaseHelpers.Chars;
import com.prinolin.parallelcoder.DatabaseHelpers.DBDao;
import com.prinolin.parallelcoder.DatabaseHelpers.MyDatabase;
import com.prinolin.parallelcoder.DatabaseHelpers.MyExecutors;
import com.prinolin.parallelcoder.DatabaseHelpers.SaveGame;
import com.prinolin.parallelcoder.DatabaseHelpers.unlockables;
import com.prinolin.parallelcoder.Services.MusicManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class MainInterface extends AppCompatActivity implements MenuDialog.OpenListener, UnlockDialog.OpenListener{

    private MediaPlayer sound_button;
    private Activity activity;
    private Intent intent;
    private MusicManager mServ;

    private SharedPreferences sharedPreferences;

    @BindView(R.id.background_two)
    ImageView backgroundTwo;

    @BindView(R.id.txt_rank)
    TextView txtRank;
    @BindView(R.id.txt_name)
    TextView txtName;

    @BindView(R.id.img_pic)
    ImageView imgPic;

    @BindView(R.id.btn_story)
    Button btnStory;
    @BindView(R.id.btn_training)
    Button btnTraining;
    @BindView(R.id.btn_records)
    Button btnRecords;
    @BindView(R.id.btn_diary)
    Button btnDiary;
    @BindView(R.id.btn_album)
    Button btnAlbum;
    @BindView(R.id.btn_progress)
    Button btnProgress;

    @BindView(R.id.adView)
    AdView adView;

    private Animation animation;
    /**
     * Drives the staggered button entrance; animateButtons clears it before posting so repeated
     * calls never queue duplicate animations.
     */
    private final Handler mHideHandler = new Handler();

    /**
     * Guards every button against double taps and taps made before state is ready. It is true from
     * creation until onPostCreate, true again from onResume until the background load finishes,
     * and true after a tap until a dialog callback or the next load resets it.
     */
    private Boolean clicked;
    /**
     * Copy of the "ready" preference taken on each resume; checkScores needs it true before a
     * rank-up chapter lets the story advance.
     */
    private Boolean rankedup;
    private MyExecutors myExecutors;
    private DBDao dbDao;
    private SaveGame saveGame;

    private int scoreLogic;
    private int remainLogic;
    private int scoreMath;
    private int remainMath;
    private int scoreFocus;
    private int remainFocus;
    private int scoreCode;
    private int remainCode;
    /**
     * Music playback offset handed to MusicManager; it is read from the "pos" extra on creation
     * and refreshed from the playing service in onPause.
     */
    private int position;
    private String firstName;
    private String lastName;
    /**
     * Set by checkScores when the story button should start StoryMode directly instead of showing
     * the menu dialog.
     */
    private Boolean advanceStory;
    /**
     * True only in the chapters where calculate_rank also sets nextRank: 2, 5, 8, 11 and 14.
     */
    private Boolean advanceRank;
    /**
     * Passed to MenuDialog as "rankUP"; true when a rank-up chapter's score targets are met but
     * the "ready" preference is still false.
     */
    private Boolean rankUp;
    private String currentRank;
    private String currentChapter;
    private String nextRank;
    private int chap;
    private boolean mIsBound = false;
    /**
     * Mirrors the "ending" preference; it gates the unlock dialogs for chapters 16 to 20 and makes
     * the story button show the unlock dialog.
     */
    private Boolean ending;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Blocks taps during setup; onPostCreate clears it once the button animation is started.
        clicked = true;


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);

        setContentView(R.layout.activity_main_interface);
        ButterKnife.bind(this);

        // The listener only logs load results; the actual request is sent later by Adconnect once
        // the region check has finished.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("ADS", "Failed to load");

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("ADS", "Loaded");
            }
        });
        // Starts the background region lookup whose result decides the extras of the single ad
        // request.
        new Adconnect().execute();





        // Casting assumes the background view's drawable is an AnimationDrawable; the one-second
        // enter and exit fades cross-fade its frames.
        AnimationDrawable backgroundAnimation = (AnimationDrawable) backgroundTwo.getDrawable();
        backgroundAnimation.setEnterFadeDuration(1000);
        backgroundAnimation.setExitFadeDuration(1000);
        backgroundAnimation.start();

        // Buttons start invisible; setAnimation sets each back to full opacity when its slide-in
        // begins.
        btnAlbum.setAlpha(0f);
        btnDiary.setAlpha(0f);
        btnProgress.setAlpha(0f);
        btnRecords.setAlpha(0f);
        btnStory.setAlpha(0f);
        btnTraining.setAlpha(0f);

        chap = 1;
        scoreLogic =0;
        scoreMath =0;
        scoreFocus =0;
        scoreCode =0;

        // Every database call in this class goes through dbDao, and the calls shown here run
        // inside executor tasks, off the UI thread.
        dbDao = MyDatabase.getInstance(activity).dbDao();
        myExecutors = new MyExecutors();
        myExecutors.executeNew(() -> {
            // Takes the first row of the save array, so at least one save must exist or the index
            // throws.
            saveGame = dbDao.getsave()[0];
            firstName = saveGame.getName();
            lastName = saveGame.getLastname();
            sharedPreferences.edit().putString("firstname",firstName).apply();
            sharedPreferences.edit().putString("lastname",lastName).apply();
            String name = firstName+" "+lastName;
            runOnUiThread(() -> txtName.setText(name));

            String image = saveGame.getPic();
            // A stored path of "defimage" or an empty string shows the bundled default picture;
            // any other value is decoded as an image file path.
            if(image.equals("defimage")||image.equals("")){
                runOnUiThread(() -> imgPic.setImageResource(R.drawable.defimage));
            } else{
                runOnUiThread(() -> imgPic.setImageBitmap(BitmapFactory.decodeFile(image)));
            }

            // Character row 1 is seeded from Chars.populateData the first time it is missing, then
            // read again so the logging below has a row.
            Chars char_all = dbDao.getChars(1);
            if(char_all==null){
                dbDao.insertAll(Chars.populateData());
                char_all = dbDao.getChars(1);

            }
            Log.d("charScore","" +
                    " alen :"+char_all.getAlensha()+
                    " caly :"+char_all.getCaly()+
                    " chu :"+char_all.getChu()+
                    " flare :"+char_all.getFlare()
            );
        });


        // A missing "pos" extra starts the music from 0.
        position = getIntent().getIntExtra("pos", 0);
    }
    

    /*------------------------------------------------------------*/
    /*
                Ad Management

     */

    private class Adconnect extends AsyncTask<Void, Void,Void> {
        /**
         * Stays false unless the response contains the exact region marker line, so a network
         * failure or an unexpected body gives a request without the "npa" extra.
         */
        boolean isInEEA = false;
        @Override
        protected Void doInBackground(Void ... voids){
            try {

                // Each line of the ad configuration response is compared as a whole; a marker
                // split across lines or formatted differently does not match.
                URL url = new URL("https://adservice.google.com/getconfig/pubvendors");
                URLConnection con = url.openConnection();

                con.connect();

                BufferedReader in = new BufferedReader(
                        new InputStreamReader(con.getInputStream()));

                String inputLine;

                while ((inputLine = in.readLine()) != null) {
                    if(inputLine.equals("{\"is_request_in_eea_or_unknown\":true}")){
                        isInEEA = true;
                    }
                }
                in.close();

            }catch(IOException e){

            }
            // The IOException above is swallowed, so onPostExecute always runs and an ad is always
            // requested.
            return null;
        }
        @Override
        protected void onPostExecute(Void result){
            // onPostExecute runs on the UI thread, which is where the AdView is given its request.
            AdRequest adRequest = getRequestAdMob(isInEEA);
            adView.loadAd(adRequest);
        }
    }


    /**
     * Builds the AdMob request: "npa" set to "1" asks for non-personalized ads in the flagged
     * region, and every request is capped at PG content and tagged with the "game" keyword.
     */
    private AdRequest getRequestAdMob(boolean isEEARegion) {
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle extras = new Bundle();
        if (isEEARegion) {
            extras.putString("npa", "1");
        }
        extras.putString("max_ad_content_rating", "PG");
        builder.addKeyword("game");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        return builder.build();
    }


    /**
     * Returns how many points the given skill score still lacks for the current chapter's
     * threshold; the argument is overwritten and returned. For example, chapter 3 with a score of
     * 500 gives 800 - 500 = 300, while a score of 900 gives -100, so zero or below means the
     * target is reached. Chapter 1 and chapters above 15 always give 0, and a chapter below 1
     * gives 1.
     */
    private int calculateScore(int score) {
        if (chap == 1) {
            score = 0;
        } else if (chap == 2) {
            score = 300-score;
        } else if (chap == 3) {
            score = 800-score;
        } else if (chap == 4) {
            score = 1600-score;
        } else if (chap == 5) {
            score = 2800-score;
        } else if (chap == 6) {
            score = 4500-score;
        } else if (chap == 7) {
            score = 6800-score;
        } else if (chap == 8) {
            score = 9300-score;
        } else if (chap == 9) {
            score = 12000-score;
        } else if (chap == 10) {
            score = 14700-score;
        } else if (chap == 11) {
            score = 17700-score;
        } else if (chap == 12) {
            score = 21000-score;
        } else if (chap == 13) {
            score = 24300-score;
        } else if (chap == 14) {
            score = 27800-score;
        } else if (chap == 15) {
            score = 32000-score;
        } else if (chap > 15) {
            score = 0;
        }else{
            score = 1;
        }
        return score;
    }


    /**
     * Maps the current chapter to a rank, writes it to save row 1 and records side effects.
     * Chapters 2, 5, 8, 11 and 14 are rank-up chapters: the rank stays the same but advanceRank
     * and nextRank are set for the coding challenge. It also marks character records and may show
     * the unlock dialog. It must run before checkScores, which reads advanceRank.
     */
    private void calculate_rank() {

        // Unlock row 1 is created on first use and read back, so the image checks below always
        // have a row.
        unlockables unlocks = dbDao.getUnlocks(1);
        if(unlocks==null){
            unlocks = unlockables.initUnlocks();
            dbDao.initUnlocks(unlocks);
            unlocks = dbDao.getUnlocks(1);
        }

        // Cleared on every call so a non-rank-up chapter passes an empty next_rank to gotoGame; a
        // chapter outside 1 to 20 matches no case and leaves currentRank at its earlier value.
        nextRank = "";

        switch (chap) {
            case 1:
                //NOVICE
                sharedPreferences.edit().putBoolean("ready",false).apply();
                currentRank = "NOVICE";
                dbDao.updateRank(1,currentRank);

                break;
            // First rank-up chapter. The score targets must be met and "ready" must be true before
            // the story continues to the APPRENTICE chapters.
            case 2:
                //NO RANK CHANGED YET
                advanceRank = true;
                nextRank = "APPRENTICE";
                currentRank = "NOVICE";
                dbDao.updateRank(1,currentRank);
                break;
            case 3:
            case 4:
                // Reaching the APPRENTICE chapters sets the Flare record. Clearing "ready" here
                // means the next rank-up chapter reads false until something sets it again.
                dbDao.updateFlareRecord(1,1);
                sharedPreferences.edit().putBoolean("ready",false).apply();
                //APPRENTICE
                currentRank = "APPRENTICE";
                dbDao.updateRank(1,currentRank);
                break;
            case 5:
                //NO RANK CHANGED YET
                advanceRank = true;
                nextRank = "JUNIOR";
                currentRank = "APPRENTICE";
                dbDao.updateRank(1,currentRank);

                break;
            case 6:
            case 7:
                dbDao.updateCalyRecord(1,1);
                dbDao.updateChuRecord(1,1);
                sharedPreferences.edit().putBoolean("ready",false).apply();
                //JUNIOR
                currentRank = "JUNIOR";
                dbDao.updateRank(1,currentRank);
                break;
            case 8:
                //NO RANK CHANGED YET
                advanceRank = true;
                nextRank = "ADVANCED";
                currentRank = "JUNIOR";
                dbDao.updateRank(1,currentRank);
                break;
            case 9:
                boolean unlocked_cg2 = false;

                // cg_2 above 1 means the image was already acknowledged; onClosed writes 2 for
                // chapter 9, so the dialog appears only until it is first closed.
                if(unlocks.getCg_2()>1){
                    unlocked_cg2=true;
                }

                dbDao.updateAlenRecord(1,1);

                if(!unlocked_cg2) {
                    showUnlockDialog();
                }


                sharedPreferences.edit().putBoolean("ready",false).apply();
                //ADVANCED
                currentRank = "ADVANCED";
                dbDao.updateRank(1,currentRank);

                break;
            case 10:
                sharedPreferences.edit().putBoolean("ready",false).apply();
                //STILL ADVANCED
                currentRank = "ADVANCED";
                dbDao.updateRank(1,currentRank);
                break;
            // Chapter 11 both shows the cg_3 unlock once, using the same above-1 rule, and is a
            // rank-up chapter toward ELITE.
            case 11:
                boolean unlocked_cg3 = false;

                if(unlocks.getCg_3()>1){
                    unlocked_cg3=true;
                }
                if(!unlocked_cg3){
                    showUnlockDialog();
                }

                //NO RANK CHANGED YET
                advanceRank = true;
                nextRank = "ELITE";
                currentRank = "ADVANCED";
                dbDao.updateRank(1,currentRank);

                break;
            case 12:
            case 13:
                dbDao.updateJanusRecord(1,1);
                sharedPreferences.edit().putBoolean("ready",false).apply();
                //ELITE
                currentRank = "ELITE";
                dbDao.updateRank(1,currentRank);
                break;
            case 14:
                //NO RANK CHANGED YET
                advanceRank = true;
                nextRank = "PARALLEL";
                currentRank = "ELITE";
                dbDao.updateRank(1,currentRank);
                break;
            case 15:
                sharedPreferences.edit().putBoolean("ready",false).apply();
                //PARALLEL
                currentRank = "PARALLEL";
                dbDao.updateRank(1,currentRank);
                break;
            // Chapters 16 to 20 stay at PARALLEL rank. Each shows its own ending image dialog only
            // while that flag is exactly 1 and the "ending" preference is set, and onClosed then
            // writes 2.
            case 16:
                dbDao.updateAlenRecord(1,1);


                if(unlocks.getCg_alensha()==1&&ending){
                    showUnlockDialog();
                }
                currentRank = "PARALLEL";
                dbDao.updateRank(1,currentRank);
                break;
            case 17:
                dbDao.updateAlenRecord(1,1);
                if(unlocks.getCg_caly()==1&&ending){
                    showUnlockDialog();;
                }
                currentRank = "PARALLEL";
                dbDao.updateRank(1,currentRank);
                break;
            case 18:
                dbDao.updateAlenRecord(1,1);

                if(unlocks.getCg_chu()==1&&ending){
                    showUnlockDialog();
                }
                currentRank = "PARALLEL";
                dbDao.updateRank(1,currentRank);
                break;
            case 19:
                dbDao.updateAlenRecord(1,1);

                if(unlocks.getCg_flare()==1&&ending){
                    showUnlockDialog();
                }
                currentRank = "PARALLEL";
                dbDao.updateRank(1,currentRank);
                break;
            case 20:
                dbDao.updateAlenRecord(1,1);

                if(unlocks.getCg_secret()==1&& ending){
                   showUnlockDialog();
                }
                currentRank = "PARALLEL";
                dbDao.updateRank(1,currentRank);
                break;
        }
    }

    /**
     * Non-cancelable, so the player can leave it only through its own controls, which call back
     * onClosed or playEnding.
     */
    private void showUnlockDialog() {


        UnlockDialog unlockDialog = new UnlockDialog();
        unlockDialog.setCancelable(false);
        unlockDialog.show(getSupportFragmentManager(),"UnlockDialog");

    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Buttons animate only after the layout exists; taps are enabled here, though onResume
        // disables them again until its load finishes.
        animateButtons();
        clicked = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the playback offset before pause releases the music so onResume can continue from
        // it.
        if(mServ!=null) {
            position = mServ.getMusicPosition();
        }
        pause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Taps and the story flags are reset before the background task recomputes them from the
        // fresh save.
        clicked = true;
        advanceStory = false;
        advanceRank = false;
        rankUp = false;

        // The "ready" and "ending" preferences are read on the UI thread before the task starts,
        // so calculate_rank and checkScores see this resume's values.
        rankedup = sharedPreferences.getBoolean("ready",false); ;
        ending = sharedPreferences.getBoolean("ending",false);





        // The order matters: the chapter must be parsed before calculate_rank, and calculate_rank
        // must set currentRank and advanceRank before the rank text and checkScores use them.
        myExecutors.executeNew(() -> {
            saveGame = dbDao.getsave()[0];
            currentChapter = saveGame.getCurrent_chapter();
            sharedPreferences.edit().putString("chapter",currentChapter).apply();
            // The chapter is stored as text; a non-numeric value throws NumberFormatException
            // inside this background task.
            chap = Integer.parseInt(currentChapter);

            sharedPreferences.edit().putBoolean("frommain",true).apply();
            calculate_rank();
            sharedPreferences.edit().putString("rank",currentRank).apply();
            // Example: rank "JUNIOR" is shown as "JUNIOR CODER".
            String rankCoder = currentRank.toUpperCase()+" CODER";
            runOnUiThread(() -> txtRank.setText(rankCoder));
            checkScores();
            clicked = false;
            // A save still at chapter 1 (or lower) skips the menu and goes straight into story
            // mode.
            if (chap<=1){
                intent = new Intent(activity,StoryMode.class);
                pause();
                startActivity(intent);
            }

        });



        // Recreated on each resume because doUnbindService releases the previous player.
        sound_button = MediaPlayer.create(activity,R.raw.menubutton);
        doBindService(position);
    }

    /**
     * Copies the four skill scores from the save and computes what remains of each. Only logic,
     * math and focus decide progress. In a normal chapter, meeting all three sets advanceStory. In
     * a rank-up chapter it sets rankUp, and advanceStory only when "ready" is already true.
     */
    private void checkScores() {
        scoreLogic = saveGame.getLogic_score();
        scoreMath = saveGame.getMath_score();
        scoreFocus = saveGame.getFocus_score();
        scoreCode = saveGame.getCoder_score();


        remainLogic = calculateScore(scoreLogic);
        remainMath = calculateScore(scoreMath);
        remainFocus = calculateScore(scoreFocus);
        remainCode = calculateScore(scoreCode);

        // Example: in chapter 2 with logic 300, math 310 and focus 299, focus still needs 1 point,
        // so neither flag is set and the story button opens the menu dialog.
        if(remainLogic<=0 && remainMath<=0 && remainFocus<=0){
            if(advanceRank){
                rankUp = true;
                if(rankedup){
                    advanceStory = true;
                }
            }else{
                advanceStory = true;
            }
        }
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
     * Starts background music at the given offset; mIsBound marks that doUnbindService has
     * something to release.
     */
    private void doBindService(int pos) {
        mServ = new MusicManager(activity,"default_bgm",pos);
        mIsBound = true;

    }

    /**
     * Called from pause, onStop and onDestroy; the mIsBound check makes every call after the first
     * do nothing until doBindService runs again. The button sound is released here too.
     */
    private void doUnbindService() {

        if(mIsBound) {
            if (mServ != null) {
                mServ.stopMusic();
                mServ.destroy();
                sound_button.release();
                mIsBound = false;
                Log.v("maininterface","UNBOUND");
            }else{
                Log.v("maininterface","DoUnbindservice on Mainactivity failed." +
                        " mServ does NOT EXIST");
            }
        }
    }


    /**
     * Stops the music and releases the button sound before another screen is started.
     */
    private void pause() {
        doUnbindService();
    }


    /**
     * Posts the six slide-ins 100 ms apart, from the story button at 0 ms to the records button at
     * 500 ms.
     */
    private void animateButtons() {
        mHideHandler.removeCallbacksAndMessages(null);
        mHideHandler.post(() -> setAnimation(btnStory));
        mHideHandler.postDelayed(() -> setAnimation(btnTraining),100);
        mHideHandler.postDelayed(() -> setAnimation(btnProgress),200);
        mHideHandler.postDelayed(() -> setAnimation(btnAlbum),300);
        mHideHandler.postDelayed(() -> setAnimation(btnDiary),400);
        mHideHandler.postDelayed(() -> setAnimation(btnRecords),500);
    }



    /**
     * Each case acts only while clicked is false and then sets it to true, so a second tap is
     * ignored until clicked is cleared again. Navigating cases release the music before starting
     * the next screen.
     */
    @OnClick({R.id.btn_album, R.id.btn_diary, R.id.btn_progress, R.id.btn_records, R.id.btn_story, R.id.btn_training})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_album:
                if(!clicked) {
                    if (sound_button == null) {
                        sound_button = MediaPlayer.create(activity, R.raw.menubutton);
                    }
                    sound_button.setLooping(false);
                    sound_button.start();
                    clicked = true;
                    intent = new Intent(activity, Album.class);
                    // The current music offset plus 1000 is sent as the next screen's "pos"; the
                    // progress screen gets plus 3000 instead.
                    intent.putExtra("pos",mServ.getMusicPosition()+1000);
                    pause();
                    startActivity(intent);
                }

                break;
            case R.id.btn_diary:
                if(!clicked) {
                    if (sound_button == null) {
                        sound_button = MediaPlayer.create(activity, R.raw.menubutton);
                    }
                    sound_button.setLooping(false);
                    sound_button.start();
                    clicked = true;
                    intent = new Intent(activity, Diary.class);
                    intent.putExtra("pos",mServ.getMusicPosition()+1000);
                    pause();
                    startActivity(intent);
                }
                break;
            case R.id.btn_progress:
                if(!clicked) {
                    if (sound_button == null) {
                        sound_button = MediaPlayer.create(activity, R.raw.menubutton);
                    }
                    sound_button.setLooping(false);
                    sound_button.start();
                    clicked = true;
                    intent = new Intent(activity, Progress.class);
                    intent.putExtra("pos",mServ.getMusicPosition()+3000);
                    pause();
                    startActivity(intent);
                }
                break;
            case R.id.btn_records:
                if(!clicked) {
                    if (sound_button == null) {
                        sound_button = MediaPlayer.create(activity, R.raw.menubutton);
                    }
                    sound_button.setLooping(false);
                    sound_button.start();
                    clicked = true;
                    intent = new Intent(activity, Records.class);
                    intent.putExtra("pos",mServ.getMusicPosition()+1000);
                    pause();
                    startActivity(intent);
                }
                break;
            case R.id.btn_story:
                if(!clicked) {
                    if (sound_button == null) {
                        sound_button = MediaPlayer.create(activity, R.raw.menubutton);
                    }
                    sound_button.setLooping(false);
                    sound_button.start();
                    clicked = true;
                    // With the ending flag set, the story button shows the unlock dialog instead
                    // of story mode or the menu.
                    if(ending){
                        showUnlockDialog();
                    }else {
                        if(advanceStory) {
                            intent = new Intent(activity, StoryMode.class);
                            pause();
                            startActivity(intent);
                        } else {
                            // The menu dialog gets the logic, math and focus points still missing
                            // and whether a rank-up is pending, for display and its choice of
                            // action.
                            MenuDialog menuDialog = new MenuDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("remainLogic",remainLogic);
                            bundle.putInt("remainMath",remainMath);
                            bundle.putInt("remainFocus",remainFocus);
                            bundle.putBoolean("rankUP",rankUp);
                            menuDialog.setArguments(bundle);
                            menuDialog.show(getSupportFragmentManager(),"MenuDialog");
                        }
                    }
                }
                break;
            case R.id.btn_training:
                if(!clicked) {
                    if (sound_button == null) {
                        sound_button = MediaPlayer.create(activity, R.raw.menubutton);
                    }
                    sound_button.setLooping(false);
                    sound_button.start();
                    clicked = true;
                    intent = new Intent(activity, Training.class);
                    intent.putExtra("pos",mServ.getMusicPosition()+1000);
                    pause();
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Loads a fresh animation per button, because one shared Animation instance would restart on
     * every button. The listener makes the button visible as soon as its slide starts.
     */
    private void setAnimation(View btn) {
        animation = AnimationUtils.loadAnimation(activity,R.anim.frombottom);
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
     * Invoked when the unlock dialog closes. It writes 2 into the image flag for the chapter that
     * showed it, so calculate_rank does not show it again. Chapters 16 to 20 write only while the
     * ending flag is set, matching the conditions that opened the dialog.
     */
    @Override
    public void onClosed() {
        myExecutors.executeNew(() -> {
            switch (chap) {
                case 11:
                    dbDao.updateCG3(1,2);
                    break;
                case 9:
                    dbDao.updateCG2(1,2);
                    break;
                case 16:
                    if(ending)
                        dbDao.updateCGalensha(1,2);
                    break;
                case 17:
                    if(ending)
                    dbDao.updateCGcaly(1,2);
                    break;
                case 18:
                    if(ending)
                    dbDao.updateCGchu(1,2);
                    break;
                case 19:
                    if(ending)
                    dbDao.updateCGflare(1,2);
                    break;
                case 20:
                    if(ending)
                    dbDao.updateCGsecret(1,2);
                    break;
            }
        });
        // Taps are re-enabled at once, without waiting for the database write.
        clicked = false;
    }

    /**
     * Records the unlock first, then starts the ending with NO_HISTORY so that screen is not kept
     * on the back stack.
     */
    @Override
    public void playEnding() {
        onClosed();
        Intent intent = new Intent(activity, Ending.class);
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    /**
     * Starts the coding challenge with the rank computed by calculate_rank, which is empty outside
     * rank-up chapters. NO_HISTORY drops the challenge from the back stack once it is left.
     */
    @Override
    public void gotoGame() {
        clicked = false;
        intent=new Intent(activity, CodingChallenge.class);
        intent.putExtra("next_rank",nextRank);
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }
}
