// Stand-in for the ad SDK's ad size: a width and a height in dp.
package d.b.b.a.a;

public class f_2 {
    public static final f_2 j = new f_2(320, 50);
    public static final f_2 l = new f_2(320, 100);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
