/*
 * Taps the categories of the hardware screen and checks which fragment main_frame shows
 * afterwards, with its tag and the activity title. The tap helpers click, drain the main looper so
 * the fragment transaction is applied, and return the current fragment; the errors button leads
 * through alert dialogs whose buttons are tapped in turn.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alsamman.hwexpert_en.MainActivity;
import alsamman.hwexpert_en.R;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HardwareFragmentTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.main_frame);
    }

    private Fragment tap(int id) {
        return tap(activity.findViewById(id));
    }

    /**
     * Uses the latest shown AlertDialog, so it must follow the tap that opened that dialog.
     */
    private Fragment tapDialogButton(int which) {
        return tap(ShadowAlertDialog.getLatestAlertDialog().getButton(which));
    }

    @Test
    public void eachCategoryOpensItsDiagnosisWithItsTagAndTitle() {
        // Three parallel arrays: index i holds a category's view id, the fragment tag it must open
        // with and its title string; for USB the tag is "USB PORT", not the id's name.
        int[] ids = {R.id.PC, R.id.MOUSE, R.id.KB, R.id.PRINTER, R.id.USB, R.id.DISPLAY, R.id.HDD, R.id.RAM};
        String[] tags = {"PC", "MOUSE", "KB", "PRINTER", "USB PORT", "DISPLAY", "HDD", "RAM"};
        int[] titles = {R.string.pc, R.string.mouse, R.string.kb, R.string.printer, R.string.usb, R.string.display, R.string.hdd, R.string.ram};
        RelativeLayout adMobView = (RelativeLayout) activity.findViewById(R.id.adMobView);
        // The banner is expected as the first child of the ad container.
        assertTrue(adMobView.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        for (int i = 0; i < ids.length; i++) {
            Fragment shown = tap(ids[i]);
            assertTrue(shown instanceof DiagnosisFragment);
            assertEquals(tags[i], shown.getTag());
            assertEquals(activity.getString(titles[i]), activity.getTitle().toString());
            // Home goes back to the hardware screen before the next category is tapped.
            tap(R.id.imageViewHome);
        }
    }

    @Test
    public void beforeInitialisationACategoryOnlyShowsTheToast() {
        // With the flag cleared the categories are refused: main_frame keeps the hardware screen,
        // a connection toast shows, and errors opens no dialog. The next test's new activity sets
        // the flag again in onCreate.
        AppState.initialized = false;
        assertTrue(tap(R.id.RAM) instanceof HardwareFragment);
        assertEquals(activity.getString(R.string.Internetconnection), ShadowToast.getTextOfLatestToast());
        tap(R.id.ERRORS);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void errorsOpenBeepBiosAndErrorMessageDiagnoses() {
        // Errors opens a first dialog whose positive button opens "ERROR MESSAGE" and whose
        // negative opens a second one; there positive opens "AMI BIOS" titled "(Beep) AMI BIOS",
        // negative opens "AWARD BIOS", and neutral returns to the hardware screen with the dialog
        // closed.
        tap(R.id.ERRORS);
        tapDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("AMI BIOS", tapDialogButton(AlertDialog.BUTTON_POSITIVE).getTag());
        assertEquals("(Beep) AMI BIOS", activity.getTitle().toString());

        tap(R.id.imageViewHome);
        tap(R.id.ERRORS);
        tapDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("AWARD BIOS", tapDialogButton(AlertDialog.BUTTON_NEGATIVE).getTag());

        tap(R.id.imageViewHome);
        tap(R.id.ERRORS);
        assertEquals("ERROR MESSAGE", tapDialogButton(AlertDialog.BUTTON_POSITIVE).getTag());

        tap(R.id.imageViewHome);
        tap(R.id.ERRORS);
        tapDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(tapDialogButton(AlertDialog.BUTTON_NEUTRAL) instanceof HardwareFragment);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
