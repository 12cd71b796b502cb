/*
 * Form for adding a diary entry. setupViews configures the event-type spinner, time fields, media
 * controls and staff list, and may preselect a type passed in the intent. Picked media are kept in
 * mediaList and previewed by updateMediaPreview. onItemAction either shows the users already held
 * or fetches staff for the centre. showErrorScreen checks the title and both times, then builds a
 * DalveLixSubmitter from the form and the session ids and runs it, and setupObservers turns the
 * view model's resulting streams back into UI updates.
 */
package au.com.dortelio.ui.staffcommunications.diaryadd;

import injection.CreationExtrasProvider;
import producers.ActivityProducer;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.v1_2;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;
import au.com.dortelio.ui.view.RectangleImageView;

import binding.AddStaffDiaryBinding;
import app.binding.CentreInOutDialogBinding;
import app.binding.ToolbarBinding;

import views.ViewFinder;

import app.board.SwitchClickListener;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import androidx.activity.result.contract.ActivityResultContracts;

import coroutines.IoDispatcher;

import loading.LoadingDialogFragment;

import app.attendance2.DismissClickListener;

import app.dispatch.ActionDispatcher;

import dialog.DialogHelper;
import androidx.core.graphics.drawable.DrawableCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.listeners.ItemActionListener;

import observers.FunctionObserver;

import messages.MessageSubscriber;

import observers.ConsumerObserver;

import operators.LimitObserver;

import picker.MediaPickerCallback;

import programdetail.ActivityLambda;

import reactive.BaseObservable;

import kotlin.jvm.internal.Reflection;

import app.reflection.ReflectionMembersAdapter;

import app.sync.ReflectionJsonBuilder;
import app.sync.DalveLixSubmitter;

import res.AppArrays;
import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;


import rxview.RecyclerViewObservable;

import app.staff.StaffAdapter;

import dalvelix.AddStaffClickListener;
import app.dalvelix.AddDalveLixEventCollector;
import dalvelix.AddStaffObserver;
import dalvelix.FetchStaffCollector;

import subscriptions.SubscriptionHolder;


import app.ui.helper.UiHelper;

import app.view.ViewProvider;

