/*
 * Inflates the injury update layout and collects its views: the report text, the follow-up and
 * staff name fields, the staff role spinner, and the parent signature section with its signature
 * pad. The constructor is private, so inflate is the only way to build one. inflate passes the
 * five final views to the constructor and then assigns tvReport, the one non-final field, on the
 * built instance. The root is never attached to parent here, so callers add getView() themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.SignatureView;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of fragment_update_injury: the follow-up and staff signing fields, and the parent's
 * signature section shown once the staff part is saved.
 */
public final class FragmentUpdateInjuryBinding implements ViewProvider {
    public final LinearLayout rootView;
    /** The report itself: its child and day, what happened and the form's answers. */
    public TextView tvReport;
    public final EditText edtFollowUp, edtStaffName;
    public final Spinner spnStaffRole;
    public final LinearLayout layoutParentSignature;
    public final SignatureView signParent;

    private FragmentUpdateInjuryBinding(LinearLayout rootView, EditText edtFollowUp, EditText edtStaffName,
            Spinner spnStaffRole, LinearLayout layoutParentSignature, SignatureView signParent) {
        this.rootView = rootView;
        this.edtFollowUp = edtFollowUp;
        this.edtStaffName = edtStaffName;
        this.spnStaffRole = spnStaffRole;
        this.layoutParentSignature = layoutParentSignature;
        this.signParent = signParent;
    }

    public static FragmentUpdateInjuryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false, so parent only supplies layout parameters and the root is not
        // added to it.
        View root = inflater.inflate(R.layout.fragment_update_injury, parent, false);
        FragmentUpdateInjuryBinding binding = new FragmentUpdateInjuryBinding((LinearLayout) root,
                (EditText) ViewFinder.require(R.id.update_injury_edt_follow_up, root),
                (EditText) ViewFinder.require(R.id.update_injury_edt_staff_name, root),
                (Spinner) ViewFinder.require(R.id.update_injury_spn_staff_role, root),
                (LinearLayout) ViewFinder.require(R.id.update_injury_layout_parent_signature, root),
                (SignatureView) ViewFinder.require(R.id.update_injury_sign_parent, root));
        // The constructor has no parameter for the report view, so this field stays null until
        // this line runs. Anything that reads tvReport must use a binding returned by inflate.
        binding.tvReport = (TextView) ViewFinder.require(R.id.update_injury_tv_report, root);
        return binding;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
