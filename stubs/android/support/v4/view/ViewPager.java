package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stands in for the support library's ViewPager, which the served build of the calendar view
 * (com.prolificinteractive:material-calendarview 1.4.3, used by the non-attendance date dialog)
 * extends: AndroidX's ViewPager does the work. The members the calendar calls with support types
 * hand on to AndroidX's.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public interface OnPageChangeListener extends androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    }

    public interface PageTransformer extends androidx.viewpager.widget.ViewPager.PageTransformer {
    }
}
