package app.screens;

import alsamman.hwexpert_en.R;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

public class AboutFragment extends Fragment{
    public ImageView homeImage;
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
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        getActivity().setTitle(R.string.about);

        AppState.pageTitle="About";

        Button myStore=(Button)view.findViewById(R.id.myStore);
        myStore.setBackgroundColor(Color.BLACK);

        // If no activity can handle the link, startActivity throws; the catch takes the exception
        // and the tap has no further effect.
        myStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                    startActivity(intent);
                }catch (Exception e){

                }
            }
        });

        // HardwareFragment sets both flags back to false when its own view is created, so
        // reloadPending is true right after this screen is built.
        AppState.reloadPending =true;
        AppState.languageChanged=false;

        homeImage=(ImageView)view.findViewById(R.id.imageViewHomeAbout);
        homeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces whatever main_frame holds with a new hardware screen, with no back
                // stack entry.
                HardwareFragment fragment = new HardwareFragment();
                FragmentTransaction ft =getFragmentManager().beginTransaction();
                ft.replace(R.id.main_frame,fragment).commit();
            }
        });

        Calendar Now = Calendar.getInstance(TimeZone.getDefault());
        TextView versionAbout =(TextView)view. findViewById(R.id.version_about);
        TextView title_copyright=(TextView)view.findViewById(R.id.title_copyright);
        TextView title_about=(TextView)view.findViewById(R.id.title_about);
        // After 2020 the line shows a range, so in 2024 it reads "© 2020-2024 Example Apps."; in
        // 2020 or earlier it shows a single year, such as "©2020 Example Apps.", with no space
        // after the sign.
        if(Now.get(Calendar.YEAR)>2020) {
            title_copyright.setText("© 2020-" + Now.get(Calendar.YEAR) + " Example Apps.");
        }
        else{
            title_copyright.setText("©" + Now.get(Calendar.YEAR) + " Example Apps.");
        }
        versionAbout.setText("Version 2.55.35");
        title_about.setText(R.string.app_name);

        return  view;
    }
}
