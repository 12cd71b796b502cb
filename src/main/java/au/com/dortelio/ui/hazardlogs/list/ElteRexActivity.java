package au.com.dortelio.ui.hazardlogs.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.domain.model.HazardModel;
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity;
import au.com.dortelio.ui.hazardlogs.details.ElteRexDetailsActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import callbacks.ResultCallback;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.divider.MaterialDividerItemDecoration;


import androidx.activity.result.contract.ActivityResultContracts;

import databinding.HazardLogBinding;
import app.binding.ToolbarBinding;

import app.listeners.ItemActionListener;

import navigation.Navigator;

import app.ui.adapter.TaggedObserver;

import app.features.PagingDefaults;

import producers.ActivityExtrasProducer;
import producers.ActivityProducer;

import reflect.KotlinClasses;

import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Lists hazard logs. The "intent_check_list_certain_staff" extra switches on certain-staff mode:
 * the back button is hidden, the right button opens a note instead of the add screen, the log-out
 * button is shown, and back-callback updates are skipped.
 */
public final class ElteRexActivity extends Hilt_ElteRexActivity<HazardLogBinding> implements ItemActionListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Both the add screen and the details screen are launched through this one launcher, so both
     * report back to the callback built in the constructor.
     */
    public final ActivityResultLauncher addLauncher;
    public boolean certainStaffMode;
    public final ViewModelLazy viewModelLazy;

    public ElteRexActivity() {
        ActivityProducer factoryProducer = new ActivityProducer(this, 26);
        this.viewModelLazy = new ViewModelLazy(KotlinClasses.from(ElteRexViewModel.class),
                new ActivityProducer(this, 27), factoryProducer,
                new ActivityExtrasProducer(this, 13));
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        this.addLauncher = registerForActivityResult(contract, new ResultCallback(13, this));
    }

    @Override
    public final void setupObservers() {
        d_2.e(((ElteRexViewModel) this.viewModelLazy.getValue()).state).observe(this, new TaggedObserver(this));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        // setupViews and onRightButtonClicked read this flag, so it has to be set before either of
        // them runs.
        this.certainStaffMode = getIntent().getBooleanExtra("intent_check_list_certain_staff", false);
        ((AppCompatImageButton) getToolbarBinding().rightButton).setVisibility(0);
        ((CustomTextView) getToolbarBinding().titleView).setText(StringRes.hazard_maintain);
        AppCompatImageButton rightButton;
        int rightIcon;
        if (this.certainStaffMode) {
            ((AppCompatImageButton) getToolbarBinding().leftButton).setVisibility(4);
            rightButton = (AppCompatImageButton) getToolbarBinding().rightButton;
            rightIcon = DrawableRes.ic_action_note;
        } else {
            ((AppCompatImageButton) getToolbarBinding().leftButton).setVisibility(0);
            ((AppCompatImageButton) getToolbarBinding().leftButton).setImageResource(DrawableRes.ic_action_back);
            rightButton = (AppCompatImageButton) getToolbarBinding().rightButton;
            rightIcon = DrawableRes.ic_action_add;
        }
        rightButton.setImageResource(rightIcon);
    }

    @Override
    public final void setupViews() {
        HazardLogBinding elteRexBinding = (HazardLogBinding) getBinding();
        int dividerColor = AppColors.upload_edt_hint;
        int visible = 0;
        LinearLayoutManager manager = new LinearLayoutManagerWrapper(1, false);
        RecyclerView recyclerView = elteRexBinding.recyclerView;
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(manager);
            // The divider is added only for a positive colour resource id, because a zero id would
            // not resolve to a colour.
            if (dividerColor > 0) {
                MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, null, manager.getOrientation());
                decoration.setDividerColor(ContextCompat.getColor(this, dividerColor));
                decoration.setLastItemDecorated(false);
                recyclerView.addItemDecoration(decoration);
            }
        }
        HazardLogBinding elteRexBinding2 = (HazardLogBinding) getBinding();
        ResultCallback refreshListener = new ResultCallback(4, this);
        elteRexBinding2.refreshLayout.setOnRefreshListener(refreshListener);
        HazardLogBinding elteRexBinding3 = (HazardLogBinding) getBinding();
        // 8 is GONE: outside certain-staff mode the log-out button takes no space; in that mode it
        // is shown with 0 (VISIBLE).
        int logOutVisibility = !this.certainStaffMode ? 8 : visible;
        elteRexBinding3.logOutButton.setVisibility(logOutVisibility);
        HazardLogBinding elteRexBinding4 = (HazardLogBinding) getBinding();
        androidx.media3.ui.l_2 logOutListener = new androidx.media3.ui.l_2(23, this);
        elteRexBinding4.logOutButton.setOnClickListener(logOutListener);
    }

    @Override
    public final ViewProvider inflateBinding() {
        View LAYOUT = getLayoutInflater().inflate(LayoutRes.activity_hazard_log, null, false);
        int viewId = IdRes.fragment_banner_ads;
        // Each required child is checked in turn, and viewId always holds the id being looked up,
        // so the exception names the first one missing. The banner container and the toolbar must
        // exist even though the binding does not keep them.
        if ((FragmentContainerView) ViewFinder.findChildViewById(viewId, LAYOUT) != null) {
            viewId = IdRes.hazard_log_btn_log_out;
            CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findChildViewById(viewId, LAYOUT);
            if (customClickTextView != null) {
                viewId = IdRes.hazard_log_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewId, LAYOUT);
                if (recyclerView != null) {
                    viewId = IdRes.hazard_log_refresh;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(viewId, LAYOUT);
                    if (swipeRefreshLayout != null) {
                        viewId = IdRes.layout_toolbar;
                        View LAYOUT_TOOLBAR = ViewFinder.findChildViewById(viewId, LAYOUT);
                        if (LAYOUT_TOOLBAR != null) {
                            ToolbarBinding.bind(LAYOUT_TOOLBAR);
                            return new HazardLogBinding((LinearLayout) LAYOUT, customClickTextView, recyclerView, swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(LAYOUT.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onRightButtonClicked() {
        // In certain-staff mode no hazard can be added from here; the button opens a note instead.
        if (this.certainStaffMode) {
            int defaultOffset = PagingDefaults.defaultOffset;
            Navigator.openNote(this, true);
            return;
        }
        Intent intent = new Intent(this, ElteRexAddActivity.class);
        this.addLauncher.launch(intent);
    }

    @Override
    public final void onInitData(Bundle savedInstanceState) {
        ((ElteRexViewModel) this.viewModelLazy.getValue()).loadHazards();
    }

    @Override
    public final void onItemAction(int position, View view, Object item) {
        ub1.o("view", view);
        // A null item is ignored. Any other item is cast to HazardModel, so the adapter must pass
        // that type.
        if (item == null) {
            return;
        }
        Intent intent = new Intent(this, ElteRexDetailsActivity.class);
        intent.putExtra("intent_post_media", (HazardModel) item);
        this.addLauncher.launch(intent);
    }

    @Override
    public final void updateBackCallback(OnBackPressedCallback mVar) {
        // The base back handling is left untouched while the back button is hidden in
        // certain-staff mode.
        if (this.certainStaffMode) {
            return;
        }
        super.updateBackCallback(mVar);
    }
}
