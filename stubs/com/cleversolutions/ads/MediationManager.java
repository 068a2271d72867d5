// Stand-in for the CAS ads SDK (not served; an ad service). It never has an ad: no interstitial is
// ever ready, and a show reports failure.
package com.cleversolutions.ads;

import android.app.Activity;

public class MediationManager {
    static final String NO_AD = "No ad: this build has no ad service";

    public boolean isInterstitialReady() {
        return false;
    }

    public void showInterstitial(Activity activity, AdCallback callback) {
        callback.onShowFailed(NO_AD);
    }
}
