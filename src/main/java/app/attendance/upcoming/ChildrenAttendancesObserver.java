/*
 * Receives results for the children-attendances screen and applies them to its activity, with the
 * int mode choosing which kind of result an instance handles. Modes 0 and 1 take lists: mode 0
 * fills the children spinner, while mode 1 builds or extends the attendance list. Mode 2 takes a
 * signing result and writes the signature into the matching adapter row. Other modes take a string
 * resource id to show as a message. Each of these paths first passes the value to the superclass
 * handler before acting on it.
 */
package app.attendance.upcoming;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity;

import databinding.ActivityChildrenAttendancesBinding;
import app.norrotia.ui.DailySpinnerAdapter;
import app.ui.common.StateObserver;

import com.google.android.gms.internal.ads.ub1;

import res.LayoutRes;
import res.StringRes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ChildrenAttendancesObserver extends StateObserver {

    public final ChildrenAttendancesActivity activity;
    public final int mode;

    /**
     * This is the single entry point for every mode, and o is cast by mode. Each instance must
     * therefore receive only the type its mode expects: a List for 0 and 1, an
     * UpdateAttendanceResult for 2 and an Integer for the rest. Any other type throws a
     * ClassCastException.
     */
    @Override
    public final void onGenericError(Object o) {
        int mode = this.mode;
        int index = 0;
        ChildrenAttendancesActivity childrenAttendancesActivity = this.activity;
        switch (mode) {
            case 0:
                handleList((List) o);
                return;
            case 1:
                handleList((List) o);
                return;
            case 2:
                UpdateAttendanceResult signResult = (UpdateAttendanceResult) o;
                super.onGenericError(signResult);
                // A null result still reaches the superclass but changes nothing here.
                if (signResult != null) {
                    childrenAttendancesActivity.showErrorRes(StringRes.your_signature_recorded);
                    UpcomingDaysAdapter upcomingDaysAdapter = childrenAttendancesActivity.attendancesAdapter;
                    // The adapter must already exist; a null adapter ends in a thrown exception
                    // after ub1.c0 is given the field name.
                    if (upcomingDaysAdapter == null) {
                        ub1.c0("attendanceAdapter");
                        throw null;
                    }
                    String id = signResult.resultId;
                    ub1.o("id", id);
                    String signature = signResult.signature;
                    ub1.o("signature", signature);
                    List<ReportModel> list = upcomingDaysAdapter.sourceItems;
                    Integer num = null;
                    // Linear scan over sourceItems: index counts the items already checked, and
                    // num is set to the position where the id check against the result id
                    // succeeds. If no item matches, or the list is null, num stays null. Example:
                    // a match at the third item gives num 2.
                    if (list != null) {
                        Iterator<ReportModel> it = list.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                if (ub1.b(it.next().id, id)) {
                                    num = index;
                                    break;
                                }
                                index++;
                            } else {
                                break;
                            }
                        }
                    }
                    // Without a matching row nothing is updated or redrawn.
                    if (num == null || num.intValue() < 0) {
                        return;
                    }
                    List<ReportModel> list2 = upcomingDaysAdapter.sourceItems;
                    ub1.l(list2);
                    ReportModel reportModel = list2.get(num.intValue());
                    reportModel.getClass();
                    // The same string goes into both signature and secondSignature, so the row no
                    // longer counts as missing either one when rows are clicked for selection.
                    // Only that one row is then rebound.
                    reportModel.signature = signature;
                    List<ReportModel> list3 = upcomingDaysAdapter.sourceItems;
                    ub1.l(list3);
                    ReportModel reportModel2 = list3.get(num.intValue());
                    reportModel2.getClass();
                    reportModel2.secondSignature = signature;
                    upcomingDaysAdapter.notifyItemChanged(num.intValue());
                    return;
                }
                return;
            default:
                // Other modes carry a string resource id, which is shown as an error. Only when it
                // equals msg_not_attendance_success does the code also call loadAttendances(0).
                Integer resMessage = (Integer) o;
                super.onGenericError(resMessage);
                if (resMessage != null) {
                    resMessage.intValue();
                    childrenAttendancesActivity.showErrorRes(resMessage);
                    int msg_not_attendance_success = StringRes.msg_not_attendance_success;
                    if (resMessage != null && resMessage.intValue() == msg_not_attendance_success) {
                        childrenAttendancesActivity.loadAttendances(0);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Handles list results for modes 0 and 1. Mode 0 feeds the children spinner, and any other
     * mode feeds the attendance list.
     */
    public final void handleList(List list) {
        int mode = this.mode;
        ChildrenAttendancesActivity childrenAttendancesActivity = this.activity;
        switch (mode) {
            case 0:
                super.onGenericError(list);
                Collection collection = (Collection) list;
                boolean hasItems = false;
                // A null or empty list leaves the existing spinner adapter untouched.
                if (collection != null && !collection.isEmpty()) {
                    hasItems = true;
                }
                if (hasItems) {
                    childrenAttendancesActivity.childrenAdapter = new DailySpinnerAdapter(LayoutRes.item_spn_daily, childrenAttendancesActivity, list);
                    ((ActivityChildrenAttendancesBinding) childrenAttendancesActivity.getBinding()).spnChildren.setAdapter(childrenAttendancesActivity.childrenAdapter);
                    return;
                }
                return;
            default:
                super.onGenericError(list);
                // The refresh indicator is stopped before the null check, so it stops even when
                // the list is null.
                ChildrenAttendancesActivity.accessBinding(childrenAttendancesActivity).refreshLayout.setRefreshing(false);
                if (list != null) {
                    // While loading more, the new page is appended to the activity's reports and
                    // the existing adapter is told its whole data set changed. The adapter must
                    // exist or the method throws.
                    if (childrenAttendancesActivity.isLoadingMore) {
                        childrenAttendancesActivity.reports.addAll((Collection) list);
                        ChildrenAttendancesActivity.updateCalendarEvents(childrenAttendancesActivity);
                        RecyclerView.Adapter adapter = childrenAttendancesActivity.attendancesAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            return;
                        } else {
                            ub1.c0("attendanceAdapter");
                            throw null;
                        }
                    }
                    // On a fresh load, swipe mode 3 is set only when the filter spinner's current
                    // label equals the upcoming-attendance string; otherwise it is 0. Calling
                    // toString on the selected item requires a selection to exist.
                    String obj = ((ActivityChildrenAttendancesBinding) childrenAttendancesActivity.getBinding()).spnFilter.getSelectedItem().toString();
                    ((ActivityChildrenAttendancesBinding) childrenAttendancesActivity.getBinding()).revAttendances.setSwipeMode(ub1.b(obj, childrenAttendancesActivity.getString(StringRes.upcoming_attendance)) ? 3 : 0);
                    // The list must be an ArrayList, since it is cast and stored as the activity's
                    // reports. A new adapter is then built from it with the current filter label,
                    // calendar events are updated, and only after that is the adapter attached.
                    ArrayList arrayList = (ArrayList) list;
                    childrenAttendancesActivity.reports = arrayList;
                    childrenAttendancesActivity.attendancesAdapter = new UpcomingDaysAdapter(childrenAttendancesActivity, ((ActivityChildrenAttendancesBinding) childrenAttendancesActivity.getBinding()).spnFilter.getSelectedItem().toString(), arrayList);
                    ChildrenAttendancesActivity.updateCalendarEvents(childrenAttendancesActivity);
                    ((ActivityChildrenAttendancesBinding) childrenAttendancesActivity.getBinding()).revAttendances.setAdapter(childrenAttendancesActivity.attendancesAdapter);
                    return;
                }
                return;
        }
    }

    /**
     * The switch stores the activity the same way for every mode; only onGenericError and
     * handleList behave differently by mode.
     */
    public ChildrenAttendancesObserver(ChildrenAttendancesActivity childrenAttendancesActivity, int mode) {
        super(childrenAttendancesActivity);
        this.mode = mode;
        switch (this.mode) {
            case 1:
                this.activity = childrenAttendancesActivity;
                return;
            case 2:
                this.activity = childrenAttendancesActivity;
                return;
            case 3:
                this.activity = childrenAttendancesActivity;
                return;
            default:
                this.activity = childrenAttendancesActivity;
                return;
        }
    }
}
