/*
 * Keeps the icon and title views of one child-document row and sends taps on the row's content
 * area to a MultiClickListener, which is given 11, the adapter and this holder.
 */
package app.ui.documents;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildNoteItemBinding;
import app.board.MultiClickListener;
import app.ui.recycler.MultiTypeAdapter;

public final class DocumentChildViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ImageView typeImage;
    public final CustomClickTextView titleText;
    public DocumentChildViewHolder(final MultiTypeAdapter adapter, final ChildNoteItemBinding itemBinding) {
        super(itemBinding.rootView);
        final ImageView itemTypeImage = itemBinding.imvIcon;
        ub1.n("itemChildDocumentType", itemTypeImage);
        typeImage = itemTypeImage;
        final CustomClickTextView itemTitleText = itemBinding.tvText;
        ub1.n("itemChildDocumentTitle", itemTitleText);
        titleText = itemTitleText;
        // The listener goes on llContent rather than on the root view, so only taps inside that
        // layout reach it.
        itemBinding.llContent.setOnClickListener(new MultiClickListener(11, adapter, this));
    }
}
