/*
 * Stand-in: a short name for AndroidX's FragmentPagerAdapter; hands on to the served class. A
 * subclass that adds no pages has none.
 */
package androidx.fragment.app;

public class e0_2 extends FragmentPagerAdapter {
    public e0_2(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        throw new IndexOutOfBoundsException("no page " + position);
    }
}
