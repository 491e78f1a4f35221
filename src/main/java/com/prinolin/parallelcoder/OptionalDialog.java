/*
 * Shows a question with two answer buttons, with all texts taken from arguments and rendered as
 * HTML. Choosing the option whose text equals the "correct" argument, ignoring case, calls the
 * host's correct before the dialog dismisses; a wrong choice just dismisses. A custom Dialog makes
 * the back key dismiss as well. A click sound is created in onResume and released in onPause, and
 * onDestroy tells the host through onClosedDialog.
 */
package com.prinolin.parallelcoder;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

public class OptionalDialog extends DialogFragment {
    private static final String TAG = "OptionalDialog";
    @BindView(R.id.lbl_question)
    TextView lblQuestion;
    @BindView(R.id.btn_option1)
    Button btnOption1;
    @BindView(R.id.btn_option2)
    Button btnOption2;

    private View view;
    private String question;
    private String option1;
    private String option2;
    /**
     * Compared with the raw argument text of the chosen option, not with the HTML-rendered button
     * label.
     */
    private String correct;
    private OpenListener mCallback;
    private MediaPlayer sound_button;

    /**
     * Each button plays the sound and then passes its own option text to checkAns.
     */
    @OnClick({R.id.btn_option1, R.id.btn_option2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_option1:
                sound_button.start();
                checkAns(option1);
                break;
            case R.id.btn_option2:
                sound_button.start();
                checkAns(option2);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments that are missing come back as empty strings.
        question = getArguments().getString("question","");
        option1 = getArguments().getString("option1","");
        option2 = getArguments().getString("option2","");
        correct = getArguments().getString("correct","");



        view = inflater.inflate(R.layout.dialog_optional, container, false);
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

        // Rendered from HTML, so tags in the arguments show as formatting on the label and
        // buttons.
        lblQuestion.setText(Html.fromHtml(question));
        btnOption1.setText(Html.fromHtml(option1));
        btnOption2.setText(Html.fromHtml(option2));

        // Paired with the release in onPause, so each visible period has its own player.
        sound_button = MediaPlayer.create(getActivity(), R.raw.menubutton);
        sound_button.setLooping(false);


    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume makes a new click sound, so this one is freed here.
        sound_button.release();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Verify that the host activity implements the callback interface
        try {
            mCallback = (OpenListener) context;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCallback.onClosedDialog();
    }

    private void checkAns(String ans){

        // Case is ignored, e.g. a chosen "paris" matches a correct value of "Paris" and calls
        // correct.
        if (ans.equalsIgnoreCase(correct)){
            mCallback.correct();
            dismiss();
        }else{
            dismiss();
        }

    }

    /**
     * Back normally cancels the dialog; here it calls the Dialog's own dismiss instead.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(Objects.requireNonNull(getActivity()), getTheme()){
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
    }

    /**
     * correct is called at most once per dialog, just before it dismisses; onClosedDialog comes
     * from onDestroy.
     */
    public interface OpenListener {
        void correct();
        void onClosedDialog();
    }
}
