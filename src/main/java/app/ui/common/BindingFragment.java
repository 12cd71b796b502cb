package app.ui.common;

import app.view.ViewProvider;

/**
 * The name the Hilt fragment bases (app.home.BaseFragment, app.diary.ui.BaseBindingFragment) give
 * to BaseFragment.
 */
public abstract class BindingFragment<B extends ViewProvider> extends BaseFragment<B> {
}
