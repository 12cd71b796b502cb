/*
 * Inflates a layout holding one AdView and keeps it in an InjuryChipBinding while the view exists.
 * After the view is created, it either hides the banner or loads it with a default AdRequest,
 * depending on FeatureFlags.isAdsEnabled(). The binding is set in onCreateView, read in
 * onViewCreated and cleared in onDestroyView, so it can only be used between those calls.
 */
package au.com.dortelio.ui.admob;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.binding.InjuryChipBinding;
import app.features.FeatureFlags;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.ub1;

import res.IdRes;
import res.LayoutRes;

import views.ViewFinder;

public final class BannerAdsFragment extends Fragment {

    /**
     * Null before onCreateView and after onDestroyView; onViewCreated reads it between those two
     * points.
     */
    public InjuryChipBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ub1.o("inflater", inflater);
        View inflate = inflater.inflate(LayoutRes.layout_banner_ad, container, false);
        int i = IdRes.adView;
        AdView adView = (AdView) ViewFinder.findChildViewById(i, inflate);
        // A layout without the adView child fails at once with an exception naming the missing id,
        // instead of returning a half-built view.
        if (adView != null) {
            InjuryChipBinding injuryChipBinding = new InjuryChipBinding((LinearLayout) inflate, adView, 5);
            this.binding = injuryChipBinding;
            LinearLayout a = injuryChipBinding.getLinearLayout();
            ub1.n("getRoot(...)", a);
            return a;
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the inflated views be collected while the fragment instance
        // outlives them.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ub1.o("view", view);
        // When the flag returns true the AdView is set to GONE and no request is made; only the
        // false branch loads an ad.
        if (FeatureFlags.isAdsEnabled()) {
            InjuryChipBinding currentBinding = this.binding;
            ub1.l(currentBinding);
            ((AdView) currentBinding.child).setVisibility(View.GONE);
        } else {
            AdRequest.Builder config = new AdRequest.Builder();
            AdRequest request = config.build();
            InjuryChipBinding currentBinding = this.binding;
            ub1.l(currentBinding);
            ((AdView) currentBinding.child).loadAd(request);
        }
    }
}
