/*
 * Runs a paged, filterable post timeline screen. It builds the view binding, reads the user type
 * and filter settings from shared preferences, picks a filter key and a title, and asks the home
 * view model to load pages of 20 posts for that key. The filter field is the shared state:
 * initViews, resolveFilter, room selection and avatar taps set it, and loadTimeline sends it
 * together with the current page index. Post actions from the list go to a post view model, and
 * the events that model and the home view model emit come back through HomeTaskObserver instances
 * registered in initObservers. For parents, and for users with no stored type, the toolbar action
 * opens a popup menu instead of the default status bar handling.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.HomeBinding;
import app.binding.ToolbarBinding;
import views.ViewFinder;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import app.convert.AppPreferences;
import coroutines.IoDispatcher;
import app.dispatch.ActionDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;
import navigation.Navigator;
import app.post.PostListener;
import app.ui.common.PagedListHost;
import app.reflect.ClassRefs;
import app.res.AppColors;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import text.StringHelper;
import app.sync.MediaListLoadContinuation;
import text.StringUtils;
import app.view.ViewProvider;
import app.viewmodel.ExtrasProducer;
import app.viewmodel.FactoryProducer;
import app.viewmodel.StoreProducer;

import au.com.dortelio.domain.model.PostModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.ui.base.viewmodel.TrackViewModel;
import au.com.dortelio.ui.childrencollage.ChildCollageActivity;
import au.com.dortelio.ui.home.HomeViewModel;
import au.com.dortelio.ui.postdetails.PostDetailActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;
import au.com.dortelio.ui.view.postview.PostViewModel;
import au.com.dortelio.ui.view.searchview.SearchView;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The fragment is handed to PostAdapter as its listener in initViews. As PagedListHost, both
 * loadPage and setToolbarVisible end in loadTimeline, so every list-driven load uses the same
 * filter and page state.
 */
public final class HomeFragment extends BaseFragment<HomeBinding> implements PostListener, PostActionListener, PagedListHost {

    public static final int ZERO = 0;
    public static final int SCREEN_ID = 0;
    public static final int INITIAL_FLAG = 0;
    /**
     * Filter key sent with each load; empty means none has been chosen yet, and loadTimeline turns
     * empty into "-" before sending. Values set in this class include "children", "draft",
     * "mypost", "roomid_" plus a room id, and a user id taken from an avatar tap.
     */
    public String filter = "";
    /**
     * Set by openLink and cleared in onResume, which then does one full reload from page 0.
     */
    public boolean needsReload;
    // The filter a search replaced.
    public String previousFilter = "";
    public String searchText;
    /**
     * Each of the three view model lazies creates its view model on the first getValue, with this
     * fragment as the owner.
     */
    public final ViewModelLazy homeViewModel;
    /**
     * Opens post details; the result of that activity is delivered to HomeCallbacks.
     */
    public final ActivityResultLauncher postDetailLauncher;

    public final ViewModelLazy postViewModel;
    
    public final ViewModelLazy trackViewModel;
    public PostAdapter adapter;
    public PopupWindow parentPopup;
    public PopupWindow roomPopup;

