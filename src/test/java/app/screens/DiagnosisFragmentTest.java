/*
 * Drives the diagnosis screen for the mouse through its yes, no, refresh and about buttons and
 * reads the shown symptom, the toasts and the solution page. Each test starts a fresh MainActivity
 * with the stored language reset and the mouse category open; the last two tests cover a hardware
 * key with no rows and the rebuild of a deleted database.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alsamman.hwexpert_en.MainActivity;
import alsamman.hwexpert_en.R;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiagnosisFragmentTest {
    private MainActivity activity;

    @Before
    public void openMouseDiagnosis() {
        // AppState.language is static, so a value set by an earlier test, such as the Arabic one
        // below, would otherwise carry over; "NA" is also the default read from the language
        // preferences in LanguageSettingsFragmentTest.
        AppState.language = "NA";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(R.id.MOUSE);
    }

    /**
     * Clicks a view and drains the main looper so posted fragment transactions and view updates
     * are applied.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String symptom() {
        return ((TextView) activity.findViewById(R.id.symptom)).getText().toString();
    }

    /**
     * The mouse has two symptoms: no moves from index 0 to 1 and shows refresh; a second no runs
     * past the end, so the screen wraps to index 0, hides refresh again and toasts that it is
     * starting over.
     */
    @Test
    public void noStepsThroughTheSymptomsAndWrapsToTheFirst() {
        String first = symptom();
        assertEquals("Symptom: The pointer does not move on the screen.", first);

        tap(R.id.no);
        assertEquals("Symptom: The pointer jumps or moves jerkily.", symptom());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refresh).getVisibility());

        tap(R.id.no);
        assertEquals(first, symptom());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.refresh).getVisibility());
        assertEquals(activity.getString(R.string.noMoreSymptomsStartingOver), ShadowToast.getTextOfLatestToast());

        tap(R.id.imageViewAbout);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.main_frame) instanceof AboutFragment);
    }

    @Test
    public void yesShowsTheCauseAndSolutionAndRefreshStartsOver() {
        // Yes on the second symptom loads its cause and solution as HTML into the WebView, read
        // back from the last loadData call; without Arabic the page carries no right-to-left
        // direction.
        tap(R.id.no);
        tap(R.id.yes);
        WebView solution = (WebView) activity.findViewById(R.id.solution);
        assertEquals(View.VISIBLE, solution.getVisibility());
        String page = shadowOf(solution).getLastLoadData().data;
        assertTrue(page, page.contains("Cause and solution:<br>The sensor is dirty"));
        assertTrue(page, !page.contains("rtl"));

        // Refresh returns to the first symptom and hides the solution page.
        tap(R.id.refresh);
        assertEquals("Symptom: The pointer does not move on the screen.", symptom());
        assertEquals(View.INVISIBLE, solution.getVisibility());
    }

    @Test
    public void arabicSolutionIsRightToLeft() {
        // The language is changed after the screen was built, so the direction is picked when yes
        // is tapped.
        AppState.language = "العربية";
        tap(R.id.yes);
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.solution)).getLastLoadData().data.contains("dir=\"rtl\""));
    }

    @Test
    public void aTagWithoutRowsShowsNoSymptoms() {
        tap(R.id.imageViewHome);
        // No rows carry the hardware key "NONE", so the query returns an empty cursor and the
        // screen toasts that there are no symptoms and hides yes.
        HardwareFragment.replaceFragment((HardwareFragment) activity.getFragmentManager().findFragmentById(R.id.main_frame),
                new DiagnosisFragment(), "NONE");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.noSymptoms), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.yes).getVisibility());
    }

    @Test
    public void deletedDatabaseIsRebuiltByTheNextStart() {
        // With the file gone, the helper's next open runs onCreate, which refills the table from
        // the raw data file; query opens it through the helper that the new start stores in
        // AppState.
        activity.deleteDatabase("HWEXPERT");
        assertFalse(activity.getDatabasePath("HWEXPERT").exists());
        Robolectric.buildActivity(MainActivity.class).setup();
        // AWARD BIOS has two rows ordered by rowid, so the first is the first such line of the
        // data file; try-with-resources closes the cursor.
        try (Cursor rows = SymptomDatabase.query("AWARD BIOS")) {
            assertEquals(2, rows.getCount());
            rows.moveToFirst();
            assertEquals("One long beep and two short beeps.", rows.getString(0));
        }
    }
}
