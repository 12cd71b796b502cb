/*
 * Screen for writing a private note about one child, the UserModel passed under the intent extra
 * "intent_injury_child", and sending it with a list of attached media. setupViews reads that child
 * and creates the media list and the loading dialog. onRightButtonClick checks the text field,
 * shows the loading dialog and hands medias to MediaUploadHelper. sendNote gathers the child, the
 * note text, the media list and values read from oi_2 into a NoteUpload that runs against the view
 * model's repository, with results going to a NoteResultCollector. setupObservers watches the view
 * model's state and eventStream, and showLoading and hideLoading open and close the shared loading
 * dialog.
 */
package au.com.dortelio.ui.privatenotes.add;

import androidx.core.content.IntentCompat;

import addnote.NoteResultCollector;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import callbacks.ActivityCallback;

import app.menu.ClickDispatcher;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;


import androidx.activity.result.contract.ActivityResultContracts;

import databinding.AddPrivateNoteBinding;
import app.binding.ToolbarBinding;

import dialog.DialogHelper;

import coroutines.IoDispatcher;

import obtetor.ResultObserver;

import app.dispatch.ActionDispatcher;

import handlers.StateCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;

import injection.CreationExtrasProvider;
import belvezo.UploadTarget;

import loading.LoadingDialogFragment;

import app.media.MediaUploadHelper;

import app.sync.ReflectionJsonBuilder;
import app.sync.NoteUpload;

import observers.FunctionObserver;

import producers.ViewModelProducer;

import kotlin.jvm.internal.Reflection;

import resources.DrawableRes;
import resources.IdRes;
import resources.LayoutRes;
import resources.StringRes;

import app.ui.helper.UiHelper;

import app.view.ViewProvider;

import views.ViewFinder;

