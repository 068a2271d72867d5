/*
 * Shows nearby Wi-Fi networks with their signal level and keeps the list current while the screen
 * is in front. On creation it checks location permissions and starts a scan through WifiHelper.
 * While resumed, a handler rescans every three seconds and a broadcast receiver reacts to Wi-Fi
 * state, network state, scan-result and supplicant events. Scan results become WifiBean rows in
 * realWifiList, the list the adapter shares, and wifiListSet moves the connected or connecting
 * network to the top. connectType carries the last connection state from the receiver into later
 * list rebuilds.
 */
package com.app.wifianalyzer.Activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wifianalyzer.Adapter.WifiSignalsAdapter;
import com.app.wifianalyzer.App.AppConstants;
import com.app.wifianalyzer.Bean.WifiBean;
import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Utils.BaseActivity;
import com.app.wifianalyzer.Utils.CollectionUtils;
import com.app.wifianalyzer.Utils.WifiHelper;
import com.app.wifianalyzer.Widget.WifiLinkDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Activity_Signals_Strength extends BaseActivity {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int PERMISSION_REQUEST_CODE = 0;
    private final String[] NEEDED_PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private Context context;
    private RecyclerView recyclerWifiList;

    private LinearLayout empty_data;

    private WifiHelper mWifiHelper;
    private Runnable runnable;
    private boolean mHasPermission;
    private WifiBroadcastReceiver wifiReceiver;
    /*Start adapter*/
    private WifiSignalsAdapter adapter;
    /**
     * Backing list handed to the adapter in initData. It is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same instance; each change is followed by
     * notifyDataSetChanged.
     */
    private final List<WifiBean> realWifiList = new ArrayList<>();

    /**
     * Last connection state seen by the receiver: 1 after CONNECTED, 2 after CONNECTING, 0 before
     * either. wifiListSet treats any value other than 1 as connecting.
     */
    private int connectType = 0;
    private final Handler handler = new Handler();
    /**
     * Rescan period in milliseconds, used by the self-repeating runnable posted in onResume.
     */
    private final int delay = 3000;
    /**
     * SSID values from the connection info that the receiver skips rather than acting on.
     */
    private static final List<String> ignoreSsid = Arrays.asList("0x", "<unknown ssid>");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullScreen();
        setStatusBar(this, R.color.colorPrimaryDark, R.color.background_color);
        setContentView(R.layout.wifi_signals_strength);
        context = this;
        initView();
        onBackButtonPress();
        initData();
    }

    private void initView() {
        recyclerWifiList = findViewById(R.id.recy_list_wifi);
        empty_data = findViewById(R.id.empty_data);
        empty_data.setVisibility(View.VISIBLE);
        empty_data.setVisibility(View.GONE);
    }

    /**
     * Permission and Wi-Fi state pick one of three paths. With Wi-Fi on but permission missing, it
     * requests permissions; with both present, it scans at once; otherwise it shows the Wi-Fi-off
     * message. The list itself is filled later by scan-result broadcasts.
     */
    private void initData() {
        recyclerWifiList.setVisibility(View.VISIBLE);
        empty_data.setVisibility(View.GONE);
        mWifiHelper = new WifiHelper(this);
        adapter = new WifiSignalsAdapter(this, realWifiList);
        recyclerWifiList.setLayoutManager(new LinearLayoutManager(this));
        recyclerWifiList.setAdapter(adapter);
        mHasPermission = checkPermission();

        if (!mHasPermission && mWifiHelper.isWifiEnabled()) {
            requestPermission();
        } else if (mHasPermission && mWifiHelper.isWifiEnabled()) {
            mWifiHelper.startScan();
        } else {
            Toast.makeText(this, context.getResources().getString(R.string.wifi_is_off), Toast.LENGTH_SHORT).show();
        }
        recyclerWifiList.setVisibility(View.VISIBLE);
        empty_data.setVisibility(View.GONE);
    }

    /**
     * WifiInfo reports the SSID wrapped in double quotes, so each row name is quoted before
     * comparing; for example, a row named Home matches the string "Home" with its quotes. Only the
     * first match opens the link dialog, and nothing happens when no row matches.
     */
    private void wifiErrorConnect(String ssid) {
        WifiBean wifiError = null;
        for (int i = 0; i < realWifiList.size(); i++) {
            WifiBean candidate = realWifiList.get(i);
            if (("\"" + candidate.getWifiName() + "\"").equals(ssid)) {
                wifiError = candidate;
                break;
            }
        }
        if (wifiError != null) {
            WifiLinkDialog wifiLinkDialog = new WifiLinkDialog(this, wifiError.getWifiName(), wifiError.getCapabilities());
            if (!wifiLinkDialog.isShowing()) {
                wifiLinkDialog.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh Wi-Fi List until Page Back
        handler.postDelayed(runnable = () -> {
            mWifiHelper.startScan();
            handler.postDelayed(runnable, delay);
        }, delay);
        // A new receiver is registered on each resume and unregistered in onPause, keeping the two
        // calls paired across the lifecycle.
        wifiReceiver = new WifiBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(wifiReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
        unregisterReceiver(wifiReceiver);
    }

    /**
     * Rebuilds rows from the latest scan, then reapplies the connected network's position. It
     * reuses connectType so a rescan keeps the previous connected or connecting state.
     */
    public void wifiListChange() {
        convertScanResult();
        WifiInfo wifiInfo = mWifiHelper.getConnectionWifiInfo();
        String ssid = wifiInfo.getSSID();
        this.wifiListSet(ssid, connectType);
    }

    /**
     * Every row starts as unconnected, and the raw signal value is converted by
     * WifiHelper.getLevel and stored as a string. A null or empty result still leaves the list
     * cleared.
     */
    public void convertScanResult() {
        List<ScanResult> results = mWifiHelper.getFilterScanResult();
        realWifiList.clear();
        if (!CollectionUtils.isNullOrEmpty(results)) {
            for (int i = 0; i < results.size(); i++) {
                WifiBean wifiBean = new WifiBean();
                ScanResult scanResult = results.get(i);
                wifiBean.setWifiName(scanResult.SSID);
                wifiBean.setState(AppConstants.WIFI_STATE_UNCONNECTED);
                wifiBean.setCapabilities(scanResult.capabilities);
                int level = mWifiHelper.getLevel(scanResult.level);
                wifiBean.setLevel(String.valueOf(level));
                wifiBean.setScanResult(scanResult);
                realWifiList.add(wifiBean);
            }
        }
    }


    /*Start adapter*/
    public void wifiListSet(String connectedSsid, int connectType) {
        // Sorts the rows by WifiBean's ordering, then finds the first row whose quoted name equals
        // connectedSsid. That row is replaced by a copy placed at index 0, marked connected when
        // connectType is 1 and connecting otherwise. For example, rows [A, B, C] with
        // connectedSsid "B" become [B', A, C]. With no match the sorted order is kept. An empty
        // list returns before any adapter refresh.
        WifiBean wifiBean = new WifiBean();
        if (CollectionUtils.isNullOrEmpty(realWifiList)) {
            return;
        }
        Collections.sort(realWifiList);
        int index = -1;
        for (int i = 0; i < realWifiList.size(); i++) {
            WifiBean candidate = realWifiList.get(i);
            // The index guard keeps only the first match, so a duplicate SSID further down stays
            // in place as an ordinary row.
            if (index == -1) {
                if (("\"" + candidate.getWifiName() + "\"").equals(connectedSsid)) {
                    wifiBean.setLevel(candidate.getLevel());
                    wifiBean.setWifiName(candidate.getWifiName());
                    wifiBean.setCapabilities(candidate.getCapabilities());
                    wifiBean.setScanResult(candidate.getScanResult());
                    if (connectType == 1) {
                        wifiBean.setState(AppConstants.WIFI_STATE_CONNECT);
                    } else {
                        wifiBean.setState(AppConstants.WIFI_STATE_ON_CONNECTING);
                    }
                    index = i;
                }
            }
        }
        if (index != -1) {
            // Removal happens before inserting at 0, so the stored index still points at the
            // matched row.
            realWifiList.remove(index);
            realWifiList.add(0, wifiBean);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }
    /*End adapter*/

    /*Permission*/
    private boolean checkPermission() {
        // Returns false at the first permission not granted, and true only when both location
        // permissions are held.
        for (String permission : NEEDED_PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(this,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS,
                PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Any denied entry clears the flag, shows a message and stops. Scanning starts
                // here only when no result was denied and Wi-Fi is on.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        mHasPermission = false;
                        Toast.makeText(this, context.getResources().getString(R.string.failed_to_obtain_permission), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                mHasPermission = true;
                if (mWifiHelper.isWifiEnabled() && mHasPermission) {
                    mWifiHelper.startScan();
                } else {
                    Toast.makeText(this, context.getResources().getString(R.string.failed_to_obtain_permission), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
    /*Permission end*/

    /*Wifi receiver start*/
    public class WifiBroadcastReceiver extends BroadcastReceiver {
        public WifiBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // On disconnect, every row is reset to unconnected and the link dialog is offered
                // for the last reported network, unless its SSID is one of ignoreSsid.
                if (NetworkInfo.State.DISCONNECTED == info.getState()) {
                    //Wifi not connected
                    WifiInfo wifiError = mWifiHelper.getConnectionWifiInfo();
                    if (ignoreSsid.contains(wifiError.getSSID())) {
                        return;
                    }
                    for (int i = 0; i < realWifiList.size(); i++) {
                        realWifiList.get(i).setState(AppConstants.WIFI_STATE_UNCONNECTED);
                    }
                    if (adapter != null) adapter.notifyDataSetChanged();
                    wifiErrorConnect(wifiError.getSSID());
                } else if (NetworkInfo.State.CONNECTED == info.getState()) {
                    //Wifi connected
                    WifiInfo wifiInfo = mWifiHelper.getConnectionWifiInfo();
                    // connectType is stored before the list update, so later scan-driven rebuilds
                    // in wifiListChange keep the same state.
                    connectType = 1;
                    wifiListSet(wifiInfo.getSSID(), connectType);
                } else if (NetworkInfo.State.CONNECTING == info.getState()) {
                    //Wifi connecting
                    WifiInfo wifiInfo = mWifiHelper.getConnectionWifiInfo();
                    if (ignoreSsid.contains(wifiInfo.getSSID()))
                        return;
                    connectType = 2;
                    wifiListSet(wifiInfo.getSSID(), connectType);
                }
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                //List Listening
                wifiListChange();
            } else if (Objects.equals(intent.getAction(), WifiManager.SUPPLICANT_STATE_CHANGED_ACTION) && intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 123) == WifiManager.ERROR_AUTHENTICATING) {
                // The extra defaults to 123 when absent, a value different from
                // ERROR_AUTHENTICATING, so only a reported authentication error shows the
                // wrong-password message.
                Toast.makeText(Activity_Signals_Strength.this, context.getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onBackButtonPress() {
        ImageView back = findViewById(R.id.back);
        // The back arrow goes through the back-pressed dispatcher, so it behaves like the system
        // back action.
        back.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
    }
}
