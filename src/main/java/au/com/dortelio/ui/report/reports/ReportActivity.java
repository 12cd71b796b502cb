/*
 * Screen hosting the report fragments. setupViews returns home when UiHelper says so, asks for the
 * notification permission on Android 13 and above, and wires the navigation button. It then starts
 * the boards fetch, whose results reach ReportsViewModel's state flow, which setupObservers
 * watches. showErrorScreen picks a details activity by the type of the fragment shown in
 * activity_container, and the children list is held in pendingItems.
 */
package au.com.dortelio.ui.report.reports;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.ui.nappydetails.SyroViaActivity;
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsActivity;
import au.com.dortelio.ui.synedor.SyneDorActivity;
import au.com.dortelio.ui.temperaturedetails.TemperatureDetailActivity;

import api.ResultCallback;

import app.menu.ClickDispatcher;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import app.ui.common.BaseFragment;

import androidx.activity.result.contract.ActivityResultContracts;

import binding.InjuryDetailBinding;
import app.binding.ToolbarBinding;

import app.ui.helper.UiHelper;

import injection.CreationExtrasProvider;

import java.util.Arrays;
import java.util.List;

import producers.ActivityProducer;

import app.report.nappychanges.NappyChangesFragment;

import navigation.Navigator;

import obtetor.ResultObserver;

import app.features.PagingDefaults;

import kotlin.jvm.internal.Reflection;

import au.com.dortelio.R;

import app.calvotor.CalvoTorFragment;

import app.report.SunscreenReportFragment;

import report.ui.TemperatureCheckFragment;

import app.view.ViewProvider;

import views.ViewFinder;

public final class ReportActivity extends Hilt_ReportActivity<InjuryDetailBinding> {
    /**
     * Always 0: it is final and set once in the static initializer.
     */
    public static final int initialTab;
    public List pendingItems;
    public final ViewModelLazy viewModel;
    /**
     * Registered in the constructor because registerForActivityResult has to be called before the
     * activity starts; setupViews only launches it.
     */
    public final ActivityResultLauncher notificationPermissionLauncher;

    /** pendingItems under the name the reports' observer gives it: the children the reports list. */
    public final List getChildren() {
        return pendingItems;
    }

    public final void setChildren(List children) {
        pendingItems = children;
    }

    static {
        initialTab = 0;
    }

    @Override
    public final void setupObservers() {
        // This and setupViews both call getValue(), and ViewModelLazy returns the same
        // ReportsViewModel instance to each.
        d_2.e(((ReportsViewModel) this.viewModel.getValue()).uiStateFlow).observe(this, new ResultObserver(this));
    }

    @Override
    public final void setupToolbarButtons() {
        // After the base setup, the back button gets the back icon, and the options button is set
        // to 4 (View.INVISIBLE), which hides it while keeping its space.
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().backButton).setImageResource(R.drawable.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().optionsButton).setVisibility(4);
    }

    @Override
    public final void setupViews() {
        // Returning here skips the permission request, the button wiring and the fetch entirely.
        if (UiHelper.shouldNavigateHome()) {
            int defaultOffset = PagingDefaults.defaultOffset;
            Navigator.navigateToHome(this, false, 0, null, 30);
            return;
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request; on newer ones it is asked again on each setupViews while not granted.
        if (Build.VERSION.SDK_INT >= 33 && !UiHelper.hasPermissions(this, Arrays.copyOf(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1))) {
            this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        ((AppCompatImageButton) getToolbarBinding().navigationButton).setOnClickListener(new ClickDispatcher(14, this));
        // The token, user and centre values read next feed fetchBoards, with true as its last
        // argument.
        ReportsViewModel reportsViewModel = (ReportsViewModel) this.viewModel.getValue();
        String token = oi_2.Y();
        String userId = oi_2.J();
        String centreId = oi_2.W();
        // Results go to the view model's uiState through ReportsUiStateFlow.
        c_2.H(c_2.K(reportsViewModel.reportRepository.fetchBoards(userId, token, centreId, true), (kotlin.jvm.functions.Function2<Object, Object, Object>) (request, continuation) -> app.report.flows.ReportsUiStateFlowKt.ReportsUiStateFlow(reportsViewModel, (app.api.BaseRequest) request, (kotlin.coroutines.Continuation) continuation)), e_2.U(reportsViewModel));
    }

    @Override
    public final ViewProvider createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_report, null, false);
        // As in the listing screen, i follows the view being checked so the exception names the
        // first missing id; the banner ad container is only checked for presence, not kept.
        int i = R.id.activity_container;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(R.id.activity_container, inflate);
        if (frameLayout != null) {
            i = R.id.fragment_banner_ads;
            if (((FragmentContainerView) ViewFinder.find(R.id.fragment_banner_ads, inflate)) != null) {
                i = R.id.layout_toolbar;
                View find = ViewFinder.find(R.id.layout_toolbar, inflate);
                if (find != null) {
                    ToolbarBinding.bind(find);
                    return new InjuryDetailBinding((RelativeLayout) inflate, frameLayout, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void hideKeyboardAndFinish() {
        // Only calls finish(); no keyboard handling happens here.
        finish();
    }

    @Override
    public final void showErrorScreen() {
        BaseFragment findFragmentById = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.activity_container);
        if (findFragmentById == null) {
            return;
        }
        // Each of the four report fragment types opens its own details activity and then pops the
        // back stack; any other fragment gets onTitleSet(null) instead.
        if (findFragmentById instanceof NappyChangesFragment) {
            startActivity(new Intent(this, SyroViaActivity.class));
            popBackStack(true);
        } else if (findFragmentById instanceof SunscreenReportFragment) {
            startActivity(new Intent(this, SyneDorActivity.class));
            popBackStack(true);
        } else if (findFragmentById instanceof CalvoTorFragment) {
            startActivity(new Intent(this, CalvoTorDetailsActivity.class));
            popBackStack(true);
        } else if (findFragmentById instanceof TemperatureCheckFragment) {
            startActivity(new Intent(this, TemperatureDetailActivity.class));
            popBackStack(true);
        } else {
            findFragmentById.onTitleSet(null);
        }
    }

    public ReportActivity() {
        ActivityProducer activityLambda = new ActivityProducer(this, 26);
        // By ViewModelLazy's argument order, the second ActivityProducer is the store producer and
        // activityLambda the factory producer.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReportsViewModel.class), new ActivityProducer(this, 27), activityLambda, new CreationExtrasProvider(this, 28));
        ResultCallback permissionCallback = new ResultCallback(1);
        // The outcome of the permission request is handled by ResultCallback, not by this
        // activity.
        this.notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), permissionCallback);
    }
}
