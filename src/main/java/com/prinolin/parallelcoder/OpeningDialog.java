/*
 * Yes/no dialog that works in two modes chosen by the "reset" argument: a reset confirmation or
 * the opening-video prompt, each with its own layout. OK calls resetGame in reset mode and
 * openingVideo otherwise. No only dismisses in reset mode, but calls skipVideo otherwise. The host
 * activity implements OpenListener, cast in onAttach, and onDestroy always calls its onClosed.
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

public class OpeningDialog extends DialogFragment {
    private static final String TAG = "OpeningDialog";
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.lbl_instruction)
    TextView lblInstruction;

    private OpenListener mCallback;
    private View view;
    /**
     * False when there are no arguments, so the opening-video mode is the default.
     */
    private Boolean reset;



    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.btn_ok, R.id.btn_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Every path ends with dismiss, so the dialog never stays open after a choice.
                if (reset) {
                    //call reset
                    mCallback.resetGame();
                    dismiss();
                } else {
                    //Play video
                    mCallback.openingVideo();
                    dismiss();
                }
                break;

            case R.id.btn_no:
                // Cancelling a reset makes no callback; only the later onClosed from onDestroy
                // reaches the host.
                if (reset) {
                    dismiss();
                } else {
                    mCallback.skipVideo();
                    dismiss();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            reset = getArguments().getBoolean("reset", false);
        } else {
            reset = false;
        }


        // Both layouts must contain btn_ok, btn_no and lbl_instruction, because the same bindings
        // are applied to either.
        if (reset) {
            view = inflater.inflate(R.layout.dialog_reset, container, false);
        } else {
            view = inflater.inflate(R.layout.dialog_opening, container, false);
        }


        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics metrics = new DisplayMetrics();
        // Stretches the dialog to the full screen width and applies the shared dialog animation on
        // each resume.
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
            // Fails at attach time when the host activity does not implement OpenListener.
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
        // Called after any of the other callbacks, once the fragment is destroyed.
        mCallback.onClosed();
    }

    /**
     * onClosed follows any one of the other three methods, or comes alone after a dismiss without
     * a callback.
     */
    public interface OpenListener {
        void skipVideo();

        void openingVideo();

        void resetGame();

        void onClosed();
    }


}
