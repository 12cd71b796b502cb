/*
 * Binds a list of daily program rows, either day headers or program entries, into RecyclerView
 * rows built from a program detail layout. onCreateViewHolder inflates the layout, finds every
 * required child by ID and wraps them in a ReportItemBinding and a ProgramDetailViewHolder.
 * onBindViewHolder then shows either the header text or the category, experience, optional
 * evaluation and an image strip. The selectable flag decides whether check boxes appear and how
 * the front view's selected state is set, while hideEvaluation and the stored user type decide
 * whether the evaluation shows. Row clicks go through the holder's listeners to adapterListener,
 * which the constructor points at the owning activity.
 */
package programdetail;

import android.content.SharedPreferences;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.norrotia.ui.MultiViewAdapter;

import au.com.dortelio.domain.model.DailyProgramModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.binding.ReportItemBinding;

import com.google.android.gms.internal.ads.ub1;

import app.ui.common.BaseAdapter2;

import app.convert.AppPreferences;

import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import text.StringUtils;

import views.ViewFinder;

import java.util.Arrays;
import java.util.List;

public final class ProgramDetailAdapter extends BaseAdapter2 {
    /**
     * Resolves the evaluation label string and serves as the context for each row's image adapter.
     */
    public final BaseActivity activity;
    /**
     * When true, program rows show a check box and their front view is left unselected.
     */
    public final boolean selectable;
    /**
     * Forces the evaluation line hidden whatever the user type.
     */
    public final boolean hideEvaluation;

    public ProgramDetailAdapter(boolean selectable, boolean hideEvaluation, List<DailyProgramModel> items, ProgramDetailActivity act) {
        super();
        ub1.o("act", act);
        this.activity = act;
        this.selectable = selectable;
        this.hideEvaluation = hideEvaluation;
        // adapterListener is the activity, so both evaluation button clicks and check box toggles
        // are reported to it.
        setItems(items);
        this.adapterListener = act;
    }

    /** Shows a new list of day titles and programs in place of the old one. */
    public final void submitList(List list) {
        // notifyDataSetChanged redraws every row, with no diffing between the old and new lists.
        setItems(list);
        notifyDataSetChanged();
    }

