/*
 * Screen for attaching media to a child's record together with a title, a time and a note, and
 * then submitting them. The picker launcher replaces medias with the returned list, and
 * updateMediaPreview mirrors the first item into the image view. createBinding inflates the layout
 * and checks that each required view exists. setupViews wires the clicks, and setupObservers
 * watches two flows of the view model. showErrorScreen validates the form and hands the
 * repository's submission request to the view model.
 */
package au.com.dortelio.ui.childdocument.add;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.q2_2;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.ui.activity.ActivityViewModelSource;
import documentupload.ClickHandler;
import documentupload.UploadCollectorLambda;
import app.binding.ToolbarBinding;
import databinding.UploadChildDocumentBinding;
import app.ui.helper.UiHelper;
import app.ui.adapter.TaggedObserver;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import com.google.android.gms.internal.ads.oi_2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import app.sync.ChildRequestFactory;

import java.util.ArrayList;


import functions.FunctionAdapter;

import views.ViewFinder;

import injection.CreationExtrasProvider;

import loading.LoadingDialogFragment;

import kotlin.jvm.internal.Reflection;

import observers.FunctionObserver;

import app.view.ViewProvider;

public final class UploadChildDocumentActivity extends Hilt_UploadChildDocumentActivity<UploadChildDocumentBinding> {
    public static final int DEFAULT_VALUE;

    /**
     * One dialog instance lives as long as the activity, so every getLoadingView call returns this
     * same object.
     */
    public final LoadingDialogFragment attachmentLoader = new LoadingDialogFragment();

    /** The upload's loading dialog, under the name the observer uses. */
    public final LoadingDialogFragment getLoadingView() {
        return attachmentLoader;
    }

    public final ActivityResultLauncher mediaPickerLauncher;

    public final ViewModelLazy viewModel$delegate;

    /**
     * An empty list means nothing is attached: the preview shows the placeholder and submission is
     * refused. A successful pick replaces the whole list instead of appending to it.
     */
    public ArrayList medias = new ArrayList<>();

    static {
        DEFAULT_VALUE = 0;
    }

    public UploadChildDocumentActivity() {
        ActivityViewModelSource factoryProducer = new ActivityViewModelSource(this, 0);
        // ViewModelLazy takes the class, then a store producer, then a factory producer, then an
        // extras producer. So ActivityViewModelSource(this, 1) supplies the store and the variant
        // built with 0 supplies the factory. No view model exists until getValue is first called.
        viewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(UploadChildDocumentViewModel.class),
                new ActivityViewModelSource(this, 1),
                factoryProducer,
                new CreationExtrasProvider(this, 15)
        );

        // Registration happens during construction because AndroidX requires
        // registerForActivityResult to be called before the activity reaches STARTED; a later call
        // throws IllegalStateException.
        ActivityResultContracts.StartActivityForResult mediaPickerContract = new ActivityResultContracts.StartActivityForResult();

