/*
 * ViewPager whose height is always 0.6 of the width it is given, whatever height the parent
 * allows.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.ub1;

public final class AutoHeightViewPager extends ViewPager {
    public AutoHeightViewPager(Context context) {
        super(context);
        ub1.o("context", context);
    }

    public AutoHeightViewPager(Context context, AttributeSet set) {
        super(context, set);
        ub1.o("context", context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec's size is read: a width of 1000 gives a height of 600, and children
        // and the superclass are then measured with specs built from 1000 and 600, so page content
        // cannot change the pager's height.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int aspectRatioHeight = (int) (size * 0.6); // Aspect ratio of 5:3
        setMeasuredDimension(size, aspectRatioHeight);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(aspectRatioHeight, 1073741824);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(size, 1073741824);
        measureChildren(widthSpec, heightSpec);
        super.onMeasure(widthSpec, heightSpec);
    }

}
