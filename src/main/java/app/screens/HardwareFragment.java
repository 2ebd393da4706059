/*
 * Shows the hardware selection grid and sends each choice to a DiagnosisFragment. Each tile sets
 * AppState.diagnosisTitle and then calls replaceFragment with a fixed tag, such as "PC" or "HDD".
 * DiagnosisFragment reads that title in onCreateView and uses the tag as its query key, so the
 * title must be written before the transaction runs. The errors tile opens a dialog that leads
 * either to the error message path or to a second dialog that chooses between two BIOS types. The
 * view also picks and loads a banner ad size from the AppState screen values, checks the hardware
 * tab again and clears two shared flags.
 */
package app.screens;

import alsamman.hwexpert_en.R;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HardwareFragment extends Fragment{
    /**
     * Set from the inflated view in onCreateView; they are used only to attach click listeners
     * that open the about and language screens.
     */
    public  ImageView aboutHardwareImage;
    public  ImageView languageImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hardware, container, false);

        getActivity().setTitle(R.string.hardwareSelection);

        // Reverses DiagnosisFragment's unchecking, so the hardware tab shows as selected again on
        // this screen.
        BottomNavigationView mainNav =(BottomNavigationView)getActivity().findViewById(R.id.main_nav);
        mainNav.getMenu().findItem(R.id.nav_hardware).setCheckable(true);
        mainNav.getMenu().findItem(R.id.nav_hardware).setChecked(true);

        // Ads
        AdView adView=new AdView(getActivity());
        AdSize adSize;

       // The clauses are tried in order and the first true one picks LARGE_BANNER, otherwise
       // BANNER is used. For example screenHeight 1200 with scale 2.5 fails the first clause
       // (scale not below 2) and the second (1200 is not 1300 or more) and gets BANNER;
       // screenHeight 1400 with scale 2.5 gets LARGE_BANNER.
       if((AppState.screenHeight >=1100 && AppState.scale<2)||(AppState.screenHeight >=1300 && AppState.scale<3)
               ||(AppState.screenHeight >=2700 && AppState.scale<=4)) {
            adSize =AdSize.LARGE_BANNER;
        }
        else{
            adSize=AdSize.BANNER;
        }

        // The layout must make adMobView a RelativeLayout, because it is cast to one when the
        // banner is added below.
        View adMobView= view.findViewById(R.id.adMobView);
        aboutHardwareImage=(ImageView)view.findViewById(R.id.imageViewAboutHardware);
        languageImage=(ImageView)view.findViewById(R.id.imageViewLanguage);

        aboutHardwareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutFragment fragment = new AboutFragment();
                FragmentTransaction ft =getFragmentManager().beginTransaction();
                ft.replace(R.id.main_frame,fragment).commit();
            }
        });

        languageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this screen in main_frame with the language settings screen, with no
                // back stack entry.
                LanguageSettingsFragment languageFragment = new LanguageSettingsFragment();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.main_frame, languageFragment).commit();
            }
        });

        // AboutFragment sets reloadPending to true; showing this screen clears it and
        // languageChanged each time its view is built.
        AppState.languageChanged =false;
        AppState.reloadPending =false;
        AppState.pageTitle="Hardware";

        // The size and ad unit are set before loadAd; the banner is added to its container first
        // and the request is made after.
        adView.setAdSize(adSize);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        ((RelativeLayout) adMobView).addView(adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Admob Initialization
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            // The callback is empty, so no step in this method waits for initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Admob Initialization
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Nine tiles, handled below. Eight of them follow one pattern: while AppState.initialized
        // is true, set the title and open a DiagnosisFragment under the tag for that item;
        // otherwise show the Internetconnection toast and stay here.
        ImageView pc=(ImageView)view.findViewById(R.id.PC);
        ImageView mouse=(ImageView)view.findViewById(R.id.MOUSE);
        ImageView kb=(ImageView)view.findViewById(R.id.KB);
        ImageView printer=(ImageView)view.findViewById(R.id.PRINTER);
        ImageView usb=(ImageView)view.findViewById(R.id.USB);
        ImageView display=(ImageView)view.findViewById(R.id.DISPLAY);
        ImageView hdd=(ImageView)view.findViewById(R.id.HDD);
        ImageView ram=(ImageView)view.findViewById(R.id.RAM);
        ImageView errors=(ImageView)view.findViewById(R.id.ERRORS);

        pc.setOnClickListener(new View.OnClickListener() {
            @Override
        public void onClick(View v) {
                if(AppState.initialized) {
                    DiagnosisFragment pcFragment = new DiagnosisFragment();
                    // diagnosisTitle must be set before the transaction so the new screen picks it
                    // up as its title in onCreateView.
                    AppState.diagnosisTitle = getResources().getString(R.string.pc);

                    // The tag "PC" becomes DiagnosisFragment's hardwareTag and so its query key;
                    // changing the string changes which symptoms load.
                    replaceFragment(HardwareFragment.this, pcFragment, "PC");
                }else{
                    Toast.makeText(getActivity(),R.string.Internetconnection,Toast.LENGTH_SHORT).show();
                }
            }
    });

        mouse.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(AppState.initialized) {
                DiagnosisFragment fragment = new DiagnosisFragment();
                AppState.diagnosisTitle = getResources().getString(R.string.mouse);
                replaceFragment(HardwareFragment.this, fragment, "MOUSE");
            }else{
                Toast.makeText(getActivity(),R.string.Internetconnection,Toast.LENGTH_SHORT).show();
            }

        }
    });

        kb.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(AppState.initialized) {
                DiagnosisFragment fragment = new DiagnosisFragment();
                AppState.diagnosisTitle = getResources().getString(R.string.kb);
                replaceFragment(HardwareFragment.this,fragment, "KB");
            }else{
                Toast.makeText(getActivity(),R.string.Internetconnection,Toast.LENGTH_SHORT).show();
            }
        }
    });
        printer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(AppState.initialized) {
                DiagnosisFragment fragment = new DiagnosisFragment();
                AppState.diagnosisTitle = getResources().getString(R.string.printer);
                replaceFragment(HardwareFragment.this,fragment, "PRINTER");
            }else{
                Toast.makeText(getActivity(),R.string.Internetconnection,Toast.LENGTH_SHORT).show();
            }
        }
    });

        usb.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(AppState.initialized) {
                DiagnosisFragment fragment = new DiagnosisFragment();
                AppState.diagnosisTitle = getResources().getString(R.string.usb);
               // The key is "USB PORT", with a space, not the view id USB; only the tag reaches
               // the query.
               replaceFragment(HardwareFragment.this, fragment, "USB PORT");
            }else{
                Toast.makeText(getActivity(),R.string.Internetconnection,Toast.LENGTH_SHORT).show();
            }
        }
    });

        display.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(AppState.initialized) {
                DiagnosisFragment fragment = new DiagnosisFragment();
                AppState.diagnosisTitle = getResources().getString(R.string.display);
                replaceFragment(HardwareFragment.this,fragment, "DISPLAY");
            }else{
                Toast.makeText(getActivity(),R.string.Internetconnection,Toast.LENGTH_SHORT).show();
            }
        }
    });

        hdd.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(AppState.initialized) {
                DiagnosisFragment fragment = new DiagnosisFragment();
                AppState.diagnosisTitle = getResources().getString(R.string.hdd);
                replaceFragment(HardwareFragment.this, fragment, "HDD");
            }else{
                Toast.makeText(getActivity(),R.string.Internetconnection,Toast.LENGTH_SHORT).show();
            }
        }
    });

        ram.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(AppState.initialized) {
                DiagnosisFragment fragment = new DiagnosisFragment();
                AppState.diagnosisTitle = getResources().getString(R.string.ram);
                replaceFragment(HardwareFragment.this,  fragment, "RAM");
            }else{
                Toast.makeText(getActivity(),R.string.Internetconnection,Toast.LENGTH_SHORT).show();
            }
        }
    });

        errors.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The try covers building and showing the dialog; any exception is caught and no
            // screen opens.
            try {
                if (AppState.initialized) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.errors)
                            .setMessage(R.string.errorType)
                            .setNegativeButton(R.string.beep, new DialogInterface.OnClickListener() {
                                // The beep button opens a second dialog that picks the BIOS type;
                                // each pick sets its own title and tag before it opens the
                                // diagnosis screen.
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    new AlertDialog.Builder(getActivity())
                                            .setTitle(R.string.beep)
                                            .setMessage(R.string.BiosType)
                                            .setPositiveButton("AMI BIOS", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    // The title wraps the beep string in parentheses, so
                                                    // if that string is "Beep" it reads "(Beep) AMI
                                                    // BIOS"; the tag "AMI BIOS" is the query key.
                                                    AppState.diagnosisTitle = "(" + getResources().getString(R.string.beep) + ") AMI BIOS";
                                                    DiagnosisFragment fragment = new DiagnosisFragment();
                                                    replaceFragment(HardwareFragment.this, fragment, "AMI BIOS");
                                                }
                                            })
                                            .setNegativeButton("AWARD BIOS", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    // Same as the AMI case, with the title "(beep
                                                    // string) AWARD BIOS" and the key "AWARD BIOS".
                                                    AppState.diagnosisTitle = "(" + getResources().getString(R.string.beep) + ") AWARD BIOS";
                                                    DiagnosisFragment fragment = new DiagnosisFragment();
                                                    replaceFragment(HardwareFragment.this, fragment, "AWARD BIOS");
                                                }
                                            })
                                            .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Cancel closes only this second dialog and opens
                                                    // nothing.
                                                    dialog.cancel();
                                                }
                                            })
                                            .setIcon(R.drawable.error64)
                                            .show();

                                }
                            })

                            .setPositiveButton(R.string.errorMessage, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // The error message path uses the errorMessage string as the
                                    // title and "ERROR MESSAGE" as the key.
                                    AppState.diagnosisTitle = getResources().getString(R.string.errorMessage);
                                    DiagnosisFragment fragment = new DiagnosisFragment();
                                    replaceFragment(HardwareFragment.this, fragment, "ERROR MESSAGE");
                                }
                            })
                            .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .setIcon(R.drawable.error64);
                    builder.show();

                } else {
                    // Shown when AppState.initialized is false, as with the other tiles.
                    Toast.makeText(getActivity(), R.string.Internetconnection, Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){

            }
        }

    });
        return view;
    }

    /**
     * Static so that the nested listeners can pass HardwareFragment.this and use that fragment's
     * manager. It replaces the content of main_frame with newFragment under the given tag, with no
     * back stack entry. The tag is how DiagnosisFragment learns which hardware was chosen, so
     * every caller must pass a key. commit is asynchronous, so the new view is built after this
     * returns.
     */
    public static void replaceFragment(HardwareFragment objHardwareFragment, Fragment newFragment, String tag) {
        FragmentTransaction ft = objHardwareFragment.getFragmentManager().beginTransaction();
        ft.replace(R.id.main_frame, newFragment, tag).commit();
    }
}
