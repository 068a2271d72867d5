/*
 * Builds random passwords from the character groups picked with four switches, using a length held
 * as text in a counter view that starts at 8. Tapping a row toggles its switch, and the plus and
 * minus buttons keep the length between 8 and 24. generatePassword reads the switches and the
 * length to fill the password view, which the copy icon sends to the clipboard. A banner ad is
 * created only when the ads settings map holds "true" for this screen's key.
 */
package com.app.wifianalyzer.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.app.wifianalyzer.Ads.AdManager;
import com.app.wifianalyzer.Ads.ApplicationClass;
import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Utils.BaseActivity;
import com.app.wifianalyzer.Utils.Constants;
import com.cleversolutions.ads.MediationManager;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class Activity_PasswordGenerator extends BaseActivity {
    private Context context;

    private ImageView back;
    private TextView PasswordLength, textPassword;
    private SwitchCompat switchUpperCase, switchLowerCase, switchNumber, switchSymbols;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullScreen();
        setStatusBar(this, R.color.colorPrimaryDark, R.color.background_color);
        setContentView(R.layout.activity_password_generator);
        context = this;

        onBackButtonPress();
        initialView();

        createBanner();
    }

    private void createBanner() {
        // requireNonNull throws if the map has no entry for this key, so that entry must exist
        // before this screen opens. The match ignores case, so "TRUE" also shows the banner.
        String genPassBanner = Objects.requireNonNull(Constants.ADS_VALUES.get(Constants.GEN_PASS_BANNER));
        if (genPassBanner.equalsIgnoreCase("true")) {
            RelativeLayout adContainerView = findViewById(R.id.banner_gen);
            MediationManager adManager = ApplicationClass.adManager;
            AdManager.getAdManager().createBanner(this, adManager, adContainerView);
        }

    }

    private void initialView() {
        LinearLayout upperCaseLayout = findViewById(R.id.upperCase_layout);
        upperCaseLayout.setOnClickListener(view -> upperCase_layout());

        LinearLayout lowerCaseLayout = findViewById(R.id.lowerCase_layout);
        lowerCaseLayout.setOnClickListener(view -> lowerCase_layout());

        LinearLayout numberLayout = findViewById(R.id.Number_layout);
        numberLayout.setOnClickListener(view -> number_layout());

        LinearLayout symbolsLayout = findViewById(R.id.symbols_layout);
        symbolsLayout.setOnClickListener(view -> symbols_layout());
        switchUpperCase = findViewById(R.id.passwordUpperCase);
        switchLowerCase = findViewById(R.id.passwordLowerCase);
        switchNumber = findViewById(R.id.passwordNumber);
        switchSymbols = findViewById(R.id.passwordSymbols);

        Button length_increase = findViewById(R.id.length_increase);
        length_increase.setOnClickListener(view -> incrementLength());

        Button length_decrease = findViewById(R.id.length_decrease);
        length_decrease.setOnClickListener(view -> decrementLength());


        Button generatePassword = findViewById(R.id.generatePassword);
        generatePassword.setOnClickListener(view -> generatePassword());

        ImageView sendClip = findViewById(R.id.sendClip);
        sendClip.setOnClickListener(view -> send_Clipboard());

        back = findViewById(R.id.back);
        back.setOnClickListener(view -> this.getOnBackPressedDispatcher().onBackPressed());

        PasswordLength = findViewById(R.id.PasswordLength);
        // The length lives only in this text. The counter buttons and the generator parse it back,
        // so it must stay a plain integer.
        PasswordLength.setText("8");

        textPassword = findViewById(R.id.textPassword);
    }

    private void upperCase_layout() {
        switchUpperCase.setChecked(!switchUpperCase.isChecked());
    }

    private void lowerCase_layout() {
        switchLowerCase.setChecked(!switchLowerCase.isChecked());
    }

    private void number_layout() {
        switchNumber.setChecked(!switchNumber.isChecked());
    }

    private void symbols_layout() {
        switchSymbols.setChecked(!switchSymbols.isChecked());
    }

    /**
     * The incremented value is written only if it is below 25, so the top is 24. From 24, i
     * becomes 25 and the text stays 24.
     */
    private void incrementLength() {
        int i = Integer.parseInt(PasswordLength.getText().toString().trim());
        i++;
        if (i < 25) {
            PasswordLength.setText(String.valueOf(i));
        }
    }

    /**
     * The value is decremented only while above 8, so 8 is the floor. From 9 the text becomes 8;
     * from 8 nothing changes.
     */
    private void decrementLength() {
        int i = Integer.parseInt(PasswordLength.getText().toString().trim());
        if (i > 8) {
            i--;
            PasswordLength.setText(String.valueOf(i));
        }
    }

    private void generatePassword() {
        int length = Integer.parseInt(PasswordLength.getText().toString().trim());
        StringBuilder builder = new StringBuilder(length);

        Random random = new SecureRandom();

        // Each checked switch adds one group string. The order (lower, upper, digits, symbols)
        // only decides which index a random draw maps to.
        List<String> list = new ArrayList<>(4);
        if (switchLowerCase.isChecked()) {
            list.add("abcdefghijklmnopqrstuvwxyz");
        }

        if (switchUpperCase.isChecked()) {
            list.add("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        }

        if (switchNumber.isChecked()) {
            list.add("0123456789");
        }

        if (switchSymbols.isChecked()) {
            list.add("!@#$%&*()_+-=[]|,./?><");
        }

        // With no switch checked the list is empty, and nextInt(0) would throw. This check must
        // therefore run before the draw loop.
        if (!switchLowerCase.isChecked() && !switchUpperCase.isChecked() && !switchNumber.isChecked() && !switchSymbols.isChecked()) {
            Toast.makeText(context, context.getResources().getString(R.string.select_group), Toast.LENGTH_SHORT).show();
        } else if (length < 50) {
            for (int i = 0; i < length; i++) {
                // Each character first draws a group with equal chance, then a character within
                // that group. With digits and lowercase checked, each digit has chance 1/2 × 1/10
                // = 1/20 and each letter 1/2 × 1/26 = 1/52.
                String s = list.get(random.nextInt(list.size()));
                builder.append(s.charAt(random.nextInt(s.length())));
            }
            textPassword.setText(builder);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.password_length_msg), Toast.LENGTH_SHORT).show();
        }
    }

    private void send_Clipboard() {
        String text = textPassword.getText().toString();
        // An empty view, as before the first generate, copies nothing and shows no toast.
        if (!text.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Password", text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Password copied..!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onBackButtonPress() {
        back = findViewById(R.id.back);
        back.setOnClickListener(v -> this.getOnBackPressedDispatcher().onBackPressed());
    }
}
