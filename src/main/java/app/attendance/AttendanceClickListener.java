/*
 * Routes a click to one of four AttendancesFragment actions, chosen by the action code fixed at
 * construction. Codes 0 and 1 move the fragment's selectedDate back or forward one day and call
 * onDateChanged, code 2 calls confirmBulkSignIn(true), and any other code calls
 * confirmBulkSignIn(false).
 */
package app.attendance;

import android.view.View;

import au.com.dortelio.ui.report.attendances.AttendancesFragment;

import com.google.android.gms.internal.ads.ub1;

public final class AttendanceClickListener implements View.OnClickListener
{
    public final int action;
    public final AttendancesFragment fragment;
    
    public AttendanceClickListener(final AttendancesFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final AttendancesFragment fragment = this.fragment;
        // An unexpected code such as 7 lands in default and still asks for a bulk sign-in
        // confirmation, with false.
        switch (action) {
            default: {
                final int defaultIndex = AttendancesFragment.DEFAULT_INDEX;
                ub1.o("this$0", (Object)fragment);
                fragment.confirmBulkSignIn(false);
                break;
            }
            case 2: {
                final int defaultIndex = AttendancesFragment.DEFAULT_INDEX;
                ub1.o("this$0", (Object)fragment);
                fragment.confirmBulkSignIn(true);
                break;
            }
            case 1: {
                final int defaultIndex = AttendancesFragment.DEFAULT_INDEX;
                ub1.o("this$0", (Object)fragment);
                // Calendar field 5 is DATE, so adding 1 or -1 rolls across month and year ends.
                // onDateChanged must follow each change so the fragment sees the new date.
                fragment.selectedDate.add(5, 1);
                fragment.onDateChanged();
                break;
            }
            case 0: {
                final int defaultIndex = AttendancesFragment.DEFAULT_INDEX;
                ub1.o("this$0", (Object)fragment);
                fragment.selectedDate.add(5, -1);
                fragment.onDateChanged();
                break;
            }
        }
    }
}
