/*
 * Static mutable fields shared by the app's screens; LanguageSettingsFragment writes the language
 * label, page title and the reload and language-change flags here.
 */
package app.screens;

import com.google.android.gms.ads.InterstitialAd;

public class AppState {

    public static String pageTitle = "Hardware";

    public static SymptomDatabase symptomDatabase;

    // Set Language.
    public static String language = "NA";

    public static float scale;

    public static boolean reloadPending = false;

    public static int screenHeight;

    public static boolean initialized = false;

    public static InterstitialAd interstitialAd;

    public static String diagnosisTitle = "";

    public static boolean languageChanged = false;

}
