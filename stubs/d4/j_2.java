/*
 * Stand-in: Google Mobile Ads' LoadAdError (short name d4.j_2).
 */
package d4;

public final class j_2 {
    public final int code;
    public final String message;

    public j_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
