/*
 * Holder for one board staff row: the binding's root becomes the row view, and its circular image
 * is kept as avatarView for the bind code to fill.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBoardMemberBinding;

import au.com.dortelio.ui.view.CircularImageView;

import com.google.android.gms.internal.ads.ub1;

public final class MemberViewHolder extends RecyclerView.ViewHolder {
    public final CircularImageView avatarView;

    public MemberViewHolder(ItemBoardMemberBinding itemBoardMemberBinding) {
        super(itemBoardMemberBinding.root);
        CircularImageView circularImageView = itemBoardMemberBinding.imageView;
        ub1.n("itemBoardMemberImv", circularImageView);
        this.avatarView = circularImageView;
    }
}
