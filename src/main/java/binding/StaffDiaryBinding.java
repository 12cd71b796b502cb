/*
 * Holds the staff diary screen's views: a tab row, a ViewPager2 of pages, and a filter area with
 * its text, all under a RelativeLayout root that getView returns. The constructor only stores
 * them, and nothing here links the tabs to the pager.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the activity_staff_diary layout.
 */
public final class StaffDiaryBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final RelativeLayout llFilter;
    public final TabLayout tabLayout;
    public final CustomTextView tvFilter;
    public final ViewPager2 viewPager;

    public StaffDiaryBinding(RelativeLayout rootView, RelativeLayout llFilter, TabLayout tabLayout,
            CustomTextView tvFilter, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.llFilter = llFilter;
        this.tabLayout = tabLayout;
        this.tvFilter = tvFilter;
        this.viewPager = viewPager;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
