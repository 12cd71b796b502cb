package au.com.dortelio.ui.nottagged;

import android.view.View;
import android.widget.RelativeLayout;

import producers.ActivityProducer;
import injection.CreationExtrasProvider;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NotTaggedBinding;
import app.binding.ToolbarBinding;

import app.nottagged.NotTaggedLoader;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.material.divider.MaterialDividerItemDecoration;


import obtetor.ResultObserver;

import reflect.ClassReferences;

import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import views.ViewFinder;

/**
 * Lists the not-tagged entries. The load starts in setupViews, and results arrive through the view
 * model's read-only state.
 */
public final class NotTaggedActivity extends Hilt_NotTaggedActivity<NotTaggedBinding> {
    public final ViewModelLazy viewModel;

    public NotTaggedActivity() {
        ActivityProducer activityProducer = new ActivityProducer(this, 16);
        // ViewModelLazy takes its producers as store, factory, extras. The producer built with 17
        // is the store producer, and the one built with 16 is the factory producer.
        this.viewModel = new ViewModelLazy(ClassReferences.kotlinClass(NotTaggedViewModel.class), new ActivityProducer(this, 17), activityProducer, new CreationExtrasProvider(this, 8));
    }

    @Override
    public final void setupObservers() {
        com.bumptech.glide.d_2.e(((NotTaggedViewModel) this.viewModel.getValue()).notTaggedStateReadOnly).observe(this, new ResultObserver(this));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnLeft).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnRight).setVisibility(4);
        ((CustomTextView) getToolbarBinding().toolbarTxtTitle).setText(StringRes.not_tagged);
    }

    @Override
    public final void setupViews() {
        NotTaggedBinding viewBinding = (NotTaggedBinding) getBinding();
        int dividerColorRes = AppColors.screen_bg;
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(1, false);
        RecyclerView notTaggedRecyclerView = viewBinding.notTaggedRecyclerView;
        // If the binding has no list, the layout manager and divider are skipped, but the load
        // below still runs.
        if (notTaggedRecyclerView != null) {
            // setHasFixedSize(true) assumes adapter changes never change the list view's own size.
            // Remove it if the list must wrap its content.
            notTaggedRecyclerView.setHasFixedSize(true);
            notTaggedRecyclerView.setLayoutManager(layoutManager);
            // A divider is added only for a positive colour resource id; 0 means no divider.
            if (dividerColorRes > 0) {
                MaterialDividerItemDecoration materialDividerItemDecoration = new MaterialDividerItemDecoration(this, null, layoutManager.getOrientation());
                materialDividerItemDecoration.setDividerColor(ContextCompat.getColor(this, dividerColorRes));
                materialDividerItemDecoration.setLastItemDecorated(false);
                notTaggedRecyclerView.addItemDecoration(materialDividerItemDecoration);
            }
        }
        NotTaggedViewModel notTaggedViewModel = (NotTaggedViewModel) this.viewModel.getValue();
        String userId = oi_2.J();
        String token = oi_2.Y();
        String centreId = oi_2.W();
        // The load runs every time setupViews runs, with session values read at that moment.
        c_2.H(c_2.K(notTaggedViewModel.repository.fetch(userId, token, centreId), new NotTaggedLoader(notTaggedViewModel, null)), e_2.U(notTaggedViewModel));
    }

    @Override
    public final ViewProvider createBinding() {
        // Inflated without a parent, so the root's layout params are not resolved against any
        // container here.
        View inflate = getLayoutInflater().inflate(LayoutRes.activity_not_tagged, null, false);
        // Look up each required child view; the first missing one is reported by its id
        int viewId = IdRes.fragment_banner_ads;
        // viewId is updated before each lookup, so on failure it still names the view that was not
        // found.
        if (((FragmentContainerView) ViewFinder.findView(viewId, inflate)) != null) {
            viewId = IdRes.layout_toolbar;
            View toolbar = ViewFinder.findView(viewId, inflate);
            if (toolbar != null) {
                ToolbarBinding.bind(toolbar);
                viewId = IdRes.not_tagged_empty;
                CustomTextView customTextView = (CustomTextView) ViewFinder.findView(viewId, inflate);
                if (customTextView != null) {
                    viewId = IdRes.not_tagged_recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(viewId, inflate);
                    if (recyclerView != null) {
                        // Only the empty-text view and the list are kept in the binding. The
                        // banner and toolbar are only checked for existence.
                        return new NotTaggedBinding((RelativeLayout) inflate, customTextView, recyclerView);
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown, which would
        // replace the missing-view error.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
