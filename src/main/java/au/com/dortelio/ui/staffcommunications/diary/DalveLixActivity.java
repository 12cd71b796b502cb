/*
 * Shows a two-tab diary screen, with calendar and tasks tabs, backed by DalveLixViewModel; its UI
 * state and event streams are observed for as long as the activity lives. setupViews builds the
 * pager and tabs, then calls loadDiaryEvents. loadDiaryEvents reads the centre, token and staff
 * ids and starts the repository fetch, whose results are collected into the view model.
 * createBinding inflates the layout and fails at once if any required view is absent.
 * showErrorScreen opens AddDalveLixActivity through a result launcher registered at construction,
 * and updateBadgeCount writes a number onto the second tab's custom view.
 */
package au.com.dortelio.ui.staffcommunications.diary;

import injection.CreationExtrasProvider;
import producers.ActivityProducer;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;

import binding.StaffDiaryBinding;
import app.binding.ToolbarBinding;

import views.ViewFinder;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import diarylist.DiaryCallback;
import diarylist.DiaryObserver;
import diarylist.DiaryPagerAdapter;
import app.diary.ui.FetchDiariesCollector;

import java.util.ArrayList;

import app.menu.ClickDispatcher;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Reflection;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;


import app.view.ViewProvider;

public final class DalveLixActivity
        extends Hilt_DalveLixActivity<StaffDiaryBinding> {

    /**
     * Set to 0 in the static block; index 0 is the calendar tab in the list that setupViews
     * builds.
     */
    public static final int INITIAL_TAB;

    /**
     * Resolved on the first getValue call, so the view model is created lazily and the same
     * instance is shared by setupObservers and loadDiaryEvents.
     */
    public final ViewModelLazy viewModel;

    /**
     * Opens AddDalveLixActivity and hands its result to DiaryCallback.
     */
    public final ActivityResultLauncher addDiaryLauncher;

    /**
     * Assigned in setupViews and null before that call.
     */
    public DiaryPagerAdapter adapter;

    static {
        INITIAL_TAB = 0;
    }

    public DalveLixActivity() {

        // ViewModelLazy takes store, factory and extras producers in that order. This producer
        // fills the factory slot, and the one built with 15 fills the store slot.
        ActivityProducer factoryProducer = new ActivityProducer(this, 14);
        this.viewModel =
                new ViewModelLazy(Reflection.getOrCreateKotlinClass(DalveLixViewModel.class),
                        new ActivityProducer(this, 15), factoryProducer,
                        new CreationExtrasProvider(this, 7));

        // AndroidX requires result launchers to be registered before the activity is started, so
        // this is done in the constructor and not when the add action fires.
        this.addDiaryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DiaryCallback(this));
    }

    @Override
    public final void setupObservers() {

        // Both observers take this activity as lifecycle owner, so they get updates only while it
        // is started and are removed when it is destroyed. The same DiaryObserver class is used
        // with 0 for uiState and 1 for events.
        DalveLixViewModel vm =
                (DalveLixViewModel) viewModel.getValue();

        d_2.e(vm.uiState)
                .observe(this, new DiaryObserver(this, 0));

        d_2.e(vm.events)
                .observe(this, new DiaryObserver(this, 1));
    }

    @Override
    public final void setupToolbarButtons() {

        // The base setup runs first, so the icons set below are the ones left on the two buttons.
        super.setupToolbarButtons();

        ((AppCompatImageButton) getToolbarBinding().btnLeft).setImageResource(
                DrawableRes.ic_action_back);

        ((AppCompatImageButton) getToolbarBinding().btnRight).setImageResource(
                DrawableRes.ic_action_add);
    }

    @Override
    public final void setupViews() {

        // The tab order here fixes the indices used elsewhere: 0 is calendar and 1 is tasks, which
        // both setCurrentItem(1) and updateBadgeCount rely on.
        ArrayList tabs = ub1.c(new Integer[]{
                StringRes.diary_calendar,
                StringRes.diary_tasks});

        Intent intent = getIntent();
        // Null when the extra is absent or there is no intent; the adapter receives it as it is.
        String filter =
                intent != null
                        ? intent.getStringExtra("intent_staff_diary_id")
                        : null;

        FragmentManager fm = getSupportFragmentManager();
        Lifecycle lifecycle = this.getLifecycle();

        adapter = new DiaryPagerAdapter(
                this,
                fm,
                lifecycle,
                tabs,
                filter
        );

        getBinding().viewPager.setAdapter(adapter);
        // With only two tabs, a limit of 2 keeps both pages alive, so switching tabs does not
        // rebuild either page.
        getBinding().viewPager.setOffscreenPageLimit(2);

        // Links the tab titles and the selection to the pager, with DiaryCallback configuring each
        // tab. It must run after the adapter is set, because the mediator reads the page count
        // from it.
        new TabLayoutMediator(
                getBinding().tabLayout,
                getBinding().viewPager,
                new DiaryCallback(this)
        ).attach();

        loadDiaryEvents();

        // Opening from a push notification jumps straight to the tasks tab at index 1; otherwise
        // the pager stays on the calendar tab.
        if (getIntent().getBooleanExtra(
                "intent_open_from_push", false)) {

            getBinding().viewPager.setCurrentItem(1);
        }

        getBinding().llFilter.setOnClickListener(
                new ClickDispatcher(16, this));
    }

    public final void loadDiaryEvents() {

        // The three id strings are read again on each call and passed in that order to
        // diaryRepository.fetch. The resulting stream is paired with a FetchDiariesCollector bound
        // to this view model, so the data lands in the view model and not directly in views.
        DalveLixViewModel vm =
                (DalveLixViewModel) this.viewModel.getValue();

        String centreId = oi_2.J();
        String token = oi_2.Y();
        String staffId = oi_2.W();

        com.bumptech.glide.c_2.H(
                com.bumptech.glide.c_2.K(
                        vm.diaryRepository
                                .fetch(centreId, token, staffId),
                        new FetchDiariesCollector(vm, null)
                ),
                e_2.U(vm)
        );
    }

    @Override
    public final void showErrorScreen() {
        // Launched through addDiaryLauncher so that AddDalveLixActivity's result comes back to
        // DiaryCallback.
        addDiaryLauncher.launch(
                new Intent(this, AddDalveLixActivity.class)
        );
    }

    public final void updateBadgeCount(int count) {

        // Index 1 is the tasks tab. The method returns quietly if the tab, its custom view or the
        // badge text view is missing, for example before the tabs are attached.
        TabLayout.Tab tab =
                getBinding().tabLayout.getTabAt(1);

        if (tab == null) return;

        View view = tab.getCustomView();

        TextView tvBadge =
                view != null
                        ? (TextView) view.findViewById(
                        IdRes.diary_tab_tv_badge)
                        : null;

        if (tvBadge == null) return;

        // For a count of 3 the badge shows "3" and becomes visible; for 0 or any negative value it
        // is set to GONE, so it takes no space.
        if (count > 0) {
            tvBadge.setText(String.valueOf(count));
            tvBadge.setVisibility(View.VISIBLE);
        } else {
            tvBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public final ViewProvider createBinding() {

        // As a side effect, stores the screen's title string in screenName before the layout is
        // inflated.
        String simpleName = getString(StringRes.staff_communication_diary);
        screenName = simpleName;

        LayoutInflater li = getLayoutInflater();
        View root = li.inflate(LayoutRes.activity_staff_diary, null, false);

        // id always holds the last id looked up, so when a lookup returns null the exception below
        // names that exact view. For example, if tab_layout is missing, the message gives
        // tab_layout's resource name.
        int id;

        id = IdRes.banner_ads;
        FragmentContainerView banner = (FragmentContainerView) ViewFinder.findChildView(id, root);

        // The banner and the down button must exist but are not passed into the binding; only the
        // root, filter layout, tabs, filter text and pager are.
        if (banner != null) {

            id = IdRes.imv_down;
            CustomImageButton imvDown = (CustomImageButton) ViewFinder.findChildView(id, root);

            if (imvDown != null) {

                id = IdRes.layout_toolbar;
                View layoutToolbar = ViewFinder.findChildView(id, root);

                if (layoutToolbar != null) {

                    ToolbarBinding.bind(layoutToolbar);

                    id = IdRes.ll_filter;
                    RelativeLayout llFilter = (RelativeLayout) ViewFinder.findChildView(id, root);

                    if (llFilter != null) {

                        id = IdRes.tab_layout;
                        TabLayout tabLayout = (TabLayout) ViewFinder.findChildView(id, root);

                        if (tabLayout != null) {

                            id = IdRes.tv_filter;
                            CustomTextView tvFilter = (CustomTextView) ViewFinder.findChildView(id, root);

                            if (tvFilter != null) {

                                id = IdRes.view_pager;
                                ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildView(id, root);

                                if (viewPager != null) {
                                    StaffDiaryBinding binding = new StaffDiaryBinding((RelativeLayout) root, llFilter, tabLayout, tvFilter, viewPager);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
