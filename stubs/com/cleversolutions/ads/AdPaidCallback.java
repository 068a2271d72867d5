// Stand-in for the CAS ads SDK (not served; an ad service): AdCallback with the revenue report.
package com.cleversolutions.ads;

public interface AdPaidCallback extends AdCallback {
    void onAdRevenuePaid(AdStatusHandler ad);
}
