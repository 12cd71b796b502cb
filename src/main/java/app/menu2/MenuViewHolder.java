/*
 * Keeps the name, avatar, allergy icon and an item layout from an ItemMenuBinding for one menu
 * row. Clicks on the binding's container go to an ItemClickListener built with code 2, the owning
 * MultiTypeAdapter and this holder.
 */
package app.menu2;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import binding.ItemMenuBinding;
import app.binding.ToolbarBinding;
import app.medications.ItemClickListener;
import app.ui.recycler.MultiTypeAdapter;

public final class MenuViewHolder extends RecyclerView.ViewHolder
{
    public static final int STABLE = 0;
    public static final int VIEW_TYPE_DEFAULT = 0;
    public final CustomClickTextView nameText;
    public final CircularImageView avatar;
    public final ImageView allergyIcon;
    public final ConstraintLayout itemLayout;
    
    public MenuViewHolder(final MultiTypeAdapter multiTypeAdapter, final ItemMenuBinding itemMenuBinding) {
        // The binding root becomes the item view that RecyclerView recycles.
        super(itemMenuBinding.root);
        final CustomClickTextView nameText = itemMenuBinding.tvName;
        ub1.n("itemMenuTvName", (Object)nameText);
        this.nameText = nameText;
        final CircularImageView avatar = (CircularImageView)itemMenuBinding.imvAvatar;
        ub1.n("itemMenuImvAvatar", (Object)avatar);
        this.avatar = avatar;
        final ImageView allergyIcon = (ImageView)itemMenuBinding.imvAllergies;
        ub1.n("itemMenuImvAllergies", (Object)allergyIcon);
        this.allergyIcon = allergyIcon;
        // itemLayout is not the row's root but the root of the included curriculumInclude binding.
        // That binding must be a ToolbarBinding, or this cast throws ClassCastException.
        final ConstraintLayout layout = ((ToolbarBinding)itemMenuBinding.curriculumInclude).getRoot();
        ub1.n("getRoot(...)", (Object)layout);
        this.itemLayout = layout;
        ((ConstraintLayout)itemMenuBinding.container).setOnClickListener(new ItemClickListener(2, multiTypeAdapter, this));
    }
}
