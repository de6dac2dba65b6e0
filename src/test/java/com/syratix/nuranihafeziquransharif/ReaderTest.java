/*
 * Robolectric checks of the reader path: home's thirty para buttons, and the pdf screen's page
 * memory, night mode, bookmark and search. The page "shown" is always PDFView's current page, read
 * by pageShown. The bookmark and search tests drive QuranDialog through submitEmptyThenText, which
 * also checks that an empty field is refused. The bookmark test then reads the stored row back
 * through MyDatabase's open helper.
 */
package com.syratix.nuranihafeziquransharif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;

import com.github.barteksc.pdfviewer.PDFView;
import com.syratix.nuranihafeziquransharif.bookmark.MyDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachParaButtonOpensTheReaderOnItsStartPage() {
        home screen = Robolectric.buildActivity(home.class).setup().get();
        for (int para = 1; para <= 30; para++) {
            // Para 1 starts on page 1 and para 30 on page 586, and the others step by 20 from page
            // 22: para 2 gives 22, para 3 gives 42, and para 29 gives 22 + 20 * 27 = 562.
            int start = para == 1 ? 1 : para == 30 ? 586 : 22 + 20 * (para - 2);
            // The button id is looked up by its resource name, "para1" through "para30".
            screen.findViewById(context.getResources()
                    .getIdentifier("para" + para, "id", context.getPackageName())).performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(pdf.class.getName(), opened.getComponent().getClassName());
            assertEquals(start, opened.getIntExtra("search_page", -1));
            // The intent that home started is fed to a fresh reader, which must open on that same
            // page.
            assertEquals(start, pageShown(Robolectric.buildActivity(pdf.class, opened).setup().get()));
        }
    }

    @Test
    public void readerRemembersTheLastPageUnlessAPageIsAskedFor() {
        pdf reader = Robolectric.buildActivity(pdf.class).setup().get();
        // With no search_page extra and nothing remembered yet, the reader is expected to show
        // page 0.
        assertEquals(0, pageShown(reader));
        reader.<PDFView>findViewById(R.id.pdfView).jumpTo(57);
        // The log is cleared so that only what the back press logs is searched.
        ShadowLog.clear();
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        // On back, the reader is expected to log under tag "TAG" that its interstitial was not
        // ready, and still finish.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream()
                .anyMatch(log -> log.msg.equals("The interstitial ad wasn't ready yet.")));
        // The page in view when leaving, 57, is expected to be stored as lastpage in PAGE_MEMORY.
        assertEquals(57, context.getSharedPreferences("PAGE_MEMORY", Context.MODE_PRIVATE)
                .getInt("lastpage", -1));

        assertEquals(57, pageShown(Robolectric.buildActivity(pdf.class).setup().get()));
        // A later open with no extra returns to 57, but an asked page (22) wins over the
        // remembered one.
        assertEquals(22, pageShown(open(22)));
    }

    @Test
    public void nightModeReloadsOnTheAskedPage() {
        pdf reader = open(42);
        PDFView view = reader.findViewById(R.id.pdfView);
        // The view is moved to 100 before toggling, so reading 42 afterwards shows that night mode
        // reloads from the asked page, not from the page in view.
        view.jumpTo(100);
        Switch night = reader.findViewById(R.id.suich);
        night.setChecked(true);
        assertTrue(view.isNightMode());
        assertEquals(42, view.getCurrentPage());
        assertEquals(Color.BLACK,
                ((ColorDrawable) reader.findViewById(R.id.linearid).getBackground()).getColor());
        night.setChecked(false);
        assertFalse(view.isNightMode());
    }

    @Test
    public void bookmarkStoresTheTitleWithTheShownPage() throws Exception {
        pdf reader = open(120);
        reader.findViewById(R.id.bookmarkbtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertSame(dialog, submitEmptyThenText(reader, R.id.boookmark1, "Ayat al-Kursi"));
        // Room, built without allowMainThreadQueries, refuses the insert on the main thread, so
        // the closing of the dialog is awaited by polling: up to 100 rounds of 50 ms, each idling
        // the main looper.
        for (int wait = 0; dialog.isShowing() && wait < 100; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        // The row is read with raw SQL, where the table is named DataEntity after the entity
        // class, and must hold the page the reader showed when the bookmark was saved.
        try (Cursor stored = MyDatabase.getInstance(context).getOpenHelper().getReadableDatabase()
                .query("SELECT page FROM DataEntity WHERE title = ?", new Object[]{"Ayat al-Kursi"})) {
            assertTrue(stored.moveToFirst());
            assertEquals(120, stored.getInt(0));
        }
    }

    @Test
    public void searchMovesTheReaderToTheGivenPage() {
        pdf reader = open(0);
        // A valid page number is expected to close the dialog and move the reader to page 300.
        assertFalse(submitEmptyThenText(reader, R.id.searchbtn, "300").isShowing());
        assertEquals(300, pageShown(reader));
    }

    /** Opens the dialog with the given button; an empty field is refused, then the text is submitted. */
    private static Dialog submitEmptyThenText(pdf reader, int button, String text) {
        reader.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.dialog_field);
        dialog.findViewById(R.id.dialog_submit).performClick();
        // The first submit, with an empty field, must set an error and leave the dialog open.
        assertNotNull(field.getError());
        assertTrue(dialog.isShowing());
        field.setText(text);
        dialog.findViewById(R.id.dialog_submit).performClick();
        return dialog;
    }

    private pdf open(int page) {
        // The page arrives as the search_page extra, the same one home's buttons send.
        return Robolectric.buildActivity(pdf.class,
                new Intent(context, pdf.class).putExtra("search_page", page)).setup().get();
    }

    private static int pageShown(pdf reader) {
        return reader.<PDFView>findViewById(R.id.pdfView).getCurrentPage();
    }
}
