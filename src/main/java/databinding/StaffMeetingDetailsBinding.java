/*
 * Turns the inflated meeting details layout into one object holding the title, date and agenda
 * text views, the attending and apologies check boxes and the reply button. inflate finds each
 * view by id in the new tree and passes them to the constructor, which only stores them; getView
 * returns that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_staff_meeting_details: the meeting, and the attending and apologies boxes
 * that the reply is read from.
 */
public final class StaffMeetingDetailsBinding implements ViewProvider {
    public final View rootView;
    public final TextView tvTitle;
    public final TextView tvDate;
    public final TextView tvAgenda;
    public final CheckBox cbAttending;
    public final CheckBox cbApologies;
    public final View btnReply;

    public StaffMeetingDetailsBinding(View rootView, TextView tvTitle, TextView tvDate, TextView tvAgenda,
            CheckBox cbAttending, CheckBox cbApologies, View btnReply) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.tvAgenda = tvAgenda;
        this.cbAttending = cbAttending;
        this.cbApologies = cbApologies;
        this.btnReply = btnReply;
    }

    public static StaffMeetingDetailsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is detached and its XML layout_ attributes are ignored; the
        // caller must add it, for example with setContentView.
        View rootView = inflater.inflate(R.layout.activity_staff_meeting_details, null, false);
        // The toolbar is looked up, but no field keeps it.
        ViewFinder.require(R.id.layout_toolbar, rootView);
        // Each found view is cast to its field's type; a different class under one of these ids
        // throws ClassCastException.
        return new StaffMeetingDetailsBinding(rootView,
                (TextView) ViewFinder.require(R.id.meeting_details_tv_title, rootView),
                (TextView) ViewFinder.require(R.id.meeting_details_tv_date, rootView),
                (TextView) ViewFinder.require(R.id.meeting_details_tv_agenda, rootView),
                (CheckBox) ViewFinder.require(R.id.meeting_details_cb_attending, rootView),
                (CheckBox) ViewFinder.require(R.id.meeting_details_cb_apologies, rootView),
                ViewFinder.require(R.id.meeting_details_btn_reply, rootView));
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
