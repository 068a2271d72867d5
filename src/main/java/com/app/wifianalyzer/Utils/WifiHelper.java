package com.app.wifianalyzer.Utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.text.TextUtils;

import com.app.wifianalyzer.Database.MyDatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's one way to WifiManager: scans, the current connection, and joining a network with a
 * password, which is then saved for the saved-passwords screen.
 */
public class WifiHelper {
    private final Context context;
    private final WifiManager wifiManager;

    public WifiHelper(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public void startScan() {
        wifiManager.startScan();
    }

    public WifiInfo getConnectionWifiInfo() {
        return wifiManager.getConnectionInfo();
    }

    /**
     * The last scan, strongest first, one entry per network name; hidden networks (empty names)
     * are dropped.
     */
    public List<ScanResult> getFilterScanResult() {
        List<ScanResult> results = new ArrayList<>(wifiManager.getScanResults());
        Collections.sort(results, (a, b) -> Integer.compare(b.level, a.level));
        Map<String, ScanResult> byName = new LinkedHashMap<>();
        for (ScanResult result : results) {
            if (!TextUtils.isEmpty(result.SSID) && !byName.containsKey(result.SSID)) {
                byName.put(result.SSID, result);
            }
        }
        return new ArrayList<>(byName.values());
    }

    /** The signal as a percentage, from an RSSI in dBm. */
    public int getLevel(int rssi) {
        return WifiManager.calculateSignalLevel(rssi, 101);
    }

    /**
     * Joins the network: as a suggestion from Android 10 on, as a configured network before. The
     * network, its password and the date and time are then saved.
     */
    public void connect(String ssid, String password, String capabilities) {
        boolean open = capabilities != null && !capabilities.contains("WPA") && !capabilities.contains("WEP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder().setSsid(ssid);
            if (!open) {
                if (capabilities != null && capabilities.contains("SAE")) {
                    builder.setWpa3Passphrase(password);
                } else {
                    builder.setWpa2Passphrase(password);
                }
            }
            List<WifiNetworkSuggestion> suggestions = new ArrayList<>();
            suggestions.add(builder.build());
            wifiManager.addNetworkSuggestions(suggestions);
        } else {
            WifiConfiguration configuration = new WifiConfiguration();
            configuration.SSID = "\"" + ssid + "\"";
            if (open) {
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                configuration.preSharedKey = "\"" + password + "\"";
            }
            int networkId = wifiManager.addNetwork(configuration);
            wifiManager.disconnect();
            wifiManager.enableNetwork(networkId, true);
            wifiManager.reconnect();
        }
        Date now = new Date();
        MyDatabaseHelper db = new MyDatabaseHelper(context);
        db.add_Password(ssid, password,
                new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(now),
                new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now), db);
    }
}