public final class AddDalveLixActivity
        extends Hilt_AddDalveLixActivity<AddStaffDiaryBinding>
        implements ItemActionListener {

    /**
     * Fixed at 0 in the static block.
     */
    public static final int INITIAL_TAB;

    public final ViewModelLazy viewModel;

    /**
     * A single instance is created with the activity and reused each time the observer in
     * setupObservers shows or hides it.
     */
    public final LoadingDialogFragment mediaHelper;

    /**
     * Picked media in order. Only index 0 is previewed, and the whole list is handed to
     * DalveLixSubmitter on submit.
     */
    public ArrayList<MediaModel> mediaList;

    /**
     * Copied from the staff_diary_event_type extra in setupViews; a null or empty value means no
     * type is preselected.
     */
    public String eventType;
    /**
     * When this list is non-null and non-empty, onItemAction shows these users in a dialog instead
     * of fetching staff.
     */
    public List selectedStaff;

    /**
     * Its items supply the user ids sent with the entry when the selected type is the task type.
     */
    public final ReflectionMembersAdapter staffSelector;

    /**
     * Registered in the constructor, as AndroidX requires before the activity starts; its results
     * go to MediaPickerCallback.
     */
    public final ActivityResultLauncher mediaPickerLauncher;

    static {
        INITIAL_TAB = 0;
    }

    public AddDalveLixActivity() {
        // ViewModelLazy takes store, factory and extras producers in that order. This producer is
        // the factory one, and the view model is built only on the first getValue.
        ActivityProducer factoryProducer = new ActivityProducer(this, 16);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AddDalveLixViewModel.class),
                new ActivityProducer(this, 17), factoryProducer,
                new CreationExtrasProvider(this, 8));
        this.mediaHelper = new LoadingDialogFragment();
        this.mediaList = new ArrayList<>();
        this.staffSelector = new ReflectionMembersAdapter(this);
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        this.mediaPickerLauncher = registerForActivityResult(contract, new MediaPickerCallback(29, this));
    }

    /**
     * Static accessor to this activity's binding, for code outside this class.
     */
    public static final AddStaffDiaryBinding bindingOf(AddDalveLixActivity activity) {
        return activity.getBinding();
    }

    @Override
    public final void setupObservers() {
        // All three observers take this activity as lifecycle owner, so they receive values only
        // while it is started and are detached when it is destroyed. AddStaffObserver gets 0 for
        // uiState and 1 for events.
        AddDalveLixViewModel vm = getViewModel();

        d_2.e(vm.uiState).observe(this, new AddStaffObserver(this, 0));

        d_2.e(vm.events).observe(this, new AddStaffObserver(this, 1));

        // The upload progress of the repository shows or hides the media helper.
        LiveData submitState = d_2.e(vm.sourceFlow);
        submitState.observe(
                this,
                new FunctionObserver(20, new ActivityLambda(5, this))
        );
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().btnRight).setImageResource(DrawableRes.ic_action_send);
        ((AppCompatImageButton) getToolbarBinding().btnLeft).setImageResource(DrawableRes.ic_action_back);
        ((CustomTextView) getToolbarBinding().tvTitle).setText(StringRes.add_entry_to_diary);
    }

    @Override
    public final void onItemAction(int position, View view, Object item) {
        // If users are already held, they are shown in the team-member dialog and no request is
        // made.
        List<UserModel> staff = this.selectedStaff;
        if (staff != null && !staff.isEmpty()) {
            showTeamMemberDialog();
            return;
        }
        // Only a null or empty selection reaches this point: centre users are fetched with the
        // session's centre id, token and staff id, and the result feeds a FetchStaffCollector for
        // the view model.
        AddDalveLixViewModel model = getViewModel();
        String centreId = oi_2.J();
        String token = oi_2.Y();
        String staffId = oi_2.W();
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(model.savedState.fetchCentreUser(centreId, token, staffId),
                new FetchStaffCollector(model, null)), com.bumptech.glide.e_2.U(model));
    }

    @Override
    public final void setupViews() {
        // The whole body is wrapped so that any throwable, checked or not, is rethrown unchanged
        // through sneakyThrow.
        try {
            Intent intent = this.getIntent();
            String eventType = intent == null ? null : intent.getStringExtra("staff_diary_event_type");
            this.eventType = eventType;
            this.getBinding().dalveLixAddImvMedia.ratio = 0.6F;
            Spinner spinnerType = this.getBinding().dalveLixAddSpnType;
            int resource = LayoutRes.item_spn_reflection;
            int diaryEventType = AppArrays.diaryEventType;
            // The spinner's entries come from the same diaryEventType array that the preselection
            // loop below searches, so array indices match spinner positions.
            spinnerType.setAdapter(new ArrayAdapter(this, resource, this.getResources().getStringArray(diaryEventType)));
            Drawable background = spinnerType.getBackground();
            int colorPrimary = AppColors.colorPrimary;
            // Tints the spinner's background drawable with the primary color resolved for this
            // context.
            DrawableCompat.setTint(background, ContextCompat.getColor(this, colorPrimary));
            RecyclerView rvStaff = this.getBinding().dalveLixAddRvStaff;
            // The staff RecyclerView is wrapped as an observable whose emissions reach a
            // MessageSubscriber for this activity, through a LimitObserver given 1L.
            BaseObservable ob = new RecyclerViewObservable(rvStaff);
            MessageSubscriber subscriber = new MessageSubscriber(this, 1);

            ConsumerObserver observer = new ConsumerObserver(subscriber);
            Objects.requireNonNull(observer, "observer is null");
            try {
                ob.subscribeObserver(new LimitObserver(observer, 1L));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                ub1.a0(e);
                l3_2.s(e);
                NullPointerException error = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                error.initCause(e);
                throw error;
            }
            SubscriptionHolder subscriptions = new SubscriptionHolder();
            subscriptions.add(observer);
            // Spinner selection changes go to a listener built with this activity.
            this.getBinding().dalveLixAddSpnType.setOnItemSelectedListener(new v1_2(15, this));
            String currentType = this.eventType;
            // The preselection runs only when the extra is non-empty. For example, if the extra
            // matches the array's third entry, the loop stops at type 2 and selects position 2;
            // with no match the spinner's selection is left unchanged.
            if ((currentType == null || currentType.length() == 0 ? 1 : 0) == 0) {
                String[] types = this.getResources().getStringArray(AppArrays.diaryEventType);
                ub1.n("getStringArray(...)", types);
                if ((types.length == 0 ? 1 : 0) == 0) {
                    int typesSize = types.length;
                    int type = 0;
                    while (type < typesSize) {
                        String typeName = types[type];
                        if (ub1.b(this.eventType, typeName)) {
                            this.getBinding().dalveLixAddSpnType.setSelection(type);
                            break;
                        }
                        type+=1;
                    }
                }
            }
            // Locale.US keeps the digits and separators of the pattern the same on every device
            // locale. The current time is set only as a hint in both time fields, so it is not
            // entered text.
            String timestamp = (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)).format(Calendar.getInstance().getTime());
            this.getBinding().dalveLixAddTvStartTime.setHint(timestamp);
            this.getBinding().dalveLixAddTvEndTime.setHint(timestamp);
            // Each AddStaffClickListener is told apart by its int: 0 on the end time field, 1 on
            // the start time field, 2 on the media image and 3 on the clear-media button.
            this.getBinding().dalveLixAddTvEndTime.setOnClickListener(new AddStaffClickListener(this, 0));
            this.getBinding().dalveLixAddTvStartTime.setOnClickListener(new AddStaffClickListener(this, 1));
            this.getBinding().dalveLixAddImvMedia.setOnClickListener(new AddStaffClickListener(this, 2));
            this.getBinding().dalveLixAddBtnClearMedia.setOnClickListener(new AddStaffClickListener(this, 3));
        } catch (Throwable throwable) {
            // sneakyThrow never returns; writing throw in front of it lets the compiler treat this
            // path as ending.
            throw sneakyThrow(throwable);
        }
    }

    public final void updateMediaPreview() {
        // With no media, the clear button is hidden (8 is View.GONE) and a placeholder is shown
        // centred without cropping.
        if (this.mediaList.isEmpty()) {
            this.getBinding().dalveLixAddBtnClearMedia.setVisibility(8);
            this.getBinding().dalveLixAddImvMedia.setImageResource(DrawableRes.ic_market_add);
            this.getBinding().dalveLixAddImvMedia.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            // Otherwise the clear button is shown (0 is View.VISIBLE) and only the first item is
            // loaded, cropped to fill the view.
            this.getBinding().dalveLixAddBtnClearMedia.setVisibility(0);
            this.getBinding().dalveLixAddImvMedia.setScaleType(ImageView.ScaleType.CENTER_CROP);
            UiHelper instance = UiHelper.instance;
            RectangleImageView imvMedia = this.getBinding().dalveLixAddImvMedia;
            Object mediaModel = this.mediaList.get(0);
            instance.loadMediaImage(this, imvMedia, (MediaModel)mediaModel, true, false);
        }
    }

    public final AddDalveLixViewModel getViewModel() {
        // ViewModelLazy creates the view model on the first call and returns the same instance on
        // every later call.
        return (AddDalveLixViewModel)this.viewModel.getValue();
    }

    public final void showTeamMemberDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        CentreInOutDialogBinding dialogBinding = CentreInOutDialogBinding.inflate(LayoutInflater.from(this));
        // A non-cancelable dialog is not closed by the back key or outside taps, so only its
        // buttons act on it.
        builder.setCancelable(false);
        builder.setView(dialogBinding.getRoot());
        // Names are collected in selectedStaff's order; a null list gives an empty list in the
        // dialog.
        ArrayList staffNames = new ArrayList();
        List staff = this.selectedStaff;
        if (staff != null) {
            Iterator selectedStaffIterator = staff.iterator();
            while (selectedStaffIterator.hasNext()) {
                Object user = selectedStaffIterator.next();
                UserModel staffUser = (UserModel)user;
                staffNames.add(staffUser.getName());
            }
        }

        RecyclerView rvStaff = (RecyclerView) dialogBinding.recyclerView;
        int color = AppColors.upload_edt_hint;
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper
                (1,
                        false);
        if (rvStaff != null) {
            rvStaff.setHasFixedSize(true);
            rvStaff.setLayoutManager(layoutManager);
            // A divider is added only when the color resource id is positive, and never after the
            // last row.
            if (color > 0) {
                MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(this, null, layoutManager.getOrientation());
                int dividerColor = ContextCompat.getColor(this, color);
                itemDecoration.setDividerColor(dividerColor);
                itemDecoration.setLastItemDecorated(false);
                rvStaff.addItemDecoration(itemDecoration);
            }
        }

        rvStaff.setAdapter(new StaffAdapter(this, staffNames, true));
        ((CustomTextView) dialogBinding.tvTitle).setText(StringRes.team_member);
        // The dialog is created before the buttons are wired because both listeners are given this
        // instance; the positive button also receives the names list.
        AlertDialog dialog = builder.create();
        ((CustomClickTextView) dialogBinding.btnPositive).setOnClickListener(new SwitchClickListener(this, staffNames, dialog, 11));
        ((CustomClickTextView) dialogBinding.btnNegative).setOnClickListener(new DismissClickListener(dialog, 13));
        dialog.show();
    }

    @Override
    public final ViewProvider createBinding() {
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(LayoutRes.activity_add_staff_diary, null, false);

        // id always holds the last id looked up, so the exception below names the view that was
        // missing. For example, a missing spinner gives staff_diary_add_spn_type's resource name.
        int id;

        id = IdRes.fragment_banner_ads;
        FragmentContainerView fragmentBannerAds = (FragmentContainerView) ViewFinder.findChildView(id, root);

        // The banner container and the toolbar must exist but are not stored in the binding; only
        // the root and the eleven form views that follow are.
        if (fragmentBannerAds != null) {

            id = IdRes.layout_toolbar;
            View layoutToolbar = ViewFinder.findChildView(id, root);

            if (layoutToolbar != null) {

                ToolbarBinding.bind(layoutToolbar);

                id = IdRes.staff_diary_add_btn_clear_media;
                CustomImageButton btnClearMedia = (CustomImageButton) ViewFinder.findChildView(id, root);

                if (btnClearMedia != null) {

                    id = IdRes.staff_diary_add_imv_media;
                    RectangleImageView imgMedia = (RectangleImageView) ViewFinder.findChildView(id, root);

                    if (imgMedia != null) {

                        id = IdRes.staff_diary_add_ll_media;
                        RelativeLayout layoutMedia = (RelativeLayout) ViewFinder.findChildView(id, root);

                        if (layoutMedia != null) {

                            id = IdRes.staff_diary_add_rv_staff;
                            RecyclerView recyclerStaff = (RecyclerView) ViewFinder.findChildView(id, root);

                            if (recyclerStaff != null) {

                                id = IdRes.staff_diary_add_spn_type;
                                Spinner spiType = (Spinner) ViewFinder.findChildView(id, root);

                                if (spiType != null) {

                                    id = IdRes.staff_diary_add_tv_disclaimer;
                                    CustomTextView tvDisclaimer = (CustomTextView) ViewFinder.findChildView(id, root);

                                    if (tvDisclaimer != null) {

                                        id = IdRes.staff_diary_add_tv_end_time;
                                        CustomEditText tvEndTime = (CustomEditText) ViewFinder.findChildView(id, root);

                                        if (tvEndTime != null) {

                                            id = IdRes.staff_diary_add_tv_media;
                                            CustomTextView tvMedia = (CustomTextView) ViewFinder.findChildView(id, root);

                                            if (tvMedia != null) {

                                                id = IdRes.staff_diary_add_tv_note;
                                                CustomEditText tvNote = (CustomEditText) ViewFinder.findChildView(id, root);

                                                if (tvNote != null) {

                                                    id = IdRes.staff_diary_add_tv_staff;
                                                    CustomTextView tvStaff = (CustomTextView) ViewFinder.findChildView(id, root);

                                                    if (tvStaff != null) {

                                                        id = IdRes.staff_diary_add_tv_start_time;
                                                        CustomEditText tvStartTime = (CustomEditText) ViewFinder.findChildView(id, root);

                                                        if (tvStartTime != null) {

                                                            id = IdRes.staff_diary_add_tv_title;
                                                            CustomEditText tvTitle = (CustomEditText) ViewFinder.findChildView(id, root);

                                                            if (tvTitle != null) {

                                                                AddStaffDiaryBinding binding =
                                                                        new AddStaffDiaryBinding(
                                                                                (LinearLayout) root,
                                                                                btnClearMedia,
                                                                                imgMedia,
                                                                                layoutMedia,
                                                                                recyclerStaff,
                                                                                spiType,
                                                                                tvDisclaimer,
                                                                                tvEndTime,
                                                                                tvMedia,
                                                                                tvNote,
                                                                                tvStaff,
                                                                                tvStartTime,
                                                                                tvTitle
                                                                        );

                                                                return binding;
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
                    }
                }
            }
        }

        // Reached only after a lookup returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: " + resourceName
        );
    }

    @Override
    public final void showErrorScreen() {
        // Every field is checked, not only the first invalid one.
        CustomEditText tvTitle = this.getBinding().dalveLixAddTvTitle;
        // For example, with the title filled, the start time empty and the end time filled,
        // startInvalid is true, so the method returns without submitting after the end time has
        // also been checked.
        boolean titleInvalid = !UiHelper.isFieldFilled(tvTitle);
        CustomEditText tvStartTime = this.getBinding().dalveLixAddTvStartTime;
        boolean startInvalid = titleInvalid | !UiHelper.isFieldFilled(tvStartTime);
        CustomEditText tvEndTime = this.getBinding().dalveLixAddTvEndTime;
        if (startInvalid | !UiHelper.isFieldFilled(tvEndTime)) {
            return;
        }

        // String.valueOf turns a null text into the string "null" and does not throw.
        String tv = String.valueOf(this.getBinding().dalveLixAddTvTitle.getText());
        String tv1 = String.valueOf(this.getBinding().dalveLixAddTvStartTime.getText());
        String tv2 = String.valueOf(this.getBinding().dalveLixAddTvEndTime.getText());
        String tv3 = String.valueOf(this.getBinding().dalveLixAddTvNote.getText());
        Object selectedItem = this.getBinding().dalveLixAddSpnType.getSelectedItem();
        // The spinner's displayed entry is sent as the entry type and is also compared below.
        String selectedType = selectedItem.toString();
        ArrayList selectedStaffIds = new ArrayList();

        // Staff ids are gathered only when the selected type matches the task string; for any
        // other type an empty list is sent. The ids come from staffSelector's items, not from
        // selectedStaff.
        if (ub1.b(selectedType, this.getString(StringRes.task))) {
            ReflectionMembersAdapter adapter = this.staffSelector;
            Iterator iterator = adapter.items.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                UserModel user = (UserModel)item;
                selectedStaffIds.add(user.id);
            }
        }

        AddDalveLixViewModel model = this.getViewModel();
        ArrayList mediaList = this.mediaList;
        // Session values are read at submit time; the constructor below takes them in a different
        // order: alias, centre id, token, staff id.
        String token = oi_2.Y();
        String centreId = oi_2.J();
        String staffId = oi_2.W();
        String centreAlias = oi_2.H();
        ReflectionJsonBuilder repository = model.repository;
        // Several arguments are Strings, so their order matters: media, repository, centre alias,
        // centre id, token, staff id, staff ids, title, type, start, end, note.
        DalveLixSubmitter body =
                new DalveLixSubmitter(mediaList,
                        repository,
                        centreAlias,
                        centreId,
                        token,
                        staffId,
                        selectedStaffIds,
                        tv,
                        selectedType,
                        tv1,
                        tv2,
                        tv3,
                        null);
        // The submission runs on IoDispatcher.io, and AddDalveLixEventCollector hands its result
        // to the view model.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y
                (new ActionDispatcher(body), IoDispatcher.io),
                new AddDalveLixEventCollector(model, null)),
                com.bumptech.glide.e_2.U(model));
    }

    @Override
    public final void onInitData(Bundle savedInstanceState) {
        // The saved state bundle is not used here.
        DialogHelper.init(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is, with no wrapping and no checked-exception declaration needed.
        throw (T) thrown;
    }
}
