/*
 * Holds an ItemCalendarBinding for a plain calendar row and uses the binding's root as the item
 * view.
 */
package app.calendar;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCalendarBinding;

public final class CalendarViewHolder extends RecyclerView.ViewHolder {

    public final ItemCalendarBinding binding;

    public CalendarViewHolder(ItemCalendarBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
