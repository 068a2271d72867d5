/*
 * Starts Activity_Splash as the manifest's launcher and checks what its start button leads to
 * after the splash wait. clear runs both before and after each test, so neither the ad values nor
 * the remote-config file property leak between tests. splashAfterNineSeconds pins the timing: at 8
 * seconds the start button is still hidden, and at 9 it shows while the progress view is gone.
 * nextAfterStart repeats the launch and click, then clears the record of started activities, so
 * each call returns only the intent from its own click.
 */
package com.app.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.wifianalyzer.Activity.ActivityTerms;
import com.app.wifianalyzer.Activity.Activity_IntroSlide;
import com.app.wifianalyzer.Activity.Activity_Language;
import com.app.wifianalyzer.Activity.Activity_Main;
import com.app.wifianalyzer.Activity.Activity_Splash;
import com.app.wifianalyzer.Utils.Constants;
import com.app.wifianalyzer.Utils.MyPreferences;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start, from the manifest's launcher to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    @After
    public void clear() {
        Constants.ADS_VALUES.clear();
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    private Activity splashAfterNineSeconds() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails the test if the manifest's launcher is no longer the splash screen.
        assertEquals(Activity_Splash.class.getName(), launch.getComponent().getClassName());
        Activity splash = AppFlow.start(Activity_Splash.class, launch);
        // The looper is advanced in two steps so the test can check both sides of the moment the
        // button appears.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(View.GONE, splash.findViewById(R.id.start).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.start).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.start_progress).getVisibility());
        return splash;
    }

    @Test
    public void launchingFillsAdValuesAndStartOpensLanguageOnFirstRun() {
        Activity splash = splashAfterNineSeconds();
        // Launching fills ten ad values; the MAIN_BANNER entry holds the string "true".
        assertEquals(10, Constants.ADS_VALUES.size());
        assertEquals("true", Constants.ADS_VALUES.get(Constants.MAIN_BANNER));

        // On a first run, with no preferences set, Start targets the language screen and finishes
        // the splash.
        splash.findViewById(R.id.start).performClick();
        assertEquals(Activity_Language.class.getName(), AppFlow.nextIntent().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedFetchStoresNothingAndStartStillShows() {
        // The property points FirebaseRemoteConfig at a file named as missing. The start button
        // still appears after 9 seconds, and no ad values are stored.
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, "target/no-such-config.json");
        splashAfterNineSeconds();
        assertTrue(Constants.ADS_VALUES.isEmpty());
    }

    @Test
    public void startGoesToLanguageThenIntroThenMainOrTerms() {
        MyPreferences preferences = new MyPreferences(RuntimeEnvironment.getApplication());
        // Each preference set moves Start one step further along the path: language, then intro,
        // then terms, then Main.
        assertEquals(Activity_Language.class.getName(), nextAfterStart().getComponent().getClassName());

        preferences.setLanguageSelected(true);
        assertEquals(Activity_IntroSlide.class.getName(), nextAfterStart().getComponent().getClassName());

        preferences.setFirstTimeLaunch(false);
        assertEquals(ActivityTerms.class.getName(), nextAfterStart().getComponent().getClassName());

        preferences.setPrivacyPolicyAccepted(true);
        Intent main = nextAfterStart();
        assertEquals(Activity_Main.class.getName(), main.getComponent().getClassName());
        // Main is told where it was opened from through the fromWhere extra.
        assertEquals("Activity_Splash", main.getStringExtra("fromWhere"));
    }

    private Intent nextAfterStart() {
        Activity splash = AppFlow.start(Activity_Splash.class);
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        splash.findViewById(R.id.start).performClick();
        Intent next = AppFlow.nextIntent();
        // Clearing the queue of started activities keeps the next call from reading an intent left
        // over from this one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return next;
    }
}
