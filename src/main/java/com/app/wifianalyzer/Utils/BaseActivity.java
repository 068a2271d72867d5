/*
 * Shared activity base that applies a locale-adjusted context before creation, builds a
 * preferences helper on each start, and offers window helpers for system bar colors and full
 * screen.
 */
package com.app.wifianalyzer.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public MyPreferences myPreferences;

    @Override
    protected void onStart() {
        super.onStart();
        // Recreated on every onStart, so it is still null during a first onCreate and subclasses
        // should use it only from onStart onward.
        this.myPreferences = new MyPreferences(this);
    }

    public void setStatusBar(Activity activity, int color_status, int color_navigation) {
        Window window = activity.getWindow();

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(activity.getResources().getColor(color_status));
        window.setNavigationBarColor(activity.getResources().getColor(color_navigation));
    }

    public void makeFullScreen() {
        // requestWindowFeature must run before any content view is set, so call this method early
        // in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context before super makes resources loaded for this activity use the
        // locale that LanguageManager picks.
        Context context = LanguageManager.setLocale(newBase);
        super.attachBaseContext(context);
    }
}
