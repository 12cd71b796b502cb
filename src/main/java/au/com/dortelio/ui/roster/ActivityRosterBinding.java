/*
 * Holds the views of the roster screen as public final fields, fixed when the binding is built.
 * getView hands back the root layout as the screen's view. The fields other than rootView are kept
 * only for the screen's code to read.
 */
package au.com.dortelio.ui.roster;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Binding of activity_roster: the week strip, tabs and pager of the roster.
 */
public final class ActivityRosterBinding implements ViewProvider {
    /**
     * This is the layout that getView returns, which holds all the other views.
     */
    public final ConstraintLayout rootView;
    public final FloatingActionButton fabAddDiary;
    public final ImageView imvLeft;
    public final ImageView imvRight;
    public final RelativeLayout llFilter;
    public final TabLayout tabLayout;
    public final CustomTextView tvFilter;
    public final CustomTextView tvTotal;
    public final ViewPager2 viewpager;

    /**
     * Only stores each view; nothing here checks for null.
     */
    public ActivityRosterBinding(ConstraintLayout rootView, FloatingActionButton fabAddDiary, ImageView imvLeft,
            ImageView imvRight, RelativeLayout llFilter, TabLayout tabLayout, CustomTextView tvFilter,
            CustomTextView tvTotal, ViewPager2 viewpager) {
        this.rootView = rootView;
        this.fabAddDiary = fabAddDiary;
        this.imvLeft = imvLeft;
        this.imvRight = imvRight;
        this.llFilter = llFilter;
        this.tabLayout = tabLayout;
        this.tvFilter = tvFilter;
        this.tvTotal = tvTotal;
        this.viewpager = viewpager;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
