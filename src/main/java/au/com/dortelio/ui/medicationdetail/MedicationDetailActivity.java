/*
 * Shows a child's medication records in a swipeable pager with left and right arrows and a toolbar
 * send button. It overrides createBinding, setupViews, setupObservers and onInitData. onInitData
 * asks the ViewModel's repository for records using the intent's child value and session values
 * from oi_2, and setupObservers watches the ViewModel state. updateNavigationButtons reads the
 * current page and the medications list to decide which arrows and toolbar controls are visible,
 * and it runs again each time a page is selected.
 */
package au.com.dortelio.ui.medicationdetail;

import producers.ActivityProducer;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.ViewPager2;

import au.com.dortelio.domain.model.MedicationModel;
import au.com.dortelio.ui.view.CustomTextView;

import bindings.MedicationDetailBinding;
import app.binding.ToolbarBinding;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import injection.CreationExtrasProvider;

import dialog.DialogHelper;

import java.util.List;

import app.medication.MedicationDetailFlowCollector;
import medication.MedicationPageFragment;
import app.medication.MedicationRosterPagerAdapter;

import app.ui.adapter.TaggedObserver;

import app.convert.AppPreferences;


import kotlin.jvm.internal.Reflection;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import text.StringUtils;

import app.view.ViewProvider;

import views.ViewFinder;

public final class MedicationDetailActivity extends Hilt_MedicationDetailActivity<MedicationDetailBinding> {
    /**
     * Indexed by the pager's current page; updateNavigationButtons throws if it is still null.
     */
    public List<MedicationModel> medications;
    /**
     * showErrorScreen looks up the current page's fragment through this field and throws if it is
     * null.
     */
    public MedicationRosterPagerAdapter adapter;
    public final ViewModelLazy viewModel;

    /** The pager has its medications: the arrows and toolbar buttons follow its page. */
    public final void onMedicationsLoaded() {
        updateNavigationButtons();
    }

