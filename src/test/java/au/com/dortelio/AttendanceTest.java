/*
 * Attendance tests under Robolectric that reach each screen as a user would, by tapping a
 * task-list row, a row icon or an entry of the centre button's menu, capturing the intent that tap
 * starts and building that activity from it. Some tests first put the server into a state with a
 * direct post (a child already signed in, a centre check-in logged, an absence on file). After
 * each action they poll with waitFor and check both the UI and the server's own record, read back
 * by plain HTTP GETs on the base URL the app keeps in AppPreferences, with the user id and token
 * taken from the same preferences.
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.post;
import static au.com.dortelio.TestSteps.session;
import static au.com.dortelio.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.binding.AltaVioBinding;
import app.binding.CentreCheckInBinding;
import app.binding.DatePickerBinding;
import app.binding.EvacuationBinding;
import app.binding.FragmentParentSignChildBinding;
import app.binding.HandOverBinding;
import app.api.ObjectRequest;
import app.convert.AppPreferences;
import app.listing.ReportListingFragment;
import app.ui.homemenu.HomeMenuDialogFragment;
import app.network.NetworkModule;
import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.altavio.AltaVioActivity;
import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity;
import au.com.dortelio.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity;
import au.com.dortelio.ui.evacuation.EvacuationActivity;
import au.com.dortelio.ui.handover.HandOverActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.notattending.NonAttendanceRequestKt;
import au.com.dortelio.ui.notattending.NotAttendingActivity;
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildFragment;
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildrenInActivity;
import au.com.dortelio.ui.report.attendances.AttendancesFragment;
import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.view.SignatureView;
import au.com.dortelio.ui.view.dailyinfoviews.AttendanceReportView;
import binding.AttendanceDetailBinding;

/**
 * Attendance (J24-J31, J35): staff sign children in by room, the weekly report, a parent signing
 * a child in, past attendances and absences, a handover, the centre and room check-in, and the
 * evacuation head count, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    @Test
    public void staffSignAChildInAndOut() throws Exception {
        // Returns with child ch3's row already drawn, so the first tap has a view to hit.
        AttendancesFragment list = attendanceList();
        // A tap on the row body asks whether to sign the child in; confirm answers yes.
        tap(list, "ch3", R.id.item_attendance_report_ll);
        confirm();
        // Waits on both the server status and the row's text, since the list redraws after the
        // server answers; the status alone could be 1 while the row still shows the old text.
        waitFor(() -> status("ch3") == 1 && shown(list, "ch3").contains("Signed in"));
        assertEquals(1, status("ch3"));
        // The second tap asks to sign the child out, and does.
        tap(list, "ch3", R.id.item_attendance_report_ll);
        // Lets the confirmation dialog be created before its message is read.
        ShadowLooper.idleMainLooper();
        // The same tap on a signed-in child brings up the sign-out question instead of the sign-in
        // one.
        assertEquals(list.getString(R.string.do_you_want_to_sign_child_out), Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        waitFor(() -> status("ch3") == 2 && shown(list, "ch3").contains("Signed out"));
        assertEquals(2, status("ch3"));
        assertTrue(shown(list, "ch3"), shown(list, "ch3").contains("Signed out"));
    }

    @Test
    public void aChildMarkedNotAttendingCannotBeSignedInUntilReverted() throws Exception {
        AttendancesFragment list = attendanceList();
        // Precondition: ch1 starts as attending, so the later change is the mark's doing.
        assertTrue(row(list, "ch1").isAttending);
        // The row's not-attending button marks the child off for today.
        tap(list, "ch1", R.id.item_attendance_btn_not_att);
        waitFor(() -> row(list, "ch1") != null && !row(list, "ch1").isAttending);
        tap(list, "ch1", R.id.item_attendance_report_ll);
        // For a not-attending child, the row tap shows this toast and no dialog, so nothing here
        // calls confirm.
        assertEquals(list.getString(R.string.child_marked_not_attending), ShadowToast.getTextOfLatestToast());
        // Revert undoes the mark: the child can come again.
        tap(list, "ch1", R.id.item_attendance_btn_revert_changes);
        waitFor(() -> row(list, "ch1") != null && row(list, "ch1").isAttending);
        assertTrue(row(list, "ch1").isAttending);
        // Reverting restores attending without signing in: the server status stays 0.
        assertEquals(0, status("ch1"));
    }

    @Test
    public void staffMoveAChildToAnotherRoom() throws Exception {
        AttendancesFragment list = attendanceList();
        tap(list, "ch3", R.id.item_attendance_btn_change_room);
        // Runs the looper so the change-room dialog is shown before it is fetched.
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView rooms = dialog.findViewById(R.id.dialog_change_room_recycler_view);
        // The child's own room starts ticked; "All" is no choice.
        waitFor(() -> TestSteps.found(rooms, "Joeys") != null);
        // found returns the text view with the room's name; its parent row holds the radio button,
        // ticked for the child's current room.
        assertTrue(((android.widget.RadioButton) ((View) TestSteps.found(rooms, "Joeys").getParent()).findViewById(R.id.item_room_cb)).isChecked());
        // The list's "All" filter is not offered as a room to move to.
        assertEquals(null, TestSteps.found(rooms, "All"));
        // clickRow is retried inside the wait until the row is laid out and the click lands.
        waitFor(() -> MainShellTest.clickRow(rooms, "Koalas"));
        dialog.findViewById(R.id.dialog_change_room_btn_update).performClick();
        // The server's roomid for ch3 turning r2 marks the move as saved; the room name is checked
        // after.
        waitFor(() -> "r2".equals(today("ch3", "roomid")));
        assertEquals("Koalas", today("ch3", "roomname"));
        // Update also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void staffSignARoomInAtOnce() throws Exception {
        AttendancesFragment list = attendanceList();
        // ch2 is marked not attending first, so the bulk sign-in can be seen to leave it out.
        tap(list, "ch2", R.id.item_attendance_btn_not_att);
        waitFor(() -> row(list, "ch2") != null && !row(list, "ch2").isAttending);
        list.getRoomSpinner().setSelection(1); // a room: the bulk buttons show
        // The wait also needs ch2's row back, since picking a room reloads the list.
        waitFor(() -> list.getBaseActivity().getToolbarBinding().btnSignIn.getVisibility() == View.VISIBLE && row(list, "ch2") != null);
        list.getBaseActivity().getToolbarBinding().btnSignIn.performClick();
        confirm();
        // Waits until both attending children read 1 on the server before checking each.
        waitFor(() -> status("ch1") == 1 && status("ch3") == 1);
        assertEquals(1, status("ch1"));
        assertEquals(1, status("ch3"));
        assertEquals(0, status("ch2")); // marked not attending: left out
    }

    @Test
    public void theWeeklyReportListsTheRoomsChildren() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        UserEntity staff = current();
        // The number of rows the server holds for room r1 today; the report for that room must
        // draw as many.
        int joeys = get("tasks/attendances/bydate/c1/" + staff.getId() + "/" + staff.getToken() + "/" + LocalDate.now() + "/r1/-").getAsJsonArray().size();
        // The attendance row's detail icon opens the week's report.
        AttendanceDetailActivity screen = Robolectric.buildActivity(AttendanceDetailActivity.class,
                fromTaskList(main, R.string.title_attendance, R.id.item_listing_imv_2)).setup().get();
        // The report view sits in the detail screen's binding.
        AttendanceReportView report = ((AttendanceDetailBinding) screen.getBinding()).attendanceReportView;
        // Three spinner entries and some drawn rows show that the rooms and the first report have
        // loaded.
        waitFor(() -> report.roomSpinner.getCount() == 3 && report.rowsLayout.getChildCount() > 0);
        // Index 1 is expected to be room r1, whose row count was read from the server above.
        report.roomSpinner.setSelection(1);
        waitFor(() -> report.rowsLayout.getChildCount() == joeys);
        assertEquals(joeys, report.rowsLayout.getChildCount());
        // Each report row holds six child views.
        assertEquals(6, ((ViewGroup) report.rowsLayout.getChildAt(0)).getChildCount());
    }

    @Test
    public void aParentSignsTheirChildIn() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        // Opened through the centre button's menu entry 2.
        ParentSignChildFragment form = parentSignForm(main);
        FragmentParentSignChildBinding fields = (FragmentParentSignChildBinding) form.binding;
        // Waits until the child list has bound its second row; its click picks child ch2, as the
        // status check below shows.
        waitFor(() -> fields.rvChild.findViewHolderForAdapterPosition(1) != null);
        fields.rvChild.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits until the button offers sign-in and no request is in flight, so the sign-in click
        // is not lost to a pending one.
        waitFor(() -> form.getString(R.string.sign_in).contentEquals(fields.btnSignIn.getText()) && !form.isSubmitting);
        assertEquals(form.getString(R.string.sign_in), fields.btnSignIn.getText().toString());
        // The estimated pick-up is typed (a tap on the field only hides the keyboard).
        fields.edtEstimatePickup.performClick();
        // Typed straight into the field.
        fields.edtEstimatePickup.setText("03:30 PM");
        // A blank 20x20 bitmap fills the signature pad, which the form requires before it submits.
        fields.signatureView.getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        fields.btnSignIn.performClick();
        // current() reads the session the app keeps, so the status is asked as the signed-in
        // parent.
        waitFor(() -> status(current(), "ch2") == 1);
        assertEquals(1, status(current(), "ch2"));
        // The stand-in holds the time in 24-hour form, and the comment the form builds from it.
        JsonObject held = TestServer.held("attendances").stream().filter(a -> a.has("childid") && "ch2".equals(a.get("childid").getAsString())
                && a.has("attendancedate") && LocalDate.now().toString().equals(a.get("attendancedate").getAsString())).findFirst().get();
        assertEquals("15:30", held.get("estimatedpickuptime").getAsString());
        assertEquals("Estimated Pickup: 03:30 PM", held.get("comments").getAsString());
    }

    @Test
    public void aParentSignsTheirChildOut() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        // Signs ch1 in on the server before the form opens, so the form finds the child already
        // in.
        post("parents/child/signin", "{\"signin\": {\"ChildId\": \"ch1\", \"Token\": \"" + TestSteps.token() + "\"}}");
        ParentSignChildFragment form = parentSignForm(main);
        FragmentParentSignChildBinding fields = (FragmentParentSignChildBinding) form.binding;
        waitFor(() -> fields.rvChild.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is ch1, the child signed in above.
        fields.rvChild.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Yesterday still waits for the parent's signature: the parent-signature dialog asks for it first.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        String yesterday = LocalDate.now().minusDays(1).toString();
        // The dialog's message is yesterday's date in ISO form, the day still missing the parent's
        // signature.
        assertEquals(yesterday, Shadows.shadowOf(ask).getMessage().toString());
        ((SignatureView) ask.findViewById(R.id.check_in_signature_view)).getSignaturePad()
                .setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // Submits the signature for that day.
        ask.findViewById(R.id.check_in_btn_submit).performClick();
        // Waits for the dialog to close and for yesterday's ch1 record to carry a signature key;
        // the next check asks that it is not empty.
        waitFor(() -> !ask.isShowing() && TestServer.held("attendances").stream().anyMatch(a -> "ch1".equals(a.get("childid").getAsString())
                && yesterday.equals(a.get("attendancedate").getAsString()) && a.has("signature")));
        assertTrue(TestServer.held("attendances").stream().anyMatch(a -> "ch1".equals(a.get("childid").getAsString())
                && yesterday.equals(a.get("attendancedate").getAsString()) && !a.get("signature").getAsString().isEmpty()));
        // Mia is signed in: the form turns to signing her out, without the sign-in's fields.
        waitFor(() -> form.getString(R.string.sign_out).contentEquals(fields.btnSignIn.getText()) && !form.isSubmitting);
        assertEquals(form.getString(R.string.sign_out), fields.btnSignIn.getText().toString());
        // The pick-up time row is hidden when the form signs a child out.
        assertEquals(View.GONE, fields.rlPickupTime.getVisibility());
        fields.signatureView.getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        fields.btnSignIn.performClick();
        // Status 2 is signed out.
        waitFor(() -> status(current(), "ch1") == 2);
        assertEquals(2, status(current(), "ch1"));
    }

    @Test
    public void aParentSignsTheirChildsPastAttendance() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        // Menu entry 6 starts the children's attendances screen.
        ChildrenAttendancesActivity screen = Robolectric.buildActivity(ChildrenAttendancesActivity.class, fromCentreButton(main, 6)).setup().get();
        // Mia's upcoming days first (the spinners answer as the screen is laid out); then the previous ones.
        TestSteps.await(() -> screen.attendancesAdapter != null && screen.attendancesAdapter.getItemCount() > 0);
        screen.getBinding().spnFilter.setSelection(0); // Previous
        // The previous filter lists two days.
        TestSteps.await(() -> screen.attendancesAdapter != null && screen.attendancesAdapter.getItemCount() == 2);
        assertEquals(2, screen.attendancesAdapter.getItemCount());
        RecyclerView list = screen.getBinding().revAttendances;
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The first row is yesterday's day.
        View yesterday = list.findViewHolderForAdapterPosition(0).itemView;
        ((CheckBox) yesterday.findViewById(R.id.item_upcoming_days_cb_agreement)).setChecked(true);
        ((SignatureView) yesterday.findViewById(R.id.item_upcoming_days_sv)).getSignaturePad()
                .setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // The row's submit needs the agreement ticked and a signature, both set above.
        yesterday.findViewById(R.id.item_upcoming_days_btn_submit).performClick();
        // The toast's text is the outcome to check.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.your_signature_recorded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aParentSeesUpcomingAndNotAttendingDays() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        // A day five days ahead, posted as ch1's absence before the screen opens.
        String day = LocalDate.now().plusDays(5).toString();
        post("children/nonattendance", "{\"nonattendance\": {\"ChildId\": \"ch1\", \"Date\": \"" + day + "\", \"Token\": \"" + TestSteps.token() + "\"}}");
        ChildrenAttendancesActivity screen = Robolectric.buildActivity(ChildrenAttendancesActivity.class, fromCentreButton(main, 6)).setup().get();
        // Upcoming: Mia's booked casual day.
        waitFor(() -> screen.attendancesAdapter != null && screen.attendancesAdapter.getItemCount() > 0);
        // Before the filter changes, the upcoming list holds one day.
        assertEquals(1, screen.attendancesAdapter.getItemCount());
        screen.getBinding().spnFilter.setSelection(2); // Not attending
        // The wait also checks the date, because both lists hold one item; waiting on the count
        // alone could pass on the old list.
        waitFor(() -> screen.attendancesAdapter.getItemCount() == 1
                && day.equals(((ReportModel) screen.attendancesAdapter.items.get(0)).attendanceDate));
        assertEquals(day, ((ReportModel) screen.attendancesAdapter.items.get(0)).attendanceDate);
    }

    @Test
    public void aParentMarksAnUpcomingDayNotAttending() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        ChildrenAttendancesActivity screen = Robolectric.buildActivity(ChildrenAttendancesActivity.class, fromCentreButton(main, 6)).setup().get();
        RecyclerView list = screen.getBinding().revAttendances;
        TestSteps.await(() -> screen.attendancesAdapter != null && screen.attendancesAdapter.getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        // The first upcoming day is kept to find its stored absence later.
        String day = ((ReportModel) screen.attendancesAdapter.items.get(0)).attendanceDate;
        // The row swiped open: its not-attending button, the reason and the signature, OK.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_notification_btn_delete).performClick();
        // Runs the looper so the non-attendance dialog is shown before it is fetched.
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.dialog_non_attendance_edt_comment)).setText("Sick");
        ((SignatureView) dialog.findViewById(R.id.dialog_non_attendance_signature_view)).getSignaturePad()
                .setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // OK sends the reason and the signature.
        dialog.findViewById(R.id.dialog_non_attendance_btn_ok).performClick();
        waitFor(() -> screen.getString(R.string.msg_not_attendance_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.msg_not_attendance_success), ShadowToast.getTextOfLatestToast());
        // The stored absence is found by its date; get() fails the test if none was saved.
        JsonObject held = TestServer.held("nonattendances").stream().filter(n -> day.equals(n.get("attendancedate").getAsString())).findFirst().get();
        assertEquals("ch1", held.get("childid").getAsString());
        assertEquals("Sick", held.get("reason").getAsString());
    }

    @Test
    public void aParentReportsAChildWillNotAttend() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        // A day three days ahead to report as an absence.
        String day = LocalDate.now().plusDays(3).toString();
        NotAttendingActivity screen = Robolectric.buildActivity(NotAttendingActivity.class, fromCentreButton(main, 3)).setup().get();
        DatePickerBinding form = screen.getBinding();
        // The date: its dialog's calendar, the day tapped, OK.
        form.notAttendanceLlDate.performClick();
        // Runs the looper so the date dialog exists before it is fetched.
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog dates = ShadowAlertDialog.getLatestAlertDialog();
        // Today comes ticked (the field's date): untick it, tick the day.
        for (LocalDate date : new LocalDate[] {LocalDate.now(), LocalDate.parse(day)}) {
            // Months are passed counted from 0, hence getMonthValue() - 1: a date in March, value
            // 3, goes in as 2.
            dayView(dates.getWindow().getDecorView(), CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth())).performClick();
            // Each tap is settled before the next, so today is unticked before the new day is
            // ticked.
            ShadowLooper.idleMainLooper();
        }
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The date field then shows the picked day in ISO form.
        assertEquals(day, form.notAttendanceTvDate.getText().toString());
        // The child spinner has two entries once loaded; index 1 is stored below as ch2.
        waitFor(() -> form.notAttendanceSpnChild.getCount() == 2);
        form.notAttendanceSpnChild.setSelection(1);
        // The room spinner is waited for after the child is picked.
        waitFor(() -> form.notAttendanceSpnRoom.getCount() == 2);
        form.notAttendanceSpnRoom.setSelection(1);
        form.notAttendanceEdtComment.setText("Dentist");
        form.notAttendanceSignatureView.getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // The toolbar's right button submits the form.
        screen.getToolbarBinding().toolbarBtnRight.performClick();
        // The screen finishing marks the absence as saved.
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.msg_not_attendance_success), ShadowToast.getTextOfLatestToast());
        // The stand-in holds the day with the comment and the signature's address.
        JsonObject held = TestServer.held("nonattendances").stream().filter(n -> day.equals(n.get("attendancedate").getAsString())).findFirst().get();
        assertEquals("ch2", held.get("childid").getAsString());
        assertEquals("Dentist", held.get("comments").getAsString());
        // The signature is saved as a non-empty value.
        assertFalse(held.get("signature").getAsString().isEmpty());
    }

    @Test
    public void theSameDayIsNotReportedTwice() throws Exception {
        // Signs in without the UI; notAttending sends its requests with this session.
        UserEntity parent = signedIn("ben@family.example", "parent-pass-1");
        String day = LocalDate.now().plusDays(4).toString();
        // The first report for the day is accepted.
        notAttending(parent, day);
        // A second report for the same child and day returns the already-reported message's
        // resource id.
        assertEquals(R.string.err_not_attendance_already, notAttending(parent, day));
    }

    @Test
    public void aParentHandsOverASignedInChild() throws Exception {
        UserEntity parent = signedIn("ben@family.example", "parent-pass-1");
        // The child must already be signed in for a handover to be accepted.
        post("parents/child/signin", "{\"signin\": {\"ChildId\": \"ch1\", \"Token\": \"" + parent.getToken() + "\"}}");
        // Built with no intent; the screen loads its own list of children.
        HandOverActivity screen = Robolectric.buildActivity(HandOverActivity.class).setup().get();
        HandOverBinding form = (HandOverBinding) screen.getBinding();
        // users is set once the children have loaded.
        waitFor(() -> screen.users != null);
        form.handoverEdtComment.setText("Slept badly, had toast at 7");
        // The toolbar's right button sends the handover; finishing and the toast confirm it.
        screen.getToolbarBinding().toolbarBtnRight.performClick();
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.thank_you_for_submit_detail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChildNotSignedInCannotBeHandedOverButASignedInOneCan() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        // Signs ch1 in on the server, so one of the parent's children can be handed over and the
        // other cannot.
        post("parents/child/signin", "{\"signin\": {\"ChildId\": \"ch1\", \"Token\": \"" + TestSteps.token() + "\"}}");
        // Menu entry 5 starts the handover screen.
        HandOverActivity screen = Robolectric.buildActivity(HandOverActivity.class, fromCentreButton(main, 5)).setup().get();
        HandOverBinding form = (HandOverBinding) screen.getBinding();
        waitFor(() -> screen.users != null);
        ((android.widget.Spinner) form.childPicker.userSpinner).setSelection(1); // Leo, not signed in
        form.handoverEdtComment.setText("Leo is tired");
        screen.getToolbarBinding().toolbarBtnRight.performClick();
        // Sending for the child not signed in brings up a dialog with the refusal message.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(screen.getString(R.string.handover_no_child_attendance),
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refusal leaves the screen open, so the form can be sent again.
        assertFalse(screen.isFinishing());
        // The same form, now for Mia (signed in), goes.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ((android.widget.Spinner) form.childPicker.userSpinner).setSelection(0);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // a second on, as a person's next press comes
        screen.getToolbarBinding().toolbarBtnRight.performClick();
        // Sending for the signed-in child finishes the screen with the thank-you toast.
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.thank_you_for_submit_detail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staffCheckInAtTheCentre() throws Exception {
        UserEntity staff = signedIn("sam@wattlegrove.example", "staff-pass-2");
        // Logs a centre checkout first, so the screen opens offering check-in.
        post("users/log", "{\"log\": {\"Summary\": \"centre checkout\", \"Token\": \"" + staff.getToken() + "\"}}");
        CentreCheckInActivity screen = Robolectric.buildActivity(CentreCheckInActivity.class).setup().get();
        CentreCheckInBinding form = (CentreCheckInBinding) screen.getBinding();
        // The button's label is set once the screen has read the centre status.
        waitFor(() -> form.checkInButton.getText().length() > 0);
        assertEquals(screen.getString(R.string.check_in_centre), form.checkInButton.getText().toString());
        form.checkInButton.performClick();
        // The button becomes selected once the check-in is saved.
        waitFor(form.checkInButton::isSelected);
        assertEquals(screen.getString(R.string.check_out_centre), form.checkInButton.getText().toString());
        // The server's centre status confirms the check-in.
        assertEquals("checked_in", get("staff/centrestatus/" + staff.getId() + "/" + staff.getToken() + "/c1")
                .getAsJsonObject().get("result").getAsString());
    }

    @Test
    public void staffCheckOutOfTheCentreWithANote() throws Exception {
        UserEntity staff = signedIn("sam@wattlegrove.example", "staff-pass-2");
        // Logs a centre check-in first, so the screen opens offering check-out.
        post("users/log", "{\"log\": {\"Summary\": \"centre checkin\", \"Token\": \"" + staff.getToken() + "\"}}");
        CentreCheckInActivity screen = Robolectric.buildActivity(CentreCheckInActivity.class).setup().get();
        CentreCheckInBinding form = (CentreCheckInBinding) screen.getBinding();
        waitFor(() -> form.checkInButton.getText().length() > 0);
        assertEquals(screen.getString(R.string.check_out_centre), form.checkInButton.getText().toString());
        form.checkInButton.performClick();
        // Check-out asks for a note in a dialog before it is sent.
        waitFor(() -> screen.dialog != null);
        ((EditText) screen.dialog.findViewById(R.id.dialog_centre_check_out_edt)).setText("Left for a first aid course");
        screen.dialog.findViewById(R.id.dialog_centre_check_out_btn_submit).performClick();
        // Sending the note finishes the screen.
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.check_out_notes_added), ShadowToast.getTextOfLatestToast());
        assertEquals("checked_out", get("staff/centrestatus/" + staff.getId() + "/" + staff.getToken() + "/c1")
                .getAsJsonObject().get("result").getAsString());
    }

    @Test
    public void staffCheckInToARoom() throws Exception {
        UserEntity staff = signedIn("alice@wattlegrove.example", "staff-pass-1");
        // Posted before home opens, so the task list is built with the staff member already
        // checked in at the centre.
        post("users/log", "{\"log\": {\"Summary\": \"centre checkin\", \"Token\": \"" + staff.getToken() + "\"}}");
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        // Checked in at the centre: the task list offers the room check-in.
        AltaVioActivity screen = Robolectric.buildActivity(AltaVioActivity.class, fromTaskList(main, R.string.staff_check_in)).setup().get();
        RecyclerView rooms = ((AltaVioBinding) screen.getBinding()).recyclerView;
        // More than two items means the rooms have loaded along with the other choices.
        waitFor(() -> screen.adapter != null && screen.adapter.getItemCount() > 2);
        // The rooms, then the choices that are no room.
        assertEquals(2 + 9, screen.adapter.getItemCount());
        // Lays out the list so its rows have views for clickRow.
        TestSteps.layout(screen);
        assertTrue(MainShellTest.clickRow(rooms, "Koalas"));
        // The room tap asks for confirmation first.
        confirm();
        // The server lists the staff member under room r2.
        waitFor(() -> staffIn(current(), "r2"));
        assertTrue(staffIn(current(), "r2"));
    }

    @Test
    public void theEvacuationHeadCountListsTheChildren() throws Exception {
        UserEntity staff = signedIn("alice@wattlegrove.example", "staff-pass-1");
        // Centre id, user id and token, the prefix both reads below share.
        String session = "c1/" + staff.getId() + "/" + staff.getToken();
        int children = get("children/get/" + session).getAsJsonArray().size();
        int onSite = get("staff/location/" + session).getAsJsonArray().size();
        EvacuationActivity screen = Robolectric.buildActivity(EvacuationActivity.class).setup().get();
        waitFor(() -> screen.adapter.getItemCount() > 0);
        // By default the list holds every child and every staff member on site.
        assertEquals(children + onSite, screen.adapter.getItemCount());
        // Entry 1 narrows it to the children.
        screen.getBinding().evacuationSpnReportFor.setSelection(1);
        waitFor(() -> screen.adapter.getItemCount() == children);
        assertEquals(children, screen.adapter.getItemCount());
        // The drill is signed off with its details and the staff member's signature.
        EvacuationBinding form = screen.getBinding();
        form.evacuationEdtTimeTaken.setText("4 minutes");
        form.evacuationEdtWhereWasIncident.setText("Kitchen");
        form.evacuationEdtDebrief.setText("All out by the side gate");
        form.evacuationCbWereAppropriate.setChecked(true);
        form.evacuationSignature.getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // Signing off needs the details, the tick and a signature, all set above.
        form.signOffButton.performClick();
        // The header showing the staff member's name marks the sign-off as done, so the wait is on
        // it.
        waitFor(() -> "Alice Nguyen".contentEquals(form.evacuationTvDetailHeader.getText()));
        // The server's evacuation record for the centre, checked field by field.
        JsonObject held = get("centres/evacuation/" + session).getAsJsonObject();
        assertEquals("4 minutes", held.get("timetaken").getAsString());
        assertEquals("Kitchen", held.get("wherewasincident").getAsString());
        assertTrue(held.get("wereappropriate").getAsBoolean());
        assertFalse(held.get("signature").getAsString().isEmpty());
        assertEquals("Alice Nguyen", form.evacuationTvDetailHeader.getText().toString());
    }

    // ---- helpers ----

    /** Signs in and keeps the session as the sign-in screen does. */
    private static UserEntity signedIn(String email, String password) throws Exception {
        // Shares the session with the app's preferences, so current() and status() read it.
        return session(email, password);
    }

    /** Lets the app run (its requests, then the main looper) until done, for at most 10 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        until(done);
    }

    /** The attendance list, opened as a signed-in staff member opens it from the task list's row. */
    private static AttendancesFragment attendanceList() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's clock reads today, as the list does
        // The task list is the fragment in the main screen's container.
        ReportListingFragment tasks = (ReportListingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        RecyclerView rows = tasks.requireView().findViewById(R.id.report_listing_recycler_view);
        // Waits for the task rows to load before clicking.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // clickRow reports whether a row with that text was found and clicked.
        assertTrue(MainShellTest.clickRow(rows, main.getString(R.string.title_attendance)));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        // ReportActivity is built from the captured intent, so it opens as the tap asked.
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, next[0]).setup().get();
        // The report screen puts the attendance list in its container; the wait covers the
        // fragment swap.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.activity_container) instanceof AttendancesFragment);
        AttendancesFragment list = (AttendancesFragment) screen.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        // Returns with ch3 drawn, so every test that uses it starts with rows on screen.
        waitFor(() -> rowView(list, "ch3") != null);
        return list;
    }

    /** The child's row as the list draws it, null until it does. */
    private static View rowView(AttendancesFragment list, String childId) {
        // Null while the adapter lacks the child, so rowView stays null until the data arrives.
        ReportModel model = row(list, childId);
        if (model == null) return null;
        int position = list.getReportAdapter().items.indexOf(model);
        RecyclerView rows = list.getRecyclerView();
        // Scrolls to the row and lays out the screen, so the list binds a view holder for it; rows
        // off screen have none.
        rows.scrollToPosition(position);
        TestSteps.layout(list.requireActivity());
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        // Still null if the list has not bound the row.
        return holder == null ? null : holder.itemView;
    }

    /** Taps the view id of the child's row. */
    private static void tap(AttendancesFragment list, String childId, int id) {
        // Precondition: the row must be drawn, since a null row view would throw here; callers
        // reach this after a wait that saw the row.
        rowView(list, childId).findViewById(id).performClick();
    }

    /** The texts the child's row shows. */
    private static String shown(AttendancesFragment list, String childId) {
        // An undrawn row reads as empty text rather than null, so contains() can be used in waits.
        View row = rowView(list, childId);
        return row == null ? "" : texts(row);
    }

    private static String texts(View view) {
        // Hidden views and everything under them add nothing, so text in a hidden label does not
        // match.
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        // Each visible text is followed by '|', depth first: a row with labels A and B gives
        // "A|B|".
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('|');
        // Children are read in their order in the group.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** A child's attendance status today as the server holds it, asked as the signed-in user. */
    private static int status(String childId) {
        // The same session as current(), built from the stored id and token.
        UserEntity user = new UserEntity();
        user.setId(AppPreferences.getString("pref_user_id"));
        user.setToken(AppPreferences.getString("pref_user_tkn"));
        return status(user, childId);
    }

    /** A value of the child's row today as the server lists it. */
    private static String today(String childId, String key) {
        // Today's rows for every room, so the child is found whatever room it is in.
        for (JsonElement row : get("tasks/attendances/bydate/c1/" + AppPreferences.getString("pref_user_id") + "/"
                + AppPreferences.getString("pref_user_tkn") + "/" + LocalDate.now() + "/-/-").getAsJsonArray()) {
            JsonObject o = row.getAsJsonObject();
            // A missing key reads as "" rather than failing.
            if (o.get("childid").getAsString().equals(childId)) return o.has(key) ? o.get(key).getAsString() : "";
        }
        // A child not listed also reads as "".
        return "";
    }

    /** Picks entry index (2 sign in/out, 3 not attending, 5 handover, 6 the children's attendances) of the centre button's menu; the screen it starts. */
    private static Intent fromCentreButton(MainActivity main, int index) throws InterruptedException {
        // The centre button opens the home menu dialog.
        main.findViewById(R.id.main_bottom_btn_center).performClick();
        // Runs the looper so the dialog's fragment is added before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        HomeMenuDialogFragment menu = (HomeMenuDialogFragment) main.getSupportFragmentManager().findFragmentByTag("HomeMenuDialog");
        // Index 2 clicks signOutValue, 3 handoverText, 5 signOutLayout, and any other index, 6 in
        // these tests, handoverLayout.
        View entry = index == 2 ? menu.binding.signOutValue : index == 3 ? menu.binding.handoverText
                : index == 5 ? menu.binding.signOutLayout : menu.binding.handoverLayout;
        // A hidden entry fails here, rather than later as a wait for an intent that never comes.
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        Intent[] next = new Intent[1];
        // The menu entry starts a screen; its intent is returned for the test to build.
        waitFor(() -> (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The calendar's cell of the day that can be picked, or null. */
    private static View dayView(View view, CalendarDay day) throws Exception {
        // Cells are matched by simple class name and must be enabled and visible, so days that
        // cannot be picked are passed over.
        if (view.getClass().getSimpleName().equals("DayView") && view.isEnabled() && view.getVisibility() == View.VISIBLE) {
            // getDate is read by reflection; setAccessible lets the call go through even if the
            // class is not public.
            java.lang.reflect.Method date = view.getClass().getMethod("getDate");
            date.setAccessible(true);
            // A match on the wanted day returns this cell.
            if (day.equals(date.invoke(view))) return view;
        }
        // Depth-first search; the first match found is returned.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View in = dayView(((ViewGroup) view).getChildAt(i), day);
            if (in != null) return in;
        }
        // No pickable cell for the day gives null.
        return null;
    }

    /** The parent's sign in/out form, opened from the centre button's menu. */
    private static ParentSignChildFragment parentSignForm(MainActivity main) throws InterruptedException {
        // Menu entry 2 starts the sign in/out screen.
        ParentSignChildrenInActivity screen = Robolectric.buildActivity(ParentSignChildrenInActivity.class, fromCentreButton(main, 2)).setup().get();
        // The form is the navigation host's primary fragment once it has been shown.
        waitFor(() -> screen.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ParentSignChildFragment);
        return (ParentSignChildFragment) screen.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the task list's row named by the string; the screen it starts. */
    private static Intent fromTaskList(MainActivity main, int title) throws InterruptedException {
        // Icon 0 clicks the row itself.
        return fromTaskList(main, title, 0);
    }

    /** Taps the icon (0: the row itself) of the task list's row named by the string; the screen it starts. */
    private static Intent fromTaskList(MainActivity main, int title, int icon) throws InterruptedException {
        ReportListingFragment tasks = (ReportListingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        RecyclerView rows = tasks.requireView().findViewById(R.id.report_listing_recycler_view);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Lays out the main screen so the task rows have views to find.
        TestSteps.layout(main);
        if (icon == 0) assertTrue(MainShellTest.clickRow(rows, main.getString(title)));
        else {
            // found returns the text view with the title; the loop below climbs its parents until
            // one contains the icon.
            View row = TestSteps.found(rows, main.getString(title));
            while (row.findViewById(icon) == null) row = (View) row.getParent();
            // The icon of that row is clicked, not the row.
            row.findViewById(icon).performClick();
        }
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The signed-in user, as the app keeps the session. */
    private static UserEntity current() {
        UserEntity user = new UserEntity();
        user.setId(AppPreferences.getString("pref_user_id"));
        user.setToken(AppPreferences.getString("pref_user_tkn"));
        return user;
    }

    /** The child's row of the attendance list, null until the list shows it. */
    private static ReportModel row(AttendancesFragment list, String childId) {
        // Null before the list's first load.
        if (list.getReportAdapter() == null) return null;
        // Every item is cast to ReportModel and matched by childId.
        for (Object row : list.getReportAdapter().items) if (((ReportModel) row).childId.equals(childId)) return (ReportModel) row;
        return null;
    }

    /** Presses OK on the confirmation dialog shown last. */
    private static void confirm() {
        // Runs the looper so the dialog is shown before its button is pressed.
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Leo's absence on day, sent as NotAttendingActivity sends it; the message it shows. */
    private static int notAttending(UserEntity parent, String day) throws Exception {
        // Calls the absence request directly with the app's session request factory; collect
        // gathers what it emits.
        List<Object> out = TestServer.collect(NonAttendanceRequestKt.addNonAttendance(TestServer.app().sessionRequestFactory(), false,
                parent.getId(), parent.getToken(), "Ben Taylor", "ch2", "r2", day, null, "wattlegrove", "Dentist"));
        // The second emitted item is an ObjectRequest whose payload is the resource id of the
        // message the screen would show.
        return (Integer) ((ObjectRequest) out.get(1)).payload;
    }

    /** A child's attendance status today as the server holds it (0 none, 1 in, 2 out). */
    private static int status(UserEntity staff, String childId) {
        // Today's rows for every room; -1 means the child is not listed, 0 that its row has no
        // status.
        JsonArray rows = get("tasks/attendances/bydate/c1/" + staff.getId() + "/" + staff.getToken() + "/" + LocalDate.now() + "/-/-").getAsJsonArray();
        for (JsonElement row : rows) {
            JsonObject o = row.getAsJsonObject();
            if (o.get("childid").getAsString().equals(childId)) return o.has("attendancestatus") ? o.get("attendancestatus").getAsInt() : 0;
        }
        return -1;
    }

    /** Whether the server lists the staff member as checked in to the room. */
    private static boolean staffIn(UserEntity staff, String roomId) {
        // Only the room with the given id is searched for the staff member's id.
        for (JsonElement room : get("centres/rooms/c1/" + staff.getId() + "/" + staff.getToken()).getAsJsonArray()) {
            if (!room.getAsJsonObject().get("id").getAsString().equals(roomId)) continue;
            for (JsonElement s : room.getAsJsonObject().getAsJsonArray("staff")) {
                if (s.getAsJsonObject().get("id").getAsString().equals(staff.getId())) return true;
            }
        }
        // Not found in that room, or no room with that id, gives false.
        return false;
    }

    private static JsonElement get(String path) {
        // The base URL the app stores plus the path, so the test reads the same server the app
        // talks to.
        try (InputStream in = new URL(AppPreferences.getString(NetworkModule.PREF_BASE_URL) + path).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure becomes unchecked, so callers need not declare it and the test fails.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void anExpiredSessionShowsTheRefusalOnTheRoomCheckIn() throws Exception {
        signedIn("alice@wattlegrove.example", "staff-pass-1");
        // Replaces the stored token, so the server refuses the screen's requests.
        AppPreferences.putString("pref_user_tkn", "expired");
        // Built with no intent; the screen asks for its rooms as it opens.
        AltaVioActivity screen = Robolectric.buildActivity(AltaVioActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The refusal comes as a toast, and the screen stays open.
        assertTrue(ShadowToast.getTextOfLatestToast() != null && !screen.isFinishing());
    }
}
