package wellevo;

import app.listeners.ItemActionListener;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.binding.DateViewBinding;
import app.binding.ItemAttendanceModeBinding;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * A staff meeting row (item_staff_meeting): media list, description, staff, title, note, the
 * confirmed/declined mark and the date box, in the binding's slots in that order.
 */
public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView mediaList;
    public final CustomTextView summaryText;
    public final CustomTextView detailText;
    public final CustomTextView titleText;
    public final CustomTextView noteText;
    public final ImageView checkImage;
    public final CustomTextView yearText;
    public final CustomTextView dayText;
    public final View datePlaceholder;

    public GroupViewHolder(MultiTypeAdapter adapter, ItemAttendanceModeBinding binding) {
        super(binding.getRoot());
        this.mediaList = (RecyclerView) binding.firstImage;
        this.summaryText = (CustomTextView) binding.secondImage;
        this.detailText = (CustomTextView) binding.thirdImage;
        this.titleText = (CustomTextView) binding.leadingView;
        this.noteText = (CustomTextView) binding.label;
        this.checkImage = (ImageView) binding.container;
        DateViewBinding date = (DateViewBinding) binding.unreadView;
        // The date box shows the year over the month and day; its third line stands until a date
        // is shown.
        this.yearText = date.tvStandard;
        this.dayText = date.tvShaped;
        this.datePlaceholder = date.tvEmbedded;
        // A tap on the row opens the meeting (the screen's onItemAction).
        itemView.setOnClickListener(view -> {
            ItemActionListener listener = adapter.adapterListener;
            int position = getBindingAdapterPosition();
            if (listener != null && position >= 0) {
                listener.onItemAction(position, view, adapter.items.get(position));
            }
        });
    }
}