    /**
     * Zero-based page number. loadTimeline resets it to 0 on a full load and multiplies it by 20
     * for the second size argument of the loader, so page 2 gives 40.
     */
    public int pageIndex;
    /**
     * Holds the flag of the last loadTimeline call, so a pull-to-refresh can be told apart from a
     * full reload.
     */
    public boolean refreshing;
    public ArrayList originalItems;
    /**
     * onPostDeleted and onRemoveBlock remove from this list by adapter position, so its order must
     * match the rows the adapter shows.
     */
    public ArrayList timelines;
    public HomeFragment() {
        this.searchText = "";
        // The fragment itself is the owner for all three view models. LazyThreadSafetyMode.NONE
        // does no locking, so these lazies must only be read from one thread.
        Function0 homeOwnerProducer = () -> this;
        Lazy homeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, homeOwnerProducer);
        // createViewModelLazy only defers creation, so the constructor builds no view model; each
        // one is created on its first getter call.
        this.homeViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, ClassRefs.of(HomeViewModel.class), new StoreProducer(homeOwner, 8), new FactoryProducer(homeOwner, 8), new ExtrasProducer(this, homeOwner, 9));
        Lazy postOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> this);
        this.postViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, ClassRefs.of(PostViewModel.class), new StoreProducer(postOwner, 9), new FactoryProducer(postOwner, 9), new ExtrasProducer(this, postOwner, 7));
        Lazy trackOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> this);
        this.trackViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, ClassRefs.of(TrackViewModel.class), new StoreProducer(trackOwner, 7), new FactoryProducer(trackOwner, 7), new ExtrasProducer(this, trackOwner, 8));
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult has to be called before the fragment is created, which is why
        // the launcher is registered in the constructor and not when a post is opened.
        this.postDetailLauncher = registerForActivityResult(contract, new HomeCallbacks(this));
    }

    // Drops the posts whose ids are in the stored block list.
    public final ArrayList filterBlockedPosts(List list) {
        SharedPreferences sp = AppPreferences.sharedPreferences;
        // A missing preferences object and a missing key both end up as an empty string, which
        // blocks nothing.
        String string = sp != null ? sp.getString("pref_timeline_block_ids", "") : null;
        if (string == null) {
            string = "";
        }
        // Ids are separated by commas, and the empty pieces from leading, trailing or doubled
        // commas are dropped, so ",a,,b," blocks only a and b.
        Iterable iterable = (Iterable) StringUtils.split(string, new String[]{","});
        ArrayList blockedIds = new ArrayList();
        for (Object obj : iterable) {
            Object object = obj;
            if (((String) obj).length() > 0) {
                blockedIds.add(object);
            }
        }
        Iterable iterable2 = (Iterable) list;
        Collection arrayList = new ArrayList();
        // Kept posts stay in their input order. Matching is exact string equality through
        // contains, and each post scans the whole block list.
        for (Object obj2 : iterable2) {
            Object obj3 = obj2;
            if (!blockedIds.contains(((PostModel) obj3).id)) {
                arrayList.add(obj3);
            }
        }
        return (ArrayList) arrayList;
    }
    /**
     * The first call creates the view model through the producers given in the constructor.
     */
    public final HomeViewModel getHomeViewModel() {
        return (HomeViewModel) this.homeViewModel.getValue();
    }
    public final PostViewModel getPostViewModel() {
        return (PostViewModel) this.postViewModel.getValue();
    }

    /** The timeline under filter (see filter), titled title; null values leave the defaults. */
    public static HomeFragment newInstance(String filter, String title) {
        HomeFragment fragment = new HomeFragment();
        android.os.Bundle args = new android.os.Bundle();
        // Null arguments are stored as empty strings. initViews then reads an empty filter as no
        // filter, and setTitle falls back to the default timeline title.
        args.putString("home_filter", filter != null ? filter : "");
        args.putString("home_title", title != null ? title : "");
        fragment.setArguments(args);
        return fragment;
    }

    /** The binding as inflateBinding made it, under the name this screen reads it by. */
    public ViewProvider viewProvider;

    public final String A(int resId) {
        return getString(resId);
    }

    @Override
    public final void setToolbarVisible(boolean refresh) {
        loadTimeline(refresh);
    }

    @Override
    public final void loadPage(boolean more) {
        loadTimeline(more);
    }

    /**
     * A null or empty title shows the default timeline title resource. The binding must already
     * exist, so this method only works after inflateBinding.
     */
    public final void setTitle(String title) {
        if (title == null || title.length() == 0) {
            ViewProvider vp = this.viewProvider;
            ub1.l(vp);
            ((HomeBinding) vp).fragmentHomeTvFilter.setText(StringRes.title_time_line);
        } else {
            ViewProvider vp2 = this.viewProvider;
            ub1.l(vp2);
            ((HomeBinding) vp2).fragmentHomeTvFilter.setText(title);
        }
    }
    @Override
    public final void updateStatusBar() {
        String userType;
        SharedPreferences sp = AppPreferences.sharedPreferences;
        String key = "pref_user_type";
        String stored;
        if (sp != null) {
            stored = sp.getString(key, "");
        } else {
            stored = null;
        }
        if (stored == null) {
            stored = "";
        }
        userType = stored;
        if (userType.length() != 0 && !StringUtils.isEqual(userType, "parent", true)) {
            super.updateStatusBar();
        } else {
            PopupWindow popup = this.parentPopup;
            PopupWindow popupWindow;
            if (popup != null) {
                boolean isShowing = popup.isShowing();
                popupWindow = this.parentPopup;
                if (isShowing) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                } else if (popupWindow != null) {
                    popupWindow.showAsDropDown((AppCompatImageButton) this.getToolbarBinding().actionButton);
                }
            }
        }
    }

    @Override
    public final void initViews() {
        // The adapter has to exist before loadTimeline runs, because a full load clears it with
        // submitList(null).
        this.adapter = new PostAdapter(this.requireBaseActivity(), this);
        HomeViewModel vm = this.getHomeViewModel();
        // Starts a board fetch for the stored account values next to the timeline load. Its result
        // goes to HomeRefreshSuspendLambda, not to this method.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(
                vm.userRepository.fetchBoards(oi_2.J(), oi_2.Y(), oi_2.W(), false),
                new HomeRefreshSuspendLambda(vm, null)), com.bumptech.glide.e_2.U(vm));
        Object obj = this.requireArguments().getString("home_filter", "");
        this.filter = (String) obj;
        // With no filter argument and the my-children setting on, parents and users with no stored
        // type open on the "children" filter and its title. The early return means the title
        // argument is never read in that case.
        if (this.filter.length() == 0) {
            SharedPreferences sp = AppPreferences.sharedPreferences;
            boolean filterMyCh = sp != null ? sp.getBoolean("PREF_CONFIG_MY_CHILDREN_TIMELINE", false) : false;
            if (filterMyCh) {
                SharedPreferences userPrefs = AppPreferences.sharedPreferences;
                String userType;
                if (userPrefs != null) {
                    userType = userPrefs.getString("pref_user_type", "");
                } else {
                    userType = null;
                }
                if (userType == null) {
                    userType = "";
                }
                if (userType.length() == 0 || StringUtils.isEqual(userType, "parent", true)) {
                    this.filter = "children";
                    this.setTitle(this.A(StringRes.filter_my_child));
                    this.loadTimeline(false);
                    return;
                }
            }
        }

        // A filter starting with "goal_" gets the goals title. Any other filter takes the title
        // argument, and an empty argument shows the default title.
        if (!StringUtils.startsWith(this.filter, "goal_", false)) {
            String homeTitle = this.requireArguments().getString("home_title", "");
            this.setTitle(homeTitle);
        } else {
            this.setTitle(this.A(StringRes.title_goals_home));
        }

        this.loadTimeline(false);
    }

    // The search box's names for filter and loadTimeline.
    public final String getCurrentFilter() {
        return this.filter;
    }

    public final void setCurrentFilter(String value) {
        this.filter = value;
    }

    public final void reload(boolean refresh) {
        loadTimeline(refresh);
    }

    // The swipe refresh reloads through setToolbarVisible; the scroll listener asks for more through loadPage.
    public final void loadTimeline(boolean refresh) {
        // Stored before loading so that later handlers can tell a refresh from a full load.
        this.refreshing = refresh;
        // An empty filter is sent as "-", the same key that resolveFilter sets for the room id
        // "-".
        if (this.filter.length() == 0) {
            this.filter = "-";
        }

        // A full load shows the shimmer placeholder, empties the adapter and restarts at page 0. A
        // refresh keeps the current rows and page.
        if (!refresh) {
            ViewProvider binding = this.viewProvider;
            ub1.l(binding);
            ((HomeBinding)binding).fragmentHomeShimmerLayout.setVisibility(0);
            PostAdapter adapter = this.adapter;
            adapter.submitList(null);
            this.pageIndex = 0;
        }

        ViewProvider refreshBinding = this.viewProvider;
        ub1.l(refreshBinding);
        ((HomeBinding)refreshBinding).fragmentHomeRefreshLayout.setRefreshing(refresh);
        HomeViewModel vm = this.getHomeViewModel();
        String filt = this.filter;
        int pageId = this.pageIndex;
        String email = oi_2.J();
        String site = oi_2.Y();
        String pin = oi_2.W();
        // Pages hold 20 posts each.
        MediaListLoadContinuation loader = new MediaListLoadContinuation(false, vm.syncFlow, email, site, pin, filt, 20,
                pageId * 20, null);
        // The loader runs on the IO dispatcher and each result goes to HomeSyncSuspendLambda. With
        // pageIndex 3, the offset argument is 3 * 20 = 60.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(loader), IoDispatcher.io),
                new HomeSyncSuspendLambda(vm, null)), com.bumptech.glide.e_2.U(vm));
    }

    @Override
    public final void initObservers() {
        com.bumptech.glide.d_2.e(this.getHomeViewModel().messageFlow).observe(getViewLifecycleOwner(), new HomeTaskObserver(this, 1));
        com.bumptech.glide.d_2.e(this.getHomeViewModel().alertFlow).observe(getViewLifecycleOwner(), new HomeTaskObserver(this, 2));
        com.bumptech.glide.d_2.e(this.getHomeViewModel().menuState).observe(getViewLifecycleOwner(), new HomeTaskObserver(this, 3));
        com.bumptech.glide.d_2.e(this.getHomeViewModel().bannerState).observe(getViewLifecycleOwner(), new HomeTaskObserver(this, 4));
        com.bumptech.glide.d_2.e(this.getPostViewModel().deleteEvents).observe(getViewLifecycleOwner(), new HomeTaskObserver(this, 0));
        com.bumptech.glide.d_2.e(this.getPostViewModel().reportEvents).observe(getViewLifecycleOwner(), new HomeTaskObserver(this, 7));
        com.bumptech.glide.d_2.e(this.getPostViewModel().likeEvents).observe(getViewLifecycleOwner(), new HomeTaskObserver(this, 5));
        com.bumptech.glide.d_2.e(this.getPostViewModel().hideEvents).observe(getViewLifecycleOwner(), new HomeTaskObserver(this, 9));
        com.bumptech.glide.d_2.e(this.getPostViewModel().unhideEvents).observe(getViewLifecycleOwner(), new HomeTaskObserver(this, 8));
        com.bumptech.glide.d_2.e(this.getPostViewModel().voteEvents).observe(getViewLifecycleOwner(), new HomeTaskObserver(this, 6));
    }
