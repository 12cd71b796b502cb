/*
 * Holds the views of one incident report list item: the item layout plus its date, location and
 * signature text views. All are taken from a CentreInOutDialogBinding whose root becomes the item
 * view.
 */
package app.incident;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.CentreInOutDialogBinding;

public final class IncidentReportViewHolder extends RecyclerView.ViewHolder {

    public final CustomTextView date;
    public final RelativeLayout item;
    public final CustomTextView location;
    public final CustomTextView signature;

    public IncidentReportViewHolder(CentreInOutDialogBinding incidentListBinding) {
        super(incidentListBinding.getRoot());
        // Each binding field is cast to RelativeLayout or CustomTextView, so a binding holding
        // other view classes throws at construction.
        RelativeLayout relativeLayout = (RelativeLayout) incidentListBinding.itemLayout;
        ub1.n("itemParentIncidentReportsItem", relativeLayout);
        this.item = relativeLayout;
        CustomTextView customTextView = (CustomTextView) incidentListBinding.dateText;
        ub1.n("itemParentIncidentReportsDate", customTextView);
        this.date = customTextView;
        CustomTextView customTextView2 = (CustomTextView) incidentListBinding.locationText;
        ub1.n("itemParentIncidentReportsLocation", customTextView2);
        this.location = customTextView2;
        CustomTextView customTextView3 = (CustomTextView) incidentListBinding.signatureText;
        ub1.n("itemParentIncidentReportsSignature", customTextView3);
        this.signature = customTextView3;
    }
}
