// Stand-in for the ad SDK's banner view: no network and no ads; a loaded banner is a plain grey
// box of its ad size.
package d.b.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class h extends View {
    private f_2 adSize;
    private String adUnitId;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the banner of the request. */
    public void a(e_2 request) {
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
