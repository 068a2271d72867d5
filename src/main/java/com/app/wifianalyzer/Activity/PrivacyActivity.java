/*
 * Shows the policy layout with a back arrow. The arrow forwards to the back-press dispatcher, so
 * it acts like the system Back, and with no callback registered this finishes the screen.
 */
package com.app.wifianalyzer.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Utils.BaseActivity;

/**
 * Shows the privacy policy from the main menu.
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullScreen();
        setStatusBar(this, R.color.colorPrimaryDark, R.color.background_color);
        setContentView(R.layout.activity_privacy);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }
}
