package au.com.dortelio.ui.library.add;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.media3.ui.l_2;

import actions.ActivityActions;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ScalingImageView;

import app.view.ViewProvider;

import app.binding.PinEntryBinding;
import app.binding.ToolbarBinding;

import dialog.DialogHelper;

import factories.StaffAddFactory;

import app.library2.AddLibraryItemObserver;

import producers.ActivityProducer;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import scan.ScanRequest;

import views.ViewFinder;

import kotlin.jvm.internal.Reflection;

/**
 * Screen for adding a library item. Its binding is a PinEntryBinding built by createBinding from
 * activity_add_library_item.
 */
public final class AddLibraryItemActivity extends
                                          Hilt_AddLibraryItemActivity<PinEntryBinding> {
    public static final int initialMode = 0;
    public final ViewModelLazy viewModelLazy;
    public final ActivityResultLauncher scanLauncher;

    /**
     * The view model is resolved lazily on first getValue. The scan launcher is created here, so
     * it exists before onInitData calls showErrorScreen.
     */
    public AddLibraryItemActivity() {
        super();
        ActivityProducer ownerProducer = new ActivityProducer(this, 14);
        viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AddLibraryItemViewModel.class),
                new ActivityProducer(this, 15),
                ownerProducer,
                new StaffAddFactory(this, 22)
        );
        h.b_2 contract = new h.b_2(5);

        scanLauncher = this.registerForActivityResult(contract, new ActivityActions(17, this));
    }

    /**
     * The cast holds because createBinding here always returns a PinEntryBinding.
     */
    public static final PinEntryBinding bindingOf(AddLibraryItemActivity addLibraryItemActivity) {
        return (PinEntryBinding) addLibraryItemActivity.getBinding();
    }

    /**
     * Both flows are observed with this activity as owner: UI state goes to observer 0 and
     * one-shot events go to observer 1.
     */
    @Override
    public final void setupObservers() {
        com.bumptech.glide.d_2.e(
            ((AddLibraryItemViewModel) viewModelLazy.getValue()).uiStateFlow).observe(
            this, new AddLibraryItemObserver(this, 0));
        com.bumptech.glide.d_2.e(
            ((AddLibraryItemViewModel) viewModelLazy.getValue()).eventFlow).observe(
            this, new AddLibraryItemObserver(this, 1));
    }

    /**
     * The toolbar's action button carries the barcode icon, matching the scan started on entry.
     */
    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().backButton).setImageResource(
            DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().actionButton).setImageResource(
            DrawableRes.ic_action_barcode);
        ((CustomTextView) getToolbarBinding().titleView).setText(
            StringRes.add_library_item);
    }

    /**
     * Only the submit button gets a listener in this screen.
     */
    @Override
    public final void setupViews() {
        ((PinEntryBinding) getBinding()).button.setOnClickListener(
            new l_2(27, this));
    }

    /**
     * Each required view is looked up in turn. The first one missing throws a NullPointerException
     * naming its resource ID, so a broken layout fails at inflation rather than on first use.
     */
    @Override
    public final ViewProvider createBinding() {
        // This inflates with no parent and attachToRoot false, so the root is returned unattached.
        View rootView = this.getLayoutInflater().inflate(
            LayoutRes.activity_add_library_item, null, false);

        String resourceName;
        int id = IdRes.add_library_item_btn_submit;
        CustomClickTextView controlBtnSubmit = (CustomClickTextView) ViewFinder.findChildViewById(id, rootView);

        if (controlBtnSubmit == null) {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(
                resourceName));
        } else {
            id = IdRes.add_library_item_edt_author;
            CustomEditText edtAuthor = (CustomEditText) ViewFinder.findChildViewById(id, rootView);

            if (edtAuthor == null) {
                resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
            } else {
                int viewId = IdRes.add_library_item_edt_des;
                CustomEditText edtDescription = (CustomEditText) ViewFinder.findChildViewById(viewId, rootView);

                if (edtDescription == null) {
                    resourceName = rootView.getResources().getResourceName(viewId);
                    throw new NullPointerException(
                        "Missing required view with ID: ".concat(resourceName));
                } else {
                    viewId = IdRes.add_library_item_edt_title;
                    CustomEditText edtTitle = (CustomEditText) ViewFinder.findChildViewById(viewId, rootView);

                    if (edtTitle == null) {
                        resourceName = rootView.getResources().getResourceName(
                            viewId);
                        throw new NullPointerException(
                            "Missing required view with ID: ".concat(resourceName));
                    } else {
                        viewId = IdRes.add_library_item_imv_thumb;
                        ScalingImageView imageView = (ScalingImageView) ViewFinder.findChildViewById(viewId,
                            rootView);

                        if (imageView == null) {
                            resourceName = rootView.getResources().getResourceName(
                                viewId);
                            throw new NullPointerException(
                                "Missing required view with ID: ".concat(
                                    resourceName));
                        } else {
                            // The banner ad container must exist, but it is not kept in the
                            // binding.
                            viewId = IdRes.fragment_banner_ads;
                            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findChildViewById(
                                viewId, rootView);

                            if (fragmentContainerView == null) {
                                resourceName = rootView.getResources().getResourceName(
                                    viewId);
                                throw new NullPointerException(
                                    "Missing required view with ID: ".concat(
                                        resourceName));
                            } else {
                                viewId = IdRes.layout_toolbar;
                                View toolbarView = ViewFinder.findChildViewById(viewId, rootView);

                                if (toolbarView == null) {
                                    resourceName = rootView.getResources().getResourceName(
                                        viewId);
                                    throw new NullPointerException(
                                        "Missing required view with ID: ".concat(
                                            resourceName));
                                } else {
                                    // The returned toolbar binding is not kept. The screen's
                                    // binding holds only the root and the five views above.
                                    ToolbarBinding.bind(toolbarView);
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws.
                                    return new PinEntryBinding(
                                        (ConstraintLayout) rootView,
                                        controlBtnSubmit, edtAuthor, edtDescription, edtTitle,
                                        imageView);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This launches the scan flow with a fresh ScanRequest. Results go to the ActivityActions
     * callback passed when the launcher was created.
     */
    @Override
    public final void showErrorScreen() {
        ScanRequest input = new ScanRequest();
        this.scanLauncher.launch(input);
    }

    /**
     * The bundle is not read. The dialog is shown first, then scanning starts on every entry to
     * the screen.
     */
    @Override
    public final void onInitData(Bundle bundle) {
        DialogHelper.init(this);
        this.showErrorScreen();
    }
}
