/*
 * Keeps the views of one curriculum row, cast from the ToolbarBinding that
 * CurriculumAdapter.onCreateViewHolder fills, so onBindViewHolder can set them without lookups. It
 * also attaches two CurriculumClickListener instances once per holder: type 0 on the post text and
 * type 1 on the row layout, which the listener treats as the row click.
 */
package app.curriculum;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

public final class CurriculumViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final LinearLayout avatarLayout;
    public final CustomClickTextView percentView;
    public final CustomClickTextView postView;
    public final ProgressBar progressBar;
    public final CustomClickTextView titleView;

    /**
     * Listeners are added here rather than on bind, so a recycled holder keeps them, and they find
     * the current item through the holder's position at click time.
     */
    public CurriculumViewHolder(CurriculumAdapter curriculumAdapter, ToolbarBinding toolbarBinding) {
        super(toolbarBinding.getRoot());
        CustomClickTextView titleTextView = (CustomClickTextView) toolbarBinding.itemCurriculumTv;
        ub1.n("itemCurriculumTv", titleTextView);
        this.titleView = titleTextView;
        CheckBox checkBox = (CheckBox) toolbarBinding.itemCurriculumCbCheck;
        ub1.n("itemCurriculumCbCheck", checkBox);
        this.checkBox = checkBox;
        CustomClickTextView percentTextView = (CustomClickTextView) toolbarBinding.itemCurriculumTvPercent;
        ub1.n("itemCurriculumTvPercent", percentTextView);
        this.percentView = percentTextView;
        ProgressBar progressBar = (ProgressBar) toolbarBinding.itemCurriculumPercent;
        ub1.n("itemCurriculumPercent", progressBar);
        this.progressBar = progressBar;
        LinearLayout linearLayout = (LinearLayout) toolbarBinding.itemCurriculumLlAvatar;
        ub1.n("itemCurriculumLlAvatar", linearLayout);
        this.avatarLayout = linearLayout;
        CustomClickTextView postTextView = (CustomClickTextView) toolbarBinding.itemCurriculumTvPost;
        ub1.n("itemCurriculumTvPost", postTextView);
        this.postView = postTextView;
        // Type 0 routes to the post branch of CurriculumClickListener.
        postTextView.setOnClickListener(new CurriculumClickListener(curriculumAdapter, this, 0));
        ((ConstraintLayout) toolbarBinding.itemCurriculumLayout).setOnClickListener(new CurriculumClickListener(curriculumAdapter, this, 1));
    }
}
