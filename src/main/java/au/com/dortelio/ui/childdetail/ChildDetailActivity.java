/*
 * Hosts the child detail screen. createBinding inflates the child details layout and checks that
 * its holder, banner and toolbar views exist. onInitData reads four extras from the launching
 * intent and adds a ChildDetailFragment built from them to the holder view.
 */
package au.com.dortelio.ui.childdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.ads.oi_2;

import res.IdRes;
import res.LayoutRes;

import app.binding.ToolbarBinding;
import binding.ActivityContainerBinding;

import app.childdetail.ChildDetailFragment;

import app.view.ViewProvider;

import views.ViewFinder;

public final class ChildDetailActivity extends Hilt_ChildDetailActivity<ActivityContainerBinding> {

    public ChildDetailActivity() {
        super();
    }

    @Override
    public final ViewProvider createBinding() {
        var view = getLayoutInflater().inflate(LayoutRes.activity_child_details, null, false);
        int i = IdRes.child_detail_holder;
        var frameLayout = (FrameLayout) ViewFinder.findView(i, view);
        View findViewById;
        // The lookups reassign i inside the condition, so the thrown message names the first
        // missing view. For example, a missing toolbar leaves i as layout_toolbar.
        if (frameLayout != null && (FragmentContainerView) ViewFinder.findView((i = IdRes.fragment_banner_ads), view) != null && (findViewById = ViewFinder.findView((i = IdRes.layout_toolbar), view)) != null) {
            ToolbarBinding.bind(findViewById);
            return new ActivityContainerBinding((LinearLayout) view, frameLayout, 1);
        }
        var findResourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(findResourceName));
    }

    @Override
    public final void onInitData(Bundle bundle) {
        // getStringExtra gives null when the extra is absent, and that null goes to newInstance as
        // it is. Each boolean extra falls back to false.
        String childDetails = getIntent().getStringExtra("intent_child_details");
        boolean openFromPush = getIntent().getBooleanExtra("intent_open_from_push", false);
        boolean viewOnly = getIntent().getBooleanExtra("intent_child_details_view_only", false);
        boolean fromLeftMenu = getIntent().getBooleanExtra("bundle_child_from_left_menu", false);
        int stability = ChildDetailFragment.DEFAULT_PAGE;
        var fragment = ChildDetailFragment.newInstance(childDetails, openFromPush, viewOnly, fromLeftMenu);
        int holderId = IdRes.child_detail_holder;
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is added rather than replaced, and it is tagged with its class name so it
        // can be found again by that tag.
        transaction.add(holderId, fragment, ChildDetailFragment.class.getName());
        transaction.commit();
    }

}
