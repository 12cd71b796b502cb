/*
 * Holds the name, avatar and sleep switch of a report row. They are taken from a
 * CentreInOutDialogBinding whose general-purpose view slots are cast to the row's real view types.
 * Both a tap on the row and a tap on the switch go to an ItemClickListener built with the same
 * arguments.
 */
package app.report;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CentreInOutDialogBinding;
import app.medications.ItemClickListener;
import app.ui.adapter.MultiTypeAdapter;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

public final class ReportViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;
    public static final int DEFAULT_VIEW_TYPE = 0;

    public final CustomClickTextView nameView;
    public final CircularImageView avatarView;
    public final SwitchCompat sleepSwitch;

    public ReportViewHolder(MultiTypeAdapter adapter, CentreInOutDialogBinding binding) {
        super(binding.getRoot());
        CustomClickTextView name = (CustomClickTextView) binding.labelView;
        ub1.n("itemReportTvName", name);
        nameView = name;
        CircularImageView avatar = (CircularImageView) binding.imageView;
        ub1.n("itemReportImvAvatar", avatar);
        avatarView = avatar;
        // frameView must be a SwitchCompat in this layout, or the cast throws as soon as the
        // holder is built.
        SwitchCompat sleep = (SwitchCompat) binding.frameView;
        ub1.n("itemReportSleepSw", sleep);
        sleepSwitch = sleep;
        binding.getRoot().setOnClickListener(new ItemClickListener(17, adapter, this));
        // A tap on the switch is the row's tap.
        sleep.setOnClickListener(new ItemClickListener(17, adapter, this));
    }
}
