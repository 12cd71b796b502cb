/*
 * Exercises the staff tools end to end under Robolectric against a seeded test server. Helpers
 * sign a staff member in through MainShellTest.home, tap a labelled row of the task list, and use
 * next to build whichever activity that tap started, with the intent it was started with. Checks
 * either read a screen as flattened text through texts and shows, or read the server's stored JSON
 * through server and serverHas. All of these poll by sleeping and idling the main looper. Seeded
 * UTC times are converted to this machine's zone, so the assertions hold in any time zone.
 */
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
import au.com.dortelio.domain.model.SettingModel;
import au.com.dortelio.ui.main.MainActivity;
import app.listing.ReportListingFragment;
import app.diary.ui.DalveLixFragment;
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

    /**
     * The session is stored before the activity is built, because setup runs it through create,
     * start and resume at once.
     */
    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        session();
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Alice's task list as MainActivity shows it after her sign-in. */
    private static ReportListingFragment tasks() throws Exception {
        return tasks("alice@wattlegrove.example", "staff-pass-1");
    }

    /**
     * Signs in and returns the fragment in activity_container. The cast assumes that sign-in
     * leaves the task list there.
     */
    private static ReportListingFragment tasks(String email, String password) throws Exception {
        MainActivity main = MainShellTest.home(email, password);
        return (ReportListingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    /** The task list's row with this label tapped: the screen it starts. */
    private static Activity fromTasks(int label) throws Exception {
        return fromTasks(tasks(), label);
    }

    /**
     * Fails if no row carries the label's text. Otherwise it waits for the started intent and
     * builds that screen.
     */
    private static Activity fromTasks(ReportListingFragment tasks, int label) throws Exception {
        assertTrue(MainShellTest.clickRow(tasks.requireView().findViewById(R.id.report_listing_recycler_view), tasks.getString(label)));
        return next(tasks.requireActivity());
    }

    /** Zoe, the centre's admin (seed-stafftools.json). */
    private static ReportListingFragment adminTasks() throws Exception {
        return tasks("zoe@wattlegrove.example", "staff-pass-4");
    }

    /** The screen the given one started, opened with the intent it was started with. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws Exception {
        // A one-element array lets the lambda keep the intent it polled, because a captured local
        // must be effectively final.
        Intent[] started = new Intent[1];
        TestSteps.await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(from.getClass().getSimpleName() + " started nothing", started[0]);
        // The started screen's class is loaded by name from the intent's component. This unchecked
        // cast is why the method suppresses warnings.
        Class<Activity> screen = (Class<Activity>) Class.forName(started[0].getComponent().getClassName());
        // Building with the started intent hands the new screen whatever extras the caller put in
        // it.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /**
     * Flattens a view tree to the text of its visible TextViews, in child order, each followed by
     * "|". For example, labels "A" then "B" give "A|B|". Hidden views and tab layouts add nothing.
     * A RecyclerView with no adapter or no items reads "[no adapter]" or "[empty]", so a failure
     * message can tell those apart from missing text.
     */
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
        // Each pass drains the main looper and then measures and lays out the whole window at a
        // fixed 1080x1920. This makes RecyclerViews create and bind their visible rows before the
        // text is read.
        View root = screen.getWindow().getDecorView();
        String seen = "";
        // At most 50 passes with 100 ms sleeps, about five seconds in all.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            seen = texts(root);
            if (seen.contains(text)) return;
            Thread.sleep(100);
        }
        // The failure shows everything that was visible plus the latest toast, which is where
        // request errors tend to surface.
        fail("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + seen + " toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** RosterActivity as the task list's "View centre roster" opens it, on the week's page of today. */
    private static RosterActivity roster() throws Exception {
        // Opens the roster the way a user reaches it, then waits for the staff member's name, so
        // the roster's data has loaded before the screen is returned.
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
        // Setting DAY_OF_WEEK keeps the calendar's current week, and that week's first day follows
        // the default locale. Under a Monday-first locale a Sunday therefore maps back six days,
        // not forward one. For example, a Wednesday gives the Monday two days earlier, and
        // weeksBack 1 moves that seven days back.
        Calendar monday = Calendar.getInstance();
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.add(Calendar.DAY_OF_YEAR, -7 * weeksBack);
        // The date is formatted as yyyy-MM-dd in the US locale, so the path does not depend on the
        // test locale's digits.
        return "staff/roster/c1/s1/" + oi_2.W() + "/" + new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(monday.getTime());
    }

    // A Monday-first locale: the screen's week is the one holding today, on a Sunday too.
    @Test
    @Config(qualifiers = "en-rGB")
    public void rosterShowsTheWeekTakesAnAcknowledgementAndABid() throws Exception {
        RosterActivity screen = roster();
        // Today's shifts (Alice's and the open one) and the week's hours: theirs and Sam's of tomorrow.
        shows(screen, "Vacant");
        // The week's total is the signed-in member's 8h (07:00 to 15:00) plus the open shift's 4h
        // plus tomorrow's 8h shift. That gives 20h, but on a Sunday tomorrow belongs to the next
        // week, which leaves 8 + 4 = 12h.
        shows(screen, LocalDate.now().getDayOfWeek() == java.time.DayOfWeek.SUNDAY ? "12h 00m" : "20h 00m");
        assertTrue(MainShellTest.click(TestSteps.layout(screen), "Alice Nguyen"));
        // Tapping the member's row opens a dialog, and its acknowledge button sends the
        // acknowledgement.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_roster_medication_btn_acknowledge).performClick();
        // The stored week must now list the acknowledging user, s1.
        serverHas(week(0), "{\"userid\":\"s1\"}");
        // Waits for the screen's own acknowledged list as well, so the next tap sees the updated
        // state.
        TestSteps.await(() -> screen.getAcknowledgedUsers() != null && !screen.getAcknowledgedUsers().isEmpty());
        shows(screen, "Vacant");
        // Tapping the open shift asks a yes/no question, and the positive button sends the bid.
        assertTrue(MainShellTest.click(TestSteps.layout(screen), "Vacant"));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The bid is stored on shift ro3 under staff s1.
        serverHas(week(0), "\"bids\":[{\"id\":\"ro3\",\"staffId\":\"s1\"");
    }

    /** Today's page shows who is on leave today (seed-roster.json: Zoe), under its "Staff on leave" row. */
    @Test
    @Config(qualifiers = "en-rGB")
    public void theDayPageShowsTheStaffOnLeave() throws Exception {
        RosterActivity screen = roster();
        shows(screen, "Zoe Parker");
        String header = screen.getString(R.string.leave_staffs);
        // order sorts the three strings by where they first appear on screen. This asserts that
        // the leave header sits after the rostered member's row and before the member on leave.
        assertEquals(List.of("Alice Nguyen", header, "Zoe Parker"), order(screen, "Zoe Parker", header, "Alice Nguyen"));
    }

    /** The toolbar's add button puts the signed-in staff member's shifts of the week into the device calendar. */
    @Test
    @Config(qualifiers = "en-rGB")
    public void myShiftsOfTheWeekGoIntoTheCalendar() throws Exception {
        RosterActivity screen = roster();
        // The screen's own toolbar (each day page holds one of its own).
        ((View) screen.getToolbarBinding().ivAdd).performClick();
        // The add button first asks for confirmation in an AlertDialog. The test waits for it
        // because it may appear asynchronously.
        TestSteps.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.add_events_to_calendar), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success toast appears only after the calendar writes, so the inserts are read after
        // it.
        TestSteps.await(() -> screen.getString(R.string.msg_events_added).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.msg_events_added), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Alice's shift of today (seed: Joeys, 07:00 - 15:00), at today's 07:00 on this machine's clock.
        List<org.robolectric.shadows.ShadowContentResolver.InsertStatement> added = shadowOf(screen.getContentResolver()).getInsertStatements();
        // One insert, because the seeded week holds only one shift for this member.
        assertEquals(1, added.size());
        assertEquals("Joeys", added.get(0).getContentValues().getAsString("title"));
        assertEquals("07:00 - 15:00", added.get(0).getContentValues().getAsString("description"));
        // dtstart must be today's 07:00 in the system default zone, expressed as epoch
        // milliseconds.
        assertEquals(LocalDate.now().atTime(7, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                (long) added.get(0).getContentValues().getAsLong("dtstart"));
    }

    /** An open shift of a day gone by takes no bid: no question is asked and nothing is sent. */
    @Test
    @Config(qualifiers = "en-rGB")
    public void aShiftOfAPastDayTakesNoBid() throws Exception {
        RosterActivity screen = roster();
        // The left arrow moves the screen to the previous week.
        screen.findViewById(R.id.imv_left).performClick();
        // Last week: only the open shift's 4 hours.
        shows(screen, "4h 00m");
        // The current latest dialog is kept so the check below can tell whether a new dialog
        // appeared, by comparing identity.
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(MainShellTest.click(TestSteps.layout(screen), "Vacant"));
        TestSteps.idle();
        // Still the same dialog, so tapping a past day's open shift asked nothing.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        // The previous week's stored data still has an empty bids list.
        assertTrue(server(week(1)).contains("\"bids\":[]"));
    }

    /** The staff's names in the order the screen shows them. */
    private static List<String> order(Activity screen, String... names) {
        // Sorts the names by the index of their first occurrence in the screen text. A name that
        // is not shown has index -1 and sorts first. For example, screen text "B|A|" with names A,
        // B gives [B, A].
        String seen = texts(TestSteps.layout(screen));
        List<String> shown = new java.util.ArrayList<>(java.util.Arrays.asList(names));
        shown.sort(java.util.Comparator.comparingInt(seen::indexOf));
        return shown;
    }

    @Test
    public void adminSortsTheStaffsTimeSheets() throws Exception {
        // The time sheets row exists only in an admin's task list, so the admin's tasks are used
        // here.
        StaffTimeSheetsActivity screen = (StaffTimeSheetsActivity) fromTasks(adminTasks(), R.string.staff_time_sheets);
        // Zoe's day (seed): in at 07:30, out at 15:45 (UTC), shown as times of this machine's day.
        String in = java.time.format.DateTimeFormatter.ofPattern("HH:mm").format(LocalDate.now(java.time.ZoneOffset.UTC)
                .atTime(7, 30).atZone(java.time.ZoneOffset.UTC).withZoneSameInstant(java.time.ZoneId.systemDefault()));
        // 8h 15m is the seeded shift from 07:30 to 15:45. The next check looks for the 07:30 UTC
        // check-in, shown in this machine's zone as the start of a "start - end" range.
        shows(screen, "8h 15m");
        shows(screen, in + " - ");
        shows(screen, "Sam Brooks");
        // The order before the sort button is pressed. Which sort is active at this point is not
        // assumed.
        List<String> before = order(screen, "Alice Nguyen", "Sam Brooks", "Zoe Parker");
        // The screen's own toolbar (its pages hold toolbars of their own).
        ((View) screen.getToolbarBinding().btnRight).performClick();
        // Waits until the tap has actually reordered the rows before reading the new order.
        TestSteps.await(() -> !order(screen, "Alice Nguyen", "Sam Brooks", "Zoe Parker").equals(before));
        List<String> after = order(screen, "Alice Nguyen", "Sam Brooks", "Zoe Parker");
        // Sort order 1 is by name, 0 by check-in (Alice 07:00, Zoe 07:30, Sam 08:30 UTC: on this
        // machine's clock a turn of that round, as midnight may fall in it).
        boolean byNameNow = StaffTimeSheetsActivity.sortOrder == 1;
        // The by-name list must be alphabetical.
        assertEquals(java.util.Arrays.asList("Alice Nguyen", "Sam Brooks", "Zoe Parker"), byNameNow ? after : before);
        List<String> byCheckIn = byNameNow ? before : after;
        // The check-in list is doubled so that any rotation of the expected order still appears as
        // a substring. If local midnight falls inside the seeded times, the list may read Sam,
        // Alice, Zoe. The doubled string still contains the expected order starting at Alice.
        String round = String.join(",", byCheckIn) + "," + String.join(",", byCheckIn);
        assertTrue(byCheckIn.toString(), round.contains("Alice Nguyen,Zoe Parker,Sam Brooks"));
    }

    /** The time sheets and the push to parents are an admin's: Alice's task list and notifications offer neither. */
    @Test
    public void onlyAnAdminHasTheTimeSheetsAndThePushButton() throws Exception {
        ReportListingFragment tasks = tasks();
        androidx.recyclerview.widget.RecyclerView list = tasks.requireView().findViewById(R.id.report_listing_recycler_view);
        // The list must have rows, so the missing row below is not just an empty list.
        assertTrue(TestSteps.rows(list) > 0);
        // clickRow returns false when no row has that text.
        assertFalse(MainShellTest.clickRow(list, tasks.getString(R.string.staff_time_sheets)));
        MainActivity main = (MainActivity) tasks.requireActivity();
        // The push button on the notifications tab is hidden for a non-admin.
        assertEquals(View.GONE, notifications(main).findViewById(R.id.notifications_btn_add).getVisibility());
    }

    @Test
    public void anExpiredSessionSignsOutOfTheTimeSheets() throws Exception {
        session();
        // The stored token is replaced with one the server rejects.
        AppPreferences.putString("pref_user_tkn", "expired");
        StaffTimeSheetsActivity screen = Robolectric.buildActivity(StaffTimeSheetsActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so the get below still sees it.
        for (int i = 0; i < 50 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The rejected token sends the user back to the sign-in activity.
        assertEquals(AuthActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        TestSteps.signedOut();
    }

    @Test
    public void myTimesheetShowsMyHours() throws Exception {
        ReportListingFragment tasks = tasks();
        // The more button opens the task list's option popup.
        tasks.requireView().findViewById(R.id.report_listing_imv_more).performClick();
        android.widget.ListAdapter options = tasks.optionPopup.getListView().getAdapter();
        // Clicks the option whose resName matches the label. If none matches, next fails with
        // "started nothing".
        for (int i = 0; i < options.getCount(); i++) {
            if (((SettingModel) options.getItem(i)).resName.equals(tasks.getString(R.string.my_weekly_timesheets))) tasks.optionPopup.performItemClick(i);
        }
        Activity sheet = next(tasks.requireActivity());
        assertTrue(sheet instanceof ObteTorActivity);
        // Seeded: in at 07:00, out at 15:00 (UTC) today.
        shows(sheet, "8h 0m");
        shows(sheet, "Alice Nguyen");
    }

    @Test
    public void myDetailsAreSaved() throws Exception {
        EmployeeDetailsActivity screen = open(EmployeeDetailsActivity.class);
        shows(screen, "Nguyen");
        // Both fields are edited and then saved with the toolbar's right button.
        screen.getBinding().dob.setText("1990-02-03");
        screen.getBinding().phone.setText("0400 999 999");
        screen.findViewById(R.id.toolbar_btn_right).performClick();
        // The member's own staff record on the server must now hold the new phone number.
        serverHas("staff/get/c1/s1/s1/" + oi_2.W(), "0400 999 999");
    }

    @Test
    public void staffDirectoryShowsAProfile() throws Exception {
        Activity directory = fromTasks(R.string.staff_directory);
        shows(directory, "Sam Brooks");
        // Tapping a directory row opens a dialog whose message holds the profile.
        assertTrue(MainShellTest.clickRow(directory.findViewById(R.id.staff_profile_recycler_view), "Sam Brooks"));
        ShadowLooper.idleMainLooper();
        // The dialog's text is read from the platform message view, android.R.id.message.
        String profile = String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
        assertTrue(profile, profile.contains("sam@wattlegrove.example") && profile.contains("0400 222 222"));
    }

    @Test
    public void meetingsAreListedAndOpen() throws Exception {
        StaffMeetingActivity screen = open(StaffMeetingActivity.class);
        shows(screen, "June staff meeting");
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.staff_meeting_recycler_view);
        // The first row's tap starts the details screen, passing the meeting as a parcelable
        // extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(StaffMeetingDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The extra key "intent_program_detail" carries a MeetingModel, and its title is what the
        // details screen should show.
        String title = ((au.com.dortelio.domain.model.MeetingModel) details.getParcelableExtra("intent_program_detail")).title;
        assertFalse(title.isEmpty());
        // The details screen is built with the exact intent the list started.
        shows(Robolectric.buildActivity(StaffMeetingDetailsActivity.class, details).setup().get(), title);
    }

    @Test
    public void addsAMeeting() throws Exception {
        Activity meetings = fromTasks(R.string.staff_meeting_minutes);
        // The meetings screen's toolbar right button starts the add screen.
        meetings.findViewById(R.id.toolbar_btn_right).performClick();
        NorroVikActivity screen = (NorroVikActivity) next(meetings);
        AddStaffMeetingBinding form = screen.getBinding();
        form.staffMeetingAddTvTitle.setText("July staff meeting");
        form.staffMeetingAddTvDate.setText("2026-12-20");
        form.staffMeetingAddTvTime.setText("15:30");
        form.staffMeetingAddTvAgenda.setText("Excursions");
        form.staffMeetingAddTvNote.setText("Bring the forms");
        // Saves with the toolbar button. serverHas then polls the stored meeting list for the new
        // title.
        screen.findViewById(R.id.toolbar_btn_right).performClick();
        serverHas("centre/staffmeetings/get/c1/s1/" + oi_2.W(), "July staff meeting");
        TestSteps.await(screen::isFinishing);
        assertTrue("the add screen stays open", screen.isFinishing());
        // The add screen finishes with RESULT_OK after saving.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void addsADiaryEntry() throws Exception {
        DalveLixActivity diary = (DalveLixActivity) fromTasks(R.string.staff_communication_diary);
        // The screen's own toolbar (its pages hold toolbars of their own).
        diary.getToolbarBinding().btnRight.performClick();
        AddDalveLixActivity screen = (AddDalveLixActivity) next(diary);
        screen.getBinding().dalveLixAddTvTitle.setText("Order nappies");
        screen.getBinding().dalveLixAddTvStartTime.setText("2026-12-17 09:00");
        screen.getBinding().dalveLixAddTvEndTime.setText("2026-12-17 10:00");
        screen.findViewById(R.id.toolbar_btn_right).performClick();
        // The entry must reach the server's diary list before the add screen is checked.
        serverHas("staff/diary/c1/s1/" + oi_2.W(), "Order nappies");
        TestSteps.await(screen::isFinishing);
        assertTrue("the add screen stays open", screen.isFinishing());
        // The board reloads with the entry and its times.
        shadowOf(diary).receiveResult(screen.getIntent(), Activity.RESULT_OK, null);
        // 09:00 is the new entry's start time.
        shows(diary, "09:00");
    }

    @Test
    public void aDiaryEntryWithoutItsTimesIsNotSent() throws Exception {
        DalveLixActivity diary = (DalveLixActivity) fromTasks(R.string.staff_communication_diary);
        diary.getToolbarBinding().btnRight.performClick();
        AddDalveLixActivity screen = (AddDalveLixActivity) next(diary);
        screen.getBinding().dalveLixAddTvTitle.setText("No times given");
        // Saves with only a title, leaving both times empty.
        screen.findViewById(R.id.toolbar_btn_right).performClick();
        // Five idle passes give any request that might have been sent time to land.
        for (int i = 0; i < 5; i++) TestSteps.idle();
        // Without times the add screen stays open.
        assertFalse(screen.isFinishing());
        assertFalse(server("staff/diary/c1/s1/" + oi_2.W()).contains("No times given"));
    }

    /** The diary page's (not the tasks page's) own view. */
    private static View diaryPage(DalveLixActivity diary) {
        // The diary activity holds DalveLixFragment pages. The one that is not the task screen and
        // already has a view is the diary page. Null means that page's view does not exist yet.
        for (androidx.fragment.app.Fragment f : diary.getSupportFragmentManager().getFragments()) {
            if (f instanceof DalveLixFragment && !((DalveLixFragment) f).isTaskScreen() && f.getView() != null) return f.getView();
        }
        return null;
    }

    @Test
    public void filtersTheDiaryByType() throws Exception {
        DalveLixActivity diary = (DalveLixActivity) fromTasks(R.string.staff_communication_diary);
        // The page opens at today's entries; the earlier ones are scrolled back to.
        TestSteps.await(() -> {
            if (diaryPage(diary) == null) return false;
            ((androidx.recyclerview.widget.RecyclerView) diaryPage(diary).findViewById(R.id.staff_diary_recycler_view)).scrollToPosition(0);
            return texts(diaryPage(diary)).contains("Room leaders meet");
        });
        assertTrue(texts(diaryPage(diary)).contains("Mia turns four"));
        // A seeded entry lists its times (the seed's 15:00 to 16:00 UTC, in this machine's zone).
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("hh:mm a", java.util.Locale.US);
        // The seeded entry runs from 15:00 to 16:00 UTC two days ago, formatted "hh:mm a" in this
        // zone. For example, at UTC+10 it shows "01:00 AM" and "02:00 AM".
        String day = java.time.LocalDate.now().minusDays(2) + "T";
        String start = time.format(java.util.Date.from(java.time.Instant.parse(day + "15:00:00Z")));
        String end = time.format(java.util.Date.from(java.time.Instant.parse(day + "16:00:00Z")));
        assertTrue(texts(diaryPage(diary)), texts(diaryPage(diary)).contains(start) && texts(diaryPage(diary)).contains(end));
        // The filter control opens a popup menu, and the test picks its item by title.
        diary.getBinding().llFilter.performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        android.view.MenuItem birthdays = null;
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if ("Birthdays".contentEquals(menu.getMenu().getItem(i).getTitle())) birthdays = menu.getMenu().getItem(i);
        }
        // The item is chosen by calling the menu's click listener directly.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(birthdays);
        // Waits until the non-birthday entry is gone, meaning the filter took effect.
        TestSteps.await(() -> !texts(diaryPage(diary)).contains("Room leaders meet"));
        assertTrue(texts(diaryPage(diary)), texts(diaryPage(diary)).contains("Mia turns four"));
        assertFalse(texts(diaryPage(diary)).contains("Room leaders meet"));
        // The filter control now shows the chosen type.
        shows(diary, "Birthdays");
    }

    @Test
    public void completesADiaryTaskWithAComment() throws Exception {
        DalveLixActivity diary = (DalveLixActivity) fromTasks(R.string.staff_communication_diary);
        // The pager's second page holds the tasks.
        diary.getBinding().viewPager.setCurrentItem(1);
        shows(diary, "Call the plumber");
        View tasks = null;
        // The task page is the DalveLixFragment that reports isTaskScreen.
        for (androidx.fragment.app.Fragment f : diary.getSupportFragmentManager().getFragments()) {
            if (f instanceof DalveLixFragment && ((DalveLixFragment) f).isTaskScreen()) tasks = f.requireView();
        }
        // Tapping a task opens the completion dialog.
        assertTrue(MainShellTest.click(tasks, "Call the plumber"));
        ShadowLooper.idleMainLooper();
        Dialog done = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) done.findViewById(R.id.dialog_diary_complete_cb)).setChecked(true);
        ((TextView) done.findViewById(R.id.dialog_diary_complete_edt_comment)).setText("Plumber booked for Monday");
        // The dialog sends the completion when its title label is tapped, with the box ticked and
        // the comment filled in.
        done.findViewById(R.id.dialog_diary_complete_lb_title).performClick();
        serverHas("staff/diary/c1/s1/" + oi_2.W(), "Plumber booked for Monday");
        // The first entry of the stored diary list is the completed task.
        com.google.gson.JsonObject task = TestSteps.get("staff/diary/c1/s1/" + oi_2.W()).getAsJsonArray().get(0).getAsJsonObject();
        assertTrue(task.get("iscompleted").getAsBoolean());
        // Completing the task keeps its seeded description unchanged.
        assertEquals("Leaking tap in the Joeys bathroom", task.get("description").getAsString());
    }

    @Test
    public void likesAndCommentsOnAMessage() throws Exception {
        Activity board = fromTasks(R.string.staff_message_board);
        shows(board, "first aid certificates");
        // The server path where the board's messages are read back.
        String all = "staff/messageboard/c1/s1/" + oi_2.W() + "/20/0/-";
        // Tapping the likes count likes the first message.
        board.findViewById(R.id.view_message_tv_likes).performClick();
        // The stored message must list s1 among its likers.
        serverHas(all, "\"likeusers\":[\"s1\"]");
        // The likes counter on screen is awaited as well, so the comment below is sent after the
        // like has landed.
        TestSteps.await(() -> "1".contentEquals(((TextView) board.findViewById(R.id.view_message_tv_likes)).getText()));
        assertEquals("1", ((TextView) board.findViewById(R.id.view_message_tv_likes)).getText().toString());
        ((TextView) board.findViewById(R.id.add_comment_edt_message)).setText("Mine are booked for Tuesday");
        // Sends the comment typed into the message's comment field.
        board.findViewById(R.id.add_comment_btn_send).performClick();
        serverHas(all, "\"text\":\"Mine are booked for Tuesday\"");
        shows(board, "Mine are booked for Tuesday");
        // The new comment appears under the author's name.
        shows(board, "Alice Nguyen");
    }

    @Test
    public void adminPinsAMessage() throws Exception {
        // Signed in as the admin, whose board path uses s4 rather than s1.
        Activity board = fromTasks(adminTasks(), R.string.staff_message_board);
        shows(board, "first aid certificates");
        // Before pinning, the pinned marker is hidden.
        assertEquals(View.GONE, board.findViewById(R.id.view_message_imv_pinned).getVisibility());
        // The options button opens a popup menu, and its pin item is fired through the click
        // listener.
        board.findViewById(R.id.view_message_imv_options).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.view_message_option_pin));
        serverHas("staff/messageboard/c1/s4/" + oi_2.W() + "/20/0/-", "\"pinned\":true");
        // The board loads again and marks the message pinned.
        TestSteps.await(() -> board.findViewById(R.id.view_message_imv_pinned).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, board.findViewById(R.id.view_message_imv_pinned).getVisibility());
    }

    @Test
    public void messageBoardShowsTheMessages() throws Exception {
        // Opened directly with the stored session, not through the task list.
        shows(open(MessageListActivity.class), "first aid certificates");
    }

    @Test
    public void postsAMessage() throws Exception {
        Activity board = fromTasks(R.string.staff_message_board);
        // The board's toolbar right button starts the add-message screen.
        board.findViewById(R.id.toolbar_btn_right).performClick();
        AddMessageActivity screen = (AddMessageActivity) next(board);
        screen.getBinding().edtMessage.setText("Staff drinks on Friday");
        screen.getBinding().btnSend.performClick();
        // Polls until the add screen finishes, for at most about five seconds.
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // A newly built board must list the posted message.
        shows(Robolectric.buildActivity(MessageListActivity.class).setup().get(), "Staff drinks on Friday");
    }

    @Test
    public void marksAMessageRead() throws Exception {
        Activity board = fromTasks(R.string.staff_message_board);
        // The unread listing, which must hold the seeded message before it is marked read.
        String unread = "staff/messageboard/c1/s1/" + oi_2.W() + "/20/0/unreadmsg";
        assertTrue(server(unread).contains("first aid certificates"));
        shows(board, "first aid certificates");
        View read = board.findViewById(R.id.view_message_tv_read);
        // Tapping the read label marks the message read on the server.
        read.performClick();
        // Polls until the message leaves the unread listing.
        for (int i = 0; i < 50 && server(unread).contains("first aid certificates"); i++) TestSteps.idle();
        assertFalse(server(unread).contains("first aid certificates"));
    }

    /** The clock tab's notifications, as MainActivity shows them. */
    private static View notifications(MainActivity main) throws InterruptedException {
        // Tapping the clock tab swaps the notifications fragment into activity_container. The test
        // waits until that fragment also has a view.
        main.findViewById(R.id.main_bottom_btn_clock).performClick();
        TestSteps.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_container) instanceof app.ui.notifications.NotificationsFragment
                && ((androidx.fragment.app.Fragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container)).getView() != null);
        return ((androidx.fragment.app.Fragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container)).requireView();
    }

    @Test
    public void adminSendsAPushToParents() throws Exception {
        // Only the admin's notifications tab shows the push button.
        MainActivity main = (MainActivity) adminTasks().requireActivity();
        View add = notifications(main).findViewById(R.id.notifications_btn_add);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        PushNotificationActivity screen = (PushNotificationActivity) next(main);
        screen.getBinding().pushEdtMsg.setText("Centre closes at 3pm today");
        // The receivers control opens a popup menu, and the first option is chosen through its
        // listener.
        screen.findViewById(R.id.push_rl_for).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // Sending asks for confirmation. The dialog's positive button, pressed next, actually
        // sends.
        screen.findViewById(R.id.toolbar_btn_right).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Signs a parent in on the test server to get the token used in the parent's notifications
        // path.
        UserEntity parent = TestServer.signIn("ben@family.example", "parent-pass-1");
        // The parent's notifications must contain the pushed message.
        serverHas("notifications/get/c1/p1/" + parent.getToken() + "/-/50/0", "Centre closes at 3pm today");
    }

    /**
     * Polls the stored JSON at the path until it contains the text, for at most about five
     * seconds. A failure shows what the server held and the latest toast.
     */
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
        // Sends without choosing any receivers, then confirms in the dialog.
        screen.findViewById(R.id.toolbar_btn_right).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The receivers popup opens instead of a message being sent.
        assertNotNull(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu());
        UserEntity parent = TestServer.signIn("ben@family.example", "parent-pass-1");
        // Waits a little so any stray request could land before the parent's notifications are
        // checked.
        Thread.sleep(300);
        assertFalse(server("notifications/get/c1/p1/" + parent.getToken() + "/-/50/0").contains("Nobody chosen"));
    }
}
