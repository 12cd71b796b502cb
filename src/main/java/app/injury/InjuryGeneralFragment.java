package app.injury;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.R;
import au.com.dortelio.di.AppComponent;
import au.com.dortelio.ui.symetro.InjuryDetailViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The injury report shown by InjuryDetailActivity, which calls send with the parent's id from its
 * send button.
 */
public final class InjuryGeneralFragment extends UpdateInjuryFragment {
    public static final int COMPANION = 0;

    /** Nothing goes out while the parent's signature pad is empty; else the parent signs the report. */
    public final void send(String parentId) {
        if (requireBinding().signParent.isEmpty()) {
            showToast(R.string.must_sign_signature);
            return;
        }
        AppComponent app = (AppComponent) ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent();
        ParentSignatureSendKt.signByParent(new ViewModelProvider(requireActivity()).get(InjuryDetailViewModel.class),
                app.mediaRequestFactory(), requireBinding().signParent.getSignaturePad().getSignatureBitmap(), parentId, injury);
    }
}
