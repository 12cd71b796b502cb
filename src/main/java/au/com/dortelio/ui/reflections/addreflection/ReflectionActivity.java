/*
 * Lets a user write a new reflection, or edit one passed in the intent under
 * "intent_program_detail", and save it through ReflectionViewModel. setupViews fills the form and
 * the tag fields from that model, and updateItemCount shows how many tags there are in total. The
 * id fields hold comma-joined ids, except kindergarten outcomes, which are joined with ";". The
 * member grid is created on the first window focus change, which also requests members from the
 * view model, and the observers set in setupObservers react to its flows. showErrorScreen gathers
 * the form and calls saveReflection, while onItemAction opens a member picker or, when there are
 * no members yet, requests them again.
 */
package au.com.dortelio.ui.reflections.addreflection;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import injection.CreationExtrasProvider;

import app.binding.ActivityReflectionBinding;
import app.binding.CentreInOutDialogBinding;
import app.binding.ToolbarBinding;
import app.listeners.ItemActionListener;
import app.reflection.ReflectionAddClickListener;
import app.reflection.ReflectionApiObserver;
import app.reflection.ReflectionGestureListener;
import app.reflection.ReflectionMembersAdapter;
import app.reflection.ReflectionResultCallback;
import app.reflection.ReflectionTouchListener;
import app.staff.StaffAdapter;
import app.ui.helper.UiHelper;
import app.view.ViewProvider;
import app.attendance2.DismissClickListener;
import app.board.SwitchClickListener;
import app.postdetail.ActivityProvider;
import kotlin.jvm.internal.Reflection;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.domain.model.OutComeModel;
import au.com.dortelio.domain.model.ReflectionModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import callbacks.ActivityCallback;

import res.AppArrays;
import res.AppColors;
import res.DimenRes;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import androidx.core.content.IntentCompat;


import text.StringSplitter;

import dialog.DialogHelper;
import androidx.core.graphics.drawable.DrawableCompat;

import app.convert.AppPreferences;

import loading.LoadingDialogFragment;

import observers.FunctionObserver;

import widgets.CheckedChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;

import views.ViewFinder;

import androidx.activity.result.contract.ActivityResultContracts;

