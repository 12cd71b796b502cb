/*
 * Routes the results of several home-screen tasks into HomeFragment, with one observer per task
 * and the integer kind deciding which branch of each callback runs. The state callback
 * onGenericError casts its Object argument to the type that kind expects. It sends kinds 1 and 2
 * to onListLoaded and kinds 5 and above, plus any unmatched value, to onPostEvent, and both of
 * those switch on kind again. Every handler reads and rewrites the fragment's shared timelines,
 * originalItems, adapter, pageIndex and refreshing fields, so those fields expect the list state
 * to be set up before post events arrive. Changes to timelines reach the adapter either as a fresh
 * list copy or as an item-changed notice at the matched index.
 */
package app.home;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;



import au.com.dortelio.domain.model.InfoModel;
import au.com.dortelio.domain.model.PollResultModel;
import au.com.dortelio.domain.model.PostModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.base.viewmodel.TrackViewModel;
import au.com.dortelio.ui.home.HomeViewModel;
import au.com.dortelio.ui.main.MainActivity;

import app.view.ViewProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import app.ui.common.StateObserver;

import app.binding.HomeBinding;

import app.post.PostEvent;
import app.post.PostListResult;

import app.features.FeatureFlags;

import app.feedback2.ItemAdapter;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;


import navigation.Navigator;

import app.convert.AppPreferences;


import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import text.StringUtils;

import kotlin.collections.CollectionsKt;

import views.ViewFinder;

// Delivers home screen results to HomeFragment; kind selects which result is handled.
public final class HomeTaskObserver extends StateObserver {
    /**
     * The fragment whose fields and views every branch reads and updates; it is also handed to the
     * superclass.
     */
    public final HomeFragment host;
    /**
     * Selects the task this instance serves: 0 opens posts, 1 builds the room filter popup, 2
     * loads a timeline page, 3 and 4 rewrite the first timeline item, 5 to 8 handle specific post
     * events, and any other value reports a muted post.
     */
    public final int kind;

    /**
     * Both fields are final, so an observer serves a single task for its whole lifetime.
     */
    public HomeTaskObserver(HomeFragment host, int kind) {
        super(host);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onLoading() {
        // Kinds 1 to 4 swallow the loading signal, so the superclass loading handling runs only
        // for the other kinds, including negative ones.
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            default:
                super.onLoading();
        }
    }

