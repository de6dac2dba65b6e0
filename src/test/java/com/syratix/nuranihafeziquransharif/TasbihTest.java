/*
 * Robolectric checks of the tasbih counter. The count is read as text from txt_display, and it is
 * expected to survive a full close and reopen through the saveCounter preferences, where pausing
 * writes countervalue. Checking a dhikr box is expected to hide all four boxes and show that box's
 * text in tv_txt. Unchecking it again brings the boxes back. With box four checked, minus is
 * expected to bring all four boxes back, hide tv_txt and uncheck every box. Reset zeroes the count
 * but leaves the boxes and the text hidden.
 */
package com.syratix.nuranihafeziquransharif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TasbihTest {
    /**
     * The four dhikr boxes, whose visibility always changes together in these checks.
     */
    private static final int[] BOXES = {R.id.checkBox, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4};

    @Test
    public void plusCountsAndTheCountIsKeptAcrossVisits() {
        ActivityController<tasbih> visit = Robolectric.buildActivity(tasbih.class).setup();
        for (int tap = 0; tap < 3; tap++) {
            visit.get().findViewById(R.id.plusbtn).performClick();
        }
        assertEquals("3", count(visit.get()));
        // The first visit is paused, stopped and destroyed, so the new instance can only get 3
        // from what was saved.
        visit.pause().stop().destroy();
        assertEquals("3", count(Robolectric.buildActivity(tasbih.class).setup().get()));
    }

    @Test
    public void choosingADhikrHidesTheChoiceUntilItIsUncheckedOrChangedBack() {
        tasbih screen = Robolectric.buildActivity(tasbih.class).setup().get();
        CheckBox second = screen.findViewById(R.id.checkBox2);
        TextView chosen = screen.findViewById(R.id.tv_txt);
        second.performClick();
        assertBoxes(screen, View.INVISIBLE);
        assertEquals(View.VISIBLE, chosen.getVisibility());
        assertEquals(second.getText(), chosen.getText());
        // A second click on the same box unchecks it, and all four boxes are expected to be
        // visible again.
        second.performClick();
        assertBoxes(screen, View.VISIBLE);

        screen.<CheckBox>findViewById(R.id.checkBox4).performClick();
        // Unlike reset below, minus after checking box four is expected to show the boxes again.
        screen.findViewById(R.id.minusbtn).performClick();
        assertBoxes(screen, View.VISIBLE);
        assertEquals(View.INVISIBLE, chosen.getVisibility());
        for (int box : BOXES) {
            assertFalse(screen.<CheckBox>findViewById(box).isChecked());
        }
    }

    @Test
    public void resetZeroesTheCountAndHidesTheChoice() {
        ActivityController<tasbih> visit = Robolectric.buildActivity(tasbih.class).setup();
        tasbih screen = visit.get();
        screen.findViewById(R.id.plusbtn).performClick();
        screen.findViewById(R.id.resetbtn).performClick();
        // Idling runs any queued main-looper work before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", count(screen));
        assertBoxes(screen, View.INVISIBLE);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tv_txt).getVisibility());
        // Pausing is where the zeroed count is expected to reach countervalue.
        visit.pause();
        assertEquals(0, screen.getSharedPreferences("saveCounter", Context.MODE_PRIVATE)
                .getInt("countervalue", -1));
    }

    private static String count(tasbih screen) {
        return screen.<TextView>findViewById(R.id.txt_display).getText().toString();
    }

    private static void assertBoxes(tasbih screen, int visibility) {
        for (int box : BOXES) {
            assertEquals(visibility, screen.findViewById(box).getVisibility());
        }
    }
}
