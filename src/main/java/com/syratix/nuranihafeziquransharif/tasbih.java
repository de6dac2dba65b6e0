/*
 * A counter screen where the user picks one of four checkbox phrases and taps to add to a count.
 * The count is restored from SharedPreferences in onCreate and saved in onPause. Around it, the
 * screen fills two banner layouts through Admob.setBanner and loads its own interstitial. The
 * reset button shows a rewarded ad when one is ready, and back press shows the Admob slot-2
 * interstitial before leaving.
 */
package com.syratix.nuranihafeziquransharif;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.syratix.nuranihafeziquransharif.ads.Admob;

public class tasbih extends AppCompatActivity {

    CheckBox box1, box2, box3, box4;
    private TextView tvtxt, txt_display_counter;
    private Button resetbtn, selact;
     /**
      * The running count, stored under "countervalue". loadData overwrites this 0 during onCreate.
      */
     int counter=0;

    private LinearLayout plusbtn;

    /**
     * The rewarded ad that is ready to show. It is null until rewardedAds succeeds and is cleared
     * right after a show.
     */
    private RewardedAd rewardedAd;
    private RewardedAd mRewardedAd;

    private String getUnit_adx;
    /**
     * Filled by loadAds, which uses the same interstitial2 id as Admob slot 2 but keeps the ad
     * here, not in Admob's field.
     */
    private InterstitialAd mInterstitialAd;
    private InterstitialAd mInterstitialAd_adx;

