/*
 * Shows one of two layouts chosen by the "rankUP" argument: a rank-up notice, or a menu listing
 * three remaining counts read from arguments and raised to zero when negative. The host activity
 * must implement OpenListener, which onAttach casts to, otherwise attaching throws. The OK button
 * calls gotoGame before dismissing only in rank-up mode. onDestroy calls onClosed in every case,
 * so the host hears about the dialog closing whichever way it ends.
 */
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

public class MenuDialog extends DialogFragment {
    private static final String TAG = "GameDialog";
    @BindView(R.id.txt_scoreLogic)
    TextView txtScoreLogic;
    @BindView(R.id.txt_scoreMath)
    TextView txtScoreMath;
    @BindView(R.id.txt_scoreFocus)
    TextView txtScoreFocus;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Remaining counts, kept at zero or more by onCreateView.
     */
    private int remainLogic;
    private int remainMath;
    private int remainFocus;
    private OpenListener mCallback;
    private View view;
    /**
     * Chooses the layout in onCreateView and which actions OK and onResume take.
     */
    private Boolean rankup;

    /**
     * Only the rank-up layout sends the host to the game; in both modes the dialog dismisses
     * itself.
     */
    @OnClick({R.id.btn_ok})
    public void onViewClicked() {
        if (rankup){
            mCallback.gotoGame();
            dismiss();
        }else
            dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Counts that are missing from the arguments read as 0.
        remainLogic = getArguments().getInt("remainLogic",0);
        remainMath = getArguments().getInt("remainMath",0);
        remainFocus = getArguments().getInt("remainFocus",0);
        rankup = getArguments().getBoolean("rankUP", false);

        // Negative counts are shown as zero, e.g. a remainLogic of -3 is displayed as "0".
        if (remainLogic < 0){
            remainLogic = 0;
        }

        if (remainMath < 0){
            remainMath = 0;
        }

        if (remainFocus < 0){
            remainFocus = 0;
        }

        // The two modes use separate layouts, and the same BindView ids are bound against
        // whichever one is inflated.
        if (rankup){
            view = inflater.inflate(R.layout.dialog_rankup, container, false);
        }else{
            view = inflater.inflate(R.layout.dialog_menu, container, false);
        }


        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The counts are written only in menu mode, and on each resume, from the values kept by
        // onCreateView.
        if (!rankup){
            txtScoreLogic.setText(String.valueOf(remainLogic));
            txtScoreMath.setText(String.valueOf(remainMath));
            txtScoreFocus.setText(String.valueOf(remainFocus));
        }

        // Reads the screen size so the dialog can be stretched to the full display width.
        DisplayMetrics metrics = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        // The animation style is set on the window attributes before the layout is applied.
        Objects.requireNonNull(getDialog().getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Verify that the host activity implements the callback interface
        try {
            // The host is cast once here; every later callback goes through this reference.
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
        // Runs on every destroy, so the host is told the dialog closed even after gotoGame was
        // already called.
        mCallback.onClosed();
    }

    /**
     * Implemented by the host activity; onClosed is called once, when the dialog is destroyed.
     */
    public interface OpenListener {
        void gotoGame();
        void onClosed();
    }

}
