// Stand-in for the ad SDK's interstitial ad: no network and no ads; it only keeps whether an ad is
// loaded, and showing one uses it up.
package d.b.b.a.a;

import android.content.Context;

public class l {
    private boolean loaded;

    public l(Context context) {
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Loads an ad for the request. */
    public void b(e_2 request) {
        loaded = true;
    }

    /** Shows the loaded ad, if any. */
    public void e() {
        loaded = false;
    }
}
