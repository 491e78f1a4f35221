/*
 * Start screen that makes sure the first save exists, gets a player name, and then opens the main
 * interface. onCreate checks the database on a background executor and hands the result to the UI
 * thread. There it either shows the menu or the non-cancelable name dialog. A given name is
 * written to the database first; only then does the menu appear and the opening dialog follow.
 * Playing or skipping the opening leads to openMain. Background music follows the same pause and
 * resume cycle as the other menus.
 */
package com.prinolin.parallelcoder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinolin.parallelcoder.DatabaseHelpers.Chars;
import com.prinolin.parallelcoder.DatabaseHelpers.DBDao;
import com.prinolin.parallelcoder.DatabaseHelpers.MyDatabase;
import com.prinolin.parallelcoder.DatabaseHelpers.MyExecutors;
import com.prinolin.parallelcoder.DatabaseHelpers.RecordDB;
import com.prinolin.parallelcoder.DatabaseHelpers.SaveGame;
import com.prinolin.parallelcoder.Services.MusicManager;

/**
 * Launcher. On first run it creates save row 1 and asks for a name (then offers the opening);
 * with a named save a tap opens MainInterface, and the buttons rename the player or reset the story.
 */
public class mainMenu extends AppCompatActivity implements NameDialog.OpenListener, OpeningDialog.OpenListener {
    @BindView(R.id.txt_start)
    TextView txtStart;
    @BindView(R.id.btn_rename)
    Button btnRename;
    @BindView(R.id.btn_reset)
    Button btnReset;

