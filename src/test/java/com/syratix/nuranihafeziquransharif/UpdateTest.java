/*
 * Robolectric checks of the remote update flag at "uapdate/status" in Firebase Realtime Database.
 * The test expects home and pdf to start the update screen when the flag holds "on" at open, and
 * again on each later write, such as "update on". They start nothing for "off" or no value, or
 * once destroyed. The update button is expected to open the store listing for this package. Each
 * check idles the main looper first, so the database callback runs before started activities are
 * read.
 */
package com.syratix.nuranihafeziquransharif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @After
    public void clearFlag() {
        // Clearing the flag after each test keeps one test's "on" from starting update in the
        // next.
        status(null);
    }

    @Test
    public void statusWithOnStartsUpdateAtOpenAndOnEveryLaterWrite() {
        // The flag is written before home opens, so the first read already starts update.
        status("on");
        home screen = Robolectric.buildActivity(home.class).setup().get();
        assertStarted(update.class, screen);

        pdf reader = Robolectric.buildActivity(pdf.class).setup().get();
        assertStarted(update.class, reader);
        // A second write, while both screens are open, must start update from each of them again,
        // so they react to every change; a value other than exactly "on" also counts here.
        status("update on");
        assertStarted(update.class, screen);
        assertStarted(update.class, reader);
    }

    @Test
    public void statusOffOrNoneStartsNothing() {
        home screen = Robolectric.buildActivity(home.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        status("off");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void closedScreensStopWatchingTheFlag() {
        // Both screens are destroyed before the write, so any start afterwards would show a
        // listener left registered.
        home screen = Robolectric.buildActivity(home.class).setup().destroy().get();
        pdf reader = Robolectric.buildActivity(pdf.class).setup().destroy().get();
        status("on");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void updateButtonOpensTheStoreListing() {
        update screen = Robolectric.buildActivity(update.class).setup().get();
        screen.findViewById(R.id.update_button).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The listing is addressed by the app's own package name.
        assertEquals("market://details?id=com.syratix.nuranihafeziquransharif", store.getDataString());
    }

    /** Writes the flag as the console would. */
    private static void status(String value) {
        // A null value clears the flag.
        FirebaseDatabase.getInstance().getReference("uapdate").child("status").setValue(value);
    }

    private static void assertStarted(Class<?> expected, Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }
}
