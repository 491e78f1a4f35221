/*
 * Plays one chapter or ending of a visual-novel story, row by row from a CSV asset, with the
 * player's names filled into speaker and dialogue text. onCreate reads preferences and the first
 * save row, onPostCreate picks the chapter's CSV and title and shows row 1, and each tap advances
 * to the next row once the title animation has finished. Marker rows open a question dialog or the
 * Mastermind minigame, and running out of rows ends the chapter. Ending a chapter adds character
 * points, moves the saved chapter forward or picks an ending from the points, and goes back or
 * opens the ending screen. A banner ad is loaded from a background task that checks the region.
 */
package com.prinolin.parallelcoder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.prinolin.parallelcoder.Services.Typewriter;
import com.opencsv.CSVReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Also serves as the listener for OptionalDialog and FinalDialog, which call back into
 * onClosedDialog, correct and addToChar.
 */
public class StoryMode extends AppCompatActivity implements OptionalDialog.OpenListener, FinalDialog.OpenListener {
    @BindView(R.id.background_story)
    ImageView backgroundStory;
    @BindView(R.id.txt_dialog)
    Typewriter txtDialog;
    @BindView(R.id.txt_title)
    Typewriter txtTitle;
    @BindView(R.id.foreground_story)
    ImageView foregroundStory;
    @BindView(R.id.con_dialog)
    ScrollView conDialog;
    @BindView(R.id.con_dialog2)
    LinearLayout conDialog2;
    @BindView(R.id.con_title)
    RelativeLayout conTitle;
    @BindView(R.id.txt_speaker)
    TextView txtSpeaker;
    //AD
    @BindView(R.id.adView)
    AdView adView;

    Animation animation;
    private Intent intent;
    /**
     * Index into storyLines of the next row to show; it starts at 1, so row 0 of the CSV is never
     * displayed.
     */
    private int currentLine = 1;

    private String firstName, lastName, currentChapter, chapTitle, game, addto;
    /**
     * clickable is cleared while a question or minigame is open; closed turns true once the title
     * banner has faded; goBack marks that the screen should leave on the next back press; fromMain
     * comes from the "frommain" preference and switches on progress-changing behaviour.
     */
    private Boolean clickable, closed, goBack, fromMain;
    /**
     * padding and padding2 hold 8dp and 12dp in pixels; addto and addnum hold the character name
     * and points of the open optional question, used by correct().
     */
    private int padding, padding2, chapter, addnum;
    private Activity activity;
    private SharedPreferences sharedPreferences;

    /**
     * Set by the first back press and cleared again by a handler one second later, so only a
     * second press within that second leaves the screen.
     */
    private boolean doubleBackToExitPressedOnce = false;

    private MediaPlayer mediaPlayer;
    private final Handler mHideHandler = new Handler();
    /**
     * Each inner list is one CSV row: speaker, background, foreground, text and sound, in that
     * column order.
     */
    private final List<List<String>> storyLines = new ArrayList<>();
    private final List<List<String>> optionalQuestions = new ArrayList<>();

    /**
     * Chapter number used by the end-of-chapter logic; it is rebuilt from currentChapter on every
     * onResume and incremented on a background thread by addChapter.
     */
    private AtomicInteger chap;

    //DATABASE
    private MyExecutors myExecutors;
    private DBDao dbDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clickable = true;
        goBack = false;
        activity = this;
        closed = false;
        setContentView(R.layout.activity_story_mode);
        ButterKnife.bind(this);
        //Initialize Ads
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

        new StoryMode.Adconnect().execute();

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        firstName = sharedPreferences.getString("firstname", "First");
        lastName = sharedPreferences.getString("lastname", "Last");
        currentChapter = sharedPreferences.getString("chapter", "0");
        fromMain = sharedPreferences.getBoolean("frommain", false);

        // Parsed from the preference value before the save row is read, so the toast reflects the
        // preference even when the save later changes currentChapter. Chapters 16 to 19 show
        // "Ending" and 20 shows "Secret Ending".
        chapter = Integer.parseInt(currentChapter);
        chapTitle = "Chapter ";
        if (chapter <= 15) {
            chapTitle += chapter;
        } else {
            if(chapter == 20){
                chapTitle = "Secret Ending";
            }else {
                chapTitle = "Ending";
            }
        }
        Toast.makeText(activity, chapTitle, Toast.LENGTH_SHORT).show();

