package au.com.dortelio;

import static au.com.dortelio.TestSteps.server;
import static au.com.dortelio.TestSteps.staff;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.convert.AppPreferences;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity;
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity;
import au.com.dortelio.ui.staffmeetings.add.NorroVikActivity;
import binding.AddStaffMeetingBinding;
import com.google.android.gms.internal.ads.oi_2;
import au.com.dortelio.ui.messageboard.add.AddMessageActivity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import au.com.dortelio.ui.obtetor.ObteTorActivity;
import au.com.dortelio.ui.pushnoti.PushNotificationActivity;
import app.listing.ReportListingFragment;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.roster.RosterActivity;
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity;
import au.com.dortelio.ui.staffmeetings.details.StaffMeetingDetailsActivity;
import au.com.dortelio.ui.staffmeetings.list.StaffMeetingActivity;
import au.com.dortelio.ui.staffprofile.StaffProfileActivity;
import au.com.dortelio.ui.stafftimesheets.StaffTimeSheetsActivity;

/** Staff tools (J87-J97, J99): roster, time sheets, own details, directory, meetings, diary, message board, push; an expired session, a push without receivers. */
@RunWith(RobolectricTestRunner.class)
public class StaffToolsTest {
    /** Alice's session, saved as the sign-in screen saves it. */
    private static void session() throws Exception {
        staff();
    }

    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        session();
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE || v instanceof com.google.android.material.tabs.TabLayout) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView.Adapter<?> a = ((androidx.recyclerview.widget.RecyclerView) v).getAdapter();
            if (a == null || a.getItemCount() == 0) return "[" + (a == null ? "no adapter" : "empty") + "]";
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** Lays the screen out until it shows the text (which fails naming what it shows). */
    private static void shows(Activity screen, String text) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        String seen = "";
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            seen = texts(root);
            if (seen.contains(text)) return;
            Thread.sleep(100);
        }
        fail("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + seen + " toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** RosterActivity as the task list's "View centre roster" opens it, on the week's page of today. */
    private static RosterActivity roster() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        ReportListingFragment tasks = (ReportListingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        assertTrue(MainShellTest.clickRow(tasks.requireView().findViewById(R.id.report_listing_recycler_view), main.getString(R.string.view_centre_roster)));
        Intent[] next = new Intent[1];
        TestSteps.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        RosterActivity screen = Robolectric.buildActivity(RosterActivity.class, next[0]).setup().get();
        shows(screen, "Alice Nguyen");
        return screen;
    }

    /** The week of the roster screen, as its server holds it. */
    private static String week(int weeksBack) {
        Calendar monday = Calendar.getInstance();
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.add(Calendar.DAY_OF_YEAR, -7 * weeksBack);
        return "staff/roster/c1/s1/" + oi_2.W() + "/" + new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(monday.getTime());
    }

    // A Monday-first locale: the screen's week is the one holding today, on a Sunday too.
    @Test
    @Config(qualifiers = "en-rGB")
    public void rosterShowsTheWeekTakesAnAcknowledgementAndABid() throws Exception {
        RosterActivity screen = roster();
        // Today's shifts (Alice's and the open one) and the week's hours: theirs and Sam's of tomorrow.
        shows(screen, "Vacant");
        shows(screen, LocalDate.now().getDayOfWeek() == java.time.DayOfWeek.SUNDAY ? "12h 00m" : "20h 00m");
        assertTrue(MainShellTest.click(TestSteps.layout(screen), "Alice Nguyen"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_roster_medication_btn_acknowledge).performClick();
        serverHas(week(0), "{\"userid\":\"s1\"}");
        TestSteps.await(() -> screen.getAcknowledgedUsers() != null && !screen.getAcknowledgedUsers().isEmpty());
        shows(screen, "Vacant");
        assertTrue(MainShellTest.click(TestSteps.layout(screen), "Vacant"));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        serverHas(week(0), "\"bids\":[{\"id\":\"ro3\",\"staffId\":\"s1\"");
    }

    /** An open shift of a day gone by takes no bid: no question is asked and nothing is sent. */
    @Test
    @Config(qualifiers = "en-rGB")
    public void aShiftOfAPastDayTakesNoBid() throws Exception {
        RosterActivity screen = roster();
        screen.findViewById(R.id.imv_left).performClick();
        // Last week: only the open shift's 4 hours.
        shows(screen, "4h 00m");
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(MainShellTest.click(TestSteps.layout(screen), "Vacant"));
        TestSteps.idle();
        assertTrue(ShadowDialog.getLatestDialog() == before);
        assertTrue(server(week(1)).contains("\"bids\":[]"));
    }

    @Test
    public void timeSheetsShowTheStaffsHours() throws Exception {
        shows(open(StaffTimeSheetsActivity.class), "Sam Brooks");
    }

    @Test
    public void anExpiredSessionSignsOutOfTheTimeSheets() throws Exception {
        session();
        AppPreferences.putString("pref_user_tkn", "expired");
        StaffTimeSheetsActivity screen = Robolectric.buildActivity(StaffTimeSheetsActivity.class).setup().get();
        for (int i = 0; i < 50 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(AuthActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myTimesheetShowsMyHours() throws Exception {
        shows(open(ObteTorActivity.class), "Alice Nguyen");
    }

    @Test
    public void myDetailsAreSaved() throws Exception {
        EmployeeDetailsActivity screen = open(EmployeeDetailsActivity.class);
        shows(screen, "Nguyen");
        screen.getBinding().dob.setText("1990-02-03");
        screen.getBinding().phone.setText("0400 999 999");
        screen.findViewById(R.id.toolbar_btn_right).performClick();
        serverHas("staff/get/c1/s1/s1/" + oi_2.W(), "0400 999 999");
    }

    @Test
    public void staffDirectoryListsTheStaff() throws Exception {
        shows(open(StaffProfileActivity.class), "Sam Brooks");
    }

    @Test
    public void meetingsAreListedAndOpen() throws Exception {
        StaffMeetingActivity screen = open(StaffMeetingActivity.class);
        shows(screen, "June staff meeting");
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.staff_meeting_recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(StaffMeetingDetailsActivity.class.getName(), details.getComponent().getClassName());
        String title = ((au.com.dortelio.domain.model.MeetingModel) details.getParcelableExtra("intent_program_detail")).title;
        assertFalse(title.isEmpty());
        shows(Robolectric.buildActivity(StaffMeetingDetailsActivity.class, details).setup().get(), title);
    }

    @Test
    public void addsAMeeting() throws Exception {
        NorroVikActivity screen = open(NorroVikActivity.class);
        AddStaffMeetingBinding form = screen.getBinding();
        form.staffMeetingAddTvTitle.setText("July staff meeting");
        form.staffMeetingAddTvDate.setText("2026-12-20");
        form.staffMeetingAddTvTime.setText("15:30");
        form.staffMeetingAddTvAgenda.setText("Excursions");
        form.staffMeetingAddTvNote.setText("Bring the forms");
        screen.findViewById(R.id.toolbar_btn_right).performClick();
        serverHas("centre/staffmeetings/get/c1/s1/" + oi_2.W(), "July staff meeting");
    }

    @Test
    public void addsADiaryEntry() throws Exception {
        AddDalveLixActivity screen = open(AddDalveLixActivity.class);
        screen.getBinding().dalveLixAddTvTitle.setText("Order nappies");
        screen.getBinding().dalveLixAddTvStartTime.setText("2026-12-17 09:00");
        screen.getBinding().dalveLixAddTvEndTime.setText("2026-12-17 10:00");
        screen.findViewById(R.id.toolbar_btn_right).performClick();
        serverHas("staff/diary/c1/s1/" + oi_2.W(), "Order nappies");
    }

    @Test
    public void diaryShowsTheTasks() throws Exception {
        shows(open(DalveLixActivity.class), "Call the plumber");
    }

    @Test
    public void messageBoardShowsTheMessages() throws Exception {
        shows(open(MessageListActivity.class), "first aid certificates");
    }

    @Test
    public void postsAMessage() throws Exception {
        AddMessageActivity screen = open(AddMessageActivity.class);
        screen.getBinding().edtMessage.setText("Staff drinks on Friday");
        screen.getBinding().btnSend.performClick();
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        shows(Robolectric.buildActivity(MessageListActivity.class).setup().get(), "Staff drinks on Friday");
    }

    @Test
    public void pushGoesToParents() throws Exception {
        PushNotificationActivity screen = open(PushNotificationActivity.class);
        screen.getBinding().pushEdtMsg.setText("Centre closes at 3pm today");
        screen.findViewById(R.id.push_rl_for).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        screen.findViewById(R.id.toolbar_btn_right).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserEntity parent = TestServer.signIn("ben@family.example", "parent-pass-1");
        serverHas("notifications/get/c1/p1/" + parent.getToken() + "/-/50/0", "Centre closes at 3pm today");
    }

    private static void serverHas(String path, String text) throws Exception {
        for (int i = 0; i < 50 && !server(path).contains(text); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(text + " not in " + server(path) + " toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), server(path).contains(text));
    }

    @Test
    public void pushWithoutReceiversAsksForThemInstead() throws Exception {
        PushNotificationActivity screen = open(PushNotificationActivity.class);
        screen.getBinding().pushEdtMsg.setText("Nobody chosen");
        screen.findViewById(R.id.toolbar_btn_right).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu());
        UserEntity parent = TestServer.signIn("ben@family.example", "parent-pass-1");
        Thread.sleep(300);
        assertFalse(server("notifications/get/c1/p1/" + parent.getToken() + "/-/50/0").contains("Nobody chosen"));
    }
}
