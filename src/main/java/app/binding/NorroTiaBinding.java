/*
 * Holds the booking screen's views: the submit controls, a calendar, a day list, a pager with left
 * and right arrows, and a nested spinner-row binding. The caller builds the nested
 * MultiLayoutBinding and every view and passes them in; nothing is looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import au.com.dortelio.ui.view.CasualCalendarView;
import au.com.dortelio.ui.view.CustomClickTextView;

import app.view.ViewProvider;

/**
 * Binding of activity_casual_booking.
 */
public final class NorroTiaBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomClickTextView btnSubmit;
    public final CasualCalendarView calendarView;
    public final CheckBox cbPoint;
    public final ImageView imvLeft, imvRight;
    /**
     * layoutSpinners, childSection and childSelector are one nested binding under three names, all
     * set in the same constructor statement. A change made through any one name shows through the
     * others.
     */
    public final MultiLayoutBinding layoutSpinners, childSection, childSelector;
    public final LinearLayout llButton;
    public final RecyclerView revDays;
    public final RelativeLayout rlSubmit;
    public final CustomClickTextView tvNumBooking;
    public final CustomClickTextView tvTerm;
    public final ViewPager2 viewpager;

    /**
     * The arguments are not checked, so a null passed here stays null in its final field for the
     * binding's life.
     */
    public NorroTiaBinding(LinearLayout rootView, CustomClickTextView btnSubmit, CasualCalendarView calendarView,
            CheckBox cbPoint, ImageView imvLeft, ImageView imvRight, MultiLayoutBinding layoutSpinners,
            LinearLayout llButton, LinearLayout llWeekPager, RecyclerView revDays, RelativeLayout rlSubmit,
            CustomClickTextView tvNumBooking, CustomClickTextView tvTerm, ViewPager2 viewpager) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.calendarView = calendarView;
        this.cbPoint = cbPoint;
        this.imvLeft = imvLeft;
        this.imvRight = imvRight;
        this.layoutSpinners = this.childSection = this.childSelector = layoutSpinners;
        this.llButton = llButton;
        this.revDays = revDays;
        this.rlSubmit = rlSubmit;
        this.tvNumBooking = tvNumBooking;
        this.tvTerm = tvTerm;
        this.viewpager = viewpager;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
