/*
 * Holds the three text views of a medication list row and wires the row's container to
 * ItemClickListener with selector 0, so a tap passes this row's entry from the MultiTypeAdapter to
 * that adapter's listener.
 */
package app.medications;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.CentreInOutDialogBinding;

import app.ui.recycler.MultiTypeAdapter;

public final class MedicationViewHolder extends RecyclerView.ViewHolder {

    public final CustomClickTextView nameText;
    public final CustomClickTextView commentText;
    public final CustomClickTextView timeText;

    public MedicationViewHolder(MultiTypeAdapter multiTypeViewHolder, CentreInOutDialogBinding binding) {
        super(binding.getRoot());

        CustomClickTextView nameText = (CustomClickTextView) binding.primaryView;
        ub1.n("itemMedicationListTvName", nameText);
        this.nameText = nameText;

        CustomClickTextView commentText = (CustomClickTextView) binding.secondaryView;
        ub1.n("itemMedicationListTvComment", commentText);
        this.commentText = commentText;

        CustomClickTextView timeText = (CustomClickTextView) binding.tertiaryView;
        ub1.n("itemMedicationListTvTime", timeText);
        this.timeText = timeText;

        // Selector 0 casts owner to MultiTypeAdapter and item to this holder, matching the
        // arguments passed; the row position is read at click time, not here.
        RelativeLayout cardView = (RelativeLayout) binding.containerView;
        cardView.setOnClickListener(
                new ItemClickListener(0, multiTypeViewHolder, this)
        );
    }
}
