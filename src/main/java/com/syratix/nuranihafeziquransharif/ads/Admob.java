/*
 * Static helpers that fill banner layouts and show interstitial ads, trying the Google Mobile Ads
 * SDK first and falling back to Audience Network when a load or show fails. Ad unit ids come from
 * SharedPreferences through getPref, which falls back to the default ids when nothing is stored.
 * setBanner places an adaptive banner as wide as the screen and calls fbBanner only when that
 * banner fails to load. Each of the three interstitial slots has a static field filled by
 * AdmobAdsRequestN, given its callbacks by AdmobCallBackN, and shown by AdmobAdsShowN, which calls
 * fbAds when the slot is empty. All state is static, so every activity that calls these methods
 * shares it.
 */
package com.syratix.nuranihafeziquransharif.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Admob {
    /**
     * Log tag used only by the banner callbacks; the interstitial paths log under other tags.
     */
    public  static  String AdsTag="adsDebugTool";

    /**
     * Preference keys for the ad unit ids. Each key also names its own preferences file (see
     * setPref and getPref), and whether it contains "Banner" decides the default getPref returns.
     */
    public  static  String interstitial1="isInterstitial1";
    public  static  String interstitial2="isInterstitial2";
    public  static  String interstitial3="isInterstitial3";
    public  static  String banner1="isBanner1";
    public  static  String banner2="isBanner2";


    /**
     * Only the declaration is shown here; no method in this class reads it.
     */
    public static String url="https://ads.example/config.php";

    /**
     * Default ids that getPref returns when nothing is stored: testBanner for keys containing
     * "Banner", testInterstitial for all others.
     */
    public static String testBanner = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static String testInterstitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    /**
     * Holds the Audience Network banner built by the latest fbBanner call; a later call replaces
     * the reference, while the earlier view stays in its own layout.
     */
    private static AdView adViewFacebookBaner;


    /**
     * isG is the ad unit id, normally from getPref(banner1 or banner2). bannerGP receives the
     * adaptive banner, and bannerFB is filled only if that banner reports a load failure.
     */
    public static void setBanner(Activity context,
                                 LinearLayout bannerGP,String isG,
                                 LinearLayout bannerFB) {

            // The completion callback is empty, so the load below does not wait for initialization
            // to finish.
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });

            com.google.android.gms.ads.AdView adViewAdmob = new com.google.android.gms.ads.AdView(context);
            // The adaptive size is derived from the screen width in dp; see getAdSize.
            adViewAdmob.setAdSize(getAdSize(context));
            adViewAdmob.setAdUnitId(isG);
            AdRequest adRequest = new AdRequest.Builder().build();

            // The view joins the layout before the request starts.
            bannerGP.addView(adViewAdmob);
            adViewAdmob.loadAd(adRequest);

            adViewAdmob.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d(Admob.AdsTag, "onAdFailedToLoad: ");
                    // The failed view is not removed from bannerGP; the fallback banner goes into
                    // the separate bannerFB layout.
                    fbBanner(context, bannerFB);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d(Admob.AdsTag, "onAdLoaded: ");
                }
            });
    }


    /**
     * Initializes Audience Network on first use and then loads a fixed-height banner into the
     * given layout.
     */
    static void fbBanner(Activity context, LinearLayout fbBanner) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
        adViewFacebookBaner = new AdView(context, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Clearing the layout first means repeated failures leave one banner in it, not a stack of
        // them.
        fbBanner.removeAllViews();
        fbBanner.addView(adViewFacebookBaner);
        adViewFacebookBaner.loadAd();

    }

    /**
     * The value comes first and the key second. The value is stored under the key in a preferences
     * file of the same name.
     */
    public static void setPref(String value,String key,Context context){
        // Because the file name equals the key, every id lives in its own file, and getPref has to
        // be given the same key to find it. For example, setPref("x", banner1, ctx) writes "x"
        // under isBanner1 in the file isBanner1.
        SharedPreferences sharedPreferences =context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key,value);
        editor.apply();
    }
    /**
     * Reads the id from the file named after the key, the same layout setPref writes.
     */
    public static String getPref(String key,Context context){
        SharedPreferences sharedPreferences =context.getSharedPreferences(key, Context.MODE_PRIVATE);
        // The default depends on whether the key contains "Banner", as isBanner1 and isBanner2 do.
        // It applies only when nothing is stored under the key yet.
        if (key.contains("Banner")){
            return sharedPreferences.getString(key,Admob.testBanner);
        }else {
            return sharedPreferences.getString(key,Admob.testInterstitial);
        }
    }


    /**
     * Converts the screen width from pixels to dp and asks for an anchored adaptive size at that
     * width.
     */
    private static com.google.android.gms.ads.AdSize getAdSize(Activity context) {
        // Determine the screen width to use for the ad width.
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // The cast truncates. For example, 1080 px at density 2.625 gives 411.43, so the banner is
        // 411 dp wide.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    // addmob interstitial start

    private static InterstitialAd AdmobInterstitialAd;
    /**
     * Loads the slot-1 interstitial using the id stored under interstitial1. On success the ad is
     * kept in AdmobInterstitialAd and given its callbacks. On failure the slot is cleared and
     * fbAds runs at once, so an Audience Network ad can appear without any show call.
     */
    public static void AdmobAdsRequest1(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, getPref(interstitial1,activity), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AdmobInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
                // This has to come after the assignment above, because AdmobCallBack reads the
                // field.
                AdmobCallBack(activity);


            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                AdmobInterstitialAd = null;
                fbAds(activity);

            }
        });


    }


    /**
     * Shows the slot-1 ad if one has loaded; otherwise fbAds loads an Audience Network
     * interstitial and shows it once it arrives. The field is not cleared here but in the dismiss
     * or show-failure callbacks.
     */
    public static void AdmobAdsShow1(Activity activity) {
        if (AdmobInterstitialAd != null) {
            AdmobInterstitialAd.show(activity);

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            fbAds(activity);

        }

    }

    /**
     * Dereferences AdmobInterstitialAd, so it may only run once that field is non-null, as it is
     * in onAdLoaded.
     */
    static void AdmobCallBack(Activity activity) {
        AdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d("ContentValues", "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                AdmobInterstitialAd = null;
                // Requesting again right after dismissal refills the slot for the next
                // AdmobAdsShow1.
                AdmobAdsRequest1(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e("ContentValues", "Ad failed to show fullscreen content.");
                AdmobInterstitialAd = null;
                // A failed show does not reload the slot; Audience Network fills in instead, and
                // slot 1 stays empty until AdmobAdsRequest1 runs again.
                fbAds(activity);

            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d("ContentValues", "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d("ContentValues", "Ad showed fullscreen content.");
            }
        });

    }

    // addmob interstitial end



    private static InterstitialAd AdmobInterstitialAd2;
    /**
     * Slot 2 works like slot 1 but uses the interstitial2 id and its own field
     * AdmobInterstitialAd2; the tasbih screen shows this slot on back press.
     */
    public static void AdmobAdsRequest2(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, getPref(interstitial2,activity), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AdmobInterstitialAd2 = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
                // Attaching the callbacks needs AdmobInterstitialAd2 to be set first.
                AdmobCallBack2(activity);


            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                AdmobInterstitialAd2 = null;
                fbAds(activity);

            }
        });


    }


    /**
     * Shows slot 2 or falls back to fbAds when no ad has loaded yet.
     */
    public static void AdmobAdsShow2(Activity activity) {
        if (AdmobInterstitialAd2 != null) {
            AdmobInterstitialAd2.show(activity);

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            fbAds(activity);

        }

    }

    /**
     * Reads AdmobInterstitialAd2, so it must run only after a successful load.
     */
    static void AdmobCallBack2(Activity activity) {
        AdmobInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d("ContentValues", "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                AdmobInterstitialAd2 = null;
                // Reloads slot 2 after each dismissal.
                AdmobAdsRequest2(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e("ContentValues", "Ad failed to show fullscreen content.");
                AdmobInterstitialAd2 = null;
                // A show failure leaves slot 2 empty and hands over to Audience Network.
                fbAds(activity);

            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d("ContentValues", "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d("ContentValues", "Ad showed fullscreen content.");
            }
        });

    }


    /**
     * Slot-3 ad, set in AdmobAdsRequest3 and cleared on load failure, dismissal or show failure.
     */
    private static InterstitialAd AdmobInterstitialAd3;
    /**
     * Same flow as the other slots, using the interstitial3 id.
     */
    public static void AdmobAdsRequest3(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, getPref(interstitial3,activity), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AdmobInterstitialAd3 = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
                // Attaches callbacks to the ad stored on the line above.
                AdmobCallBack3(activity);


            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                AdmobInterstitialAd3 = null;
                fbAds(activity);

            }
        });


    }


    /**
     * Shows slot 3 if it is filled; otherwise falls back to fbAds.
     */
    public static void AdmobAdsShow3(Activity activity) {
        if (AdmobInterstitialAd3 != null) {
            AdmobInterstitialAd3.show(activity);

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            fbAds(activity);

        }

    }

    /**
     * Requires AdmobInterstitialAd3 to be non-null.
     */
    static void AdmobCallBack3(Activity activity) {
        AdmobInterstitialAd3.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d("ContentValues", "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                AdmobInterstitialAd3 = null;
                // Reloads slot 3 so the next AdmobAdsShow3 has an ad.
                AdmobAdsRequest3(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e("ContentValues", "Ad failed to show fullscreen content.");
                AdmobInterstitialAd3 = null;
                // Falls back to Audience Network without reloading slot 3.
                fbAds(activity);

            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d("ContentValues", "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d("ContentValues", "Ad showed fullscreen content.");
            }
        });

    }



    /**
     * Each fbAds call destroys this and replaces it with a new instance.
     */
    private static com.facebook.ads.InterstitialAd FBinterstitialAd;
    /**
     * Unlike the AdMob slots, this method both loads and shows. The listener calls show() in
     * onAdLoaded, so each call ends in a displayed ad unless the load fails.
     */
    public static void fbAds(Activity activity) {
        if (!AudienceNetworkAds.isInitialized(activity)) {
            AudienceNetworkAds.initialize(activity);
        }
        if (FBinterstitialAd != null) {
            // Releases the earlier instance before its reference is overwritten, so one Audience
            // Network interstitial exists at a time.
            FBinterstitialAd.destroy();
        }
        FBinterstitialAd = new com.facebook.ads.InterstitialAd(activity, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("ContentValues", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("ContentValues", "Interstitial ad dismissed.");
            }

            // Errors are only logged. No further fallback or retry follows, so the chain of
            // attempts ends here.
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
                Log.e("ContentValues", "Facebook Ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("ContentValues", "Facebook Ad loaded successfully.");
                ((com.facebook.ads.InterstitialAd) ad).show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("ContentValues", "Facebook Ad clicked.");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("ContentValues", "Facebook Ad impression logged.");
            }
        };

        // The listener is passed through the load config, so it applies to this load.
        FBinterstitialAd.loadAd(
                FBinterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }




}
