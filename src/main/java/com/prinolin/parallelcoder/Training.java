/*
 * Menu screen that starts one of four game activities while a background track plays. The track's
 * position arrives in the "pos" extra. Each onResume builds a fresh MusicManager and click sound
 * at the saved position. Each onPause saves the current position and then releases both players. A
 * click flag lets only one game start per visit to the screen.
 */
package com.prinolin.parallelcoder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinolin.parallelcoder.Services.MusicManager;

/**
 * Training menu: one button for each mini-game (logic, math, focus, code). Back returns to the
 * caller; the menu music continues from the "pos" extra.
 */
public class Training extends AppCompatActivity {
    @BindView(R.id.background_two)
    ImageView backgroundTwo;
    @BindView(R.id.btn_logic)
    Button btnLogic;
    @BindView(R.id.btn_math)
    Button btnMath;
    @BindView(R.id.btn_focus)
    Button btnFocus;
    @BindView(R.id.btn_code)
    Button btnCode;

    private Activity activity;
    private MusicManager mServ;
    private boolean mIsBound = false;
    /**
     * Track position in milliseconds, kept across pause and resume.
     */
    private int position;
    private MediaPlayer sound_button;
    /**
     * Set by the first game click and cleared on resume, so repeated taps start only one game.
     */
    private boolean clicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_training);
        ButterKnife.bind(this);

        AnimationDrawable animationDrawable = (AnimationDrawable) backgroundTwo.getDrawable();
        animationDrawable.setEnterFadeDuration(1000);
        animationDrawable.setExitFadeDuration(1000);
        animationDrawable.start();

        // Defaults to 0, so the track starts from the beginning when no "pos" extra is given.
        position = getIntent().getIntExtra("pos", 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mServ != null) {
            // Read before pause(), which releases the player and would lose the position.
            position = mServ.getMusicPosition();
        }
        pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        clicked = false;
        sound_button = MediaPlayer.create(activity, R.raw.menubutton);
        // A new player is needed on every resume because doUnbindService released the previous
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
        // onPause, onStop and onDestroy all call here, and mIsBound turns every call after the
        // first into a no-op until the next resume.
        if (mIsBound) {
            if (mServ != null) {
                mServ.stopMusic();
                mServ.destroy();
                mServ = null;
                if (sound_button != null) sound_button.release();
                sound_button = null;
                mIsBound = false;
            } else {
                // Reached only when the screen is marked bound but no player exists.
                Log.v("training", "DoUnbindservice on Training failed. mServ does NOT EXIST");
            }
        }
    }

    private void pause() {
        doUnbindService();
    }

    @OnClick({R.id.btn_logic, R.id.btn_math, R.id.btn_focus, R.id.btn_code})
    public void onViewClicked(View view) {
        if (clicked) return;
        Class<?> game;
        // Unknown ids return before clicked is set, so the buttons stay usable.
        switch (view.getId()) {
            case R.id.btn_logic:
                game = Mastermind.class;
                break;
            case R.id.btn_math:
                game = Math.class;
                break;
            case R.id.btn_focus:
                game = Concentration.class;
                break;
            case R.id.btn_code:
                game = CodingGame.class;
                break;
            default:
                return;
        }
        clicked = true;
        if (sound_button != null) {
            sound_button.setLooping(false);
            sound_button.start();
        }
        // The position is captured before pause() releases the player.
        if (mServ != null) position = mServ.getMusicPosition();
        pause();
        startActivity(new Intent(activity, game));
    }
}
