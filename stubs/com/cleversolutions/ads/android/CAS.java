// Stand-in for the CAS ads SDK (not served; an ad service): builds the mediation manager that the
// app shares; it never has an ad.
package com.cleversolutions.ads.android;

import android.content.Context;

import com.cleversolutions.ads.MediationManager;

public class CAS {
    public static MediationManager buildManager(Context context) {
        return new MediationManager();
    }
}
