/*
 * Runs a yes/no symptom walk-through for one hardware item chosen on the hardware screen. The
 * fragment's tag, set by the caller's transaction, is the key passed to SymptomDatabase.query. The
 * resulting cursor is kept in a static field, with column 0 shown as the symptom and column 1 as
 * the cause and solution. "No" moves to the next row and wraps to the first, "yes" shows the
 * current row's solution in a WebView, and "refresh" runs the query again from the start. On
 * entry, and on each "yes", an interstitial ad from AppState may be shown, and the home and about
 * icons swap the main frame to those screens.
 */
package app.screens;

import alsamman.hwexpert_en.R;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Random;

public class DiagnosisFragment extends Fragment{
    /**
     * These static views are overwritten each time a view for this screen is created, so they
     * point at the most recent one.
     */
    public  static  ImageView homeIcon;
    public  static  ImageView aboutIcon;
    public static Cursor symptomCursor;
    /**
     * Copied from the fragment tag in onCreateView and reused by the refresh button to run the
     * same query again.
     */
    public  static    String hardwareTag;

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
        View view = inflater.inflate(R.layout.fragment_diagnosis, container, false);
        // The caller must add this fragment with a tag, as HardwareFragment.replaceFragment does
        // with keys such as "PC" or "AMI BIOS"; without one getTag returns null and this line
        // throws.
        hardwareTag=getTag().toString();

        // diagnosisTitle is set by the caller just before this screen is opened and becomes its
        // title.
        getActivity().setTitle(AppState.diagnosisTitle);

        AppState.pageTitle="Diagnosis";

        // Ads
        if(new Random().nextFloat()>0.5) {
            if (!AppState.interstitialAd.isLoaded()) {
                AppState.interstitialAd.loadAd(new AdRequest.Builder().build());
            }
             AppState.interstitialAd.show();
        }

        final TextView symptom =(TextView) view.findViewById(R.id.symptom);

        final ImageButton no =(ImageButton)view. findViewById(R.id.no);

        final  ImageButton yes=(ImageButton)view. findViewById(R.id.yes);
        final ImageButton refresh =(ImageButton)view. findViewById(R.id.refresh);

        final  TextView labelNO =(TextView)view. findViewById(R.id.imageViewNOLabel);
        final  TextView labelYES =(TextView) view.findViewById(R.id.imageViewYESLabel);
        final  TextView labelRefresh =(TextView) view.findViewById(R.id.imageViewREFRESHLabel);

        homeIcon=(ImageView) view.findViewById(R.id.imageViewHome);
        aboutIcon=(ImageView) view.findViewById(R.id.imageViewAbout);

        final  WebView solution = (WebView) view. findViewById(R.id.solution);
        // Everything except the symptom text starts hidden; the query result then decides which
        // buttons appear.
        solution.setVisibility(View.INVISIBLE);

        yes.setVisibility(View.INVISIBLE);
        no.setVisibility(View.INVISIBLE);
        labelNO.setVisibility(View.INVISIBLE);
        labelYES.setVisibility(View.INVISIBLE);
        labelRefresh.setVisibility(View.INVISIBLE);
        solution.setVerticalScrollBarEnabled(true);
        // A very long fade duration keeps the scroll bar on screen, so the user can tell the
        // solution text scrolls.
        solution.setScrollBarFadeDuration(999999999);
        solution.setBackgroundColor(Color.TRANSPARENT);

