/*
 * Supplies 42 pages to a ViewPager2, each a new ChildDailyInfoFragment for one calendar day
 * relative to today, with the date as yyyy-MM-dd and the string given to the constructor in its
 * arguments.
 */
package app.childdetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.gms.internal.ads.ub1;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ChildDetailPagerAdapter extends FragmentStateAdapter {
    public final Calendar calendar;
    /**
     * ChildDetailFragment passes its bundle_child_detail argument here, and each page receives it
     * unchanged as detail_child_id.
     */
    public final String childId;

    public ChildDetailPagerAdapter(Fragment fm, Calendar calendar, String str) {
        super(fm);
        ub1.o("fm", fm);
        ub1.o("cal", calendar);
        this.calendar = calendar;
        this.childId = str;
    }

    @Override
    public final int getItemCount() {
        return 42;
    }

    @Override
    public final Fragment createFragment(int position) {
        int i = ChildDailyInfoFragment.DEFAULT_INDEX;
        Calendar cal = this.calendar;
        ub1.o("calendar", cal);

        // The shared calendar is reset to now first; without this, each add would build on the
        // previous page's date.
        cal.setTime(new Date());
        // Field 5 is Calendar.DATE, and the offset is position minus 20. Position 0 is 20 days
        // ago, position 20 is today, position 21 is tomorrow and position 41 is 21 days ahead.
        cal.add(5, (position - 21) + 1);
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.getTime());

        ub1.n("format(...)", format);

        Fragment fragment = new ChildDailyInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("detail_child_date", format);

        bundle.putString("detail_child_id", this.childId);
        fragment.setArguments(bundle);

        return fragment;
    }
}
