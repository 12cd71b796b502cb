package base;

import app.view.ViewProvider;

import reports.BaseReportFragment;

/**
 * The report list base under the name the temperature screen uses, typed by its binding.
 */
public abstract class BaseListFragment<B extends ViewProvider> extends BaseReportFragment {
    public boolean attached;

    @SuppressWarnings("unchecked")
    public final B getViewBinding() {
        return (B) binding;
    }
}
