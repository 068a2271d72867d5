package com.app.wifianalyzer.Ads;

import android.app.Application;

import com.cleversolutions.ads.MediationManager;
import com.cleversolutions.ads.android.CAS;

/**
 * Holds what every screen shares: the ad mediation manager, and the time of the last accepted menu
 * tap that the 400 ms debounce compares against.
 */
public class ApplicationClass extends Application {
    public static MediationManager adManager;
    public static long mLastClickTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        adManager = CAS.buildManager(this);
    }
}
