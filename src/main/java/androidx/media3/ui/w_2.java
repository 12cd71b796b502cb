package androidx.media3.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import app.binding.BarHorizontalBinding;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;

/**
 * The OK button of a dialog; kind selects the dialog, and first to fourth are what it captured.
 * 1: the event RSVP (dialog, screen, answer, binding) is sent with the people count chosen in the
 * spinner, and the dialog closes. Other kinds do nothing.
 */
public final class w_2 implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public w_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            EventDetailActivity activity = (EventDetailActivity) second;
            int people = Integer.parseInt(((Spinner) ((BarHorizontalBinding) fourth).thirdView).getSelectedItem().toString());
            ((Dialog) first).dismiss();
            activity.showLoading();
            activity.getViewModel().updateRsvp((String) third, activity.event.id, people);
        }
    }
}
