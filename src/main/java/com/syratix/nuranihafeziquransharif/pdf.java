/*
 * Shows the bundled quran.pdf in a PDFView, opening at the page passed in "search_page" or else at
 * the page saved when the screen was last left with back. onCreate sets up ads, the remote
 * "uapdate" listener, a switch that reloads the document in night or day mode, and two dialogs:
 * one stores a titled bookmark of the current page on a background thread, the other jumps to a
 * submitted page. A back press first calls for an ad, then the dispatcher callback saves the
 * current page under "PAGE_MEMORY" and finishes. onDestroy disposes the latest bookmark insert and
 * detaches the listener.
 */
package com.syratix.nuranihafeziquransharif;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.ads.InterstitialAd;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.syratix.nuranihafeziquransharif.ads.Admob;
import com.syratix.nuranihafeziquransharif.bookmark.BookmarkDatabase;
import com.syratix.nuranihafeziquransharif.bookmark.DataEntity;
import com.syratix.nuranihafeziquransharif.bookmark.MyDatabase;
import com.syratix.nuranihafeziquransharif.components.DialogType;
import com.syratix.nuranihafeziquransharif.components.QuranDialog;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class pdf extends AppCompatActivity {
    PDFView pdfView;
    Switch aSwitch;
    LinearLayout banner;
    String data;
    private AdView mAdView;
    private AdView mAdView1;
    LinearLayout linearLayout;


    private QuranDialog quranDialog;
    private QuranDialog quranDialogSearch;
    private SharedPreferences.Editor sharedEditor;
    private Disposable bookmarkInsert = null;
    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    private DatabaseReference myRef;
    private ValueEventListener uapdateListener;



    private BookmarkDatabase myDatabase;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // Keeps the display on while this window is visible, so the screen does not time out
        // during reading.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        uapdate();
        // The initialization callback is empty, and loadAds runs right after it without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadAds();
        // As in home, banner1 goes to banner_web and banner2 to banner_web1.
        LinearLayout admobBanner2 = findViewById(R.id.banner_web1);
        LinearLayout admobBanner = findViewById(R.id.banner_web);
        LinearLayout fb_banner = findViewById(R.id.adViewFacebookBaner);
        LinearLayout fb_banner2 = findViewById(R.id.adViewFacebookBaner2);
        Admob.setBanner(this, admobBanner, Admob.getPref(Admob.banner1, this), fb_banner);
        Admob.setBanner(this, admobBanner2, Admob.getPref(Admob.banner2, this), fb_banner2);

        aSwitch = findViewById(R.id.suich);

        // Reloads the PDF in night or day mode
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                // Both branches rebuild the document from the intent extra alone, not from the
                // current page: when opened from para3 with 42, a toggle returns to 42 even after
                // scrolling, and with no extra it goes to 0; the saved lastpage is not used here.
                if(isChecked){
                    final int pageNumber = getIntent()
                            .getIntExtra("search_page", -1);

                    final int defaultPage = pageNumber > -1 ? pageNumber : 0;


                    pdfView = findViewById(R.id.pdfView);

                    pdfView.fromAsset("quran.pdf")
                            .defaultPage(defaultPage)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(pdf.this))
                            .enableSwipe(true)
                            .nightMode(true)
                            .autoSpacing(true)
                            .swipeHorizontal(false)
                            .load();

                    linearLayout =findViewById(R.id.linearid);
                    // The container behind the PDF turns black to match night mode, and the other
                    // branch sets it to white.
                    linearLayout.setBackgroundColor(ContextCompat.getColor(pdf.this, R.color.black));
                }else {


                    final int pageNumber = getIntent()
                            .getIntExtra("search_page", -1);

                    final int defaultPage = pageNumber > -1 ? pageNumber : 0;


                    pdfView = findViewById(R.id.pdfView);
                    pdfView.fromAsset("quran.pdf")
                            .defaultPage(defaultPage)
                            .enableAnnotationRendering(true)
                            .scrollHandle(new DefaultScrollHandle(pdf.this))
                            .enableSwipe(true)
                            .nightMode(false)
                            .autoSpacing(true)
                            .swipeHorizontal(false)
                            .load();

                    linearLayout =findViewById(R.id.linearid);
                    linearLayout.setBackgroundColor(ContextCompat.getColor(pdf.this, R.color.white));
                }
            }
        });

        final SharedPreferences sharedPref = getSharedPreferences("PAGE_MEMORY"
                , MODE_PRIVATE);
        final int searchpage = getIntent()
                .getIntExtra("search_page", -1);

        // Worked cases for the choice below: with no extra and a saved lastpage of 150 the result
        // is 150, an extra of 42 gives 42 whatever was saved, and with neither present the result
        // is 0.
        final int pageNumber = sharedPref.getInt("lastpage", -1);

