/*
 * Lets the user record an entry for a child by choosing a time and attaching media. setupViews
 * fills the spinner, builds the media grid with its adapter and drag helper, and seeds the grid
 * through updateList. The adapter and the touch helper it creates are used by the item callbacks
 * and the send action. Two streams from BelvelixViewModel are observed. The send action checks the
 * input, reads values from oi_2 and the intent, and starts the repository call. showLoading and
 * hideLoading control one loading dialog kept for the activity's lifetime.
 */
package au.com.dortelio.ui.immunisationrecord;

import producers.ActivityProducer;
import observers.FunctionObserver;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.view.CustomTextView;

import callbacks.ResultCallback;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;


import androidx.activity.result.contract.ActivityResultContracts;

import databinding.ImmunisationRecordBinding;
import app.binding.ToolbarBinding;

import loading.LoadingDialogFragment;

import androidx.core.graphics.drawable.DrawableCompat;

import app.editmedia.EditMediaAdapter;
import app.editmedia.EditMediaViewHolder;

import java.util.ArrayList;

import app.listeners.ItemActionListener;

import navigation.Navigator;

import app.ui.adapter.TaggedObserver;

import app.features.PagingDefaults;

import app.convert.AppPreferences;

import producers.ActivityExtrasProducer;

import app.belvelix.coroutine.BelvelixRecordFlow;

import kotlin.jvm.internal.Reflection;

import res.AppArrays;
import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import app.swipe.ItemSelectionListener;
import app.swipe.SwipeTouchCallback;

import updates.ListUpdateFunction;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Records an belvelix. The user picks a time from the spinner and attaches media in a
 * four-column grid, and the right toolbar button sends both with the child passed in the intent.
 */
