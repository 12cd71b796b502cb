/*
 * Handles state updates for the staff time-sheets fragment, with the kind chosen at construction
 * deciding how each value is read. For kind 0, a non-null list is stored on the fragment, given to
 * its adapter with a full refresh, and the loading view is hidden. For other kinds, a flag
 * accepted against Boolean.TRUE makes the fragment call loadSheets.
 */
package staff.timesheets;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import au.com.dortelio.ui.stafftimesheets.StaffTimeSheetsFragment;

import app.ui.common.StateObserver;

import com.google.android.gms.internal.ads.ub1;

import databinding.FragmentStaffTimeSheetsBinding;

import java.util.List;

public final class StaffTimeSheetsObserver extends StateObserver {
    public final int kind;
    public final StaffTimeSheetsFragment fragment;

    public StaffTimeSheetsObserver(StaffTimeSheetsFragment fragment, int kind) {
        super(fragment);
        this.kind = kind;
        this.fragment = fragment;
    }

    // Kind 0 receives the time sheet list, any other kind a reload flag.
    @Override
    public final void onGenericError(Object obj) {
        // The base handler runs first for either kind. A null list changes nothing, and a null
        // adapter ends in a thrown exception rather than a silent skip.
        switch (kind) {
            case 0:
                List list = (List)obj;
                super.onGenericError(list);
                if (list != null) {
                    fragment.setSheets(list);
                    StaffTimeSheetAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.setItems(list);
                        // The whole list is replaced, so every row is rebound rather than only
                        // changed positions.
                        adapter.notifyDataSetChanged();
                        Object binder = fragment.binding;
                        ub1.l(binder);
                        ((FragmentStaffTimeSheetsBinding)binder).loadingView.setVisibility(View.GONE);
                    } else {
                        ub1.c0("adapter");
                        throw null;
                    }
                }
                break;
            default:
                Boolean bool = (Boolean)obj;
                super.onGenericError(bool);
                if (ub1.b(bool, Boolean.TRUE)) {
                    int SORT_NONE = StaffTimeSheetsFragment.SORT_NONE;
                    fragment.loadSheets();
                }
                break;
        }
    }
}
