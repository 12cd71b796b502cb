/*
 * Finds every input of the injury report form under a given root. These are the incident fields,
 * the medical action fields, the director notice and witness fields, the yes and no medical
 * radios, the no-signature checkbox, three SignatureViews, and the tag and media buttons. Unlike
 * most bindings here, the constructor does the lookups itself through ViewFinder.require, and bind
 * only forwards to it. Every field is final and set once, in declaration order, inside the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.SignatureView;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_injury_report, the incident/injury report form: what happened, the first
 * aid, who was told, the witness, the signatures and the tagged children and media.
 */
public final class InjuryReportBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomEditText edtIncidentDate;
    public final CustomEditText edtIncidentLoc;
    public final CustomEditText edtIncidentActivity;
    public final CustomEditText edtIncidentCause;
    public final CustomEditText edtIncidentSurrounding;
    public final CustomEditText edtIncidentMissing;
    public final CustomEditText edtIncidentRemoved;
    public final CustomEditText edtActionMedicalDetails;
    public final CustomEditText edtActionMedicalStep;
    public final CustomEditText edtNotiDirector;
    public final CustomEditText edtNotiDirectorDate;
    public final CustomEditText edtWitnessName;
    public final CustomEditText edtDescription;
    /**
     * The yes and no answers are kept as two separate fields. This binding does not link their
     * checked states, so reading the answer means checking each one.
     */
    public final RadioButton radioMedicalYes;
    public final RadioButton radioMedicalNo;
    public final CheckBox cbNoSignature;
    public final SignatureView signatureView;
    public final SignatureView signatureWitnessView;
    public final SignatureView mediaField;
    public final CustomClickTextView btnTagPeople;
    public final CustomClickTextView btnAddMedia;

    public InjuryReportBinding(View rootView) {
        // The parameter is a plain View so that whatever an inflater returns can be passed in, but
        // the cast still needs the root to be a LinearLayout or it throws ClassCastException.
        this.rootView = (LinearLayout) rootView;
        // Lookups run against the rootView parameter, which is the same object as this.rootView.
        // Each id must resolve to the type it is cast to. For example,
        // injury_report_btn_tag_people must be a CustomClickTextView.
        edtIncidentDate = (CustomEditText) ViewFinder.require(R.id.injury_report_edt_incident_date, rootView);
        edtIncidentLoc = (CustomEditText) ViewFinder.require(R.id.injury_report_edt_incident_loc, rootView);
        edtIncidentActivity = (CustomEditText) ViewFinder.require(R.id.injury_report_edt_incident_activity, rootView);
        edtIncidentCause = (CustomEditText) ViewFinder.require(R.id.injury_report_edt_incident_cause, rootView);
        edtIncidentSurrounding = (CustomEditText) ViewFinder.require(R.id.injury_report_edt_incident_surrounding, rootView);
        edtIncidentMissing = (CustomEditText) ViewFinder.require(R.id.injury_report_edt_incident_missing, rootView);
        edtIncidentRemoved = (CustomEditText) ViewFinder.require(R.id.injury_report_edt_incident_removed, rootView);
        edtActionMedicalDetails = (CustomEditText) ViewFinder.require(R.id.injury_report_edt_action_medical_details, rootView);
        edtActionMedicalStep = (CustomEditText) ViewFinder.require(R.id.injury_report_edt_action_medical_step, rootView);
        edtNotiDirector = (CustomEditText) ViewFinder.require(R.id.injury_report_edt_noti_director, rootView);
        edtNotiDirectorDate = (CustomEditText) ViewFinder.require(R.id.injury_report_edt_noti_director_date, rootView);
        edtWitnessName = (CustomEditText) ViewFinder.require(R.id.injury_report_edt_witness_name, rootView);
        edtDescription = (CustomEditText) ViewFinder.require(R.id.injury_report_edt_description, rootView);
        radioMedicalYes = (RadioButton) ViewFinder.require(R.id.injury_report_radio_medical_yes, rootView);
        radioMedicalNo = (RadioButton) ViewFinder.require(R.id.injury_report_radio_medical_no, rootView);
        cbNoSignature = (CheckBox) ViewFinder.require(R.id.injury_report_cb_no_signature, rootView);
        signatureView = (SignatureView) ViewFinder.require(R.id.injury_report_signature_view, rootView);
        signatureWitnessView = (SignatureView) ViewFinder.require(R.id.injury_report_signature_witness_view, rootView);
        mediaField = (SignatureView) ViewFinder.require(R.id.injury_report_media_field, rootView);
        btnTagPeople = (CustomClickTextView) ViewFinder.require(R.id.injury_report_btn_tag_people, rootView);
        btnAddMedia = (CustomClickTextView) ViewFinder.require(R.id.injury_report_btn_add_media, rootView);
    }

    /**
     * Gives the same result as calling the constructor, and matches the bind(View) entry point
     * that the other bindings here use.
     */
    public static InjuryReportBinding bind(View rootView) {
        return new InjuryReportBinding(rootView);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
