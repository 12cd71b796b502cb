/*
 * Lets the user arrange picked media in a four-column grid, choose a collage layout and, in some
 * cases, tag people, then returns the result to its caller. setupViews reads the media list and
 * type flags from the intent and opens the media picker at once when the list is empty; otherwise
 * it fills the grid and restores any grid type passed in. Collage positions 1 to 6 map to the
 * strings grid2a through grid4b, both when reading the incoming extra and when building the result
 * in showErrorScreen. Tagged people carry over between visits in the static PendingItems.items,
 * which is written on return and passed back into fetchTagPeople.
 */
package au.com.dortelio.ui.editmedia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.tagpeople.TagPeopleViewModel;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.GridLayoutManagerWrapper;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import app.binding.ActivityEditMediaBinding;
import app.binding.ToolbarBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.google.gson.Gson;


import app.listeners.ItemActionListener;

import app.editmedia.EditMediaAdapter;
import app.editmedia.EditMediaViewHolder;
import app.editmedia.MediaCollageAdapter;

import navigation.Navigator;

import app.ui.adapter.TaggedObserver;

import people.PeopleAdapter;

import app.convert.AppPreferences;

import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import results.ActivityResultHandler;

import app.swipe.ItemSelectionListener;
import app.swipe.SwipeTouchCallback;

import app.features.PendingItems;
import app.features.UserModelListToken;

import producers.ActivityExtrasProducer;
import synedor.ViewModelDelegate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

public final class EditMediaActivity extends Hilt_EditMediaActivity<ActivityEditMediaBinding> implements ItemActionListener, ItemSelectionListener {

