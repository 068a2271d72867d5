// Stand-in for the CAS ads SDK (not served; an ad service): a banner view that stays empty, as
// every load finds no ad.
package com.cleversolutions.ads.android;

import android.content.Context;
import android.widget.FrameLayout;

import com.cleversolutions.ads.MediationManager;

public class CASBannerView extends FrameLayout {
    public CASBannerView(Context context, MediationManager manager) {
        super(context);
    }

    public void loadNextAd() {
    }
}