    /**
     * Fills a recycled holder from the item at position; because holders are reused, each branch
     * sets the visibility of every view that differs between header and program rows.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgramDetailViewHolder holderDetail = (ProgramDetailViewHolder) holder;
        // Items are cast to DailyProgramModel, so any other element type throws ClassCastException
        // here.
        Object obj = this.items.get(position);
        ub1.n("get(...)", obj);
        DailyProgramModel dailyItem = (DailyProgramModel) obj;
        // Header rows return early, so the check box and evaluation are not updated for them, and
        // the image list is only hidden. viewFront is always selected for headers.
        if (dailyItem.isHeader) {
            holderDetail.viewFront.setSelected(true);
            holderDetail.revImages.setVisibility(8);
            holderDetail.tvCategory.setVisibility(8);
            holderDetail.tvHeader.setVisibility(0);
            holderDetail.checkBox.setVisibility(8);
            holderDetail.tvExperience.setVisibility(8);
            holderDetail.tvEvaluation.setVisibility(8);
            holderDetail.tvHeader.setText(dailyItem.header);
            return;
        }
        holderDetail.tvHeader.setVisibility(8);
        holderDetail.tvCategory.setVisibility(0);
        holderDetail.tvExperience.setVisibility(0);
        CheckBox cb = holderDetail.checkBox;
        boolean z = this.selectable;
        // 0 and 8 are View.VISIBLE and View.GONE, used the same way throughout this method.
        cb.setVisibility(z ? 0 : 8);
        SharedPreferences sharedPref = AppPreferences.sharedPreferences;
        String userType = "";
        // With no preferences loaded, or no stored value, userType stays the empty string.
        String storedType = sharedPref != null ? sharedPref.getString("pref_user_type", "") : null;
        if (storedType != null) {
            userType = storedType;
        }
        // Evaluations are only shown to staff, never to parents or unknown user types.
        boolean isParent = userType.length() == 0 || StringUtils.equals(userType, "parent", true);
        CustomTextView tvEvaluation = holderDetail.tvEvaluation;
        // For example, a staff user with hideEvaluation false and evaluation "good" sees the line;
        // an empty evaluation hides it even for staff.
        tvEvaluation.setVisibility(!isParent && !this.hideEvaluation && dailyItem.evaluation.length() != 0 ? 0 : 8);
        // Selection is the inverse of selectable, so in a non-selectable list every program row's
        // front view ends up selected.
        holderDetail.viewFront.setSelected(!z);
        holderDetail.tvCategory.setText(dailyItem.category);
        holderDetail.tvExperience.setText(dailyItem.experience);
        holderDetail.checkBox.setChecked(dailyItem.checked);
        BaseActivity baseActivity = this.activity;
        // The text is built even when the line is hidden, as the evaluation label, a colon and the
        // value; for evaluation "good" it ends in ": good".
        String format = String.format("%s: %s", Arrays.copyOf(new Object[]{baseActivity.getString(StringRes.evaluation), dailyItem.evaluation}, 2));
        ub1.n("format(format, *args)", format);
        tvEvaluation.setText(format);
        // Mask 1 is Linkify.WEB_URLS, so only web addresses in the experience text become tappable
        // links.
        Linkify.addLinks(holderDetail.tvExperience, 1);
        RecyclerView recyclerView = holderDetail.revImages;
        // An empty images string hides the strip and returns without touching its adapter, so a
        // recycled row keeps its previous adapter while hidden.
        if (dailyItem.images.length() == 0) {
            recyclerView.setVisibility(8);
            return;
        }
        // The comma-separated string is split into entries, e.g. "a.jpg,b.jpg" gives two, and a
        // fresh MultiViewAdapter receives both the list and the raw string on every bind.
        List<String> images = StringUtils.split(dailyItem.images, new String[]{","});
        recyclerView.setVisibility(0);
        recyclerView.setAdapter(new MultiViewAdapter(baseActivity, images, dailyItem.images));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        ub1.o("parent", parent);
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_program_detail_program, parent, false);
        // i2 always holds the ID being looked up, so when a lookup returns null the nested checks
        // fall through and the exception below names that exact view.
        int i2 = IdRes.item_curriculum_btn_evaluation;
        CustomClickTextView item_curriculum_btn_evaluation = (CustomClickTextView) ViewFinder.findChildViewById(i2, view);
        if (item_curriculum_btn_evaluation != null) {
            i2 = IdRes.item_program_detail_cb;
            CheckBox item_program_detail_cb = (CheckBox) ViewFinder.findChildViewById(i2, view);
            if (item_program_detail_cb != null) {
                i2 = IdRes.item_program_detail_rev_images;
                RecyclerView item_program_detail_rev_images = (RecyclerView) ViewFinder.findChildViewById(i2, view);
                if (item_program_detail_rev_images != null) {
                    i2 = IdRes.item_program_detail_tv_category;
                    CustomTextView item_program_detail_tv_category = (CustomTextView) ViewFinder.findChildViewById(i2, view);
                    if (item_program_detail_tv_category != null) {
                        i2 = IdRes.item_program_detail_tv_evaluation;
                        CustomTextView item_program_detail_tv_evaluation = (CustomTextView) ViewFinder.findChildViewById(i2, view);
                        if (item_program_detail_tv_evaluation != null) {
                            i2 = IdRes.item_program_detail_tv_experience;
                            CustomTextView item_program_detail_tv_experience = (CustomTextView) ViewFinder.findChildViewById(i2, view);
                            if (item_program_detail_tv_experience != null) {
                                i2 = IdRes.item_program_detail_tv_header;
                                CustomTextView item_program_detail_tv_header = (CustomTextView) ViewFinder.findChildViewById(i2, view);
                                if (item_program_detail_tv_header != null) {
                                    i2 = IdRes.item_program_detail_view_back;
                                    LinearLayout item_program_detail_view_back = (LinearLayout) ViewFinder.findChildViewById(i2, view);
                                    if (item_program_detail_view_back != null) {
                                        i2 = IdRes.item_program_detail_view_click;
                                        View item_program_detail_view_click = ViewFinder.findChildViewById(i2, view);
                                        if (item_program_detail_view_click != null) {
                                            i2 = IdRes.item_program_detail_view_divider;
                                            View item_program_detail_view_divider = ViewFinder.findChildViewById(i2, view);
                                            if (item_program_detail_view_divider != null) {
                                                i2 = IdRes.item_program_detail_view_front;
                                                ConstraintLayout item_program_detail_view_front = (ConstraintLayout) ViewFinder.findChildViewById(i2, view);
                                                if (item_program_detail_view_front != null) {
                                                    // The inflated root must be a FrameLayout for this
                                                    // cast to succeed.
                                                    ReportItemBinding b = new ReportItemBinding((FrameLayout) view, item_curriculum_btn_evaluation, item_program_detail_cb, item_program_detail_rev_images, item_program_detail_tv_category, item_program_detail_tv_evaluation, item_program_detail_tv_experience, item_program_detail_tv_header, item_program_detail_view_back, item_program_detail_view_click, item_program_detail_view_divider, item_program_detail_view_front);
                                                    // The holder receives this adapter so its click
                                                    // listeners can read items, selectable and
                                                    // adapterListener.
                                                    return new ProgramDetailViewHolder(this, b);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i2));
    }
}
