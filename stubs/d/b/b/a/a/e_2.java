// Stand-in for the ad SDK's ad request, built from its builder a_2; it carries nothing.
package d.b.b.a.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
