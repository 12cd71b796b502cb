/*
 * Inflates the step-3 layout into its binding, wires the submit button in initViews, and, after
 * the base toolbar setup, sets this step's title and a back icon; it keeps no fields of its own.
 */
package app.ui.waitlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.menu.ClickDispatcher;
import app.ui.common.BaseFragment;
import app.view.ViewProvider;
import au.com.dortelio.R;
import databinding.WaitListSubmitBinding;

/**
 * The wait list's last step: notes, then submit (ClickDispatcher 27) sends the model received in
 * the arguments through the activity's WaitListViewModel.
 */
public final class WaitListStep3Fragment extends BaseFragment<WaitListSubmitBinding> {

    @Override
    public ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        return WaitListSubmitBinding.bind(inflater.inflate(R.layout.fragment_wait_list_step_3, parent, false));
    }

    @Override
    public void initViews() {
        getBinding().btnSubmit.setOnClickListener(new ClickDispatcher(27, this));
    }

    @Override
    public void setupToolbarButtons() {
        // Runs before the two setters so the step title and back icon set here replace anything
        // the base puts on the same views.
        super.setupToolbarButtons();
        getToolbarBinding().titleText.setText(R.string.title_step_3);
        getToolbarBinding().backButton.setImageResource(R.drawable.ic_action_back);
    }
}
