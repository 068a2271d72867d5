// Stand-in for the CAS ads SDK (not served; an ad service): the outcome of an ad load.
package com.cleversolutions.ads;

public interface LoadAdCallback {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);
}
