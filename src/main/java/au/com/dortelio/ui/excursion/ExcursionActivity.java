/*
 * Builds the excursion screen from its layout, its toolbar and a lazily created
 * ExcursionViewModel. createBinding inflates the layout and gathers its views into an
 * ExcursionBinding. setupToolbarButtons sets the title and the back icon and hides the right
 * button. onInitData reads the excursion id from the launching intent and closes the screen when
 * it is absent. Otherwise it passes that id with three more values to the view model's
 * programRepository. setupObservers attaches callbacks to the view model's excursion state flow
 * and confirm flow, and every method here reaches the view model through the same lazy delegate,
 * so all of them work on one instance.
 */
package au.com.dortelio.ui.excursion;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import app.binding.ChildItemBinding;
import app.binding.ExcursionBinding;
import app.binding.ToolbarBinding;
import producer.ActivityFactoryLambda;
import producer.ActivityLambda;
import app.view.ViewProvider;

import au.com.dortelio.domain.model.DiaryModel;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;
import au.com.dortelio.ui.view.SignatureView;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import excursion.ExcursionLoadCallback;
import excursion.FetchExcursionLambda;

import dialog.DialogHelper;

import resources.DrawableRes;
import resources.IdRes;
import resources.LayoutRes;
import resources.StringRes;

import java.util.ArrayList;

import views.ViewFinder;

import kotlin.jvm.internal.Reflection;

public final class ExcursionActivity extends Hilt_ExcursionActivity<ExcursionBinding> {
  public static final int DEFAULT_INT_2 = 0;
  public static final int DEFAULT_INT2 = DEFAULT_INT_2;
  public ArrayList childItems;
  public DiaryModel diary;
  public ArrayList mediaItems;
  public ArrayList parentItems;
  /**
   * Excursion id taken from the intent extra in onInitData; it stays null when the screen finishes
   * early because the extra was missing or empty.
   */
  public String programDetail;
  /**
   * Lazy holder for the view model: the instance is created on the first getValue call, and that
   * same instance is returned on every later call.
   */
  public final ViewModelLazy viewModel$delegate;

