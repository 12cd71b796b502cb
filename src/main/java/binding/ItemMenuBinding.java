/*
 * Binds one item_menu row, inflated under a parent or given as an existing view, into public final
 * fields. bind first finds the curriculum include and four views inside it, then eleven views in
 * the row itself, in a fixed order, and stops at the first lookup that returns null, throwing with
 * that view's resource name. Only when all sixteen lookups succeed does it wrap the include's
 * views in a ToolbarBinding and call the private constructor.
 */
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
    /**
     * Always the same object as root; the constructor assigns both from one argument.
     */
    public final View container;
    /**
     * Typed Object although the constructor receives a ToolbarBinding, so readers must cast it
     * back before using its members.
     */
    public final Object curriculumInclude;
    /**
     * Most children are held as plain View; only llRoyalty, tvAge, tvLoyalty and tvName keep a
     * narrower type.
     */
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

    /**
     * Private, so instances come only through bind, which inflate also uses; the ToolbarBinding
     * parameter is widened to Object on assignment.
     */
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
        // Passing the parent with attachToRoot false lets the row get LayoutParams from that
        // parent while leaving it detached for the caller to add.
        return bind(inflater.inflate(R.layout.item_menu, parent, false));
    }

    /**
     * id holds the view being looked up, so the exception names the first required view that is
     * missing.
     */
    public static ItemMenuBinding bind(View view) {
        int id;
        missing: {
            id = R.id.item_menu_curriculum_include;
            // The include is found in the row, and the next four lookups search inside it instead
            // of the row, so if it is missing none of them runs.
            View curriculum = ViewFinder.findChildViewById(id, view);
            if (curriculum == null) break missing;
            id = R.id.item_curriculum_hs_avatar;
            View hsAvatar = ViewFinder.findChildViewById(id, curriculum);
            if (hsAvatar == null) break missing;
            id = R.id.item_curriculum_ll_avatar;
            View llAvatar = ViewFinder.findChildViewById(id, curriculum);
            if (llAvatar == null) break missing;
            id = R.id.item_curriculum_imv_done;
            View imvDone = ViewFinder.findChildViewById(id, curriculum);
            if (imvDone == null) break missing;
            id = R.id.item_curriculum_tv;
            View tvCurriculum = ViewFinder.findChildViewById(id, curriculum);
            if (tvCurriculum == null) break missing;
            // From here the lookups return to the row view itself.
            id = R.id.item_menu_imv_allergies;
            View imvAllergies = ViewFinder.findChildViewById(id, view);
            if (imvAllergies == null) break missing;
            id = R.id.item_menu_imv_avatar;
            View imvAvatar = ViewFinder.findChildViewById(id, view);
            if (imvAvatar == null) break missing;
            id = R.id.item_menu_imv_medication;
            View imvMedication = ViewFinder.findChildViewById(id, view);
            if (imvMedication == null) break missing;
            id = R.id.item_menu_imv_new;
            View imvNew = ViewFinder.findChildViewById(id, view);
            if (imvNew == null) break missing;
            id = R.id.item_menu_imv_severe;
            View imvSevere = ViewFinder.findChildViewById(id, view);
            if (imvSevere == null) break missing;
            id = R.id.item_menu_ll_info;
            View llInfo = ViewFinder.findChildViewById(id, view);
            if (llInfo == null) break missing;
            id = R.id.item_menu_ll_royalty;
            // Lookups that keep a specific type cast the result; a view of a different class
            // throws ClassCastException here, before the null check.
            LinearLayout llRoyalty = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (llRoyalty == null) break missing;
            id = R.id.item_menu_tv_age;
            CustomTextView tvAge = (CustomTextView) ViewFinder.findChildViewById(id, view);
            if (tvAge == null) break missing;
            id = R.id.item_menu_tv_loyalty;
            CustomClickTextView tvLoyalty = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
            if (tvLoyalty == null) break missing;
            id = R.id.item_menu_tv_name;
            CustomClickTextView tvName = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
            if (tvName == null) break missing;
            id = R.id.item_menu_view_overlap;
            View viewOverlap = ViewFinder.findChildViewById(id, view);
            if (viewOverlap == null) break missing;
            // The include view itself is passed in both the first and fourth slots, alongside the
            // four views found inside it.
            ToolbarBinding curriculumInclude = new ToolbarBinding(curriculum, null, hsAvatar, curriculum, llAvatar, null,
                    imvDone, tvCurriculum, null, null);
            // The row root is cast to ConstraintLayout only now, after every lookup has succeeded,
            // so a wrong root type fails with ClassCastException rather than the missing-view
            // exception.
            return new ItemMenuBinding((ConstraintLayout) view, curriculumInclude, imvAllergies, imvAvatar, imvMedication,
                    imvNew, imvSevere, llInfo, llRoyalty, tvAge, tvLoyalty, tvName, viewOverlap);
        }
        // For a missing child of the include, the name reported is that child's, not the
        // include's.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
