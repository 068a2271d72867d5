// Stand-in for the CAS ads SDK (not served; an ad service): an app-open ad that never loads and
// never shows.
package com.cleversolutions.ads;

import android.app.Activity;
import android.content.Context;

public class CASAppOpen {
    private AdCallback contentCallback;

    public static CASAppOpen create(String managerId) {
        return new CASAppOpen();
    }

    public static CASAppOpen create(MediationManager manager) {
        return new CASAppOpen();
    }

    public void setContentCallback(AdCallback callback) {
        contentCallback = callback;
    }

    public void loadAd(Context context, LoadAdCallback callback) {
        callback.onAdFailedToLoad(new AdError(MediationManager.NO_AD));
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onShowFailed(MediationManager.NO_AD);
        }
    }
}
