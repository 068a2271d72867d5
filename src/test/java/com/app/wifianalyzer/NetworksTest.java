/*
 * Tests the Wi-Fi list screens under Robolectric against a shadowed WifiManager. setUp turns Wi-Fi
 * on, loads five fixed scan results and clears the connection. Each test opens a screen with
 * location permission granted and reads its RecyclerView rows as "name status" strings. A
 * connection change is simulated in two steps: connectedTo sets the WifiManager's connection info,
 * then networkState broadcasts the new state, and the tests always call them in that order. The
 * password test follows a tapped row through the dialog to the stored network suggestion and the
 * saved-password screen.
 */
package com.app.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wifianalyzer.Activity.Activity_ShowPassword;
import com.app.wifianalyzer.Activity.Activity_Signals_Strength;
import com.app.wifianalyzer.Activity.Activity_WifiList;
import com.app.wifianalyzer.Database.MyDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The nearby networks, their signal, and joining one with its password. */
@RunWith(RobolectricTestRunner.class)
public class NetworksTest {
    private Context app;
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Every test starts with Wi-Fi on; the test for the off case switches it off itself.
        wifiManager.setWifiEnabled(true);
        nearbyNetworks();
        connectedTo(null);
    }

    /** Home twice (the weaker one on 5 GHz), a hidden network, Office and Cafe. */
    private void nearbyNetworks() {
        // The list is not in signal order (Cafe at -75 comes before Home at -45), so the expected
        // rows in the tests show the screen's own sorting. It also holds an entry with an empty
        // SSID and a second, weaker Home, which the expected rows leave out.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -75, 2437),
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -45, 2412),
                ShadowScanResult.newInstance("", "00:00:00:00:00:03", "[ESS]", -30, 2462),
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:04", "[WPA2-PSK-CCMP][ESS]", -80, 5180),
                ShadowScanResult.newInstance("Office", "00:00:00:00:00:05", "[WPA2-PSK-CCMP][ESS]", -60, 5180)));
    }

    /** The device's current connection; null for none, which WifiInfo names "<unknown ssid>". */
    private void connectedTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
        }
        // Each call replaces the previous connection info, so it describes the whole current
        // connection, not a change to it.
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    private Activity openList(Class<? extends Activity> screen) {
        // Both location permissions are granted before the activity starts; the denied case in
        // wifiOffAndDeniedPermissionAreTold starts its screen without this helper.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Activity activity = AppFlow.start(screen);
        AppFlow.idle();
        return activity;
    }

    private static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recy_list_wifi);
        // A RecyclerView has no child views until it is measured and laid out. getChildCount
        // counts only rows that fit in the 480 by 2000 box, so a row laid out beyond that height
        // would be missing from the result.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Name and status are joined by one space, which gives strings such as "Office
            // connecting".
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_wifi_name)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tv_item_wifi_status)).getText());
        }
        return rows;
    }

    private void networkState(NetworkInfo.State state) {
        Intent intent = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // The NetworkInfo has type 1, which is ConnectivityManager.TYPE_WIFI, and carries the
        // given state.
        intent.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(null, 1, 0, true, state));
        app.sendBroadcast(intent);
        AppFlow.idle();
    }

    @Test
    public void listsStrongestFirstAndFollowsTheConnection() {
        Activity activity = openList(Activity_Signals_Strength.class);
        // Five scan results give three rows: the empty-SSID entry is dropped and Home appears
        // once. Home ranks first, above Office at -60 and Cafe at -75, so its -45 reading sets its
        // place, not the -80 one.
        assertEquals(Arrays.asList("Home not connected", "Office not connected", "Cafe not connected"), rows(activity));

        // With only Cafe left in the scan, the rows change only after main-looper time has passed;
        // the test lets 3 seconds go by before reading them.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -75, 2437)));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("Cafe not connected"), rows(activity));
        // Restoring the five results and idling again brings the list back to three rows before
        // the connection checks.
        nearbyNetworks();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // The network being joined moves to the top even though Home has the stronger signal. Its
        // status follows the broadcast state: connecting first, then connected.
        connectedTo("Office");
        networkState(NetworkInfo.State.CONNECTING);
        assertEquals(Arrays.asList("Office connecting", "Home not connected", "Cafe not connected"), rows(activity));
        networkState(NetworkInfo.State.CONNECTED);
        assertEquals("Office connected", rows(activity).get(0));

        // A DISCONNECTED broadcast while the connection info names no network leaves the row at
        // "Office connected" and opens no dialog.
        connectedTo(null);
        networkState(NetworkInfo.State.DISCONNECTED);
        assertEquals("Office connected", rows(activity).get(0));
        assertEquals(null, ShadowDialog.getLatestDialog());

        // DISCONNECTED while the connection info still names Office resets every row to "not
        // connected" and opens the password dialog, titled with that network.
        connectedTo("Office");
        networkState(NetworkInfo.State.DISCONNECTED);
        assertEquals(Arrays.asList("Office not connected", "Home not connected", "Cafe not connected"), rows(activity));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.wifi_title);
        assertEquals("Office", title.getText().toString());

        // A supplicant authentication error is reported as the wrong-password toast.
        Intent error = new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        error.putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING);
        app.sendBroadcast(error);
        AppFlow.idle();
        assertEquals(app.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiOffAndDeniedPermissionAreTold() {
        // With Wi-Fi off, starting the screen gives the wifi_is_off toast.
        wifiManager.setWifiEnabled(false);
        AppFlow.start(Activity_Signals_Strength.class);
        assertEquals(app.getString(R.string.wifi_is_off), ShadowToast.getTextOfLatestToast());

        wifiManager.setWifiEnabled(true);
        // Without granted permissions, the screen requests them. Both requested entries are
        // answered as denied, and the screen shows the failed_to_obtain_permission toast.
        Activity activity = AppFlow.start(Activity_Signals_Strength.class);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.failed_to_obtain_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPasswordJoinsTheTappedNetworkAndIsSaved() throws Exception {
        Activity activity = openList(Activity_WifiList.class);
        // rows() is called here only to lay out the list, so that child 1, Office, exists and can
        // be clicked.
        rows(activity);
        RecyclerView list = activity.findViewById(R.id.recy_list_wifi);
        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Office", ((TextView) dialog.findViewById(R.id.wifi_title)).getText().toString());

        // Confirming with an empty password shows a toast and keeps the dialog open; Cancel then
        // closes it.
        dialog.findViewById(R.id.cofirm_button).performClick();
        assertEquals(app.getString(R.string.please_enter_wifi_password), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        // After the cancelled dialog, the database holds no saved password.
        MyDatabaseHelper db = new MyDatabaseHelper(app);
        try (Cursor cursor = db.get_Password(db)) {
            assertEquals(0, cursor.getCount());
        }

        // The second tap opens a new dialog, so the dialog variable must be fetched again before
        // the password is typed.
        list.getChildAt(1).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password_edit)).setText("office-secret");
        dialog.findViewById(R.id.cofirm_button).performClick();
        assertFalse(dialog.isShowing());

        // Exactly one network suggestion is stored, and it carries the tapped SSID and the typed
        // passphrase.
        List<WifiNetworkSuggestion> suggestions = wifiManager.getNetworkSuggestions();
        assertEquals(1, suggestions.size());
        assertEquals("Office", suggestions.get(0).getSsid());
        assertEquals("office-secret", suggestions.get(0).getPassphrase());

        // The same SSID and password also appear on the saved-password screen.
        Activity saved = AppFlow.start(Activity_ShowPassword.class);
        AppFlow.awaitLoad(saved);
        assertTrue(AppFlow.texts(saved).containsAll(Arrays.asList("Office", "office-secret")));
    }
}
