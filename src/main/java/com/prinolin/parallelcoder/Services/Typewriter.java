/*
 * A TextView that reveals a given text one more character per tick, with ticks posted to the main
 * thread at a delay that can be set in milliseconds.
 */
package com.prinolin.parallelcoder.Services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that types its text out one character at a time.
 */
public class Typewriter extends AppCompatTextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CharSequence mText;
    private int mIndex;
    private long mDelay = 50;

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // Shows the first mIndex characters, then advances. For "ab" the ticks show "", "a"
            // and "ab"; mIndex then reaches 3, which is past the length, so no further tick is
            // posted.
            setText(mText.subSequence(0, mIndex++));
            if (mIndex <= mText.length()) {
                mHandler.postDelayed(characterAdder, mDelay);
            }
        }
    };

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;
        setText("");
        // Dropping any pending tick keeps a restart from running two tick chains over the same
        // text.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    public void setCharacterDelay(long millis) {
        mDelay = millis;
    }
}
