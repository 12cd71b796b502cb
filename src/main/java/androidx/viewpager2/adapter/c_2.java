package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page changes of a pager of a screen; kind selects the screen (target). 3: the child detail's
 * day pager, whose reaction to a page is not told by its caller, so no kind acts yet.
 */
public final class c_2 extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
