// Stand-in for the ad SDK's entry point: initialisation has nothing to reach, so it is done at once.
package c.w;

import android.content.Context;

import d.b.b.a.a.w.b_2;
import d.b.b.a.a.w.c_2;

public class a_2 {
    public static void s(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