    /**
     * Created on its first getValue() by the androidx ViewModelLazy built in the constructor.
     */
    public final ViewModelLazy tagPeopleViewModel;
    public EditMediaAdapter mediaAdapter;
    public MediaCollageAdapter collagesAdapter;
    public PeopleAdapter tagAdapter;
    /**
     * Media shown in the grid; after setupViews it may end with an empty MediaModel appended when
     * the list is under the item limit.
     */
    public ArrayList<MediaModel> selectedMedia;
    public boolean showVideo;
    public boolean showPdf;
    public boolean showMp3;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Parsed from the pref_user_focus_group JSON in loadFocusGroups; with an empty preference Gson
     * returns null, so this can be null.
     */
    public List focusGroups;
    public List tagList;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity reaches STARTED; its callback is an ActivityResultHandler holding this activity.
     */
    public final ActivityResultLauncher mediaPickerLauncher;
    // The layout chooser (the collages label) keeps the layout picked in preferences; it is selected here once the
    // chooser closes.
    public final ActivityResultLauncher collagesLauncher = registerForActivityResult(
        new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
            // If preferences is null or the key is absent, the current position is kept. Both the
            // new and old rows are redrawn so the highlight moves, e.g. going from 2 to 5 redraws
            // rows 5 and 2.
            var previous = collagesAdapter.selectedPosition;
            var position = AppPreferences.preferences == null ? previous : AppPreferences.preferences.getInt("pref_media_collage_position", previous);
            collagesAdapter.selectedPosition = position;
            collagesAdapter.notifyItemChanged(position);
            collagesAdapter.notifyItemChanged(previous);
        });

    /** The people offered for tagging, under the name the observer uses. */
    public List getTags() {
        return tagList;
    }

    public void setTags(List tags) {
        this.tagList = tags;
    }

    public EditMediaActivity() {
        var factoryProducer = new ViewModelDelegate(this, 2);
        // ViewModelLazy takes, in order, the store producer (the ViewModelDelegate built with 3),
        // the factory producer (the one built with 2) and the extras producer.
        this.tagPeopleViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TagPeopleViewModel.class), new ViewModelDelegate(this, 3), factoryProducer, new ActivityExtrasProducer(this, 1));
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        this.mediaPickerLauncher = registerForActivityResult(contract, new ActivityResultHandler(9, this));
    }

    /**
     * Builds the result from the adapter's uploaded media plus a grid type string, e.g.
     * selectedPosition 4 gives grid3b, while 0 or any value outside 1 to 6 gives an empty string.
     * The tag adapter's selected children go into the static PendingItems.items, where
     * loadFocusGroups reads them on the next visit; RESULT_OK is then set and the activity
     * finishes.
     */
    @Override
    public final void showErrorScreen() {
        var intent = new Intent();
        intent.putExtra("intent_injury_media", mediaAdapter.getUploadedMedia());
        var gridType = switch (collagesAdapter.selectedPosition) {
            case 1 -> "grid2a";
            case 2 -> "grid2b";
            case 3 -> "grid3a";
            case 4 -> "grid3b";
            case 5 -> "grid4a";
            case 6 -> "grid4b";
            default -> "";
        };

        intent.putExtra("intent_injury_grid_type", gridType);
        PendingItems.items = (ArrayList) tagAdapter.getSelectedChildren();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final app.view.ViewProvider createBinding() {
        var view = getLayoutInflater().inflate(LayoutRes.activity_edit_media, null, false);
        // Every required child view is looked up; the first missing one is reported by its resource name
        var id = IdRes.edit_media_lb_collages;
        var lbCollages = (CustomClickTextView) views.ViewFinder.findChildViewById(id, view);
        if (lbCollages != null) {
            id = IdRes.edit_media_lb_tagging;
            var lbTagging = (CustomTextView) views.ViewFinder.findChildViewById(id, view);
            if (lbTagging != null) {
                id = IdRes.edit_media_recycler_view;
                var recyclerView = (RecyclerView) views.ViewFinder.findChildViewById(id, view);
                if (recyclerView != null) {
                    id = IdRes.edit_media_recycler_view_collages;
                    var recyclerViewCollages = (RecyclerView) views.ViewFinder.findChildViewById(id, view);
                    if (recyclerViewCollages != null) {
                        id = IdRes.edit_media_recycler_view_people;
                        var recyclerViewPeople = (RecyclerView) views.ViewFinder.findChildViewById(id, view);
                        if (recyclerViewPeople != null) {
                            id = IdRes.edit_media_spn_room;
                            var spinner = (Spinner) views.ViewFinder.findChildViewById(id, view);
                            if (spinner != null) {
                                // The banner ad container, the app bar and the collapsing layout
                                // are only checked for presence; none of them is kept in the
                                // binding.
                                id = IdRes.fragment_banner_ads;
                                if ((FragmentContainerView) views.ViewFinder.findChildViewById(id, view) != null) {
                                    id = IdRes.layout_toolbar;
                                    var toolbar = views.ViewFinder.findChildViewById(id, view);
                                    if (toolbar != null) {
                                        ToolbarBinding.bind(toolbar);
                                        id = IdRes.main_appbar;
                                        if ((AppBarLayout) views.ViewFinder.findChildViewById(id, view) != null) {
                                            id = IdRes.main_collapsing;
                                            if ((CollapsingToolbarLayout) views.ViewFinder.findChildViewById(id, view) != null) {
                                                return new ActivityEditMediaBinding((LinearLayout) view, lbCollages, lbTagging,
                                                    recyclerView, recyclerViewCollages, recyclerViewPeople, spinner);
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
        var resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Creates the adapters and the touch helper that onItemAction, onItemSelected,
     * updateCollageVisibility and showErrorScreen dereference, so it must run before any of them.
     */
    @Override
    public final void setupViews() {
        if (isOpenedFromParentPush()) {
            var dividerColor = AppColors.upload_edt_hint;
            // Orientation 1 is RecyclerView's VERTICAL, and the divider below takes the same
            // orientation from this manager.
            var layoutManager = new LinearLayoutManagerWrapper(1, false);
            var recyclerView = ((ActivityEditMediaBinding) getBinding()).editMediaRecyclerViewPeople;
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(layoutManager);
                // A zero colour id would skip the divider entirely.
                if (dividerColor > 0) {
                    var dividerItemDecoration = new MaterialDividerItemDecoration(
                        this,
                        null,
                        layoutManager.getOrientation()
                    );
                    dividerItemDecoration.setDividerColor(androidx.core.content.ContextCompat.getColor(this, dividerColor));
                    dividerItemDecoration.setLastItemDecorated(false);
                    recyclerView.addItemDecoration(dividerItemDecoration);
                }
            }
            ((ActivityEditMediaBinding) getBinding()).editMediaLbTagging.setVisibility(View.VISIBLE);
            ((ActivityEditMediaBinding) getBinding()).editMediaSpnRoom.setVisibility(View.VISIBLE);
            ((ActivityEditMediaBinding) getBinding()).editMediaRecyclerViewPeople.setVisibility(View.VISIBLE);
        }

        // The people adapter is created and attached even when the people list stays hidden, so
        // showErrorScreen can read its selection in every case.
        tagAdapter = new PeopleAdapter(this, false);
        ((ActivityEditMediaBinding) getBinding()).editMediaRecyclerViewPeople.setAdapter(tagAdapter);
        ((ActivityEditMediaBinding) getBinding()).editMediaRecyclerView.setLayoutManager(new GridLayoutManagerWrapper(4));
        Intent mediaIntent = getIntent();
        Serializable serializable;
        // From API 33 the typed overload is used; older versions use the untyped call with an
        // instanceof check, so an extra that is not a list becomes null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = mediaIntent.getSerializableExtra("intent_camera_media_selected", ArrayList.class);
        } else {
            var serializableExtra = mediaIntent.getSerializableExtra("intent_camera_media_selected");
            serializable = serializableExtra instanceof ArrayList ? serializableExtra : null;
        }
        // The cast is unchecked; the elements are taken to be MediaModel.
        selectedMedia = (ArrayList<MediaModel>) serializable;
        showVideo = getIntent().getBooleanExtra("intent_camera_show_video", false);
        showPdf = getIntent().getBooleanExtra("intent_camera_show_pdf", false);
        showMp3 = getIntent().getBooleanExtra("intent_camera_show_mp3", false);
        mediaAdapter = new EditMediaAdapter(this);
        ((ActivityEditMediaBinding) getBinding()).editMediaRecyclerView.setAdapter(mediaAdapter);
        collagesAdapter = new MediaCollageAdapter(this, this);
        ((ActivityEditMediaBinding) getBinding()).editMediaRecyclerViewCollages.setAdapter(collagesAdapter);
        ((ActivityEditMediaBinding) getBinding()).editMediaLbCollages.setOnClickListener(v -> collagesLauncher.launch(
            new Intent(this, EditMediaCollagesActivity.class).putExtra("intent_camera_media_selected", mediaAdapter.getUploadedMedia())));
        // Drag reordering works on mediaAdapter through SwipeTouchCallback, and onItemSelected
        // starts each drag through this helper.
        itemTouchHelper = new ItemTouchHelper(new SwipeTouchCallback(mediaAdapter));
        itemTouchHelper.attachToRecyclerView(((ActivityEditMediaBinding) getBinding()).editMediaRecyclerView);
        var isEmptySelectedMedia = selectedMedia == null || selectedMedia.isEmpty();
        // With no media, the picker opens at once on a fresh empty list and the method returns, so
        // collage visibility, the grid type and focus groups are not set up on this path.
        if (isEmptySelectedMedia) {
            selectedMedia = new ArrayList<>();
            Navigator.openMediaPicker(this, mediaPickerLauncher, selectedMedia,
                showVideo, false, showPdf, showMp3);
            return;
        } else {
            SharedPreferences preferences = AppPreferences.preferences;
            // The limit is 20 when the PREF_CONFIG_FEATURE_GALLERY_20 flag is on and 10 otherwise.
            // Below the limit one empty MediaModel is appended as an extra cell, e.g. 7 items with
            // the flag off become 8, while 10 stay 10.
            var maxItems = (preferences != null && preferences.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false)) ? 20 : 10;
            if (selectedMedia.size() < maxItems) {
                selectedMedia.add(new MediaModel());
            }
            mediaAdapter.setItems(selectedMedia);
            mediaAdapter.notifyDataSetChanged();
            // The size includes the appended empty entry, so two real items plus that entry
            // already reach 3 and show the collages.
            updateCollageVisibility();

            var intent = getIntent();
            var gridType = intent != null ?
                intent.getStringExtra("intent_camera_grid_type") : null;
            if (!TextUtils.isEmpty(gridType)) {
                // The inverse of the mapping in showErrorScreen, e.g. grid3a gives 3; an unknown
                // non-empty string gives 0.
                var collageType = switch (gridType) {
                    case "grid2a" -> 1;
                    case "grid2b" -> 2;
                    case "grid3a" -> 3;
                    case "grid3b" -> 4;
                    case "grid4a" -> 5;
                    case "grid4b" -> 6;
                    default -> 0;
                };
                var previous = collagesAdapter.selectedPosition;
                // Rows are redrawn only when the position changes, but the list always scrolls to
                // the chosen position.
                if (previous != collageType) {
                    collagesAdapter.selectedPosition = collageType;
                    collagesAdapter.notifyItemChanged(collageType);
                    collagesAdapter.notifyItemChanged(previous);
                }
                ((ActivityEditMediaBinding) getBinding()).editMediaRecyclerViewCollages.scrollToPosition(collageType);
            }
        }

        // Reached only when media was passed in.
        loadFocusGroups();
    }

    @Override
    public final void setupObservers() {
        // The view model's focusGroups, passed through d_2.e, is observed for this activity's
        // lifecycle by a TaggedObserver holding this activity.
        com.bumptech.glide.d_2.e(((TagPeopleViewModel) tagPeopleViewModel.getValue()).focusGroups)
            .observe(this, new TaggedObserver(this));
    }

    /**
     * The base setup runs first; this then replaces the title and both button icons.
     */
    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((CustomTextView) getToolbarBinding().toolbarTitle).setText(StringRes.title_gallery);
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnLeft).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnRight).setImageResource(DrawableRes.ic_action_check);
    }

    /**
     * A tap on a collage card only moves the collage selection; a tap on any other item splits the
     * current media and reopens the picker.
     */
    @Override
    public final void onItemAction(int position, View view, Object item) {
        if (view.getId() == IdRes.item_edit_media_collage_card) {
            // The selection moves only on a change, and both the old and new rows are redrawn.
            var previous = collagesAdapter.selectedPosition;
            if (previous != position) {
                collagesAdapter.selectedPosition = position;
                collagesAdapter.notifyItemChanged(position);
                collagesAdapter.notifyItemChanged(previous);
            }
            return;
        }
        var mediaNew = new ArrayList<MediaModel>();
        var mediaNewSelected = new ArrayList<MediaModel>();
        selectedMedia = mediaAdapter.getUploadedMedia();
        // Media with a url that is not new is kept; the rest goes back to the picker
        for (var item_ : selectedMedia) {
            // Entries with an empty path are dropped from both lists.
            if (item_.path.length() == 0) {
                continue;
            }
            if (!item_.isNew && item_.url.length() != 0) {
                mediaNew.add(item_);
            } else {
                mediaNewSelected.add(item_);
            }
        }

        // selectedMedia now holds only the kept items; the rest are passed to the picker.
        selectedMedia = mediaNew;
        Navigator.openMediaPicker(this, mediaPickerLauncher, mediaNewSelected,
            showVideo, false, showPdf, showMp3);
    }

    /**
     * Hides the collage label and list below three entries; otherwise it shows them and sets how
     * many layouts are offered: size 3 gives 2, size 4 gives 4, and 5 or more gives 6.
     */
    public final void updateCollageVisibility() {
        if (selectedMedia == null || selectedMedia.size() < 3) {
            ((ActivityEditMediaBinding) getBinding()).editMediaLbCollages.setVisibility(View.GONE);
            ((ActivityEditMediaBinding) getBinding()).editMediaRecyclerViewCollages.setVisibility(View.GONE);
            return;
        }
        ((ActivityEditMediaBinding) getBinding()).editMediaLbCollages.setVisibility(View.VISIBLE);
        ((ActivityEditMediaBinding) getBinding()).editMediaRecyclerViewCollages.setVisibility(View.VISIBLE);
        var collageType = switch (selectedMedia.size()) {
            case 3 -> 2;
            case 4 -> 4;
            default -> 6;
        };
        collagesAdapter.setCount(collageType);
    }

    // Tagging is offered only to non-parent users who opened the screen from a push
    public final boolean isOpenedFromParentPush() {
        var openedFromPush = getIntent().getBooleanExtra("intent_open_from_push", false);
        SharedPreferences preferences = AppPreferences.preferences;
        var userType = preferences != null ? preferences.getString("pref_user_type", "") : null;
        if (userType == null) {
            userType = "";
        }
        // A missing preferences object, an empty user type or any casing of parent, e.g. PARENT,
        // counts as a parent, so the result is true only for a non-empty, non-parent type together
        // with the push extra set to true.
        var isCurrentUserParent = userType.isEmpty() ||
            kotlin.text.StringsKt.equals(userType, "parent", true);
        return !isCurrentUserParent && openedFromPush;
    }

    public final void loadFocusGroups() {
        // This uses the same check that makes setupViews show the people list, so nothing loads
        // while that list is hidden.
        if (!isOpenedFromParentPush()) {
            return;
        }
        showLoading();
        SharedPreferences preferences = AppPreferences.preferences;
        var focusGroupString = preferences != null ? preferences.getString("pref_user_focus_group", "") : null;
        // An empty preference string makes Gson return null, so fetchTagPeople may receive null
        // focus groups.
        focusGroups = new Gson().fromJson(
            focusGroupString != null ? focusGroupString : "",
            new UserModelListToken().getType()
        );

        ((TagPeopleViewModel) tagPeopleViewModel.getValue()).fetchTagPeople(
            getString(StringRes.all),
            getString(StringRes.focus_group),
            focusGroups,
            PendingItems.items
        );
    }

    @Override
    public final void onItemSelected(EditMediaViewHolder viewHolder) {
        // itemTouchHelper must already exist from setupViews; the drag itself is then handled by
        // SwipeTouchCallback.
        itemTouchHelper.startDrag(viewHolder);
    }
}