        // Converts the density-independent paddings to pixels; at density 2.0 they become 16 and
        // 24 pixels.
        float scale = getResources().getDisplayMetrics().density;
        padding = (int) (8 * scale);
        padding2 = (int) (12 * scale);

        game = "";
        //DATABASE
        myExecutors = new MyExecutors();
        dbDao = MyDatabase.getInstance(activity).dbDao();
        mediaPlayer = new MediaPlayer();
        // Expects at least one save row. When opened from the main flow, the saved chapter
        // replaces the one read from preferences. onPostCreate and onResume read the chapter and
        // the names, so onCreate waits for the read.
        FutureTask<Void> readSave = new FutureTask<>(() -> {
            SaveGame saveGame = dbDao.getsave()[0];
            firstName = saveGame.getName();
            lastName = saveGame.getLastname();
            if (fromMain) currentChapter = saveGame.getCurrent_chapter();
        }, null);
        myExecutors.executeNew(readSave);
        try {
            // Blocking here keeps the names and chapter from the save in place before onPostCreate
            // picks the story file; a failed read is only printed, leaving the preference values.
            readSave.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds the banner request: the "npa" extra asks for non-personalized ads when inEu is true,
     * and every request is limited to G-rated content with the keyword "game".
     */
    private AdRequest getRequestAdMob(boolean inEu) {
        AdRequest.Builder builderAdMob = new AdRequest.Builder();
        Bundle extras = new Bundle();

        if(inEu){
            extras.putString("npa", "1");
        }

        extras.putString("max_ad_content_rating", "G");

        builderAdMob.addKeyword("game");

        builderAdMob.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest request = builderAdMob.build();
        return request;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh counter is built from currentChapter each time the screen resumes, so background
        // increments from an earlier addChapter are not carried over.
        chap = new AtomicInteger(Integer.parseInt(currentChapter));
        // Covers returning from the Mastermind minigame that ends chapter 1 in the main flow:
        // minigame() sets goBack before launching it, so the chapter is closed out here.
        if (goBack && chap.get() == 1 && fromMain) {
            addChapter();
            Log.e("Chapter 1 end: MiniGame", String.valueOf(chapter));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music is only paused here; playSound starts it again on the next row that names a track.
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Log.e("Current Chapter", currentChapter);
        try {
            String title;
            String file = "story/pcoder_1.csv";
            // Maps the chapter string to its CSV asset and title; "16" to "20" are the endings.
            // Any other value, including "1", keeps the pcoder_1 file, and an unknown value also
            // gets the title "Chapter".
            switch (currentChapter) {
                case "1":
                    title = "ANOTHER\nWORLD";
                    break;

                case "2":
                    file = "story/pcoder_2.csv";
                    title = "THE\nTECHNOCRATIC\nUNION";
                    break;

                case "3":
                    file = "story/pcoder_3.csv";
                    title = "THE CITY\nUNDERGROUND";
                    break;

                case "4":
                    file = "story/pcoder_4.csv";
                    title = "SURPASSING\nPARALLEL\nSELF";
                    break;

                case "5":
                    file = "story/pcoder_5.csv";
                    title = "FINDING\nTHE DROPS";
                    break;

                case "6":
                    file = "story/pcoder_6.csv";
                    title = "THE HUNT\nFOR\nTHE DROPS";
                    break;

                case "7":
                    file = "story/pcoder_7.csv";
                    title = "RESURRECTING\nTHE DEAD";
                    break;

                case "8":
                    file = "story/pcoder_8.csv";
                    title = "STOP\nTHE DEMOLITION";
                    break;

                case "9":
                    file = "story/pcoder_9.csv";
                    title = "SAVING\nA LIFE";
                    break;

                case "10":
                    file = "story/pcoder_10.csv";
                    title = "SECRETS\nREVEALED";
                    break;

                case "11":
                    file = "story/pcoder_11.csv";
                    title = "FINDING\nINFINITE\nENERGY";
                    break;

                case "12":
                    file = "story/pcoder_12.csv";
                    title = "EXTRACTING\nTHE FIRST\nDROP";
                    break;

                case "13":
                    file = "story/pcoder_13.csv";
                    title = "CRISIS\nAT\nTHE FIELD";
                    break;

                case "14":
                    file = "story/pcoder_14.csv";
                    title = "REALIZATIONS";
                    break;

                case "15":
                    file = "story/pcoder_15.csv";
                    title = "THE\nTECHNOCRATIC\nREVOLUTION";
                    break;

                case "16":
                    file = "story/end_alen.csv";
                    title = "ALENSHA";
                    break;

                case "17":
                    file = "story/end_caly.csv";
                    title = "CALY";
                    break;

                case "18":
                    file = "story/end_chu.csv";
                    title = "CHU'A";
                    break;

                case "19":
                    file = "story/end_flare.csv";
                    title = "FLARE";
                    break;

                case "20":
                    file = "story/end_secret.csv";
                    title = "END";
                    break;

                default:
                    title = "Chapter";
                    break;
            }

            txtTitle.setCharacterDelay(50);
            txtTitle.animateText(title);
            // The title slides and fades away after three seconds, and closed only turns true a
            // second later, so taps before then do nothing.
            setAnimation(txtTitle, conTitle);

            // The whole chapter is loaded into memory before the first row is shown; any exception
            // here or below is only printed, which leaves storyLines empty and no row shown.
            CSVReader reader = new CSVReader(new InputStreamReader(getAssets().open(file)));
            String[] nextLine;
            while ((nextLine = reader.readNext()) != null) {
                // nextLine[] is an array of values from the line
                List<String> myEntries = Arrays.asList(nextLine);
                storyLines.add(myEntries);
            }
            reader.close();

            // All optional questions share one file; a row's index is the number that follows
            // OPTIONAL_QUESTION_ in a story row.
            CSVReader reader2 = new CSVReader(new InputStreamReader(getAssets().open("optional_questions.csv")));
            String[] nextLine2;
            while ((nextLine2 = reader2.readNext()) != null) {
                // nextLine2[] is an array of values from the line
                List<String> myQuestions = Arrays.asList(nextLine2);
                optionalQuestions.add(myQuestions);
            }
            reader2.close();

            nextStory(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only row 1 may be shown before the title banner has closed. The text column decides the kind
     * of row: LOGIC_MINIGAME starts the minigame without advancing currentLine,
     * OPTIONAL_QUESTION_n and FINAL_QUESTION open dialogs only when fromMain, and anything else is
     * typed out as HTML. Backgrounds, foregrounds and music are still applied for question rows.
     */
    private void nextStory(int line) {
        if (closed || line == 1) {
            String speaker = storyLines.get(line).get(0);
            String background = storyLines.get(line).get(1).toLowerCase();
            String foreground = storyLines.get(line).get(2).toLowerCase();
            String text = storyLines.get(line).get(3);
            String sound = storyLines.get(line).get(4);

            // FIRST_NAME and LAST_NAME placeholders are swapped in both the name box and the
            // dialogue, using the names read from the save.
            speaker = speaker.replace("FIRST_NAME", firstName)
                    .replace("LAST_NAME", lastName);
            text = text.replace("FIRST_NAME", firstName)
                    .replace("LAST_NAME", lastName);


            if (!text.contains("LOGIC_MINIGAME")) {
                // The literal text "null" or an empty cell hides the name box by clearing its text
                // and making its background transparent.
                if (speaker.equalsIgnoreCase("null") || speaker.equalsIgnoreCase("")) {
                    txtSpeaker.setText("");
                    txtSpeaker.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    txtSpeaker.setBackgroundResource(R.drawable.namebox);
                    txtSpeaker.setText(speaker);
                }

                txtSpeaker.setPadding(padding2, padding, padding2, padding);

                if (text.equalsIgnoreCase("null") || text.equalsIgnoreCase("")) {
                    conDialog.setBackgroundColor(Color.TRANSPARENT);
                    txtDialog.setText("");
                } else {
                    if (text.contains("OPTIONAL_QUESTION_")) {
                        // For "OPTIONAL_QUESTION_3" the prefix is removed, leaving "3", which
                        // picks row 3 of optionalQuestions; text with anything else around the
                        // number would make parseInt throw.
                        int num = Integer.parseInt(text.replaceAll("OPTIONAL_QUESTION_", ""));
                        if (fromMain) {
                            openQuestion(num);
                        }
                    } else if (text.contains("FINAL_QUESTION")) {
                        if (fromMain) {
                            openFinalQuestion();
                        }
                    } else {
                        conDialog.setBackgroundResource(R.drawable.dialogbox);
                        txtDialog.setCharacterDelay(25);
                        txtDialog.animateText(Html.fromHtml(text));
                    }
                }

                // "black" and "white" map to plain system colours; any other name is looked up as
                // a drawable in this package, and a name with no match gives resource id 0.
                if (background.equals("black")) {
                    backgroundStory.setImageResource(android.R.color.black);
                } else if (background.equals("white")) {
                    backgroundStory.setImageResource(android.R.color.white);
                } else {
                    int resourceId = getResources().getIdentifier(background, "drawable", getPackageName());
                    backgroundStory.setImageResource(resourceId);
                }

                if (foreground.equalsIgnoreCase("null") || foreground.equals("")) {
                    foregroundStory.setImageResource(android.R.color.transparent);
                } else {
                    int resourceId = getResources().getIdentifier(foreground.toLowerCase(), "drawable", getPackageName());
                    foregroundStory.setImageResource(resourceId);
                }
                playSound(sound);

                // Advanced only for rows shown here, so the minigame row stays current when it is
                // reached.
                currentLine++;
            } else {
                minigame();
            }
        }
    }

    /**
     * A first press only arms the double-press flag and shows a toast. A second press within a
     * second leaves the screen: at chapter 1 or below in the main flow it clears the stack back to
     * mainMenu, otherwise it goes back normally. When goBack is set, the normal back action runs
     * on any press.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            if(chapter <= 1 && fromMain){
                Log.e("chapter_check", String.valueOf(chapter));
                intent = new Intent(activity, mainMenu.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }else{
                super.onBackPressed();
            }
        }

        if (goBack) {
            super.onBackPressed();
        }

        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please press BACK again to go back", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 1000);
    }

    /**
     * Reads the question, two options and the correct answer from columns 1 to 4 of the chosen row
     * and passes them to the dialog. Columns 5 and 6 are kept for correct(), so column 6 must be
     * an integer. Taps stay blocked until the dialog reports back through onClosedDialog.
     */
    private void openQuestion(int question) {
        clickable = false;
        String quest = optionalQuestions.get(question).get(1);
        String option1 = optionalQuestions.get(question).get(2);
        String option2 = optionalQuestions.get(question).get(3);
        String correct = optionalQuestions.get(question).get(4);

        addto = optionalQuestions.get(question).get(5);
        addnum = Integer.parseInt(optionalQuestions.get(question).get(6));

        OptionalDialog optionalDialog = new OptionalDialog();
        optionalDialog.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putString("question", quest);
        bundle.putString("option1", option1);
        bundle.putString("option2", option2);
        bundle.putString("correct", correct);
        optionalDialog.setArguments(bundle);
        optionalDialog.show(getSupportFragmentManager(), "optionalDialog");
    }

    private void openFinalQuestion() {
        // Not cancelable, so the player must answer; the dialog reports back through the listener
        // methods.
        FinalDialog finalDialog = new FinalDialog();
        finalDialog.setCancelable(false);
        finalDialog.show(getSupportFragmentManager(), "finalDialog");
    }

    /**
     * Runs when a tap or closed dialog finds no rows left. Outside the main flow, progress is left
     * alone and the screen simply leaves.
     */
    private void nextChapter() {
        Toast.makeText(activity, "Chapter " + chap + " End", Toast.LENGTH_SHORT).show();
        if (fromMain) {
            addChapter();
            Log.e("chapter end", String.valueOf(chap.get()));
        } else {
            goBack = true;
            onBackPressed();
        }
    }

    /**
     * Three cases by chapter. Below 15, it gives the chapter's fixed character points and advances
     * the saved chapter. At 15, it picks the ending. Above 15 (an ending has just played), it
     * records the ending's artwork and opens the Ending screen.
     */
    private void addChapter() {

        if (chap.get() < 15) {

            // Points, the increment and the saves run on a worker thread while the screen leaves
            // straight away. For example, finishing chapter 8 adds 1 to chu and 2 to alensha, then
            // saves chapter "9" to row 1 and to the "chapter" preference.
            myExecutors.executeNew(() -> {

                switch (chap.get()) {
                    case 4:
                        addToChar("flare", 2);
                        break;
                    case 6:
                        addToChar("chu", 1);
                        addToChar("caly", 2);
                        break;
                    case 7:
                        addToChar("alensha", 1);
                        break;
                    case 8:
                        addToChar("chu", 1);
                        addToChar("alensha", 2);
                        break;
                    case 9:
                        addToChar("caly", 2);
                        break;
                    case 10:
                        addToChar("chu", 2);
                        break;
                    case 11:
                        addToChar("alensha", 2);
                        break;
                    case 12:
                        addToChar("flare", 2);
                        break;
                }


                chap.getAndIncrement();
                chapter = chap.get();
                dbDao.updateChapter(1, String.valueOf(chapter));
                sharedPreferences.edit().putString("chapter", String.valueOf(chapter)).apply();
            });
            goBack = true;
            onBackPressed();
        }else if (chap.get() == 15) {
            //Unlock Ending
            myExecutors.executeNew(this::unlockEnding);
            goBack = true;
            onBackPressed();
        } else {

            //ADD UNLOCK CUTSCENE
            sharedPreferences.edit().putBoolean("ending", true).apply();
            myExecutors.executeNew(this::unlockCharCG);

            Intent intent = new Intent(activity, Ending.class);
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);

        }
    }

    /**
     * Blocks taps in both cases. In the main flow, goBack is set before Mastermind starts so that
     * onResume can close out chapter 1 when the player returns.
     */
    private void minigame() {
        clickable = false;
        if (fromMain) {
            goBack = true;
            intent = new Intent(activity, Mastermind.class);
            startActivity(intent);
        } else {
            goBack = true;
            onBackPressed();
        }
    }

    /**
     * Each known track name creates a new looping player; the old one is stopped if playing, and
     * released once replaced.
     */
    private void playSound(String sound) {
        // A sound cell of "null" leaves whatever music is playing untouched.
        if (!sound.equalsIgnoreCase("null")) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            MediaPlayer previous = mediaPlayer;

            switch (sound) {
                case "normal":
                    mediaPlayer = MediaPlayer.create(activity, R.raw.normal);
                    break;

                case "mysterious":
                    mediaPlayer = MediaPlayer.create(activity, R.raw.mysterious);
                    break;

                case "depressed":
                    mediaPlayer = MediaPlayer.create(activity, R.raw.depressed);
                    break;

                case "suspense":
                    mediaPlayer = MediaPlayer.create(activity, R.raw.suspense);
                    break;

                case "touching":
                    mediaPlayer = MediaPlayer.create(activity, R.raw.touching);
                    break;

                case "negative":
                    mediaPlayer = MediaPlayer.create(activity, R.raw.negative);
                    break;

                case "glory":
                    mediaPlayer = MediaPlayer.create(activity, R.raw.glory);
                    break;

                case "lighthearted":
                    mediaPlayer = MediaPlayer.create(activity, R.raw.lighthearted);
                    break;
            }
            // Frees the old player only when a new one was created; an unknown track name keeps
            // the same instance.
            if (previous != mediaPlayer) previous.release();
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(100, 100);
            mediaPlayer.start();
        }
    }

    /**
     * Every story view shares one handler. While rows remain, a tap shows the next one only if
     * clickable is set. With no rows left, the chapter ends even if clickable is cleared.
     */
    @OnClick({R.id.background_story, R.id.foreground_story, R.id.txt_speaker, R.id.txt_dialog, R.id.con_dialog, R.id.con_dialog2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.background_story:
            case R.id.foreground_story:
            case R.id.txt_speaker:
            case R.id.txt_dialog:
            case R.id.con_dialog:
            case R.id.con_dialog2:
                if (storyLines.size() > currentLine) {
                    if (clickable) {
                        nextStory(currentLine);
                    }
                } else {
                    nextChapter();
                }
                break;
        }
    }

    @Override
    public void onClosedDialog() {
        if (storyLines.size() > currentLine) {
            clickable = true;
            nextStory(currentLine);
        } else {
            nextChapter();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the current player; the field is set to null, so playSound and
        // onPause must not run after this.
        super.onDestroy();

        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void correct() {
        // Adds the points stored by openQuestion for the question just answered, to the character
        // named in its row.
        myExecutors.executeNew(() -> addToChar(addto, addnum));
    }

    @Override
    public void addToChar(String charName, int value) {
        myExecutors.executeNew(() -> {
            AtomicInteger numStat = new AtomicInteger();

            Chars tempChars = dbDao.getChars(1);
            if (tempChars == null) {
                dbDao.insertAll(Chars.populateData());
                tempChars = dbDao.getChars(1);
            }
            switch (charName.toLowerCase()) {
                case "alensha":
                    numStat.set(tempChars.getAlensha());
                    dbDao.updateAlensha(1, numStat.get() + value);
                    Log.d("Alensha", String.valueOf(tempChars.getAlensha()));
                    break;
                case "chu":
                    numStat.set(tempChars.getChu());
                    dbDao.updateChu(1, numStat.get() + value);
                    Log.d("Chu", String.valueOf(tempChars.getChu()));
                    break;
                case "caly":
                    numStat.set(tempChars.getCaly());
                    dbDao.updateCaly(1, numStat.get() + value);
                    Log.d("Caly", String.valueOf(tempChars.getCaly()));
                    break;
                case "flare":
                    numStat.set(tempChars.getFlare());
                    dbDao.updateFlare(1, numStat.get() + value);
                    Log.d("Flare", String.valueOf(tempChars.getFlare()));
                    break;
            }
        });
    }

    //DATABASE
    private void unlockEnding() {
        Log.e("UNLOCK ENDING::", String.valueOf(chap));
        unlockables unlocks = dbDao.getUnlocks(1);

        if (unlocks == null) {
            dbDao.initUnlocks(unlockables.initUnlocks());
            unlocks = dbDao.getUnlocks(1);
        }

        Chars tempChars = dbDao.getChars(1);
        if (tempChars == null) {
            dbDao.insertAll(Chars.populateData());
            tempChars = dbDao.getChars(1);
        }

        int flareNum = tempChars.getFlare();
        int calyNum = tempChars.getCaly();
        int chuNum = tempChars.getChu();
        int alenshaNum = tempChars.getAlensha();

        // The order alensha, caly, chu, flare matches the endings 16 to 19 below. For example,
        // points 3, 5, 2, 4 give index 1 and chapter 17, which plays end_caly.
        int array[] = {alenshaNum, calyNum, chuNum, flareNum};
        int chapNum = max(array);

        int alnUnlock = unlocks.getCg_alensha();
        int calUnlock = unlocks.getCg_caly();
        int chuUnlock = unlocks.getCg_chu();
        int flaUnlock = unlocks.getCg_flare();

        int endUnlock = 0;
        if (alnUnlock > 0) endUnlock++;
        if (calUnlock > 0) endUnlock++;
        if (chuUnlock > 0) endUnlock++;
        if (flaUnlock > 0) endUnlock++;

        Log.e("Chars Score", " alen :" + alnUnlock + " caly :" + calUnlock + " chu :" + chuUnlock + " flare :" + flaUnlock);
        Log.e("Ending Score", " UNLOCKed ending :" + endUnlock);

        if (endUnlock == 4) {
            chapter = 20;
            dbDao.updateChapter(1, String.valueOf(chapter));
            sharedPreferences.edit().putString("chapter", String.valueOf(chapter)).apply();
        } else {
            switch (chapNum) {
                case 0:
                    chapter = 16;
                    break;
                case 1:
                    chapter = 17;
                    break;
                case 2:
                    chapter = 18;
                    break;
                case 3:
                    chapter = 19;
                    break;
            }
            // Only the chapter field, the save row and the preference change here; chap keeps the
            // value 15.
            dbDao.updateChapter(1, String.valueOf(chapter));
            sharedPreferences.edit().putString("chapter", String.valueOf(chapter)).apply();
        }
    }

    /**
     * Uses the number of the ending that just played to set the matching artwork flag in row 1, so
     * once each of the four character endings has been seen, unlockEnding picks the secret ending.
     */
    private void unlockCharCG() {
        switch (chap.get()) {
            case 16:
                dbDao.updateCGalensha(1, 1);
                break;
            case 17:
                dbDao.updateCGcaly(1, 1);
                break;
            case 18:
                dbDao.updateCGchu(1, 1);
                break;
            case 19:
                dbDao.updateCGflare(1, 1);
                break;
            case 20:
                dbDao.updateCGsecret(1, 1);
                break;
        }
    }

    /**
     * Returns the index, not the value. The first pass finds the highest value, ignoring values
     * not above 0. The second pass gives each index holding that value a coin flip to take over,
     * so ties go to a random one, with later indexes more likely. For {2, 2, 1, 0} the result is
     * index 0 or 1; for all zeros it can be any index.
     */
    private int max(int[] nums) {
        int max = 0, maxIndex = 0, i = 0;
        //Loop through to find max
        for (int num : nums) {
            if (num > max) {
                maxIndex = i;
                max = num;
            }
            i++;
        }
        //Loop through again to get random max if two numbers are the equal.
        i = 0;
        for (int num : nums) {
            if (num == max) {
                if (new Random().nextInt(2) == 0) maxIndex = i;
            }
            i++;
        }
        return maxIndex;
    }

    private void setAnimation(View target, View bgRemove) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The slide distance is the screen width in pixels, which moves the title fully off the
        // right edge.
        float moveTo = metrics.widthPixels;

        Animation nameMove = new TranslateAnimation(0, moveTo, 0, 0);
        nameMove.setInterpolator(new AccelerateInterpolator());
        nameMove.setFillAfter(true);
        nameMove.setStartOffset(3000);
        nameMove.setDuration(1000);

        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setFillAfter(true);
        fadeOut.setStartOffset(3000);
        fadeOut.setDuration(1000);

        // Both animations start after three seconds and last one second; fillAfter keeps the title
        // off screen and transparent when they end.
        AnimationSet setAnim1 = new AnimationSet(false);
        setAnim1.addAnimation(nameMove);
        setAnim1.addAnimation(fadeOut);
        target.setAnimation(setAnim1);

        AnimationSet setAnim2 = new AnimationSet(false);
        setAnim2.addAnimation(fadeOut);
        bgRemove.setAnimation(setAnim2);

        // At four seconds, just as the fade ends, the container is made transparent for good and
        // closed is set, which lets nextStory show rows after the first.
        mHideHandler.postDelayed(() -> {
            bgRemove.setAlpha(0.0f);
            closed = true;
        }, 4000);
    }

    /**
     * Fetches the ad service's configuration and marks the request as in the EEA only when a line
     * equals that exact JSON text. Any IOException leaves the flag false. The banner request is
     * built and loaded on the main thread once the fetch ends.
     */
    private class Adconnect extends AsyncTask<Void, Void, Void> {

        boolean isInEEA;

        @Override
        protected Void doInBackground(Void... params) {
            isInEEA = false;

            //check for region here
            URL url = null;
            try {
                url = new URL("https://adservice.google.com/getconfig/pubvendors");
                URLConnection connection = url.openConnection();
                connection.connect();

                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.equals("{\"is_request_in_eea_or_unknown\":true}")) {
                        isInEEA = true;
                    }
                }
                reader.close();
            } catch (IOException e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
                AdRequest adRequest = getRequestAdMob(isInEEA);
                adView.loadAd(adRequest);
        }
    }
}
