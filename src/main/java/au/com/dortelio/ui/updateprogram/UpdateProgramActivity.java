package au.com.dortelio.ui.updateprogram;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.domain.model.ProgramModel;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import databinding.ActivityUpdateProgramBinding;
import app.binding.ToolbarBinding;

import extras.ViewModelExtras;

import androidx.core.content.IntentCompat;

import java.util.Collection;
import java.util.List;

import obtetor.ResultObserver;

import synedor.ViewModelDelegate;

import app.updateprogram.flows.UpdateProgramSubmit;

import reflect.KotlinClasses;

import resources.DrawableRes;
import resources.IdRes;
import resources.LayoutRes;

import ui.DialogHelper;

import views.ViewFinder;

/**
 * Edits a program's evaluation and its first reflection, then submits both from showErrorScreen.
 */
public final class UpdateProgramActivity extends Hilt_UpdateProgramActivity<ActivityUpdateProgramBinding> {
	public final ViewModelLazy viewModelLazy = new ViewModelLazy(KotlinClasses.of(UpdateProgramViewModel.class), new ViewModelDelegate(this, 9), new ViewModelDelegate(this, 8), new ViewModelExtras(this, 19));
	public ProgramModel program;

	public static final int defaultIndex = 0;

	@Override
	public final ViewProvider createBinding() {
		LayoutInflater layoutInflater = getLayoutInflater();
		// Inflated without a parent. The root must be a LinearLayout for the cast when the binding
		// is built.
		View inflate = layoutInflater.inflate(LayoutRes.activity_update_program, null, false);
		// Each required view is checked in turn, and current_copy_of_id keeps the first one
		// missing so the exception names it.
		int current_copy_of_id = IdRes.btnUpdateProgramEvaluation;
		CustomEditText current_copy_of_btnUpdateProgramEvaluation = (CustomEditText) ViewFinder.findChildViewById(current_copy_of_id, inflate);
		if (current_copy_of_btnUpdateProgramEvaluation != null) {
			current_copy_of_id = IdRes.btnUpdateProgramReflection;
			CustomEditText current_copy_of_btnUpdateProgramReflection = (CustomEditText) ViewFinder.findChildViewById(current_copy_of_id, inflate);
			if (current_copy_of_btnUpdateProgramReflection != null) {
				current_copy_of_id = IdRes.fragment_banner_ads;
				FragmentContainerView current_copy_of_fragmentBannerAds = (FragmentContainerView) ViewFinder.findChildViewById(current_copy_of_id, inflate);
				if (current_copy_of_fragmentBannerAds != null) {
					current_copy_of_id = IdRes.layout_toolbar;
					View current_copy_of_layoutToolbar = ViewFinder.findChildViewById(current_copy_of_id, inflate);
					if (current_copy_of_layoutToolbar != null) {
						ToolbarBinding.bind(current_copy_of_layoutToolbar);
						return new ActivityUpdateProgramBinding((LinearLayout) inflate, current_copy_of_btnUpdateProgramEvaluation, current_copy_of_btnUpdateProgramReflection);
					}
				}
			}
		}
		String id = inflate.getResources().getResourceName(current_copy_of_id);
		throw new NullPointerException("Missing required view with ID: ".concat(id));
	}

	@Override
	public final void onInitData(Bundle bundle) {
		DialogHelper.setup(this);
	}

	@Override
	public final void setupToolbarButtons() {
		super.setupToolbarButtons();

		Intent intent = getIntent();
		ub1.n("getIntent(...)", intent);
		// Without this extra, program stays null and the toolbar keeps its defaults. setupViews
		// then throws.
		ProgramModel serializable = (ProgramModel) IntentCompat.getParcelableExtra(intent, "intent_curriculum_program_id", ProgramModel.class);
		if (serializable == null) {
			return;
		}
		program = serializable;

		((AppCompatImageButton) getToolbarBinding().leftButton)
				.setImageResource(DrawableRes.ic_action_back);
		((AppCompatImageButton) getToolbarBinding().rightButton)
				.setImageResource(DrawableRes.ic_action_send);
		((CustomTextView) getToolbarBinding().titleView)
				.setText(program.title);
	}

	@Override
	public final void setupViews() {
		// Relies on setupToolbarButtons having set program first.
		if (program == null) {
			ub1.c0("program");
			throw null;
		}

		// An empty id closes the screen before any field is filled.
		if (program.id.length() == 0) {
			finish();
			return;
		}
		((ActivityUpdateProgramBinding) getBinding()).evaluationText
				.setText(program.evaluation);

		if (program == null) {
			ub1.c0("program");
			throw null;
		}

		boolean secondarySubObjec = false;
		// A null reflection list and an empty one both leave reflectionText untouched.
		Collection collection = (Collection) program.reflections;
		if (collection == null || collection.isEmpty()) {
			secondarySubObjec = true;
		}
		if (!secondarySubObjec) {
			ActivityUpdateProgramBinding eyfsSelectText1 = (ActivityUpdateProgramBinding) getBinding();
			String reflection = null;
			List temp = program.reflections;
			if (temp != null) {
				// Only the first reflection is shown. This local program shadows the field.
				ProgramModel program = (ProgramModel) CollectionsKt.firstOrNull(temp);
				if (program != null) {
					reflection = program.reflection;
				}
			}
			eyfsSelectText1.reflectionText.setText(reflection);
		}
	}

	@Override
	public final void setupObservers() {
		com.bumptech.glide.d_2.e(((UpdateProgramViewModel) viewModelLazy.getValue()).events)
			.observe(this, new ResultObserver(this));
	}

	@Override
	public final void showErrorScreen() {
		UpdateProgramViewModel viewModel = (UpdateProgramViewModel) viewModelLazy.getValue();
		if (program == null) {
			ub1.c0("program");
			throw null;
		}
		// Sends whatever the two fields hold now, along with the program id and the stored centre
		// id, user id and token.
		String evaluation = String.valueOf(((ActivityUpdateProgramBinding) getBinding()).evaluationText.getText());
		String reflection = String.valueOf(((ActivityUpdateProgramBinding) getBinding()).reflectionText.getText());
		String programId = program.id;
		ub1.o("programId", programId);
		String centreId = oi_2.Y();
		String userId = oi_2.J();
		String token = oi_2.W();
		ub1.F(com.bumptech.glide.e_2.U(viewModel), null, 0,
				new UpdateProgramSubmit(viewModel, centreId, token, userId, programId, evaluation, reflection, null), 3);
	}
}
