/*
 * Stand-in: Google Mobile Ads' InterstitialAdLoadCallback (short name o4.b_2): j(ad) loaded,
 * g(error) failed.
 */
package o4;

import d4.j_2;

public abstract class b_2 {
    public void g(j_2 error) {
    }

    public void j(Object ad) {
    }
}
