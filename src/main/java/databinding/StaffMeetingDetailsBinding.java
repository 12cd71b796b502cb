package databinding;

import android.view.View;
import android.widget.CheckBox;

import app.view.ViewProvider;

/**
 * Binding of the staff meeting details screen: the attending and apologies boxes that the reply
 * is read from.
 */
public final class StaffMeetingDetailsBinding implements ViewProvider {
    public final View rootView;
    public final CheckBox cbAttending;
    public final CheckBox cbApologies;

    public StaffMeetingDetailsBinding(View rootView, CheckBox cbAttending, CheckBox cbApologies) {
        this.rootView = rootView;
        this.cbAttending = cbAttending;
        this.cbApologies = cbApologies;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
