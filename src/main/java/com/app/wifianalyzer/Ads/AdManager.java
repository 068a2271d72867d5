/*
 * One shared instance, reached through getAdManager, creates a banner view for the given mediation
 * manager, adds it to the container and asks it to load. Each call adds another view, so two calls
 * on one container leave two banners.
 */
package com.app.wifianalyzer.Ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.cleversolutions.ads.MediationManager;
import com.cleversolutions.ads.android.CASBannerView;

/**
 * Puts the ad SDK's banner into a screen's banner container.
 */
public class AdManager {
    private static final AdManager adManager = new AdManager();

    public static AdManager getAdManager() {
        return adManager;
    }

    public void createBanner(Activity activity, MediationManager mediationManager, RelativeLayout container) {
        CASBannerView bannerView = new CASBannerView(activity, mediationManager);
        container.addView(bannerView);
        bannerView.loadNextAd();
    }
}
