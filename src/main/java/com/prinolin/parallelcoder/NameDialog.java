/*
 * Asks for a first and last name and checks both before handing them to the host activity. With
 * the "changeName" argument set, the prompt and button text change and the names go to updateName;
 * otherwise they go to newSavegame. The host must implement OpenListener, which onAttach casts to.
 * A click sound is created on each resume and released in onDestroy, and onClosed is reported from
 * onDestroy.
 */
package com.prinolin.parallelcoder;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

public class NameDialog extends DialogFragment {
    private static final String TAG = "NameDialog";
    @BindView(R.id.txt_firstname)
    EditText txtFirstname;
    @BindView(R.id.txt_lastname)
    EditText txtLastname;
    @BindView(R.id.btn_changename)
    Button btnChangename;
    @BindView(R.id.lbl_name)
    TextView lblName;
    /**
     * Defaults to false when there are no arguments, which selects the new-save path.
     */
    private Boolean changeName;
    private OpenListener mCallback;
    /**
     * Rebuilt on each resume and released in onDestroy.
     */
    private MediaPlayer sound_button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            changeName = getArguments().getBoolean("changeName", false);
        } else {
            changeName = false;
        }

        View view = inflater.inflate(R.layout.dialog_name, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics metrics = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        Objects.requireNonNull(getDialog().getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Only rename mode changes the label and button text; otherwise the layout's own text
        // stays.
        if (changeName) {
            lblName.setText("What is your new name? Press back to discard changes.");
            btnChangename.setText("Change");
        }

        // The click sound is created on resume, in place of the one an earlier resume made.
        // releaseSound frees it in onDestroy.
        releaseSound();
        sound_button = MediaPlayer.create(getActivity(), R.raw.menubutton);
        sound_button.setLooping(false);

    }

    @OnClick({R.id.btn_changename})
    public void onViewClicked() {

        // The sound plays on every press, before the input is checked.
        sound_button.start();

        // Names are passed on as typed; trim is used only to test for blanks.
        String fn = txtFirstname.getText().toString();
        String ln = txtLastname.getText().toString();

        // && binds tighter than ||, so this reads as both blank, or both still
        // "FIRST_NAME"/"LAST_NAME". For example, a first name of "  " with a last name of "Smith"
        // fails both tests and falls through to the missing-first-name branch.
        if ((fn.trim().length() <= 0) && (ln.trim().length() <= 0) || (fn.equals("FIRST_NAME") && ln.equals("LAST_NAME"))) {

            Toast.makeText(getActivity(), "You did not enter a name", Toast.LENGTH_SHORT).show();

        } else if ((fn.trim().length() <= 0) || fn.equals("FIRST_NAME")) {
            Toast.makeText(getActivity(), "You did not enter a first name", Toast.LENGTH_SHORT).show();

        } else if ((ln.trim().length() <= 0) || ln.equals("LAST_NAME")) {
            Toast.makeText(getActivity(), "You did not enter a last name", Toast.LENGTH_SHORT).show();

        } else {
            // The same checked names go to one of two callbacks, then the dialog closes; the toast
            // branches leave it open for another try.
            if (changeName) {
                mCallback.updateName(fn, ln);
                Objects.requireNonNull(getDialog()).dismiss();
            } else {
                mCallback.newSavegame(fn, ln);
                Objects.requireNonNull(getDialog()).dismiss();
            }

        }

    }

    /**
     * Stops, resets and releases the player, then nulls the field so a second call does nothing.
     */
    private void releaseSound() {
        if (sound_button != null) {
            sound_button.stop();
            sound_button.reset();
            sound_button.release();
            sound_button = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseSound();
        // Reported after the sound is freed, whether or not a name was saved.
        mCallback.onClosed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mCallback = (OpenListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    /**
     * Exactly one of newSavegame or updateName is called per accepted submit, and onClosed is
     * called once when the dialog is destroyed.
     */
    public interface OpenListener {
        void newSavegame(String fname, String lname);

        void updateName(String fname, String lname);

        void onClosed();
    }
}
