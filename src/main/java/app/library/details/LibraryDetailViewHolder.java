package app.library.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.listeners.ItemActionListener;
import app.norrotia.ui.MultiViewAdapter;

import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ScalingImageView;

/**
 * The header row of a library book: cover, title, description, author, borrow and like buttons
 * with the like count, and the reviews label. A tap on borrow or like goes to the adapter's item
 * listener with the book.
 */
public final class LibraryDetailViewHolder extends RecyclerView.ViewHolder {
    public final CustomTextView btnBorrow;
    public final CustomImageButton btnLike;
    public final CustomTextView lbReviews;
    public final CustomTextView tvLike;
    public final ScalingImageView imvThumb;
    public final CustomTextView tvAuthor;
    public final CustomTextView tvDescription;
    public final CustomTextView tvTitle;

    public LibraryDetailViewHolder(MultiViewAdapter adapter, ItemBinding binding) {
        super(binding.getRoot());
        this.btnBorrow = (CustomTextView) binding.notificationIcon;
        this.btnLike = (CustomImageButton) binding.dayLayout;
        this.lbReviews = (CustomTextView) binding.bookedView;
        this.tvLike = (CustomTextView) binding.dayOfMonthView;
        this.imvThumb = (ScalingImageView) binding.dayOfWeekView;
        this.tvAuthor = (CustomTextView) binding.excursionView;
        this.tvDescription = (CustomTextView) binding.feeView;
        this.tvTitle = (CustomTextView) binding.statusView;
        View.OnClickListener toListener = view -> {
            ItemActionListener listener = adapter.adapterListener;
            int position = getBindingAdapterPosition();
            if (listener != null && position >= 0) {
                listener.onItemAction(position, view, adapter.items.get(position));
            }
        };
        this.btnBorrow.setOnClickListener(toListener);
        this.btnLike.setOnClickListener(toListener);
    }
}
