/*
 * Holds the views of one row for CasualDetailAdapter, built from a MultiLayoutBinding whose
 * generic view slots are cast to a checkbox, two text views and a circular avatar. Each of those
 * views is exposed under two field names that refer to the same object. Taps on the row's
 * RelativeLayout go to an ItemClickListener built with code 14, the adapter and this holder.
 */
package app.publicmode;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding;
import app.casual.CasualDetailAdapter;
import app.medications.ItemClickListener;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

public final class ChildViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;
    public final CheckBox itemCb;
    public final CustomClickTextView itemName;
    public final CustomClickTextView itemParentName;
    public final CircularImageView itemImvAvatar;
    // Other names the adapter gives these views.
    public final CustomClickTextView parentName;
    public final CheckBox checkBox;
    public final CircularImageView avatar;

    public ChildViewHolder(CasualDetailAdapter casualDetailAdapter, MultiLayoutBinding binding) {
        // The binding's rootLayout must be a RelativeLayout, and it becomes this holder's
        // itemView.
        super((RelativeLayout) binding.rootLayout);
        CustomClickTextView itemTvName = (CustomClickTextView) binding.fourthView;
        ub1.n("itemTvName", itemTvName);
        itemName = itemTvName;

        CustomClickTextView itemTvParent = (CustomClickTextView) binding.fifthView;
        ub1.n("itemTvParent", itemTvParent);
        itemParentName = itemTvParent;

        CheckBox itemCb = (CheckBox) binding.secondView;
        ub1.n("itemCb", itemCb);
        this.itemCb = itemCb;

        CircularImageView itemImvAvatar = (CircularImageView) binding.thirdView;
        ub1.n("itemImvAvatar", itemImvAvatar);
        this.itemImvAvatar = itemImvAvatar;
        // The alias fields are set only after the item fields, so each pair points at the same
        // view object.
        parentName = itemParentName;
        checkBox = itemCb;
        avatar = itemImvAvatar;

        // The binding's imageView slot holds the clickable row container, so it must be a
        // RelativeLayout or this cast fails.
        RelativeLayout rlyItem = (RelativeLayout) binding.imageView;
        rlyItem.setOnClickListener(new ItemClickListener(14, casualDetailAdapter, this));
    }
}
