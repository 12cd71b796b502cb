/*
 * Holds a RelativeLayout root, two ImageView fields and a ViewPager2, assigned once in the
 * constructor; getView returns the root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.view.ViewProvider;

/**
 * Binding of the activity_child_goal layout.
 */
public final class ChildGoalBinding implements ViewProvider {
    public final RelativeLayout rootView;
    /**
     * imvLeft and imvRight share a type, so swapping them in the constructor call compiles but
     * binds each to the other's view.
     */
    public final ImageView imvLeft;
    public final ImageView imvRight;
    public final ViewPager2 viewPager;

    public ChildGoalBinding(RelativeLayout rootView, ImageView imvLeft, ImageView imvRight,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imvLeft = imvLeft;
        this.imvRight = imvRight;
        this.viewPager = viewPager;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
