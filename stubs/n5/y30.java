/*
 * Stand-in: Google Mobile Ads' internal wrapper that hands an OnNativeAdLoadedListener to the
 * loader (short name n5.y30).
 */
package n5;

import d4.k_2;

public final class y30 {
    public final k_2 a;

    public y30(k_2 listener) {
        this.a = listener;
    }
}
