/*
 * Shows a language picker screen. When its view is built it settles the current language label,
 * either from the LanguagePrefs preference or, on first use, from the device locale. It then
 * checks the matching radio button, requests a banner ad and wires a back arrow that swaps in
 * HardwareFragment. Each of the two radio groups gets a listener that acts only when the picked
 * label differs from AppState.language: it stores the label, switches the default locale, resource
 * configuration and layout direction, shows a toast, updates AppState, deletes the HWEXPERT
 * database and starts MainActivity. The label text itself is the key throughout, so stored
 * preference values, AppState.language and the radio buttons' texts must match character for
 * character.
 */
package app.screens;

import alsamman.hwexpert_en.MainActivity;
import alsamman.hwexpert_en.R;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Locale;

/**
 * The fragment does all its work in onCreateView and in the listeners that onCreateView installs.
 */
public class LanguageSettingsFragment extends Fragment {


    /**
     * Handle to the LanguagePrefs file, whose Language key holds the display label of the chosen
     * language; a read that returns NA means nothing has been chosen yet.
     */
    public SharedPreferences languagePrefs;
    /**
     * The languages are split between two groups, and each group's listener maps only its own
     * share of labels to locale codes.
     */
    public RadioGroup firstLanguageGroup, secondLanguageGroup;
  /**
   * One field per language button, looked up by id and used only to mark the current language as
   * checked.
   */
  public RadioButton englishButton, arabicButton, frenchButton, germanButton, russianButton, spanishButton,
     turkishButton, indonesianButton, chineseButton, hindiButton, italianButton, malayButton;


