/*
 * Base for the app's screen fragments, tying each one to its host BaseActivity and a view binding.
 * onAttach stores the host. onCreateView logs the screen, inflates the binding through a chain of
 * overridable factory methods and binds the toolbar. The final onViewCreated then runs view setup,
 * toolbar button wiring, data loading and observer setup in that order. Loading, message and error
 * calls are forwarded to the host, and onDestroyView drops the binding.
 */
package app.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import app.view.ViewProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.binding.ToolbarBinding;
import navigation.Navigator;
import app.res.IdRes;
import app.views.ViewClicks;

import au.com.dortelio.ui.base.BaseActivity;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import com.google.android.gms.internal.ads.ub1;

public abstract class BaseFragment<B extends ViewProvider> extends Fragment implements FragmentView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onAttach from the attaching Context.
     */
    public BaseActivity activity;
    public B binding;

    /** A part of a screen with no injection base of its own makes its view models with its host's factory. */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return requireActivity().getDefaultViewModelProviderFactory();
    }
    /**
     * Passed to the host's logScreenView each time the view is created; it is null if a subclass
     * never sets it.
     */
    public String title;
    public ToolbarBinding toolbarBinding;
    /**
     * A TypedTag with index 0 and this fragment as owner, created once per fragment instance.
     */
    public final TypedTag tag = new TypedTag(0, this);

    /**
     * Hands baseFragment to the host's replaceFragment with true as its second argument.
     */
    public final void addFragment(BaseFragment baseFragment, boolean z) {
        BaseActivity activity2 = this.activity;
        if (activity2 == null) {
            ub1.c0("act");
            throw null;
        }
        activity2.replaceFragment(baseFragment, true);
    }

    /**
     * Does not return normally before onAttach has stored the host, because the fallback path ends
     * in throw null.
     */
    public final BaseActivity getBaseActivity() {
        BaseActivity baseActivity = this.activity;
        if (baseActivity != null) {
            return baseActivity;
        }
        ub1.c0("act");
        throw null;
    }

    public final BaseActivity requireBaseActivity() {
        return getBaseActivity();
    }

    /**
     * binding is non-null only between onCreateView and onDestroyView, so calling this outside that window fails.
     */
    public final B getBinding() {
        B viewProvider = this.binding;
        ub1.l(viewProvider);
        return viewProvider;
    }

    public final B requireBinding() {
        return getBinding();
    }

    public final ToolbarBinding getToolbarBinding() {
        ToolbarBinding toolbarBinding2 = this.toolbarBinding;
        if (toolbarBinding2 != null) {
            return toolbarBinding2;
        }
        ub1.c0("toolbarBinding");
        throw null;
    }

    public void initListeners() {
    }

    /**
     * The default order is setupObservers, then observeViewModels (which calls observeViewModel),
     * then observeData. A subclass overriding initObservers replaces all three unless it calls
     * super.
     */
    public void initObservers() {
        setupObservers();
        observeViewModels();
        observeData();
    }

    /**
     * loadInitialData, which defaults to loadData, runs before initData.
     */
    public void initOthers() {
        loadInitialData();
        initData();
    }

    public void initViews() {
        setupViews();
    }

    // The hooks above under the other names subclasses override.
    public void setupObservers() {
    }

    public void observeViewModels() {
        observeViewModel();
    }

    public void observeViewModel() {
    }

    public void loadInitialData() {
        loadData();
    }

    public void loadData() {
    }

    public void setupViews() {
    }

    public void initData() {
    }

    public void observeData() {
    }

    // Run by a screen before it attaches its listeners; nothing to prepare here.
    public void prepareViews() {
    }

    public final ToolbarBinding getToolbar() {
        return getToolbarBinding();
    }

    /** The binding, null outside the view's lifetime. */
    public final B getViewProvider() {
        return this.binding;
    }

    @Override // app.ui.common.FragmentView
    public final void onInvalidUser() {
        getBaseActivity().logout();
    }

    /**
     * By default this hands control to the host's onViewReady; taps on the left toolbar button
     * also end here.
     */
    public void onNetworkError() {
        getBaseActivity().onViewReady();
    }

    public void onTitleSet(String str) {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ub1.o("view", view);
        // onViewCreated is final, so subclasses customise through these hooks. setupToolbarButtons
        // needs the toolbar binding made in onCreateView. Observers start only after views and the
        // initial data calls have run.
        initViews();
        setupToolbarButtons();
        initOthers();
        initObservers();
    }

    public void setToolbarVisible(boolean z) {
    }

    public final void setToolbarVisibleState(boolean z) {
        getBaseActivity().popBackStack(z);
    }

    @Override // app.ui.common.FragmentView
    public final void showConfigLoadError() {
        getBaseActivity().showConfigLoadError();
    }

    @Override // app.ui.common.FragmentView
    public final void showErrorRes(int i) {
        getBaseActivity().showErrorRes(i);
    }

    /**
     * Treats i as a string resource id and shows it the same way as an error.
     */
    public final void showToast(int i) {
        showErrorRes(i);
    }

    public ViewProvider inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return inflateView(layoutInflater, viewGroup);
    }

    /** Subclasses override inflateBinding or one of these. */
    public ViewProvider inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return onCreateBinding(layoutInflater, viewGroup);
    }

    public ViewProvider onCreateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createBinding(layoutInflater, viewGroup);
    }

    /**
     * Reached only when no subclass overrides any step of the inflation chain, so every concrete
     * fragment must supply its binding somewhere along it.
     */
    public ViewProvider createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        throw new IllegalStateException("no binding");
    }

    @Override
    public void onAttach(Context context) {
        ub1.o("context", context);
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a BaseActivity, so every such
        // fragment must live in one.
        this.activity = (BaseActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ub1.o("inflater", layoutInflater);
        String str = this.title;
        // The screen is logged before inflation, with whatever title is set at this point.
        getBaseActivity().logScreenView(str);
        ViewProvider inflateBinding = inflateBinding(layoutInflater, viewGroup);
        // The cast to B is unchecked, so a wrong binding type fails only where a caller uses it as
        // B.
        this.binding = (B) inflateBinding;
        ub1.l(inflateBinding);
        // The inflated layout is expected to contain a RelativeLayout with id layout_toolbar; a
        // new toolbar binding is made from it each time the view is created.
        this.toolbarBinding = ToolbarBinding.bind((RelativeLayout) inflateBinding.getView().findViewById(IdRes.layout_toolbar));
        ViewProvider viewProvider = this.binding;
        ub1.l(viewProvider);
        return viewProvider.getView();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView call, getBinding must not be used.
        this.binding = null;
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // setToolbarVisible does nothing by default, so a pull-to-refresh has no visible effect
        // unless a subclass overrides one of the two.
        setToolbarVisible(false);
    }

    public void setupToolbarButtons() {
        // Must run after onCreateView has set toolbarBinding. The left button ends in
        // onNetworkError through LeftButtonClickCollector, and the right button ends in
        // updateStatusBar through RightButtonClickCollector.
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) getToolbarBinding().toolbarBtnLeft;
        ub1.n("toolbarBtnLeft", appCompatImageButton);
        // Throttled clicks on the left toolbar button, collected in the fragment's lifecycle scope
        c_2.H(c_2.K(ViewClicks.throttleFirst(ViewClicks.clicks(appCompatImageButton)), new LeftButtonClickCollector(this, null)),
                d_2.J(this));
        AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) getToolbarBinding().toolbarBtnRight;
        ub1.n("toolbarBtnRight", appCompatImageButton2);
        c_2.H(c_2.K(ViewClicks.throttleFirst(ViewClicks.clicks(appCompatImageButton2)), new RightButtonClickCollector(this, null)),
                d_2.J(this));
    }

    public void updateStatusBar() {
        Navigator.setStatusBar(getBaseActivity(), false);
    }

    @Override // app.ui.common.FragmentView
    public void showLoading() {
        getBaseActivity().showLoading();
    }

    @Override // app.ui.common.FragmentView
    public final void showMessage(String str) {
        ub1.o("message", str);
        getBaseActivity().showMessage(str);
    }

    @Override // app.ui.common.FragmentView
    public void hideLoading() {
        getBaseActivity().hideLoading();
    }

    /** Shows or hides the loading state. */
    public final void showLoading(boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }
}
