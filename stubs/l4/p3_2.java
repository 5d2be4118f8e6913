/*
 * Stand-in: Google Mobile Ads' internal wrapper that hands an AdListener to the loader (short name
 * l4.p3_2).
 */
package l4;

import d4.c_2;

public final class p3_2 {
    public final c_2 a;

    public p3_2(c_2 adListener) {
        this.a = adListener;
    }
}
