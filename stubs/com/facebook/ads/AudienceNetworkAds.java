/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. There is no ad
 * server: a load that has a listener ends in onError, posted to the main looper.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
