package timesheets;

import android.view.MenuItem;
import android.widget.PopupMenu;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.TimeSheetModel;

import staff.timesheets.StaffTimeSheetAdapter;
import staff.timesheets.TimeSheetViewHolder;

/**
 * The options menu of one time sheet row: checking the staff member in or out hands the row's
 * sheet to the list's listener, which saves it. Other entries are not handled here.
 */
public final class MenuListener implements PopupMenu.OnMenuItemClickListener {
    public final TimeSheetModel timeSheet;
    public final TimeSheetViewHolder holder;
    public final StaffTimeSheetAdapter adapter;

    public MenuListener(TimeSheetModel timeSheet, TimeSheetViewHolder holder, StaffTimeSheetAdapter adapter) {
        this.timeSheet = timeSheet;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.timesheet_option_check || adapter.adapterListener == null) {
            return false;
        }
        adapter.adapterListener.onItemAction(holder.getBindingAdapterPosition(), holder.selectChildView, timeSheet);
        return true;
    }
}
