/*
 * Builds and checks the contact screen's views, fills them from a post-details fetch, and wires
 * their clicks. createBinding inflates the layout and fails fast on any missing view. onInitData
 * starts the fetch for the current user through ContactViewModel's reportService, and
 * setupObservers hands the view model's contact state to a TaggedObserver. The view model is
 * created lazily by whichever of these first calls getValue.
 */
package au.com.dortelio.ui.contact;

import injection.CreationExtrasProvider;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;

import binding.ContactBinding;
import app.binding.ToolbarBinding;

import app.dispatch.ActionDispatcher;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import app.contact.ContactClickListener;
import app.contact.ContactDetailFlow;

import data.FetchPostDetails;
import app.sync.PostDetailRequestFactory;

import coroutines.IoDispatcher;

import app.view.ViewProvider;

import app.ui.adapter.TaggedObserver;

import app.ui.activity.ActivityViewModelSource;

import kotlin.jvm.internal.Reflection;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;


import views.ViewFinder;

public final class ContactActivity extends Hilt_ContactActivity<ContactBinding> {

    /**
     * Always 0; it is assigned once in the static initializer.
     */
    public static final int initialPosition;
    /**
     * androidx ViewModelLazy takes the class, then a store producer, a factory producer and a
     * creation-extras producer. Here ActivityViewModelSource tagged 13 and tagged 12 fill the
     * first two, and CreationExtrasProvider tagged 21 the last.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ContactViewModel.class), new ActivityViewModelSource(this, 13),
            new ActivityViewModelSource(this, 12), new CreationExtrasProvider(this, 21));

    static {
        initialPosition = 0;
    }

    /**
     * Static accessor that lets code outside the instance reach the activity's binding.
     */
    public static final ContactBinding bindingOf(ContactActivity activity) {
        return activity.getBinding();
    }

    @Override
    public final ViewProvider createBinding() {
        View view = getLayoutInflater().inflate(LayoutRes.activity_contact, null, false);
        // missingId is updated before each lookup, so when the chain stops, the exception names
        // the first absent view. For example, if contact_tv_centre is missing, the message ends
        // with that id's resource name.
        int missingId = IdRes.contact_imv_acecqa;
        ImageView imvAcecqa = (ImageView) ViewFinder.findChildViewById(missingId, view);
        if (imvAcecqa != null) {
            missingId = IdRes.contact_imv_logo;
            RectangleImageView imvLogo = (RectangleImageView) ViewFinder.findChildViewById(missingId, view);
            if (imvLogo != null) {
                missingId = IdRes.contact_ll_facebook;
                LinearLayout llFacebook = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                if (llFacebook != null) {
                    missingId = IdRes.contact_ll_website;
                    LinearLayout llWebsite = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                    if (llWebsite != null) {
                        missingId = IdRes.contact_tv_address;
                        CustomTextView tvAddress = (CustomTextView) ViewFinder.findChildViewById(missingId, view);
                        if (tvAddress != null) {
                            missingId = IdRes.contact_tv_centre;
                            CustomTextView tvCentre = (CustomTextView) ViewFinder.findChildViewById(missingId, view);
                            if (tvCentre != null) {
                                missingId = IdRes.contact_tv_facebook;
                                CustomTextView tvFacebook = (CustomTextView) ViewFinder.findChildViewById(missingId, view);
                                if (tvFacebook != null) {
                                    missingId = IdRes.contact_tv_mail;
                                    CustomTextView tvMail = (CustomTextView) ViewFinder.findChildViewById(missingId, view);
                                    if (tvMail != null) {
                                        missingId = IdRes.contact_tv_phone;
                                        CustomTextView tvPhone = (CustomTextView) ViewFinder.findChildViewById(missingId, view);
                                        if (tvPhone != null) {
                                            missingId = IdRes.contact_tv_time;
                                            CustomTextView tvTime = (CustomTextView) ViewFinder.findChildViewById(missingId, view);
                                            if (tvTime != null) {
                                                missingId = IdRes.contact_tv_website;
                                                CustomTextView tvWebsite = (CustomTextView) ViewFinder.findChildViewById(missingId, view);
                                                if (tvWebsite != null) {
                                                    missingId = IdRes.fragment_banner_ads;
                                                    // The banner container only has to exist; it is not
                                                    // kept in the binding.
                                                    if ((FragmentContainerView) ViewFinder.findChildViewById(missingId, view) != null) {
                                                        missingId = IdRes.layout_toolbar;
                                                        View toolbar = ViewFinder.findChildViewById(missingId, view);
                                                        if (toolbar != null) {
                                                            // The toolbar is bound here but not passed to
                                                            // ContactBinding. The root is cast to
                                                            // RelativeLayout, so a layout with another root type
                                                            // fails with a ClassCastException.
                                                            ToolbarBinding.bind(toolbar);
                                                            return new ContactBinding((RelativeLayout) view, imvAcecqa, imvLogo, llFacebook,
                                                                    llWebsite, tvAddress, tvCentre, tvFacebook, tvMail, tvPhone, tvTime,
                                                                    tvWebsite);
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
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupObservers() {
        // The contact flow goes through d_2.e and is observed with this activity as owner, so
        // updates go to a TaggedObserver bound to it.
        d_2.e(((ContactViewModel) viewModel.getValue()).contact).observe(this, new TaggedObserver(this));
    }

    @Override
    public final void onInitData(Bundle bundle) {
        ContactViewModel contactViewModel = (ContactViewModel) viewModel.getValue();
        // The saved bundle is not read; the fetch depends only on the user id from oi_2.J and the
        // view model's reportService.
        String userId = oi_2.J();
        PostDetailRequestFactory reportService = contactViewModel.reportService;
        FetchPostDetails fetchPostDetails = new FetchPostDetails(reportService, userId, null);
        // Innermost first: the ActionDispatcher wrapping the fetch is paired with IoDispatcher,
        // then with a ContactDetailFlow holding the view model. The result goes to c_2.H together
        // with e_2.U of the same view model.
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(fetchPostDetails), IoDispatcher.INSTANCE), new ContactDetailFlow(contactViewModel, null)),
                e_2.U(contactViewModel));
    }

    @Override
    public final void setupToolbarButtons() {
        // super runs first so the base toolbar setup is in place before this screen applies its
        // own changes. The add button is made INVISIBLE, which keeps its space in the layout, and
        // the title and back icon are set.
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().addButton).setVisibility(View.INVISIBLE);
        ((CustomTextView) getToolbarBinding().title).setText(StringRes.contact_info);
        ((AppCompatImageButton) getToolbarBinding().backButton).setImageResource(DrawableRes.ic_action_back);
    }

    @Override
    public final void setupViews() {
        // All three views share ContactClickListener; the integer 0, 1 or 2 is the only thing that
        // tells the mail, website and Facebook handlers apart.
        getBinding().contactTvMail.setOnClickListener(new ContactClickListener(this, 0));
        getBinding().contactTvWebsite.setOnClickListener(new ContactClickListener(this, 1));
        getBinding().contactTvFacebook.setOnClickListener(new ContactClickListener(this, 2));
    }

}
