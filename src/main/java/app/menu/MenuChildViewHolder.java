/*
 * Caches the views of one expandable child row for MenuAdapter.onBindChildViewHolder. The main row
 * views come from ItemMenuBinding. The curriculum views (avatar strip, its scroll, the curriculum
 * text and the done mark) come from the included binding cast to ToolbarBinding. Each field is
 * passed through ub1.n with a label before it is stored. The owning adapter is kept so binds can
 * build click listeners from it.
 */
package app.menu;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import binding.ItemMenuBinding;
import app.binding.ToolbarBinding;

import com.google.android.gms.internal.ads.ub1;

import expandable.ChildViewHolder;

public final class MenuChildViewHolder extends ChildViewHolder {
    public static final int DEFAULT_STATE = 0;
    /**
     * Passed to SwitchClickListener on each child bind; onCreateChildViewHolder passes the adapter
     * that creates the holder.
     */
    public final MenuAdapter owner;
    /**
     * Shown only for loyalty diaries, where it takes the place of the info and curriculum areas.
     */
    public final LinearLayout royaltyLayout;
    public final LinearLayout avatarLayout;
    public final ConstraintLayout infoLayout;
    /**
     * The adapter saves its layout width at creation as the default and rewrites that width on
     * diary binds.
     */
    public final HorizontalScrollView avatarScroll;
    public final ImageView allergiesImage;
    public final ImageView newImage;
    public final ImageView severeImage;
    /**
     * Root of the included curriculum layout; it is shown for diary and form rows and hidden for
     * user and loyalty rows.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView medicationImage;
    /**
     * Shown only when the current user appears among a needs-completion diary's completions.
     */
    public final AppCompatImageView doneImage;
    public final CircularImageView avatarImage;
    public final CustomClickTextView loyaltyText;
    public final CustomClickTextView nameText;
    public final CustomClickTextView curriculumText;
    public final CustomTextView ageText;
    public final View overlapView;

    public MenuChildViewHolder(MenuAdapter menuAdapter, ItemMenuBinding itemMenuBinding) {
        // The binding root becomes itemView, the view that the RecyclerView recycles and the
        // adapter gives a click listener.
        super(itemMenuBinding.root);
        ub1.n("getRoot(...)", itemMenuBinding.root);
        this.owner = menuAdapter;
        ConstraintLayout llInfo = (ConstraintLayout) itemMenuBinding.llInfo;
        ub1.n("itemMenuLlInfo", llInfo);
        this.infoLayout = llInfo;
        View viewOverlap = itemMenuBinding.viewOverlap;
        ub1.n("itemMenuViewOverlap", viewOverlap);
        this.overlapView = viewOverlap;
        // Several fields below are read from this included binding rather than the row binding,
        // and each is cast to its view type there.
        ToolbarBinding toolbarBinding = (ToolbarBinding) itemMenuBinding.curriculumInclude;
        ConstraintLayout root = toolbarBinding.getRoot();
        ub1.n("getRoot(...)", root);
        this.rootLayout = root;
        LinearLayout llRoyalty = itemMenuBinding.llRoyalty;
        ub1.n("itemMenuLlRoyalty", llRoyalty);
        this.royaltyLayout = llRoyalty;
        LinearLayout llAvatar = (LinearLayout) toolbarBinding.avatarLayout;
        ub1.n("itemCurriculumLlAvatar", llAvatar);
        this.avatarLayout = llAvatar;
        HorizontalScrollView hsAvatar = (HorizontalScrollView) toolbarBinding.avatarScroll;
        ub1.n("itemCurriculumHsAvatar", hsAvatar);
        this.avatarScroll = hsAvatar;
        ImageView imvSevere = (ImageView) itemMenuBinding.imvSevere;
        ub1.n("itemMenuImvSevere", imvSevere);
        this.severeImage = imvSevere;
        CircularImageView imvAvatar = (CircularImageView) itemMenuBinding.imvAvatar;
        ub1.n("itemMenuImvAvatar", imvAvatar);
        this.avatarImage = imvAvatar;
        ImageView imvAllergies = (ImageView) itemMenuBinding.imvAllergies;
        ub1.n("itemMenuImvAllergies", imvAllergies);
        this.allergiesImage = imvAllergies;
        ImageView imvMedication = (ImageView) itemMenuBinding.imvMedication;
        ub1.n("itemMenuImvMedication", imvMedication);
        this.medicationImage = imvMedication;
        CustomTextView tvAge = itemMenuBinding.tvAge;
        ub1.n("itemMenuTvAge", tvAge);
        this.ageText = tvAge;
        CustomClickTextView tvName = itemMenuBinding.tvName;
        ub1.n("itemMenuTvName", tvName);
        this.nameText = tvName;
        CustomClickTextView tvCurriculum = (CustomClickTextView) toolbarBinding.curriculumText;
        ub1.n("itemCurriculumTv", tvCurriculum);
        this.curriculumText = tvCurriculum;
        AppCompatImageView imvDone = (AppCompatImageView) toolbarBinding.doneImage;
        ub1.n("itemCurriculumImvDone", imvDone);
        this.doneImage = imvDone;
        CustomClickTextView tvLoyalty = itemMenuBinding.tvLoyalty;
        ub1.n("itemMenuTvLoyalty", tvLoyalty);
        this.loyaltyText = tvLoyalty;
        ImageView imvNew = (ImageView) itemMenuBinding.imvNew;
        ub1.n("itemMenuImvNew", imvNew);
        this.newImage = imvNew;
    }
}
