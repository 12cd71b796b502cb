package obtetor;

import android.os.Bundle;

import app.diary.ui.BaseBindingFragment;
import app.view.ViewProvider;

/**
 * Hilt base of ObteTorFragment: the Hilt plumbing of BaseBindingFragment, and the names the
 * fragment uses that the base lacks: observeViewModel and bundle (the fragment's arguments).
 */
public abstract class BaseFragment<B extends ViewProvider> extends BaseBindingFragment<B> {

    public void observeViewModel() {
    }

    @Override
    public void observeViewModels() {
        observeViewModel();
    }

    public final Bundle getBundle() {
        return getArguments();
    }
}
