package app.injury;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentUpdateInjuryBinding;
import app.view.ViewProvider;

import au.com.dortelio.domain.model.InjuryModel;

import com.google.android.gms.internal.ads.ub1;

/**
 * Form that completes an injury report: medical follow-up and the staff signature, then the
 * parent's signature. The report comes in under "INTENT_INJURY_REPORT"; TaggedObserver copies the
 * saved values back into it.
 */
public final class UpdateInjuryFragment extends Hilt_UpdateInjuryFragment<FragmentUpdateInjuryBinding> {

    /** The report being completed. */
    public InjuryModel injury = new InjuryModel();

    @Override
    public final ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup container) {
        ub1.o("inflater", inflater);
        return FragmentUpdateInjuryBinding.inflate(inflater, container);
    }

    @Override
    public final void initViews() {
        InjuryModel report = requireArguments().getParcelable("INTENT_INJURY_REPORT");
        if (report != null) {
            injury = report;
        }
    }

    /** Clears the parent's signature pad, so the parent signs afresh. */
    public final void refreshSignature() {
        requireBinding().signParent.getSignaturePad().clear();
    }
}
