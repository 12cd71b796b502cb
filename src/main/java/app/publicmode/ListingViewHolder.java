/*
 * Holds the icon and text views of one ChildNoteItemBinding row and sends taps on the row's
 * content area to the MultiTypeAdapter through an ItemClickListener.
 */
package app.publicmode;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

import app.ui.adapter.MultiTypeAdapter;
import app.binding.ChildNoteItemBinding;
import app.medications.ItemClickListener;

public final class ListingViewHolder extends RecyclerView.ViewHolder {
  public static final int STABLE = 0;

  public final ImageView imageView;
  public final CustomClickTextView clickTextView;
  public static final int DEFAULT_INDEX = 0;

  public ListingViewHolder(MultiTypeAdapter onChange, ChildNoteItemBinding itemView) {
    super(itemView.rootView);

    imageView = itemView.imvIcon;
    clickTextView = itemView.tvText;

    // The listener is attached once, when the holder is built, and stays in place as the holder is
    // rebound to other rows.
    itemView.llContent.setOnClickListener(new ItemClickListener(10, onChange, this));
  }
}
