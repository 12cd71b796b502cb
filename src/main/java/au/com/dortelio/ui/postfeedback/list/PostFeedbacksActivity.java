package au.com.dortelio.ui.postfeedback.list;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.PostFeedbacksBinding;
import app.feedback2.ItemAdapter;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import com.google.android.material.divider.MaterialDividerItemDecoration;

import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import java.io.Serializable;
import java.util.List;


import display.DimensionHelper;

import app.binding.ToolbarBinding;

import views.ViewFinder;

/**
 * Lists the feedback passed in for one post. The toolbar add action opens the add screen for the
 * same post.
 */
public final class PostFeedbacksActivity extends BaseActivity<PostFeedbacksBinding> {

    public String postId = null;

    public List feedbacks;

    @Override
    public final ViewProvider createBinding() {
        // Children are checked in order, and id keeps the last one tried, so the exception names
        // the first missing view.
        View view = getLayoutInflater().inflate(LayoutRes.activity_post_feedbacks, null, false);
        int id = IdRes.fragment_banner_ads;
        if ((FragmentContainerView) ViewFinder.findChildViewById(id, view) != null) {
            id = IdRes.layout_toolbar;
            View toolbar = ViewFinder.findChildViewById(id, view);
            if (toolbar != null) {
                ToolbarBinding.bind(toolbar);
                id = IdRes.post_feedbacks_recycler_view;
                RecyclerView postFeedbacksRecyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
                if (postFeedbacksRecyclerView != null) {
                    id = IdRes.post_feedbacks_txt_empty;
                    CustomTextView postFeedbacksTxtEmpty = (CustomTextView) ViewFinder.findChildViewById(id, view);
                    if (postFeedbacksTxtEmpty != null) {
                        return new PostFeedbacksBinding((LinearLayout) view, postFeedbacksRecyclerView, postFeedbacksTxtEmpty);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().btnBack).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().btnAction).setImageResource(DrawableRes.ic_action_add);
        ((CustomTextView) getToolbarBinding().txtTitle).setText(StringRes.feedback);
    }

    @Override
    public final void onInitData(Bundle savedInstanceState) {
        // Without a non-empty post id the screen closes. The return keeps the list from being read
        // after finish().
        final String postId = getIntent().getStringExtra("intent_post_media");
        if (postId == null || postId.length() == 0) {
            finish();
            return;
        }
        this.postId = postId;
        final Intent intent = getIntent();
        Serializable serializable;
        // From API 33 the lookup is typed. Older releases read intent_post_feedbacks with the
        // untyped getSerializableExtra.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable =
                    intent.getSerializableExtra("intent_post_feedbacks", Serializable.class);
        } else {
            serializable =
                    intent.getSerializableExtra("intent_post_feedbacks");
            if (!(serializable instanceof Object)) {
                serializable = null;
            }
        }
        feedbacks = (List) serializable;

        // A missing extra leaves feedbacks null, and that is shown the same way as an empty list:
        // the empty text is shown and the list is hidden.
        if (feedbacks == null || feedbacks.isEmpty()) {
            getBinding().postFeedbacksTxtEmpty.setVisibility(View.VISIBLE);
            getBinding().postFeedbacksRecyclerView.setVisibility(View.GONE);
        } else {
            getBinding().postFeedbacksTxtEmpty.setVisibility(View.GONE);
            getBinding().postFeedbacksRecyclerView.setVisibility(View.VISIBLE);
            final int upload_edt_hint = AppColors.upload_edt_hint;
            final LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(1, false);

            final RecyclerView postFeedbacksRecyclerView = getBinding().postFeedbacksRecyclerView;
            if (postFeedbacksRecyclerView != null) {
                // The adapter receives the list once here, so the list's item count does not
                // change afterwards.
                postFeedbacksRecyclerView.setHasFixedSize(true);
                postFeedbacksRecyclerView.setLayoutManager(layoutManager);
                if (upload_edt_hint > 0) {
                    final MaterialDividerItemDecoration materialDividerItemDecoration = new MaterialDividerItemDecoration(this, null, layoutManager.getOrientation());
                    materialDividerItemDecoration.setDividerColor(DimensionHelper.toPx(this, upload_edt_hint));
                    materialDividerItemDecoration.setLastItemDecorated(false);
                    postFeedbacksRecyclerView.addItemDecoration(materialDividerItemDecoration);
                }
            }

            // The adapter gets this same list instance, not a copy.
            getBinding().postFeedbacksRecyclerView.setAdapter(new ItemAdapter(this, feedbacks, 0));
        }
    }

    /**
     * Opens the add screen for the current post id. finish() removes this list from the back
     * stack, so leaving the add screen does not come back here.
     */
    @Override
    public final void showErrorScreen() {
        Intent intent = new Intent(this, AddPostFeedbackActivity.class);
        final String postId = this.postId;
        intent.putExtra("intent_post_media", postId);
        startActivity(intent);
        finish();
    }
}
