/*
 * Robolectric checks of the islamicbook screen on both network paths. Online, the screen is
 * expected to load websiteURL with JavaScript and DOM storage on, keep followed links in its own
 * WebView, reload on a pull and stop the spinner when the page finishes, and use back to walk the
 * page history before finishing. Offline, the screen is expected to show an AlertDialog: its
 * negative button closes only the dialog, and its positive button finishes the screen. Each test
 * builds fresh activities from setup().
 */
package com.syratix.nuranihafeziquransharif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class IslamicBookTest {

    @Test
    public void onlineTheLibraryLoadsRefreshesAndWalksBackThroughItsHistory() throws Exception {
        islamicbook screen = Robolectric.buildActivity(islamicbook.class).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        assertEquals(screen.websiteURL, page.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());

        String link = screen.websiteURL + "books";
        // A true return means the client took the link itself, and the link becoming the last
        // loaded URL shows it opened inside this WebView.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, page.getLastLoadedUrl());

        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeContainer);
        // The listener the screen registered is read from the private field mListener, so that the
        // test can fire the same refresh a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is switched on first, so the later assertFalse shows that onPageFinished
        // turned it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(1, page.getReloadInvocations());
        page.getWebViewClient().onPageFinished(web, link);
        assertFalse(swipe.isRefreshing());

        // The shadow's canGoBack chooses the branch of onBackPressed: true is expected to call
        // goBack once and keep the screen, and false to finish it.
        page.setCanGoBack(true);
        screen.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        page.setCanGoBack(false);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlineTheDialogOffersToCloseTheScreen() {
        ConnectivityManager connectivity =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, CheckNetwork.isInternetAvailable returns false at its null
        // check, so every screen built in this test takes the offline path.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        islamicbook screen = Robolectric.buildActivity(islamicbook.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs queued main-looper work, such as the dialog's dismissal after the click,
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        // The shadow's network stays null, so a second screen shows a fresh dialog on which to try
        // the positive button.
        screen = Robolectric.buildActivity(islamicbook.class).setup().get();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
