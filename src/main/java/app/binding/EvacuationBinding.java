/*
 * Holds the views of the evacuation report under public final fields, each stored once by the
 * constructor. These are the report-for spinner, six free-text fields, a checkbox, a details block
 * with its header, a list, a signature pad and the sign-off control.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

import app.view.ViewProvider;

/**
 * Binding of activity_evacuation.
 */
public final class EvacuationBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final CustomClickTextView signOffButton;
    public final RecyclerView recyclerView;
    public final Spinner evacuationSpnReportFor;
    public final CustomCheckbox evacuationCbWereAppropriate;
    public final CustomEditText evacuationEdtAnyObstacle;
    public final CustomEditText evacuationEdtComments;
    public final CustomEditText evacuationEdtDebrief;
    public final CustomEditText evacuationEdtTimeTaken;
    public final CustomEditText evacuationEdtWhatWentWell;
    public final CustomEditText evacuationEdtWhereWasIncident;
    public final LinearLayout evacuationLlDetails;
    public final SignatureView evacuationSignature;
    public final CustomTextView evacuationTvDetailHeader;

    /**
     * Parameter order differs from field order: recyclerView arrives eleventh, between the details
     * layout and the signature, and the spinner comes second to last. Callers must follow this
     * parameter list rather than the field declarations.
     */
    public EvacuationBinding(RelativeLayout rootView, CustomClickTextView signOffButton,
            CustomCheckbox evacuationCbWereAppropriate, CustomEditText evacuationEdtAnyObstacle,
            CustomEditText evacuationEdtComments, CustomEditText evacuationEdtDebrief,
            CustomEditText evacuationEdtTimeTaken, CustomEditText evacuationEdtWhatWentWell,
            CustomEditText evacuationEdtWhereWasIncident, LinearLayout evacuationLlDetails,
            RecyclerView recyclerView, SignatureView evacuationSignature, Spinner evacuationSpnReportFor,
            CustomTextView evacuationTvDetailHeader) {
        this.rootView = rootView;
        this.signOffButton = signOffButton;
        this.recyclerView = recyclerView;
        this.evacuationSpnReportFor = evacuationSpnReportFor;
        this.evacuationCbWereAppropriate = evacuationCbWereAppropriate;
        // Six CustomEditText arguments sit in a row, so swapping two of them compiles. For
        // example, swapping comments and debrief leaves each field holding the other's text box.
        this.evacuationEdtAnyObstacle = evacuationEdtAnyObstacle;
        this.evacuationEdtComments = evacuationEdtComments;
        this.evacuationEdtDebrief = evacuationEdtDebrief;
        this.evacuationEdtTimeTaken = evacuationEdtTimeTaken;
        this.evacuationEdtWhatWentWell = evacuationEdtWhatWentWell;
        this.evacuationEdtWhereWasIncident = evacuationEdtWhereWasIncident;
        this.evacuationLlDetails = evacuationLlDetails;
        this.evacuationSignature = evacuationSignature;
        this.evacuationTvDetailHeader = evacuationTvDetailHeader;
    }

    /**
     * getView returns exactly the root passed to the constructor, with no check; a null root comes
     * back as null.
     */
    @Override
    public View getView() {
        return rootView;
    }
}
