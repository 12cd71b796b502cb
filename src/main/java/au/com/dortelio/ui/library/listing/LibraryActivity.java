/*
 * Library listing screen: a grid of library items, filled page by page through LibraryViewModel,
 * with search, filter and sort controls. fetchItems builds each LibraryItemsRequest from three
 * parts: the trimmed search text or else filterKey, sortKey, and an offset taken from loadedItems.
 * Items, loading state and errors arrive on the view model's three shared flows, observed in
 * setupObservers. onInitData loads the group list and the first page, and onRestart reloads the
 * first page. A tap on an item's likes view starts a LibrarySyncer, while a tap elsewhere opens
 * LibraryDetailsActivity. showErrorScreen opens AddLibraryItemActivity.
 */
package au.com.dortelio.ui.library.listing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import actions.ActivityActions;

import app.ui.adapter.MultiTypeAdapter;

import au.com.dortelio.domain.model.LibraryModel;
import au.com.dortelio.ui.library.add.AddLibraryItemActivity;
import au.com.dortelio.ui.library.details.LibraryDetailsActivity;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;

import app.view.ViewProvider;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import app.listeners.EndlessScrollListener;
import app.ui.common.TypedTag;

import kotlin.text.StringsKt;

import app.binding.LibraryActivityBinding;
import app.binding.ToolbarBinding;

import app.dispatch.ActionDispatcher;

import eq.h0_2;

import injection.CreationExtrasProvider;

import java.util.List;

import app.library.ActivityCallback;
import app.library.LibraryClickListener;
import app.library.LibraryGroupsCollector;
import app.library.LibraryItemsCollector;
import app.library.LibraryListCallback;
import app.library.LibraryMenuItemListener;
import app.library.LibrarySyncer;

import app.listeners.ItemActionListener;

import app.features.PagingDefaults;

import app.convert.AppPreferences;

import producers.ActivityProducer;

import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import au.com.dortelio.R;
import res.StyleRes;

import sync.LibraryItemsRequest;
import app.sync.SessionRequestFactory;

import views.ViewFinder;

