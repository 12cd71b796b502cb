/*
 * Shows the visitor sign-out screen, with a list, a signature pad and a submit button, backed by a
 * VisitorSignOutViewModel obtained lazily from the fragment's ViewModel store. inflateBinding
 * builds the view binding. setupViews formats the signature hint, prepares the list and wires the
 * submit click. observeViewModel subscribes to the ViewModel's events and status flows, and
 * loadData sends a SignOutRequest built from the ViewModel's PostRequestFactory. setupViews casts
 * the binding field to VisitorSignOutBinding, so that field must already hold one when it runs.
 */
package au.com.dortelio.ui.publicmode;

import app.dispatch.ActionDispatcher;

import producers.ViewModelExtrasLambda;
import producers.StoreProducer;
import producers.ExtrasProducer;

import app.binding.ToolbarBinding;
import databinding.VisitorSignOutBinding;

import app.casual.CasualDetailAdapter;

import app.menu.ClickDispatcher;

import app.publicmode.FragmentSupplier;
import app.publicmode.HiltVisitorSignOutBaseFragment;
import app.publicmode.VisitorSignOutFlowCollector;
import app.publicmode.VisitorSignOutObserver;

import app.sync.PostRequestFactory;
import data.SignOutRequest;

import app.view.ViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;
import au.com.dortelio.ui.view.SignatureView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import coroutines.IoDispatcher;

import res.AppColors;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import androidx.fragment.app.FragmentViewModelLazyKt;


import androidx.core.content.ContextCompat;

import text.StringHelper;

import views.ViewFinder;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import producers.OwnerProducer;

import java.util.Locale;

public final class VisitorSignOuFragment extends HiltVisitorSignOutBaseFragment<VisitorSignOutBinding>
{
    public static final int RV_ITEM_ANIM_DURATION = 0;
    /**
     * Resolves the VisitorSignOutViewModel on the first getValue; loadData and observeViewModel
     * both read it, so they work on one shared instance.
     */
    public final ViewModelLazy viewModelLazy;
    public CasualDetailAdapter adapter;

