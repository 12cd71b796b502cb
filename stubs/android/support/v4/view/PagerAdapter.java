package android.support.v4.view;

/**
 * Stands in for the support library's PagerAdapter, which the calendar view's month pages extend
 * (see ViewPager here): AndroidX's PagerAdapter does the work.
 */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
