/*
 * Shows a gallery of character buttons, and tapping one zooms open a profile panel with that
 * character's name, age, description and portrait. Back, the overlay or the panel zooms the panel
 * shut. onCreate reads the player's saved names from shared preferences, asks the database on a
 * worker thread which characters are unlocked and hides the rest, and starts a background EEA
 * check that then loads the banner ad. onPostCreate staggers the buttons' entry animation and
 * loads the character table from a CSV asset, whose rows setAnimationFull later reads by index.
 * Background music and two click sounds are created in onResume and released on pause, stop or
 * destroy.
 */
package com.prinolin.parallelcoder;

import android.app.Activity;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.prinolin.parallelcoder.DatabaseHelpers.DBDao;
import com.prinolin.parallelcoder.DatabaseHelpers.MyDatabase;
import com.prinolin.parallelcoder.DatabaseHelpers.MyExecutors;
import com.prinolin.parallelcoder.DatabaseHelpers.RecordDB;
import com.prinolin.parallelcoder.Services.MusicManager;
import com.opencsv.CSVReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Records extends AppCompatActivity {

    /**
     * Main-thread handler that runs the staggered button animations and the profile zoom. expand
     * and collapse clear its queue so that a pending button step cannot run over the panel.
     */
    private final Handler mHideHandler = new Handler();
    /**
     * Rows of characters_db.csv in file order, each a list of columns. setAnimationFull reads
     * column 1 as first name, 2 as last name, 3 as description and 4 as age, and onViewClicked
     * only ever asks for rows 1 to 7.
     */
    private final List<List<String>> charactersDB = new ArrayList<>();
    @BindView(R.id.overlay)
    FrameLayout overlay;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.btn_mc)
    Button btnMc;
    @BindView(R.id.btn_mcparallel)
    Button btnMcparallel;
    @BindView(R.id.btn_chu)
    Button btnChu;
    @BindView(R.id.btn_calylee)
    Button btnCalylee;
    @BindView(R.id.btn_flare)
    Button btnFlare;
    @BindView(R.id.btn_alensha)
    Button btnAlensha;
    @BindView(R.id.btn_januskaiser)
    Button btnJanuskaiser;
    @BindView(R.id.img_portrait)
    ImageView imgPortrait;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_age)
    TextView txtAge;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.con_profile)
    RelativeLayout conProfile;
    @BindView(R.id.background_two)
    ImageView backgroundTwo;
    private Activity activity;
    /**
     * True while the profile panel is open. onViewClicked and onBackPressed use it to choose
     * between collapsing the panel, expanding it and leaving the screen.
     */
    private boolean isImageFitToScreen;
    private SharedPreferences sharedPreferences;
    private int chap;
    /**
     * The animation most recently started by setAnimation or setAnimationFull. expand and collapse
     * cancel it before they queue the zoom.
     */
    private Animation animation;
    private MediaPlayer sound_button, sound_expand;
    private MusicManager mServ;
    /**
     * pic is a stored image file path, or the "defimage" marker. name and lname are the player's
     * saved first and last names.
     */
    private String pic, name, lname;
    /**
     * Music start position passed to MusicManager. It is first read from the launching intent's
     * "pos" extra and then refreshed from the player on each pause, so onResume continues from
     * that point.
     */
    private int position;
    /**
     * True from doBindService until doUnbindService. onPause, onStop and onDestroy all unbind, and
     * this flag makes every call after the first do nothing.
     */
    private boolean mIsBound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_records);
        // The annotated view fields are null until this binds them, so every use of them comes
        // after this call.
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
        // The banner request is built only after the background check reports back in
        // onPostExecute.
        new Adconnect().execute();

        // The cast requires background_two's drawable to be an AnimationDrawable. Frames
        // cross-fade over 1000 ms on entry and exit.
        AnimationDrawable animationDrawable = (AnimationDrawable) backgroundTwo.getDrawable();
        animationDrawable.setEnterFadeDuration(1000);
        animationDrawable.setExitFadeDuration(1000);
        animationDrawable.start();

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Clears the shared "frommain" flag each time this screen is created.
        sharedPreferences.edit().putBoolean("frommain", false).apply();
        String pref_chap = sharedPreferences.getString("chapter", "0");
        name = sharedPreferences.getString("firstname", "Name");
        lname = sharedPreferences.getString("lastname", "");
        // parseInt throws on a non-numeric chapter string. A missing key uses the default "0",
        // which gives 0.
        Objects.requireNonNull(pref_chap);
        chap = Integer.parseInt(pref_chap);
        // All seven buttons start fully transparent. setAnimation sets each one's alpha to 1 when
        // its slide-in starts, so they appear in turn.
        btnAlensha.setAlpha(0);
        btnCalylee.setAlpha(0);
        btnChu.setAlpha(0);
        btnFlare.setAlpha(0);
        btnJanuskaiser.setAlpha(0);
        btnMc.setAlpha(0);
        btnMcparallel.setAlpha(0);

        DBDao dao = MyDatabase.getInstance(activity).dbDao();
        MyExecutors executors = new MyExecutors();
        // Default marker, shown until the worker thread replaces it with the stored path.
        pic = "defimage";
        // Database calls run off the main thread. pic is written here and read later on the UI
        // thread in setAnimationFull.
        executors.executeNew(() -> {
            pic = dao.getPic();
            RecordDB r = dao.getRecord(1);
            // On first run no record with id 1 exists, so the default records are inserted and
            // read back before the visibility check.
            if (r == null) {
                dao.initRecords(RecordDB.initRecords());
                r = dao.getRecord(1);
            }

            // Hide characters that have not been unlocked yet, on the UI thread
            RecordDB record = r;
            runOnUiThread(() -> {
                // A count of zero or below marks a character as locked. The two player buttons are
                // never hidden here.
                if (record.getRecordsFlare() <= 0) {
                    btnFlare.setVisibility(View.GONE);
                }
                if (record.getRecordsCaly() <= 0) {
                    btnCalylee.setVisibility(View.GONE);
                }
                if (record.getRecordsChu() <= 0) {
                    btnChu.setVisibility(View.GONE);
                }
                if (record.getRecordsAlensha() <= 0) {
                    btnAlensha.setVisibility(View.GONE);
                }
                if (record.getRecordsJanus() <= 0) {
                    btnJanuskaiser.setVisibility(View.GONE);
                }
            });
        });
        position = getIntent().getIntExtra("pos", 0);
    }

    /**
     * Builds the banner request. When isInEEA is true it adds "npa"="1" for non-personalized ads,
     * and it always sets content rating G and the keyword "game".
     */
    private AdRequest getRequestAdMob(boolean isInEEA) {
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle extras = new Bundle();
        if (isInEEA) {
            extras.putString("npa", "1");
        }
        extras.putString("max_ad_content_rating", "G");
        builder.addKeyword("game");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return builder.build();
    }

    // Checks whether the request comes from the EEA, then loads the banner ad accordingly
    private class Adconnect extends AsyncTask<Void, Void, Void> {
        /**
         * Written on the background thread in doInBackground and read on the main thread in
         * onPostExecute.
         */
        boolean isInEEA;

        @Override
        protected Void doInBackground(Void... voids) {
            // Starts as false, so a network or read failure, which the catch below swallows,
            // leaves the request without the "npa" extra.
            isInEEA = false;
            try {
                URL url = new URL("https://adservice.google.com/getconfig/pubvendors");
                URLConnection con = url.openConnection();
                con.connect();
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String str;
                // The flag is set only when a whole line exactly equals that JSON text. Any other
                // spacing or field order leaves it false.
                while ((str = in.readLine()) != null) {
                    if (str.equals("{\"is_request_in_eea_or_unknown\":true}"))
                        isInEEA = true;
                }
                in.close();

            } catch (IOException ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            AdRequest adRequest = getRequestAdMob(isInEEA);
            adView.loadAd(adRequest);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Starts the staggered entry animation, then fills the character table.
        animateButtons();

        try {
            // Rows are appended on every onPostCreate call. A read error is only printed, and the
            // table keeps whatever rows were read before it.
            CSVReader reader = new CSVReader(new InputStreamReader(getAssets().open("characters_db.csv")));
            String[] rec;

            while ((rec = reader.readNext()) != null) {
                charactersDB.add(Arrays.asList(rec));
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the music position before pause tears the player down, so onResume can start from
        // that point.
        if (mServ != null) {
            position = mServ.getMusicPosition();
        }
        pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sounds and music are recreated on every resume because pause releases them.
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

    /**
     * Starts background music by creating a MusicManager for "default_bgm" at position pos, then
     * marks it bound.
     */
    private void doBindService(int pos) {
        mServ = new MusicManager(activity, "default_bgm", pos);
        mIsBound = true;
    }

    /**
     * Stops and destroys the music, then releases and clears both click sounds. The sounds are
     * released only when mServ exists, and the flag is cleared in that branch only.
     */
    private void doUnbindService() {
        if (mIsBound) {
            if (mServ != null) {
                mServ.stopMusic();
                mServ.destroy();
                mServ = null;
                sound_button.release();
                sound_expand.release();
                sound_expand = null;
                sound_button = null;
                mIsBound = false;
            } else {
                Log.v("records", "DoUnbindservice on Mainactivity failed. mServ does NOT EXIST");
            }
        }
    }

    /**
     * Resumes the current music if there is any. Does nothing once doUnbindService has cleared
     * mServ.
     */
    public void resume() {
        if (mServ != null) {
            mServ.resumeMusic();
        }
    }

    private void pause() {
        doUnbindService();
    }

    /**
     * Clears pending posts, then starts each button's slide-in 100 ms after the one before it:
     * btnMc at 0 ms through btnJanuskaiser at 600 ms.
     */
    private void animateButtons() {
        mHideHandler.removeCallbacksAndMessages(null);
        mHideHandler.post(() -> setAnimation(btnMc));
        mHideHandler.postDelayed(() -> setAnimation(btnMcparallel), 100);
        mHideHandler.postDelayed(() -> setAnimation(btnChu), 200);
        mHideHandler.postDelayed(() -> setAnimation(btnCalylee), 300);
        mHideHandler.postDelayed(() -> setAnimation(btnFlare), 400);
        mHideHandler.postDelayed(() -> setAnimation(btnAlensha), 500);
        mHideHandler.postDelayed(() -> setAnimation(btnJanuskaiser), 600);
    }

    private void setAnimation(View btn) {
        // Each call overwrites the shared animation field, so after the stagger it holds
        // btnJanuskaiser's animation.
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
     * charNum is a charactersDB row index. Per onViewClicked, 1 and 2 are the player entries and 3 to
     * 7 the other characters.
     */
    private void expand(int charNum) {
        // Recreates the sound if it has been released, otherwise reuses the one made in onResume.
        if (sound_expand == null) {
            sound_expand = MediaPlayer.create(activity, R.raw.photo);
            sound_expand.setLooping(false);
        }
        sound_expand.start();

        // Set before the zoom is posted, so a second tap during the zoom-in already collapses the
        // panel.
        isImageFitToScreen = true;
        mHideHandler.removeCallbacksAndMessages(null);
        // Stops whatever animation ran last, after the queue is cleared so that no leftover
        // stagger step can start.
        animation.cancel();
        // For example, tapping btn_flare passes 3, and row 3 of the table fills the panel.
        mHideHandler.post(() -> setAnimationFull(conProfile, overlay, R.anim.zoomfull, View.VISIBLE, charNum, true));
    }

    private void collapse() {
        if (sound_expand == null) {
            sound_button = MediaPlayer.create(activity, R.raw.menubutton);
            sound_button.setLooping(false);
        }
        sound_button.start();
        mHideHandler.removeCallbacksAndMessages(null);
        animation.cancel();
        mHideHandler.post(() -> setAnimationFull(conProfile, overlay, R.anim.zoomout, View.GONE, 0, false));
        // Cleared after the post, while the panel stays visible until the zoom-out animation ends.
        isImageFitToScreen = false;
    }

    /**
     * With begin true the fields are filled and the views shown at animation start. With begin
     * false they are hidden only at the end, so the zoom-out stays visible. visibility is the
     * value to apply.
     */
    private void setAnimationFull(View btn, View overlay, int anim, int visibility, int charNum, boolean begin) {
        animation = AnimationUtils.loadAnimation(activity, anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (begin) {
                    overlay.setVisibility(visibility);
                    btn.setVisibility(visibility);
                    // By default the name comes from the row's columns 1 and 2.
                    String n = "Name: " + charactersDB.get(charNum).get(1) + " " + charactersDB.get(charNum).get(2);
                    // Entries 1 and 2 are the player's character, named from the saved preferences
                    if (charNum == 1) {
                        n = "Name: " + name + " " + lname;
                    } else if (charNum == 2) {
                        n = "Name: " + name + " " + charactersDB.get(charNum).get(2);
                    }
                    txtName.setText(n);
                    // An empty age column hides the age line entirely instead of showing "Age: "
                    // with nothing after it.
                    if (charactersDB.get(charNum).get(4).equals("")) {
                        txtAge.setText("");
                        txtAge.setVisibility(View.GONE);
                    } else {
                        String age = "Age: " + charactersDB.get(charNum).get(4);
                        txtAge.setText(age);
                        txtAge.setVisibility(View.VISIBLE);
                    }
                    txtDesc.setText(charactersDB.get(charNum).get(3));
                    // The drawable name is the lower-cased first name plus "normal", so a first
                    // name such as Flare gives "flarenormal". "chu'a" is mapped separately because
                    // an apostrophe cannot appear in a resource name.
                    String imageName = charactersDB.get(charNum).get(1).toLowerCase() + "normal";
                    if (charactersDB.get(charNum).get(1).toLowerCase().equals("chu'a")) {
                        imageName = "chunormal";
                    }
                    // getIdentifier returns 0 when no drawable has that name.
                    int pid = getResources().getIdentifier(imageName, "drawable", getPackageName());
                    imgPortrait.setImageResource(pid);
                    // Rows 1 and 2 show the player's picture: the bundled default when pic is the
                    // marker or empty, otherwise the image decoded from the stored file path.
                    if (charNum <= 2) {
                        if (pic.equals("defimage") || pic.equals("")) {
                            imgPortrait.setImageResource(R.drawable.defimage);
                        } else {
                            imgPortrait.setImageBitmap(BitmapFactory.decodeFile(pic));
                        }
                    } else {
                        imgPortrait.setImageResource(pid);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When closing, the views are hidden only once the zoom-out has finished, so it
                // stays visible.
                if (!begin) {
                    btn.setVisibility(visibility);
                    overlay.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        btn.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open profile, and only a later back leaves the screen.
        if (isImageFitToScreen) {
            collapse();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btn_alensha, R.id.btn_calylee, R.id.btn_chu, R.id.btn_flare, R.id.btn_januskaiser, R.id.btn_mc, R.id.btn_mcparallel, R.id.overlay, R.id.img_portrait, R.id.txt_name, R.id.txt_age, R.id.txt_desc, R.id.con_profile})
    public void onViewClicked(View view) {
        // A character button closes the panel if it is open, otherwise it expands that button's
        // table row. Overlay, portrait and panel clicks always collapse. The name, age and
        // description views are bound to this method but match no case, so clicking them does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_alensha:
                if (isImageFitToScreen) {
                    collapse();
                } else {
                    expand(6);
                }
                break;
            case R.id.btn_calylee:
                if (isImageFitToScreen) {
                    collapse();
                } else {
                    expand(4);
                }
                break;
            case R.id.btn_chu:
                if (isImageFitToScreen) {
                    collapse();
                } else {
                    expand(5);
                }
                break;
            case R.id.btn_flare:
                if (isImageFitToScreen) {
                    collapse();
                } else {
                    expand(3);
                }
                break;
            case R.id.btn_januskaiser:
                if (isImageFitToScreen) {
                    collapse();
                } else {
                    expand(7);
                }
                break;
            case R.id.btn_mc:
                if (isImageFitToScreen) {
                    collapse();
                } else {
                    expand(1);
                }
                break;
            case R.id.btn_mcparallel:
                if (isImageFitToScreen) {
                    collapse();
                } else {
                    expand(2);
                }
                break;
            case R.id.overlay:
            case R.id.img_portrait:
            case R.id.con_profile:
                collapse();
                break;
        }
    }
}
