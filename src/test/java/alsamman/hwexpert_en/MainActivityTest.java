/*
 * Starts MainActivity under Robolectric and checks what onCreate leaves behind: the hardware
 * screen in main_frame, its tab checked, and the shared AppState fields filled in. The second test
 * goes from the hardware screen to a diagnosis and back through the bottom navigation, whose
 * listener puts a new HardwareFragment into main_frame for any selected item.
 */
package alsamman.hwexpert_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.screens.AppState;
import app.screens.HardwareFragment;

/** The start: what `mvn -B test -Dtest=MainActivityTest` runs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHardwareScreenWithItsTabChecked() {
        // AppState is static and outlives each test, so the flag is cleared first; only onCreate's
        // initialisation listener can then make the later assertion pass, and MobileAds.initialize
        // here calls that listener before it returns.
        AppState.initialized = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getFragmentManager().findFragmentById(R.id.main_frame) instanceof HardwareFragment);
        assertEquals("Hardware", activity.getTitle().toString());
        MenuItem hardwareTab = ((BottomNavigationView) activity.findViewById(R.id.main_nav)).getMenu().findItem(R.id.nav_hardware);
        assertTrue(hardwareTab.isChecked());
        assertTrue(AppState.initialized);
        assertNotNull(AppState.interstitialAd);
        // The name is the one SymptomDatabase hands to SQLiteOpenHelper.
        assertEquals("HWEXPERT", AppState.symptomDatabase.getDatabaseName());
    }

    @Test
    public void hardwareTabReturnsFromDiagnosisToHardware() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.PC).performClick();
        // commit only posts the fragment transaction, so the main looper is drained before the new
        // screen is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView mainNav = (BottomNavigationView) activity.findViewById(R.id.main_nav);
        // On the diagnosis screen the Hardware tab is expected to be uncheckable, so its checked
        // state after selecting it shows that the hardware screen came back.
        assertFalse(mainNav.getMenu().findItem(R.id.nav_hardware).isCheckable());

        mainNav.setSelectedItemId(R.id.nav_hardware);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.main_frame) instanceof HardwareFragment);
        assertTrue(mainNav.getMenu().findItem(R.id.nav_hardware).isChecked());
    }
}