    /**
     * Shows the send button or the status text for the current medication and
     * hides the page arrows that lead nowhere.
     */
    public final void updateNavigationButtons() {
        // The pager position is used directly as the index into medications, so the list order has
        // to match the pager pages.
        int currentItem = ((MedicationDetailBinding) getBinding()).viewPager.getCurrentItem();
        List<MedicationModel> medications = this.medications;
        // A null list ends the method here: the field name goes to ub1.c0, and the throw null that
        // follows raises a NullPointerException if that call returns.
        if (medications == null) {
            ub1.c0("medications");
            throw null;
        }
        // An empty list only hides the status text; the send button keeps whatever visibility it
        // already had.
        if (!medications.isEmpty()) {
            MedicationModel model = medications.get(currentItem);
            // A completed record swaps the send button for the status text.
            if (model.isCompleted) {
                ((AppCompatImageButton) getToolbarBinding().sendButton).setVisibility(View.GONE);
                ((CustomTextView) getToolbarBinding().actionTextView).setVisibility(View.VISIBLE);
            } else {
                ((CustomTextView) getToolbarBinding().actionTextView).setVisibility(View.GONE);
                SharedPreferences preferences = AppPreferences.preferences;
                // A missing preferences object and a missing stored value both end up as an empty
                // user type.
                String userType = preferences != null ? preferences.getString("pref_user_type", "") : null;
                if (userType == null) {
                    userType = "";
                }
                // An empty user type counts as parent. With no stored type, a record that already
                // carries a parent signature hides the send button, while any other user type
                // shows it.
                boolean isParent = userType.length() == 0 || StringUtils.isEqual(userType, "parent", true);
                if (isParent && model.parentSignature.length() != 0) {
                    ((AppCompatImageButton) getToolbarBinding().sendButton).setVisibility(View.GONE);
                } else {
                    ((AppCompatImageButton) getToolbarBinding().sendButton).setVisibility(View.VISIBLE);
                }
            }
        } else {
            ((CustomTextView) getToolbarBinding().actionTextView).setVisibility(View.GONE);
        }
        // A single record leaves nowhere to page, so both arrows go invisible. An empty list skips
        // this branch and reaches the last one, since currentItem 0 never equals size minus one,
        // which is -1.
        if (medications.size() == 1) {
            ((MedicationDetailBinding) getBinding()).imvLeft.setVisibility(View.INVISIBLE);
            ((MedicationDetailBinding) getBinding()).imvRight.setVisibility(View.INVISIBLE);
            return;
        }
        // With 3 medications: page 2 hides the right arrow, page 1 shows both, and page 0 hides
        // the left arrow. The arrow not hidden in a branch is shown.
        if (currentItem == medications.size() - 1) {
            ((MedicationDetailBinding) getBinding()).imvLeft.setVisibility(View.VISIBLE);
            ((MedicationDetailBinding) getBinding()).imvRight.setVisibility(View.INVISIBLE);
        } else if (currentItem != 0) {
            ((MedicationDetailBinding) getBinding()).imvLeft.setVisibility(View.VISIBLE);
            ((MedicationDetailBinding) getBinding()).imvRight.setVisibility(View.VISIBLE);
        } else {
            ((MedicationDetailBinding) getBinding()).imvLeft.setVisibility(View.INVISIBLE);
            ((MedicationDetailBinding) getBinding()).imvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final ViewProvider createBinding() {
        // The layout is inflated without a parent, and each required view is then looked up in
        // turn. missingId holds the ID of the lookup that just ran, so the exception below can
        // name it.
        View view = getLayoutInflater().inflate(LayoutRes.activity_medication_detail, null, false);
        int missingId = IdRes.fragment_banner_ads;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.find(IdRes.fragment_banner_ads, view);
        if (fragmentContainerView != null) {
            missingId = IdRes.imv_left;
            ImageView imvLeft = (ImageView) ViewFinder.find(IdRes.imv_left, view);
            if (imvLeft != null) {
                missingId = IdRes.imv_right;
                ImageView imvRight = (ImageView) ViewFinder.find(IdRes.imv_right, view);
                if (imvRight != null) {
                    missingId = IdRes.layout_toolbar;
                    View toolbar = ViewFinder.find(IdRes.layout_toolbar, view);
                    if (toolbar != null) {
                        // Only validates the toolbar's child views; the binding isn't kept.
                        ToolbarBinding.bind(toolbar);
                        missingId = IdRes.tv_empty;
                        CustomTextView tvEmpty = (CustomTextView) ViewFinder.find(IdRes.tv_empty, view);
                        if (tvEmpty != null) {
                            missingId = IdRes.view_pager_indicator;
                            DotsIndicator viewPagerIndicator = (DotsIndicator) ViewFinder.find(IdRes.view_pager_indicator, view);
                            if (viewPagerIndicator != null) {
                                missingId = IdRes.viewpager;
                                ViewPager2 viewpager = (ViewPager2) ViewFinder.find(IdRes.viewpager, view);
                                if (viewpager != null) {
                                    // The binding keeps the root and five views; the banner
                                    // fragment container and the toolbar are only checked for
                                    // presence.
                                    return new MedicationDetailBinding((RelativeLayout) view, imvLeft, imvRight, tvEmpty, viewPagerIndicator, viewpager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if imv_right is absent, the message
        // ends with the resource name for IdRes.imv_right.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setupObservers() {
        // The ViewModel state, passed through d_2.e, is observed with this activity as owner, and
        // TaggedObserver is given this activity.
        d_2.e(((MedicationDetailViewModel) this.viewModel.getValue()).state).observe(this, new TaggedObserver(this));
    }

    /**
     * Sets the toolbar icons and title and keeps two pages alive on each side of the current one.
     * It also re-runs updateNavigationButtons whenever a page is selected, so the arrows and the
     * send button follow the pager.
     */
    @Override
    public final void setupViews() {
        ((AppCompatImageButton) getToolbarBinding().sendButton).setImageResource(DrawableRes.ic_action_send);
        ((AppCompatImageButton) getToolbarBinding().backButton).setImageResource(DrawableRes.ic_action_back);
        ((CustomTextView) getToolbarBinding().titleView).setText(StringRes.medication_records);
        ((MedicationDetailBinding) getBinding()).viewPager.setOffscreenPageLimit(2);
        ((MedicationDetailBinding) getBinding()).viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() { @Override public void onPageSelected(int position) { updateNavigationButtons(); } });
    }

    @Override
    public final void showErrorScreen() {
        // Clears the listener of the fragment on the current page, throwing first if adapter is
        // null; a page with no fragment yet is skipped.
        MedicationRosterPagerAdapter medicationRosterPagerAdapter = this.adapter;
        if (medicationRosterPagerAdapter == null) {
            ub1.c0("adapter");
            throw null;
        }
        MedicationPageFragment medicationPageFragment = (MedicationPageFragment) medicationRosterPagerAdapter.getFragmentAt(((MedicationDetailBinding) getBinding()).viewPager.getCurrentItem());
        if (medicationPageFragment != null) {
            medicationPageFragment.setListener(null);
        }
    }

    @Override
    public final void onInitData(Bundle bundle) {
        DialogHelper.init(this);
        // Without the intent_injury_child extra, no request is made.
        String injuryChild = getIntent().getStringExtra("intent_injury_child");
        if (injuryChild == null) {
            return;
        }
        MedicationDetailViewModel value = (MedicationDetailViewModel) this.viewModel.getValue();
        String baseUrl = oi_2.J();
        String token = oi_2.Y();
        String deviceId = oi_2.W();
        // The repository flow for this child is wrapped with a MedicationDetailFlowCollector bound
        // to the ViewModel and then handed, together with e_2.U(value), to c_2.H.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(value.medicationRepository.fetchQuad(baseUrl, token, deviceId, injuryChild), new MedicationDetailFlowCollector(value, null)),
                com.bumptech.glide.e_2.U(value));
    }

    /**
     * ViewModelLazy creates or fetches MedicationDetailViewModel on the first getValue call. It
     * uses ActivityProducer 25 as the store producer, ActivityProducer 24 as the factory producer
     * and CreationExtrasProvider for the creation extras.
     */
    public MedicationDetailActivity() {
        ActivityProducer factoryProducer = new ActivityProducer(this, 24);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MedicationDetailViewModel.class), new ActivityProducer(this, 25), factoryProducer, new CreationExtrasProvider(this, 27));
    }
}
