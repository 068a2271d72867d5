/*
 * Robolectric tests of three screens: the Wi-Fi details, the Wi-Fi QR code scan and the subnet
 * sweep of who uses the network. Before each test, setUp gives the shadow WifiManager a fake
 * connection. A test can call connection again to replace it, and any screen started afterwards
 * through AppFlow reads the new values. Each check reads the screen's views by id.
 */
package com.app.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wifianalyzer.Activity.Activity_BarCodeScan;
import com.app.wifianalyzer.Activity.Activity_Information_Wifi;
import com.app.wifianalyzer.Activity.WhoUseMyWifiActivity;
import com.app.wifianalyzer.Database.MyDatabaseHelper;
import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/** Wi-Fi info, the Wi-Fi QR code scan and who uses my Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * Serves both as the connection's BSSID and as the MAC that the sweep test expects beside the
     * device's own address.
     */
    private static final String BSSID = "02:11:22:33:44:55";
    private Context app;
    private WifiManager wifiManager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // 2412 MHz is the frequency that the details test expects to show as channel 1 in the 2.4
        // GHz band.
        connection(2412);
    }

    /** The device is on "Home" with this machine's address 127.0.0.5. */
    private void connection(int frequency) throws Exception {
        WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID(BSSID);
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.5"));
        shadowOf(info).setMacAddress("02:00:00:00:00:07");
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setNetworkId(3);
        shadowOf(info).setRssi(-50);
        shadowOf(info).setFrequency(frequency);
        // Each call overwrites the whole connection info, so every field set above takes effect
        // together.
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    /**
     * A missing id or a view that is not a TextView fails the test with an exception rather than
     * an assertion message.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void wifiInfoShowsTheConnectionAndItsChannel() throws Exception {
        Activity info = AppFlow.start(Activity_Information_Wifi.class);
        // The SSID is expected with its surrounding quotes kept.
        assertEquals("\"Home\"", text(info, R.id.wifi_ssid));
        assertEquals(BSSID, text(info, R.id.wifi_bssidbn));
        assertEquals("127.0.0.5", text(info, R.id.wifi_ipaddress));
        assertEquals("02:00:00:00:00:07", text(info, R.id.wifi_macaddress));
        assertEquals("72 Mbps", text(info, R.id.wifi_linkspeed));
        assertEquals("3", text(info, R.id.wifi_networkid));
        assertEquals("-50 dBm", text(info, R.id.wifi_rssid));
        assertEquals("2412 MHz", text(info, R.id.tv_frequency));
        assertEquals("1", text(info, R.id.wifi_freq_num));
        assertEquals("2.4 GHz", text(info, R.id.wifi_freq_level));
        // Tapping back must finish the screen before the second connection is checked.
        info.findViewById(R.id.back).performClick();
        assertTrue(info.isFinishing());

        // 5180 MHz is expected to map to channel 36 in the 5 GHz band.
        connection(5180);
        info = AppFlow.start(Activity_Information_Wifi.class);
        assertEquals("36", text(info, R.id.wifi_freq_num));
        assertEquals("5 GHz", text(info, R.id.wifi_freq_level));
    }

    /**
     * Starts the scan screen and takes the intent it launched for a result, which must carry the
     * ZXing scan action. It then replies with RESULT_OK and the given contents as the scanned
     * text.
     */
    private Activity scan(String contents) {
        Activity activity = AppFlow.start(Activity_BarCodeScan.class);
        Intent scanner = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intents.Scan.ACTION, scanner.getAction());
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
        return activity;
    }

    @Test
    public void aWifiCodeJoinsAndSavesItsNetworkAndOtherCodesAreRefused() {
        // A URL is not a WIFI: code, so the screen must show the wrong-code text and suggest no
        // network.
        Activity other = scan("https://example.com/");
        assertEquals(app.getString(R.string.wrong_bar_code), text(other, R.id.scanTxt));
        assertTrue(wifiManager.getNetworkSuggestions().isEmpty());

        // The backslash escapes the semicolon, so the password is expected unescaped as "se;cret".
        // That value must appear on screen, in the network suggestion, and in columns 1 and 2 of
        // the first saved row.
        Activity wifi = scan("WIFI:T:WPA;S:Cafe;P:se\\;cret;;");
        assertTrue(text(wifi, R.id.scanTxt).contains("Cafe"));
        assertTrue(text(wifi, R.id.scanTxt).contains("se;cret"));
        assertEquals("Cafe", wifiManager.getNetworkSuggestions().get(0).getSsid());
        assertEquals("se;cret", wifiManager.getNetworkSuggestions().get(0).getPassphrase());
        MyDatabaseHelper db = new MyDatabaseHelper(app);
        try (Cursor cursor = db.get_Password(db)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Cafe", cursor.getString(1));
            assertEquals("se;cret", cursor.getString(2));
        }
    }

    @Test
    public void scanListsEachAnsweringAddressOfTheOwnSubnet() throws InterruptedException {
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds the address with its first octet in the low byte, so 127 in the low byte
        // and 5 in the high byte read as 127.0.0.5.
        dhcp.ipAddress = 127 | 5 << 24;
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        Activity activity = AppFlow.start(WhoUseMyWifiActivity.class);
        // Every IO thread is busy for a second, as on a slow network, so the probes wait.
        int threads = Math.max(64, Runtime.getRuntime().availableProcessors());
        // Counts down as each task starts, so the await below returns only once every IO thread is
        // held.
        CountDownLatch busy = new CountDownLatch(threads);
        for (int i = 0; i < threads; i++) {
            ExecutorsKt.asExecutor(Dispatchers.getIO()).execute(() -> {
                busy.countDown();
                LockSupport.parkNanos(TimeUnit.SECONDS.toNanos(1));
            });
        }
        busy.await();
        activity.findViewById(R.id.scanWifiButton).performClick();
        RecyclerView list = activity.findViewById(R.id.connectedDevicesListView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The probes sit queued behind the parked tasks, so the list must still be empty right
        // after the tap.
        assertEquals("the tap returns before the sweep ends", 0, adapter.getItemCount());
        // Polls for up to 20 seconds, sleeping 50 ms and calling AppFlow.idle on each turn, until
        // the list has attached rows.
        for (long end = System.currentTimeMillis() + 20_000; list.getChildCount() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            AppFlow.idle();
        }
        assertTrue("the list shows the hosts once the sweep ends", list.getChildCount() > 0);
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds every position into a fresh holder of view type 0, so rows that are not laid
            // out on screen are checked too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.put(((TextView) holder.itemView.findViewById(R.id.ipAddress)).getText().toString(),
                    ((TextView) holder.itemView.findViewById(R.id.macAddress)).getText().toString());
        }
        assertEquals("MAC: " + BSSID, rows.get("IP: 127.0.0.5"));
        assertEquals("MAC: N/A", rows.get("IP: 127.0.0.1"));
        assertTrue(rows.keySet().stream().allMatch(ip -> ip.startsWith("IP: 127.0.0.")));
    }
}
