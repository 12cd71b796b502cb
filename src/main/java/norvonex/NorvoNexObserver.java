package norvonex;

import androidx.lifecycle.Observer;

import au.com.dortelio.domain.model.InfoModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.norvonex.NorvoNexFragment;
import binding.FragmentResponsivePersonBinding;
import state.UiState;

/**
 * NorvoNexFragment's two state observers: kind 0 shows the UV alert of the loaded InfoModel (none
 * hides it), kind 1 shows the centre's responsible person (a UserModel) in both layouts. Handled
 * and loading states are skipped.
 */
public final class NorvoNexObserver implements Observer {
    public final NorvoNexFragment fragment;
    public final int kind;

    public NorvoNexObserver(NorvoNexFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        UiState state = (UiState) obj;
        if (state.isHandled || state.isLoading) {
            return;
        }
        if (kind == 0) {
            fragment.showUvAlert(state.data instanceof InfoModel ? (InfoModel) state.data : null);
        } else if (state.data instanceof UserModel && fragment.binding != null) {
            FragmentResponsivePersonBinding binding = (FragmentResponsivePersonBinding) fragment.binding;
            binding.norvoNexTvName1.setText(((UserModel) state.data).fullName);
            binding.norvoNexTvName2.setText(((UserModel) state.data).fullName);
        }
    }
}
