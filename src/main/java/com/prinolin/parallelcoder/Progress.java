/*
 * Shows, for each of the four mini-games, the current year's per-day score sums read from the
 * database, and keeps the menu music playing across the screen's lifecycle. onCreate binds the
 * views, starts the animated background and reads the start position from the "pos" extra. It then
 * hands the four queries to MyExecutors and posts the formatted text back with runOnUiThread. The
 * music player is created in onResume at the saved position and released in onPause, onStop and
 * onDestroy, with onPause first saving where playback stood.
 */
package com.prinolin.parallelcoder;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinolin.parallelcoder.DatabaseHelpers.DBDao;
import com.prinolin.parallelcoder.DatabaseHelpers.MyDatabase;
import com.prinolin.parallelcoder.DatabaseHelpers.MyExecutors;
import com.prinolin.parallelcoder.DatabaseHelpers.ScoreResult;
import com.prinolin.parallelcoder.Services.MusicManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Progress log: for each mini-game, the days of this year it was played (newest first, up to
 * seven) with the sum of that day's scores. The menu music continues from the "pos" extra.
 */
public class Progress extends AppCompatActivity {
    @BindView(R.id.background_two)
    ImageView backgroundTwo;
    @BindView(R.id.txt_logic)
    TextView txtLogic;
    @BindView(R.id.txt_math)
    TextView txtMath;
    @BindView(R.id.txt_focus)
    TextView txtFocus;
    @BindView(R.id.txt_code)
    TextView txtCode;

    private Activity activity;
    private MusicManager mServ;
    /**
     * True while mServ holds a live player, so the repeated releases from onPause, onStop and
     * onDestroy take effect only once.
     */
    private boolean mIsBound = false;
    /**
     * Playback position handed to the next MusicManager; it starts from the "pos" extra and is
     * refreshed in onPause.
     */
    private int position;
    private DBDao dbDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_progress);
        ButterKnife.bind(this);

        // The cast requires the background image's drawable to be an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) backgroundTwo.getDrawable();
        animationDrawable.setEnterFadeDuration(1000);
        animationDrawable.setExitFadeDuration(1000);
        animationDrawable.start();

        position = getIntent().getIntExtra("pos", 0);
        dbDao = MyDatabase.getInstance(activity).dbDao();

        // The game keys are the ones the games pass to DBRepo.insertScore.
        String year = new SimpleDateFormat("yyyy", Locale.US).format(new Date());
        // The year above is formatted with Locale.US so it has ASCII digits whatever the device
        // locale. The views are updated only inside runOnUiThread, because they may be touched
        // only on the main thread.
        new MyExecutors().executeNew(() -> {
            String logic = dailyText("Logic", dbDao.getGameDaily("logic", year));
            String math = dailyText("Math", dbDao.getGameDaily("math", year));
            String focus = dailyText("Focus", dbDao.getGameDaily("focus", year));
            String code = dailyText("Code", dbDao.getGameDaily("code", year));
            runOnUiThread(() -> {
                txtLogic.setText(logic);
                txtMath.setText(math);
                txtFocus.setText(focus);
                txtCode.setText(code);
            });
        });
    }

    /** The title, then one "yyyy-MM-dd: sum" line per day, or a note when there is none. */
    private static String dailyText(String title, List<ScoreResult> days) {
        // For example, an empty or null list gives the title "Logic", a newline, then "No scores
        // yet this year". Month and day are appended as ScoreResult returns them, with no padding
        // added here.
        StringBuilder text = new StringBuilder(title);
        if (days == null || days.isEmpty()) {
            text.append("\nNo scores yet this year");
        } else {
            for (ScoreResult day : days) {
                text.append('\n').append(day.getYear()).append('-').append(day.getMonth())
                        .append('-').append(day.getDay()).append(": ").append(day.getSum());
            }
        }
        return text.toString();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mServ is null if the player was already released, in which case the last saved position
        // is kept.
        if (mServ != null) {
            position = mServ.getMusicPosition();
        }
        pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh MusicManager is built on every resume, since the pause released the previous
        // one.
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

    private void doBindService(int position) {
        mServ = new MusicManager(activity, "default_bgm", position);
        mIsBound = true;
    }

    private void doUnbindService() {
        if (mIsBound) {
            if (mServ != null) {
                mServ.stopMusic();
                mServ.destroy();
                mServ = null;
                mIsBound = false;
            } else {
                Log.v("progress", "DoUnbindservice on Progress failed. mServ does NOT EXIST");
            }
        }
    }

    private void pause() {
        doUnbindService();
    }
}