        // The picked media replace the attachment; a cancelled pick keeps it.
        mediaPickerLauncher = registerForActivityResult(
                mediaPickerContract,
                (ActivityResult result) -> {
                    Intent data = result.getData();
                    // A result with no data intent yields null here instead of throwing, and the
                    // check below then skips it.
                    ArrayList picked = data != null ? data.getSerializableExtra("intent_injury_media", ArrayList.class) : null;
                    if (result.getResultCode() == RESULT_OK && picked != null) {
                        // The list is assigned before the preview refresh, because
                        // updateMediaPreview reads medias.
                        medias = picked;
                        updateMediaPreview();
                    }
                }
        );
    }

    @Override
    public final void setupToolbarButtons() {
        // The base toolbar setup runs first, so the send and back icons and the title set next are
        // the values left in place.
        super.setupToolbarButtons();

        ((AppCompatImageButton) getToolbarBinding().sendButton)
                .setImageResource(DrawableRes.ic_action_send);

        ((AppCompatImageButton) getToolbarBinding().backButton)
                .setImageResource(DrawableRes.ic_action_back);

        ((CustomTextView) getToolbarBinding().titleView)
                .setText(StringRes.upload_document);
    }

    @Override
    public final void setupViews() {
        ((UploadChildDocumentBinding) getBinding()).mediaImage.ratio = 0.6F;

        ((UploadChildDocumentBinding) getBinding()).timeText.setOnClickListener(
                new ClickHandler(this, 0)
        );

        ((UploadChildDocumentBinding) getBinding()).timeText.addTextChangedListener(
                new q2_2(1, this)
        );

        ((UploadChildDocumentBinding) getBinding()).clearTimeButton.setOnClickListener(
                new ClickHandler(this, 1)
        );

        ((UploadChildDocumentBinding) getBinding()).mediaImage.setOnClickListener(
                new ClickHandler(this, 2)
        );

        ((UploadChildDocumentBinding) getBinding()).clearButton.setOnClickListener(
                new ClickHandler(this, 3)
        );
    }

    /**
     * Chooses between two view states based only on whether medias is empty. With items, it shows
     * the clear button, switches to CENTER_CROP and loads the first item. Without items, it hides
     * the button and shows the add icon at CENTER_INSIDE.
     */
    public final void updateMediaPreview() {
        if (medias.isEmpty()) {
            ((UploadChildDocumentBinding) getBinding()).clearButton.setVisibility(View.GONE);

            ((UploadChildDocumentBinding) getBinding()).mediaImage
                    .setImageResource(DrawableRes.ic_market_add);

            ((UploadChildDocumentBinding) getBinding()).mediaImage
                    .setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        } else {
            ((UploadChildDocumentBinding) getBinding()).clearButton.setVisibility(View.VISIBLE);

            ((UploadChildDocumentBinding) getBinding()).mediaImage
                    .setScaleType(ImageView.ScaleType.CENTER_CROP);

            UiHelper ui = UiHelper.INSTANCE;
            RectangleImageView mediaImage = ((UploadChildDocumentBinding) getBinding()).mediaImage;

            // Only the first item is previewed. For example, with three picked items, the second
            // and third stay in medias and are submitted, but they are not shown. The cast
            // requires that element to be a MediaModel.
            Object obj = medias.get(0);

            ui.loadMediaImage(this, mediaImage, (MediaModel) obj, true, false);
        }
    }

    @Override
    public final ViewProvider createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated with no parent and is not attached. Its root must be a
        // LinearLayout, because it is cast to one when the binding is built.
        View root = layoutInflater.inflate(LayoutRes.activity_upload_child_document, null, false);

        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed. The error after the nested checks reports that id.
        int id = IdRes.fragment_banner_ads;

        FragmentContainerView adsFragmentContainer = (FragmentContainerView) ViewFinder.findView(id, root);

        if (adsFragmentContainer != null) {
            id = IdRes.layout_toolbar;

            View toolbarParent = ViewFinder.findView(id, root);

            if (toolbarParent != null) {
                ToolbarBinding.bind(toolbarParent);

                id = IdRes.upload_child_document_btn_clear;

                CustomImageButton clearButton = (CustomImageButton) ViewFinder.findView(id, root);

                if (clearButton != null) {
                    id = IdRes.upload_child_document_btn_clear_time;

                    ImageButton clearTimeButton = (ImageButton) ViewFinder.findView(id, root);

                    if (clearTimeButton != null) {
                        id = IdRes.upload_child_document_imv_media;

                        RectangleImageView mediaImage = (RectangleImageView) ViewFinder.findView(id, root);

                        if (mediaImage != null) {
                            id = IdRes.upload_child_document_ll_media;

                            RelativeLayout layoutMedia = (RelativeLayout) ViewFinder.findView(id, root);

                            if (layoutMedia != null) {
                                id = IdRes.upload_child_document_tv_media;

                                CustomTextView mediaText = (CustomTextView) ViewFinder.findView(id, root);

                                if (mediaText != null) {
                                    id = IdRes.upload_child_document_tv_note;

                                    CustomEditText noteText = (CustomEditText) ViewFinder.findView(id, root);

                                    if (noteText != null) {
                                        id = IdRes.upload_child_document_tv_time;

                                        CustomEditText timeText = (CustomEditText) ViewFinder.findView(id, root);

                                        if (timeText != null) {
                                            id = IdRes.upload_child_document_tv_title;

                                            CustomEditText titleText = (CustomEditText) ViewFinder.findView(id, root);

                                            if (titleText != null) {
                                                // The ads container, toolbar, media layout and media
                                                // text are checked for presence only. The binding
                                                // receives the root and the six remaining views.
                                                return new UploadChildDocumentBinding(
                                                        (LinearLayout) root,
                                                        clearButton,
                                                        clearTimeButton,
                                                        mediaImage,
                                                        noteText,
                                                        timeText,
                                                        titleText
                                                );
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

        // getResourceName gives the package:type/entry form. For example, if the title field is
        // missing, the message ends with id/upload_child_document_tv_title.
        String missingId = root.getResources().getResourceName(id);

        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId)
        );
    }

    @Override
    public final void setupObservers() {
        // Both observers use this activity as lifecycle owner. Under LiveData rules, they receive
        // values only while it is at least STARTED and are removed when it is destroyed.
        LiveData mediaLiveData = d_2.e(
                ((UploadChildDocumentViewModel) viewModel$delegate.getValue()).mediaFlowCopy
        );

        mediaLiveData.observe(this, new TaggedObserver(this));

        d_2.e(
                ((UploadChildDocumentViewModel) viewModel$delegate.getValue()).childrenFlow
        ).observe(this, new FunctionObserver(6, new FunctionAdapter(21, this)));
    }

    @Override
    public final void showErrorScreen() {
        CustomEditText customEditText = ((UploadChildDocumentBinding) getBinding()).titleText;

        // The title is checked first. If it is not filled, the method returns before the media
        // check, so at most one problem is acted on per call.
        if (!UiHelper.isFieldFilled(customEditText)) return;

        if (medias.isEmpty()) {
            showErrorRes(StringRes.please_attach_file);
            return;
        }

        String title = String.valueOf(((UploadChildDocumentBinding) getBinding()).titleText.getText());
        String time = String.valueOf(((UploadChildDocumentBinding) getBinding()).timeText.getText());
        String note = String.valueOf(((UploadChildDocumentBinding) getBinding()).noteText.getText());

        String childId = getIntent().getStringExtra("intent_injury_child");
        // A missing extra becomes an empty string, so submission continues without a child id
        // rather than stopping.
        if (childId == null) childId = "";

        String childName = getIntent().getStringExtra("intent_injury_child_name");
        if (childName == null) childName = "";

        UploadChildDocumentViewModel vm = (UploadChildDocumentViewModel) viewModel$delegate.getValue();
        // mediaList points at the current list object. A later pick assigns a new list to medias
        // rather than changing this one.
        ArrayList mediaList = medias;
        String token = oi_2.J();
        String centreId = oi_2.K();
        String userId = oi_2.Y();
        String roleId = oi_2.W();
        String deviceId = oi_2.H();

        ChildRequestFactory repo = vm.repository;

        // The request is built by submitChildRecord and passed to c_2.K with an
        // UploadCollectorLambda for the view model. That result goes to c_2.H together with
        // e_2.U(vm). childName comes before childId, and both are strings, so swapping them would
        // still compile.
        c_2.H(
                c_2.K(
                        repo.submitChildRecord(
                                token,
                                centreId,
                                userId,
                                roleId,
                                childName,
                                childId,
                                title,
                                time,
                                note,
                                deviceId,
                                mediaList
                        ),
                        new UploadCollectorLambda(vm, null)
                ),
                e_2.U(vm)
        );
    }
}