    @Override
    public void onGenericError(Object state) {
        // The argument is cast per kind, so a state of the wrong type for this kind fails at the
        // cast with a ClassCastException, while null passes every cast.
        switch (kind) {
            case 0: {
                PostListResult result = (PostListResult) state;
                super.onGenericError(result);
                // A null kind 0 result still reaches the superclass but skips navigation.
                if (result != null) {
                    BaseActivity activity = host.getBaseActivity();
                    List list = result.listReaction;
                    List list2 = result.listChildrenGoals;
                    // Opens the posts screen for result.post with its reaction and children-goal
                    // lists; the second argument is passed as null.
                    Navigator.navigateToPosts(activity, null, result.post, list, list2);
                }
                break;
            }
            // Kinds 1 and 2 share this route, and onListLoaded switches on kind again to tell them
            // apart.
            case 1:
                onListLoaded((List) state);
                break;
            case 2:
                onListLoaded((List) state);
                break;
            case 3: {
                UserModel user = (UserModel) state;
                super.onGenericError(user);
                // The update needs an adapter, a user and Navigator.isReady(); an empty timeline
                // leaves everything as it was.
                if (host.adapter != null && user != null && Navigator.isReady()) {
                    ArrayList<PostModel> timelines = host.timelines;
                    if (timelines != null && timelines.size() > 0) {
                        PostModel first = timelines.get(0);
                        // The first post is replaced by a copy carrying the user's name, picture
                        // and description instead of being edited in place; the null arguments and
                        // -51 go to PostModel.copy as they stand.
                        PostModel copy = PostModel.copy(first, user.name, null, user.picture, user.description, null, -51);
                        copy.isSelected = true;

                        // Writing the copy into slot 0 of the shared list means later id lookups
                        // and page appends see the new item.
                        timelines.set(0, copy);

                        ListAdapter adapter = host.adapter;
                        if (adapter == null) {
                            ub1.c0("adapter");
                            throw null;
                        }
                        // A new list from toList is submitted because ListAdapter ignores a submit
                        // of the very list instance it already holds, so passing timelines itself
                        // after the in-place change would not redraw.
                        adapter.submitList(CollectionsKt.toList(timelines));
                    }
                }
                break;
            }
            case 4: {
                InfoModel info = (InfoModel) state;
                super.onGenericError(info);
                if (host.adapter != null && info != null && Navigator.isReady()) {
                    ArrayList<PostModel> timelines = host.timelines;
                    if (timelines != null && timelines.size() > 0) {
                        // For example, the message "High" becomes "UV Alert: High", which fills
                        // the copy's sixth argument while the name, picture and description slots
                        // stay null.
                        String format = String.format("UV Alert: %s", info.message);
                        PostModel first = timelines.get(0);
                        PostModel copy2 = PostModel.copy(first, null, null, null, null, format, -65);
                        copy2.isSelected = true;

                        timelines.set(0, copy2);

                        ListAdapter adapter = host.adapter;
                        if (adapter == null) {
                            ub1.c0("adapter");
                            throw null;
                        }
                        adapter.submitList(CollectionsKt.toList(timelines));
                    }
                }
                break;
            }
            // From here on every kind is handed to onPostEvent, so kinds 0 to 4 never reach that
            // method through this callback.
            case 5:
                onPostEvent((PostEvent) state);
                break;
            case 6:
                onPostEvent((PostEvent) state);
                break;
            case 7:
                onPostEvent((PostEvent) state);
                break;
            case 8:
                onPostEvent((PostEvent) state);
                break;
            default:
                onPostEvent((PostEvent) state);
                break;
        }
    }