public final class AddPrivateNoteActivity
    extends Hilt_AddPrivateNoteActivity<AddPrivateNoteBinding> {

    public static final int INITIAL_POSITION = 0;

    /**
     * ViewModelLazy builds the AddPrivateNoteViewModel on the first getValue() call from the
     * store, factory and extras producers given in that order, and returns that same instance on
     * every later call.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(AddPrivateNoteViewModel.class),
        new ViewModelProducer(this, 7),
        new ViewModelProducer(this, 6),
        new CreationExtrasProvider(this, 18)
    );

    /**
     * Registering in a field initializer happens during construction, before the activity reaches
     * STARTED, which registerForActivityResult requires; launch results are handled by
     * ActivityCallback.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityCallback(24, this)
    );

    // The media button's name for resultLauncher.
    public final ActivityResultLauncher getPickerMode() {
        return resultLauncher;
    }

    /**
     * Attached media items; null until setupViews runs, and onRightButtonClick and sendNote throw
     * rather than go on while it is null.
     */
    public ArrayList medias;
    /**
     * Child the note is about, set from the intent in setupViews; it stays null when the extra is
     * missing, and the activity then finishes.
     */
    public UserModel child;
    /**
     * A single dialog instance created in setupViews and reused for every show and dismiss.
     */
    public LoadingDialogFragment loadingView;

    public static final void hideLoading(AddPrivateNoteActivity activity) {
        // Errors while dismissing the loading dialog are ignored.
        try {
            DialogFragment loadingDialog = activity.loadingView;
            // With loadingView still null this branch cannot complete normally, and the
            // NullPointerException from throw null is an Exception, so the catch below swallows it
            // as well.
            if (loadingDialog == null) {
                ub1.c0("loadingView");
                throw null;
            }
            loadingDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /** hideLoading and showLoading under the names ResultObserver uses. */
    public static final void hideProgressDialog(AddPrivateNoteActivity activity) {
        hideLoading(activity);
    }

    // The send button has shown it already, its transaction maybe still pending: run that first.
    public final void showProgressDialog() {
        getSupportFragmentManager().executePendingTransactions();
        showLoading();
    }

    @Override
    public final void setupObservers() {
        // Both streams come from the lazily created view model, and passing this as owner ties
        // each observer to the activity's lifecycle: state changes go through FunctionObserver to
        // StateCallback, and events go to ResultObserver.
        d_2.e(((AddPrivateNoteViewModel) viewModel.getValue()).state)
            .observe(this, new FunctionObserver(14, new StateCallback(29, this)));
        d_2.e(((AddPrivateNoteViewModel) viewModel.getValue()).eventStream)
            .observe(this, new ResultObserver(this));
    }

    public final void showLoading() {
        Fragment loadingFragment = loadingView;
        if (loadingFragment == null) {
            ub1.c0("loadingView");
            throw null;
        }
        // The isAdded guard stops the same DialogFragment instance from being shown twice; because
        // show commits its transaction asynchronously, showProgressDialog flushes pending
        // transactions before calling here so that isAdded is up to date.
        if (!loadingFragment.isAdded()) {
            LoadingDialogFragment loadingDialog = loadingView;
            if (loadingDialog == null) {
                ub1.c0("loadingView");
                throw null;
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            ub1.n("getSupportFragmentManager(...)", fragmentManager);
            loadingDialog.show(fragmentManager, "");
        }
    }

    @Override
    public final void setupToolbarButtons() {
        // super runs first, so the icons and title set below are the ones left on the toolbar.
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnRight)
            .setImageResource(DrawableRes.ic_action_send);
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnLeft)
            .setImageResource(DrawableRes.ic_action_back);
        ((CustomTextView) getToolbarBinding().toolbarTvTitle).setText(StringRes.add_note_private);
    }

    @Override
    public final void setupViews() {
        // Both are created before the intent check, so they exist even when the activity finishes
        // straight away.
        medias = new ArrayList<>();
        loadingView = new LoadingDialogFragment();

        Intent intent = getIntent();
        ub1.n("getIntent(...)", intent);
        // IntentCompat.getParcelableExtra reads the typed extra on every API level; the key must
        // match the one PrivateNoteActivity puts when it launches this screen.
        UserModel model = (UserModel) IntentCompat.getParcelableExtra(intent, "intent_injury_child", UserModel.class);
        if (model == null) {
            // Without a child there is nothing to attach the note to, so the screen closes and the
            // media click listener is never set.
            finish();
            return;
        }
        child = model;
        AddPrivateNoteBinding binding = (AddPrivateNoteBinding) getBinding();
        binding.addPrivateNoteLlMedia.setOnClickListener(new ClickDispatcher(5, this));
    }

    @Override
    public final ViewProvider createBinding() {
        screenName = "AddPrivateNoteActivity";
        View inflate = getLayoutInflater().inflate(LayoutRes.activity_add_private_note, null, false);
        // i holds the ID being checked, so the exception at the end names the first missing view;
        // for example, if add_private_note_ll_bottom is absent, i holds that ID when the chain
        // falls through. The picture view, the bottom layout and the banner container are required
        // but are not kept in the binding.
        int i = IdRes.add_message_imv_picture;
        if (ViewFinder.findChildView(IdRes.add_message_imv_picture, inflate) != null) {
            i = IdRes.add_private_note_edt_text;
            CustomEditText addPrivateEdt = (CustomEditText) ViewFinder.findChildView(IdRes.add_private_note_edt_text, inflate);
            if (addPrivateEdt != null) {
                i = IdRes.add_private_note_ll_bottom;
                if (((LinearLayout) ViewFinder.findChildView(IdRes.add_private_note_ll_bottom, inflate)) != null) {
                    i = IdRes.add_private_note_ll_media;
                    RelativeLayout addPrivateLlMedia = (RelativeLayout) ViewFinder.findChildView(IdRes.add_private_note_ll_media, inflate);
                    if (addPrivateLlMedia != null) {
                        i = IdRes.add_private_note_tv_pic;
                        CustomClickTextView addPrivateNoteTvPic = (CustomClickTextView) ViewFinder.findChildView(IdRes.add_private_note_tv_pic, inflate);
                        if (addPrivateNoteTvPic != null) {
                            i = IdRes.fragment_banner_ads;
                            if (((FragmentContainerView) ViewFinder.findChildView(IdRes.fragment_banner_ads, inflate)) != null) {
                                i = IdRes.layout_toolbar;
                                View toolbarView = ViewFinder.findChildView(IdRes.layout_toolbar, inflate);
                                if (toolbarView != null) {
                                    // The ToolbarBinding returned here is not stored;
                                    // AddPrivateNoteBinding keeps only the root, the edit text,
                                    // the media layout and the picture label.
                                    ToolbarBinding.bind(toolbarView);
                                    return new AddPrivateNoteBinding((RelativeLayout) inflate, addPrivateEdt, addPrivateLlMedia, addPrivateNoteTvPic);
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
    public final void onRightButtonClick() {
        CustomEditText addPrivateNoteEdtText = ((AddPrivateNoteBinding) getBinding()).addPrivateNoteEdtText;
        ub1.n("addPrivateNoteEdtText", addPrivateNoteEdtText);

        // An unfilled field ends the send here, before the loading dialog is shown, so nothing
        // needs dismissing.
        if (!UiHelper.isFieldFilled(addPrivateNoteEdtText)) {
            return;
        }

        showLoading();
        new DecimalFormat("#.##");

        ArrayList arrayList = medias;
        if (arrayList != null) {
            // The media list and an UploadTarget bound to this activity are handed over together,
            // and this method ends there without calling sendNote itself.
            MediaUploadHelper.showMediaSizeAlert(
                arrayList,
                new UploadTarget(this, 1)
            );
        } else {
            ub1.c0("medias");
            throw null;
        }
    }

    /**
     * Builds one upload from the current child, the note text and the media list, and starts it
     * against the view model's repository; it throws rather than go on if child or medias is null,
     * so it relies on setupViews having set both.
     */
    public final void sendNote() {
        AddPrivateNoteViewModel viewModel = (AddPrivateNoteViewModel) this.viewModel.getValue();
        UserModel userModel = child;
        if (userModel == null) {
            ub1.c0("child");
            throw null;
        }

        String str = String.valueOf(((AddPrivateNoteBinding) getBinding()).addPrivateNoteEdtText.getText());
        ArrayList arrayList = medias;
        if (arrayList == null) {
            ub1.c0("medias");
            throw null;
        }

        // arrayList2 is the same list object as medias, not a copy, so the upload receives the
        // activity's own list.
        ArrayList arrayList2 = arrayList;
        String str2 = userModel.id;
        String str3 = userModel.name;
        ub1.o("childId", str2);
        ub1.o("childName", str3);

        // Five values come from static calls on oi_2 and staffName from the instance held in
        // ub1.i; all are read at send time rather than stored in the activity.
        oi_2 oiSP = ub1.i;
        String uid = oi_2.J();
        String firstName = oi_2.Y();
        String lastName = oi_2.W();
        String type = oi_2.K();
        String staffName = oiSP.Q();
        String centreAlias = oi_2.H();

        ReflectionJsonBuilder repository = viewModel.repository;

        ub1.o("staffName", staffName);
        ub1.o("centreAlias", centreAlias);

        // Argument order matters: NoteUpload takes the media list and the repository, then
        // centreAlias ahead of the user values, then the child id and name, then the note text.
        // The ActionDispatcher is paired with IoDispatcher.dispatcher, and its results go to a
        // NoteResultCollector that holds this view model.
        com.bumptech.glide.c_2.H(
            com.bumptech.glide.c_2.K(
                com.bumptech.glide.c_2.y(
                    new ActionDispatcher(
                        new NoteUpload(
                            arrayList2,
                            repository,
                            centreAlias,
                            uid,
                            firstName,
                            lastName,
                            type,
                            staffName,
                            str2,
                            str3,
                            str,
                            null
                        )
                    ),
                    IoDispatcher.dispatcher
                ),
                new NoteResultCollector(
                    viewModel,
                    null
                )
            ),
            e_2.U(viewModel)
        );
    }

    @Override
    public final void onInitData(Bundle bundle) {
        DialogHelper.init(this);
    }
}
