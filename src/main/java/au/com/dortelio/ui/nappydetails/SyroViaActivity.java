package au.com.dortelio.ui.nappydetails;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import injection.CreationExtrasProvider;
import producers.ActivityProducer;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelLazy;

import app.lanreza.DialogClickHandler;
import app.binding.ActivityDetailBinding;
import app.library.ActivityCallback;
import app.listeners.ItemActionListener;
import app.ui.helper.UiHelper;
import app.view.ViewProvider;

import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.view.CustomTextView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import res.DrawableRes;
import res.StringRes;

import java.util.List;

import nappy.DetailCollector;
import syrovia.SyroViaCallback;
import syrovia.ReportAdapter;

import reflection.ClassRefs;

public final class SyroViaActivity extends Hilt_SyroViaActivity<ActivityDetailBinding> implements ItemActionListener {
    public static final int defaultPosition = 0;

    public List nappyItems;
    public ReportAdapter nappyAdapter;

    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(ClassRefs.kotlinClass(SyroViaViewModel.class), new ActivityProducer(this, 9), new ActivityProducer(this, 8), new CreationExtrasProvider(this, 4));
    
    /**
     * Resolved lazily on the first call. Every later call returns the same view model.
     */
    public final SyroViaViewModel getViewModel() {
        return (SyroViaViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final ViewProvider createBinding() {
        return ActivityDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
        SyroViaViewModel viewModel = getViewModel();
        String userId = oi_2.Y();
        String centreId = oi_2.J();
        String token = oi_2.W();
        // The arguments go in the order centre, user, token, which is not the order they were read
        // in. Keep that order when changing the call.
        c_2.H(c_2.K(viewModel.nappyRepository.getNappyDetails(centreId, userId, token, true), new DetailCollector(viewModel, null)), e_2.U(viewModel));
        // The spinner stays visible only on tablet layouts. On other layouts it is hidden and its
        // space is freed.
        if (!UiHelper.isTabletLayout(this)) {
            ((Spinner) ((ActivityDetailBinding) getBinding()).header.spinner).setVisibility(8);
        }
        ((LinearLayout) ((ActivityDetailBinding) getBinding()).header.container).setVisibility(0);
        ((ActivityDetailBinding) getBinding()).recyclerView.setSwipeMode(1);
        UiHelper.setupRecyclerView(this, ((ActivityDetailBinding) getBinding()).recyclerView, true, false);
    }

    @Override
    public final void setupObservers() {
        // Each stream is observed with this activity's lifecycle, so callbacks stop after it is
        // destroyed.
        d_2.e(getViewModel().detailStateFlow).observe(this, new SyroViaCallback(this, 0));
        d_2.e(getViewModel().dialogState).observe(this, new ActivityCallback(this, 1));
        d_2.e(getViewModel().deleteEvents).observe(this, new SyroViaCallback(this, 1));
        d_2.e(getViewModel().saveEvents).observe(this, new ActivityCallback(this, 2));
    }


    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().toolbarLeftButton).setImageResource(DrawableRes.ic_action_back);
        ((CustomTextView) getToolbarBinding().toolbarTitle).setText(StringRes.title_nappy_details);
        ((AppCompatImageButton) getToolbarBinding().toolbarRightButton).setImageResource(DrawableRes.ic_action_nappy);
    }

    /**
     * Every item action opens the delete confirmation. Nothing is deleted here; the item is handed
     * to DialogClickHandler.
     */
    @Override
    public final void onItemAction(int i, View view, Object obj) {
        UiHelper.showConfirmDialog(this, getString(StringRes.delete), getString(StringRes.msg_are_you_sure_want_to_delete), getString(StringRes.ok), getString(StringRes.cancel), new DialogClickHandler(this, obj, 4), null, false);
    }

    @Override
    public final void showErrorScreen() {
        // Opens the report screen for nappy changes and then finishes, so Back does not return to
        // this screen.
        startActivity(new Intent(this, ReportActivity.class).putExtra("intent_report_page", getString(StringRes.nappy_changes)));
        finish();
    }
}
