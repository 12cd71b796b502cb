/*
 * Wraps one hazard log entry's layout, holding its hazard text, status spinner and progress note
 * field. bind casts the given root to LinearLayout and finds the three children by id through
 * ViewFinder.require. The public constructor lets a caller pass views it has already found
 * instead.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.view.ViewProvider;

import au.com.dortelio.R;

import views.ViewFinder;

/**
 * Binding of activity_hazard_log_details, one entry of the hazard and maintenance log: the entry,
 * its status and a progress note.
 */
public final class HazardLogDetailsBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final TextView tvHazard;
    public final Spinner spnStatus;
    public final EditText edtNote;

    public HazardLogDetailsBinding(LinearLayout rootView, TextView tvHazard, Spinner spnStatus, EditText edtNote) {
        this.rootView = rootView;
        this.tvHazard = tvHazard;
        this.spnStatus = spnStatus;
        this.edtNote = edtNote;
    }

    public static HazardLogDetailsBinding bind(View rootView) {
        // The root must be a LinearLayout and each id must resolve to the cast type (TextView,
        // Spinner, EditText), or the casts throw ClassCastException.
        return new HazardLogDetailsBinding((LinearLayout) rootView,
                (TextView) ViewFinder.require(R.id.hazard_log_details_tv_hazard, rootView),
                (Spinner) ViewFinder.require(R.id.hazard_log_details_spn_status, rootView),
                (EditText) ViewFinder.require(R.id.hazard_log_details_edt_note, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
