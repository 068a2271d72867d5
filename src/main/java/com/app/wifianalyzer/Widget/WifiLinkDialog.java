/*
 * Created with a network name and capabilities string, it shows the name as the title. On confirm
 * it passes the typed password and both values to WifiHelper.connect and dismisses itself. Cancel
 * only dismisses.
 */
package com.app.wifianalyzer.Widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Utils.WifiHelper;

/**
 * Asks for a network's password, then joins it through WifiHelper, which also saves it.
 */
public class WifiLinkDialog extends Dialog {
    private final String name;
    private final String capabilities;

    public WifiLinkDialog(Context context, String name, String capabilities) {
        super(context);
        this.name = name;
        this.capabilities = capabilities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting_wifi_link_dialog);
        TextView title = findViewById(R.id.wifi_title);
        EditText passwordEdit = findViewById(R.id.password_edit);
        Button confirm = findViewById(R.id.cofirm_button);
        Button cancel = findViewById(R.id.cancel_button);
        title.setText(name);
        confirm.setOnClickListener(v -> {
            String password = passwordEdit.getText().toString();
            // An empty field keeps the dialog open with a toast, so even an open network needs
            // some text. connect does not use the password to join an open network but still
            // stores it.
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(getContext(), R.string.please_enter_wifi_password, Toast.LENGTH_SHORT).show();
                return;
            }
            // A helper is built from the dialog's context on each confirm.
            new WifiHelper(getContext()).connect(name, password, capabilities);
            dismiss();
        });
        cancel.setOnClickListener(v -> dismiss());
    }
}
