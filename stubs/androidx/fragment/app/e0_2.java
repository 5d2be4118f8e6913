/*
 * Stand-in: a short name for AndroidX's FragmentPagerAdapter; hands on to the served class.
 */
package androidx.fragment.app;

public abstract class e0_2 extends FragmentPagerAdapter {
    public e0_2(FragmentManager fm) {
        super(fm);
    }
}
