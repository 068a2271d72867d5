/*
 * Accepting writes the policy flag and then starts the main screen. Both buttons end by finishing
 * this screen, so Back from the main screen never returns to it.
 */
package com.app.wifianalyzer.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Utils.BaseActivity;

/**
 * The privacy policy. Accept stores the acceptance and opens the main screen; Decline leaves.
 */
public class ActivityTerms extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullScreen();
        setStatusBar(this, R.color.colorPrimaryDark, R.color.background_color);
        setContentView(R.layout.activity_privacy_policy);
        Button btnAccept = findViewById(R.id.acPP_btnAccept);
        Button btnDecline = findViewById(R.id.acPP_btnDecline);
        btnAccept.setOnClickListener(v -> {
            // apply() updates the in-memory value at once, so the next isPrivacyPolicyAccepted
            // check already reads true.
            myPreferences.setPrivacyPolicyAccepted(true);
            startActivity(new Intent(this, Activity_Main.class));
            finish();
        });
        btnDecline.setOnClickListener(v -> finish());
    }
}
