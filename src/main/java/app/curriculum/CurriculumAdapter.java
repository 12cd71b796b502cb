/*
 * Lists DiaryModel entries in a RecyclerView; each row can show a title, avatars, a progress bar
 * with percentage, a checkbox and a post button. The three constructor flags fix for the adapter's
 * life which of these appear: selectMode swaps avatars and progress for a room line and a
 * checkbox, showProgress enables the bar outside select mode, and hidePost removes the post
 * button. onCreateViewHolder inflates the row, finds each required view in order and throws naming
 * the first missing one, then passes them in a ToolbarBinding to CurriculumViewHolder, which
 * attaches the click listeners. onBindViewHolder reads the item at each position and sets every
 * view's content and visibility, since holders are reused.
 */
package app.curriculum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;
import app.ui.common.BaseAdapter2;

import au.com.dortelio.domain.model.DiaryModel;
import au.com.dortelio.ui.curriculum.CurriculumActivity;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import app.ui.helper.UiHelper;

import java.text.DecimalFormat;
import java.util.List;

import json.JsonRequestFactory;

public final class CurriculumAdapter extends BaseAdapter2 {
    /**
     * The activity, used for the room label string and for avatar binding.
     */
    public final Context context;
    public final boolean hidePost;
    /**
     * Built once from the activity and reused for every row and for the avatar views bindAvatars
     * is given.
     */
    public final LayoutInflater inflater;
    /**
     * Shows at most two decimals and drops trailing zeros: 33.333 gives "33.33" and 50.0 gives
     * "50".
     */
    public final DecimalFormat percentFormat;
    public final boolean selectMode;
    public final boolean showProgress;

