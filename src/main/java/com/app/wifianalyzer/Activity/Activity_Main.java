/*
 * Hosts a MenuFragment in the fragment container and passes it a "fromWhere" value taken from the
 * launching intent. Back is replaced by an exit confirmation dialog, and the activity finishes
 * only when that dialog's exit button is tapped.
 */
package com.app.wifianalyzer.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.wifianalyzer.Fragment.MenuFragment;
import com.app.wifianalyzer.R;
import com.app.wifianalyzer.Utils.BaseActivity;

import java.util.Objects;

public class Activity_Main extends BaseActivity {
    /**
     * This default is kept only when the intent has no extras. If extras exist but lack the key,
     * get returns null and null is passed to the fragment.
     */
    private String fromWhere = "Other";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(this, R.color.background_color, R.color.background_color);
        setContentView(R.layout.activity_main);

        if (getIntent().getExtras() != null) {
            fromWhere = (String) getIntent().getExtras().get("fromWhere");
        }

        Bundle bundle = new Bundle();
        bundle.putString("fromWhere", fromWhere);

        Fragment fragment = new MenuFragment();
        fragment.setArguments(bundle);

        FragmentManager fr = getSupportFragmentManager();
        FragmentTransaction frt = fr.beginTransaction();

        // The transaction goes on the back stack, but onBackPressed never calls super. So Back
        // does not pop it; it opens the exit dialog instead.
        frt.replace(R.id.fragment_container, fragment);
        frt.addToBackStack(null);
        frt.commit();
    }

    @Override
    public void onBackPressed() {
        showExit();
    }

    private void showExit() {
        Dialog dialog_exit = new Dialog(this);
        dialog_exit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_exit.setContentView(R.layout.exit_layout);
        // Sizing the window to the parent with a transparent background lets the dialog layout
        // draw its own visible area over the whole screen.
        Objects.requireNonNull(dialog_exit.getWindow()).setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dialog_exit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Tapping outside the dialog or pressing Back while it is open dismisses it, just as the
        // cancel button does.
        dialog_exit.setCanceledOnTouchOutside(true);
        dialog_exit.setCancelable(true);

        TextView btn_exit = dialog_exit.findViewById(R.id.btn_exit);
        TextView bnt_cancel = dialog_exit.findViewById(R.id.bnt_cancel);

        btn_exit.setOnClickListener(view -> {
            finish();
            dialog_exit.dismiss();
        });

        bnt_cancel.setOnClickListener(view -> dialog_exit.dismiss());

        dialog_exit.show();
    }
}
