package app.attendancedetail.coroutine;

import android.view.View;
import android.widget.AdapterView;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.publicmode.VisitorSignInFragment;
import au.com.dortelio.ui.synedor.SyneDorActivity;

import app.convert.AppPreferences;

import bottles.ReportBottleViewHolder;
import bottles.ReportListAdapter;

import databinding.VisitorSignInBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner's selection; kind says which spinner. 2: the upload's category, read when the upload
 * is saved, so nothing else changes. 3: a regular visitor, whose name fills the sign-in form;
 * position 0 is the "--" placeholder and clears it. 4: a bottle volume, 5 ml per position, stored
 * on the row's report. 5: a room, remembered for the next visit and the sunscreen list shown for
 * it; the room without an id shows every row.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SpinnerItemListener(Object target, List items, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = items;
    }

    public SpinnerItemListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (kind) {
            case 3: {
                // Here target holds the visitors and extra the fragment.
                List visitors = (List) target;
                VisitorSignInBinding binding = (VisitorSignInBinding) ((VisitorSignInFragment) extra).binding;
                binding.edtName.setText(position > 0 ? ((UserModel) visitors.get(position - 1)).displayName : "");
                return;
            }
            case 4: {
                ReportBottleViewHolder holder = (ReportBottleViewHolder) target;
                ReportListAdapter adapter = (ReportListAdapter) extra;
                int row = holder.getBindingAdapterPosition();
                if (row >= 0) {
                    // A volume picked marks the row for the next submit; the blank entry unmarks it.
                    ReportModel report = (ReportModel) adapter.items.get(row);
                    report.bottleVolume = position * 5;
                    report.setAmount(position * 5);
                    report.selected = position > 0;
                }
                return;
            }
            case 5: {
                SyneDorActivity activity = (SyneDorActivity) target;
                RoomModel room = (RoomModel) ((List) extra).get(position);
                AppPreferences.putString("pref_room_id", room.id);
                List reports = activity.reports;
                if (reports == null || room.id.length() == 0) {
                    activity.updateReports(reports);
                    return;
                }
                ArrayList<ReportModel> inRoom = new ArrayList<>();
                for (Object report : reports) {
                    if (room.id.equals(((ReportModel) report).roomId)) {
                        inRoom.add((ReportModel) report);
                    }
                }
                activity.updateReports(inRoom);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
