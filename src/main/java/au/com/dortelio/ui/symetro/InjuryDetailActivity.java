package au.com.dortelio.ui.symetro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.media3.ui.l_2;

import binding.InjuryDetailBinding;
import app.binding.ToolbarBinding;
import app.convert.AppPreferences;
import producers.ActivityProducer;
import injury.InjuryFragment;
import providers.FactoryLambda;
import app.view.ViewProvider;

import au.com.dortelio.domain.model.InjuryModel;
import au.com.dortelio.ui.base.viewmodel.TrackViewModel;
import au.com.dortelio.ui.view.CustomTextView;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import text.StringUtils;

import callbacks.ResultCallback;

import dialog.DialogHelper;

import androidx.activity.result.contract.ActivityResultContracts;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import androidx.core.content.IntentCompat;

import home.HomeTarget;

import kotlin.reflect.KClass;

import views.ViewFinder;

import navigation.Navigator;

import track.TrackPostLambda;

import reflect.ClassLookup;

public final class InjuryDetailActivity extends Hilt_InjuryDetailActivity<InjuryDetailBinding> {
    public static final int COMPANION;
    public final ViewModelLazy trackViewModel2;
    public String injuryParentId;
    public InjuryModel injuryModel;
    public final ActivityResultLauncher resultLauncher;

    static {
        COMPANION = 0;
    }

    @Override
    public final ViewProvider createBinding() {
        View view = getLayoutInflater().inflate(LayoutRes.activity_injury_detail, null, false);
        int id = IdRes.activity_container;
        FrameLayout activityContainer = (FrameLayout) ViewFinder.findChildViewById(id, view);
        if (activityContainer != null) {
            id = IdRes.fragment_banner_ads;
            if ((FragmentContainerView) ViewFinder.findChildViewById(id, view) != null) {
                id = IdRes.layout_toolbar;
                View layoutToolbar = ViewFinder.findChildViewById(id, view);
                if (layoutToolbar != null) {
                    // The toolbar is bound only to verify its views; the result is not kept here.
                    ToolbarBinding.bind(layoutToolbar);
                    return new InjuryDetailBinding((RelativeLayout) view, activityContainer, 0);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        showDetailFragment();
    }

    public final void showDetailFragment() {
        // The fragment receives the report under "INTENT_INJURY_REPORT". injuryModel can still be
        // null here, because finish() in onInitData does not stop setup.
        int companion = InjuryFragment.COMPANION;
        InjuryModel parcelable = injuryModel;
        InjuryFragment injuryFragment = new InjuryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTENT_INJURY_REPORT", parcelable);
        injuryFragment.setArguments(bundle);
        addFragment(injuryFragment, false);
        // A missing preferences object or a missing value both count as an empty staff type.
        SharedPreferences preferences = AppPreferences.sharedPreferences;
        String userType = "";
        String string;
        if (preferences != null) {
            string = preferences.getString("pref_staff_type", "");
        } else {
            string = null;
        }
        if (string == null) {
            string = "";
        }

        // Editing is offered to admins and the reporting staff member while no parent id or parent signature is set
        View editButton = (AppCompatImageButton) getToolbarBinding().editButton;
        String parentId = this.injuryParentId;
        int visibility;
        // Visibility 8 hides the button and 0 shows it. A non-empty parent id or parent signature
        // always hides it. Otherwise it shows for the "admin" staff type or for the user whose id
        // matches the report's staffId.
        if (parentId == null || parentId.length() == 0) {
            String parentSignature = this.injuryModel != null ? this.injuryModel.parentSignature : null;
            if (parentSignature == null || parentSignature.length() == 0) {
                if (!ub1.b(string, "admin")) {
                    String userId = oi_2.Y();
                    if (!ub1.b(userId, this.injuryModel != null ? this.injuryModel.staffId : null)) {
                        visibility = 8;
                    } else {
                        visibility = 0;
                    }
                } else {
                    visibility = 0;
                }
            } else {
                visibility = 8;
            }
        } else {
            visibility = 8;
        }
        editButton.setVisibility(visibility);

        SharedPreferences userPreferences = AppPreferences.sharedPreferences;
        String storedUserType;
        if (userPreferences != null) {
            storedUserType = userPreferences.getString("pref_user_type", "");
        } else {
            storedUserType = null;
        }
        if (storedUserType != null) {
            userType = storedUserType;
        }
        // Tracking runs only for an empty user type or one starting with "parent", and only when
        // the report has an id.
        if (userType.length() == 0 || StringUtils.startsWith(userType, "parent", true)) {
            TrackViewModel trackViewModel = (TrackViewModel) this.trackViewModel2.getValue();
            String reportId = this.injuryModel != null ? this.injuryModel.id : null;
            if (reportId != null) {
                ub1.F(e_2.U(trackViewModel), null, 0, new TrackPostLambda(trackViewModel, reportId, null), 3);
            }
        }
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().editButton).setVisibility(8);
        ((AppCompatImageButton) getToolbarBinding().sendButton).setVisibility(0);
        ((CustomTextView) getToolbarBinding().titleView).setText(StringRes.injury_reports);
        ((AppCompatImageButton) getToolbarBinding().editButton).setImageResource(DrawableRes.ic_action_edit);
        ((AppCompatImageButton) getToolbarBinding().backButton).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().sendButton).setImageResource(DrawableRes.ic_action_send);
        ((AppCompatImageButton) getToolbarBinding().editButton).setOnClickListener(new l_2(24, this));
    }

    @Override
    public final void updateBackCallback(OnBackPressedCallback onBackPressedCallback) {
        hideKeyboardAndFinish();
    }

    @Override
    public final void hideKeyboardAndFinish() {
        // When opened from a push, back goes to home instead of only finishing this activity.
        if (getIntent().getBooleanExtra("intent_open_from_push", false)) {
            int companion = HomeTarget.COMPANION;
            Navigator.openHome(this, false, 0, null, 30);
        } else {
            finish();
        }
    }

    @Override
    public final void showErrorScreen() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(IdRes.activity_container);
        if (fragment instanceof InjuryFragment) {
            ((InjuryFragment) fragment).send(this.injuryParentId);
        }
    }

    @Override
    public final void onInitData(Bundle bundle) {
        DialogHelper.init(this);
        this.injuryParentId = getIntent().getStringExtra("intent_injury_parent_id");
        Intent intent = getIntent();
        this.injuryModel = (InjuryModel) IntentCompat.getParcelableExtra(intent, "intent_injury_detail", InjuryModel.class);
        // finish() does not return early, so later setup must cope with a null injuryModel.
        if (this.injuryModel == null) {
            finish();
        }
    }

    public InjuryDetailActivity() {
        // The view model is created on the first getValue(), not here.
        ActivityProducer factoryProducer = new ActivityProducer(this, 2);
        KClass<TrackViewModel> viewModelClass =
                ClassLookup.kotlinClass(TrackViewModel.class);
        ActivityProducer storeProducer = new ActivityProducer(this, 3);
        this.trackViewModel2 = new ViewModelLazy(
                viewModelClass,
                storeProducer,
                factoryProducer,
                new FactoryLambda(this, 16));

        ActivityResultContracts.StartActivityForResult contract2 = new ActivityResultContracts.StartActivityForResult();
        ResultCallback callback2 = new ResultCallback(15, this);
        // Registered during construction, before the activity starts, as result registration
        // requires.
        this.resultLauncher = registerForActivityResult(contract2, callback2);
    }
}
