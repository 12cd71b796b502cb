/*
 * Shows a searchable list of children and returns a selection to the caller through the static
 * PendingItems.items. setupViews builds the list and search view, then starts a TagChildrenLoader
 * on the view model with the children already in that list. setupObservers feeds the view model's
 * childrenState to a ResultObserver. hideKeyboardAndFinish leaves with result 0 and an empty
 * intent. showErrorScreen copies the adapter's selected children back into PendingItems.items and
 * leaves with result -1.
 */
package au.com.dortelio.ui.parenttagchild;

import app.dispatch.ActionDispatcher;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;
import au.com.dortelio.ui.view.searchview.SearchView;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import h8.AppColors;
import res.DrawableRes;
import h8.IdRes;
import h8.LayoutRes;
import h8.StringRes;

import injection.CreationExtrasProvider;
import producers.ActivityProducer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import androidx.core.content.ContextCompat;

import obtetor.ResultObserver;

import app.features.PendingItems;

import androidx.core.content.ContextCompat;

import app.binding.ActivityParentTagChildrenBinding;
import app.binding.ToolbarBinding;

import people.PeopleAdapter;

import app.view.ViewProvider;

import views.ViewFinder;

import vb.TagChildrenLoader;

import kotlin.jvm.internal.Reflection;

public final class ParentTagChildrenActivity extends Hilt_ParentTagChildrenActivity<ActivityParentTagChildrenBinding> {
    public static final int DEFAULT_VALUE;
    /**
     * Created in setupViews; showErrorScreen dereferences it, so it must only run after
     * setupViews.
     */
    public PeopleAdapter adapter;
    public Timer refreshTimer;
    public final ViewModelLazy<ParentTagChildrenViewModel> viewModelLazy;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void setupObservers() {
        // Observed with the activity as lifecycle owner, so the observer is bound to this screen's
        // lifecycle.
        com.bumptech.glide.d_2.e(viewModelLazy.getValue().childrenState).observe(this, new ResultObserver(this));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((CustomTextView) getToolbarBinding().tvTitle).setText(StringRes.tag_your_child);
        ((AppCompatImageButton) getToolbarBinding().ibClose).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().ibDone).setImageResource(DrawableRes.ic_action_check);
    }

    @Override
    public final void setupViews() {
        showLoading();
        ActivityParentTagChildrenBinding binding = getBinding();
        int screenBg = AppColors.screen_bg;
        LinearLayoutManager manager = new LinearLayoutManagerWrapper(1, false);
        RecyclerView recyclerView = binding.recyclerView;
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(manager);
            // screen_bg is a colour resource id; the divider is added only when it is positive,
            // and setLastItemDecorated(false) leaves no line under the final row.
            if (screenBg > 0) {
                MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, null, manager.getOrientation());
                decoration.setDividerColor(ContextCompat.getColor(this, screenBg));
                decoration.setLastItemDecorated(false);
                recyclerView.addItemDecoration(decoration);
            }
        }
        adapter = new PeopleAdapter(this, false);
        ActivityParentTagChildrenBinding adapterBinding = getBinding();
        PeopleAdapter peopleAdapter = adapter;
        adapterBinding.recyclerView.setAdapter(peopleAdapter);
        ActivityParentTagChildrenBinding searchBinding = getBinding();
        ActionDispatcher dispatcher = new ActionDispatcher(6, this);
        searchBinding.searchView.setCallback(dispatcher);
        // Loading starts from whatever PendingItems.items already holds, so a selection written
        // there by showErrorScreen comes back as the starting input. The loader is handed to ub1.F
        // with the scope e_2.U returns for the view model.
        List taggedChildren = PendingItems.items;
        ParentTagChildrenViewModel value = viewModelLazy.getValue();
        ub1.F(e_2.U(value), null, 0, new TagChildrenLoader(value, taggedChildren, null), 3);
    }

    @Override
    public final ViewProvider createBinding() {
        // Each required child view is looked up in turn, and fragment_banner_ads is reused to hold
        // the id being checked, so the exception names the first one missing. For example, if the
        // recycler view is absent, the message is "Missing required view with ID: " plus the
        // recycler_view resource name. The banner container and toolbar are checked but not kept
        // in the binding.
        View view = getLayoutInflater().inflate(LayoutRes.activity_parent_tag_children, null, false);
        int fragment_banner_ads = IdRes.fragment_banner_ads;
        if ((FragmentContainerView) ViewFinder.findChildViewById(fragment_banner_ads, view) != null) {
            fragment_banner_ads = IdRes.layout_toolbar;
            View toolbarView = ViewFinder.findChildViewById(fragment_banner_ads, view);
            if (toolbarView != null) {
                ToolbarBinding.bind(toolbarView);
                fragment_banner_ads = IdRes.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(fragment_banner_ads, view);
                if (recyclerView != null) {
                    fragment_banner_ads = IdRes.search_view;
                    SearchView searchView = (SearchView) ViewFinder.findChildViewById(fragment_banner_ads, view);
                    if (searchView != null) {
                        return new ActivityParentTagChildrenBinding((RelativeLayout) view, recyclerView, searchView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(fragment_banner_ads);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void hideKeyboardAndFinish() {
        // 0 is Activity.RESULT_CANCELED; PendingItems.items is left as it was.
        setResult(0, new Intent());
        finish();
    }

    @Override
    public final void showErrorScreen() {
        List taggedChildren = PendingItems.items;
        PeopleAdapter peopleAdapter = adapter;
        // Publishes the selection through the shared static list before finishing;
        // getSelectedChildren must return an ArrayList or this cast throws.
        PendingItems.items = (ArrayList) peopleAdapter.getSelectedChildren();
        // -1 is Activity.RESULT_OK, returned with the intent that started this activity.
        setResult(-1, getIntent());
        finish();
    }

    public ParentTagChildrenActivity() {
        ActivityProducer factoryProducer = new ActivityProducer(this, 26);
        // ViewModelLazy takes the class, a store producer, a factory producer and an extras
        // provider. It creates or fetches the view model on the first getValue call and returns
        // that same instance after it.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ParentTagChildrenViewModel.class),
                new ActivityProducer(this, 27), factoryProducer, new CreationExtrasProvider(this, 13));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the refresh timer if one was set, so its tasks stop once the screen is
        // destroyed.
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
