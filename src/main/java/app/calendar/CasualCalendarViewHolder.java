package app.calendar;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CentreInOutDialogBinding;
import app.board.SwitchClickListener;

import au.com.dortelio.ui.view.CasualCalendarView;

/**
 * One day cell of the casual booking calendar. It keeps its binding for rebinding; a tap selects
 * the day and a long press shows that day's booking.
 */
public final class CasualCalendarViewHolder extends RecyclerView.ViewHolder {

    public final CentreInOutDialogBinding binding;

    public CasualCalendarViewHolder(CalendarAdapter adapter, CentreInOutDialogBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        CasualCalendarView calendarView = (CasualCalendarView) adapter.host;
        itemView.setOnClickListener(new SwitchClickListener(adapter, this, calendarView, 15));
        itemView.setOnLongClickListener(new DayLongClickListener(adapter, this, calendarView));
    }
}
