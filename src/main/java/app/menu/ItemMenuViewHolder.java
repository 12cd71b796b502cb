/*
 * Holds direct references to the views of one menu row inflated from ItemMenuBinding; the
 * constructor passes each view through ub1.n with a name label before storing it. Most fields come
 * from the row binding. rootLayout is the root of the included curriculumInclude binding. The
 * binding's container gets a SwitchClickListener built from this holder, the adapter, the binding
 * and the value 3, so clicks on the row go there.
 */
package app.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MultiTypeAdapter;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import binding.ItemMenuBinding;
import app.binding.ToolbarBinding;
import app.board.SwitchClickListener;

import com.google.android.gms.internal.ads.ub1;

public final class ItemMenuViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_STATE = 0;
    public final CustomClickTextView nameText;
    public final CircularImageView avatarImage;
    public final ImageView allergiesImage;
    public final ImageView severeImage;
    public final ImageView medicationImage;
    public final View overlapView;
    public final CustomTextView ageText;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout infoLayout;
    public final LinearLayout royaltyLayout;

    public ItemMenuViewHolder(MultiTypeAdapter typeAdapter, ItemMenuBinding itemMenuBinding) {
        // The binding root becomes itemView, the view that the RecyclerView recycles.
        super(itemMenuBinding.root);
        CustomClickTextView tvName = itemMenuBinding.tvName;
        ub1.n("itemMenuTvName", tvName);
        this.nameText = tvName;
        CircularImageView imvAvatar = (CircularImageView) itemMenuBinding.imvAvatar;
        ub1.n("itemMenuImvAvatar", imvAvatar);
        this.avatarImage = imvAvatar;
        ImageView imvAllergies = (ImageView) itemMenuBinding.imvAllergies;
        ub1.n("itemMenuImvAllergies", imvAllergies);
        this.allergiesImage = imvAllergies;
        ImageView imvSevere = (ImageView) itemMenuBinding.imvSevere;
        ub1.n("itemMenuImvSevere", imvSevere);
        this.severeImage = imvSevere;
        ImageView imvMedication = (ImageView) itemMenuBinding.imvMedication;
        ub1.n("itemMenuImvMedication", imvMedication);
        this.medicationImage = imvMedication;
        View view = itemMenuBinding.viewOverlap;
        ub1.n("itemMenuViewOverlap", view);
        this.overlapView = view;
        CustomTextView tvAge = itemMenuBinding.tvAge;
        ub1.n("itemMenuTvAge", tvAge);
        this.ageText = tvAge;
        // This layout is not part of the row binding itself; it is the root of the included
        // curriculumInclude binding, cast to ToolbarBinding.
        ConstraintLayout root = ((ToolbarBinding) itemMenuBinding.curriculumInclude).getRoot();
        ub1.n("getRoot(...)", root);
        this.rootLayout = root;
        ConstraintLayout constraintLayout = (ConstraintLayout) itemMenuBinding.llInfo;
        ub1.n("itemMenuLlInfo", constraintLayout);
        this.infoLayout = constraintLayout;
        LinearLayout linearLayout = itemMenuBinding.llRoyalty;
        ub1.n("itemMenuLlRoyalty", linearLayout);
        this.royaltyLayout = linearLayout;

        ((ConstraintLayout) itemMenuBinding.container).setOnClickListener(new SwitchClickListener(this, typeAdapter, itemMenuBinding, 3));
    }
}
