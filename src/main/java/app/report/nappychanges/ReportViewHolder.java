/*
 * Holds seven views of a nappy report row, each passed to ub1.n under its binding field name
 * before it is stored. Only the name and nappy text views get click handling, through
 * NappyMenuClickListeners sharing the adapter and this holder. Selector 0 goes to the name view
 * and 1 to the nappy view.
 */
package app.report.nappychanges;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ItemAttendanceModeBinding;

import app.ui.adapter.MultiTypeAdapter;

public final class ReportViewHolder extends RecyclerView.ViewHolder {

    public final CustomTextView headerView;
    public final CustomClickTextView nameView;
    public final CircularImageView avatarView;
    public final CustomClickTextView nappyView;
    public final ImageView typeView;
    public final ImageView creamView;
    public final LinearLayout detailLayout;

    /**
     * Each cast throws ClassCastException if the binding field has another type;
     * itemReportCvDetail must be a LinearLayout.
     */
    public ReportViewHolder(MultiTypeAdapter sAdapter, ItemAttendanceModeBinding sBinding) {
        super(sBinding.getRoot());

        CustomClickTextView tvName = (CustomClickTextView) sBinding.itemReportTvName;
        ub1.n("itemReportTvName", tvName);
        nameView = tvName;

        CircularImageView imvAvatar = (CircularImageView) sBinding.itemReportImvAvatar;
        ub1.n("itemReportImvAvatar", imvAvatar);
        avatarView = imvAvatar;

        CustomClickTextView nappyTime = (CustomClickTextView) sBinding.itemReportTvNappy;
        ub1.n("itemReportTvNappy", nappyTime);
        nappyView = nappyTime;

        CustomTextView nappyHeader = (CustomTextView) sBinding.itemNappyTvHeader;
        ub1.n("itemNappyTvHeader", nappyHeader);
        headerView = nappyHeader;

        LinearLayout detailLayout = (LinearLayout) sBinding.itemReportCvDetail;
        ub1.n("itemReportCvDetail", detailLayout);
        this.detailLayout = detailLayout;

        ImageView nappyCream = (ImageView) sBinding.itemReportImvCream;
        ub1.n("itemReportImvCream", nappyCream);
        creamView = nappyCream;

        ImageView nappyType = (ImageView) sBinding.itemReportImvType;
        ub1.n("itemReportImvType", nappyType);
        typeView = nappyType;

        // Listeners are set last, after every field is assigned. Both listeners resolve the row
        // through this holder's binding position at click time, so recycled holders need no new
        // listeners.
        nameView.setOnClickListener(new NappyMenuClickListener(sAdapter, this, 0));
        nappyView.setOnClickListener(new NappyMenuClickListener(sAdapter, this, 1));
    }
}
