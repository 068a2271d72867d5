/*
 * Registers a scan-result callback when the activity is constructed and launches a QR-only scan on
 * first creation. Any non-null scanned text goes to onScanned. onScanned parses the text with
 * ZXing's Wi-Fi parser, shows the network name and password in scanTxt, and passes the network to
 * WifiHelper.connect, which joins it and records it.
 */
package com.app.wifianalyzer.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Utils.BaseActivity;
import com.app.wifianalyzer.Utils.WifiHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.client.result.WifiResultParser;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

/**
 * Scans a Wi-Fi QR code (WIFI:T:type;S:name;P:password;;), shows its name and password, and joins
 * that network through WifiHelper, which saves it. Any other code is refused.
 */
public class Activity_BarCodeScan extends BaseActivity {
    private TextView scanTxt;

    /**
     * The launcher is registered in the field initializer because the Activity Result API requires
     * registration before the activity starts. A cancelled scan returns null contents and leaves
     * the screen unchanged.
     */
    private final ActivityResultLauncher<ScanOptions> scanLauncher = registerForActivityResult(new ScanContract(), result -> {
        if (result.getContents() != null) {
            onScanned(result.getContents());
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullScreen();
        setStatusBar(this, R.color.colorPrimaryDark, R.color.background_color);
        setContentView(R.layout.activity_barcode);
        scanTxt = findViewById(R.id.scanTxt);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // A recreated screen, for example after rotation, does not open a second scanner.
        if (savedInstanceState == null) {
            scanLauncher.launch(new ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE).setBeepEnabled(false));
        }
    }

    private void onScanned(String contents) {
        // The raw text is wrapped in a Result only because the parser takes one. The parser
        // returns null for any text that is not in the WIFI: form, so such codes get the
        // wrong-code message.
        WifiParsedResult wifi = new WifiResultParser().parse(new Result(contents, null, null, BarcodeFormat.QR_CODE));
        if (wifi == null) {
            scanTxt.setText(R.string.wrong_bar_code);
            return;
        }
        // An open network's code has no password, so null becomes an empty string for both display
        // and connect.
        String password = wifi.getPassword() == null ? "" : wifi.getPassword();
        scanTxt.setText(getString(R.string.ssid) + ": " + wifi.getSsid() + "\n" + getString(R.string.password) + ": " + password);
        // A "nopass" type becomes an empty capabilities string, and connect treats a string
        // without WPA or WEP as open. A "WPA" type takes the passphrase path instead.
        new WifiHelper(this).connect(wifi.getSsid(), password,
                "nopass".equalsIgnoreCase(wifi.getNetworkEncryption()) ? "" : wifi.getNetworkEncryption());
    }
}
