/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. There is no ad
 * server: a load that has a listener ends in onError, posted to the main looper.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
