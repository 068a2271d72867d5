/*
 * Reads one snapshot of the current connection in onCreate and writes each field into its TextView
 * through setValue. The frequency also passes through getChannelInfo to fill the channel number
 * and band. Nothing is refreshed while the screen stays open.
 */
package com.app.wifianalyzer.Activity;

import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Utils.BaseActivity;
import com.app.wifianalyzer.Utils.ChannelInfo;
import com.app.wifianalyzer.Utils.WifiHelper;

/**
 * The current connection's details, with the channel and band worked out from its frequency.
 */
public class Activity_Information_Wifi extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullScreen();
        setStatusBar(this, R.color.colorPrimaryDark, R.color.background_color);
        setContentView(R.layout.activity_wifi_information);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        WifiInfo wifiInfo = new WifiHelper(this).getConnectionWifiInfo();
        ChannelInfo channelInfo = getChannelInfo(wifiInfo.getFrequency());
        setValue(R.id.wifi_ssid, wifiInfo.getSSID());
        setValue(R.id.wifi_bssidbn, wifiInfo.getBSSID());
        // The IPv4 address arrives as an int, and formatIpAddress turns it into dotted-quad text.
        setValue(R.id.wifi_ipaddress, Formatter.formatIpAddress(wifiInfo.getIpAddress()));
        setValue(R.id.wifi_macaddress, wifiInfo.getMacAddress());
        setValue(R.id.wifi_linkspeed, wifiInfo.getLinkSpeed() + " " + WifiInfo.LINK_SPEED_UNITS);
        setValue(R.id.wifi_networkid, String.valueOf(wifiInfo.getNetworkId()));
        setValue(R.id.wifi_rssid, wifiInfo.getRssi() + " dBm");
        setValue(R.id.tv_frequency, wifiInfo.getFrequency() + " " + WifiInfo.FREQUENCY_UNITS);
        setValue(R.id.wifi_freq_num, String.valueOf(channelInfo.getChannelNumber()));
        setValue(R.id.wifi_freq_level, channelInfo.getChannelLevel());
    }

    /**
     * Looks the view up on every call. The id must exist in activity_wifi_information, or
     * findViewById returns null and setText throws.
     */
    private void setValue(int id, String value) {
        TextView textView = findViewById(id);
        textView.setText(value);
    }

    /** 2.4 GHz channels 1 to 13 lie 5 MHz apart from 2412 MHz, 14 at 2484; 5 GHz ones from 5000. */
    static ChannelInfo getChannelInfo(int frequency) {
        ChannelInfo channelInfo = new ChannelInfo();
        // Channel 14 breaks the 5 MHz spacing, so it is matched exactly before the range formula
        // runs.
        if (frequency == 2484) {
            channelInfo.setChannelNumber(14);
            channelInfo.setChannelLevel("2.4 GHz");
        } else if (frequency >= 2412 && frequency < 2484) {
            // Channel n sits at 2407 + 5n MHz. For example, 2437 gives (2437 - 2407) / 5 = 6, and
            // 2472 gives 13.
            channelInfo.setChannelNumber((frequency - 2407) / 5);
            channelInfo.setChannelLevel("2.4 GHz");
        } else if (frequency >= 5000 && frequency < 5925) {
            // Same spacing counted from 5000 MHz: 5180 gives 36 and 5825 gives 165. Integer
            // division drops any remainder.
            channelInfo.setChannelNumber((frequency - 5000) / 5);
            channelInfo.setChannelLevel("5 GHz");
        }
        // Any other frequency, such as one at or above 5925 MHz, returns the ChannelInfo with
        // neither setter called.
        return channelInfo;
    }
}
