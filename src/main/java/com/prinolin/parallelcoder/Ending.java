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
        switch (String.valueOf(sharedPreferences.getString("chapter", "0"))) {
            case "16":
                imgEnding.setImageResource(R.drawable.cg_alen);
                break;
            case "17":
                imgEnding.setImageResource(R.drawable.cg_caly);
                break;
            case "18":
                imgEnding.setImageResource(R.drawable.cgchu);
                break;
            case "19":
                imgEnding.setImageResource(R.drawable.cg_flare);
                break;
            case "20":
                imgEnding.setImageResource(R.drawable.secretcg);
                break;
        }
    }

    @OnClick({R.id.img_ending, R.id.lbl_end})
    public void onViewClicked() {
        Intent intent = new Intent(this, MainInterface.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
