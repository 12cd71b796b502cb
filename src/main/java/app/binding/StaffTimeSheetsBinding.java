/*
 * Builds a tabs-over-pager binding in one of two ways: by inflating activity_staff_time_sheets
 * itself, or by binding a view that is already inflated. Both paths end in bind, which casts the
 * root and finds the TabLayout and ViewPager2 by id. The constructor is private, so these two
 * factories are the only way to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_staff_time_sheets: tabs over a pager. The staff time sheets and the reports
 * screen use it.
 */
public final class StaffTimeSheetsBinding implements ViewProvider {
    public final LinearLayout rootView, root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private StaffTimeSheetsBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        // root and rootView are the same LinearLayout under two names.
        this.rootView = this.root = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static StaffTimeSheetsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the view comes back detached and the
        // root's XML layout_ attributes are not applied. The caller must attach it to a window or
        // parent itself.
        return bind(inflater.inflate(R.layout.activity_staff_time_sheets, null, false));
    }

    public static StaffTimeSheetsBinding bind(View rootView) {
        return new StaffTimeSheetsBinding((LinearLayout) rootView,
                (TabLayout) ViewFinder.require(R.id.staff_time_sheets_tab_layout, rootView),
                (ViewPager2) ViewFinder.require(R.id.staff_time_sheets_view_pager, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
