/*
 * Opens the language settings from the hardware screen with the device locale set to French and no
 * stored language. Choosing a language is checked to store its name in the LanguagePrefs
 * preferences, switch the default Locale, delete the symptom database and restart MainActivity.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alsamman.hwexpert_en.MainActivity;
import alsamman.hwexpert_en.R;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * The qualifier makes French the configured locale, so with "NA" stored the FR button comes up
 * checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class LanguageSettingsFragmentTest {
    private MainActivity activity;

    @Before
    public void openLanguageSettings() {
        AppState.language = "NA";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(activity.findViewById(R.id.imageViewLanguage));
    }

    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingALanguageStoresItSwitchesTheLocaleAndRestarts() {
        assertTrue(((RadioButton) activity.findViewById(R.id.FR)).isChecked());
        // Opening the database creates its file, so its absence afterwards shows that choosing a
        // language deleted it; the next start rebuilds it from the data file.
        AppState.symptomDatabase.getReadableDatabase();

        tap(activity.findViewById(R.id.DE));
        assertEquals("Deutsch", activity.getSharedPreferences("LanguagePrefs", Context.MODE_PRIVATE).getString("Language", "NA"));
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals(activity.getString(R.string.language), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.getDatabasePath("HWEXPERT").exists());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedHindiChecksItsOwnButtonAndBackReturnsToHardware() {
        // Hindi is chosen, then back leads to the hardware screen; reopening must check HI and not
        // IN, so the stored choice maps to its own button.
        tap(activity.findViewById(R.id.HI));
        assertEquals("hi", Locale.getDefault().getLanguage());

        tap(activity.findViewById(R.id.imageViewBackSettings));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.main_frame) instanceof HardwareFragment);

        tap(activity.findViewById(R.id.imageViewLanguage));
        assertTrue(((RadioButton) activity.findViewById(R.id.HI)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.IN)).isChecked());
    }
}
