/*
 * Shows a language picker whose buttons each record that a language has been chosen, schedule the
 * move to the next screen and hand a language code to LanguageManager. The next screen is chosen
 * from two preference flags read when the posted navigation runs: a first launch leads to the
 * intro slides; otherwise an accepted privacy policy leads to the main screen, and anything else
 * leads to the terms screen. The picker then finishes itself.
 */
package com.app.wifianalyzer.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Utils.BaseActivity;
import com.app.wifianalyzer.Utils.LanguageManager;
import com.app.wifianalyzer.Utils.MyPreferences;

/**
 * The activity is the click listener for all ten language buttons, so onClick tells them apart by
 * view id.
 */
public class Activity_Language extends BaseActivity implements View.OnClickListener {
    private Context context;
    private MyPreferences myPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullScreen();
        setStatusBar(this, R.color.colorPrimaryDark, R.color.background_color);
        setContentView(R.layout.activity_language);
        context = this;

        // setLanguage and the posted navigation both read and write preferences through this one
        // instance.
        myPreferences = new MyPreferences(context);
        initViews();
    }

    private void initViews() {
        Button btnEnglish, btnArabic, btnChina, btnFrance, btnGerman, btnIndonesian,
                btnItalian, btnPolish, btnPortuguese, btnRussian;

        btnEnglish = findViewById(R.id.acLanguage_btnEnglish);
        btnArabic = findViewById(R.id.acLanguage_btnArabic);
        btnChina = findViewById(R.id.acLanguage_btnChina);
        btnFrance = findViewById(R.id.acLanguage_btnFrance);
        btnGerman = findViewById(R.id.acLanguage_btnGerman);
        btnIndonesian = findViewById(R.id.acLanguage_btnIndonesian);
        btnItalian = findViewById(R.id.acLanguage_btnItalian);
        btnPolish = findViewById(R.id.acLanguage_btnPolish);
        btnPortuguese = findViewById(R.id.acLanguage_btnPortuguese);
        btnRussian = findViewById(R.id.acLanguage_btnRussian);

        btnEnglish.setOnClickListener(this);
        btnArabic.setOnClickListener(this);
        btnFrance.setOnClickListener(this);
        btnChina.setOnClickListener(this);
        btnGerman.setOnClickListener(this);
        btnIndonesian.setOnClickListener(this);
        btnItalian.setOnClickListener(this);
        btnPolish.setOnClickListener(this);
        btnPortuguese.setOnClickListener(this);
        btnRussian.setOnClickListener(this);
    }

    private void setLanguage() {
        // The flag is stored before navigation is posted, so the next screen already sees the
        // language as chosen.
        myPreferences.setLanguageSelected(true);
        startNextActivity();
    }

    private void setNewLocale(String language) {
        LanguageManager.setNewLocale(this, language);
    }

    private void startNextActivity() {
        // Navigation is posted to the main-thread executor, so it runs only after the current
        // onClick returns. By then setNewLocale has already applied the chosen locale, even though
        // onClick calls it second.
        ContextCompat.getMainExecutor(context).execute(() -> {
            if (myPreferences.isFirstTimeLaunch()) {
                startActivity(new Intent(context, Activity_IntroSlide.class));
            } else {
                if (myPreferences.isPrivacyPolicyAccepted()) {
                    startActivity(new Intent(context, Activity_Main.class));
                } else {
                    startActivity(new Intent(context, ActivityTerms.class));
                }
            }
            // Finishing right after startActivity removes the picker, so Back from the next screen
            // does not return to it.
            finish();
        });
    }

    @Override
    public void onClick(View view) {
        // Every branch makes the same two calls in the same order and differs only in the code
        // passed. A click on a view with none of these ids does nothing. Adding a language means
        // adding a button, registering it in initViews and adding a branch here.
        if (view.getId() == R.id.acLanguage_btnEnglish) {
            setLanguage();
            setNewLocale("en");
        } else if (view.getId() == R.id.acLanguage_btnArabic) {
            setLanguage();
            setNewLocale("ar");
        } else if (view.getId() == R.id.acLanguage_btnChina) {
            setLanguage();
            setNewLocale("zh");
        } else if (view.getId() == R.id.acLanguage_btnFrance) {
            setLanguage();
            setNewLocale("fr");
        } else if (view.getId() == R.id.acLanguage_btnGerman) {
            setLanguage();
            setNewLocale("de");
        } else if (view.getId() == R.id.acLanguage_btnIndonesian) {
            setLanguage();
            setNewLocale("in");
        } else if (view.getId() == R.id.acLanguage_btnItalian) {
            setLanguage();
            setNewLocale("it");
        } else if (view.getId() == R.id.acLanguage_btnPolish) {
            setLanguage();
            setNewLocale("pl");
        } else if (view.getId() == R.id.acLanguage_btnPortuguese) {
            setLanguage();
            setNewLocale("pt");
        } else if (view.getId() == R.id.acLanguage_btnRussian) {
            setLanguage();
            setNewLocale("ru");
        }

    }
}
