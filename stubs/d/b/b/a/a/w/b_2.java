// Stand-in for the ad SDK's initialisation status; it carries nothing.
package d.b.b.a.a.w;

public class b_2 {
}
