// Stand-in for the ad SDK's banner view: no network and no ads; a loaded banner is a plain grey
// box of its ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the banner of the request. */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
        setContentDescription(adUnitId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
                resolveSize((int) (adSize.height * density), heightMeasureSpec));
    }
}
