package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.listeners.ItemActionListener;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.nex3z.flowlayout.FlowLayout;

/**
 * One calendar event row: title, time, date and the event's room tags. A tap on the row or its
 * details view goes to the adapter's item listener with the event.
 */
public final class CalendarEventHolder extends RecyclerView.ViewHolder {
    public final View detailsView;
    public final CustomClickTextView timeText;
    public final CustomClickTextView dateText;
    public final CustomClickTextView titleText;
    public final FlowLayout roomsLayout;

    public CalendarEventHolder(MultiTypeAdapter adapter, ItemBinding binding) {
        super(binding.getRoot());
        this.detailsView = binding.notificationIcon;
        this.timeText = (CustomClickTextView) binding.bookedView;
        this.dateText = (CustomClickTextView) binding.dayOfMonthView;
        this.titleText = (CustomClickTextView) binding.dayOfWeekView;
        this.roomsLayout = (FlowLayout) binding.feeView;
        View.OnClickListener open = view -> {
            ItemActionListener listener = adapter.adapterListener;
            int position = getBindingAdapterPosition();
            if (listener != null && position >= 0) {
                listener.onItemAction(position, view, adapter.items.get(position));
            }
        };
        this.detailsView.setOnClickListener(open);
        // A tap on the row opens the event as its details view does.
        this.itemView.setOnClickListener(open);
    }
}
