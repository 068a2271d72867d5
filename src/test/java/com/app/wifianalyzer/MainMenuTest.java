/*
 * Robolectric tests that start the main screen with chosen permissions and a faked active network
 * type, tap its entries and check which activity or dialog follows. setUp reloads the remote
 * config, which also resets the shared last-click time, and clears queued intents so every test
 * starts alike. The tap helper goes through AppFlow.tap, which advances the clock one second
 * before each click, so successive taps clear the 400 ms debounce. One deliberate untimed click
 * checks that debounce.
 */
package com.app.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.wifianalyzer.Activity.Activity_BarCodeScan;
import com.app.wifianalyzer.Activity.Activity_Information_Wifi;
import com.app.wifianalyzer.Activity.Activity_Main;
import com.app.wifianalyzer.Activity.Activity_PasswordGenerator;
import com.app.wifianalyzer.Activity.Activity_ShowPassword;
import com.app.wifianalyzer.Activity.Activity_Signals_Strength;
import com.app.wifianalyzer.Activity.Activity_WifiList;
import com.app.wifianalyzer.Activity.PrivacyActivity;
import com.app.wifianalyzer.Activity.WhoUseMyWifiActivity;
import com.app.wifianalyzer.Ads.ApplicationClass;
import com.cleversolutions.ads.MediationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The main menu's entries, their gates, the dialogs, the popup, privacy and the banner. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Reassigned by each openMain call, so tests that reopen act on the newest instance.
     */
    private Activity main;

    @Before
    public void setUp() {
        AppFlow.loadRemoteConfig();
        // Granted in every test, unlike the location and camera permissions, which openMain
        // varies.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Drops the intents the splash started, so getNextStartedActivity later returns only what
        // the main screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private void openMain(boolean wifiActive, String... granted) {
        // With no arguments nothing new is granted, which is how gatesShowTheirDialogs leaves
        // location and camera denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is always reported as connected and only its type varies. TYPE_MOBILE is how
        // a test makes Wi-Fi look inactive to the main screen.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifiActive ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        main = AppFlow.start(Activity_Main.class);
    }

    private Intent tap(int id) {
        AppFlow.tap(main.findViewById(id));
        // Returns null when the tap started no activity, which the gate tests use to tell a dialog
        // from navigation.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void assertOpens(int id, Class<?> screen) {
        // Compares class names because only the intent is recorded; no activity is actually
        // started.
        assertEquals(screen.getName(), tap(id).getComponent().getClassName());
    }

    @Test
    public void eachEntryOpensItsScreenThroughItsGates() {
        openMain(true, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // Exactly one child means one banner was added to this screen's container.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.banner_main)).getChildCount());
        // Each assertOpens taps a second after the previous one, so none of these taps is
        // swallowed by the debounce.
        assertOpens(R.id.connect_wifi, Activity_WifiList.class);
        assertOpens(R.id.wifi_info, Activity_Information_Wifi.class);
        assertOpens(R.id.show_password, Activity_ShowPassword.class);
        assertOpens(R.id.generate_password, Activity_PasswordGenerator.class);
        assertOpens(R.id.scan_wifi, Activity_BarCodeScan.class);
        assertOpens(R.id.wifi_singnal_strength, Activity_Signals_Strength.class);
        assertOpens(R.id.wifi_use, WhoUseMyWifiActivity.class);
        // The hotspot entry names the system settings' tether screen by class rather than an app
        // screen.
        assertEquals("com.android.settings.TetherSettings", tap(R.id.hotspot).getComponent().getClassName());

        // performClick without advancing the clock lands within 400 ms of the hotspot tap, so it
        // must start nothing.
        main.findViewById(R.id.connect_wifi).performClick();
        assertNull("a second tap within 400 ms is ignored", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anInterstitialThatFailsToShowStillOpensTheScreen() {
        // Makes the ready check return true before the main screen opens, so the tap takes the
        // interstitial branch. Even so, the screen must still open.
        ApplicationClass.adManager = new MediationManager() {
            @Override
            public boolean isInterstitialReady() {
                return true;
            }
        };
        openMain(true);
        assertOpens(R.id.connect_wifi, Activity_WifiList.class);
    }

    @Test
    public void gatesShowTheirDialogs() {
        // With a mobile network active, Wi-Fi-dependent entries stop at the enable-Wi-Fi dialog.
        openMain(false);
        assertNull(tap(R.id.wifi_info));
        Dialog enableWifi = ShadowDialog.getLatestDialog();
        enableWifi.findViewById(R.id.turn_on).performClick();
        // Turn on starts the system Wi-Fi settings for a result from the main screen itself and
        // closes the dialog.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertFalse(enableWifi.isShowing());

        // The first main screen is finished and its queued intents dropped before a second one
        // opens with Wi-Fi active but no permissions granted.
        main.finish();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        openMain(true);
        // Each location dialog's text begins with an entry's title and a space, which tells the
        // two dialogs apart.
        assertNull(tap(R.id.wifi_singnal_strength));
        TextView desc = ShadowDialog.getLatestDialog().findViewById(R.id.permission_desc);
        assertTrue(desc.getText().toString().startsWith(main.getString(R.string.signal_strength) + " "));
        assertNull(tap(R.id.wifi_info));
        desc = ShadowDialog.getLatestDialog().findViewById(R.id.permission_desc);
        assertTrue(desc.getText().toString().startsWith(main.getString(R.string.wiFi_list) + " "));
        // Without camera permission, the scan entry shows a dialog with an allow button but no
        // description view, a different layout from the location one.
        assertNull(tap(R.id.scan_wifi));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.allow_permission) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.permission_desc) == null);
    }

    @Test
    public void popupAndBackDialogs() {
        openMain(true);
        // The language icon opens the overflow popup. clickPopupItem finds the popup's list in the
        // newest window.
        AppFlow.tap(main.findViewById(R.id.language));
        AppFlow.clickPopupItem(R.id.rate_us);
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_yes).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Rate yes opens the store page through a market URI for this package.
        assertEquals("market://details?id=com.app.wifianalyzer", store.getDataString());

        AppFlow.tap(main.findViewById(R.id.language));
        AppFlow.clickPopupItem(R.id.share_us);
        // Share goes through a chooser, and the wrapped send intent's text carries the store web
        // link.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.app.wifianalyzer"));

        // Back opens an exit confirmation instead of leaving: cancel keeps the screen and exit
        // finishes it.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bnt_cancel).performClick();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());

        // A fresh main screen is needed because the previous one is finishing.
        openMain(true);
        AppFlow.tap(main.findViewById(R.id.language));
        AppFlow.clickPopupItem(R.id.exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void privacyShowsThePolicyAndBackReturns() throws Exception {
        openMain(true);
        main.findViewById(R.id.privacy).performClick();
        // AppFlow.next starts the activity named in the queued intent, as Android would.
        Activity privacy = AppFlow.next();
        assertTrue(privacy instanceof PrivacyActivity);
        // texts collects only visible views, so this checks that the policy text is actually on
        // screen.
        assertTrue(AppFlow.texts(privacy).contains(privacy.getString(R.string.privacy_text)));
        // The back arrow goes through the back dispatcher, and with no callback registered this
        // finishes the screen.
        privacy.findViewById(R.id.back).performClick();
        assertTrue(privacy.isFinishing());
    }
}