    /**
     * Runs each time the fragment's view is created, so the language lookup, the title update and
     * the ad request repeat on every visit to this screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        final View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        // NA is the default when no label is stored, and this branch treats it as a first run.
        languagePrefs = getActivity().getSharedPreferences("LanguagePrefs", Context.MODE_PRIVATE);
        String language = languagePrefs.getString("Language", "NA");

        // The shared flags are set here on every view creation, before any choice is made:
        // languageChanged is raised and reloadPending is cleared.
        AppState.languageChanged = true;
        AppState.reloadPending = false;
        AppState.languageChanged = true;

        // First run: the label comes from the device locale's language code. For example, fr gives
        // Français with left-to-right layout.
        if (language.equals("NA")) {
            // Only the language part of the locale is compared, so a regional setting such as
            // fr-CA maps the same way as fr.
            language = getResources().getConfiguration().locale.getLanguage();
            SharedPreferences.Editor editor = languagePrefs.edit();

            // English
            if (language.equals("en")) {
                editor.putString("Language", "English");
                AppState.language = "English";
                // Layout Direction
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // Arabic
            else if (language.equals("ar")) {
                // Arabic is the only branch in this chain that sets right-to-left layout on the
                // window's decor view; every other branch sets left-to-right.
                editor.putString("Language", "العربية");
                AppState.language = "العربية";
                // Layout Direction
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            // French
            else if (language.equals("fr")) {
                editor.putString("Language", "Français");
                AppState.language = "Français";
                // Layout Direction
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // German
            else if (language.equals("de")) {
                editor.putString("Language", "Deutsch");
                AppState.language = "Deutsch";
                // Layout Direction
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // Russian
            else if (language.equals("ru")) {
                // The Russian label is written with Unicode escapes. This exact string must equal
                // the one compared in the check-marking chain, the one in the second listener and
                // the button's text, or the Russian button is never checked.
                editor.putString("Language", "P\u0443\u0441\u0441\u043a\u0438\u0439");
                AppState.language = "P\u0443\u0441\u0441\u043a\u0438\u0439";
                // Layout Direction
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // Spanish
            else if (language.equals("es")) {
                editor.putString("Language", "Español");
                AppState.language = "Español";
                // Layout Direction
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // Turkish
            else if (language.equals("tr")) {
                editor.putString("Language", "Türkçe");
                AppState.language = "Türkçe";
                // Layout Direction
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // Indonesian
            else if (language.equals("in")) {
                editor.putString("Language", "Indonesia");
                AppState.language = "Indonesia";
                // Layout Direction
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // Chinese
            else if (language.equals("zh")) {
                editor.putString("Language", "中文");
                AppState.language = "中文";
                // Layout Direction
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // Hindi
            else if (language.equals("hi")) {
                editor.putString("Language", "हिंदी");
                AppState.language = "हिंदी";
                // Layout Direction
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // Italian
            else if (language.equals("it")) {
                editor.putString("Language", "Italiano");
                AppState.language = "Italiano";
                // Layout Direction
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // Malay
            else if (language.equals("ms")) {
                editor.putString("Language", "Malay");
                AppState.language = "Malay";
                // Layout Direction
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            else {
                // Fallback for any language code not listed above, such as pt: the English label
                // with left-to-right layout.
                editor.putString("Language", "English");
                AppState.language = "English";
                // Layout Direction
                getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        } else {
            // On later runs the stored label is taken as it is; neither the locale nor the layout
            // direction is changed on this path.
            AppState.language = language;
        }

        // Both groups come from the inflated layout; the listeners attached below read the checked
        // button through these fields.
        firstLanguageGroup = (RadioGroup) rootView.findViewById(R.id.Language1);
        secondLanguageGroup = (RadioGroup) rootView.findViewById(R.id.Language2);

        // The title comes from a string resource, so it follows whatever locale the resources are
        // configured with at this point.
        getActivity().setTitle(R.string.languageSettings);
        // The shared page title gets a fixed English value rather than a localized one.
        AppState.pageTitle = "Settings";

        // Starts the ads SDK with an empty completion callback, so the banner request below does
        // not wait for initialization to finish.
        MobileAds.initialize(getActivity().getBaseContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner is created in code, given its size and unit id, and added to the adMobView
        // container before the request is made.
        RelativeLayout adMobBanner = (RelativeLayout) rootView.findViewById(R.id.adMobView);
        final AdView adView = new AdView(getActivity().getBaseContext());
        adView.setAdSize(AdSize.BANNER);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adMobBanner.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();

        // A plain request with no extra options.
        adView.loadAd(builder.build());

        ImageView imageViewBackSettings = (ImageView) rootView.findViewById(R.id.imageViewBackSettings);
        // The back arrow replaces the main_frame content with a new HardwareFragment; commit
        // schedules the transaction rather than running it immediately.
        imageViewBackSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new HardwareFragment();
                getFragmentManager().beginTransaction().replace(R.id.main_frame, fragment).commit();
            }
        });


        englishButton = (RadioButton) rootView.findViewById(R.id.EN);
        arabicButton = (RadioButton) rootView.findViewById(R.id.AR);
        frenchButton = (RadioButton) rootView.findViewById(R.id.FR);
        germanButton = (RadioButton) rootView.findViewById(R.id.DE);
        russianButton = (RadioButton) rootView.findViewById(R.id.RU);
        spanishButton = (RadioButton) rootView.findViewById(R.id.ES);
        turkishButton = (RadioButton) rootView.findViewById(R.id.TR);
        indonesianButton = (RadioButton) rootView.findViewById(R.id.IN);
        chineseButton = (RadioButton) rootView.findViewById(R.id.CN);
        hindiButton = (RadioButton) rootView.findViewById(R.id.HI);
        italianButton = (RadioButton) rootView.findViewById(R.id.IT);
        malayButton = (RadioButton) rootView.findViewById(R.id.MS);

        // The flag is cleared again just before the buttons are marked.
        AppState.reloadPending = false;
        // Checks the button whose label equals AppState.language; for example, English checks
        // englishButton. If no label matches, no button is checked. This runs before the listeners
        // are attached, so the initial check never triggers a language switch.
        if (AppState.language.equals("English")) {
            englishButton.setChecked(true);
        } else if (AppState.language.equals("العربية")) {
            arabicButton.setChecked(true);
        } else if (AppState.language.equals("Français")) {
            frenchButton.setChecked(true);
        } else if (AppState.language.equals("Deutsch")) {
            germanButton.setChecked(true);
        } else if (AppState.language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
            russianButton.setChecked(true);
        } else if (AppState.language.equals("Español")) {
            spanishButton.setChecked(true);
        } else if (AppState.language.equals("Türkçe")) {
            turkishButton.setChecked(true);
        }  else if (AppState.language.equals("Indonesia")) {
            indonesianButton.setChecked(true);
        }  else if (AppState.language.equals("中文")) {
            chineseButton.setChecked(true);
        }  else if (AppState.language.equals("हिंदी")) {
            hindiButton.setChecked(true);
        }  else if (AppState.language.equals("Italiano")) {
            italianButton.setChecked(true);
        } else if (AppState.language.equals("Malay")) {
            malayButton.setChecked(true);
        } 

        // The first group's branches map Türkçe, Indonesia, 中文, हिंदी, Italiano and Malay to their
        // codes. Any other label keeps the English locale and leaves the layout direction as it
        // was.
        firstLanguageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is resolved inside this group, and the button's visible text is
                // used directly as the new language label.
                RadioButton selectedRadioButton = (RadioButton) firstLanguageGroup.findViewById(checkedId);
                String language = selectedRadioButton.getText().toString();

                // Picking the current language again does nothing; only a different label triggers
                // the switch below.
                if (!AppState.language.equals(language)) {

                    SharedPreferences languagePrefs = getActivity().getSharedPreferences("LanguagePrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editPrefs = languagePrefs.edit();

                    // commit writes synchronously, so the new label is stored before the activity
                    // restart further down.
                    editPrefs.putString("Language", language);
                    editPrefs.commit();

                    // Starts from English so that an unmatched label still yields a valid locale.
                    // For example, Italiano replaces it with it.
                    String languageCode = "en";
                    Locale locale = new Locale(languageCode);


                    // Set Language
                    if (language.equals("Türkçe")) {
                        languageCode = "tr";
                        locale = new Locale(languageCode);
                        // Layout Direction
                        getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    }
                      else if (language.equals("Indonesia")) {
                        languageCode = "in";
                        locale = new Locale(languageCode);
                        // Layout Direction
                        getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    }
                       else if (language.equals("中文")) {
                        languageCode = "zh";
                        locale = new Locale(languageCode);
                        // Layout Direction
                        getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                      }
                       else if (language.equals("हिंदी")) {
                        languageCode = "hi";
                        locale = new Locale(languageCode);
                        // Layout Direction
                        getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                      }  
                       else if (language.equals("Italiano")) {
                        languageCode = "it";
                        locale = new Locale(languageCode);
                        // Layout Direction
                        getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                      } else if (language.equals("Malay")) {
                        languageCode = "ms";
                        locale = new Locale(languageCode);
                        // Layout Direction
                        getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    } 
                    // Sets the process-wide default locale and updates the configuration of this
                    // fragment's resources, so later lookups through them use the chosen language.
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.setLocale(locale);
                    getResources().updateConfiguration
                            (config, getActivity().getResources().getDisplayMetrics());

                    // Notify User of Language Change.
                    Toast toast = Toast.makeText(getActivity().getBaseContext(), R.string.language, Toast.LENGTH_LONG);
                    // The text view is the toast's own; text toasts of apps targeting Android 11 and
                    // later have no view, which the next check tolerates.
                    TextView toastTextView = toast.getView() == null ? null : (TextView) toast.getView().findViewById(android.R.id.message);

                    // The message text is centred only when the toast exposes a view.
                    if (toastTextView != null) toastTextView.setGravity(Gravity.CENTER);

                    // Centres the toast itself on screen with no offset.
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    // The shared label is updated only after the switch, so until this line the
                    // guard above still compares against the previous language.
                    AppState.language = language;
                    AppState.languageChanged = true;

                    // Starts MainActivity.
                    try {
                        // The HWEXPERT database is deleted before the new MainActivity is started
                        // from the base context. If anything in the block throws, the catch starts
                        // the activity again using the activity as context.
                        getActivity().deleteDatabase("HWEXPERT");
                        Intent intent = new Intent(getActivity().getBaseContext(), MainActivity.class);
                        getActivity().startActivity(intent);

                    } catch (Exception e) {
                        // The fallback uses the fragment's own startActivity.
                        Intent intent = new Intent (getActivity(), MainActivity.class);
                        startActivity(intent);
                    }

                }
            }
        });

        // The second group follows the same steps. Its branches cover English, العربية, Français,
        // Deutsch, the Russian label and Español, and العربية is its only right-to-left case.
        secondLanguageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // As in the first listener, the clicked button's text becomes the label compared
                // against AppState.language.
                RadioButton selectedRadioButton = (RadioButton) secondLanguageGroup.findViewById(checkedId);
                String language = selectedRadioButton.getText().toString();
                if (!AppState.language.equals(language)) {

                    SharedPreferences languagePrefs = getActivity().getSharedPreferences("LanguagePrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editPrefs = languagePrefs.edit();

                    editPrefs.putString("Language", language);
                    editPrefs.commit();

                    String languageCode = "en";
                    Locale locale = new Locale(languageCode);

                    // This repeats the English default, but unlike an unmatched label it also sets
                    // left-to-right layout.
                    if (language.equals("English")) {
                        languageCode = "en";
                        locale = new Locale(languageCode);
                        // Layout Direction
                        getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    } else if (language.equals("العربية")) {
                        languageCode = "ar";
                        locale = new Locale(languageCode);
                        // Layout Direction
                        getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    } else if (language.equals("Français")) {
                        languageCode = "fr";
                        locale = new Locale(languageCode);
                        // Layout Direction
                        getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    } else if (language.equals("Deutsch")) {
                        languageCode = "de";
                        locale = new Locale(languageCode);
                        // Layout Direction
                        getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    } else if (language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
                        languageCode = "ru";
                        locale = new Locale(languageCode);
                        // Layout Direction
                        getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    } else if (language.equals("Español")) {
                        languageCode = "es";
                        locale = new Locale(languageCode);
                        // Layout Direction
                        getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    }
                    // The same locale and configuration update as in the first listener.
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.setLocale(locale);
                    getResources().updateConfiguration
                            (config, getActivity().getResources().getDisplayMetrics());

                    // Notify User of Language Change.
                    Toast toast = Toast.makeText(getActivity().getBaseContext(), R.string.language, Toast.LENGTH_LONG);
                    // The view may be absent on newer platforms, so the text view stays null and
                    // the centring below is skipped.
                    TextView toastTextView = toast.getView() == null ? null : (TextView) toast.getView().findViewById(android.R.id.message);

                    if (toastTextView != null) toastTextView.setGravity(Gravity.CENTER);

                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    // The shared label and flag are updated only after the switch and the toast.
                    AppState.language = language;
                    AppState.languageChanged = true;

                    // Starts MainActivity.
                    try {                      
                        // Same restart order as the first listener: the database is deleted before
                        // MainActivity starts. Here the fragment's own startActivity is used on
                        // both paths.
                        getActivity().deleteDatabase("HWEXPERT");
                        Intent intent = new Intent(getActivity().getBaseContext(), MainActivity.class);
                        startActivity(intent);

                    } catch (Exception e) {
                        Intent intent = new Intent (getActivity(), MainActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        // Returns the inflated root that all of the fields and listeners above are bound to.
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Apart from the superclass call, nothing here changes the fragment's state.
        super.onCreate(savedInstanceState);

        // Both arguments are read and never used.
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }

    }

}
