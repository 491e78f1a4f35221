package com.prinolin.parallelcoder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shows the picture of the ending in prefs "chapter" (16-20) under THE END. A tap returns to
 * MainInterface, clearing the screens above it.
 */
public class Ending extends AppCompatActivity {
    @BindView(R.id.img_ending)
    ImageView imgEnding;
    @BindView(R.id.lbl_end)
    TextView lblEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ending);
        ButterKnife.bind(this);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Ending is only opened at chapters 16-20, whose pictures UnlockDialog also shows.
        imgEnding.setImageResource(UnlockDialog.picture(sharedPreferences.getString("chapter", "0")));
    }

    @OnClick({R.id.img_ending, R.id.lbl_end})
    public void onViewClicked() {
        Intent intent = new Intent(this, MainInterface.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
