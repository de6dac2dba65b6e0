/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves. There is no ad
 * server: every load ends in its failure callback, posted to the main looper.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