public final class BelvelixRecordActivity extends Hilt_BelvelixRecordActivity<ImmunisationRecordBinding> implements ItemActionListener, ItemSelectionListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * One dialog instance per activity. showLoading adds it only when it is not already added, and
     * hideLoading dismisses it.
     */
    public final LoadingDialogFragment bottomSheet;
    /**
     * Set in setupViews. Every method that reads it checks for null and ends in an exception, so
     * none of them may run before setupViews.
     */
    public EditMediaAdapter mediaAdapter;
    /**
     * Registered in the constructor because AndroidX requires result registration before the
     * activity is STARTED. Picker results go to ResultCallback.
     */
    public final ActivityResultLauncher mediaLauncher;
    /**
     * Attached in setupViews and used by onItemSelected to start drags, which also fails with an
     * exception if setupViews has not run.
     */
    public ItemTouchHelper itemTouchHelper;
    public final ViewModelLazy viewModelLazy;

    public BelvelixRecordActivity() {
        super();
        this.bottomSheet = new LoadingDialogFragment();
        ActivityProducer factoryProducer = new ActivityProducer(this, 0);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BelvelixViewModel.class),
                new ActivityProducer(this, 1), factoryProducer,
                new ActivityExtrasProducer(this, 15));
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        this.mediaLauncher = registerForActivityResult(contract, new ResultCallback(14, this));
    }

    @Override
    public final void setupObservers() {
        ViewModelLazy viewModelLazy = this.viewModelLazy;
        // The first observer follows the ViewModel state with this activity as lifecycle owner.
        com.bumptech.glide.d_2.e(((BelvelixViewModel) viewModelLazy.getValue()).state).observe(this, new TaggedObserver(this));
        // uploadFlow is the repository's dispatcher, so values emitted there reach this observer
        // and are passed to ListUpdateFunction.
        LiveData uploadLiveData = com.bumptech.glide.d_2.e(((BelvelixViewModel) viewModelLazy.getValue()).uploadFlow);
        ListUpdateFunction updateFunction = new ListUpdateFunction(25, this);
        uploadLiveData.observe(this, new FunctionObserver(10, updateFunction));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((CustomTextView) getToolbarBinding().titleView).setText(StringRes.belvelix_record);
        ((AppCompatImageButton) getToolbarBinding().leftButton).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().rightButton).setImageResource(DrawableRes.ic_action_send);
    }

    @Override
    public final void onItemAction(int position, View view, Object item) {
        ub1.o("view", view);
        // Only the add tile reacts. The media already uploaded in the adapter are passed to the
        // picker along with the four flags.
        if (view.getId() == IdRes.item_edit_media_btn_add) {
            int defaultOffset = PagingDefaults.defaultOffset;
            ActivityResultLauncher launcher = this.mediaLauncher;
            EditMediaAdapter editMediaAdapter = this.mediaAdapter;
            if (editMediaAdapter == null) {
                ub1.c0("adapter");
                throw null;
            }
            Navigator.openMediaPicker(this, launcher, editMediaAdapter.getUploadedMedia(), false, false, true, false);
        }
    }

    @Override
    public final void setupViews() {
        Spinner spinner = ((ImmunisationRecordBinding) getBinding()).belvelixSpnTime;
        ub1.n("belvelixSpnTime", spinner);
        int itemLayout = LayoutRes.item_spn_belvelix;
        int timesArray = AppArrays.belvelixTime;
        // The spinner options come from a string array, and each row is drawn with
        // item_spn_belvelix.
        String[] times = getResources().getStringArray(timesArray);
        spinner.setAdapter(new ArrayAdapter(this, itemLayout, times));
        Drawable background = spinner.getBackground();
        ub1.n("getBackground(...)", background);
        int colorPrimary = AppColors.colorPrimary;
        // Tints the spinner background drawable in place with the primary colour.
        DrawableCompat.setTint(background, ContextCompat.getColor(this, colorPrimary));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        ((ImmunisationRecordBinding) getBinding()).recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter must exist before updateList(null) at the end of this method and before any
        // item callback uses it.
        this.mediaAdapter = new EditMediaAdapter(this);
        ImmunisationRecordBinding belvelixRecordBinding = (ImmunisationRecordBinding) getBinding();
        EditMediaAdapter editMediaAdapter = this.mediaAdapter;
        if (editMediaAdapter == null) {
            ub1.c0("adapter");
            throw null;
        }
        belvelixRecordBinding.recyclerView.setAdapter(editMediaAdapter);
        EditMediaAdapter editMediaAdapter2 = this.mediaAdapter;
        if (editMediaAdapter2 == null) {
            ub1.c0("adapter");
            throw null;
        }
        // The drag and swipe callback works on the same adapter. The helper is kept in a field so
        // that onItemSelected can start drags by hand.
        SwipeTouchCallback touchCallback = new SwipeTouchCallback(editMediaAdapter2);
        (this.itemTouchHelper = new ItemTouchHelper(touchCallback)).attachToRecyclerView(((ImmunisationRecordBinding) getBinding()).recyclerView);
        // Seeds the grid. A null list becomes an empty list, which receives only the placeholder
        // tile.
        updateList(null);
    }

    public final void updateList(ArrayList arrayList) {
        // A non-null list passed in is changed in place when the placeholder is appended.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        int size = arrayList.size();
        // With no preferences loaded, the flag counts as false and the limit is 10. For example, 9
        // items gain a placeholder and become 10, while 10 items stay at 10. With the flag on, 19
        // items become 20.
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        // Up to 20 items when the larger gallery is enabled, otherwise 10; an empty item acts as the add button
        if (size < ((sharedPreferences != null ? sharedPreferences.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false) : false) ? 20
                : 10)) {
            arrayList.add(new MediaModel());
        }
        EditMediaAdapter editMediaAdapter = this.mediaAdapter;
        if (editMediaAdapter == null) {
            ub1.c0("adapter");
            throw null;
        }
        editMediaAdapter.setItems(arrayList);
        // Rebinds the whole grid, since setItems replaces the full list.
        editMediaAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showLoading() {
        LoadingDialogFragment loadingDialogFragment = this.bottomSheet;
        // Showing the dialog only when it is not yet added stops the same fragment from being
        // added twice when showLoading is called repeatedly.
        if (!loadingDialogFragment.isAdded()) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            ub1.n("getSupportFragmentManager(...)", supportFragmentManager);
            loadingDialogFragment.show(supportFragmentManager, "");
        }
    }

    @Override
    public final void onItemSelected(EditMediaViewHolder editMediaViewHolder) {
        ItemTouchHelper itemTouchHelper = this.itemTouchHelper;
        if (itemTouchHelper != null) {
            // Starts a manual drag of the chosen tile through the helper attached in setupViews.
            itemTouchHelper.startDrag(editMediaViewHolder);
        } else {
            ub1.c0("itemTouchHelper");
            throw null;
        }
    }

    @Override
    public final ViewProvider inflateBinding() {
        View LAYOUT = getLayoutInflater().inflate(LayoutRes.activity_belvelix_record, null, false);
        int viewId = IdRes.fragment_banner_ads;
        // Views are checked in order, and viewId is updated before each lookup, so the exception
        // names the first missing view. The banner container and the toolbar must exist but are
        // not stored in the binding.
        if ((FragmentContainerView) ViewFinder.findChildViewById(viewId, LAYOUT) != null) {
            viewId = IdRes.belvelix_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewId, LAYOUT);
            if (recyclerView != null) {
                viewId = IdRes.belvelix_spn_time;
                Spinner spinner = (Spinner) ViewFinder.findChildViewById(viewId, LAYOUT);
                if (spinner != null) {
                    viewId = IdRes.layout_toolbar;
                    View LAYOUT_TOOLBAR = ViewFinder.findChildViewById(viewId, LAYOUT);
                    if (LAYOUT_TOOLBAR != null) {
                        ToolbarBinding.bind(LAYOUT_TOOLBAR);
                        return new ImmunisationRecordBinding((LinearLayout) LAYOUT, recyclerView, spinner);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(LAYOUT.getResources().getResourceName(viewId)));
    }

    @Override
    public final void hideLoading() {
        try {
            // Any exception thrown by dismiss is ignored, so hideLoading never throws.
            this.bottomSheet.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onRightButtonClicked() {
        // If ub1.b returns true for the selected text and the default spinner string, the method
        // returns without sending or showing a message.
        if (ub1.b(((ImmunisationRecordBinding) getBinding()).belvelixSpnTime.getSelectedItem().toString(), getString(StringRes.item_spn_default))) {
            return;
        }
        EditMediaAdapter editMediaAdapter = this.mediaAdapter;
        if (editMediaAdapter == null) {
            ub1.c0("adapter");
            throw null;
        }
        ArrayList uploadedMedia = editMediaAdapter.getUploadedMedia();
        // With no uploaded media an error is shown and nothing is sent.
        if (uploadedMedia.size() < 1) {
            showErrorRes(StringRes.err_belvelix_select);
            return;
        }
        // A missing extra becomes an empty string, so the request always receives non-null text
        // for both intent values.
        String stringExtra = this.getIntent().getStringExtra("intent_injury_child");
        if (stringExtra == null) {
            stringExtra = "";
        }
        String stringExtra2 = this.getIntent().getStringExtra("intent_injury_child_name");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        // The selection is read again here and sent as the type.
        String vaccinationType = ((ImmunisationRecordBinding) getBinding()).belvelixSpnTime.getSelectedItem().toString();
        BelvelixViewModel belvelixViewModel = (BelvelixViewModel) this.viewModelLazy.getValue();
        ub1.o("vaccinationType", vaccinationType);
        // Five values are read from oi_2 on each send and passed first, in this order, ahead of
        // the two intent values, the type and the media list.
        String orgId = oi_2.J();
        String serviceId = oi_2.Y();
        String token = oi_2.W();
        String userRole = oi_2.K();
        String userId = oi_2.H();
        // Sends the session ids, role and user together with the child, the chosen type and the
        // media. BelvelixRecordFlow handles the result.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(belvelixViewModel.repository.loadCentreRoster(orgId, serviceId, token, userRole, userId, stringExtra, stringExtra2, vaccinationType, uploadedMedia),
                new BelvelixRecordFlow(belvelixViewModel, null)), com.bumptech.glide.e_2.U(belvelixViewModel));
    }
}