@Override
public final void onPostAction(int viewId, PostModel post, int position) {
    Object data;
    String pos;
    // Track events pass the post id and its track list to the track view model, which is created
    // on this first use.
    if (viewId == IdRes.track_post_event) {
        data = this.trackViewModel.getValue();
        pos = post.id;
        List postBody = post.tracks;
        ((TrackViewModel) data).trackPost(pos, postBody);
    } else if (viewId == IdRes.view_post_imv_avatar || viewId == IdRes.view_post_txt_username) {
        // Tapping an avatar or user name uses that user's id as the filter key and the user name
        // as the title, then reloads from page 0.
        String filter = post.userId;
        this.filter = filter;
        String text = post.userName;
        this.setTitle(text);
        this.loadTimeline(false);
    } else if (viewId == IdRes.view_post_btn_info) if (post.viewCount == 0 && ((Collection) post.viewers).isEmpty())
        Navigator.showPostInfo(requireBaseActivity(), null, post, null, null); else
    {
    this.getPostViewModel().deletePost(post);
} else {
    // Any view id not matched above opens post details, with the post id and the adapter position
    // as extras, through the launcher registered in the constructor.
    data = new Intent(this.requireBaseActivity(), PostDetailActivity.class);
    pos = post.id;
    ((Intent) data).putExtra("intent_post_media", pos);
    ((Intent) data).putExtra("intent_post_pos", position);
    this.postDetailLauncher.launch((Intent) data);
}
}

    @Override
    public final void onPostClick(PostModel post) {
        // A click on the post is sent to the post view model as a like.
        this.getPostViewModel().likePost(post);
    }

    @Override
    public final void onPostDeleted(int position) {
        // Removes the row from timelines and tells the adapter that one row is gone. position must
        // be valid in timelines, or remove throws IndexOutOfBoundsException.
        this.showErrorRes(StringRes.msg_post_deleted);
        ArrayList items = this.timelines;
        items.remove(position);
        RecyclerView.Adapter adapter = this.adapter;
        adapter.notifyItemRangeRemoved(position, 1);
    }

    // A blocked post leaves the feed at once.
    @Override
    public final void onRemoveBlock(int position) {
        this.timelines.remove(position);
        this.adapter.notifyItemRangeRemoved(position, 1);
    }

    @Override
    public final void onPostEdit(PostModel post) {
        this.getPostViewModel().reportPost(post);
    }

    @Override
    public final void onPostLike(PostModel post) {
        this.getPostViewModel().hidePost(post);
    }

    @Override
    public final void onPostReport(PostModel post) {
        this.getPostViewModel().unhidePost(post);
    }

    @Override
    public final void onPostVote(PostModel post, String vote, String other) {
        this.getPostViewModel().votePost(post, vote, other);
    }

    public final void onRoomSelected(RoomModel room) {
        // The room popup is dismissed first, so it also closes when the selection opens another
        // screen.
        String roomID;
        PopupWindow popup = this.roomPopup;
        if (popup != null) {
            popup.dismiss();
        }
        roomID = room.id;
        String roomName = room.name;

        // An entry with an empty id whose name equals the child collage label opens that activity
        // instead of filtering, and leaves the filter and title unchanged.
        if (roomID.length() == 0 && ub1.b(roomName, this.A(StringRes.filter_child_collage))) {
            Context context = this.requireBaseActivity();
            context.startActivity(new Intent(context, ChildCollageActivity.class));
            return;
        }
        // resolveFilter sets filter as a side effect and returns the title. An unknown label with
        // an empty id returns "" and leaves filter as it was, so the default title shows and the
        // old filter reloads.
        setTitle(resolveFilter(roomID, roomName));
        this.loadTimeline(false);
    }


    @Override
    public final void scrollToTop() {
        ViewProvider binding = this.viewProvider;
        ub1.l(binding);
        ((HomeBinding)binding).fragmentHomeRecyclerView.scrollToPosition(0);
    }

    @Override
    public final void showDialog(String value, String title) {
        Navigator.showDialog(requireBaseActivity(), value, title);
    }

    @Override
    public final void openLink(String message) {
        // Marks the timeline for reload so that onResume refetches it after the link has been opened.
        needsReload = true;
        Navigator.openLink(requireContext(), message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The reload runs here, once the screen is resumed after the opened link, and only once
        // per openLink because the flag is cleared first.
        if (this.needsReload) {
            this.needsReload = false;
            loadTimeline(false);
        }
    }

    @Override
    public final ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup container) {
        this.title = "Home";
        View root = inflater.inflate(LayoutRes.fragment_home, container, false);
        int id = IdRes.fragment_home_imv_down;
        CustomImageButton btn_down = (CustomImageButton) ViewFinder.find(id, root);
        if (btn_down != null) {
            id = IdRes.fragment_home_ll_filter;
            RelativeLayout filterLayout = (RelativeLayout) ViewFinder.find(id, root);
            if (filterLayout != null) {
                id = IdRes.fragment_home_recycler_view;
                RecyclerView posts = (RecyclerView) ViewFinder.find(id, root);
                if (posts != null) {
                    id = IdRes.fragment_home_refresh_layout;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.find(id, root);
                    if (refreshLayout != null) {
                        id = IdRes.fragment_home_search_view;
                        SearchView sv = (SearchView) ViewFinder.find(id, root);
                        if (sv != null) {
                            id = IdRes.fragment_home_shimmer_layout;
                            ViewStub shimmerStub = (ViewStub) ViewFinder.find(id, root);
                            if (shimmerStub != null) {
                                id = IdRes.fragment_home_tv_filter;
                                CustomTextView tv_filter_view = (CustomTextView) ViewFinder.find(id, root);
                                if (tv_filter_view != null) {
                                    id = IdRes.layout_toolbar;
                                    View toolbarView = ViewFinder.find(id, root);
                                    if (toolbarView != null) {
                                        ToolbarBinding.bind(toolbarView);
                                        return this.viewProvider = new HomeBinding((RelativeLayout) root, filterLayout, posts, refreshLayout, sv, shimmerStub, tv_filter_view);
                                    }
                                }

                            }

                        }

                    }

                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        View popupView;
        SharedPreferences sp = AppPreferences.sharedPreferences;
        String userType = sp != null ? sp.getString("pref_user_type", "") : null;
        if (userType == null) {
            userType = "";
        }
        boolean userTypeIsMobileType = userType.length() == 0 || StringUtils.isEqual(userType, "parent", true);

        // The labeled block lets a complete build skip the throw below. Falling out of the nested
        // null checks means a required popup view is missing, and id names that view.
        popupSetup: {
            if (userTypeIsMobileType) {
                ((AppCompatImageButton) this.getToolbarBinding().actionButton).setImageResource(DrawableRes.ic_parent_view_more);
                popupView = this.getLayoutInflater().inflate(LayoutRes.layout_popup_home_parent, null, false);
                int id = IdRes.popup_parent_btn_online_library;
                CustomClickTextView onlineLibrary = (CustomClickTextView) ViewFinder.find(id, popupView);
                if (onlineLibrary != null) {
                    id = IdRes.popup_parent_btn_schooling_online;
                    CustomImageButton schoolingOnline = (CustomImageButton) ViewFinder.find(id, popupView);
                    if (schoolingOnline != null) {
                        id = IdRes.popup_parent_btn_swap_shop;
                        CustomClickTextView swap_shop_view = (CustomClickTextView) ViewFinder.find(id, popupView);
                        if (swap_shop_view != null) {
                            id = IdRes.popup_parent_view1;
                            View tv1 = ViewFinder.find(id, popupView);
                            if (tv1 != null) {
                                id = IdRes.popup_parent_view2;
                                View tv2Id = ViewFinder.find(id, popupView);
                                if (tv2Id != null) {
                                    LinearLayout linear_layout = (LinearLayout) popupView;
                                    schoolingOnline.setOnClickListener(new PopupMenuClickListener(this, 0));
                                    onlineLibrary.setOnClickListener(new PopupMenuClickListener(this, 1));
                                    SharedPreferences swapShopPrefs = AppPreferences.sharedPreferences;
                                    boolean swapShopConfig = swapShopPrefs != null ? swapShopPrefs.getBoolean("PREF_CONFIG_SWAPSHOP", false) : false;
                                    // The swap shop entry and view1 show only when the swap shop
                                    // setting is on. Otherwise both are set to GONE and the entry
                                    // gets no click listener.
                                    if (swapShopConfig) {
                                        swap_shop_view.setVisibility(0);
                                        tv1.setVisibility(0);
                                        swap_shop_view.setOnClickListener(new PopupMenuClickListener(this, 2));
                                    } else {
                                        swap_shop_view.setVisibility(8);
                                        tv1.setVisibility(8);
                                    }

                                    PopupWindow result = new PopupWindow(this.getContext());
                                    result.setContentView(linear_layout);
                                    // A transparent background, together with focusable and
                                    // outside-touchable, lets a tap outside the popup dismiss it.
                                    result.setBackgroundDrawable(new ColorDrawable(0));
                                    result.setElevation(10f);
                                    result.setFocusable(true);
                                    result.setOutsideTouchable(true);
                                    this.parentPopup = result;
                                    break popupSetup;
                                }
                            }
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(popupView.getResources().getResourceName(id)));
            }
        }

        SharedPreferences defaultFilterPrefs = AppPreferences.sharedPreferences;
        boolean toolbarBtnId = defaultFilterPrefs != null ? defaultFilterPrefs.getBoolean("pref_parent_timeline_default_filter", false) : false;
        SharedPreferences preferencesValue = AppPreferences.sharedPreferences;
        String parantBtnId;
        if (preferencesValue != null) {
            parantBtnId = preferencesValue.getString("pref_parent_timeline_filter_room_id", "");
        } else {
            parantBtnId = null;
        }
        if (parantBtnId == null) {
            parantBtnId = "";
        }
        preferencesValue = AppPreferences.sharedPreferences;
        String roomName;
        if (preferencesValue != null) {
            roomName = preferencesValue.getString("pref_parent_timeline_filter_room_name", "");
        } else {
            roomName = null;
        }
        if (roomName == null) {
            roomName = "";
        }
        // A saved default-filter flag, room id or room name restores the saved parent filter and
        // its title. For example, id "12" with name "Room A" sets filter to "roomid_12" and the
        // title to "Room A".
        if (toolbarBtnId || parantBtnId.length() > 0 || roomName.length() > 0) {
            this.setTitle(this.resolveFilter(parantBtnId, roomName));
        }
    }

    @Override
    public final void initOthers() {
        ViewProvider provider = this.viewProvider;
        ub1.l(provider);
        HomeBinding binding = (HomeBinding)provider;
        PostAdapter adapter = this.adapter;
        binding.fragmentHomeRecyclerView.setAdapter(adapter);
        provider = this.viewProvider;
        ub1.l(provider);
        ((HomeBinding)provider).fragmentHomeRefreshLayout.setOnRefreshListener(this);
        provider = this.viewProvider;
        ub1.l(provider);
        HomeBinding scrollBinding = (HomeBinding)provider;
        scrollBinding.fragmentHomeRecyclerView.addOnScrollListener(this.tag);
        this.requireBaseActivity();

        provider = this.viewProvider;
        ub1.l(provider);
        HomeBinding layoutBinding = (HomeBinding)provider;
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(1, false);
        RecyclerView recyclerView = layoutBinding.fragmentHomeRecyclerView;
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        provider = this.viewProvider;
        ub1.l(provider);
        HomeBinding pagingBinding = (HomeBinding)provider;
        w_2 pagingListener = new w_2(1, this);
        pagingBinding.fragmentHomeRecyclerView.addOnScrollListener(pagingListener);
        provider = this.viewProvider;
        ub1.l(provider);
        SearchView searchView = ((HomeBinding)provider).fragmentHomeSearchView;
        searchView.getSearchView().setTextColor(ContextCompat.getColor(this.requireBaseActivity(), AppColors.item_list_content));
        searchView.getSearchView().setHintTextColor(ContextCompat.getColor(
                this.requireBaseActivity(), AppColors.excursion_edt_hint));

        // Typed search text passes through AlphanumericInputFilter before it reaches the search
        // callback.
        InputFilter[] inputFilter = new InputFilter[1];
        inputFilter[0] = new AlphanumericInputFilter();
                searchView.getSearchView().setFilters(inputFilter);
        // The search callback gets this fragment, which exposes getCurrentFilter, setCurrentFilter
        // and reload for it.
        searchView.setCallback(new ActionDispatcher(1, this));
        provider = this.viewProvider;
        ub1.l(provider);
        HomeBinding filterBinding = (HomeBinding)provider;
        PopupMenuClickListener filterClick = new PopupMenuClickListener(this, 3);
        filterBinding.fragmentHomeLlFilter.setOnClickListener(filterClick);
    }

    // Maps a room id or a filter label to the timeline filter key and returns the title to show.
    public final String resolveFilter(String roomID, String roomName) {
        String target = "";
        // With no room id, the name is compared to string resources, so the labels match in the
        // app's current language. An unmatched name returns "" and leaves filter unchanged.
        boolean isNullBlank = roomID == null || roomID.length() == 0;
        if (isNullBlank) {
            int titleRes;
            if (ub1.b(roomName, this.A(StringRes.filter_draft))) {
                this.filter = "draft";
                titleRes = StringRes.filter_draft;
            } else if (ub1.b(roomName, this.A(StringRes.filter_announcement))) {
                this.filter = "announcements";
                titleRes = StringRes.filter_announcement;
            } else if (ub1.b(roomName, this.A(StringRes.filter_approval_needed))) {
                this.filter = "review";
                titleRes = StringRes.filter_approval_needed;
            } else if (ub1.b(roomName, this.A(StringRes.filter_my_child))) {
                this.filter = "children";
                titleRes = StringRes.filter_my_child;
            } else if (ub1.b(roomName, this.A(StringRes.filter_parent_post))) {
                this.filter = "parents";
                titleRes = StringRes.filter_parent_post;
            } else if (ub1.b(roomName, this.A(StringRes.filter_popular))) {
                // Only the popular filter logs an event before it switches.
                requireBaseActivity().logEvent("Popular");
                this.filter = "popular";
                titleRes = StringRes.filter_popular;
            } else if (ub1.b(roomName, this.A(StringRes.filter_portfolio))) {
                this.filter = "portfolio";
                titleRes = StringRes.filter_portfolio;
            } else {
                if (!ub1.b(roomName, this.A(StringRes.filter_my_post))) {
                    return target;
                }

                this.filter = "mypost";
                titleRes = StringRes.filter_my_post;
            }

            target = this.A(titleRes);
        } else {
            // Room id "-" sets filter to "-" and returns "", which setTitle shows as the default
            // title. Any other id becomes "roomid_" plus the id, titled by the room name; for
            // example, id "7" gives "roomid_7", and a null name gives "".
            if (ub1.b(roomID, "-")) {
                this.filter = "-";
            } else {
                this.filter = StringHelper.concat("roomid_", roomID);
                target = roomName == null ? "" : roomName;
            }
        }

        return target;
    }
}