    public CurriculumAdapter(CurriculumActivity curriculumActivity, List list, boolean showProgress, boolean selectMode, boolean hidePost) {
        ub1.o("ctx", curriculumActivity);
        this.context = curriculumActivity;
        setItems(list);
        this.selectMode = selectMode;
        this.showProgress = showProgress;
        this.hidePost = hidePost;
        LayoutInflater from = LayoutInflater.from(curriculumActivity);
        ub1.n("from(...)", from);
        this.inflater = from;
        // The activity is the action listener, so CurriculumClickListener forwards row and post
        // clicks to it.
        this.adapterListener = curriculumActivity;
        this.percentFormat = new DecimalFormat("#.##");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        boolean hasRooms;
        CurriculumViewHolder curriculumViewHolder = (CurriculumViewHolder) viewHolder;
        Object item = this.items.get(position);
        ub1.n("get(...)", item);
        DiaryModel diaryModel = (DiaryModel) item;
        String text = diaryModel.title;
        if (this.selectMode) {
            // Localized label placed before the room list.
            String string = this.context.getString(StringRes.room);
            String rooms = diaryModel.rooms;
            if (rooms.length() > 0) {
                hasRooms = true;
            } else {
                hasRooms = false;
            }
            String roomText = "";
            if (hasRooms) {
                int length = rooms.length();
                // Walks rooms one character at a time, so each character counts as one room: for
                // "AB" the first pass sets roomText to "A" and the second appends concatChar(", ",
                // 'B').
                for (int index = 0; index < length; index++) {
                    char charAt = rooms.charAt(index);
                    if (roomText.length() == 0) {
                        roomText = roomText + charAt;
                    } else {
                        roomText = roomText + JsonRequestFactory.concatChar(", ", charAt);
                    }
                }
            }
            // With an empty rooms string the label is still appended, followed by ": " and
            // nothing.
            text = text + "\n" + string + ": " + roomText;
        }
        // selectMode ^ true is !selectMode: avatars are passed only outside select mode, and null
        // is passed in select mode.
        UiHelper.bindAvatars(this.context, this.inflater, curriculumViewHolder.titleView, curriculumViewHolder.avatarLayout, text, this.selectMode ^ true ? diaryModel.avatars : null);
        boolean showProgress = this.showProgress;
        CustomClickTextView customClickTextView = curriculumViewHolder.percentView;
        ProgressBar progressBar = curriculumViewHolder.progressBar;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE; the bar and percentage show only when
        // showProgress is set and select mode is off.
        if (!showProgress || this.selectMode) {
            progressBar.setVisibility(8);
            customClickTextView.setVisibility(8);
        } else {
            progressBar.setVisibility(0);
            customClickTextView.setVisibility(0);
            float percentage = diaryModel.percentage;
            // The int cast truncates, so 67.9 draws the bar at 67 while the text reads "67.9%".
            progressBar.setProgress((int) percentage);
            customClickTextView.setText(this.percentFormat.format(Float.valueOf(percentage)) + "%");
        }
        CheckBox checkBox = curriculumViewHolder.checkBox;
        if (this.selectMode) {
            checkBox.setVisibility(0);
            // Checked state comes from the model on each bind; a row click toggles selected and
            // rebinds, so the box follows the model.
            checkBox.setChecked(diaryModel.selected);
        } else {
            checkBox.setVisibility(8);
        }
        int postVisibility = 0;
        // The post button hides in select mode, for a parent user, or when hidePost is set;
        // otherwise it is visible.
        if (this.selectMode || UiHelper.isParentUser() || this.hidePost) {
            postVisibility = 8;
        }
        curriculumViewHolder.postView.setVisibility(postVisibility);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        ub1.o("parent", recyclerView);
        View inflate = this.inflater.inflate(LayoutRes.item_curriculum, recyclerView, false);
        // missingId is updated before each lookup so the exception below names the view that was
        // not found.
        int missingId = IdRes.item_curriculum_cb_check;
        CheckBox checkBox = (CheckBox) views.ViewFinder.findChildViewById(IdRes.item_curriculum_cb_check, inflate);
        if (checkBox != null) {
            missingId = IdRes.item_curriculum_hs_avatar;
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) views.ViewFinder.findChildViewById(IdRes.item_curriculum_hs_avatar, inflate);
            if (horizontalScrollView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                missingId = IdRes.item_curriculum_ll_avatar;
                LinearLayout linearLayout = (LinearLayout) views.ViewFinder.findChildViewById(IdRes.item_curriculum_ll_avatar, inflate);
                if (linearLayout != null) {
                    missingId = IdRes.item_curriculum_percent;
                    ProgressBar progressBar = (ProgressBar) views.ViewFinder.findChildViewById(IdRes.item_curriculum_percent, inflate);
                    if (progressBar != null) {
                        // This lookup has no null check; a missing RelativeLayout goes into the
                        // binding as null instead of throwing.
                        RelativeLayout relativeLayout = (RelativeLayout) views.ViewFinder.findChildViewById(IdRes.item_curriculum_rl, inflate);
                        missingId = IdRes.item_curriculum_tv;
                        CustomClickTextView titleTextView = (CustomClickTextView) views.ViewFinder.findChildViewById(IdRes.item_curriculum_tv, inflate);
                        if (titleTextView != null) {
                            missingId = IdRes.item_curriculum_tv_percent;
                            CustomClickTextView percentTextView = (CustomClickTextView) views.ViewFinder.findChildViewById(IdRes.item_curriculum_tv_percent, inflate);
                            if (percentTextView != null) {
                                missingId = IdRes.item_curriculum_tv_post;
                                CustomClickTextView postTextView = (CustomClickTextView) views.ViewFinder.findChildViewById(IdRes.item_curriculum_tv_post, inflate);
                                if (postTextView != null) {
                                    // The root ConstraintLayout fills both the root slot and the
                                    // item layout slot; CurriculumViewHolder puts the row click on
                                    // the latter.
                                    return new CurriculumViewHolder(this, new ToolbarBinding(constraintLayout, checkBox, horizontalScrollView, constraintLayout, linearLayout, progressBar, relativeLayout, titleTextView, percentTextView, postTextView));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
