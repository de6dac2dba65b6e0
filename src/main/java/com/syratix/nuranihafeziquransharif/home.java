/*
 * Shows a menu of thirty para buttons, each of which starts the pdf activity with a fixed
 * "search_page" extra, while filling two banner slots, loading an interstitial and watching a
 * remote "uapdate" record. onCreate sets the layout, fills the banners, starts the interstitial
 * load with loadAds, attaches the database listener with uapdate, and only then wires the buttons.
 * uapdate keeps both the database reference and the listener in fields so that onDestroy can
 * detach that same listener, which makes uapdate a precondition of onDestroy. onBackPressed calls
 * Admob to show an ad before the normal back handling closes the screen.
 */
package com.syratix.nuranihafeziquransharif;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.syratix.nuranihafeziquransharif.ads.Admob;

public class home extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Each button is looked up once in onCreate and given a listener that passes one fixed start
     * page to pdf.
     */
    Button para1,para2,para3,para4,para5,para6,para7,para8,para9,para10,para11,para12,para13,para14,para15,para16,para17,para18,para19,para20,para21,para22,para23,para24,para25,para26,para27,para28,para29,para30;

    private InterstitialAd interstitialAd;
    /**
     * AdMob interstitial written only by the loadAds callbacks: the loaded ad on success, null on
     * failure, and null until the asynchronous load has finished.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * Kept in fields so onDestroy can remove from myRef the same listener that uapdate added; both
     * are null if uapdate has not run.
     */
    private DatabaseReference myRef;
    private ValueEventListener uapdateListener;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        LinearLayout admobBanner = findViewById(R.id.banner_web);
        LinearLayout admobBanner2 = findViewById(R.id.banner_web1);
        LinearLayout fb_banner = findViewById(R.id.adViewFacebookBaner);
        LinearLayout fb_banner2 = findViewById(R.id.adViewFacebookBaner2);
        // Each setBanner call gets an AdMob container, the unit id stored under its Admob key, and
        // a Facebook container; banner1 feeds banner_web and banner2 feeds banner_web1.
        Admob.setBanner(this, admobBanner, Admob.getPref(Admob.banner1, this), fb_banner);
        Admob.setBanner(this, admobBanner2, Admob.getPref(Admob.banner2, this), fb_banner2);
        // loadAds returns at once and its result reaches mInterstitialAd later, so nothing here
        // waits for the ad before the buttons are wired.
        loadAds();
        uapdate();

        // Each para button opens the PDF at that para's starting page
        para1 = findViewById(R.id.para1);

        para1.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            // pdf reads this extra with -1 as its default, and any value above -1 takes priority
            // there over the last saved page.
            intent.putExtra("search_page", 1);
            startActivity(intent);
        });
        para2 = findViewById(R.id.para2);
        para2.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            // From para2 to para29 the start page grows by 20 per para: para2 gets 22, para3 gets
            // 42, and so on up to 562 for para29.
            intent.putExtra("search_page", 22);
            startActivity(intent);
        });
        para3 = findViewById(R.id.para3);
        para3.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 42);
            startActivity(intent);
        });
        para4 = findViewById(R.id.para4);
        para4.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 62);
            startActivity(intent);
        });
        para5 = findViewById(R.id.para5);
        para5.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 82);
            startActivity(intent);
        });
        para6 = findViewById(R.id.para6);
        para6.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 102);
            startActivity(intent);
        });
        para7 = findViewById(R.id.para7);
        para7.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 122);
            startActivity(intent);
        });
        para8 = findViewById(R.id.para8);
        para8.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 142);
            startActivity(intent);
        });
        para9 = findViewById(R.id.para9);
        para9.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 162);
            startActivity(intent);
        });
        para10 = findViewById(R.id.para10);
        para10.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 182);
            startActivity(intent);
        });
        para11 = findViewById(R.id.para11);
        para11.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 202);
            startActivity(intent);
        });
        para12 = findViewById(R.id.para12);
        para12.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 222);
            startActivity(intent);
        });
        para13 = findViewById(R.id.para13);
        para13.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 242);
            startActivity(intent);
        });
        para14 = findViewById(R.id.para14);
        para14.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 262);
            startActivity(intent);
        });
        para15 = findViewById(R.id.para15);
        para15.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 282);
            startActivity(intent);
        });
        para16 = findViewById(R.id.para16);
        para16.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 302);
            startActivity(intent);
        });
        para17 = findViewById(R.id.para17);
        para17.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 322);
            startActivity(intent);
        });
        para18 = findViewById(R.id.para18);
        para18.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 342);
            startActivity(intent);
        });
        para19 = findViewById(R.id.para19);
        para19.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 362);
            startActivity(intent);
        });
        para20 = findViewById(R.id.para20);
        para20.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 382);
            startActivity(intent);
        });
        para21 = findViewById(R.id.para21);
        para21.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 402);
            startActivity(intent);
        });
        para22 = findViewById(R.id.para22);
        para22.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 422);
            startActivity(intent);
        });
        para23 = findViewById(R.id.para23);
        para23.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 442);
            startActivity(intent);
        });
        para24 = findViewById(R.id.para24);
        para24.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 462);
            startActivity(intent);
        });
        para25 = findViewById(R.id.para25);
        para25.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 482);
            startActivity(intent);
        });
        para26 = findViewById(R.id.para26);
        para26.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 502);
            startActivity(intent);
        });
        para27 = findViewById(R.id.para27);
        para27.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 522);
            startActivity(intent);
        });
        para28 = findViewById(R.id.para28);
        para28.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 542);
            startActivity(intent);
        });
        para29 = findViewById(R.id.para29);
        para29.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            intent.putExtra("search_page", 562);
            startActivity(intent);
        });
        para30 = findViewById(R.id.para30);
        para30.setOnClickListener(view -> {
            Intent intent = new Intent(home.this, pdf.class);
            // para30 does not follow the 20-page step: 562 plus 20 would give 582, but this button
            // passes 586.
            intent.putExtra("search_page", 586);
            startActivity(intent);
        });

    }
    /**
     * Firebase calls onDataChange once with the current data and again on each change, so every
     * status change that contains "on" starts another update screen for as long as the listener is
     * attached.
     */
    private void uapdate() {
        FirebaseDatabase database =  FirebaseDatabase.getInstance();
        myRef = database.getReference("uapdate");

        uapdateListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A missing status child yields null, which the guard below treats as nothing to
                // do.
                String value = dataSnapshot.child("status").getValue(String.class);
                if (value == null) {
                    return;
                }
                // The test is a substring match, so any status text that contains "on" starts
                // update, not only the exact word; "off" does not contain "on" and starts nothing.
                if (value.contains("on")) {
                    Intent intent = new Intent(home.this, update.class);
                    startActivity(intent);
                }
                if (value.contains("off")){

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Detaches the "uapdate" listener, so a closed screen no longer opens update.
        myRef.removeEventListener(uapdateListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {


        // Both branches call Admob.AdmobAdsShow2 with this activity, so the ad call happens on
        // every back press whatever mInterstitialAd holds.
        if (mInterstitialAd != null) {
            Admob.AdmobAdsShow2(home.this);

        } else {
            Admob.AdmobAdsShow2(home.this);

        }

        // Runs right after the ad call returns and leaves the default back handling to close this
        // screen.
        super.onBackPressed();
    }

    /**
     * Requests an interstitial with the unit id saved under Admob.interstitial2; the call returns
     * at once and one of the two callbacks later sets mInterstitialAd.
     */
    void loadAds() {

        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, Admob.getPref(Admob.interstitial2, this), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;


            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }
}