    public VisitorSignOuFragment() {
        final FragmentSupplier fragmentSupplier;
        fragmentSupplier = new FragmentSupplier(1, this);
        // The owner lazy is computed once and shared by the store, extras and factory producers
        // below, so all three see the same owner; NONE mode takes no lock, so the first access
        // must come from a single thread.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(fragmentSupplier, 26));
        // createViewModelLazy keys the ViewModel by its Kotlin class, so repeated getValue calls
        // return the instance held in the owner's store instead of creating another.
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VisitorSignOutViewModel.class), new StoreProducer(ownerLazy, 25), new ExtrasProducer(ownerLazy, 25), new ViewModelExtrasLambda(this, ownerLazy, 25));
    }

    @Override
    public final ViewProvider inflateBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        ub1.o("inflater", (Object)layoutInflater);
        // Inflated with attachToRoot false, so the returned view is the layout's own root, which
        // is later cast to NestedScrollView.
        final View inflate = this.getLayoutInflater().inflate(LayoutRes.fragment_visitor_sign_out, viewGroup, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = IdRes.btn_submit;
        // Required views are looked up in a fixed order, and missingId is updated before each
        // lookup, so the exception names the first absent one; for example, if btn_submit is found
        // but layout_toolbar is not, the message names layout_toolbar.
        final CustomClickTextView customClickTextView = (CustomClickTextView)ViewFinder.find(missingId, inflate);
        if (customClickTextView != null) {
            missingId = IdRes.layout_toolbar;
            final View toolbarView = ViewFinder.find(missingId, inflate);
            if (toolbarView != null) {
                // The toolbar binding's result is discarded; VisitorSignOutBinding keeps only the
                // root, the button, the list and the signature view.
                ToolbarBinding.bind(toolbarView);
                missingId = IdRes.lb_signature;
                // lb_signature and rl_title are only checked for presence and are not stored in
                // the binding.
                if (((CustomTextView)ViewFinder.find(missingId, inflate)) != null) {
                    missingId = IdRes.recycler_view;
                    final RecyclerView recyclerView = (RecyclerView)ViewFinder.find(missingId, inflate);
                    if (recyclerView != null) {
                        missingId = IdRes.rl_title;
                        if (((CustomTextView)ViewFinder.find(missingId, inflate)) != null) {
                            missingId = IdRes.signature_view;
                            final SignatureView signatureView = (SignatureView)ViewFinder.find(missingId, inflate);
                            if (signatureView != null) {
                                return new VisitorSignOutBinding((NestedScrollView)inflate, customClickTextView, recyclerView, signatureView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    // The sign-out button's name for adapter.
    public final CasualDetailAdapter getVisitorAdapter() {
        return this.adapter;
    }

    @Override
    public final void loadData() {
        final VisitorSignOutViewModel visitorSignOutViewModel = (VisitorSignOutViewModel)this.viewModelLazy.getValue();
        final String first = oi_2.Y();
        final String second = oi_2.J();
        final String third = oi_2.W();
        final PostRequestFactory postRequestFactory = visitorSignOutViewModel.postRequestFactory;
        // The three oi_2 strings go into SignOutRequest in the order second, first, third, which
        // differs from the order they were read.
        final SignOutRequest signOutRequest = new SignOutRequest(postRequestFactory, second, first, third, null);
        // The request is wrapped in an ActionDispatcher and passed with IoDispatcher.IO to c_2.y,
        // then with a VisitorSignOutFlowCollector bound to this ViewModel to c_2.K, and finally to
        // c_2.H along with e_2.U of the same ViewModel.
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(signOutRequest), IoDispatcher.IO),
                new VisitorSignOutFlowCollector(visitorSignOutViewModel, null)), e_2.U(visitorSignOutViewModel));
    }

    @Override
    public final void observeViewModel() {
        final ViewModelLazy viewModelLazy = this.viewModelLazy;
        // Observer tag 0 handles events and tag 1 handles status; both register against the view
        // lifecycle owner, not the fragment itself.
        d_2.e(((VisitorSignOutViewModel)viewModelLazy.getValue()).events).observe(this.getViewLifecycleOwner(), new VisitorSignOutObserver(this, 0));
        d_2.e(((VisitorSignOutViewModel)viewModelLazy.getValue()).status).observe(this.getViewLifecycleOwner(), new VisitorSignOutObserver(this, 1));
    }

    @Override
    public final void setupViews() {
        final ViewProvider binding = this.binding;
        ub1.l(binding);
        final VisitorSignOutBinding visitorSignOutBinding = (VisitorSignOutBinding)binding;
        // Locale.US fixes the formatting locale regardless of the device setting; the visitor
        // string fills the single argument of the signature_of template.
        final Locale us = Locale.US;
        final String signatureOf = this.getString(StringRes.signature_of);
        ub1.n("getString(...)", (Object)signatureOf);
        final String format = StringHelper.format(new Object[] { this.getString(StringRes.visitor) }, 1, us, signatureOf, "format(locale, format, *args)");
        visitorSignOutBinding.signatureView.setHint(format);
        final BaseActivity activity = this.getBaseActivity();
        final ViewProvider binding2 = this.binding;
        ub1.l(binding2);
        final VisitorSignOutBinding visitorSignOutBinding2 = (VisitorSignOutBinding)binding2;
        // Color resource used for the list divider; when the ID is not above zero, no divider is
        // added.
        final int upload_edt_hint = AppColors.upload_edt_hint;
        final LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(1, false);
        final RecyclerView recyclerView = visitorSignOutBinding2.recyclerView;
        if (recyclerView != null) {
            // Fixed size tells RecyclerView that adapter changes do not alter its own size, so it
            // can skip a full re-layout.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            if (upload_edt_hint > 0) {
                // The divider follows the layout manager's orientation, and its color is resolved
                // against the activity.
                final MaterialDividerItemDecoration materialDividerItemDecoration = new MaterialDividerItemDecoration(activity, null, layoutManager.getOrientation());
                materialDividerItemDecoration.setDividerColor(ContextCompat.getColor(activity, upload_edt_hint));
                // No divider is drawn after the final row.
                materialDividerItemDecoration.setLastItemDecorated(false);
                recyclerView.addItemDecoration(materialDividerItemDecoration);
            }
        }
        final ViewProvider binding3 = this.binding;
        ub1.l(binding3);
        final VisitorSignOutBinding visitorSignOutBinding3 = (VisitorSignOutBinding)binding3;
        // Taps on the submit button go to a ClickDispatcher built with tag 10 and this fragment.
        final ClickDispatcher clickDispatcher = new ClickDispatcher(10, this);
        visitorSignOutBinding3.btnSubmit.setOnClickListener(clickDispatcher);
    }
}
