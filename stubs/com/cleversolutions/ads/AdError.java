// Stand-in for the CAS ads SDK (not served; an ad service): why an ad did not load.
package com.cleversolutions.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
