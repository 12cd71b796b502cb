/*
 * Shows a searchable, filterable list of people to tag and hands the chosen people back to the
 * caller. createBinding inflates the screen layout and checks it. setupViews then configures the
 * list, search box and filter popup, reads saved focus groups from preferences, starts the room
 * request and calls fetchTagPeople with the incoming selection. setupObservers feeds the view
 * model's focusGroups and tagPeople values into TagPeopleCallback instances. The selection goes in
 * and out through one channel: the static PendingItems.items when intent_media_from_upload is set,
 * otherwise the intent_tag_people extra.
 */
package au.com.dortelio.ui.tagpeople;

import injection.CreationExtrasProvider;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;
import au.com.dortelio.ui.view.searchview.SearchView;

import app.binding.ItemBinding;
import binding.TagPeopleBinding;
import app.binding.ToolbarBinding;


import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.google.gson.Gson;

import androidx.core.content.ContextCompat;

import app.convert.AppPreferences;

import app.dispatch.ActionDispatcher;

import app.features.PendingItems;
import app.features.UserModelListToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import views.ViewFinder;

import app.menu.ClickDispatcher;

import people.PeopleAdapter;
import people.TagPeopleCallback;
import people.TagRoomKeyFetch;

import kotlin.jvm.internal.Reflection;

import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;


import synedor.ViewModelDelegate;


import app.view.ViewProvider;

public final class TagPeopleActivity extends Hilt_TagPeopleActivity<TagPeopleBinding> {

    /**
     * Resolved lazily: no TagPeopleViewModel is obtained until getViewModel first calls getValue.
     * After that, ViewModelLazy returns the same cached instance.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TagPeopleViewModel.class), new ViewModelDelegate(this, 3), new ViewModelDelegate(this, 2), new CreationExtrasProvider(this, 16));

    /**
     * Created in setupViews. showErrorScreen reads its selected children, so that method depends
     * on setupViews having run first.
     */
    public PeopleAdapter adapter;

    public List<au.com.dortelio.domain.model.UserModel> childList;
    public List roomList;
    public List tagList;

    /**
     * Set only in setupViews, and only after every required popup view has been found.
     * setDialogCheckboxesEnabled dereferences it without a null check.
     */
    public ItemBinding dialogBinding;
    public PopupWindow filterPopup;

    public Timer timer;
    /**
     * Parsed from the pref_user_focus_group JSON in setupViews and passed on to fetchTagPeople. It
     * is null when nothing is saved, because Gson returns null for empty input.
     */
    public List<au.com.dortelio.domain.model.UserModel> focusGroups;

    public boolean isFriChecked;
    public boolean isMonChecked;
    public boolean isThuChecked;
    public boolean isTueChecked;
    public boolean isWedChecked;

    /** The filter's rooms and tags, kept in roomList and tagList. */
    public final List<au.com.dortelio.domain.model.RoomModel> getRooms() {
        return roomList;
    }

    public final void setRooms(List<au.com.dortelio.domain.model.RoomModel> rooms) {
        roomList = rooms;
    }

    public final List<au.com.dortelio.domain.model.ChildTagModel> getTags() {
        return tagList;
    }

    public final void setTags(List<au.com.dortelio.domain.model.ChildTagModel> tags) {
        tagList = tags;
    }

    public final TagPeopleViewModel getViewModel() {
        return (TagPeopleViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // timer stays null until something assigns it, so the check lets the screen be destroyed
        // before any timer exists.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void setupObservers() {
        // Both values are observed with this activity passed as the owner. The callback receives 0
        // for the focus-group value and 1 for the tag-people value.
        d_2.e(getViewModel().focusGroups).observe(this, new TagPeopleCallback(this, 0));

        d_2.e(getViewModel().tagPeople).observe(this, new TagPeopleCallback(this, 1));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();

        // The back and check buttons come from the base toolbar binding. Only their icons change
        // here, after the base setup has run.
        AppCompatImageButton imvBackButton = (AppCompatImageButton) getToolbarBinding().backButton;
        imvBackButton.setImageResource(DrawableRes.ic_action_back);
        AppCompatImageButton imvCheckButton = (AppCompatImageButton) getToolbarBinding().checkButton;
        imvCheckButton.setImageResource(DrawableRes.ic_action_check);
    }

    @Override
    public final void setupViews() {
        showLoading();
        int screenBg = AppColors.screen_bg;

        LinearLayoutManager manager = new LinearLayoutManagerWrapper(1, false);
        RecyclerView recyclerView = ((TagPeopleBinding) getBinding()).recyclerView;

        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the list view's own size.
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(manager);
            // A divider is added only for a positive colour resource id. With a zero id the list
            // gets no separators at all.
            if (screenBg > 0) {
                MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, null, manager.getOrientation());
                decoration.setDividerColor(ContextCompat.getColor(this, screenBg));
                // Leaves no divider under the final row.
                decoration.setLastItemDecorated(false);
                recyclerView.addItemDecoration(decoration);
            }
        }

