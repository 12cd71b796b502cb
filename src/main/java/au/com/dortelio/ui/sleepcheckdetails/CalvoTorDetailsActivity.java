/*
 * Shows sleep check details. It sets up the header, list and toolbar, starts a board fetch through
 * the view model's data source, and observes the view model's sleep and details states. An item
 * action opens a delete confirmation, and showErrorScreen replaces this screen with
 * ReportActivity. The view model is created lazily on the first getViewModel call, which both
 * setupViews and setupObservers make.
 */
package au.com.dortelio.ui.sleepcheckdetails;

import injection.CreationExtrasProvider;
import producers.ActivityProducer;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelLazy;

import app.binding.ActivityDetailBinding;
import app.lanreza.DialogClickHandler;
import app.childcare.adapters.CalvoTorCallback;
import app.childcare.adapters.CalvoTorCollector;
import app.listeners.ItemActionListener;
import app.ui.helper.UiHelper;
import app.view.ViewProvider;

import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.view.CustomTextView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import resources.DrawableRes;
import resources.StringRes;

import java.util.List;

import syrovia.ReportAdapter;

import kotlin.jvm.internal.Reflection;

public final class CalvoTorDetailsActivity
	extends Hilt_CalvoTorDetailsActivity<ActivityDetailBinding> implements ItemActionListener {

	public final ViewModelLazy viewModelDelegate;
	public static final int defaultIndex = 0;
	public List reports;
	public ReportAdapter reportAdapter;

	/**
	 * ViewModelLazy takes, in order: the view-model class, the store producer (ActivityProducer
	 * with 7), the factory producer (ActivityProducer with 6) and the creation-extras producer.
	 */
	public CalvoTorDetailsActivity() {
		ActivityProducer factoryProducer = new ActivityProducer(this, 6);
		this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CalvoTorDetailsViewModel.class),
			new ActivityProducer(this, 7),
			factoryProducer, new CreationExtrasProvider(this, 3));
	}

	@Override
	public final void setupObservers() {
		// Both observations use this activity as lifecycle owner; the callbacks differ only by
		// their int argument, 0 for the sleep state and 1 for the details state.
		d_2.e(this.getViewModel().sleepStateFlow).observe(
			this, new CalvoTorCallback(this, 0));
		d_2.e(this.getViewModel().detailsStateFlow).observe(
			this, new CalvoTorCallback(this, 1));
	}

	@Override
	public final void setupToolbarButtons() {
		super.setupToolbarButtons();
		((AppCompatImageButton) this.getToolbarBinding().rightButton).setImageResource(
			DrawableRes.ic_action_clock);
		((AppCompatImageButton) this.getToolbarBinding().leftButton).setImageResource(
			DrawableRes.ic_action_back);
		((CustomTextView) getToolbarBinding().titleView).setText(
			StringRes.title_sleep_check_details);
	}

	@Override
	public final void onItemAction(int position, View view, Object data) {
		ub1.o("view", view);
		String title = this.getString(
			StringRes.delete);
		ub1.n("getString(...)", title);
		String message = this.getString(
			StringRes.msg_are_you_sure_want_to_delete);
		ub1.n("getString(...)", message);
		String okText = this.getString(
			StringRes.ok);
		ub1.n("getString(...)", okText);
		String cancelText = this.getString(
			StringRes.cancel);
		ub1.n("getString(...)", cancelText);
		UiHelper.showConfirmDialog(
			this, title, message,
			okText, cancelText,
			new DialogClickHandler(this, data, 9), null, false);
	}

	@Override
	public final void setupViews() {
		// Visibility 8 is View.GONE and 0 is View.VISIBLE, so the header spinner is removed on
		// non-tablet layouts while the header container is always shown.
		if (!UiHelper.isTabletLayout(this)) {
			((Spinner) ((ActivityDetailBinding) this.getBinding()).headerLayout.spinner).setVisibility(
				8);
		}
		((LinearLayout) ((ActivityDetailBinding) this.getBinding()).headerLayout.container).setVisibility(
			0);
		UiHelper.setupRecyclerView(this, ((ActivityDetailBinding) getBinding()).recyclerView, true,
			false);
		// A new fetch starts each time setupViews runs, using the userId, centreId and access
		// token read from oi_2 at that moment; its results go to a CalvoTorCollector bound to the
		// view model.
		CalvoTorDetailsViewModel model = getViewModel();
		String userId = oi_2.Y();
		String centreId = oi_2.J();
		String accessToken = oi_2.W();
		c_2.H(c_2.K(model.dataSource.fetchBoards(centreId, userId, accessToken, true),
			new CalvoTorCollector(model, null)),
			e_2.U(model));
	}

	public final CalvoTorDetailsViewModel getViewModel() {
		return (CalvoTorDetailsViewModel) this.viewModelDelegate.getValue();
	}

	@Override
	public final ViewProvider createBinding() {
		return ActivityDetailBinding.inflate(this.getLayoutInflater());
	}

	@Override
	public final void showErrorScreen() {
		Intent intent = new Intent(this,
			ReportActivity.class);
		intent.putExtra(
			"intent_report_page", this.getString(
				StringRes.sleep_check));
		this.startActivity(intent);
		// Finishing right after the start drops this screen from the back stack, so Back from the
		// report page does not return here.
		this.finish();
	}
}
