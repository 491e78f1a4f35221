package com.prinolin.parallelcoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

/**
 * Shows the picture unlocked at the chapter in the "chapter" preference. While the "ending"
 * preference is true a second button asks the host to play the ending. The host must implement
 * OpenListener.
 */
public class UnlockDialog extends DialogFragment {
    @BindView(R.id.img_cg)
    ImageView imgCg;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_ending)
    Button btnEnding;

    private OpenListener mCallback;
    private View view;

    @OnClick({R.id.btn_close, R.id.btn_ending})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_ending:
                mCallback.playEnding();
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String chapter = shared.getString("chapter", "");
        boolean ending = shared.getBoolean("ending", false);

        view = inflater.inflate(R.layout.dialog_unlock, container, false);
        ButterKnife.bind(this, view);

        imgCg.setImageResource(picture(chapter));

        btnEnding.setVisibility(ending ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * The picture unlocked at a chapter, stored as text; the endings (16-20) show it too. Other
     * chapters unlock none: 0 leaves the view empty.
     */
    static int picture(String chapter) {
        switch (chapter) {
            case "9":
                return R.drawable.cgtwo;
            case "11":
                return R.drawable.cg_3;
            case "16":
                return R.drawable.cg_alen;
            case "17":
                return R.drawable.cg_caly;
            case "18":
                return R.drawable.cgchu;
            case "19":
                return R.drawable.cg_flare;
            case "20":
                return R.drawable.secretcg;
            default:
                return 0;
        }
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
        // Sent on every destroy, so it also follows playEnding().
        mCallback.onClosed();
    }

    public interface OpenListener {
        void playEnding();

        void onClosed();
    }
}
