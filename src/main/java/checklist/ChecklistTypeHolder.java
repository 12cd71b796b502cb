/*
 * Holds the views of one checklist summary row for MultiTypeAdapter and hooks a click on the row's
 * inner layout to the adapter. Each view is stored under two names, the binding-style one and the
 * one the adapter binds by, and both names point at the same object.
 */
package checklist;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.binding.ChildChecklistBinding;
import app.board.MultiClickListener;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

public final class ChecklistTypeHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;

    public final CustomClickTextView typeText;
    public final ImageView checkIcon;
    public final CustomClickTextView timeText;
    public final CustomTextView dueText;
    public final ImageView warningIcon;
    // The same views under the names MultiTypeAdapter binds them by.
    public final CustomClickTextView titleText, signedOffText;
    public final ImageView signedOffIcon, overdueView;

    /**
     * The click listener is attached to the inner itemChecklistLl layout with code 8, the adapter
     * and this holder, so taps reach the adapter together with the holder. itemView itself gets no
     * listener here.
     */
    public ChecklistTypeHolder(MultiTypeAdapter  multiTypeAdapter,
                               ChildChecklistBinding binding  ) {
        super(binding.getRoot());

        CustomClickTextView typeText = (CustomClickTextView) binding.itemChecklistTvType;
        ub1.n("itemChecklistTvType", typeText);
        this.typeText = typeText;
        // titleText and typeText refer to the same view.
        this.titleText = typeText;

        ImageView checkIcon = (ImageView) binding.itemChecklistImvCheck;
        ub1.n("itemChecklistImvCheck", checkIcon);
        this.checkIcon = checkIcon;
        this.signedOffIcon = checkIcon;

        CustomClickTextView timeText = (CustomClickTextView) binding.itemChecklistTvTime;
        ub1.n("itemChecklistTvTime", timeText);
        this.timeText = timeText;
        this.signedOffText = timeText;

        CustomTextView dueText = binding.itemChecklistTvDue;
        ub1.n("itemChecklistTvDue", dueText);
        this.dueText = dueText;

        ImageView warningIcon = (ImageView) binding.itemChecklistImvWarming;
        ub1.n("itemChecklistImvWarming", warningIcon);
        this.warningIcon = warningIcon;
        // overdueView and warningIcon refer to the same ImageView, as do signedOffIcon and
        // checkIcon, and signedOffText and timeText.
        this.overdueView = warningIcon;

        ((LinearLayout) binding.itemChecklistLl).setOnClickListener(new MultiClickListener(8, multiTypeAdapter, this));
    }
}