        refresh.setVisibility(View.INVISIBLE);

        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HardwareFragment fragment = new HardwareFragment();
                FragmentTransaction ft =getFragmentManager().beginTransaction();
                ft.replace(R.id.main_frame,fragment).commit();
            }
        });

        aboutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AboutFragment fragment = new AboutFragment();
                FragmentTransaction ft =getFragmentManager().beginTransaction();
                ft.replace(R.id.main_frame,fragment).commit();
            }
        });

        try {
            // The cursor is static, so the one left by an earlier visit is closed before it is replaced.
            if (symptomCursor != null) symptomCursor.close();
            symptomCursor = SymptomDatabase.query(hardwareTag);
            // moveToFirst returns false on an empty result. The buttons then stay hidden and only
            // a toast is attempted, and only on API 23 (M) or higher.
            if (symptomCursor.moveToFirst()) {
                symptom.setText(getResources().getString(R.string.symptoms)+ symptomCursor.getString(0));
                yes.setVisibility(View.VISIBLE);
                no.setVisibility(View.VISIBLE);
                labelNO.setVisibility(View.VISIBLE);
                labelYES.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.INVISIBLE);
                labelRefresh.setVisibility(View.INVISIBLE);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  showToast(getResources().getString(R.string.noSymptoms));
                }
            }
        } catch (Exception e) {
            // Any failure while querying or reading the first row sends the user back to the
            // hardware screen, tagged "Hardware".
            HardwareFragment fragment = new HardwareFragment();
            FragmentTransaction ft =getFragmentManager().beginTransaction();
            ft.replace(R.id.main_frame,fragment, "Hardware").commit();
        }

        yes.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Ads
            if (!AppState.interstitialAd.isLoaded()) {
                AppState.interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            AppState.interstitialAd.show();

            // Hiding yes and no after an answer leaves refresh and the navigation icons as the
            // ways to continue.
            yes.setVisibility(View.INVISIBLE);
            no.setVisibility(View.INVISIBLE);
            labelNO.setVisibility(View.INVISIBLE);
            labelYES.setVisibility(View.INVISIBLE);

            // With the Arabic language setting the body gets dir="rtl", so the text runs right to
            // left; otherwise the same markup is used without a direction.
            if(AppState.language.equals("العربية")){
                String data = "<body style=\"text-align:justify;color:green;font-size:16px\"; dir=\"rtl\"><b>" + getResources().getString(R.string.causeSol) + "<br>" + symptomCursor.getString(1)+"</b>";
                solution.loadData(data, "text/html; charset=utf-8", "utf-8");
                solution.setVisibility(View.VISIBLE);
            }
            else {
                String data = "<body style=\"text-align:justify;color:green;font-size:16px\"><b>" + getResources().getString(R.string.causeSol) + "<br>" + symptomCursor.getString(1)+"</b>";
                solution.loadData(data, "text/html; charset=utf-8", "utf-8");
                solution.setVisibility(View.VISIBLE);
            }

            refresh.setVisibility(View.INVISIBLE);
            labelRefresh.setVisibility(View.INVISIBLE);
        }
        });

        no.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int sdkVersion=Build.VERSION.SDK_INT;
            // The count is read before moving so it can pick the message when the cursor passes
            // the end. With 3 rows at position 2, moveToNext fails and the count is 3, so the
            // "starting over" toast shows and the cursor goes back to row 0. With 1 row, the "no
            // more symptoms" toast shows instead.
            int symptomCount=symptomCursor.getCount();
            if (symptomCursor.moveToNext()) {
                // Once the user has moved past the first symptom, refresh appears so the list can
                // be restarted.
                refresh.setVisibility(View.VISIBLE);
                labelRefresh.setVisibility(View.VISIBLE);
            } else {
                if (symptomCount == 1) {
                    if (sdkVersion >= Build.VERSION_CODES.M) {
                        showToast(getResources().getString(R.string.noMoreSymptoms));
                    }
                } else {
                    if (sdkVersion >= Build.VERSION_CODES.M) {
                        showToast(getResources().getString(R.string.noMoreSymptomsStartingOver));
                    }
                }
                symptomCursor.moveToFirst();
                refresh.setVisibility(View.INVISIBLE);
                labelRefresh.setVisibility(View.INVISIBLE);
            }
            // Shows the row the cursor now sits on: the next one, or the first one after wrapping.
            symptom.setText(getResources().getString(R.string.symptoms)+ symptomCursor.getString(0));
        }
        });

        refresh.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Runs the query again from the start and hides any solution shown for an earlier
                // symptom. The cursor it replaces is closed first.
                symptomCursor.close();
                symptomCursor = SymptomDatabase.query(hardwareTag);
                // On a non-empty result the earlier solution is hidden and the first symptom is
                // shown again; either way refresh is hidden again below.
                if (symptomCursor.moveToFirst()) {
                    solution.setVisibility(View.INVISIBLE);
                    symptom.setText(getResources().getString(R.string.symptoms)+ symptomCursor.getString(0));
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showToast(getResources().getString(R.string.noSymptoms));
                    }
                }
                refresh.setVisibility(View.INVISIBLE);
                labelRefresh.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                // A failure in the new query or read falls back to the hardware screen, the same
                // as in onCreateView.
                HardwareFragment fragment = new HardwareFragment();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.main_frame, fragment, "Hardware").commit();
            }
        }
    });

        // The bottom navigation belongs to the activity, not to this view. Unchecking the hardware
        // item leaves no tab marked while diagnosing, and HardwareFragment checks it again.
        BottomNavigationView mainNav =(BottomNavigationView)getActivity().findViewById(R.id.main_nav);
        mainNav.getMenu().findItem(R.id.nav_hardware).setCheckable(false);
        mainNav.getMenu().findItem(R.id.nav_hardware).setChecked(false);

    return view;
}

    /**
     * Both branches make the same short toast from the activity's base context; only on API 23 and
     * above is it centered.
     */
    public final void showToast(String message){
        Toast toast;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toast = Toast.makeText(getActivity().getBaseContext(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
        } else {
            toast = Toast.makeText(getActivity().getBaseContext(), message, Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
