package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ToolbarBinding;
import app.view.ViewProvider;
import views.ViewFinder;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the item_menu row: a child with avatar, badges, age, loyalty and the curriculum block.
 * The root takes the row's clicks, so it is also kept as container. The curriculum block is bound
 * through ToolbarBinding's row constructor; its check box, percent and post views are not in this
 * row, so those slots stay null.
 */
public final class ItemMenuBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final View container;
    public final Object curriculumInclude;
    public final View imvAllergies;
    public final View imvAvatar;
    public final View imvMedication;
    public final View imvNew;
    public final View imvSevere;
    public final View llInfo;
    public final LinearLayout llRoyalty;
    public final CustomTextView tvAge;
    public final CustomClickTextView tvLoyalty;
    public final CustomClickTextView tvName;
    public final View viewOverlap;

    private ItemMenuBinding(ConstraintLayout root, ToolbarBinding curriculumInclude, View imvAllergies, View imvAvatar,
            View imvMedication, View imvNew, View imvSevere, View llInfo, LinearLayout llRoyalty, CustomTextView tvAge,
            CustomClickTextView tvLoyalty, CustomClickTextView tvName, View viewOverlap) {
        this.root = root;
        this.container = root;
        this.curriculumInclude = curriculumInclude;
        this.imvAllergies = imvAllergies;
        this.imvAvatar = imvAvatar;
        this.imvMedication = imvMedication;
        this.imvNew = imvNew;
        this.imvSevere = imvSevere;
        this.llInfo = llInfo;
        this.llRoyalty = llRoyalty;
        this.tvAge = tvAge;
        this.tvLoyalty = tvLoyalty;
        this.tvName = tvName;
        this.viewOverlap = viewOverlap;
    }

    @Override
    public final View getView() {
        return root;
    }

    public static ItemMenuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_menu, parent, false));
    }

    /**
     * id holds the view being looked up, so the exception names the first required view that is
     * missing.
     */
    public static ItemMenuBinding bind(View view) {
        int id;
        missing: {
            View curriculum = ViewFinder.findChildViewById(id = R.id.item_menu_curriculum_include, view);
            if (curriculum == null) break missing;
            View hsAvatar = ViewFinder.findChildViewById(id = R.id.item_curriculum_hs_avatar, curriculum);
            if (hsAvatar == null) break missing;
            View llAvatar = ViewFinder.findChildViewById(id = R.id.item_curriculum_ll_avatar, curriculum);
            if (llAvatar == null) break missing;
            View imvDone = ViewFinder.findChildViewById(id = R.id.item_curriculum_imv_done, curriculum);
            if (imvDone == null) break missing;
            View tvCurriculum = ViewFinder.findChildViewById(id = R.id.item_curriculum_tv, curriculum);
            if (tvCurriculum == null) break missing;
            View imvAllergies = ViewFinder.findChildViewById(id = R.id.item_menu_imv_allergies, view);
            if (imvAllergies == null) break missing;
            View imvAvatar = ViewFinder.findChildViewById(id = R.id.item_menu_imv_avatar, view);
            if (imvAvatar == null) break missing;
            View imvMedication = ViewFinder.findChildViewById(id = R.id.item_menu_imv_medication, view);
            if (imvMedication == null) break missing;
            View imvNew = ViewFinder.findChildViewById(id = R.id.item_menu_imv_new, view);
            if (imvNew == null) break missing;
            View imvSevere = ViewFinder.findChildViewById(id = R.id.item_menu_imv_severe, view);
            if (imvSevere == null) break missing;
            View llInfo = ViewFinder.findChildViewById(id = R.id.item_menu_ll_info, view);
            if (llInfo == null) break missing;
            LinearLayout llRoyalty = (LinearLayout) ViewFinder.findChildViewById(id = R.id.item_menu_ll_royalty, view);
            if (llRoyalty == null) break missing;
            CustomTextView tvAge = (CustomTextView) ViewFinder.findChildViewById(id = R.id.item_menu_tv_age, view);
            if (tvAge == null) break missing;
            CustomClickTextView tvLoyalty = (CustomClickTextView) ViewFinder.findChildViewById(id = R.id.item_menu_tv_loyalty, view);
            if (tvLoyalty == null) break missing;
            CustomClickTextView tvName = (CustomClickTextView) ViewFinder.findChildViewById(id = R.id.item_menu_tv_name, view);
            if (tvName == null) break missing;
            View viewOverlap = ViewFinder.findChildViewById(id = R.id.item_menu_view_overlap, view);
            if (viewOverlap == null) break missing;
            ToolbarBinding curriculumInclude = new ToolbarBinding(curriculum, null, hsAvatar, curriculum, llAvatar, null,
                    imvDone, tvCurriculum, null, null);
            return new ItemMenuBinding((ConstraintLayout) view, curriculumInclude, imvAllergies, imvAvatar, imvMedication,
                    imvNew, imvSevere, llInfo, llRoyalty, tvAge, tvLoyalty, tvName, viewOverlap);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
