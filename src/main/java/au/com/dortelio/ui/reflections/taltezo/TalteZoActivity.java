/*
 * Hosts a TalteZoFragment in activity_container and reloads that fragment's view model data in two
 * cases. The first is a finished back stack change while needsRefresh is set. The second is any
 * return from the screen opened through reflectionLauncher. The toolbar's right button is
 * forwarded to the fragment. Every path first looks up the fragment now in the container and does
 * nothing unless it is a TalteZoFragment. createBinding inflates the layout and throws a
 * NullPointerException naming the first required view it cannot find.
 */
package au.com.dortelio.ui.reflections.taltezo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.binding.BarHorizontalBinding;
import app.binding.ToolbarBinding;

import app.taltezo.TalteZoFragment;

import app.view.ViewProvider;

import au.com.dortelio.R;

import views.ViewFinder;

public final class TalteZoActivity extends Hilt_TalteZoActivity<BarHorizontalBinding> implements FragmentManager.OnBackStackChangedListener {
    /**
     * Only read in onBackStackChanged. While it is false, going back to the list through the back
     * stack leaves its data as it was.
     */
    public boolean needsRefresh;

    @Override
    public final void initData(Bundle savedInstanceState) {
        replaceFragment(new TalteZoFragment(), false);
        // Registering here routes onBackStackChanged and the started and committed callbacks below
        // to this activity.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public final void onBackStackChanged() {
        // The instanceof test also fails when the container holds no fragment, so a null lookup
        // causes no reload.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.activity_container);
        if (current instanceof TalteZoFragment && needsRefresh) {
            ((TalteZoViewModel) ((TalteZoFragment) current).viewModel.getValue()).loadData();
        }
    }

    /** The reflection screen, opened from the list; back from it, the list loads again. */
    public final ActivityResultLauncher<Intent> reflectionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // The result code and data are never read, so the list reloads even when the
                // opened screen was cancelled.
                Fragment current = getSupportFragmentManager().findFragmentById(R.id.activity_container);
                if (current instanceof TalteZoFragment) ((TalteZoViewModel) ((TalteZoFragment) current).viewModel.getValue()).loadData();
            });

    /** The toolbar's add button: a new reflection, from the list. */
    @Override
    public void onRightButtonClick() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.activity_container);
        if (current instanceof TalteZoFragment) ((TalteZoFragment) current).onItemAction(0, null, null);
    }

    /**
     * No work is done when a back stack change starts or is committed; only the finished change
     * handled in onBackStackChanged matters.
     */
    @Override
    public final void onBackStackChangeStarted(Fragment f, boolean animRes) {
    }

    @Override
    public final void onBackStackChangeCommitted(Fragment f, boolean animRes) {
    }

    @Override
    public final ViewProvider createBinding() {
        View inflated = getLayoutInflater().inflate(R.layout.activity_staff_reflections, null, false);
        // id always holds the view currently being checked. If a lookup fails, the message at the
        // end names that view. For example, if the container is found but the banner is missing,
        // the message names fragment_banner_ads.
        int id = R.id.activity_container;
        FrameLayout fl = (FrameLayout) ViewFinder.findChild(id, inflated);
        if (fl != null) {
            id = R.id.fragment_banner_ads;
            FragmentContainerView fragmentBannerAds = (FragmentContainerView) ViewFinder.findChild(id, inflated);
            if (fragmentBannerAds != null) {
                id = R.id.layout_toolbar;
                View toolbarView = ViewFinder.findChild(id, inflated);
                if (toolbarView != null) {
                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                    // The binding is built only after the container, the banner host and the
                    // toolbar are all found.
                    return new BarHorizontalBinding((ConstraintLayout) inflated, fl, fragmentBannerAds, toolbar, 0);
                }
            }
        }
        String id2 = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }
}
