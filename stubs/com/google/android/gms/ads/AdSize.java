/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves. There is no ad
 * server: every load ends in its failure callback, posted to the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
