/*
 * Keeps the views of the not-attending form: comment box, date row and date text, signature pad,
 * and the child and room spinners. getView returns the root to ViewProvider callers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

import app.view.ViewProvider;

/**
 * Binding of activity_not_attending.
 */
public final class DatePickerBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomEditText notAttendanceEdtComment;
    public final LinearLayout notAttendanceLlDate;
    public final SignatureView notAttendanceSignatureView;
    /**
     * childSpinner is a second name for the same child spinner and is set in the constructor
     * alongside notAttendanceSpnChild.
     */
    public final Spinner notAttendanceSpnChild, childSpinner;
    public final Spinner notAttendanceSpnRoom;
    public final CustomTextView notAttendanceTvDate;

    /**
     * The two Spinner parameters are adjacent, so passing room before child still compiles and
     * puts each spinner under the other's name.
     */
    public DatePickerBinding(LinearLayout rootView, CustomEditText notAttendanceEdtComment,
            LinearLayout notAttendanceLlDate, SignatureView notAttendanceSignatureView,
            Spinner notAttendanceSpnChild, Spinner notAttendanceSpnRoom, CustomTextView notAttendanceTvDate) {
        this.rootView = rootView;
        this.notAttendanceEdtComment = notAttendanceEdtComment;
        this.notAttendanceLlDate = notAttendanceLlDate;
        this.notAttendanceSignatureView = notAttendanceSignatureView;
        this.notAttendanceSpnChild = this.childSpinner = notAttendanceSpnChild;
        this.notAttendanceSpnRoom = notAttendanceSpnRoom;
        this.notAttendanceTvDate = notAttendanceTvDate;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
