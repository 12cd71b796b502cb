package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Arrays;

import app.convert.AppPreferences;
import app.lanreza.DayListsKt;
import app.norrotia.ui.DailySpinnerAdapter;
import app.report.daily.DailyInfoFragment;
import app.report.daily.ReportViewHolder;
import app.setting.ui.SettingFragment;
import app.ui.adapter.MultiTypeAdapter;
import au.com.dortelio.R;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.bottlesdetail.LanreZaActivity;
import au.com.dortelio.ui.dietaryrequirement.DietaryActivity;
import au.com.dortelio.ui.nappydetails.SyroViaActivity;
import au.com.dortelio.ui.notattending.NotAttendingActivity;
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsActivity;
import res.LayoutRes;

/**
 * Item selection of a spinner of a screen; kind selects the screen (target). 3: the room picked on
 * the allergies screen, whose children with allergies it lists. 2, 8 and 14: the room
 * chosen on the bottle, nappy and sleep-check details, whose records of the day the screen then
 * lists. 9: the child chosen
 * on the non-attendance form, whose room the room spinner then offers after "Select a room". 11: a
 * daily report row stores the chosen portion. 12: another type picked on the daily information
 * list: its rows show and record that type. 13: a language other than the current one is stored and the
 * screen is made again, so it is shown in that language. Other kinds do nothing.
 */
public final class v1_2 implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public v1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 9: {
                NotAttendingActivity activity = (NotAttendingActivity) target;
                UserModel child = (UserModel) parent.getItemAtPosition(position);
                RoomModel none = new RoomModel();
                none.name = activity.getString(R.string.select_a_room);
                RoomModel room = new RoomModel();
                room.id = room.roomId = child.roomId;
                room.name = child.roomName;
                activity.setRoomAdapter(new DailySpinnerAdapter(LayoutRes.item_spn_daily, activity, Arrays.asList(none, room)));
                activity.getBinding().notAttendanceSpnRoom.setAdapter(activity.getRoomAdapter());
                return;
            }
            case 2:
                DayListsKt.loadBottles(((LanreZaActivity) target).getViewModel(), (RoomModel) parent.getItemAtPosition(position));
                return;
            case 8:
                DayListsKt.loadNappies(((SyroViaActivity) target).getViewModel(), (RoomModel) parent.getItemAtPosition(position));
                return;
            case 3: {
                // The room picked on the allergies screen: its children (every child for "All") are listed.
                DietaryActivity activity = (DietaryActivity) target;
                RoomModel room = (RoomModel) parent.getItemAtPosition(position);
                ArrayList<Object> children = new ArrayList<>();
                for (Object child : activity.selectedItems) {
                    if (room.id.isEmpty() || room.id.equals(((UserModel) child).roomId)) children.add(child);
                }
                activity.getBinding().recyclerView.setAdapter(new MultiTypeAdapter(21, activity, children));
                return;
            }
            case 11:
                ((ReportViewHolder) target).savePortions();
                return;
            case 12: {
                DailyInfoFragment fragment = (DailyInfoFragment) target;
                if (fragment.adapter != null) {
                    fragment.adapter.reportType = String.valueOf(parent.getItemAtPosition(position));
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 13: {
                SettingFragment fragment = (SettingFragment) target;
                String language = String.valueOf(parent.getItemAtPosition(position));
                if (!language.equalsIgnoreCase(fragment.currentLanguage)) {
                    AppPreferences.putString("pref_setting_language", language);
                    fragment.requireActivity().recreate();
                }
                return;
            }
            case 14:
                DayListsKt.loadSleepChecks(((CalvoTorDetailsActivity) target).getViewModel(), (RoomModel) parent.getItemAtPosition(position));
                return;
            default:
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
