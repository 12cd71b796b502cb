package au.com.dortelio.ui.report.listing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.material.navigation.NavigationView;

import databinding.ActivityReportListingBinding;
import app.binding.ToolbarBinding;

import injection.CreationExtrasProvider;

import producers.ActivityProducer;

import listing.ListingResultCollector;

import navigation.Navigator;

import obtetor.ResultObserver;

import app.features.PagingDefaults;

import reflect.KClassFactory;

import app.sync.RemoteRequests;

import au.com.dortelio.R;

import app.convert.AppPreferences;

import text.StringUtils;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Report listing screen with a navigation drawer. Users with an empty user type or one starting
 * with "parent" are sent home in onInitData.
 */
public final class ReportListingActivity extends Hilt_ReportListingActivity<ActivityReportListingBinding> {
    public boolean injectedFlag;
    public final ViewModelLazy viewModel;

    @Override
    public final void setupObservers() {
        // Only the loading channel is observed here. uiState, events and listingState have no
        // observer in this activity.
        d_2.e(((ListingViewModel) this.viewModel.getValue()).loadingFlow).observe(this, new ResultObserver(this));
    }

    @Override
    public final void onViewReady() {
        // 8388611 is Gravity.START
        if (((ActivityReportListingBinding) getBinding()).drawerLayout.isDrawerOpen(8388611)) {
            ((ActivityReportListingBinding) getBinding()).drawerLayout.closeDrawers();
        } else {
            ((ActivityReportListingBinding) getBinding()).drawerLayout.openDrawer(8388611);
        }
    }

    @Override
    public final ViewProvider createBinding() {
        // Required views are checked in order, and i holds the id under test. The exception
        // therefore names the first one missing; for example, a missing toolbar reports
        // layout_toolbar.
        View inflate = getLayoutInflater().inflate(R.layout.activity_report_listing, null, false);
        int i = R.id.activity_container;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(R.id.activity_container, inflate);
        if (frameLayout != null) {
            // The root itself is the drawer, so it fills two slots in the binding.
            DrawerLayout drawerLayout = (DrawerLayout) inflate;
            i = R.id.layout_toolbar;
            View find = ViewFinder.find(R.id.layout_toolbar, inflate);
            if (find != null) {
                ToolbarBinding.bind(find);
                i = R.id.menu_container;
                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.find(R.id.menu_container, inflate);
                if (frameLayout2 != null) {
                    i = R.id.navigation_view;
                    // navigation_view must exist but is not kept in the binding.
                    if (((NavigationView) ViewFinder.find(R.id.navigation_view, inflate)) != null) {
                        return new ActivityReportListingBinding(drawerLayout, frameLayout, drawerLayout, frameLayout2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void updateBackCallback(OnBackPressedCallback callback) {
        // While injectedFlag is set, back goes home instead of taking the default back handling.
        if (this.injectedFlag) {
            int defaultOffset = PagingDefaults.defaultOffset;
            Navigator.navigateToHome(this, false, 0, null, 30);
        } else {
            super.updateBackCallback(callback);
        }
    }

    @Override
    public final void onInitData(Bundle bundle) {
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        // A missing preferences object or a missing key both become "".
        String string = sharedPreferences != null ? sharedPreferences.getString("pref_user_type", "") : null;
        if (string == null) {
            string = "";
        }
        // An empty user type also counts as not allowed. The screen leaves before any listing is
        // requested.
        if (string.length() == 0 || StringUtils.startsWith(string, "parent", true)) {
            int defaultOffset = PagingDefaults.defaultOffset;
            Navigator.navigateToHome(this, false, 0, null, 30);
            return;
        }
        // The listing is fetched only on a fresh start. After recreation the retained view model
        // still holds the earlier result.
        if (bundle == null) {
            ListingViewModel listingViewModel = (ListingViewModel) this.viewModel.getValue();
            String userId = oi_2.J();
            c_2.H(c_2.K(RemoteRequests.loadListing(listingViewModel.listingRepository, userId), new ListingResultCollector(listingViewModel, null)), e_2.U(listingViewModel));
        }
    }

    public ReportListingActivity() {
        ActivityProducer activityLambda = new ActivityProducer(this, 24);
        // The view model is created on the first getValue(), not here.
        this.viewModel = new ViewModelLazy(KClassFactory.of(ListingViewModel.class), new ActivityProducer(this, 25), activityLambda, new CreationExtrasProvider(this, 27));
    }
}
