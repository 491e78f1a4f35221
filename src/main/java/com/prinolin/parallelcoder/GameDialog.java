package com.prinolin.parallelcoder;

import android.content.Context;
import android.os.Bundle;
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

/**
 * Shows the name of the game in the "game_name" argument and one line on how to play it. The
 * host starts its round in onClosed(), which is sent when the dialog is destroyed.
 */
public class GameDialog extends DialogFragment {
    @BindView(R.id.lbl_title)
    TextView lblTitle;
    @BindView(R.id.lbl_instruction)
    TextView lblInstruction;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private OpenListener mCallback;
    private View view;
    private String gameName;

    @OnClick({R.id.btn_ok})
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            gameName = getArguments().getString("game_name", "");
        } else {
            gameName = "";
        }

        view = inflater.inflate(R.layout.dialog_game, container, false);
        ButterKnife.bind(this, view);

        // Each line follows the game's own check: Mastermind's checkNum/checkPosition, Math's
        // ansCorrect, Concentration's correctOption and CodingGame's ansCheck (also used by the
        // rank exam in CodingChallenge, which passes "code" too).
        switch (gameName) {
            case "logic":
                lblTitle.setText("Logic Game");
                lblInstruction.setText("Guess the secret code of four different digits: each try tells you how many of your digits are in the code and how many are in the right place.");
                break;
            case "math":
                lblTitle.setText("Math Game");
                lblInstruction.setText("Select the two numbers that add up to the number shown and press check: the faster you answer, the more points you get.");
                break;
            case "concentration":
                lblTitle.setText("Focus Game");
                lblInstruction.setText("Tap the box whose word names the color of its own box: the faster you tap, the more points you get, and a wrong tap costs 2 points.");
                break;
            case "code":
                lblTitle.setText("Coding Game");
                lblInstruction.setText("Read the code and type the value the question asks for at the end, then press check before the time runs out.");
                break;
            default:
                lblTitle.setText(gameName);
                lblInstruction.setText("");
                break;
        }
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
        // Sent on every destroy, after OK or a back press, so the round always starts.
        mCallback.onClosed();
    }

    public interface OpenListener {
        void onClosed();
    }
}