    private AdView mAdView,mAdView1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasbih);

        // admob

        loadAds();

        // Each AdMob banner layout has its own Audience Network fallback layout, passed together
        // to setBanner.
        LinearLayout adViewAdmob2 = findViewById(R.id.banner_web1);
        LinearLayout adViewAdmob = findViewById(R.id.banner_web);
        LinearLayout adViewFacebook = findViewById(R.id.adViewFacebookBaner);
        LinearLayout adViewFacebook2 = findViewById(R.id.adViewFacebookBaner2);
        // The ids come from getPref, and the banner keys default to Admob.testBanner when nothing
        // is stored.
        Admob.setBanner(this, adViewAdmob,Admob.getPref(Admob.banner1,this),adViewFacebook);
        Admob.setBanner(this, adViewAdmob2,Admob.getPref(Admob.banner2,this),adViewFacebook2);

        // admob end



        txt_display_counter = findViewById(R.id.txt_display);
        // This must come after txt_display_counter is found, because loadData writes the restored
        // count into it.
        loadData();
        box1 = findViewById(R.id.checkBox);
        box2 = findViewById(R.id.checkBox2);
        box3 = findViewById(R.id.checkBox3);
        box4 = findViewById(R.id.checkBox4);
        tvtxt = findViewById(R.id.tv_txt);
        selact = findViewById(R.id.minusbtn);



        resetbtn = findViewById(R.id.resetbtn);


        // Checking a box hides all four and copies its text into tvtxt, so one phrase stays on
        // screen; unchecking makes all four visible again. The other three listeners differ only
        // in which box's text they copy.
        box1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (box1.isChecked()) {
                    box2.setVisibility(View.INVISIBLE);
                    box3.setVisibility(View.INVISIBLE);
                    box4.setVisibility(View.INVISIBLE);
                    box1.setVisibility(View.INVISIBLE);
                    tvtxt.setText(box1.getText());
                    tvtxt.setVisibility(View.VISIBLE);
                } else {
                    box1.setVisibility(View.VISIBLE);
                    box2.setVisibility(View.VISIBLE);
                    box3.setVisibility(View.VISIBLE);
                    box4.setVisibility(View.VISIBLE);
                }
            }

        });

        // Same as box1's listener, but shows box2's text.
        box2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (box2.isChecked()) {
                    box2.setVisibility(View.INVISIBLE);
                    box3.setVisibility(View.INVISIBLE);
                    box4.setVisibility(View.INVISIBLE);
                    box1.setVisibility(View.INVISIBLE);
                    tvtxt.setText(box2.getText());
                    tvtxt.setVisibility(View.VISIBLE);
                } else {
                    box1.setVisibility(View.VISIBLE);
                    box2.setVisibility(View.VISIBLE);
                    box3.setVisibility(View.VISIBLE);
                    box4.setVisibility(View.VISIBLE);
                }
            }

        });
        // Same pattern, copying box3's text.
        box3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (box3.isChecked()) {
                    box2.setVisibility(View.INVISIBLE);
                    box3.setVisibility(View.INVISIBLE);
                    box4.setVisibility(View.INVISIBLE);
                    box1.setVisibility(View.INVISIBLE);
                    tvtxt.setText(box3.getText());
                    tvtxt.setVisibility(View.VISIBLE);
                } else {
                    box1.setVisibility(View.VISIBLE);
                    box2.setVisibility(View.VISIBLE);
                    box3.setVisibility(View.VISIBLE);
                    box4.setVisibility(View.VISIBLE);
                }
            }

        });
        // Same pattern, copying box4's text.
        box4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (box4.isChecked()) {
                    box2.setVisibility(View.INVISIBLE);
                    box3.setVisibility(View.INVISIBLE);
                    box4.setVisibility(View.INVISIBLE);
                    box1.setVisibility(View.INVISIBLE);
                    tvtxt.setText(box4.getText());
                    tvtxt.setVisibility(View.VISIBLE);
                } else {
                    box1.setVisibility(View.VISIBLE);
                    box2.setVisibility(View.VISIBLE);
                    box3.setVisibility(View.VISIBLE);
                    box4.setVisibility(View.VISIBLE);
                }
            }

        });

        // Returns to phrase selection: all four boxes are shown, the chosen phrase is hidden, and
        // every box is unchecked so the next tap checks it again.
        selact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box1.setVisibility(View.VISIBLE);
                box2.setVisibility(View.VISIBLE);
                box3.setVisibility(View.VISIBLE);
                box4.setVisibility(View.VISIBLE);
                tvtxt.setVisibility(View.INVISIBLE);
                box1.clearFocus();
                box1.setChecked(false);
                box2.setChecked(false);
                box3.setChecked(false);
                box4.setChecked(false);
            }
        });

        // Reset shows the rewarded ad if one is loaded, or else starts loading one. Either way,
        // the count is zeroed at once without waiting for a reward.
        resetbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd != null) {
                    rewardedAd.show(tasbih.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // A fresh rewarded ad is requested once the reward is earned.
                            rewardedAds();
                        }
                    });
                    // The shown ad is spent, so the next press loads a new one if none came.
                    rewardedAd = null;
                } else {
                    rewardedAds();
                }
                // Only the in-memory count is zeroed here; storage gets the 0 at the next onPause.
                counter=0;


                txt_display_counter.setText("" + counter);
                // Unlike selact, reset leaves the four boxes hidden as well as the phrase, and
                // unchecks them.
                box2.setVisibility(View.INVISIBLE);
                box3.setVisibility(View.INVISIBLE);
                box4.setVisibility(View.INVISIBLE);
                box1.setVisibility(View.INVISIBLE);
                tvtxt.setVisibility(View.INVISIBLE);
                box1.clearFocus();
                box1.setChecked(false);
                box2.setChecked(false);
                box3.setChecked(false);
                box4.setChecked(false);

            }
        });

    }

    // Increments the tasbih counter and shows the new value
    public void olus(View view) {

        // The new value stays in memory until onPause calls savData.
        ++counter;
        txt_display_counter.setText(String.valueOf(counter));
    }

    public void savData() {

        // The file name and key must match loadData, or the saved count is not found.
        SharedPreferences saveCounter = getSharedPreferences("saveCounter", MODE_PRIVATE);
        SharedPreferences.Editor editor = saveCounter.edit();
        editor.putInt("countervalue", counter);
        // apply writes in the background, so the call does not block the pause.
        editor.apply();
    }

    public void loadData() {
        SharedPreferences saveCounter = getSharedPreferences("saveCounter", MODE_PRIVATE);

        // On the first run nothing is stored, so the count starts at 0.
        counter = saveCounter.getInt("countervalue", 0);
        txt_display_counter.setText(String.valueOf(counter));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause means leaving the screen keeps the count for the next onCreate.
        savData();
    }

    @Override
    public void onBackPressed() {

        if (mInterstitialAd != null) {
            // AdmobAdsShow2 shows the slot-2 ad if Admob has one loaded; otherwise it calls fbAds,
            // which shows an Audience Network ad once that loads.
            Admob.AdmobAdsShow2(tasbih.this);
        } else {
            Admob.AdmobAdsShow2(tasbih.this);

        }
        // The ad call does not wait, so the activity's normal back handling runs right after it.
        super.onBackPressed();
    }


    /**
     * Loads a rewarded ad with the id in the reword_ads string resource. Success stores it for the
     * reset button, and failure leaves the field null so the next reset tries again.
     */
    private void rewardedAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(tasbih.this, getResources().getString(R.string.reword_ads), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                rewardedAd = null;

            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // The callback parameter shadows the field, hence the explicit tasbih.this.
                tasbih.this.rewardedAd = rewardedAd;
                Log.d("ContentValues", "Ad was loaded.");
            }
        });

    }


    /**
     * Preloads an interstitial into mInterstitialAd. The only use shown for it is the null check
     * in onBackPressed, while the ad that is actually shown comes from Admob slot 2.
     */
    void loadAds(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,Admob.getPref(Admob.interstitial2,tasbih.this), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }
}
