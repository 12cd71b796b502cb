/*
 * Holds the views of one upcoming-day item: date, room, session, note and signature texts, in and
 * out texts, an attendance view and a delete button, split over a front ConstraintLayout and a
 * back LinearLayout inside a root FrameLayout that getView returns.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * Binding of the item_upcoming_days layout.
 */
public final class RoomListTypeToken implements ViewProvider {
    public final FrameLayout rootView;
    public final CustomClickTextView itemNotificationBtnDelete;
    public final LinearLayout itemUpcomingDaysLlSignature;
    public final CustomClickTextView itemUpcomingDaysTvDate;
    public final CustomClickTextView itemUpcomingDaysTvNote;
    public final CustomClickTextView itemUpcomingDaysTvRoom;
    public final CustomClickTextView itemUpcomingDaysTvSession;
    public final CustomClickTextView itemUpcomingDaysTvSignature;
    /**
     * A plain View, so only View methods such as background or visibility are available on it
     * without a cast.
     */
    public final View itemUpcomingDaysVAttendance;
    public final LinearLayout itemUpcomingLlNote;
    /**
     * Both the back and front layouts are kept, so a caller can change either one; the binding
     * moves or hides neither.
     */
    public final LinearLayout itemUpcomingViewBack;
    public final ConstraintLayout itemUpcomingViewFront;
    public final LinearLayout temUpcomingDaysLlInOut;
    public final CustomClickTextView temUpcomingDaysTvIn;
    public final CustomClickTextView temUpcomingDaysTvOut;

    /**
     * Fourteen views follow the root, and eight of them are CustomClickTextView; several sit next
     * to each other, so passing two in swapped order compiles and silently exchanges, say, the
     * date and note texts.
     */
    public RoomListTypeToken(FrameLayout rootView, CustomClickTextView itemNotificationBtnDelete,
            LinearLayout itemUpcomingDaysLlSignature, CustomClickTextView itemUpcomingDaysTvDate,
            CustomClickTextView itemUpcomingDaysTvNote, CustomClickTextView itemUpcomingDaysTvRoom,
            CustomClickTextView itemUpcomingDaysTvSession, CustomClickTextView itemUpcomingDaysTvSignature,
            View itemUpcomingDaysVAttendance, LinearLayout itemUpcomingLlNote,
            LinearLayout itemUpcomingViewBack, ConstraintLayout itemUpcomingViewFront,
            LinearLayout temUpcomingDaysLlInOut, CustomClickTextView temUpcomingDaysTvIn,
            CustomClickTextView temUpcomingDaysTvOut) {
        this.rootView = rootView;
        this.itemNotificationBtnDelete = itemNotificationBtnDelete;
        this.itemUpcomingDaysLlSignature = itemUpcomingDaysLlSignature;
        this.itemUpcomingDaysTvDate = itemUpcomingDaysTvDate;
        this.itemUpcomingDaysTvNote = itemUpcomingDaysTvNote;
        this.itemUpcomingDaysTvRoom = itemUpcomingDaysTvRoom;
        this.itemUpcomingDaysTvSession = itemUpcomingDaysTvSession;
        this.itemUpcomingDaysTvSignature = itemUpcomingDaysTvSignature;
        this.itemUpcomingDaysVAttendance = itemUpcomingDaysVAttendance;
        this.itemUpcomingLlNote = itemUpcomingLlNote;
        this.itemUpcomingViewBack = itemUpcomingViewBack;
        this.itemUpcomingViewFront = itemUpcomingViewFront;
        this.temUpcomingDaysLlInOut = temUpcomingDaysLlInOut;
        this.temUpcomingDaysTvIn = temUpcomingDaysTvIn;
        this.temUpcomingDaysTvOut = temUpcomingDaysTvOut;
    }

    @Override
    public final View getView() {
        // The root FrameLayout is returned, so the whole item is what a list or parent holds.
        return rootView;
    }
}
