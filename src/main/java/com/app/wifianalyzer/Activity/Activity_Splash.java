/*
 * Splash screen that loads ad settings from Firebase Remote Config, then sends the user on to the
 * next screen. onCreate starts the remote fetch and builds the interstitial callback, and an
 * app-open ad is loaded when the fetched JSON enables it. Each resume schedules a check nine
 * seconds later. A loaded app-open ad is shown then; otherwise a start button appears that may
 * show an interstitial first. Every path that leaves the splash goes through startNextActivity,
 * which picks the screen from stored preferences and finishes the splash.
 */
package com.app.wifianalyzer.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.app.wifianalyzer.Ads.ApplicationClass;
import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Utils.BaseActivity;
import com.app.wifianalyzer.Utils.Constants;
import com.app.wifianalyzer.Utils.MyPreferences;
import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.AdPaidCallback;
import com.cleversolutions.ads.AdStatusHandler;
import com.cleversolutions.ads.CASAppOpen;
import com.cleversolutions.ads.LoadAdCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Objects;

import org.json.JSONObject;

public class Activity_Splash extends BaseActivity {
    private CASAppOpen appOpenAd;
    /**
     * Set only by the app-open load callback. The delayed splash check reads it to choose between
     * the ad and the start button.
     */
    private boolean appOpenAdLoaded = false;
    private AdCallback contentCallback;
    private Button startButton;
    private ProgressBar startProgress;
    private Runnable runnable;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullScreen();
        setContentView(R.layout.activity_splash);
        remoteConfig();
        createInterstitial();
    }

    private void remoteConfig() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A zero minimum fetch interval lets every launch fetch fresh values instead of serving
        // cached ones.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                boolean updated = task.getResult();
                Log.d("CAS_TAG", "remote config updated: " + updated);
                // The fetch is asynchronous, so ad values arrive at an unknown time relative to
                // the nine-second splash check. On failure nothing is stored.
                adValues(mFirebaseRemoteConfig.getString(Constants.JSON_KEY));
            } else {
                Log.d("CAS_TAG", "remote config failed");
            }
        });

    }


    /**
     * Parses the remote value as JSON and copies ten ad keys into the shared Constants.ADS_VALUES
     * map for other screens. getString throws when a key is missing, and the catch block then
     * skips the remaining keys and the app-open check.
     */
    private void adValues(String adValue) {
        Log.e("CAS_TAG", "adValues: " + adValue);
        try {
            JSONObject jsonObject = new JSONObject(adValue);
            Constants.ADS_VALUES.put(Constants.APP_OPEN, jsonObject.getString(Constants.APP_OPEN));
            Constants.ADS_VALUES.put(Constants.SPLASH_INTER, jsonObject.getString(Constants.SPLASH_INTER));
            Constants.ADS_VALUES.put(Constants.CONNECT_WIFI_INTER, jsonObject.getString(Constants.CONNECT_WIFI_INTER));
            Constants.ADS_VALUES.put(Constants.WHO_USE_MY_WIFI_INTER, jsonObject.getString(Constants.WHO_USE_MY_WIFI_INTER));
            Constants.ADS_VALUES.put(Constants.GEN_PASS_INTER, jsonObject.getString(Constants.GEN_PASS_INTER));
            Constants.ADS_VALUES.put(Constants.SIGNAL_STRENGTH_INTER, jsonObject.getString(Constants.SIGNAL_STRENGTH_INTER));
            Constants.ADS_VALUES.put(Constants.WIFI_INFO_INTER, jsonObject.getString(Constants.WIFI_INFO_INTER));
            Constants.ADS_VALUES.put(Constants.SCAN_QR_INTER, jsonObject.getString(Constants.SCAN_QR_INTER));
            Constants.ADS_VALUES.put(Constants.MAIN_BANNER, jsonObject.getString(Constants.MAIN_BANNER));
            Constants.ADS_VALUES.put(Constants.GEN_PASS_BANNER, jsonObject.getString(Constants.GEN_PASS_BANNER));


            // The app-open ad is created only when its flag reads true, ignoring case.
            if (Objects.requireNonNull(Constants.ADS_VALUES.get(Constants.APP_OPEN)).equalsIgnoreCase("true")) {
                createAppOpenAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void splashHandler() {
        // Runs once after the delay. A loaded app-open ad is shown and its callbacks continue the
        // flow; otherwise the progress bar is hidden and the start button made visible.
        runnable = () -> {
            if (appOpenAdLoaded) {
                appOpenAd.show(this);
            } else {
                startProgress = findViewById(R.id.start_progress);
                startButton = findViewById(R.id.start);
                startProgress.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
                startButton.setOnClickListener(v -> {
                    // An interstitial is shown only when the ad manager has one ready and
                    // SPLASH_INTER is true. The flag is read only in that case, and requireNonNull
                    // throws if adValues never stored it. Every other case goes straight on.
                    if (ApplicationClass.adManager.isInterstitialReady()) {
                        if (Objects.requireNonNull(Constants.ADS_VALUES.get(Constants.SPLASH_INTER)).equalsIgnoreCase("true")) {
                            ApplicationClass.adManager.showInterstitial(this, contentCallback);
                        } else {
                            startNextActivity();
                        }
                    } else {
                        startNextActivity();
                    }

                });
            }

        };
        // A fresh handler and runnable are made on each resume, so returning to the screen
        // restarts the nine-second wait. onPause removes the pending one.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, 9000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        splashHandler();

    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    private void createInterstitial() {
        // Used by the start-button interstitial: closing the ad or failing to show it both
        // continue to the next screen.
        contentCallback = new AdPaidCallback() {
            @Override
            public void onAdRevenuePaid(@NonNull AdStatusHandler ad) {
                String networkName = ad.getNetwork();
                Log.d("CAS_TAG", "Rewarded Ad revenue paid from " + networkName);
            }

            @Override
            public void onShown(@NonNull AdStatusHandler ad) {
                String networkName = ad.getNetwork();
                Log.d("CAS_TAG", "Interstitial Ad shown from " + networkName);
            }

            @Override
            public void onClicked() {
                // User has clicked on the ad.
                Log.d("CAS_TAG", "Interstitial Ad received Click");
            }

            @Override
            public void onShowFailed(@NonNull String message) {
                Log.e("CAS_TAG", "Interstitial Ad show failed: " + message);
                startNextActivity();
            }

            @Override
            public void onClosed() {
                // Ad disappeared from the screen.
                Log.d("CAS_TAG", "Interstitial Ad received Close");
                startNextActivity();
            }

            @Override
            public void onComplete() {
                // A full screen ad has been played successfully to the user.
            }
        };
    }

    private void createAppOpenAd() {
        // Without an ad manager the ad is created from the package name; otherwise it is tied to
        // the existing manager.
        if (ApplicationClass.adManager == null) {
            appOpenAd = CASAppOpen.create(getPackageName());
        } else {
            appOpenAd = CASAppOpen.create(ApplicationClass.adManager);
        }
        appOpenAd.setContentCallback(new AdCallback() {
            @Override
            public void onShown(@NonNull AdStatusHandler ad) {
                // Ad is visible on screen.
            }

            @Override
            public void onShowFailed(@NonNull String message) {
                // Called if the ad failed to appear on screen.
                startNextActivity();
            }

            @Override
            public void onClicked() {
                // User has clicked on the ad.
            }

            @Override
            public void onClosed() {
                // Ad disappeared from the screen.
                startNextActivity();
            }

            @Override
            public void onComplete() {
                // A full screen ad has been played successfully to the user.
            }
        });

        // A failed load leaves appOpenAdLoaded false, so the splash check falls back to the start
        // button. A load that completes after the check has run is not shown unless the screen is
        // resumed again.
        appOpenAd.loadAd(this, new LoadAdCallback() {
            @Override
            public void onAdLoaded() {
                // Ad successful loaded and is ready to show.
                appOpenAdLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdError error) {
            }
        });
    }


    /**
     * Routing order: the language screen when no language is selected, then the intro slides on
     * first launch, then the main screen when the privacy policy was accepted, else the terms
     * screen. The main screen receives a fromWhere extra naming the splash, and finish removes the
     * splash from the back stack.
     */
    private void startNextActivity() {
        Intent intent;
        MyPreferences myPreferences = new MyPreferences(this);
        if (!myPreferences.isLanguageSelected()) {
            intent = new Intent(this, Activity_Language.class);
        } else {
            if (myPreferences.isFirstTimeLaunch()) {
                intent = new Intent(this, Activity_IntroSlide.class);
            } else if (myPreferences.isPrivacyPolicyAccepted()) {
                intent = new Intent(this, Activity_Main.class);
                intent.putExtra("fromWhere", "Activity_Splash");
            } else {
                intent = new Intent(this, ActivityTerms.class);
            }
        }
        startActivity(intent);
        finish();
    }


}
