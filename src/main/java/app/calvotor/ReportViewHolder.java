/*
 * Holds the avatar, name, age and sleep-summary views of one report row, taken from a
 * ChildChecklistBinding whose nameText, avatarImage, detailText and labelText fields map to name,
 * avatar, sleep and age.
 */
package app.calvotor;

import androidx.recyclerview.widget.RecyclerView;

import app.board.SwitchClickListener;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildChecklistBinding;

public final class ReportViewHolder extends RecyclerView.ViewHolder {

    public final CircularImageView avatar;
    public static final int viewType = 0;

    public final CustomClickTextView age;
    public final CustomClickTextView name;
    public final CustomTextView sleep;

    public ReportViewHolder(CalvoTorReportAdapter adapter, ChildChecklistBinding checklistBinding) {
        super(checklistBinding.getRoot());
        // Each binding field is cast to a custom view type, so a binding holding other view
        // classes throws at construction.
        CustomClickTextView customClickTextView = (CustomClickTextView) checklistBinding.nameText;
        ub1.n("itemReportTvName", customClickTextView);
        this.name = customClickTextView;
        CircularImageView circularImageView = (CircularImageView) checklistBinding.avatarImage;
        ub1.n("itemReportImvAvatar", circularImageView);
        this.avatar = circularImageView;
        CustomTextView customTextView = checklistBinding.detailText;
        ub1.n("itemReportTvSleep", customTextView);
        this.sleep = customTextView;
        CustomClickTextView customClickTextView2 = (CustomClickTextView) checklistBinding.labelText;
        ub1.n("itemReportTvAge", customClickTextView2);
        this.age = customClickTextView2;

        // Clicks on the whole row go to a SwitchClickListener given this holder, the adapter, the
        // binding and the int 9.
        checklistBinding.getRoot().setOnClickListener(new SwitchClickListener(this, adapter, checklistBinding, 9));

    }
}