public final class LibraryActivity extends
                                   Hilt_LibraryActivity<LibraryActivityBinding> implements
                                                                                ItemActionListener {

    public static final int DEFAULT_COUNT = 0;

    public final ViewModelLazy viewModelLazy;
    /**
     * Filter sent when the search box is empty; it starts as "all" and is read again on every
     * fetchItems call.
     */
    public String filterKey;
    /**
     * Sort order sent with every item request, starting at "latest".
     */
    public String sortKey;

    /**
     * Created once per activity with this activity, which is also the ItemActionListener, and
     * attached to the RecyclerView in setupViews.
     */
    public final MultiTypeAdapter adapter;
    /**
     * Holds the flag from the most recent fetchItems call. It is true when that call continued
     * after the items already loaded and false when it started at offset 0.
     */
    public boolean isFilterActive;
    /**
     * Extra filter labels added to the popup by showFilterPopup; when null, the popup shows only
     * the entries from the library_filter menu.
     */
    public List filterOptions;
    /**
     * The size of this list is the offset for the next continued page; when it is null, that
     * offset is 0.
     */
    public List loadedItems;

    public LibraryActivity() {
        super();
        this.filterKey = "all";
        this.sortKey = "latest";
        adapter = new MultiTypeAdapter(this, this, 8);
        ActivityProducer ownerProducer = new ActivityProducer(this, 18);
        // Given ViewModelLazy's argument order, ActivityProducer 19 supplies the ViewModelStore
        // and ownerProducer (18) supplies the factory. The view model is created on the first
        // getViewModel call.
        viewModelLazy = new ViewModelLazy(
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LibraryViewModel.class),
                new ActivityProducer(this, 19),
                ownerProducer,
                new CreationExtrasProvider(this, 24)
        );
    }

    @Override
    public final void setupObservers() {
        // itemsFlow goes to LibraryListCallback 1 and loadingFlow to LibraryListCallback 0, the
        // same class told apart by its second argument. Errors go to ActivityCallback, and all
        // three observers are tied to this activity's lifecycle.
        com.bumptech.glide.d_2.e(getViewModel().itemsFlow).observe(this,
            new LibraryListCallback(this, 1));
        com.bumptech.glide.d_2.e(getViewModel().loadingFlow).observe(this,
            new LibraryListCallback(this, 0));
        com.bumptech.glide.d_2.e(getViewModel().errorFlow).observe(this,
            new ActivityCallback(this));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().backButton).setImageResource(
            DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().actionButton).setImageResource(
            DrawableRes.ic_action_add);
        ((AppCompatImageButton) getToolbarBinding().secondaryButton).setImageResource(
            DrawableRes.ic_action_sort_alphabet);
        View sortButton = (AppCompatImageButton) getToolbarBinding().secondaryButton;
        // Visibility 0 is View.VISIBLE, so the sort button is always shown here. The add button
        // below is either shown (0) or removed from layout (8, View.GONE).
        sortButton.setVisibility(0);
        View addButton = (AppCompatImageButton) getToolbarBinding().actionButton;
        SharedPreferences prefs = AppPreferences.sharedPreferences;

        // A missing SharedPreferences gives null, which becomes "" below and so hides the add
        // button. For example, "Parent" in any letter case also hides it, while any other
        // non-empty type shows it.
        String userType =
            prefs != null ? prefs.getString("pref_user_type", "") : null;

        if (userType == null) {
            userType = "";
        }

        // Only users with a known, non-parent user type can add items
        addButton.setVisibility(
                (!(userType.length() == 0) && !StringsKt.equals(userType, "parent", true))
                ?
                0 :
                        8);
    }

    @Override
    public final void onItemAction(int position, View view, Object item) {
        ub1.o("view", view);

        // Only LibraryModel items react; any other item type is ignored, even when the tap is on a
        // likes view.
        if (!(item instanceof LibraryModel)) {
            return;
        }

        // A tap on the tv_likes view updates the like without leaving the screen. A tap on every
        // other view of the item opens its details.
        if (view.getId() == IdRes.tv_likes) {
            LibraryViewModel viewModel = getViewModel();
            String bookId = ((LibraryModel) item).id;
            ub1.o("bookId", bookId);
            // The LibrarySyncer is given the view model and this book's id; this method does not
            // refetch the list afterwards.
            ub1.F(
                com.bumptech.glide.e_2.U(viewModel),
                null,
                0,
                new LibrarySyncer(viewModel, bookId, null),
                3);
        } else {
            Intent intent = new Intent(this,
                LibraryDetailsActivity.class);
            // The item's id is sent under the intent_curriculum_program_id key, so the details
            // screen has to read that exact key to find it.
            intent.putExtra("intent_curriculum_program_id",
                ((LibraryModel) item).id);
            startActivity(intent);
        }
    }

    @Override
    public final void setupViews() {
        LibraryActivityBinding binding = (LibraryActivityBinding) getBinding();
        ActivityActions refreshListener = new ActivityActions(7, this);

        binding.libraryListRefreshLayout.setOnRefreshListener(refreshListener);
        // layout_tablet is inflated only to find out which resource variant the device receives,
        // and that view is never attached. For example, when the marker view is found the grid
        // gets 3 columns, otherwise 2.
        View tabletView = LayoutInflater.from(this).inflate(
            LayoutRes.layout_tablet, null, false);
        View tabletSlot = ViewFinder.findChildViewById(IdRes.layout_tablet, tabletView);
        ConstraintLayout tabletViewBinding = (ConstraintLayout) tabletView;
        // Only the tablet variant of the layout contains the marker view
        int spanCount = tabletSlot != null ? 3 : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(
            this, spanCount);

        ((LibraryActivityBinding) getBinding()).libraryListRecyclerView.setLayoutManager(layoutManager);
        ((LibraryActivityBinding) getBinding()).libraryListRecyclerView.setAdapter(adapter);
        ((LibraryActivityBinding) getBinding()).libraryListRecyclerView.addOnScrollListener(new TypedTag(4, this));
        LibraryActivityBinding filterView = (LibraryActivityBinding) getBinding();
        // The filter label and the down arrow get separate LibraryClickListener instances (0 and
        // 1), and the toolbar sort button gets instance 2.
        LibraryClickListener filterListener = new LibraryClickListener(this, 0);
        filterView.libraryListTvFilter.setOnClickListener(filterListener);
        LibraryActivityBinding downArrowView = (LibraryActivityBinding) getBinding();
        LibraryClickListener downArrowListener = new LibraryClickListener(this,
            1);
        downArrowView.libraryListImvDown.setOnClickListener(downArrowListener);
        LibraryClickListener sortListener = new LibraryClickListener(this, 2);
        ((AppCompatImageButton) getToolbarBinding().secondaryButton).setOnClickListener(
            sortListener);
        ((LibraryActivityBinding) getBinding()).libraryListSearchView.getSearchView().setTextColor(
            androidx.core.content.ContextCompat.getColor(this, AppColors.item_list_content));
        TextView hintView = ((LibraryActivityBinding) getBinding()).libraryListSearchView.getSearchView();
        int hintColor = AppColors.excursion_edt_hint;
        hintView.setHintTextColor(androidx.core.content.ContextCompat.getColor(this, hintColor));

        ((LibraryActivityBinding) getBinding()).libraryListSearchView.setCallback(new ActionDispatcher(3, this));
    }

    // The search box's name for fetchItems.
    public final void loadLibrary(boolean isFilterActive) {
        fetchItems(isFilterActive);
    }

    /**
     * Starts one request for a page of 20 items. With isFilterActive true it continues after what
     * is already loaded: for example, 40 items in loadedItems give offset 40. With false, or when
     * loadedItems is null, the offset is 0.
     */
    public final void fetchItems(boolean isFilterActive) {
        int offset =
            isFilterActive && this.loadedItems != null ?
                this.loadedItems.size() :
                0;

        // Search text takes priority over the filter. After trimming, an empty box sends
        // filterKey; otherwise the request sends "keyword_" plus the text. For example, "  maths "
        // becomes "keyword_maths" and filterKey is ignored.
        String searchText = StringsKt.trim(
            ((LibraryActivityBinding) this.getBinding()).libraryListSearchView.getSearchText()).toString();

        int isSearchEmpty;

        if (searchText.length() == 0) {
            isSearchEmpty = 1;
        } else {
            isSearchEmpty = 0;
        }

        String filter = isSearchEmpty != 0 ? filterKey :
            "keyword_".concat(searchText);
        // The flag is stored before the request is launched, so the field reflects the latest
        // request rather than the latest result.
        this.isFilterActive = isFilterActive;
        LibraryViewModel viewModel = this.getViewModel();
        String sortBy = sortKey;
        ub1.o("filter", filter);
        ub1.o("sortBy", sortBy);
        // The three oi_2 values are read in J, Y, W order and passed in that same order, right
        // after the request factory.
        String jValue = oi_2.J();
        String yValue = oi_2.Y();
        String wValue = oi_2.W();
        SessionRequestFactory requestFactory = viewModel.preferences;
        LibraryItemsRequest request = new LibraryItemsRequest(requestFactory, jValue, yValue,
            wValue, filter, sortBy, 20, offset, null);
        // The request is wrapped in ActionDispatcher and run through the c_2 chain. The
        // LibraryItemsCollector in that chain is given the view model, not this activity.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(request), h0_2.b),
                new LibraryItemsCollector(viewModel, null)), com.bumptech.glide.e_2.U(viewModel));
    }

    public final LibraryViewModel getViewModel() {
        // The first call creates the view model through the lazy; every later call returns that
        // same instance.
        return (LibraryViewModel) viewModelLazy.getValue();
    }

    /**
     * Each call builds a new PopupMenu, anchored to the filter label and styled with
     * Custom_Popup_Background.
     */
    public final void showFilterPopup() {
        LibraryActivityBinding binding = (LibraryActivityBinding) getBinding();
        int popupStyle = StyleRes.Custom_Popup_Background;
        CustomTextView anchor = binding.libraryListTvFilter;
        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(this, anchor, 0, 0, popupStyle);
        popup.setOnMenuItemClickListener(new LibraryMenuItemListener(this, 0));
        // Static entries from library_filter come first, followed by the filterOptions labels in
        // list order.
        popup.inflate(R.menu.library_filter);
        List options = this.filterOptions;
        if (options != null) {
            for (String option : (List<String>) options) {
                // Each option gets a fresh id from View.generateViewId, so its id is different
                // every time the popup opens and cannot be used to recognise it across popups.
                popup.getMenu().add(0, View.generateViewId(), 0, option);
            }
        }
        popup.show();
    }

    @Override
    public final ViewProvider createBinding() {
        // The root must be a ConstraintLayout, because it is cast to one for the binding.
        View rootView = this.getLayoutInflater()
                            .inflate(LayoutRes.activity_library, null, false);

        String resourceName;
        // Views are checked in a fixed order, and the first one missing throws a
        // NullPointerException carrying its resource name.
        int id = IdRes.fragment_banner_ads;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findChildViewById(
            id, rootView);

        if (fragmentContainerView == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException(
                "Missing required view with ID: ".concat(resourceName));
        } else {
            id = IdRes.layout_toolbar;
            View view = ViewFinder.findChildViewById(id, rootView);

            if (view == null) {
                resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
            } else {
                ToolbarBinding.bind(view);
                id = IdRes.library_list_imv_down;
                CustomImageButton customImageButton = (CustomImageButton) ViewFinder.findChildViewById(
                    id, rootView);

                if (customImageButton == null) {
                    resourceName = rootView.getResources().getResourceName(
                        id);
                    throw new NullPointerException(
                        "Missing required view with ID: ".concat(resourceName));
                } else {
                    // The filter row must exist even though the binding does not receive it; a
                    // layout without it fails here.
                    id = IdRes.library_list_ll_filter;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(
                        id, rootView);

                    if (relativeLayout == null) {
                        resourceName = rootView.getResources().getResourceName(
                            id);
                        throw new NullPointerException(
                            "Missing required view with ID: ".concat(resourceName));
                    } else {
                        id = IdRes.library_list_recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id,
                            rootView);

                        if (recyclerView == null) {
                            resourceName = rootView.getResources().getResourceName(
                                id);
                            throw new NullPointerException(
                                "Missing required view with ID: ".concat(
                                    resourceName));
                        } else {
                            id = IdRes.library_list_refresh_layout;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(
                                id, rootView);

                            if (swipeRefreshLayout == null) {
                                resourceName = rootView.getResources().getResourceName(
                                    id);
                                throw new NullPointerException(
                                    "Missing required view with ID: ".concat(
                                        resourceName));
                            } else {
                                id = IdRes.library_list_search_view;
                                SearchView searchView = (SearchView) ViewFinder.findChildViewById(id,
                                    rootView);

                                if (searchView == null) {
                                    resourceName = rootView.getResources().getResourceName(
                                        id);
                                    throw new NullPointerException(
                                        "Missing required view with ID: ".concat(
                                            resourceName));
                                } else {
                                    id = IdRes.library_list_tv_filter;
                                    CustomTextView customTextView = (CustomTextView) ViewFinder.findChildViewById(
                                        id, rootView);

                                    if (customTextView == null) {
                                        resourceName = rootView.getResources().getResourceName(
                                            id);
                                        throw new NullPointerException(
                                            "Missing required view with ID: ".concat(
                                                resourceName));
                                    } else {
                                        id = IdRes.library_list_txt_empty;
                                        CustomTextView customTextView2 = (CustomTextView) ViewFinder.findChildViewById(
                                            id, rootView);

                                        if (customTextView2 == null) {
                                            resourceName = rootView.getResources().getResourceName(
                                                id);
                                            throw new NullPointerException(
                                                "Missing required view with ID: ".concat(
                                                    resourceName));
                                        } else {
                                            // Constructor order is root, down arrow, recycler
                                            // view, refresh layout, search view, filter label and
                                            // then the empty-state text.
                                            return new LibraryActivityBinding(
                                                (ConstraintLayout) rootView,
                                                customImageButton,
                                                recyclerView,
                                                swipeRefreshLayout,
                                                searchView, customTextView,
                                                customTextView2);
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

    /** Back from an item added or opened, the list loads again from its first page. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Passing false sets the offset to 0, so the first page is requested with the current
        // search text, filter and sort.
        fetchItems(false);
    }

    @Override
    public final void showErrorScreen() {
        int offset = PagingDefaults.defaultOffset;
        // Opens the add-item screen; when the user comes back, onRestart reloads the list.
        this.startActivity(
            new Intent(this, AddLibraryItemActivity.class));
    }

    @Override
    public final void onInitData(Bundle bundle) {
        // Groups come from repository.fetchGroups, collected by a LibraryGroupsCollector, and
        // items come from fetchItems afterwards. fetchItems reads its own oi_2 values, so the
        // three read here are used only for the group request.
        LibraryViewModel viewModel = this.getViewModel();
        String jValue = oi_2.J();
        String yValue = oi_2.Y();
        String wValue = oi_2.W();

        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(viewModel.repository.fetchGroups(jValue, yValue, wValue),
                new LibraryGroupsCollector(viewModel, null)), com.bumptech.glide.e_2.U(viewModel));
        this.fetchItems(false);
    }
}
