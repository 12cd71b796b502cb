/*
 * Shows a child's goals in a ViewPager2 with left and right arrows. onInitData asks the view
 * model's repository for the goals of the child id passed in the intent, and setupObservers
 * watches the view model's goals state. updateNavigation runs on every page change and through
 * onGoalsLoaded; it sets the toolbar title to the current goal and shows only the arrows that can
 * be used. It needs the goals field assigned first. An error screen is replaced by starting
 * AddGarnoToActivity.
 */
package au.com.dortelio.ui.garnoto.goals;

import injection.CreationExtrasProvider;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.ViewPager2;

import au.com.dortelio.domain.model.GarnoToModel;
import au.com.dortelio.ui.garnoto.addgoal.AddGarnoToActivity;
import au.com.dortelio.ui.view.CustomTextView;

import binding.ChildGoalBinding;
import app.binding.ToolbarBinding;

import garnoto.GarnoToFlow;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import java.util.List;

import app.view.ViewProvider;

import app.ui.adapter.TaggedObserver;

import app.ui.activity.ActivityViewModelSource;

import kotlin.jvm.internal.Reflection;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;


import views.ViewFinder;

public final class GarnoToActivity extends Hilt_GarnoToActivity<ChildGoalBinding> {
    /**
     * The view model is created lazily. ActivityViewModelSource tagged 5 supplies the store,
     * tagged 4 the factory, and CreationExtrasProvider tagged 17 the creation extras.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GarnoToViewModel.class), new ActivityViewModelSource(this, 5),
            new ActivityViewModelSource(this, 4), new CreationExtrasProvider(this, 17));
    /**
     * Goal models indexed by pager position. The field is null until assigned, and
     * updateNavigation throws if it is still null.
     */
    public List goals;

    @Override
    public final void setupObservers() {
        d_2.e(((GarnoToViewModel) viewModel.getValue()).goals).observe(this, new TaggedObserver(this));
    }

    @Override
    public final void setupToolbarButtons() {
        // The add button gets its icon but is then made INVISIBLE, so it stays hidden while
        // keeping its space in the toolbar.
        super.setupToolbarButtons();
        ((CustomTextView) getToolbarBinding().title).setText(StringRes.child_goal);
        ((AppCompatImageButton) getToolbarBinding().backButton).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().addButton).setImageResource(DrawableRes.ic_action_add);
        ((AppCompatImageButton) getToolbarBinding().addButton).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void setupViews() {
        // Every page selection reruns updateNavigation, so the title and arrows follow the new
        // position.
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() { @Override public void onPageSelected(int position) { updateNavigation(GarnoToActivity.this); } });
    }

    @Override
    public final ViewProvider createBinding() {
        View view = getLayoutInflater().inflate(LayoutRes.activity_child_goal, null, false);
        // Views are checked in this order: banner container, left arrow, right arrow, toolbar,
        // pager. missingId always holds the id being checked, so the exception names the first
        // absent view. The banner only has to exist, and the root must be a RelativeLayout.
        int missingId = IdRes.fragment_banner_ads;
        if ((FragmentContainerView) ViewFinder.findChildViewById(missingId, view) != null) {
            missingId = IdRes.imv_left;
            ImageView imvLeft = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (imvLeft != null) {
                missingId = IdRes.imv_right;
                ImageView imvRight = (ImageView) ViewFinder.findChildViewById(missingId, view);
                if (imvRight != null) {
                    missingId = IdRes.layout_toolbar;
                    View toolbar = ViewFinder.findChildViewById(missingId, view);
                    if (toolbar != null) {
                        ToolbarBinding.bind(toolbar);
                        missingId = IdRes.view_pager;
                        ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(missingId, view);
                        if (viewPager != null) {
                            return new ChildGoalBinding((RelativeLayout) view, imvLeft, imvRight, viewPager);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The goals have loaded into the pager: its title and arrows follow the first page.
    public static final void onGoalsLoaded(GarnoToActivity activity) {
        updateNavigation(activity);
    }

    // Shows the current goal's title and only the arrows that can still move the pager.
    public static final void updateNavigation(GarnoToActivity activity) {
        List goals = activity.goals;
        if (goals == null) {
            // In Java, throw null raises a NullPointerException, so a call made before goals is
            // assigned fails here.
            ub1.c0("goals");
            throw null;
        }

        // An empty list leaves the title and arrows unchanged.
        if (!goals.isEmpty()) {
            int currentItem = activity.getBinding().viewPager.getCurrentItem();
            TextView title = (CustomTextView) activity.getToolbarBinding().title;
            goals = activity.goals;
            if (goals == null) {
                ub1.c0("goals");
                throw null;
            }

            // currentItem indexes goals directly, so it must be below goals.size(); otherwise get
            // throws IndexOutOfBoundsException.
            title.setText(((GarnoToModel) goals.get(currentItem)).title);
            goals = activity.goals;
            if (goals == null) {
                ub1.c0("goals");
                throw null;
            }

            // A single goal has nowhere to move, so both arrows are set to GONE and take no space.
            if (goals.size() == 1) {
                activity.getBinding().imvLeft.setVisibility(View.GONE);
                activity.getBinding().imvRight.setVisibility(View.GONE);
            } else {
                RecyclerView.Adapter adapter = activity.getBinding().viewPager.getAdapter();
                ub1.l(adapter);
                // The last page is tested against the adapter's item count, not goals.size(). With
                // three pages, position 2 hides the right arrow, 0 hides the left, and 1 shows
                // both. Hidden arrows use INVISIBLE here, so they keep their space.
                if (currentItem == adapter.getItemCount() - 1) {
                    activity.getBinding().imvRight.setVisibility(View.INVISIBLE);
                    activity.getBinding().imvLeft.setVisibility(View.VISIBLE);
                } else if (currentItem == 0) {
                    activity.getBinding().imvRight.setVisibility(View.VISIBLE);
                    activity.getBinding().imvLeft.setVisibility(View.INVISIBLE);
                } else {
                    activity.getBinding().imvLeft.setVisibility(View.VISIBLE);
                    activity.getBinding().imvRight.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public final void showErrorScreen() {
        // Instead of an error screen, AddGarnoToActivity is opened. This activity is not
        // finished.
        startActivity(new Intent(this, AddGarnoToActivity.class));
    }

    @Override
    public final void onInitData(Bundle bundle) {
        Intent intent = this.getIntent();
        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged to getChildGoals.
        String childId = intent.getStringExtra("intent_injury_child");
        GarnoToViewModel goalViewModel = (GarnoToViewModel) viewModel.getValue();
        String userId = oi_2.J();
        String centreId = oi_2.Y();
        String staffId = oi_2.W();
        // The goals flow from getChildGoals is passed, with a GarnoToFlow holding the view model,
        // to c_2.K. That result goes, with e_2.U of the view model, to c_2.H.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(goalViewModel.repository.getChildGoals(userId, centreId, staffId, childId),
                new GarnoToFlow(goalViewModel, null)), e_2.U(goalViewModel));
    }
}