// if searchpage is set, use it
// if searchpage is not set, check if page is found
// and use last opened page
        final int defaultPage = searchpage == -1 && pageNumber != -1 ?
                pageNumber : searchpage > -1 ? searchpage : 0;

        pdfView = findViewById(R.id.pdfView);

        // This first load sets no night mode; the switch listener replaces it with a fresh load
        // each time the switch is toggled.
        pdfView.fromAsset("quran.pdf")
                .defaultPage(defaultPage)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(pdf.this))
                .enableSwipe(true)
                .autoSpacing(true)
                .swipeHorizontal(false)
                .load();

        // myDatabase must be set before any bookmark is submitted, because the insert callable
        // reads it.
        myDatabase = MyDatabase.getInstance(getApplicationContext());
        quranDialog = new QuranDialog.Builder(this).setType(DialogType.BOOKMARK)
                .setOnBookMarkSubmit((dialog, title) -> {
                    // The insert runs on the io scheduler and records the page shown at the moment
                    // of submit. Only the latest subscription is kept in bookmarkInsert, so
                    // onDestroy can dispose only that one.
                    bookmarkInsert= Single.fromCallable(
                            () -> myDatabase.userDao()
                                    .insert(new DataEntity(title,pdfView.getCurrentPage())))
                            .doOnSuccess(res -> dialog.dismiss()).subscribeOn(Schedulers.io())
                            .subscribe();

                })
                .build();
        // initializing search dialog
        quranDialogSearch = new QuranDialog.Builder(this).setType(DialogType.SEARCH).setOnSearchSubmit((dialog, title) -> {
            // The submitted value goes to pdfView.jumpTo as the target page, and the dialog is
            // closed first in every case.
            dialog.dismiss();

            if (pdfView != null) {
                pdfView.jumpTo(title);
            }

        }).build();

        // One editor is kept for the activity's lifetime; the back callback writes lastpage
        // through it with apply, which stores the value to disk asynchronously.
        sharedEditor = sharedPref.edit();


        // Because this activity is passed as lifecycle owner, the callback is only active while
        // the activity is at least started; it stores the current page, or 0 when pdfView is null,
        // and then finishes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                sharedEditor.putInt("lastpage", pdfView != null ?
                        pdfView.getCurrentPage() : 0).apply();
                finish();

            }
        });

    }
    /**
     * Same remote status check as in home: any status text that contains "on" opens update, and
     * the listener stays attached until onDestroy removes it.
     */
    private void uapdate() {
        FirebaseDatabase database =  FirebaseDatabase.getInstance();
        myRef = database.getReference("uapdate");

        uapdateListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = dataSnapshot.child("status").getValue(String.class);
                if (value == null) {
                    return;
                }
                if (value.contains("on")) {
                    Intent intent = new Intent(pdf.this, update.class);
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

    /**
     * search, bookmarkbtn and boookmark1 are public and take one View, the form Android needs for
     * a handler named in a layout onClick attribute; bookmarkbtn and boookmark1 both open the same
     * bookmark dialog.
     */
    public void search(View view){

    quranDialogSearch.show();
}
    public void bookmarkbtn(View view) {
        quranDialog.show();

    }


    public void boookmark1(View view) {
        quranDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Only the latest insert is held, so this cancels at most that one; disposing an insert
        // that has already finished changes nothing.
        if (bookmarkInsert != null) {
            bookmarkInsert.dispose();
        }
        // Both calls below rely on onCreate having run to the end, because quranDialog, myRef and
        // uapdateListener are all set there.
        quranDialog.clear();
        myRef.removeEventListener(uapdateListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {


        // Both branches call Admob.AdmobAdsShow3, so the ad call happens on every back press
        // whatever mInterstitialAd holds.
        if (mInterstitialAd != null) {
            Admob.AdmobAdsShow3(pdf.this);

        } else {
            Admob.AdmobAdsShow3(pdf.this);

        }

        // super.onBackPressed hands the press to the OnBackPressedDispatcher, where the callback
        // from onCreate saves lastpage and finishes, so the page is stored after the ad call.
        super.onBackPressed();
    }

    /**
     * Works as in home but uses the unit id under Admob.interstitial3; mInterstitialAd stays null
     * until one of the callbacks runs.
     */
    void loadAds() {

        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, Admob.getPref(Admob.interstitial3, this), adRequest, new InterstitialAdLoadCallback() {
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
