// Stand-in for the CAS ads SDK (not served; an ad service): the callbacks of a full-screen ad.
package com.cleversolutions.ads;

public interface AdCallback {
    void onShown(AdStatusHandler ad);

    void onShowFailed(String message);

    void onClicked();

    void onClosed();

    void onComplete();
}
