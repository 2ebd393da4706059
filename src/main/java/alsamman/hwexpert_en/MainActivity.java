package alsamman.hwexpert_en;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.screens.AppState;
import app.screens.HardwareFragment;
import app.screens.SymptomDatabase;

/**
 * The start: builds the symptom database and the interstitial ad, initialises the ad SDK and shows
 * the HARDWARE screen, which the Hardware tab of the bottom navigation opens again.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both are set before the HardwareFragment is shown below. Constructing the helper opens
        // no file; the table is built on the first getReadableDatabase.
        AppState.symptomDatabase = new SymptomDatabase(this);
        AppState.interstitialAd = new InterstitialAd(this);

        // Admob Initialization; the categories open only once it is done.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AppState.initialized = true;
            }
        });

        // This uses the platform fragment manager. The tests find the screen by R.id.main_frame,
        // and commit applies it later on the main looper.
        getFragmentManager().beginTransaction().replace(R.id.main_frame, new HardwareFragment(), "Hardware").commit();

        BottomNavigationView mainNav = (BottomNavigationView) findViewById(R.id.main_nav);
        mainNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The selected item is not looked at, so every tab opens a new HardwareFragment.
                // Returning true lets the item show as selected.
                getFragmentManager().beginTransaction().replace(R.id.main_frame, new HardwareFragment(), "Hardware").commit();
                return true;
            }
        });
    }
}
