// Stand-in for the CAS ads SDK (not served; an ad service): what a shown ad reports of itself.
package com.cleversolutions.ads;

public interface AdStatusHandler {
    String getNetwork();
}
