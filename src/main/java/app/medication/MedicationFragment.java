package app.medication;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.convert.AppPreferences;
import app.ui.adapter.TaggedObserver;
import app.view.ViewProvider;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.AdministeredModel;
import au.com.dortelio.domain.model.MedicationModel;
import au.com.dortelio.ui.medicationdetail.MedicationDetailViewModel;
import au.com.dortelio.ui.view.SignatureView;

import com.google.android.gms.internal.ads.ub1;

import java.text.DateFormat;

import medication.MedicationPageFragment;
import text.StringUtils;

/**
 * One page of MedicationDetailActivity's pager: the medication given under "BUNDLE_MEDICATION",
 * with the dose form staff fill (dose, administering or not, their and a witness's signatures) or
 * the parent's signature. The host's send button submits it through setListener. The result of
 * saving it (the activity's view model events) goes through TaggedObserver, which finishes the
 * activity on success.
 */
public final class MedicationFragment extends HiltBaseFragment<ViewProvider> implements NorroTiaListFragment, MedicationPageFragment {
    public static final int COMPANION = 0;

    public MedicationModel medication;

    /** The host's send button (MedicationDetailActivity.showErrorScreen) calls the page's submit by this name. */
    @Override
    public final void setListener(Object listener) {
        submit();
    }

    @Override
    public final ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup container) {
        ub1.o("inflater", inflater);
        View root = inflater.inflate(R.layout.fragment_medication, container, false);
        return () -> root;
    }

    private <T extends View> T view(int id) {
        return requireBinding().getView().findViewById(id);
    }

    /** As the host's send button reads it: an empty or "parent" user type is a parent. */
    private static boolean isParent() {
        String userType = AppPreferences.preferences != null ? AppPreferences.preferences.getString("pref_user_type", "") : "";
        return userType == null || userType.length() == 0 || StringUtils.isEqual(userType, "parent", true);
    }

    @Override
    public final void initViews() {
        medication = requireArguments().getParcelable("BUNDLE_MEDICATION");
        if (medication != null) {
            ((TextView) view(R.id.medication_tv_name)).setText(medication.name);
            ((TextView) view(R.id.medication_tv_comment)).setText(medication.comment);
            if (medication.date != null) {
                ((TextView) view(R.id.medication_tv_date)).setText(DateFormat.getDateInstance().format(medication.date));
            }
        }
        ((SignatureView) view(R.id.medication_sv_staff)).setHint(R.string.signature);
        ((SignatureView) view(R.id.medication_sv_parent)).setHint(R.string.parent_guardian_signature);
        // Staff give the dose; a parent only signs.
        view(isParent() ? R.id.medication_ll_admin : R.id.medication_ll_signature).setVisibility(View.GONE);
    }

    @Override
    public final void initObservers() {
        MedicationDetailViewModel viewModel = new ViewModelProvider(requireActivity()).get(MedicationDetailViewModel.class);
        com.bumptech.glide.d_2.e(viewModel.events).observe(getViewLifecycleOwner(), new TaggedObserver(this));
    }

    /** Staff send the dose with their and the witness's signatures, a parent their signature; an unsigned pad sends nothing. */
    public final void submit() {
        if (medication == null) {
            return;
        }
        SignatureView staff = view(R.id.medication_sv_staff);
        SignatureView witness = view(R.id.medication_sv_witness);
        SignatureView parent = view(R.id.medication_sv_parent);
        boolean isParent = isParent();
        if (isParent ? parent.isEmpty() : staff.isEmpty() || witness.isEmpty()) {
            showToast(R.string.must_sign_signature);
            return;
        }
        AdministeredModel dose = new AdministeredModel(
                String.valueOf(((TextView) view(R.id.medication_edt_method)).getText()),
                String.valueOf(((TextView) view(R.id.medication_edt_tobe_administered)).getText()),
                String.valueOf(((TextView) view(R.id.medication_edt_dosage_administered)).getText()), "", "");
        new ViewModelProvider(requireActivity()).get(MedicationDetailViewModel.class).saveAdministered(medication.id, dose,
                !isParent && ((CheckBox) view(R.id.medication_cb_administering)).isChecked(), !parent.isEmpty(),
                signature(staff), signature(witness), signature(parent));
    }

    private static Bitmap signature(SignatureView pad) {
        return pad.isEmpty() ? null : pad.getSignaturePad().getSignatureBitmap();
    }
}
