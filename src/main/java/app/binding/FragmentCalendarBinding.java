/*
 * Stores the calendar view and event list of fragment_calendar together with the root layout.
 * getView returns that root to ViewProvider callers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CalendarView;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Binding of fragment_calendar.
 */
public final class FragmentCalendarBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CalendarView calendar;
    public final RecyclerView recyclerView;

    /**
     * Arguments are stored as given, with no null check.
     */
    public FragmentCalendarBinding(LinearLayout rootView, CalendarView calendar, View emptyWhiteView,
            RecyclerView recyclerView, CustomTextView textViewEvents) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
