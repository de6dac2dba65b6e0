/*
 * Robolectric checks of starting and ads across the screens. The first test resolves every
 * MAIN/LAUNCHER entry of this package and starts it, and expects exactly home, tasbih and
 * islamicbook to come up without finishing. The second test opens home, pdf, tasbih and
 * islamicbook in turn after one banner unit has been stored through Admob.setPref. It expects each
 * screen to hold two AdMob banners and two Facebook banners. It also expects a Facebook
 * interstitial failure to be logged only after back, when the screen finishes. ShadowLog is
 * cleared per screen, so each one's logs are judged alone.
 */
package com.syratix.nuranihafeziquransharif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.syratix.nuranihafeziquransharif.ads.Admob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StartAndAdsTest {

    /** The README's start command: every MAIN/LAUNCHER entry of the manifest starts its screen. */
    @Test
    @SuppressWarnings("unchecked")
    public void everyLauncherEntryStartsItsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own launcher entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        Set<String> started = new HashSet<>();
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            Class<? extends Activity> screen =
                    (Class<? extends Activity>) Class.forName(entry.activityInfo.name);
            // Each entry gets its own copy of the launcher intent, pointed at its class, as a
            // device launcher would send it.
            Activity activity = Robolectric.buildActivity(screen, new Intent(launcher)
                    .setClassName(context, entry.activityInfo.name)).setup().get();
            assertFalse(activity.isFinishing());
            started.add(screen.getSimpleName());
            System.out.println("Started " + entry.activityInfo.name);
        }
        // Comparing whole sets makes an extra or a missing launcher entry fail alike.
        assertEquals(Set.of("home", "tasbih", "islamicbook"), started);
    }

    @Test
    public void everyScreenFallsBackToFacebookBannersAndInterstitialAndClosesOnBack() {
        Context context = RuntimeEnvironment.getApplication();
        // The unit stored here is expected on the first AdMob banner, while the second banner is
        // expected to keep Admob.testBanner.
        Admob.setPref("stored-banner-unit", Admob.banner1, context);
        for (Class<? extends Activity> screen : List.of(home.class, pdf.class, tasbih.class, islamicbook.class)) {
            ShadowLog.clear();
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Idling lets posted ad work run before the containers are inspected.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("stored-banner-unit", admobUnit(activity, R.id.banner_web));
            assertEquals(Admob.testBanner, admobUnit(activity, R.id.banner_web1));
            for (int container : new int[]{R.id.adViewFacebookBaner, R.id.adViewFacebookBaner2}) {
                ViewGroup facebook = activity.findViewById(container);
                assertTrue(facebook.getChildAt(0) instanceof com.facebook.ads.AdView);
            }
            // Opening alone must log no Facebook interstitial failure; that log is expected only
            // after the back press below.
            assertFalse(facebookInterstitialFailed());

            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            // The screen name is the failure message, so the screen that broke is named.
            assertTrue(screen.getSimpleName(), facebookInterstitialFailed());
            assertTrue(activity.isFinishing());
        }
    }

    private static String admobUnit(Activity activity, int container) {
        ViewGroup banner = activity.findViewById(container);
        // The container's first child must be an AdMob AdView; any other view makes the cast
        // throw.
        return ((com.google.android.gms.ads.AdView) banner.getChildAt(0)).getAdUnitId();
    }

    private static boolean facebookInterstitialFailed() {
        // A match is any log whose message starts with the Facebook failure prefix, under any tag.
        return ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.startsWith("Facebook Ad failed to load: "));
    }
}
