package timesheets;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.diary.ui.BaseBindingFragment;
import app.view.ViewProvider;

/**
 * Hilt base of StaffTimeSheetsFragment: the Hilt plumbing of BaseBindingFragment, and the names
 * the fragment uses that the base lacks: createViewBinding and observeViewModel.
 */
public abstract class BaseFragment<B extends ViewProvider> extends BaseBindingFragment<B> {

    public abstract B createViewBinding(LayoutInflater inflater, ViewGroup container);

    public void observeViewModel() {
    }

    @Override
    public void observeViewModels() {
        observeViewModel();
    }

    @Override
    public final ViewProvider onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return createViewBinding(inflater, container);
    }
}
