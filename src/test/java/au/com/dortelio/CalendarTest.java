package au.com.dortelio;

import static au.com.dortelio.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.adapter.CalendarFragment;
import app.binding.ActivityEventDetailsBinding;
import app.binding.FragmentCalendarBinding;
import app.convert.AppPreferences;
import au.com.dortelio.domain.model.CalendarModel;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import au.com.dortelio.ui.main.MainActivity;

/** Calendar and events (J113, J114): the calendar tab, its events' detail and RSVP, and its PDF, as a parent. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /** The parent's answer to the event, as the server holds it ("" for none). */
    private static String rsvp(String eventId) throws Exception {
        String userId = AppPreferences.getString("pref_user_id");
        JsonObject event = ((JsonArray) TestSteps.get("events/getbyid/c1/" + userId + "/" + TestSteps.token() + "/" + eventId)).get(0).getAsJsonObject();
        for (JsonElement answer : event.has("rsvps") ? event.getAsJsonArray("rsvps") : new JsonArray()) {
            if (answer.getAsJsonObject().get("userid").getAsString().equals(userId)) return answer.getAsJsonObject().get("attending").getAsString();
        }
        return "";
    }

    /**
     * The signed-in parent's calendar tab, once its list shows events. The list holds the shown
     * year's events: when none are left this year, the calendar's next-month arrow is pressed into
     * the next year.
     */
    private static CalendarFragment calendarTab(MainActivity main) throws Exception {
        main.findViewById(R.id.main_bottom_btn_calendar).performClick();
        ShadowLooper.idleMainLooper();
        CalendarFragment calendar = (CalendarFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        FragmentCalendarBinding view = (FragmentCalendarBinding) calendar.getViewProvider();
        RecyclerView list = view.recyclerView;
        TestSteps.await(() -> list.getAdapter() != null);
        if (list.getAdapter().getItemCount() == 0) {
            RecyclerView.Adapter<?> before = list.getAdapter();
            int year = view.calendar.getYear();
            while (view.calendar.getYear() == year) view.calendar.findViewById(R.id.calendar_view_btn_next_month).performClick();
            TestSteps.await(() -> list.getAdapter() != before);
        }
        TestSteps.await(() -> list.getAdapter().getItemCount() > 0);
        return calendar;
    }

    /** J113/J114: a row of the calendar tab opens the event's detail, where the parent answers it. */
    @Test
    public void parentAnswersAnEventFromTheCalendar() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        CalendarFragment calendar = calendarTab(main);
        CalendarModel event = calendar.getEvents().get(0);
        RecyclerView list = ((FragmentCalendarBinding) calendar.getViewProvider()).recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View row = null;
        for (int p = 0; p < list.getChildCount(); p++) if (TestSteps.find(list.getChildAt(p), event.title)) row = list.getChildAt(p);
        assertTrue(list.getChildCount() + " rows", row != null);
        row.performClick();
        Intent opened = SettingsTest.started(main);
        assertEquals(event.id, opened.getStringExtra("intent_event_details"));
        EventDetailActivity screen = Robolectric.buildActivity(EventDetailActivity.class, opened).setup().get();
        ActivityEventDetailsBinding view = (ActivityEventDetailsBinding) screen.getBinding();
        until(() -> view.tvTitle.getText().length() > 0);
        assertEquals(event.title, view.tvTitle.getText().toString());
        view.btnGoing.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_rsvp_btn_ok).performClick();
        until(() -> {
            try {
                return !rsvp(event.id).isEmpty();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(screen.getString(R.string.going), rsvp(event.id));
    }

    /** The calendar tab's month grid numbers its days. */
    @Test
    public void theMonthGridShowsItsDays() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        FragmentCalendarBinding view = (FragmentCalendarBinding) calendarTab(main).getViewProvider();
        assertTrue(TestSteps.find(view.calendar, "15"));
    }

    /** J113: the toolbar's add button offers to add the events to the device calendar. */
    @Test
    public void addEventsAsksToAddThemToTheDeviceCalendar() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        CalendarFragment calendar = calendarTab(main);
        calendar.getToolbar().addButton.performClick();
        TestSteps.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(main.getString(R.string.add_events_to_calendar), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** J113: the centre's calendar PDF shows as the toolbar's PDF button, which opens it. */
    @Test
    public void theCalendarPdfOpensFromTheToolbar() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        View pdf = (View) calendarTab(main).getToolbar().actionButton;
        TestSteps.await(() -> pdf.getVisibility() == View.VISIBLE);
        pdf.performClick();
        assertEquals("https://wattlegrove.example/events.pdf", SettingsTest.started(main).getStringExtra("intent_web_url"));
    }
}