    private Activity activity;
    private SharedPreferences sharedPreferences;
    /**
     * Runs every database task off the UI thread; the results come back through runOnUiThread.
     */
    private MyExecutors myExecutors;
    private DBDao dbDao;
    private MusicManager mServ;
    private boolean mIsBound = false;
    /**
     * Track position in milliseconds, saved on pause and passed to MainInterface as "pos".
     */
    private int position;
    private MediaPlayer sound_button;
    /**
     * Opening-video player; it exists only while the video plays, and releaseVideo clears it.
     */
    private MediaPlayer video;
    /** True until the save has a name; taps and buttons do nothing meanwhile. */
    private boolean firstBoot = true;
    /** Set as soon as the name dialog hands over a name, before it is stored. */
    private boolean nameGiven;
    /**
     * Blocks taps while a screen change or a story reset is pending, and is cleared on resume.
     */
    private boolean clicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_main_menu);
        ButterKnife.bind(this);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        myExecutors = new MyExecutors();
        dbDao = MyDatabase.getInstance(activity).dbDao();
        // The menu stays hidden until the database check decides whether a name is still needed.
        txtStart.setVisibility(View.INVISIBLE);
        btnRename.setVisibility(View.INVISIBLE);
        btnReset.setVisibility(View.INVISIBLE);

        // First run: save row 1 starts at chapter 1 with no name and init 1.
        myExecutors.executeNew(() -> {
            // An empty save list means no save row exists yet, so both the save and the records
            // row are created.
            if (dbDao.getsave().length == 0) {
                dbDao.initSave(new SaveGame(1, "", "", "defimage", "NOVICE", "1", 0, 0, 0, 0, 1, 0));
                // MainInterface's record updates need the records row to exist before Records is opened.
                dbDao.initRecords(RecordDB.initRecords());
            }
            // Only a return value of 1 counts as a first boot; any other value shows the menu.
            boolean first = dbDao.isFirstBoot() == 1;
            runOnUiThread(() -> {
                // Set on the UI thread, which is where onViewClicked reads it.
                firstBoot = first;
                // After a recreation the restored name dialog is already showing.
                if (!first) showMenu();
                else if (getSupportFragmentManager().findFragmentByTag("NameDialog") == null) showNameDialog(false);
            });
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        clicked = false;
        sound_button = MediaPlayer.create(activity, R.raw.menubutton);
        // Starts a fresh player at the saved position, since onPause released the previous one.
        doBindService(position);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mServ != null) {
            position = mServ.getMusicPosition();
        }
        pause();
        // Leaving the screen stops the opening video.
        releaseVideo();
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
        releaseVideo();
    }

    private void doBindService(int position) {
        mServ = new MusicManager(activity, "default_bgm", position);
        mIsBound = true;
    }

    private void doUnbindService() {
        // onPause, onStop and onDestroy all land here, and mIsBound makes every call after the
        // first do nothing.
        if (mIsBound) {
            if (mServ != null) {
                mServ.stopMusic();
                mServ.destroy();
                mServ = null;
                if (sound_button != null) sound_button.release();
                sound_button = null;
                mIsBound = false;
            } else {
                Log.v("mainmenu", "DoUnbindservice on mainMenu failed. mServ does NOT EXIST");
            }
        }
    }

    private void pause() {
        doUnbindService();
    }

    private void releaseVideo() {
        if (video != null) {
            video.release();
            video = null;
        }
    }

    private void playButton() {
        if (sound_button != null) {
            sound_button.setLooping(false);
            sound_button.start();
        }
    }

    private void showMenu() {
        txtStart.setVisibility(View.VISIBLE);
        btnRename.setVisibility(View.VISIBLE);
        btnReset.setVisibility(View.VISIBLE);
    }

    /** Dialogs are only shown while the activity can still commit fragments. */
    private boolean canShowDialog() {
        // Showing a fragment after state has been saved throws, so dialogs are skipped then.
        return !isFinishing() && !isDestroyed() && !getSupportFragmentManager().isStateSaved();
    }

    private void showNameDialog(boolean changeName) {
        // If the activity cannot commit fragments, the dialog is simply not shown.
        if (!canShowDialog()) return;
        NameDialog nameDialog = new NameDialog();
        if (changeName) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("changeName", true);
            nameDialog.setArguments(bundle);
        } else {
            // The first name dialog cannot be dismissed, but the rename dialog can.
            nameDialog.setCancelable(false);
        }
        nameDialog.show(getSupportFragmentManager(), "NameDialog");
    }

    private void showOpeningDialog(boolean reset) {
        if (!canShowDialog()) return;
        OpeningDialog openingDialog = new OpeningDialog();
        if (reset) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("reset", true);
            openingDialog.setArguments(bundle);
        }
        openingDialog.show(getSupportFragmentManager(), "OpeningDialog");
    }

    private void openMain() {
        // Any path that reaches here, whether a tap, the end of the video or a skip, opens
        // MainInterface once per visit.
        if (clicked) return;
        clicked = true;
        // The position is captured before pause() releases the player, and then passed on in the
        // intent.
        if (mServ != null) position = mServ.getMusicPosition();
        Intent intent = new Intent(activity, MainInterface.class);
        intent.putExtra("pos", position);
        pause();
        startActivity(intent);
    }

    @OnClick({R.id.txt_start, R.id.btn_rename, R.id.btn_reset})
    public void onViewClicked(View view) {
        // No button works before a name is stored or while a screen change or reset is pending.
        if (firstBoot || clicked) return;
        playButton();
        switch (view.getId()) {
            case R.id.txt_start:
                openMain();
                break;
            case R.id.btn_rename:
                showNameDialog(true);
                break;
            case R.id.btn_reset:
                showOpeningDialog(true);
                break;
        }
    }

    /** Runs after once the name is in the database, so MainInterface never reads an unnamed save. */
    private void storeName(String fname, String lname, Runnable after) {
        // The preferences are updated at once, while the database update runs on the executor.
        sharedPreferences.edit().putString("firstname", fname).putString("lastname", lname).apply();
        myExecutors.executeNew(() -> {
            dbDao.updateName(1, fname, lname);
            // after runs on the UI thread, and only once the name row has been updated.
            runOnUiThread(after);
        });
    }

    @Override
    public void newSavegame(String fname, String lname) {
        // Set before the asynchronous store, so a dialog close reported in the meantime does not
        // bring the name dialog back.
        nameGiven = true;
        storeName(fname, lname, () -> {
            // Cleared only after the database holds the name, so no tap can open MainInterface
            // with an unnamed save.
            firstBoot = false;
            showMenu();
            showOpeningDialog(false);
        });
    }

    @Override
    public void updateName(String fname, String lname) {
        storeName(fname, lname, () -> Toast.makeText(activity,
                "Name changed to " + fname + " " + lname, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void openingVideo() {
        // Releases the music so that only the video plays.
        pause();
        video = MediaPlayer.create(activity, R.raw.opening);
        // If the video player cannot be created, the opening is skipped and MainInterface opens
        // straight away.
        if (video == null) {
            openMain();
            return;
        }
        // When the video finishes, its player is released before MainInterface is opened.
        video.setOnCompletionListener(mp -> {
            releaseVideo();
            openMain();
        });
        video.start();
    }

    @Override
    public void skipVideo() {
        openMain();
    }

    /** Back to chapter 1 as a novice; the name, album and records stay, the diary endings are hidden again. */
    @Override
    public void resetGame() {
        // Taps wait for the reset, so MainInterface reads the new save.
        clicked = true;
        myExecutors.executeNew(() -> {
            // All of these writes use save row 1, the row created on first run.
            dbDao.updateChapter(1, "1");
            dbDao.updateRank(1, "NOVICE");
            dbDao.updateLogic(1, 0);
            dbDao.updateMath(1, 0);
            dbDao.updateFocus(1, 0);
            dbDao.updateCoder(1, 0);
            dbDao.resetScores();
            // Restores the character rows from Chars.populateData.
            dbDao.updateAll(Chars.populateData());
            runOnUiThread(() -> {
                // The toast and re-enabled taps come only after every reset write has finished.
                clicked = false;
                Toast.makeText(activity, "The story starts over", Toast.LENGTH_SHORT).show();
            });
        });
        // Cleared right away, without waiting for the database reset; UnlockDialog reads "ending"
        // to decide whether to show its ending button.
        sharedPreferences.edit().putBoolean("ready", false).putBoolean("ending", false).apply();
    }

    /** A new save must get a name: the name dialog comes back until one is given. */
    @Override
    public void onClosed() {
        // On a first run with no name handed over, closing a dialog brings the non-cancelable name
        // dialog back.
        if (firstBoot && !nameGiven) showNameDialog(false);
    }
}
