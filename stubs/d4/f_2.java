/*
 * Stand-in: Google Mobile Ads' AdSize (short name d4.f_2); k is INVALID, d marks an anchored
 * adaptive size.
 */
package d4;

public final class f_2 {
    public static final f_2 k = new f_2(0, 0);

    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
