/*
 * Holds the avatar, name, type, container layout and header views of one likes row. They are taken
 * from a ChildChecklistBinding whose item view comes from getLikesRoot rather than getRoot.
 */
package app.home;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildChecklistBinding;

public final class LikesViewHolder extends RecyclerView.ViewHolder {
    public final CircularImageView avatar;
    public final CustomClickTextView name;
    public final CustomClickTextView type;
    public final LinearLayout layout;
    public final CustomTextView header;

    public LikesViewHolder(ChildChecklistBinding itemLikesBinding) {
        super(itemLikesBinding.getLikesRoot());
        // Each field is cast to its view class, which throws at construction if the binding holds
        // another type.
        CircularImageView circularImageView = (CircularImageView) itemLikesBinding.avatarImage;
        ub1.n("itemLikesImvAvatar", circularImageView);
        this.avatar = circularImageView;
        // The binding's labelText serves as the name and detailText as the header, so this mapping
        // differs from the report row's.
        CustomClickTextView customClickTextView = (CustomClickTextView) itemLikesBinding.labelText;
        ub1.n("itemLikesTvName", customClickTextView);
        this.name = customClickTextView;
        CustomClickTextView customClickTextView2 = (CustomClickTextView) itemLikesBinding.typeText;
        ub1.n("itemLikesTvType", customClickTextView2);
        this.type = customClickTextView2;
        LinearLayout linearLayout = (LinearLayout) itemLikesBinding.container;
        ub1.n("itemLikesLl", linearLayout);
        this.layout = linearLayout;
        CustomTextView customTextView = itemLikesBinding.detailText;
        ub1.n("itemLikesTvHeader", customTextView);
        this.header = customTextView;
    }
}
