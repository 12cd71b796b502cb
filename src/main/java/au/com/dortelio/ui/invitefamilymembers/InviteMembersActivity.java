package au.com.dortelio.ui.invitefamilymembers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import binding.InviteMembersBinding;
import app.binding.ToolbarBinding;
import producers.ActivityProducer;
import app.invitemembers.InviteMembersCollector;
import providers.FactoryLambda;
import data.InviteMembersRequest;
import app.ui.adapter.TaggedObserver;
import app.ui.helper.UiHelper;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import app.dispatch.ActionDispatcher;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import coroutines.IoDispatcher;

import res.AppArrays;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import kotlin.reflect.KClass;

import views.ViewFinder;

import reflect.ClassLookup;

public final class InviteMembersActivity extends Hilt_InviteMembersActivity<InviteMembersBinding> {
    public final ViewModelLazy viewModel;

    @Override
    public final ViewProvider createBinding() {
        View view = getLayoutInflater().inflate(LayoutRes.activity_invite_family_members, null, false);
        int id = IdRes.add_message_ll_bottom;
        if ((NestedScrollView) ViewFinder.findChildViewById(id, view) != null) {
            id = IdRes.fragment_banner_ads;
            if ((FragmentContainerView) ViewFinder.findChildViewById(id, view) != null) {
                id = IdRes.invite_members_edt_email;
                CustomEditText emailEdit = (CustomEditText) ViewFinder.findChildViewById(id, view);
                if (emailEdit != null) {
                    id = IdRes.invite_members_edt_first_name;
                    CustomEditText firstNameEdit = (CustomEditText) ViewFinder.findChildViewById(id, view);
                    if (firstNameEdit != null) {
                        id = IdRes.invite_members_edt_surname;
                        CustomEditText surnameEdit = (CustomEditText) ViewFinder.findChildViewById(id, view);
                        if (surnameEdit != null) {
                            id = IdRes.invite_members_spn_access;
                            Spinner accessSpinner = (Spinner) ViewFinder.findChildViewById(id, view);
                            if (accessSpinner != null) {
                                id = IdRes.invite_members_spn_relationship;
                                Spinner relationshipSpinner = (Spinner) ViewFinder.findChildViewById(id, view);
                                if (relationshipSpinner != null) {
                                    id = IdRes.layout_toolbar;
                                    View layoutToolbar = ViewFinder.findChildViewById(id, view);
                                    if (layoutToolbar != null) {
                                        ToolbarBinding.bind(layoutToolbar);
                                        return new InviteMembersBinding((LinearLayout) view, emailEdit, firstNameEdit, surnameEdit, accessSpinner, relationshipSpinner);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupObservers() {
        // Events from the view model are observed with this activity as owner, through a
        // TaggedObserver bound to it.
        d_2.e(
                ((InviteMembersViewModel) this.viewModel.getValue()).events)
                .observe(
                        this,
                        new TaggedObserver(this));
    }

    @Override
    public final void setupViews() {
        // Both spinners use the same item layout; relationship gets inviteMemberRelative and
        // access gets inviteMemberAccess.
        Spinner spinner = ((InviteMembersBinding) getBinding()).inviteMembersSpnRelationship;
        UiHelper.setupSpinner(
                this,
                spinner,
                LayoutRes.item_spn_reflection,
                AppArrays.inviteMemberRelative);
        spinner = ((InviteMembersBinding) getBinding()).inviteMembersSpnAccess;
        UiHelper.setupSpinner(
                this,
                spinner,
                LayoutRes.item_spn_reflection,
                AppArrays.inviteMemberAccess);
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().sendButton).setImageResource(DrawableRes.ic_action_send);
        ((AppCompatImageButton) getToolbarBinding().backButton).setImageResource(DrawableRes.ic_action_back);
        ((CustomTextView) getToolbarBinding().titleView).setText(StringRes.invite_family_members);
    }

    @Override
    public final void showErrorScreen() {
        // String.valueOf turns a null Editable into "null", while an empty field gives "".
        String firstName = String.valueOf(((InviteMembersBinding) getBinding()).inviteMembersEdtFirstName.getText());
        String surname = String.valueOf(((InviteMembersBinding) getBinding()).inviteMembersEdtSurname.getText());
        String email = String.valueOf(((InviteMembersBinding) getBinding()).inviteMembersEdtEmail.getText());
        // getSelectedItem() returns null on a spinner with no items, so both spinners must have a
        // selection before this runs.
        String relationship = ((InviteMembersBinding) getBinding()).inviteMembersSpnRelationship.getSelectedItem().toString();
        String access = ((InviteMembersBinding) getBinding()).inviteMembersSpnAccess.getSelectedItem().toString();
        InviteMembersViewModel inviteMembersViewModel = (InviteMembersViewModel) this.viewModel.getValue();
        String token = oi_2.J();
        String userId = oi_2.Y();
        String centreId = oi_2.W();
        // Fields go into the request as read, with no checks here. The request runs on
        // IoDispatcher.IO, and results go to an InviteMembersCollector bound to the view model.
        c_2.H(
                c_2.K(
                        c_2.y(new ActionDispatcher(new InviteMembersRequest(
                                inviteMembersViewModel.repository,
                                token,
                                userId,
                                centreId,
                                firstName,
                                surname,
                                email,
                                relationship,
                                access,
                                null)),
                                IoDispatcher.IO),
                        new InviteMembersCollector(inviteMembersViewModel, null)),
                e_2.U(inviteMembersViewModel));
    }

    public InviteMembersActivity() {
        // The view model is created on the first getValue(), not here.
        ActivityProducer factoryProducer = new ActivityProducer(this, 10);
        KClass<InviteMembersViewModel> viewModelClass = ClassLookup.kotlinClass(InviteMembersViewModel.class);
        ActivityProducer storeProducer = new ActivityProducer(this, 11);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, new FactoryLambda(this, 20));
    }
}
