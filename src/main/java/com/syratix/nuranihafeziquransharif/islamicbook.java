/*
 * Shows a web library page in a WebView inside a swipe-to-refresh container, with two banner slots
 * and an interstitial loaded on start. onCreate loads the ads, then either shows an offline dialog
 * or sets up the WebView, and in both cases registers the refresh listener. The webview field
 * stays null when the device is offline, and both the refresh handler and onBackPressed check for
 * that. The inner client keeps link loads inside the WebView and stops the refresh spinner when a
 * page finishes.
 */
package com.syratix.nuranihafeziquransharif;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.syratix.nuranihafeziquransharif.ads.Admob;

public class islamicbook extends AppCompatActivity {
    private WebView webview ;
    SwipeRefreshLayout mySwipeRefreshLayout;
    private AdView mAdView;
    private AdView mAdView1;
    private String getUnit_adx;


    private RewardedAd mRewardedAd;
    String websiteURL = "https://www.library-site.example/";
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_islamicbook);

        LinearLayout admobBanner = findViewById(R.id.banner_web);
        LinearLayout admobBanner2 = findViewById(R.id.banner_web1);
        LinearLayout fb_banner = findViewById(R.id.adViewFacebookBaner);
        LinearLayout fb_banner2 = findViewById(R.id.adViewFacebookBaner2);
        Admob.setBanner(this, admobBanner, Admob.getPref(Admob.banner1, this), fb_banner);
        Admob.setBanner(this, admobBanner2, Admob.getPref(Admob.banner2, this), fb_banner2);
        loadAds();


        // CheckNetwork is consulted only here, at creation, so a connection that comes up later
        // loads nothing until the screen is opened again.
        if (!CheckNetwork.isInternetAvailable(this)){
            setContentView(R.layout.activity_islamicbook);
            new AlertDialog.Builder(this)
                    .setTitle("No internet connection available")
                    .setMessage("Please Check you're Mobile data or Wifi network.")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        // Ok closes this screen, while No only dismisses the dialog and leaves the
                        // screen open without a loaded page.
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }else {
            webview = findViewById(R.id.webView);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);
            webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            webview.loadUrl(websiteURL);
            // The client is set after loadUrl but still on the same thread before the page can
            // finish, so onPageFinished also stops the spinner for the first load.
            webview.setWebViewClient(new WebViewClientDemo());

        }


        // The refresh listener is registered whether or not the device is online. While offline, a
        // swipe reloads nothing and the spinner stops at once.
        mySwipeRefreshLayout = findViewById(R.id.swipeContainer);
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (webview != null) {
                            webview.reload();
                        } else {
                            mySwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
        );

    }
    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; only when no earlier page is left does it call for
        // the ad and close the screen.
        if(webview != null && webview.canGoBack())
            webview.goBack();

        else {

            if (mInterstitialAd != null) {
                Admob.AdmobAdsShow2(islamicbook.this);

            } else {
                Admob.AdmobAdsShow2(islamicbook.this);

            }

            super.onBackPressed();

        }
    }


    void loadAds() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, Admob.getPref(Admob.interstitial2, this), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;


            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    private class WebViewClientDemo extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps every followed link inside
            // this WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the spinner started by a swipe; it also runs after the first load, when no
            // refresh was in progress.
            mySwipeRefreshLayout.setRefreshing(false);
        }
    }
}