    /**
     * Each event branch except 8 and the default locates the event's post in timelines with a
     * linear scan on id. Index stays -1 when nothing matches; otherwise it holds the position i
     * had at the break. With ids A, B, C and an event for B, i is 0 at A, rises to 1, matches at
     * B, and row 1 is refreshed.
     */
    public final void onPostEvent(PostEvent event) {
        int index = -1;
        int i = 0;
        switch (kind) {
            case 5:
                super.onGenericError(event);
                // Kind 5 never replaces the list entry; it only notifies the matching row, and a
                // post missing from timelines changes nothing.
                if (event != null) {
                    PostModel post = event.post;
                    if (post != null) {
                        ArrayList<PostModel> timelines = host.timelines;
                        if (timelines == null) {
                            ub1.c0("timelines");
                            throw null;
                        }
                        for (PostModel model : timelines) {
                            if (ub1.b(model.id, post.id)) {
                                index = i;
                                break;
                            }
                            i++;
                        }

                        if (index >= 0) {
                            RecyclerView.Adapter adapter4 = host.adapter;
                            if (adapter4 == null) {
                                ub1.c0("adapter");
                                throw null;
                            }
                            adapter4.notifyItemChanged(index);
                        }
                    }
                }
                break;
            case 6:
                super.onGenericError(event);
                // Kind 6 acts only on a successful event; a failed or null one gets nothing beyond
                // the superclass handling.
                if (event != null && event.success) {
                    PostModel post2 = event.post;
                    PollResultModel pollResult = event.pollResult;

                    if (pollResult != null) {
                        // The poll result is appended to the post's pollResults before the row is
                        // notified, so the redraw can include the new vote.
                        post2.pollResults.add(pollResult);
                    }

                    // showErrorRes is used here to show the poll_voted confirmation.
                    host.showErrorRes(StringRes.poll_voted);
                    ArrayList<PostModel> timelines = host.timelines;
                    if (timelines == null) {
                        ub1.c0("timelines");
                        throw null;
                    }
                    for (PostModel model : timelines) {
                        if (ub1.b(model.id, post2.id)) {
                            index = i;
                            break;
                        }
                        i++;
                    }

                    if (index >= 0) {
                        RecyclerView.Adapter adapter5 = host.adapter;
                        if (adapter5 == null) {
                            ub1.c0("adapter");
                            throw null;
                        }
                        adapter5.notifyItemChanged(index);
                    }
                }
                break;
            case 7:
                super.onGenericError(event);
                if (event != null && event.success) {
                    // On a successful delete the post leaves both lists: the filtered timelines by
                    // index and the raw originalItems by id.
                    host.showErrorRes(StringRes.msg_post_deleted);

                    ArrayList<PostModel> timelines = host.timelines;
                    if (timelines == null) {
                        ub1.c0("timelines");
                        throw null;
                    }
                    for (PostModel model : timelines) {
                        if (ub1.b(model.id, event.post.id)) {
                            index = i;
                            break;
                        }
                        i++;
                    }

                    if (index >= 0) {
                        ListAdapter adapter6 = host.adapter;
                        if (adapter6 == null) {
                            ub1.c0("adapter");
                            throw null;
                        }
                        // The row is removed by index from the same list that was just scanned,
                        // then a fresh copy is submitted so the ListAdapter diff runs.
                        List remaining = host.timelines;
                        if (remaining == null) {
                            ub1.c0("timelines");
                            throw null;
                        }
                        remaining.remove(index);
                        adapter6.submitList(CollectionsKt.toList(remaining));
                    }

                    // originalItems holds the unfiltered page data while timelines holds the
                    // blocked-filtered view. The deleted post is looked up here by id separately
                    // because its index can differ between the two lists.
                    Iterable iterable = host.originalItems;
                    if (iterable == null) {
                        ub1.c0("originalItems");
                        throw null;
                    }
                    Object found = null;
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (ub1.b(((PostModel) next).id, event.post.id)) {
                            found = next;
                            break;
                        }
                    }
                    PostModel postModel = (PostModel) found;
                    if (postModel != null) {
                        ArrayList<PostModel> originalItems = host.originalItems;
                        if (originalItems == null) {
                            ub1.c0("originalItems");
                            throw null;
                        }
                        originalItems.remove(postModel);
                    }
                } else {
                    // A failed or null delete event shows the could-not-delete message and leaves
                    // both lists untouched.
                    host.showErrorRes(StringRes.err_post_could_not_delete);
                }
                break;
            case 8:
                // A null event or pinned set to false picks the unpinned message. Kind 8 skips the
                // superclass call and reloads the timeline through loadTimeline(false) instead of
                // patching a row.
                int resId = (event == null || !event.pinned) ? StringRes.post_unpinned : StringRes.post_pinned;
                host.showErrorRes(resId);
                host.loadTimeline(false);
                break;
            default:
                // Any kind not matched above reports a muted post and changes no list.
                super.onGenericError(event);
                host.showErrorRes(StringRes.post_muted);
                break;
        }
    }

    /**
     * Kind 1 treats the state as a list of RoomModel for the filter popup; every other kind treats
     * it as one page of PostModel for the timeline.
     */
    public final void onListLoaded(List state) {
        int kind = this.kind;
        switch (kind) {
            case 1: {
                super.onGenericError(state);
                // The popup layout is inflated with no parent, and the RecyclerView inside it is
                // required.
                View view = host.getLayoutInflater().inflate(LayoutRes.layout_popup_home_filter, null, false);
                int popupHomeRevFilter = IdRes.popup_home_rev_filter;
                RecyclerView rvFilter = (RecyclerView) ViewFinder.findById(popupHomeRevFilter, view);
                if (rvFilter == null) {
                    // A missing view throws a NullPointerException naming the resource entry, so a
                    // layout that drops this id fails as soon as the filter list loads.
                    String resourceName = view.getResources().getResourceName(popupHomeRevFilter);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                FrameLayout layout = (FrameLayout) view;

                ArrayList<RoomModel> rooms = new ArrayList<>();
                // A missing preferences object or stored value both end up as an empty staff type;
                // pref_user_type below is read the same way.
                SharedPreferences preferences = AppPreferences.preferences;
                String userType;
                if (preferences != null) {
                    userType = preferences.getString("pref_staff_type", "");
                } else {
                    userType = null;
                }
                if (userType == null) {
                    userType = "";
                }

                // Each filter is a copied blank RoomModel named from a string resource; only All
                // gets "-" as its first argument, the rest get "", and 8182 goes to RoomModel.copy
                // unchanged.
                RoomModel allRoom = RoomModel.copy(new RoomModel(), "-", null, host.getString(StringRes.all), 0, 8182);

                RoomModel myPostRoom = RoomModel.copy(new RoomModel(), "", null, host.getString(StringRes.filter_my_post), 0, 8182);

                RoomModel draftRoom = RoomModel.copy(new RoomModel(), "", null, host.getString(StringRes.filter_draft), 0, 8182);

                RoomModel approvalRoom = RoomModel.copy(new RoomModel(), "", null, host.getString(StringRes.filter_approval_needed), 0, 8182);

                RoomModel announcementRoom = RoomModel.copy(new RoomModel(), "", null, host.getString(StringRes.filter_announcement), 0, 8182);

                RoomModel myChildRoom = RoomModel.copy(new RoomModel(), "", null, host.getString(StringRes.filter_my_child), 0, 8182);

                RoomModel portfolioRoom = RoomModel.copy(new RoomModel(), "", null, host.getString(StringRes.filter_portfolio), 0, 8182);

                RoomModel collageRoom = RoomModel.copy(new RoomModel(), "", null, host.getString(StringRes.filter_child_collage), 0, 8182);

                RoomModel popularRoom = RoomModel.copy(new RoomModel(), "", null, host.getString(StringRes.filter_popular), 0, 8182);

                RoomModel parentPostRoom = RoomModel.copy(new RoomModel(), "", null, host.getString(StringRes.filter_parent_post), 0, 8182);

                rooms.add(allRoom);
                rooms.add(myChildRoom);
                rooms.add(portfolioRoom);
                rooms.add(myPostRoom);
                rooms.add(draftRoom);
                rooms.add(collageRoom);
                rooms.add(approvalRoom);
                rooms.add(announcementRoom);

                // Server rooms go between Announcement and Popular in their given order; a null
                // state adds none.
                if (state != null) {
                    int size = state.size();
                    for (int i = 0; i < size; i++) {
                        rooms.add((RoomModel) state.get(i));
                    }
                }

                rooms.add(popularRoom);
                rooms.add(parentPostRoom);

                SharedPreferences preferences1 = AppPreferences.preferences;
                String currentUserType;
                if (preferences1 != null) {
                    currentUserType = preferences1.getString("pref_user_type", "");
                } else {
                    currentUserType = null;
                }
                if (currentUserType == null) {
                    currentUserType = "";
                }

                boolean isParent = false;
                // The user counts as a parent when the user type is empty or
                // StringUtils.startsWith matches "parent" with its third argument true, so a
                // missing preference also counts as a parent.
                if (!(currentUserType.length() == 0) && !StringUtils.startsWith(currentUserType, "parent", true)) {
                    isParent = false;
                } else {
                    isParent = true;
                }

                // With server rooms R1 and R2, a parent gets All, My child, Portfolio, Collage,
                // Announcement, R1, R2, Popular, Parent post, My post; removing and re-adding My
                // post moves it to the end.
                if (isParent) {
                    rooms.remove(draftRoom);
                    rooms.remove(approvalRoom);
                    rooms.remove(myPostRoom);
                    rooms.add(myPostRoom);
                } else {
                    // A non-parent without the approval preference and with drafts disabled gets
                    // All, My post, Announcement, R1, R2, Popular, Parent post.
                    rooms.remove(myChildRoom);
                    rooms.remove(collageRoom);
                    rooms.remove(portfolioRoom);

                    SharedPreferences preferences2 = AppPreferences.preferences;
                    boolean approvalEnabled = preferences2 != null && preferences2.getBoolean("pref_staff_post_approval", false);
                    // The approval filter stays when pref_staff_post_approval is true or when the
                    // ub1.b check of the staff type against "admin" passes.
                    if (!approvalEnabled && !ub1.b(userType, "admin")) {
                        rooms.remove(approvalRoom);
                    }

                    if (!FeatureFlags.isDraftPostEnabled()) {
                        rooms.remove(draftRoom);
                    }
                }

                ItemAdapter filterAdapter = new ItemAdapter(rooms, host);
                rvFilter.setAdapter(filterAdapter);

                PopupWindow popup = new PopupWindow(host.getContext());
                popup.setContentView(layout);
                // ColorDrawable(0) is a fully transparent background; with focusable and
                // outside-touchable set, a tap outside the popup dismisses it.
                popup.setBackgroundDrawable(new ColorDrawable(0));
                popup.setElevation(10f);
                popup.setFocusable(true);
                popup.setOutsideTouchable(true);
                // The popup is only stored here, not shown; the filter anchor is made visible
                // next, since 0 is View.VISIBLE.
                host.roomPopup = popup;

                ViewProvider bindingView = host.binding;
                ((HomeBinding) bindingView).filterAnchor.setVisibility(0);
                break;
            }
            default: {
                // Page loading stops the swipe-refresh spinner and sets hasBackHandled, which
                // needs the hosting activity to be a MainActivity or the cast fails.
                super.onGenericError(state);

                ViewProvider binding = host.binding;
                ((HomeBinding) binding).swipeRefresh.setRefreshing(false);

                ((MainActivity) host.getBaseActivity()).hasBackHandled = true;
                // A null state is treated as a network failure. An empty page only hides the
                // loading view and leaves pageIndex unchanged.
                if (state != null) {

                    if (!state.isEmpty()) {
                        // pageIndex grows for every non-empty page, even when filtering removes
                        // every post from it.
                        host.pageIndex++;
                        boolean refreshing = host.refreshing;
                        // When refreshing is false the page replaces both lists; when it is true
                        // the page is appended further down.
                        if (!refreshing) {
                            // The raw page is kept as originalItems and its blocked-filtered copy
                            // becomes timelines, so the two can differ in length.
                            host.originalItems = (ArrayList) state;
                            ArrayList<PostModel> filtered = host.filterBlockedPosts(state);
                            host.timelines = filtered;

                            // The native ad request runs only when isAdsEnabled returns false, and
                            // HomeCallbacks receives the loaded ad.
                            if (!FeatureFlags.isAdsEnabled()) {
                                AdLoader.Builder builder = new AdLoader.Builder(host.requireContext(), host.getString(StringRes.ads_native_ads_id));

                                HomeCallbacks adListener = new HomeCallbacks(host);
                                builder.forNativeAd(adListener);
                                builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

                                AdLoader loader = builder.build();
                                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                loader.loadAd(requestBuilder.build());
                            }

                            ((HomeBinding) host.binding).loadingView.setVisibility(8);

                            // trackIndex is 1 when Navigator is ready and more than one post
                            // remains, otherwise 0; with three posts the second one is tracked.
                            int trackIndex;
                            if (Navigator.isReady()) {
                                ArrayList<PostModel> timelines = host.timelines;
                                if (timelines == null) {
                                    ub1.c0("timelines");
                                    throw null;
                                }
                                if (timelines.size() > 1) {
                                    trackIndex = 1;
                                } else {
                                    trackIndex = 0;
                                }

                                HomeViewModel viewModel = host.getHomeViewModel();
                                String accessToken = oi_2.J();
                                String schoolId = oi_2.Y();
                                String sessionType = oi_2.W();
                                // The fetchPair result of sessionRepository is paired with
                                // HomeUpdateSuspendLambda for the home view model, and the
                                // eventFlow list below with HomeFetchSuspendLambda in the same
                                // way.
                                com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(viewModel.sessionRepository.fetchPair(schoolId, sessionType, accessToken),
                                        new HomeUpdateSuspendLambda(viewModel, null)), com.bumptech.glide.e_2.U(viewModel));

                                HomeViewModel eventViewModel = host.getHomeViewModel();
                                String schoolId2 = oi_2.I();
                                String accessToken2 = oi_2.J();
                                com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(eventViewModel.eventFlow.fetchList(accessToken2, schoolId2),
                                        new HomeFetchSuspendLambda(eventViewModel, null)), com.bumptech.glide.e_2.U(eventViewModel));
                            } else {
                                trackIndex = 0;
                            }

                            PostAdapter adapterRef = host.adapter;
                            if (adapterRef == null) {
                                ub1.c0("adapter");
                                throw null;
                            }
                            ArrayList<PostModel> timelineList = host.timelines;
                            if (timelineList == null) {
                                ub1.c0("timelines");
                                throw null;
                            }
                            adapterRef.submitTimeline(timelineList);

                            // If filtering left nothing, pageIndex is reset to 0 and no post is
                            // tracked. For example, a first page of three blocked posts raises
                            // pageIndex from 0 to 1 and then resets it to 0.
                            if (timelineList.isEmpty()) {
                                host.pageIndex = 0;
                                return;
                            }
                            // The post is read from the filtered list at trackIndex, so the
                            // tracked id always belongs to a visible post.
                            TrackViewModel trackViewModel = (TrackViewModel) host.trackViewModel.getValue();
                            PostModel tracked = timelineList.get(trackIndex);
                            trackViewModel.trackPost(tracked.id, tracked.tracks);
                            return;
                        }
                        // Append path: a null timelines returns at once without touching any list,
                        // and refreshing stays true.
                        ArrayList<PostModel> currentList = host.timelines;
                        if (currentList == null) {
                            return;
                        }
                        // Clearing refreshing makes the next non-empty page take the replace path
                        // unless the flag is set again.
                        host.refreshing = false;
                        ArrayList<PostModel> origPosts = host.originalItems;
                        if (origPosts == null) {
                            ub1.c0("originalItems");
                            throw null;
                        }
                        // The raw page is appended to originalItems, and only its filtered posts
                        // go onto timelines, keeping the same relation the replace path sets up.
                        origPosts.addAll((Collection) state);
                        ArrayList<PostModel> target = host.timelines;
                        if (target == null) {
                            ub1.c0("timelines");
                            throw null;
                        }
                        target.addAll(host.filterBlockedPosts(state));
                        PostAdapter adapterRef2 = host.adapter;
                        if (adapterRef2 == null) {
                            ub1.c0("adapter");
                            throw null;
                        }
                        ArrayList<PostModel> timelineList2 = host.timelines;
                        if (timelineList2 == null) {
                            ub1.c0("timelines");
                            throw null;
                        }
                        // The whole accumulated list, not just the new page, is submitted to the
                        // adapter.
                        adapterRef2.submitTimeline(timelineList2);
                    }

                    ((HomeBinding) host.binding).loadingView.setVisibility(8);
                } else {
                    ((HomeBinding) host.binding).loadingView.setVisibility(8);

                    // A null page hides the loading view and shows the internet connection error,
                    // leaving pageIndex and both lists unchanged.
                    int errNoNetwork = StringRes.internet_connection_error;
                    host.showErrorRes(errNoNetwork);
                }
                break;
            }
        }
    }
}
