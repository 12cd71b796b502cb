/*
 * Row holder for library items that pulls the status, title, description, thumbnail and likes
 * views out of a ChildChecklistBinding, casting several of them to the app's custom view types. It
 * registers two LibraryItemClickListeners on the same adapter: action 0 on the whole row and
 * action 1 on the likes text. A row tap and a likes tap therefore reach different branches of that
 * listener.
 */
package app.library;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ScalingImageView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildChecklistBinding;

import app.ui.adapter.MultiTypeAdapter;

public final class LibraryItemViewHolder extends RecyclerView.ViewHolder {
    public final CustomTextView tvStatus;
    public final CustomTextView tvTitle;
    public final CustomTextView tvDes;
    public final ScalingImageView imvThumb;
    public final CustomClickTextView tvLikes;

    public LibraryItemViewHolder(final MultiTypeAdapter multiTypeAdapter, final ChildChecklistBinding childChecklistBinding) {
        super(childChecklistBinding.getRoot());
        // Each cast throws ClassCastException if the binding holds a view of a different type.
        final CustomTextView status = (CustomTextView) childChecklistBinding.tvStatus;
        ub1.n("tvStatus", status);
        this.tvStatus = status;
        final CustomTextView title = (CustomTextView) childChecklistBinding.tvTitle;
        ub1.n("tvTitle", title);
        this.tvTitle = title;
        final CustomTextView description = childChecklistBinding.tvDes;
        ub1.n("tvDes", description);
        this.tvDes = description;
        final ScalingImageView thumb = (ScalingImageView) childChecklistBinding.imvThumb;
        ub1.n("imvThumb", thumb);
        this.imvThumb = thumb;
        final CustomClickTextView likes = (CustomClickTextView) childChecklistBinding.tvLikes;
        ub1.n("tvLikes", likes);
        this.tvLikes = likes;
        // Listeners are attached after every field is set, and they look up this holder's position
        // only when clicked.
        childChecklistBinding.getRoot().setOnClickListener(new LibraryItemClickListener(multiTypeAdapter, this, 0));
        this.tvLikes.setOnClickListener(new LibraryItemClickListener(multiTypeAdapter, this, 1));
    }
}
