package app.injury;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.binding.FragmentUpdateInjuryBinding;
import app.ui.adapter.TaggedObserver;
import app.view.ViewProvider;

import au.com.dortelio.domain.model.InjuryModel;
import au.com.dortelio.ui.symetro.InjuryDetailViewModel;

import com.google.android.gms.internal.ads.ub1;

/**
 * The injury report form as TaggedObserver sees it (tag 23): medical follow-up and the staff
 * signature, then the parent's signature. The report comes in under "INTENT_INJURY_REPORT";
 * the results of saving it come from the host's InjuryDetailViewModel, and TaggedObserver copies
 * the saved values back into it. InjuryGeneralFragment is the screen.
 */
public abstract class UpdateInjuryFragment extends InjuryBaseFragment<FragmentUpdateInjuryBinding> {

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
        // The report as it was written: the child and the day, what happened, then the form's answers.
        StringBuilder text = new StringBuilder(injury.childName);
        if (injury.date != null) {
            text.append(" · ").append(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(injury.date));
        }
        text.append("\n").append(injury.description);
        for (String answer : injury.answers) {
            if (!answer.isEmpty() && !answer.equals(injury.description)) text.append("\n").append(answer);
        }
        requireBinding().tvReport.setText(text);
        requireBinding().edtFollowUp.setText(injury.medicalFollowUp);
        requireBinding().edtStaffName.setText(injury.staffName);
        // A report the parent has not signed offers the parent's signature pad.
        if (!"true".equals(injury.parentSigned)) {
            requireBinding().layoutParentSignature.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initObservers() {
        InjuryDetailViewModel viewModel = new ViewModelProvider(requireActivity()).get(InjuryDetailViewModel.class);
        com.bumptech.glide.d_2.e(viewModel.getInjuryState()).observe(getViewLifecycleOwner(), new TaggedObserver(this));
    }

    /** Clears the parent's signature pad, so the parent signs afresh. */
    public final void refreshSignature() {
        requireBinding().signParent.getSignaturePad().c();
    }
}
