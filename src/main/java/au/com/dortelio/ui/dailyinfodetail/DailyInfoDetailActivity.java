package au.com.dortelio.ui.dailyinfodetail;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.dailyinfoviews.DailyInfoView;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.oi_2;

import text.StringUtils;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import app.convert.AppPreferences;

import binding.ActivityDailyInfoDetailBinding;
import app.binding.ToolbarBinding;

import app.ui.activity.ActivityViewModelSource;

import coroutine.CoroutineSource;

import views.ViewFinder;

import app.view.ViewProvider;

import dailyinfo.DailyInfoObserver;
import dailyinfo.DailyInfoCollector;

import kotlin.jvm.internal.Reflection;

public final class DailyInfoDetailActivity extends Hilt_DailyInfoDetailActivity<ActivityDailyInfoDetailBinding> {

    public static final int DEFAULT_VALUE;

    public final ViewModelLazy viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public DailyInfoDetailActivity() {
        ActivityViewModelSource factoryProducer = new ActivityViewModelSource(this, 16);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DailyInfoDetailViewModel.class), new ActivityViewModelSource(this, 17), factoryProducer, new CoroutineSource(this, 23));
    }

    @Override
    public final ViewProvider inflateBinding() {
        // Inflated with a null parent and no attach. The root is cast to LinearLayout below, so
        // the layout's root must stay a LinearLayout.
        View view = getLayoutInflater().inflate(LayoutRes.activity_daily_info_detail, null, false);
        // id is reassigned before each lookup, so if a lookup fails, the exception names the first
        // required view that was missing.
        int id = IdRes.daily_info_detail_view;
        DailyInfoView dailyInfoView = (DailyInfoView) ViewFinder.findChildViewById(id, view);
        if (dailyInfoView != null) {
            id = IdRes.fragment_banner_ads;
            if ((FragmentContainerView) ViewFinder.findChildViewById(id, view) != null) {
                id = IdRes.layout_toolbar;
                View toolbarView = ViewFinder.findChildViewById(id, view);
                if (toolbarView != null) {
                    // The banner container and toolbar are only checked for presence; the returned
                    // binding keeps just the root and the daily info view.
                    ToolbarBinding.bind(toolbarView);
                    return new ActivityDailyInfoDetailBinding((LinearLayout) view, dailyInfoView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeViewModel() {
        ViewModelLazy viewModel = this.viewModel;
        // Observer tag 0 is paired with uiState and tag 1 with events; swapping the tags swaps
        // which stream each handler receives.
        d_2.e(((DailyInfoDetailViewModel) viewModel.getValue()).uiState).observe(this, new DailyInfoObserver(this, 0));
        d_2.e(((DailyInfoDetailViewModel) viewModel.getValue()).events).observe(this, new DailyInfoObserver(this, 1));
    }

    @Override
    public final void setupToolbar() {
        super.setupToolbar();
        ((CustomTextView) getToolbar().titleView).setText(StringRes.daily_info_report);
        ((AppCompatImageButton) getToolbar().backButton).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbar().actionButton).setVisibility(4);
    }

    @Override
    public final void setupViews() {
        ((ActivityDailyInfoDetailBinding) getBinding()).dailyInfoView.setAct();
    }

    @Override
    public final void loadData(Bundle bundle) {
        SharedPreferences preferences = AppPreferences.sharedPreferences;
        // A missing preferences store, a missing key and a stored null all end up as the empty
        // string, which the check below rejects like "parent".
        String userType = "";
        String string;
        if (preferences != null) {
            string = preferences.getString("pref_user_type", "");
        } else {
            string = null;
        }
        if (string != null) {
            userType = string;
        }
        // Close the screen when no user type is stored or the user is a parent
        if (userType.length() == 0 || StringUtils.equals(userType, "parent", true)) {
            finish();
            return;
        }
        DailyInfoDetailViewModel value = (DailyInfoDetailViewModel) viewModel.getValue();
        String firstArg = oi_2.J();
        String secondArg = oi_2.Y();
        String thirdArg = oi_2.W();
        // Reached only for a non-empty, non-parent user type. Results go through
        // DailyInfoCollector, which is given the view model.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(value.communityService.fetchBoards(firstArg, secondArg, thirdArg, true), new DailyInfoCollector(value, null)),
                com.bumptech.glide.e_2.U(value));
    }
}