public final class ReflectionActivity extends Hilt_ReflectionActivity<ActivityReflectionBinding> implements ItemActionListener {
    /**
     * Holds the lazily created ReflectionViewModel; the instance is made on the first getValue
     * call through getViewModel and is reused after that.
     */
    public final ViewModelLazy viewModelLazy;
    public static final int DEFAULT_ID = 0;
    /**
     * Created in setupViews; hideLoadingView dismisses it and relies on that assignment having
     * happened.
     */
    public LoadingDialogFragment loadingView;
    /**
     * Comma-separated id list sent to saveReflection, as are staffIds and teamIds; the constructor
     * sets each to "" so length() checks work before any model is loaded, and setupViews
     * overwrites a field only when the intent model has the matching list.
     */
    public String programIds;
    public String mtopOutcomes;
    /**
     * Unlike the other id strings, this one is joined and split with ";" rather than ",".
     */
    public String kindergartenOutcomes;
    public String staffIds;
    public String teamIds;
    /**
     * OutComeModel entries built from the model's aboriginal ways; updateItemCount counts them and
     * saveReflection receives them as its aboriginal list.
     */
    public ArrayList outcomes;
    /**
     * One MediaModel per URL in the model's mediaUrls; passed unchanged to saveReflection.
     */
    public ArrayList media;
    /**
     * Returns the same view model instance on every call because ViewModelLazy keeps the first
     * instance it creates.
     */
    public final ReflectionViewModel getViewModel() {
        return (ReflectionViewModel) viewModelLazy.getValue();
    }    public GestureDetector gestureDetector;
    /**
     * Null or empty means the members have not been loaded, and onItemAction uses that to decide
     * between calling loadMembers and opening the picker.
     */
    public List members;
    /**
     * Stays null until the first window focus change, where it is created once; showErrorScreen
     * reads its items and so relies on that having happened.
     */
    public ReflectionMembersAdapter memberAdapter;
    /**
     * Shows the draft marker when the draft checkbox is ticked (0 is View.VISIBLE) and removes it
     * from the layout otherwise (8 is View.GONE).
     */
    public final void updateVisibility() {
        ImageView imageView = ((ActivityReflectionBinding) getBinding()).reflectionImvDraft;
        boolean isChecked = ((ActivityReflectionBinding) getBinding()).reflectionCbDraft.isChecked();
        imageView.setVisibility(isChecked ? 0 : 8);
    }
    /**
     * Rebuilds the member grid from only the members whose isSelected flag is true, so after each
     * call the grid lists the current selection rather than every member.
     */
    public final void refreshSelectedMembers() {
        ArrayList arrayList = new ArrayList();
        List<UserModel> list = this.members;
        ub1.l(list);
        for (BaseModel baseModel : list) {
            if (baseModel.isSelected) {
                arrayList.add(baseModel);
            }
        }
        ReflectionMembersAdapter reflectionMembersAdapter = this.memberAdapter;
        // A null adapter means onWindowFocusChanged has not run yet; this branch ends in a throw,
        // so the method must only be called once the grid exists.
        if (reflectionMembersAdapter == null) {
            ub1.c0("memberAdapter");
            throw null;
        }
        // The whole list is replaced, so a full dataset-changed notification is sent rather than
        // per-item updates.
        reflectionMembersAdapter.setItems(arrayList);
        reflectionMembersAdapter.notifyDataSetChanged();
    }
    /**
     * A single listener instance that setupViews attaches to both the reflection field and the
     * note field.
     */
    public final ReflectionTouchListener touchListener;
    /**
     * Registered in the constructor, because registration must happen before the activity starts;
     * results go to ReflectionResultCallback variant 1.
     */
    public final androidx.activity.result.ActivityResultLauncher taggingLauncher;
    /**
     * Adds up the tags across the five id strings and the outcome list, then shows the total on
     * the tagging counter. For example, staffIds "4,7", programIds "2", kindergartenOutcomes "a;b"
     * and one outcome, with the rest empty, give 2 + 1 + 2 + 1 = 6.
     */
    public final void updateItemCount() {
        int length;
        // Empty strings are skipped, so a field that was never set adds nothing to the count.
        if (this.staffIds.length() > 0) {
            length = ((String[]) ((Collection) StringSplitter.split(",", this.staffIds)).toArray(new String[0])).length;
        } else {
            length = 0;
        }
        if (this.teamIds.length() > 0) {
            length += ((String[]) ((Collection) StringSplitter.split(",", this.teamIds)).toArray(new String[0])).length;
        }
        if (this.programIds.length() > 0) {
            length += ((String[]) ((Collection) StringSplitter.split(",", this.programIds)).toArray(new String[0])).length;
        }
        if (this.mtopOutcomes.length() > 0) {
            length += ((String[]) ((Collection) StringSplitter.split(",", this.mtopOutcomes)).toArray(new String[0])).length;
        }
        if (this.kindergartenOutcomes.length() > 0) {
            // Split on ";" to match the separator setupViews uses when joining the kindergarten
            // outcomes.
            length += ((String[]) ((Collection) StringSplitter.split(";", this.kindergartenOutcomes)).toArray(new String[0])).length;
        }
        if (!this.outcomes.isEmpty()) {
            length += this.outcomes.size();
        }
        ((ActivityReflectionBinding) getBinding()).reflectionTvTagging.setText(String.valueOf(length));
    }
    /**
     * Registered next to taggingLauncher in the constructor; results reach
     * ReflectionResultCallback variant 0.
     */
    public final androidx.activity.result.ActivityResultLauncher mediaLauncher;
    @Override
    public final void onInitData(Bundle savedInstanceState) {
        DialogHelper.init(this);
    }
    /**
     * A null loadingView ends its branch with an exception, and the catch below swallows that as
     * well as any failure raised by dismiss.
     */
    public static final void hideLoadingView(ReflectionActivity reflectionActivity) {
        // Failures while dismissing the loading dialog are ignored.
        try {
            LoadingDialogFragment loadingView = reflectionActivity.loadingView;
            if (loadingView == null) {
                ub1.c0("loadingView");
                throw null;
            }
            loadingView.dismiss();
        } catch (Exception e) {
        }
    }
    @Override
    public final void setupViews() {
        // hideLoadingView depends on this assignment; before setupViews runs, loadingView is null.
        this.loadingView = new LoadingDialogFragment();
        this.gestureDetector = new GestureDetector(this, new ReflectionGestureListener(this, 0));
        Spinner reflectionSpnType = ((ActivityReflectionBinding) getBinding()).reflectionSpnType;
        // Spinner entries come from the reflectionType string array. Position 1 is the one
        // setupViews selects for a "Team" reflection, and showErrorScreen sends the selected
        // entry's text as the type.
        reflectionSpnType.setAdapter(new ArrayAdapter(this, LayoutRes.item_spn_reflection, getResources().getStringArray(AppArrays.reflectionType)));
        Drawable background = reflectionSpnType.getBackground();
        DrawableCompat.setTint(background, ContextCompat.getColor(this, AppColors.colorPrimary));
        ((ActivityReflectionBinding) getBinding()).reflectionRlMedia.setOnClickListener(new ReflectionAddClickListener(this, 0));
        ((ActivityReflectionBinding) getBinding()).reflectionEdtReflection.setOnTouchListener(this.touchListener);
        ((ActivityReflectionBinding) getBinding()).reflectionEdtNote.setOnTouchListener(this.touchListener);
        // Sets the draft marker from the checkbox's current state before the change listener is
        // attached and before any model value is applied.
        updateVisibility();
        ((ActivityReflectionBinding) getBinding()).reflectionCbDraft.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
        // The intent may carry a reflection to edit; any other model, or a missing extra, leaves a
        // blank form for a new reflection.
        Intent intent = getIntent();
        BaseModel baseModel = (BaseModel) (Parcelable) IntentCompat.getParcelableExtra(intent, "intent_program_detail", BaseModel.class);
        if (baseModel != null && (baseModel instanceof ReflectionModel)) {
            ((ActivityReflectionBinding) getBinding()).reflectionEdtTitle.setText(((ReflectionModel) baseModel).title);
            ((ActivityReflectionBinding) getBinding()).reflectionEdtReflection.setText(((ReflectionModel) baseModel).reflection);
            ((ActivityReflectionBinding) getBinding()).reflectionEdtNote.setText(((ReflectionModel) baseModel).note);
            // Only the exact string "Team" moves the spinner to its second entry; every other type
            // keeps the first.
            if (ub1.b(((ReflectionModel) baseModel).reflectionType, "Team")) {
                ((ActivityReflectionBinding) getBinding()).reflectionSpnType.setSelection(1);
            }
            ((ActivityReflectionBinding) getBinding()).reflectionCbDraft.setChecked(((ReflectionModel) baseModel).isDraft);
            // mediaUrls is a comma-separated list of URLs. For "a.jpg,b.mp4" the media counter
            // shows 2 and two MediaModel entries are added, each with its type detected from its
            // URL and the URL stored in two fields.
            String str2 = ((ReflectionModel) baseModel).mediaUrls;
            if (str2.length() > 0) {
                String[] array = (String[]) ((Collection) StringSplitter.split(",", str2)).toArray(new String[0]);
                ((ActivityReflectionBinding) getBinding()).reflectionTvMedia.setText(String.valueOf(array.length));
                int length = array.length;
                for (int i = 0; i < length; i++) {
                    this.media.add(MediaModel.copy(new MediaModel(), null, UiHelper.detectMediaType(array[i]), null, null, array[i], array[i], null, 0L, 0L, false, 973));
                }
            }
            // A null list leaves the field at the "" set by the constructor, so it counts as zero
            // tags and is sent empty.
            List list = ((ReflectionModel) baseModel).programIds;
            if (list != null) {
                String join = TextUtils.join(",", (Iterable) list);
                this.programIds = join;
            }
            List list2 = ((ReflectionModel) baseModel).staffIds;
            if (list2 != null) {
                String join2 = TextUtils.join(",", (Iterable) list2);
                this.staffIds = join2;
            }
            List list3 = ((ReflectionModel) baseModel).teamIds;
            if (list3 != null) {
                String join3 = TextUtils.join(",", (Iterable) list3);
                this.teamIds = join3;
            }
            // MTOP outcomes are loaded only when PREF_CONFIG_MTOP_OUTCOME is true. A null
            // SharedPreferences counts as false, in which case mtopOutcomes stays empty even if
            // the model has outcomes.
            List list4 = ((ReflectionModel) baseModel).mtopOutcomes;
            if (list4 != null) {
                SharedPreferences preferences = AppPreferences.sharedPreferences;
                if (preferences != null ? preferences.getBoolean("PREF_CONFIG_MTOP_OUTCOME", false) : false) {
                    String join4 = TextUtils.join(",", (Iterable) list4);
                    this.mtopOutcomes = join4;
                }
            }
            List list5 = ((ReflectionModel) baseModel).kindergartenOutcomes;
            if (list5 != null) {
                SharedPreferences preferences2 = AppPreferences.sharedPreferences;
                // Uses the same gate as the MTOP outcomes, with
                // PREF_CONFIG_QLD_KINDERGARTEN_OUTCOME, and joins the list with the ";" that
                // updateItemCount splits on.
                if (preferences2 != null ? preferences2.getBoolean("PREF_CONFIG_QLD_KINDERGARTEN_OUTCOME", false) : false) {
                    String join5 = TextUtils.join(";", (Iterable) list5);
                    this.kindergartenOutcomes = join5;
                }
            }
            SharedPreferences preferences3 = AppPreferences.sharedPreferences;
            // Aboriginal ways are read only when PREF_CONFIG_UPLOAD_TAG_ABORIGINAL_WAY is true.
            // Each string becomes an OutComeModel appended to outcomes, and the list is not
            // cleared first.
            if (preferences3 != null ? preferences3.getBoolean("PREF_CONFIG_UPLOAD_TAG_ABORIGINAL_WAY", false) : false) {
                List<String> list6 = ((ReflectionModel) baseModel).aboriginalWays;
                if (list6 != null && !list6.isEmpty()) {
                    int length2 = list6.size();
                    for (int i2 = 0; i2 < length2; i2++) {
                        this.outcomes.add(OutComeModel.copy(new OutComeModel(), null, null, (String) list6.get(i2), null, 0, 16375));
                    }
                }
            }
            // The counter is refreshed only when a model was loaded; for a new reflection the
            // tagging text stays as the layout provides it.
            updateItemCount();
        }
        ((ActivityReflectionBinding) getBinding()).reflectionRlTagging.setOnClickListener(new ReflectionAddClickListener(this, 1));
    }
    /**
     * Each flow is observed with this activity as owner: centreFlow through a FunctionObserver,
     * and eventsFlow and uiStateFlow through ReflectionApiObserver variants 0 and 1.
     */
    @Override
    public final void setupObservers() {
        d_2.e(getViewModel().centreFlow).observe(this, new FunctionObserver(17, new ActivityCallback(2, this)));
        d_2.e(getViewModel().eventsFlow).observe(this, new ReflectionApiObserver(this, 0));
        d_2.e(getViewModel().uiStateFlow).observe(this, new ReflectionApiObserver(this, 1));
    }
    @Override
    public final void setupToolbarButtons() {
        // Keeps the base toolbar setup, then sets a back icon on the left button, a send icon on
        // the right button and the add-reflection title.
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnLeft).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnRight).setImageResource(DrawableRes.ic_action_send);
        ((CustomTextView) getToolbarBinding().toolbarTvTitle).setText(StringRes.add_reflection);
    }
    /**
     * Despite its name, this method gathers the form and saves the reflection; nothing is sent
     * unless UiHelper.isFieldFilled accepts the reflection text field.
     */
    @Override
    public final void showErrorScreen() {
        if (!UiHelper.isFieldFilled(((ActivityReflectionBinding) getBinding()).reflectionEdtReflection)) {
            return;
        }
        String title = String.valueOf(((ActivityReflectionBinding) getBinding()).reflectionEdtTitle.getText());
        // title2 holds the note text, not a title.
        String title2 = String.valueOf(((ActivityReflectionBinding) getBinding()).reflectionEdtNote.getText());
        String description = String.valueOf(((ActivityReflectionBinding) getBinding()).reflectionEdtReflection.getText());
        // The type sent is the display text of the selected spinner entry, for example "Team".
        String reflectionType = ((ActivityReflectionBinding) getBinding()).reflectionSpnType.getSelectedItem().toString();
        ArrayList arrayList = new ArrayList();
        // Member ids come from the grid adapter's items, which after refreshSelectedMembers are
        // the selected members only; memberAdapter must already exist at this point.
        Iterator it = memberAdapter.items.iterator();
        BaseModel baseModel = null;
        while (it.hasNext()) {
            arrayList.add(((UserModel) it.next()).userId);
        }
        Intent intent = getIntent();
        // The intent is read again so that an edited reflection is passed to the save; a
        // non-reflection model or a missing extra passes null instead.
        BaseModel baseModel2 = (BaseModel) (Parcelable) IntentCompat.getParcelableExtra(intent, "intent_program_detail", BaseModel.class);
        if (baseModel2 != null && (baseModel2 instanceof ReflectionModel)) {
            baseModel = baseModel2;
        }
        // The nine strings go as varargs in a fixed order: title, type, reflection text, note,
        // then team, staff, program, MTOP and kindergarten ids. The view model forwards them by
        // position, so reordering them here changes what each position carries.
        getViewModel().saveReflection((ReflectionModel) baseModel, arrayList, ((ActivityReflectionBinding) getBinding()).reflectionCbDraft.isChecked(), this.outcomes, this.media, title, reflectionType, description, title2, this.teamIds, this.staffIds, this.programIds, this.mtopOutcomes, this.kindergartenOutcomes);
    }
    /**
     * With no members loaded, this only requests them and returns; the picker opens on a later
     * call once members exist.
     */
    @Override
    public final void onItemAction(int position, View view, Object data) {
        List<UserModel> list = this.members;
        if (list == null || list.isEmpty()) {
            getViewModel().loadMembers();
            return;
        }
        AlertDialog.Builder contextView = new AlertDialog.Builder(this);
        CentreInOutDialogBinding dialogBinding = CentreInOutDialogBinding.inflate(LayoutInflater.from(this));
        ((CustomTextView) dialogBinding.tvTitle).setText(StringRes.team_member);
        // The dialog cannot be closed with back or by touching outside it, so closing depends on
        // the confirm and cancel buttons.
        contextView.setCancelable(false);
        contextView.setView(dialogBinding.getRoot());
        // Names are collected in member order, so position i in the dialog list matches
        // members.get(i).
        ArrayList users = new ArrayList();
        List<UserModel> list2 = this.members;
        if (list2 != null) {
            for (UserModel userModel : list2) {
                users.add(userModel.getName());
            }
        }
        RecyclerView recyclerView = (RecyclerView) dialogBinding.recyclerView;
        int dividerColor = AppColors.upload_edt_hint;
        // The manager's orientation is read back below so that the dividers follow the direction
        // of the list.
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(1, false);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            if (dividerColor > 0) {
                MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, null, layoutManager.getOrientation());
                decoration.setDividerColor(ContextCompat.getColor(this, dividerColor));
                // Leaves the last row without a divider underneath it.
                decoration.setLastItemDecorated(false);
                recyclerView.addItemDecoration(decoration);
            }
        }
        recyclerView.setAdapter(new StaffAdapter(this, users, true));
        // Declared final so both button listeners hold the same dialog instance that is shown.
        final AlertDialog create = contextView.create();
        ((CustomClickTextView) dialogBinding.btnConfirm).setOnClickListener(new SwitchClickListener(this, users, create, 7));
        ((CustomClickTextView) dialogBinding.btnCancel).setOnClickListener(new DismissClickListener(create, 8));
        create.show();
    }
    /**
     * Looks up every required view in the inflated layout in a fixed order, updating id before
     * each lookup, so a missing view makes the exception name that view's resource. The banner
     * fragment container, the toolbar, the media and tagging images and the bottom layout are only
     * checked for presence and are not passed to the binding.
     */
    @Override
    public final ViewProvider createBinding() {
        ActivityReflectionBinding activityReflectionBinding;
        View inflate = getLayoutInflater().inflate(LayoutRes.activity_add_reflection, null, false);
        int id = IdRes.fragment_banner_ads;
        if (((FragmentContainerView) ViewFinder.findView(id, inflate)) != null) {
            id = IdRes.layout_toolbar;
            View findView = ViewFinder.findView(id, inflate);
            if (findView != null) {
                ToolbarBinding.bind(findView);
                id = IdRes.reflection_cb_draft;
                CustomCheckbox customCheckbox = (CustomCheckbox) ViewFinder.findView(id, inflate);
                if (customCheckbox != null) {
                    id = IdRes.reflectionEdtNote;
                    CustomEditText customEditText = (CustomEditText) ViewFinder.findView(id, inflate);
                    if (customEditText != null) {
                        id = IdRes.reflectionEdtReflection;
                        CustomEditText customEditText2 = (CustomEditText) ViewFinder.findView(id, inflate);
                        if (customEditText2 != null) {
                            id = IdRes.reflectionEdtTitle;
                            CustomEditText customEditText3 = (CustomEditText) ViewFinder.findView(id, inflate);
                            if (customEditText3 != null) {
                                id = IdRes.reflection_imv_draft;
                                ImageView imageView = (ImageView) ViewFinder.findView(id, inflate);
                                if (imageView != null) {
                                    id = IdRes.reflectionImvMedia;
                                    ImageView imageView2 = (ImageView) ViewFinder.findView(id, inflate);
                                    if (imageView2 != null) {
                                        id = IdRes.reflectionImvTagging;
                                        ImageView imageView3 = (ImageView) ViewFinder.findView(id, inflate);
                                        if (imageView3 != null) {
                                            id = IdRes.reflection_ll_bottom;
                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(id, inflate);
                                            if (linearLayout != null) {
                                                id = IdRes.reflectionRlMedia;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(id, inflate);
                                                if (relativeLayout != null) {
                                                    id = IdRes.reflection_rl_tagging;
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findView(id, inflate);
                                                    if (relativeLayout2 != null) {
                                                        id = IdRes.reflectionRvMembers;
                                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(id, inflate);
                                                        if (recyclerView != null) {
                                                            id = IdRes.reflectionSpnType;
                                                            Spinner spinner = (Spinner) ViewFinder.findView(id, inflate);
                                                            if (spinner != null) {
                                                                id = IdRes.reflectionTvMedia;
                                                                CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findView(id, inflate);
                                                                if (customClickTextView != null) {
                                                                    id = IdRes.reflectionTvTagging;
                                                                    CustomClickTextView customClickTextView2 = (CustomClickTextView) ViewFinder.findView(id, inflate);
                                                                    if (customClickTextView2 != null) {
                                                                        activityReflectionBinding = new ActivityReflectionBinding((ConstraintLayout) inflate, customCheckbox, customEditText, customEditText2, customEditText3, imageView, relativeLayout, relativeLayout2, recyclerView, spinner, customClickTextView, customClickTextView2);
                                                                        return activityReflectionBinding;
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
            }
        }
        // Reached only when a lookup returned null; a layout without reflectionSpnType, for
        // example, fails with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    /**
     * Builds the member grid on the first focus change, when the list has a measured width; later
     * calls skip this block because memberAdapter is then set.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (memberAdapter == null) {
            int dimension = (int) getResources().getDimension(DimenRes.item_refection_member);
            // The column count is the list width divided by one item's width, truncated: 1080 px
            // over 200 px gives 5 columns.
            int width = ((ActivityReflectionBinding) getBinding()).reflectionRvMembers.getWidth() / dimension;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, width);
            ((ActivityReflectionBinding) getBinding()).reflectionRvMembers.setLayoutManager(gridLayoutManager);
            memberAdapter = new ReflectionMembersAdapter(this);
            ((ActivityReflectionBinding) getBinding()).reflectionRvMembers.setAdapter(memberAdapter);
            // Members are requested only after the adapter is in place, so the results have a grid
            // to fill.
            getViewModel().loadMembers();
        }
    }
    /**
     * Sets the id strings to "" and the lists to empty so that later length() and size() calls
     * never meet null. Both result launchers are registered here because AndroidX accepts
     * registerForActivityResult only before the activity is started.
     */
    public ReflectionActivity() {
        ActivityProvider activityProvider = new ActivityProvider(this, 20);
        // ViewModelLazy's arguments are the view model class, then producers for the store
        // (variant 21), the factory (variant 20) and the creation extras.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReflectionViewModel.class), new ActivityProvider(this, 21), activityProvider, new CreationExtrasProvider(this, 25));
        this.staffIds = "";
        this.teamIds = "";
        this.programIds = "";
        this.mtopOutcomes = "";
        this.kindergartenOutcomes = "";
        this.outcomes = new ArrayList();
        this.media = new ArrayList();
        this.touchListener = new ReflectionTouchListener(0, this);
        ActivityResultContracts.StartActivityForResult mediaContract = new ActivityResultContracts.StartActivityForResult();
        ReflectionResultCallback mediaCallback = new ReflectionResultCallback(this, 0);
        this.mediaLauncher = registerForActivityResult(mediaContract, mediaCallback);
        ActivityResultContracts.StartActivityForResult taggingContract = new ActivityResultContracts.StartActivityForResult();
        ReflectionResultCallback taggingCallback = new ReflectionResultCallback(this, 1);
        this.taggingLauncher = registerForActivityResult(taggingContract, taggingCallback);
    }
}
