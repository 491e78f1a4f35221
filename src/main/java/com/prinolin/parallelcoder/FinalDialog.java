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
 * The final question of chapter 15: the player picks one of four characters, whose affinity then
 * decides the ending. The host makes it not cancelable and must implement OpenListener.
 */
public class FinalDialog extends DialogFragment {
    // Chapters give 17 points in all (at most 5 to one character) and each optional question a
    // few, so 100 outweighs everything else and the pick always has the highest affinity.
    private static final int FINAL_POINTS = 100;

    @BindView(R.id.lbl_question)
    TextView lblQuestion;
    @BindView(R.id.btn_alensha)
    Button btnAlensha;
    @BindView(R.id.btn_caly)
    Button btnCaly;
    @BindView(R.id.btn_chu)
    Button btnChu;
    @BindView(R.id.btn_flare)
    Button btnFlare;

    private OpenListener mCallback;
    private View view;

    @OnClick({R.id.btn_alensha, R.id.btn_caly, R.id.btn_chu, R.id.btn_flare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_alensha:
                mCallback.addToChar("alensha", FINAL_POINTS);
                break;
            case R.id.btn_caly:
                mCallback.addToChar("caly", FINAL_POINTS);
                break;
            case R.id.btn_chu:
                mCallback.addToChar("chu", FINAL_POINTS);
                break;
            case R.id.btn_flare:
                mCallback.addToChar("flare", FINAL_POINTS);
                break;
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_final, container, false);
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

    public interface OpenListener {
        void addToChar(String charName, int value);
    }
}
