/*
 * Caches a row's child views from a RoomListTypeToken binding into final fields, so
 * UpcomingDaysAdapter can fill them on each bind without looking them up again. It also inflates a
 * separate signature panel, checks that its submit button, agreement checkbox and signature view
 * exist, and keeps them as signatureBinding. The adapter attaches that panel to signatureLayout
 * when a row can be signed. Click listeners for the delete button and the front view are set once
 * here, both built with this holder and the adapter.
 */
package app.attendance.upcoming;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BarHorizontalBinding;
import databinding.RoomListTypeToken;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;
import views.ViewFinder;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.SignatureView;

import com.google.android.gms.internal.ads.ub1;

public final class UpcomingDaysViewHolder extends RecyclerView.ViewHolder {
    /**
     * The panel is created once per holder and moved into signatureLayout by the adapter when
     * needed, so each holder reuses the same signature views across binds.
     */
    public final BarHorizontalBinding signatureBinding;
    public final ConstraintLayout frontView;
    public final CustomClickTextView noteView;
    public final CustomClickTextView roomView;
    public final CustomClickTextView sessionView;
    public final CustomClickTextView inView;
    public final CustomClickTextView outView;
    public final CustomClickTextView dateView;
    public final LinearLayout signatureLayout;
    public final CustomClickTextView signatureTextView;
    public final View attendanceView;

    public UpcomingDaysViewHolder(UpcomingDaysAdapter adapter, RoomListTypeToken binding) {
        super((FrameLayout) binding.rootView);
        CustomClickTextView textColor = (CustomClickTextView) binding.itemUpcomingDaysTvNote;
        ub1.n("itemUpcomingDaysTvNote", textColor);
        this.noteView = textColor;
        CustomClickTextView room = (CustomClickTextView) binding.itemUpcomingDaysTvRoom;
        ub1.n("itemUpcomingDaysTvRoom", room);
        this.roomView = room;
        CustomClickTextView view = binding.itemUpcomingDaysTvDate;
        ub1.n("itemUpcomingDaysTvDate", view);
        this.dateView = view;
        CustomClickTextView textView = (CustomClickTextView) binding.itemUpcomingDaysTvSession;
        ub1.n("itemUpcomingDaysTvSession", textView);
        this.sessionView = textView;
        View view2 = binding.itemUpcomingDaysVAttendance;
        ub1.n("itemUpcomingDaysVAttendance", view2);
        this.attendanceView = view2;
        LinearLayout ll = binding.itemUpcomingDaysLlSignature;
        ub1.n("itemUpcomingDaysLlSignature", ll);
        this.signatureLayout = ll;
        CustomClickTextView tv = (CustomClickTextView) binding.itemUpcomingDaysTvSignature;
        ub1.n("itemUpcomingDaysTvSignature", tv);
        this.signatureTextView = tv;
        CustomClickTextView iv = (CustomClickTextView) binding.temUpcomingDaysTvIn;
        ub1.n("temUpcomingDaysTvIn", iv);
        this.inView = iv;
        CustomClickTextView tv2 = (CustomClickTextView) binding.temUpcomingDaysTvOut;
        ub1.n("temUpcomingDaysTvOut", tv2);
        this.outView = tv2;
        ConstraintLayout frontView = binding.itemUpcomingViewFront;
        ub1.n("itemUpcomingViewFront", frontView);
        this.frontView = frontView;
        // The panel is inflated with no parent, so it stays detached until the adapter adds it to
        // a row.
        View collInfLayout = LayoutInflater.from(adapter.activity).inflate(LayoutRes.layout_upcoming_signature, null, false);
        // Holds the id of the view currently looked up, reported if it is missing
        int missingId = IdRes.item_upcoming_days_btn_submit;
        // The lookups are chained as in the adapter; a null result skips the rest and leads to the
        // exception below, with missingId naming that view.
        CustomClickTextView viewMax = (CustomClickTextView) ViewFinder.find(missingId, collInfLayout);
        if (viewMax != null) {
            missingId = IdRes.item_upcoming_days_cb_agreement;
            CustomCheckbox viewAttachment = (CustomCheckbox) ViewFinder.find(missingId, collInfLayout);
            if (viewAttachment != null) {
                missingId = IdRes.item_upcoming_days_sv;
                SignatureView viewUnitList = (SignatureView) ViewFinder.find(missingId, collInfLayout);
                if (viewUnitList != null) {
                    BarHorizontalBinding barHorizontalBinding = new BarHorizontalBinding((LinearLayout) collInfLayout, viewMax, viewAttachment, viewUnitList, 24);
                    this.signatureBinding = barHorizontalBinding;
                    // The signature view gets its hint text before the panel is first shown.
                    viewUnitList.setHint(StringRes.signature);
                    UpcomingDaysAdapter upcomingDaysAdapter = adapter;
                    UpcomingDaysViewHolder upcomingDaysViewHolder = this;
                    // Both listeners are ReportViewClickListener instances built from the same
                    // holder and adapter and told apart only by the last int argument: 0 for the
                    // delete button and 1 for the front view.
                    ReportViewClickListener listener = new ReportViewClickListener(upcomingDaysViewHolder, upcomingDaysAdapter, 0);
                    View viewBackgroundColor = binding.itemNotificationBtnDelete;
                    viewBackgroundColor.setOnClickListener(listener);
                    frontView.setOnClickListener(new ReportViewClickListener(upcomingDaysViewHolder, upcomingDaysAdapter, 1));
                    return;
                }
            }
        }
        // Reached only when a signature-panel view is missing, so signatureBinding is never left
        // unassigned on a returned holder.
        String name = collInfLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
