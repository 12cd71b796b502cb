package app.medication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.ui.adapter.TaggedObserver;
import app.view.ViewProvider;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.MedicationModel;
import au.com.dortelio.ui.medicationdetail.MedicationDetailViewModel;

import com.google.android.gms.internal.ads.ub1;

import medication.MedicationPageFragment;

/**
 * One page of MedicationDetailActivity's pager: the medication given under "BUNDLE_MEDICATION".
 * The result of saving it (the activity's view model events) goes through TaggedObserver, which
 * finishes the activity on success.
 */
public final class MedicationFragment extends HiltBaseFragment<ViewProvider> implements NorroTiaListFragment, MedicationPageFragment {
    public static final int COMPANION = 0;

    public MedicationModel medication;

    /** Set by the host activity; it clears it when the screen shows its error state. */
    public Object listener;

    @Override
    public final void setListener(Object listener) {
        this.listener = listener;
    }

    @Override
    public final ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup container) {
        ub1.o("inflater", inflater);
        View root = inflater.inflate(R.layout.fragment_medication, container, false);
        return () -> root;
    }

    @Override
    public final void initViews() {
        medication = requireArguments().getParcelable("BUNDLE_MEDICATION");
        if (medication != null) {
            ((TextView) requireBinding().getView().findViewById(R.id.medication_tv_name)).setText(medication.name);
        }
    }

    @Override
    public final void initObservers() {
        MedicationDetailViewModel viewModel = new ViewModelProvider(requireActivity()).get(MedicationDetailViewModel.class);
        com.bumptech.glide.d_2.e(viewModel.events).observe(getViewLifecycleOwner(), new TaggedObserver(this));
    }
}
