package com.app.wifianalyzer.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Utils.BaseActivity;
import com.app.wifianalyzer.Utils.WifiHelper;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

/**
 * Scans a Wi-Fi QR code (WIFI:T:type;S:name;P:password;;), shows its name and password, and joins
 * that network through WifiHelper, which saves it. Any other code is refused.
 */
public class Activity_BarCodeScan extends BaseActivity {
    private TextView scanTxt;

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
        if (savedInstanceState == null) {
            scanLauncher.launch(new ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE).setBeepEnabled(false));
        }
    }

    private void onScanned(String contents) {
        if (!contents.startsWith("WIFI:")) {
            scanTxt.setText(R.string.wrong_bar_code);
            return;
        }
        String type = field(contents, "T:");
        String ssid = field(contents, "S:");
        String password = field(contents, "P:");
        scanTxt.setText(getString(R.string.ssid) + ": " + ssid + "\n" + getString(R.string.password) + ": " + password);
        new WifiHelper(this).connect(ssid, password, "nopass".equalsIgnoreCase(type) ? "" : type);
    }

    /** The value after a key such as "S:" up to the next unescaped ';', with escapes removed. */
    private static String field(String contents, String key) {
        int start = contents.indexOf(";" + key);
        start = start < 0 ? contents.indexOf(":" + key) : start;
        if (start < 0) {
            return "";
        }
        StringBuilder value = new StringBuilder();
        for (int i = start + 1 + key.length(); i < contents.length() && contents.charAt(i) != ';'; i++) {
            char c = contents.charAt(i);
            if (c == '\\' && i + 1 < contents.length()) {
                c = contents.charAt(++i);
            }
            value.append(c);
        }
        return value.toString();
    }
}
