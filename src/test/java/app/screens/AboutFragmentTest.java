package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alsamman.hwexpert_en.MainActivity;
import alsamman.hwexpert_en.R;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    /**
     * Reads the text of a TextView found by id in the activity's current layout.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsNameVersionCopyrightStoreLinkAndHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.imageViewAboutHardware).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.app_name), text(activity, R.id.title_about));
        assertEquals("Version 2.55.35", text(activity, R.id.version_about));
        // The end year comes from the clock when the test runs, so the expected text follows the
        // calendar while the start year stays fixed.
        assertEquals("© 2020-" + Calendar.getInstance().get(Calendar.YEAR) + " Example Apps.", text(activity, R.id.title_copyright));

        activity.findViewById(R.id.myStore).performClick();
        // Robolectric records started activities instead of launching them; this takes the intent
        // the store button sent.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the start of the address is checked, so the developer id after it may change.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));

        activity.findViewById(R.id.imageViewHomeAbout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.main_frame) instanceof HardwareFragment);
    }
}