  public ExcursionActivity() {
    super();
    // Passed as ViewModelLazy's third argument, the factory-producer slot. The inline
    // ActivityLambda(this, 13) fills the store-producer slot and ActivityFactoryLambda fills the
    // extras-producer slot.
    ActivityLambda owner$dependencies$iv = new ActivityLambda(this, 12);
    // ViewModelLazy takes a Kotlin class, so the Java class is converted with
    // Reflection.getOrCreateKotlinClass; no view model is built until getValue is called.
    this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExcursionViewModel.class), new ActivityLambda(this, 13), owner$dependencies$iv, new ActivityFactoryLambda(this, 6));
  }

  @Override
  public final void setupObservers() {
    // The first getValue may create the view model, and the second call returns the same instance,
    // so both flows come from one object.
    ViewModelLazy vm$iv = this.viewModel$delegate;
    // Both observers use this activity as their lifecycle owner; the same ExcursionLoadCallback
    // class serves both flows, built with 0 for the excursion state flow and 1 for the confirm
    // flow.
    com.bumptech.glide.d_2.e(((ExcursionViewModel)vm$iv.getValue()).excursionStateFlow).observe(this, new ExcursionLoadCallback(this, 0));
    com.bumptech.glide.d_2.e(((ExcursionViewModel)vm$iv.getValue()).confirmStateFlow).observe(this, new ExcursionLoadCallback(this, 1));
  }

  @Override
  public final void setupToolbarButtons() {
    // Base setup runs first, so the title, back icon and hidden right button set below are applied
    // after it; visibility 4 is View.INVISIBLE, which hides the button but keeps its space in the
    // toolbar.
    super.setupToolbarButtons();
    ((CustomTextView)getToolbarBinding().titleView).setText(StringRes.excursion);
    ((AppCompatImageButton)getToolbarBinding().leftButton).setImageResource(DrawableRes.ic_action_back);
    ((AppCompatImageButton)getToolbarBinding().rightButton).setVisibility(4);
  }

  // Inflates the layout and binds its views, failing with the id of the first missing one.
  @Override
  public final ViewProvider createBinding() {
    // Inflated with no parent and attachToRoot false; the returned root is later cast to
    // LinearLayout as the binding's root view.
    final View binding = getLayoutInflater().inflate(LayoutRes.activity_excursion, null, false);
    // id is set before each lookup, so whichever find returns null first, id still holds that
    // view's id for the error message.
    int id = IdRes.excursion_btn_submit;
    final CustomClickTextView excursionBtnSubmit = (CustomClickTextView)ViewFinder.find(id, binding);
    // The label lets a failed lookup after the child binding leave all the nested checks with one
    // break and reach the shared throw at the end.
    lookup:
    if (excursionBtnSubmit != null) {
      id = IdRes.excursion_edt_emergency_name;
      final CustomEditText excursionEdtEmergencyName = (CustomEditText)ViewFinder.find(id, binding);
      if (excursionEdtEmergencyName != null) {
        id = IdRes.excursion_edt_emergency_phone;
        final CustomEditText excursionEdtEmergencyPhone = (CustomEditText)ViewFinder.find(id, binding);
        if (excursionEdtEmergencyPhone != null) {
          id = IdRes.excursion_edt_emergency_rel;
          final CustomEditText excursionEdtEmergencyRel = (CustomEditText)ViewFinder.find(id, binding);
          if (excursionEdtEmergencyRel != null) {
            id = IdRes.excursion_edt_parent_phone;
            final CustomEditText excursionEdtParentPhone = (CustomEditText)ViewFinder.find(id, binding);
            if (excursionEdtParentPhone != null) {
              id = IdRes.excursion_imv_logo;
              final CircularImageView excursionImvLogo = (CircularImageView)ViewFinder.find(id, binding);
              if (excursionImvLogo != null) {
                id = IdRes.excursion_imv_sign;
                final ImageView excursionImvSign = (ImageView)ViewFinder.find(id, binding);
                if (excursionImvSign != null) {
                  id = IdRes.excursion_lb_media;
                  final CustomTextView excursionLbMedia = (CustomTextView)ViewFinder.find(id, binding);
                  if (excursionLbMedia != null) {
                    id = IdRes.excursion_ll_parent;
                    // The child-name and parent-name fields are searched for inside this view
                    // rather than in the root.
                    final View excursionLlParent = ViewFinder.find(id, binding);
                    if (excursionLlParent != null) {
                      id = IdRes.excursion_edt_child_name;
                      final CustomEditText excursionEdtChildName = (CustomEditText)ViewFinder.find(id, excursionLlParent);
                      if (excursionEdtChildName != null) {
                        id = IdRes.excursion_edt_parent_name;
                        final CustomEditText excursionEdtParentName = (CustomEditText)ViewFinder.find(id, excursionLlParent);
                        if (excursionEdtParentName != null) {
                          // The parent view is cast to LinearLayout and wrapped with its two
                          // fields before the remaining root-level lookups go on.
                          final ChildItemBinding excursionLlParentBinding = new ChildItemBinding((LinearLayout)excursionLlParent, excursionEdtChildName, excursionEdtParentName, 16);
                          id = IdRes.excursion_media_view;
                          final MediaView excursionMediaView = (MediaView)ViewFinder.find(id, binding);
                          if (excursionMediaView != null) {
                            id = IdRes.excursion_scroll_view;
                            final NestedScrollView excursionScrollView = (NestedScrollView)ViewFinder.find(id, binding);
                            if (excursionScrollView != null) {
                              id = IdRes.excursion_signature_view_parent;
                              final SignatureView excursionSignatureViewParent = (SignatureView)ViewFinder.find(id, binding);
                              if (excursionSignatureViewParent != null) {
                                id = IdRes.excursion_tv_cost;
                                final CustomTextView excursionTvCost = (CustomTextView)ViewFinder.find(id, binding);
                                if (excursionTvCost != null) {
                                  id = IdRes.excursion_tv_date;
                                  final CustomTextView excursionTvDate = (CustomTextView)ViewFinder.find(id, binding);
                                  if (excursionTvDate != null) {
                                    id = IdRes.excursion_tv_description;
                                    final CustomTextView excursionTvDescription = (CustomTextView)ViewFinder.find(id, binding);
                                    if (excursionTvDescription != null) {
                                      id = IdRes.excursion_tv_emergency_title;
                                      final CustomTextView excursionTvEmergencyTitle = (CustomTextView)ViewFinder.find(id, binding);
                                      if (excursionTvEmergencyTitle != null) {
                                        id = IdRes.excursion_tv_risk_plan;
                                        final CustomClickTextView excursionTvRiskPlan = (CustomClickTextView)ViewFinder.find(id, binding);
                                        if (excursionTvRiskPlan != null) {
                                          id = IdRes.excursion_tv_title;
                                          final CustomTextView excursionTvTitle = (CustomTextView)ViewFinder.find(id, binding);
                                          if (excursionTvTitle != null) {
                                            id = IdRes.fragment_banner_ads;
                                            final FragmentContainerView fragmentBannerAds = (FragmentContainerView)ViewFinder.find(id, binding);
                                            if (fragmentBannerAds != null) {
                                              id = IdRes.layout_toolbar;
                                              // The toolbar view is turned into its own
                                              // ToolbarBinding before the full binding is
                                              // assembled.
                                              final View layoutToolbar = ViewFinder.find(id, binding);
                                              if (layoutToolbar != null) {
                                                final ToolbarBinding layoutToolbarBinding = ToolbarBinding.bind(layoutToolbar);
                                                return new ExcursionBinding((LinearLayout)binding, excursionBtnSubmit,
                                                        excursionEdtEmergencyName, excursionEdtEmergencyPhone,
                                                        excursionEdtEmergencyRel, excursionEdtParentPhone, excursionImvLogo,
                                                        excursionImvSign, excursionLbMedia, excursionLlParentBinding,
                                                        excursionMediaView, excursionSignatureViewParent, excursionTvCost,
                                                        excursionTvDate, excursionTvDescription,
                                                        excursionTvRiskPlan, excursionTvTitle);
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                          // Reached when any lookup after the child binding returns null. For
                          // example, if excursion_tv_date is missing, id is set to it, its null
                          // check fails, and control falls out of the enclosing ifs to here and
                          // then to the final throw, which names excursion_tv_date.
                          break lookup;
                        }
                      }
                      // Reached only when one of the two fields inside the parent view is missing;
                      // the resource name is read through that view's Resources.
                      final Resources res = excursionLlParent.getResources();
                      final String missingId = res.getResourceName(id);
                      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when a lookup before the parent view's fields fails, or through break lookup for one
    // after them; getResourceName turns the int id into its package:type/name form for the
    // message.
    final Resources resources = binding.getResources();
    final String missingId = resources.getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Closes the screen when no excursion id was passed, otherwise starts loading the excursion.
  @Override
  public final void onInitData(final Bundle bundle) {
    // Runs before the id check, so it happens even when the screen closes straight away.
    DialogHelper.init(this);
    final String programDetail = getIntent().getStringExtra("intent_program_detail");
    // A null extra and an empty extra are treated alike: either way the activity finishes and
    // returns without ever creating the view model.
    boolean invert$iv = programDetail == null || programDetail.length() == 0;
    if (invert$iv) {
      finish();
      return;
    } else {
      this.programDetail = programDetail;
      // getValue returns the same view model that setupObservers observes, creating it if this is
      // its first use.
      ExcursionViewModel value = (ExcursionViewModel)this.viewModel$delegate.getValue();
      ub1.o("excursionId", programDetail);
      // These three values are passed, with the excursion id last, to getExcursion on the view
      // model's programRepository.
      String sessionToken = oi_2.J();
      String userId = oi_2.Y();
      String centreId = oi_2.W();
      // The flow from getExcursion is combined with a FetchExcursionLambda holding the view model,
      // and that result is handed to c_2.H together with e_2.U of the same view model.
      com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(value.programRepository.getExcursion(sessionToken, userId, centreId, programDetail), new FetchExcursionLambda(value, null)),
              com.bumptech.glide.e_2.U(value));
    }
  }
}
