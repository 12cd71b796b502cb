/*
 * Shows staff profiles either for one staff member passed in the launching intent or for a list
 * fetched from the server. setupViews chooses the path: with a UserModel extra it opens a
 * StaffProfileDialog at once, and otherwise it prepares the recycler view and asks the view
 * model's AccountRequests for centre users. State updates from StaffProfileViewModel reach the
 * activity through a ResultObserver. Item taps open the dialog at the tapped position in models.
 */
package au.com.dortelio.ui.staffprofile;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.StaffProfileBinding;
import app.binding.ToolbarBinding;
import app.listeners.ItemActionListener;
import app.roster.RosterExtrasLambda;
import app.roster.RosterLambda;
import app.staffprofile.StaffProfileDialog;
import app.staffprofile.StaffProfileRefresh;
import app.view.ViewProvider;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.view.CustomTextView;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.oi_2;

import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import androidx.core.content.IntentCompat;

import java.util.ArrayList;
import java.util.List;

import obtetor.ResultObserver;

import views.ViewFinder;

import kotlin.jvm.internal.Reflection;

public final class StaffProfileActivity extends Hilt_StaffProfileActivity<StaffProfileBinding>
        implements ItemActionListener {
    public List models;
    /**
     * The view model is resolved lazily on first getValue, so it is created only when
     * setupObservers or setupViews first touches it.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StaffProfileViewModel.class), new RosterLambda(this, 27), new RosterLambda(this, 26), new RosterExtrasLambda(this, 13));

    @Override
    public final ViewProvider createBinding() {
        // Validates the three required children in a fixed order: banner ads container, toolbar,
        // recycler view. id always holds the last ID checked, so the exception names the first one
        // missing. For example, a layout with the banner but no toolbar fails with the toolbar's
        // resource name.
        View view = getLayoutInflater().inflate(LayoutRes.activity_staff_profile, null, false);
        int id = IdRes.fragment_banner_ads;
        if ((FragmentContainerView) ViewFinder.findChildViewById(id, view) != null) {
            id = IdRes.layout_toolbar;
            View toolbar = ViewFinder.findChildViewById(id, view);
            if (toolbar != null) {
                ToolbarBinding.bind(toolbar);
                id = IdRes.staff_profile_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
                if (recyclerView != null) {
                    // The inflated root is cast to LinearLayout, so the layout's root must be that
                    // type.
                    return new StaffProfileBinding((LinearLayout) view, recyclerView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupObservers() {
        // The observer is registered with this activity as owner and receives the activity itself.
        com.bumptech.glide.d_2.e(((StaffProfileViewModel) this.viewModel.getValue()).uiStateFlow).observe(this, new ResultObserver(this));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().rightButton).setVisibility(4);
        ((CustomTextView) getToolbarBinding().titleView).setText(StringRes.staff_profile);
        ((AppCompatImageButton) getToolbarBinding().leftButton).setImageResource(DrawableRes.ic_action_back);
    }

    @Override
    public final void onItemAction(int i, View view, Object obj) {
        int i2 = StaffProfileDialog.companionMarker;
        // i is used as an index into models, so it must be a valid position in the list last
        // stored there.
        oi_2.N(i, this.models, true).show(getSupportFragmentManager(), "");
    }

    @Override
    public final void setupViews() {
        Intent intent = getIntent();
        // The extra is read with the expected class, so userModel is null when the extra is absent
        // or not a UserModel; that case falls through to the list path.
        UserModel userModel = (UserModel) IntentCompat.getParcelableExtra(intent, "intent_check_list_certain_staff", UserModel.class);
        if (userModel != null) {
            // A single staff member was passed in: show their profile directly
            ArrayList arrayList = new ArrayList();
            this.models = arrayList;
            arrayList.add(userModel);
            int i = StaffProfileDialog.companionMarker;
            oi_2.N(0, this.models, false).show(getSupportFragmentManager(), "");
            // Returning here skips the recycler setup and the server fetch, leaving the list path
            // untouched.
            return;
        }
        ((StaffProfileBinding) getBinding()).staffProfileRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        StaffProfileViewModel staffProfileViewModel = (StaffProfileViewModel) this.viewModel.getValue();
        // The three strings are read at call time in the order J, Y, W and passed to
        // fetchCentreUser in that order.
        String first = oi_2.J();
        String second = oi_2.Y();
        String third = oi_2.W();
        // The fetch goes straight to the view model's repository; its result is handed on with a
        // StaffProfileRefresh bound to the view model, and e_2.U receives the view model.
        c_2.H(c_2.K(staffProfileViewModel.repository.fetchCentreUser(first, second, third), new StaffProfileRefresh(staffProfileViewModel, null)), com.bumptech.glide.e_2.U(staffProfileViewModel));
    }

    public StaffProfileActivity() {
    }
}
