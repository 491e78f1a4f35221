/*
 * Plays one looping track, found by resource name in res/raw, starting at a given offset in
 * milliseconds. It keeps that offset so the caller can pause, resume and pass it on to the next
 * screen. The constructor creates and starts the player. After destroy, getMusicPosition returns
 * the last stored offset and the other methods do nothing.
 */
package com.prinolin.parallelcoder.Services;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Loops one background track from res/raw, named by the screen, from a given position in ms.
 */
public class MusicManager {

    private MediaPlayer mPlayer;
    private int position;

    public MusicManager(Context context, String trackName, int positionMs) {
        position = positionMs;
        // getIdentifier returns 0 when no raw resource has this name.
        int resId = context.getResources().getIdentifier(trackName, "raw", context.getPackageName());
        mPlayer = MediaPlayer.create(context, resId);
        // MediaPlayer.create returns null when it cannot set up a player, so every method checks
        // for null first.
        if (mPlayer != null) {
            mPlayer.setLooping(true);
            mPlayer.seekTo(positionMs);
            mPlayer.start();
        }
    }

    public int getMusicPosition() {
        if (mPlayer != null) {
            position = mPlayer.getCurrentPosition();
        }
        return position;
    }

    public void stopMusic() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            // The offset is saved before pausing so that resumeMusic can seek back to it.
            position = mPlayer.getCurrentPosition();
            mPlayer.pause();
        }
    }

    public void resumeMusic() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.seekTo(position);
            mPlayer.start();
        }
    }

    public void destroy() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
