/*
 * Screen that lists temperature checks. setupViews starts two flows on the view model: one loads
 * locations from programRepository, and one fetches checks through ChecksFetch. setupObservers
 * watches the view model's checks and loading flows with DetailObserver instances. setupAdapter
 * installs a ReportAdapter built from a model list on the recycler view. onItemAction answers any
 * row action with a delete confirmation. showErrorScreen replaces this screen with ReportActivity
 * opened on the temperature checks page.
 */
package au.com.dortelio.ui.temperaturedetails;

import syrovia.ReportAdapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

import app.dispatch.ActionDispatcher;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import coroutines.IoDispatcher;

import app.sync.ApiClientHolder;
import data.ChecksFetch;

import app.binding.ActivityDetailBinding;

import app.lanreza.DialogClickHandler;

import injection.CreationExtrasProvider;

import app.ui.helper.UiHelper;

import java.util.List;

import app.listeners.ItemActionListener;

import synedor.ViewModelDelegate;

import kotlin.jvm.internal.Reflection;

import resources.DrawableRes;
import resources.StringRes;

import temperature.ChecksCollector;
import temperature.DetailObserver;
import temperature.LocationsCollector;

import androidx.core.widget.ImageViewCompat;

public final class TemperatureDetailActivity extends Hilt_TemperatureDetailActivity<ActivityDetailBinding> implements ItemActionListener {
	/**
	 * Resolved on the first getViewModel call; ViewModelLazy caches it, so every later call
	 * returns the same instance.
	 */
	public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TemperatureDetailViewModel.class), new ViewModelDelegate(this, 7), new ViewModelDelegate(this, 6), new CreationExtrasProvider(this, 18));
	public ReportAdapter adapter;
	public List checks;

	public static final int defaultIndex = 0;

	public final TemperatureDetailViewModel getViewModel() {
		return (TemperatureDetailViewModel) viewModelLazy.getValue();
	}

	@Override
	public final ViewProvider createBinding() {
		return ActivityDetailBinding.inflate(getLayoutInflater());
	}

	@Override
	public final void showErrorScreen() {
		Intent intent = new Intent(this, ReportActivity.class);
		intent.putExtra("intent_report_page", getString(StringRes.temperature_checks));
		startActivity(intent);
		// Finishing after the start keeps this screen off the back stack, so back from the report
		// skips it.
		finish();
	}

	@Override
	public final void setupToolbarButtons() {
		super.setupToolbarButtons();

		((AppCompatImageButton) getToolbarBinding().leftButton)
				.setImageResource(DrawableRes.ic_action_back);
		((CustomTextView) getToolbarBinding().titleView)
				.setText(StringRes.temperature_checks);
		((AppCompatImageButton) getToolbarBinding().rightButton)
				.setImageResource(DrawableRes.ic_action_temperature);
		// A null tint list clears any tint, so the temperature icon shows its own colours.
		ImageViewCompat.setImageTintList((AppCompatImageButton) getToolbarBinding().rightButton,
				null);
	}

	@Override
	public final void setupViews() {
		((ActivityDetailBinding) getBinding())
				.recyclerView
				.setSwipeMode(1);
		UiHelper.setupRecyclerView(this, ((ActivityDetailBinding) getBinding()).recyclerView, true, false);
		// On non-tablet layouts only the spinner is hidden; the header layout is made visible
		// either way.
		if (!UiHelper.isTabletLayout(this)) {
			((Spinner) ((ActivityDetailBinding) getBinding()).header.spinner)
					.setVisibility(View.GONE);
		}
		((LinearLayout) ((ActivityDetailBinding) getBinding()).header.layout)
				.setVisibility(View.VISIBLE);

		TemperatureDetailViewModel locationsModel = getViewModel();
		String centreId = oi_2.Y();
		String userId = oi_2.J();
		String token = oi_2.W();
		// Unlike the checks flow below, the locations flow is not passed through c_2.y with
		// IoDispatcher.io. getLocations takes userId, centreId, token in that order, plus true.
		c_2.H(c_2.K(locationsModel.programRepository.getLocations(userId, centreId, token, true),
				new LocationsCollector(locationsModel, null)), e_2.U(locationsModel));

		TemperatureDetailViewModel checksModel = getViewModel();
		String checksUserId = oi_2.J();
		String checksCentreId = oi_2.Y();
		String checksToken = oi_2.W();
		ApiClientHolder checkRepository = checksModel.checkRepository;
		// ChecksFetch takes the repository, then userId, centreId, token, the same order used for
		// getLocations.
		ChecksFetch fetch = new ChecksFetch(checkRepository, checksUserId, checksCentreId, checksToken, null);
		// Runs the fetch on the IO dispatcher and collects it in the view model's scope.
		c_2.H(c_2.K(c_2.y(new ActionDispatcher(fetch), IoDispatcher.io),
				new ChecksCollector(checksModel, null)), e_2.U(checksModel));
	}

	@Override
	public final void setupObservers() {
		// Both observers use this activity as lifecycle owner; the index passed to DetailObserver
		// differs between the two.
		d_2.e(getViewModel().checks)
				.observe(this, new DetailObserver(this, 0));

		d_2.e(getViewModel().loading)
			.observe(this, new DetailObserver(this, 1));
	}

	/**
	 * Builds a new adapter on every call and replaces the recycler view's adapter, so each list
	 * resets the view rather than updating it in place.
	 */
	public static final void setupAdapter(TemperatureDetailActivity activity, List models) {
		activity.adapter = new ReportAdapter(2, activity, models);
		((ActivityDetailBinding) activity.getBinding()).recyclerView
				.setAdapter(activity.adapter);
	}

	@Override
	public final void onItemAction(int type, View view, Object data) {
		ub1.o("view", view);

		String title = getString(StringRes.delete);
		ub1.n("getString(...)", title);
		String message = getString(StringRes.msg_are_you_sure_want_to_delete);
		ub1.n("getString(...)", message);
		String positiveButton = getString(StringRes.ok);
		ub1.n("getString(...)", positiveButton);
		String negativeButton = getString(StringRes.cancel);
		ub1.n("getString(...)", negativeButton);
		// The handler receives this activity and the row's data, so a confirmed delete can act on
		// the tapped item.
		DialogClickHandler function = new DialogClickHandler(this,data,11);
		// The dialog is shown for every action type; type is not consulted.
		UiHelper.showConfirmDialog(this, title, message, positiveButton, negativeButton,
				function, null, false);
	}
}
