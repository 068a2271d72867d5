/*
 * Every instance opens the same private preferences file and reads or writes one key per value.
 * Setters use apply(), so a later read sees the new value at once while the disk write happens in
 * the background. The language-selected and policy flags default to false and the first-launch
 * flag defaults to true, so a fresh install reads as not yet onboarded.
 */
package com.app.wifianalyzer.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The onboarding flags and the chosen language, kept in the app's shared preferences.
 */
public class MyPreferences {
    /**
     * Renaming the file or any key below makes existing installs lose their stored values.
     */
    private static final String PREF_NAME = "wifi_analyzer";
    private static final String LANGUAGE_SELECTED = "language_selected";
    private static final String LANGUAGE = "language";
    private static final String FIRST_TIME_LAUNCH = "first_time_launch";
    private static final String PRIVACY_POLICY_ACCEPTED = "privacy_policy_accepted";
    private final SharedPreferences preferences;

    public MyPreferences(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLanguageSelected() {
        return preferences.getBoolean(LANGUAGE_SELECTED, false);
    }

    public void setLanguageSelected(boolean selected) {
        preferences.edit().putBoolean(LANGUAGE_SELECTED, selected).apply();
    }

    /** The saved language code, or null before one is chosen. */
    public String getLanguage() {
        return preferences.getString(LANGUAGE, null);
    }

    public void setLanguage(String language) {
        preferences.edit().putString(LANGUAGE, language).apply();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true because no key is stored until the intro calls
        // setFirstTimeLaunch(false).
        return preferences.getBoolean(FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean firstTime) {
        preferences.edit().putBoolean(FIRST_TIME_LAUNCH, firstTime).apply();
    }

    public boolean isPrivacyPolicyAccepted() {
        return preferences.getBoolean(PRIVACY_POLICY_ACCEPTED, false);
    }

    public void setPrivacyPolicyAccepted(boolean accepted) {
        preferences.edit().putBoolean(PRIVACY_POLICY_ACCEPTED, accepted).apply();
    }
}
