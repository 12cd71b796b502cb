/*
 * Shows the allergies list. It inflates a layout with a RecyclerView, a banner container, a
 * spinner row and a toolbar. Two DietaryListObserver instances observe the view model's dataState
 * and uiState, and the Spinner is shown or hidden according to UiHelper. loadData fetches
 * categories through the view model's CommunityService and hands the result to a
 * DietaryFlowCollector bound to that view model.
 */
package au.com.dortelio.ui.dietaryrequirement;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import app.listeners.ItemActionListener;

import app.ui.helper.UiHelper;

import java.util.List;

import app.binding.ToolbarBinding;
import app.binding.MultiLayoutBinding;
import app.binding.RecyclerBinding;

import views.ViewFinder;

import app.view.ViewProvider;

import kotlin.jvm.internal.Reflection;

import app.dietary.DietaryListObserver;
import app.dietary.DietaryFlowCollector;

import app.ui.activity.ActivityViewModelSource;

import injection.CreationExtrasProvider;

public final class DietaryActivity extends Hilt_DietaryActivity<RecyclerBinding> implements ItemActionListener {

    public static final int DEFAULT_VALUE;

    public List rooms;

    public List selectedItems;

    /**
     * Obtained on the first getValue call. Following ViewModelLazy's argument order, the
     * ActivityViewModelSource built with 23 is the store producer and the one built with 22 is the
     * factory producer.
     */
    public final ViewModelLazy viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public DietaryActivity() {
        ActivityViewModelSource factoryProducer = new ActivityViewModelSource(this, 22);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DietaryViewModel.class), new ActivityViewModelSource(this, 23), factoryProducer, new CreationExtrasProvider(this, 26));
    }

    @Override
    public final ViewProvider inflateBinding() {
        View view = getLayoutInflater().inflate(LayoutRes.activity_dietary, null, false);
        // id is reassigned before each lookup, so the exception below names the first view that is
        // missing. With the RecyclerView and banner present but no spinner row, it reports
        // layout_spinners.
        int id = IdRes.dietary_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
        if (recyclerView != null) {
            id = IdRes.fragment_banner_ads;
            if ((FragmentContainerView) ViewFinder.findChildViewById(id, view) != null) {
                id = IdRes.layout_spinners;
                View spinnersView = ViewFinder.findChildViewById(id, view);
                if (spinnersView != null) {
                    // The spinner row's binding is passed into the returned RecyclerBinding,
                    // whereas the toolbar binding below is discarded.
                    MultiLayoutBinding spinnersLayout = MultiLayoutBinding.bindReportList(spinnersView);
                    id = IdRes.layout_toolbar;
                    View toolbarView = ViewFinder.findChildViewById(id, view);
                    if (toolbarView != null) {
                        ToolbarBinding.bind(toolbarView);
                        return new RecyclerBinding((LinearLayout) view, recyclerView, spinnersLayout);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeViewModel() {
        ViewModelLazy viewModel = this.viewModel;
        d_2.e(((DietaryViewModel) viewModel.getValue()).dataState).observe(this, new DietaryListObserver(this, 0));
        d_2.e(((DietaryViewModel) viewModel.getValue()).uiState).observe(this, new DietaryListObserver(this, 1));
    }

    @Override
    public final void setupToolbar() {
        // After the base setup, the action button is made invisible (4) so it keeps its space, and
        // then the title and back icon are set.
        super.setupToolbar();
        ((AppCompatImageButton) getToolbar().actionButton).setVisibility(4);
        ((CustomTextView) getToolbar().titleView).setText(StringRes.title_allergies);
        ((AppCompatImageButton) getToolbar().backButton).setImageResource(DrawableRes.ic_action_back);
    }

    @Override
    public final void onItemAction(int position, View view, Object item) {
        // Only the view argument is passed to ub1.o; position and item are not read here.
        ub1.o("view", view);
    }

    @Override
    public final void setupViews() {
        ((LinearLayout) ((RecyclerBinding) getBinding()).reportList.secondView).setVisibility(0);
        if (!UiHelper.shouldShowSpinner(this)) {
            ((Spinner) ((RecyclerBinding) getBinding()).reportList.thirdView).setVisibility(8);
        }
        RecyclerBinding binding = (RecyclerBinding) getBinding();
        int upload_edt_hint = AppColors.upload_edt_hint;
        UiHelper.setupRecyclerView(this, binding.recyclerView, true, false, upload_edt_hint);
    }

    @Override
    public final void loadData(Bundle bundle) {
        // The three values from oi_2 go to fetchCategory in the order they are read. Unlike the
        // daily info screen, nothing here checks the user type before fetching.
        DietaryViewModel value = (DietaryViewModel) viewModel.getValue();
        String firstArg = oi_2.J();
        String secondArg = oi_2.Y();
        String thirdArg = oi_2.W();
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(value.communityService.fetchCategory(firstArg, secondArg, thirdArg), new DietaryFlowCollector(value, null)),
                com.bumptech.glide.e_2.U(value));
    }
}
