package au.com.dortelio.ui.obtetor;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelLazy;

import injection.CreationExtrasProvider;
import producers.ActivityProducer;

import au.com.dortelio.ui.view.CustomTextView;

import com.bumptech.glide.d_2;

import res.DrawableRes;
import res.StringRes;

import app.binding.StaffTimeSheetsBinding;

import app.view.ViewProvider;

import obtetor.ResultObserver;

import reflection.ClassRefs;

public final class ObteTorActivity extends Hilt_ObteTorActivity<StaffTimeSheetsBinding> {
    public static final int defaultPosition = 0;

    /**
     * The view model is created on the first getValue() call and reused after that.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(ClassRefs.kotlinClass(ObteTorViewModel.class), new ActivityProducer(this, 7), new ActivityProducer(this, 6), new CreationExtrasProvider(this, 3));

    @Override
    public final ViewProvider createBinding() {
        return StaffTimeSheetsBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
        // The loader is shown first. The posted work runs later on the UI thread, after setupViews
        // returns.
        showLoading();
        ((StaffTimeSheetsBinding) getBinding()).rootView.post(new androidx.fragment.app.d_2(16, this));
    }

    @Override
    public final void setupObservers() {
        // The observation is tied to this activity's lifecycle, so results stop arriving once it
        // is destroyed.
        d_2.e(((ObteTorViewModel) this.viewModel$delegate.getValue()).timesheetsState).observe(this, new ResultObserver(this));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((CustomTextView) getToolbarBinding().toolbarTitle).setText(StringRes.my_weekly_timesheets);
        ((AppCompatImageButton) getToolbarBinding().toolbarLeftButton).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().toolbarRightButton).setVisibility(8);
    }
}