        // Defaults to false when the extra is absent, and is handed to the adapter unchanged.
        boolean fromInjury = getIntent().getBooleanExtra("intent_is_from_injury", false);
        adapter = new PeopleAdapter(this, fromInjury);
        ((TagPeopleBinding) getBinding()).recyclerView.setAdapter(adapter);

        LinearLayout filterLayout = ((TagPeopleBinding) getBinding()).filterLayout;
        filterLayout.setOnClickListener(new ClickDispatcher(21, this));

        SearchView searchView = ((TagPeopleBinding) getBinding()).searchView;
        searchView.setCallback(new ActionDispatcher(7, this));

        // The popup is built once here and reused. Its content is inflated against filterLayout
        // for layout params but not attached to it, because a PopupWindow content view must not
        // already have a parent.
        filterPopup = new PopupWindow(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(LayoutRes.dialog_tag_child_filter, ((TagPeopleBinding) getBinding()).filterLayout, false);
        // i always holds the id of the last lookup. When one of the eight lookups returns null,
        // the exception at the end names exactly that view.
        int i = IdRes.child_filter_chip_group_rooms;
        ChipGroup chipGroup = (ChipGroup) ViewFinder.find(i, view);
        if (chipGroup != null) {
            i = IdRes.child_filter_chip_group_tags;
            ChipGroup tagChipGroup = (ChipGroup) ViewFinder.find(i, view);
            if (tagChipGroup != null) {
                i = IdRes.child_filter_pop_btn_ok;
                CustomClickTextView btnOk = (CustomClickTextView) ViewFinder.find(i, view);
                if (btnOk != null) {
                    i = IdRes.child_filter_pop_cb_fri;
                    CheckBox cbFri = (CheckBox) ViewFinder.find(i, view);
                    if (cbFri != null) {
                        i = IdRes.child_filter_pop_cb_mon;
                        CheckBox cbMon = (CheckBox) ViewFinder.find(i, view);
                        if (cbMon != null) {
                            i = IdRes.child_filter_pop_cb_thu;
                            CheckBox cbThu = (CheckBox) ViewFinder.find(i, view);
                            if (cbThu != null) {
                                i = IdRes.child_filter_pop_cb_tue;
                                CheckBox cbTue = (CheckBox) ViewFinder.find(i, view);
                                if (cbTue != null) {
                                    i = IdRes.child_filter_pop_cb_wed;
                                    CheckBox cbWed = (CheckBox) ViewFinder.find(i, view);
                                    if (cbWed != null) {
                                        // The inflated root itself is cast, so the layout's root
                                        // must be a ScrollView or a ClassCastException is thrown.
                                        ScrollView scrollView = (ScrollView) view;
                                        dialogBinding = new ItemBinding(scrollView, chipGroup, tagChipGroup, btnOk, cbFri, cbMon, cbThu, cbTue, cbWed, 0);
                                        filterPopup.setContentView(scrollView);
                                        filterPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                                        filterPopup.setElevation(10f);
                                        // Focusable and outside-touchable lets the popup receive
                                        // key input and close when the user taps outside it.
                                        filterPopup.setFocusable(true);
                                        filterPopup.setOutsideTouchable(true);

                                        // Both a null preferences store and a missing key end up
                                        // as the empty string before parsing.
                                        SharedPreferences preferences = AppPreferences.preferences;
                                        String savedFocusGroups = preferences != null ? preferences.getString("pref_user_focus_group", "") : null;
                                        String focusGroupsStr = savedFocusGroups != null ? savedFocusGroups : "";

                                        Type userListType = new UserModelListToken().getType();
                                        // For example, a saved value of [] gives an empty list,
                                        // while an empty string gives null.
                                        focusGroups = new Gson().fromJson(focusGroupsStr, userListType);

                                        TagPeopleViewModel viewModel = getViewModel();
                                        String userId = oi_2.J();
                                        String token = oi_2.Y();
                                        String systemId = oi_2.W();
                                        // Starts the room request from viewModel.repository with
                                        // the same userId, token and systemId values that
                                        // fetchTagPeople reads, and wires the result to
                                        // TagRoomKeyFetch. Nothing here waits for it to finish.
                                        c_2.H(c_2.K(viewModel.repository.fetchTagRooms(userId, token, systemId),
                                                new TagRoomKeyFetch(viewModel, null)), e_2.U(viewModel));

                                        List tagPeopleList;
                                        // Upload callers pass the current selection through the
                                        // static PendingItems.items instead of the intent.
                                        // showErrorScreen writes it back the same way.
                                        if (getIntent().getBooleanExtra("intent_media_from_upload", false)) {
                                            tagPeopleList = PendingItems.items;
                                        } else {
                                            Intent intent = getIntent();
                                            ub1.n("getIntent(...)", intent);
                                            Serializable tagPeopleExtra;
                                            // The typed getSerializableExtra exists from API 33.
                                            // Older versions use the untyped call. Either call
                                            // returns null when the extra is absent, which leaves
                                            // tagPeopleList null.
                                            if (Build.VERSION.SDK_INT >= 33) {
                                                tagPeopleExtra = intent.getSerializableExtra("intent_tag_people", ArrayList.class);
                                            } else {
                                                tagPeopleExtra = intent.getSerializableExtra("intent_tag_people");
                                            }
                                            tagPeopleList = (List) tagPeopleExtra;
                                        }
                                        // Passes the two localized labels, the parsed focus groups
                                        // and the incoming selection to the view model, which
                                        // builds the request from them.
                                        getViewModel().fetchTagPeople(getString(StringRes.all),getString(StringRes.focus_group),focusGroups, tagPeopleList);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns i into a readable resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** A new room, tag or day filter starts from an empty search. */
    public final void onFilterApplied() {
        ((TagPeopleBinding) getBinding()).searchView.clearSearchText();
    }

    /**
     * setDialogCheckboxesEnabled(false) disables all five day boxes and checks them, so every
     * weekday is selected. Passing true only re-enables the boxes and leaves their checked state
     * as it is. Requires dialogBinding from setupViews.
     */
    public final void setDialogCheckboxesEnabled(boolean enabled) {
        CheckBox cbMon = (CheckBox) dialogBinding.monCheckBox;
        cbMon.setEnabled(enabled);

        CheckBox cbTue = (CheckBox) dialogBinding.tueCheckBox;
        cbTue.setEnabled(enabled);

        CheckBox cbWed = (CheckBox) dialogBinding.wedCheckBox;
        cbWed.setEnabled(enabled);

        CheckBox cbThu = (CheckBox) dialogBinding.thuCheckBox;
        cbThu.setEnabled(enabled);

        CheckBox cbFri = (CheckBox) dialogBinding.friCheckBox;
        cbFri.setEnabled(enabled);

        if (!enabled) {
            cbMon.setChecked(true);
            cbTue.setChecked(true);
            cbWed.setChecked(true);
            cbThu.setChecked(true);
            cbFri.setChecked(true);
        }
    }

    @Override
    public final ViewProvider createBinding() {
        // The screen name is set before inflation, so it is in place even if a required view is
        // missing and the method throws.
        setScreenName("TagPeopleActivity");

        // Inflated with no parent. The root is later cast to RelativeLayout for the binding.
        View inflate = getLayoutInflater().inflate(LayoutRes.activity_tag_people, null, false);
        int i = IdRes.fragment_banner_ads;
        // The ad container, the toolbar and the down button are looked up only to make sure they
        // exist. None of them is passed to TagPeopleBinding, and the ToolbarBinding result is not
        // kept.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.find(i, inflate);
        if (fragmentContainerView != null) {
            i = IdRes.layout_toolbar;
            View findViewById = ViewFinder.find(i, inflate);
            if (findViewById != null) {
                ToolbarBinding.bind(findViewById);
                i = IdRes.tag_people_imv_down;
                CustomImageButton customImageButton = (CustomImageButton) ViewFinder.find(i, inflate);
                if (customImageButton != null) {
                    i = IdRes.tag_people_ll_filter;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.find(i, inflate);
                    if (linearLayout != null) {
                        i = IdRes.tag_people_recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(i, inflate);
                        if (recyclerView != null) {
                            i = IdRes.tag_people_search_view;
                            SearchView searchView = (SearchView) ViewFinder.find(i, inflate);
                            if (searchView != null) {
                                i = IdRes.tag_people_tv_room;
                                CustomTextView customTextView = (CustomTextView) ViewFinder.find(i, inflate);
                                if (customTextView != null) {
                                    // The binding receives five views: the root, the filter
                                    // layout, the list, the search view and the room text.
                                    return new TagPeopleBinding((RelativeLayout) inflate, linearLayout, recyclerView, searchView, customTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void hideKeyboardAndFinish() {
        Intent intent = new Intent();
        // Result code 0 is RESULT_CANCELED, and the intent is empty, so the caller gets no
        // selection from this path.
        setResult(0, intent);
        finish();
    }

    @Override
    public final void showErrorScreen() {
        // Returns the adapter's selected children with RESULT_OK through the channel setupViews
        // read them from. For example, an upload caller finds them in PendingItems.items and gets
        // an empty intent. The casts require getSelectedChildren to return an ArrayList or a
        // Serializable list.
        boolean fromUpload = getIntent().getBooleanExtra("intent_media_from_upload", false);

        Intent intent = new Intent();

        if (fromUpload) {
            PendingItems.items  = (ArrayList) adapter.getSelectedChildren();
        } else {
            intent.putExtra("intent_tag_people", (Serializable) adapter.getSelectedChildren());
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    public static final int defaultResult = 0;
}
