/*
 * Keeps sixteen view references in public final fields, filled once by the constructor, and gives
 * ViewProvider callers the root LinearLayout through getView. The class finds no views itself and
 * checks none for null, so whoever constructs it must supply each view already looked up from the
 * inflated layout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the activity_add_staff_meeting layout.
 */
public final class AddStaffMeetingBinding implements ViewProvider {
    /**
     * Returned unchanged by getView, so callers that only know ViewProvider reach the screen
     * through this field.
     */
    public final LinearLayout rootView;
    public final CustomTextView staffMeetingAddLbMinute;
    public final CustomTextView staffMeetingAddLbNextMeeting;
    public final CustomTextView staffMeetingAddLbStaffAgenda;
    /**
     * This field and staffMeetingRlStaff share the RelativeLayout type, so swapping them in a
     * constructor call compiles without error.
     */
    public final RelativeLayout staffMeetingAddLlMedia;
    /**
     * One of two CustomClickTextView fields; the other is staffMeetingAddTvStaff, and the two can
     * be passed in each other's place without a compile error.
     */
    public final CustomClickTextView staffMeetingAddNoteTvPic;
    /**
     * Eight fields are CustomEditText, and the constructor takes them in field order, so swapping
     * two of them at a call site still compiles but binds the wrong view.
     */
    public final CustomEditText staffMeetingAddTvAgenda;
    public final CustomEditText staffMeetingAddTvDate;
    public final CustomEditText staffMeetingAddTvMinute;
    public final CustomEditText staffMeetingAddTvNextMeeting;
    public final CustomEditText staffMeetingAddTvNote;
    public final CustomClickTextView staffMeetingAddTvStaff;
    public final CustomEditText staffMeetingAddTvStaffAgenda;
    public final CustomEditText staffMeetingAddTvTime;
    public final CustomEditText staffMeetingAddTvTitle;
    public final RelativeLayout staffMeetingRlStaff;

    /**
     * Parameters follow the field declaration order one to one and are stored without checks, so a
     * null argument only fails later, when that field is dereferenced.
     */
    public AddStaffMeetingBinding(LinearLayout rootView, CustomTextView staffMeetingAddLbMinute,
            CustomTextView staffMeetingAddLbNextMeeting, CustomTextView staffMeetingAddLbStaffAgenda,
            RelativeLayout staffMeetingAddLlMedia, CustomClickTextView staffMeetingAddNoteTvPic,
            CustomEditText staffMeetingAddTvAgenda, CustomEditText staffMeetingAddTvDate,
            CustomEditText staffMeetingAddTvMinute, CustomEditText staffMeetingAddTvNextMeeting,
            CustomEditText staffMeetingAddTvNote, CustomClickTextView staffMeetingAddTvStaff,
            CustomEditText staffMeetingAddTvStaffAgenda, CustomEditText staffMeetingAddTvTime,
            CustomEditText staffMeetingAddTvTitle, RelativeLayout staffMeetingRlStaff) {
        this.rootView = rootView;
        this.staffMeetingAddLbMinute = staffMeetingAddLbMinute;
        this.staffMeetingAddLbNextMeeting = staffMeetingAddLbNextMeeting;
        this.staffMeetingAddLbStaffAgenda = staffMeetingAddLbStaffAgenda;
        this.staffMeetingAddLlMedia = staffMeetingAddLlMedia;
        this.staffMeetingAddNoteTvPic = staffMeetingAddNoteTvPic;
        this.staffMeetingAddTvAgenda = staffMeetingAddTvAgenda;
        this.staffMeetingAddTvDate = staffMeetingAddTvDate;
        this.staffMeetingAddTvMinute = staffMeetingAddTvMinute;
        this.staffMeetingAddTvNextMeeting = staffMeetingAddTvNextMeeting;
        this.staffMeetingAddTvNote = staffMeetingAddTvNote;
        this.staffMeetingAddTvStaff = staffMeetingAddTvStaff;
        this.staffMeetingAddTvStaffAgenda = staffMeetingAddTvStaffAgenda;
        this.staffMeetingAddTvTime = staffMeetingAddTvTime;
        this.staffMeetingAddTvTitle = staffMeetingAddTvTitle;
        this.staffMeetingRlStaff = staffMeetingRlStaff;
    }

    /**
     * Satisfies ViewProvider by handing out the root field itself.
     */
    @Override
    public final View getView() {
        return rootView;
    }
}
