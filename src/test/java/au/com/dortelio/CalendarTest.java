package au.com.dortelio;

import static au.com.dortelio.TestSteps.session;
import static au.com.dortelio.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.adapter.CalendarFragment;
import app.binding.ActivityEventDetailsBinding;
import app.binding.FragmentCalendarBinding;
import app.convert.AppPreferences;
import app.network.NetworkModule;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import au.com.dortelio.ui.main.MainActivity;

/** Calendar and events (J113, J114): the calendar tab and an event's RSVP, as a parent. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    private static UserEntity ben;

    private static void parent() throws Exception {
        ben = session("ben@family.example", "parent-pass-1");
    }

    /** The parent's answer to the event, as the server holds it ("" for none). */
    private static String rsvp(String eventId) {
        try (InputStream in = new URL(AppPreferences.getString(NetworkModule.PREF_BASE_URL) + "events/getbyid/c1/"
                + ben.getId() + "/" + ben.getToken() + "/" + eventId).openStream()) {
            JsonObject event = ((JsonArray) JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))).get(0).getAsJsonObject();
            for (JsonElement answer : event.has("rsvps") ? event.getAsJsonArray("rsvps") : new JsonArray()) {
                if (answer.getAsJsonObject().get("userid").getAsString().equals(ben.getId())) return answer.getAsJsonObject().get("attending").getAsString();
            }
            return "";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void calendarTabListsTheMonthsEvents() throws Exception {
        parent();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("intent_main_screen", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        CalendarFragment calendar = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CalendarFragment) calendar = (CalendarFragment) f;
        RecyclerView list = ((FragmentCalendarBinding) calendar.getViewProvider()).recyclerView;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(calendar.getEvents().stream().anyMatch(e -> "Family picnic".equals(e.title)));
    }

    private static EventDetailActivity event(String id) throws Exception {
        parent();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class);
        if (id != null) intent.putExtra("intent_event_details", id);
        return Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
    }

    /** The signed-in parent's calendar tab, once its list shows the month's events. */
    private static CalendarFragment calendarTab(MainActivity main) throws Exception {
        main.findViewById(R.id.main_bottom_btn_calendar).performClick();
        ShadowLooper.idleMainLooper();
        CalendarFragment calendar = (CalendarFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        RecyclerView list = ((FragmentCalendarBinding) calendar.getViewProvider()).recyclerView;
        TestSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return calendar;
    }

    /** J113/J114: a row of the calendar tab opens the event's detail, where the parent answers it. */
    @Test
    public void parentOpensAnEventFromTheCalendar() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        CalendarFragment calendar = calendarTab(main);
        RecyclerView list = ((FragmentCalendarBinding) calendar.getViewProvider()).recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View row = null;
        for (int p = 0; p < list.getChildCount(); p++) if (TestSteps.find(list.getChildAt(p), "Book week parade")) row = list.getChildAt(p);
        assertTrue(list.getChildCount() + " rows", row != null);
        row.performClick();
        Intent opened = SettingsTest.started(main);
        assertEquals("e2", opened.getStringExtra("intent_event_details"));
        EventDetailActivity screen = Robolectric.buildActivity(EventDetailActivity.class, opened).setup().get();
        ActivityEventDetailsBinding view = (ActivityEventDetailsBinding) screen.getBinding();
        until(() -> view.tvTitle.getText().length() > 0);
        assertEquals("Book week parade", view.tvTitle.getText().toString());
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

    @Test
    public void parentAnswersAnEvent() throws Exception {
        EventDetailActivity screen = event("e2");
        ActivityEventDetailsBinding view = (ActivityEventDetailsBinding) screen.getBinding();
        until(() -> view.tvTitle.getText().length() > 0);
        assertEquals("Book week parade", view.tvTitle.getText().toString());
        view.btnGoing.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_rsvp_btn_ok).performClick();
        until(() -> !rsvp("e2").isEmpty());
        assertEquals(screen.getString(R.string.going), rsvp("e2"));
    }

    @Test
    public void anEventWithoutAnIdGoesBackToTheCalendar() throws Exception {
        EventDetailActivity screen = event(null);
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("intent_main_screen", 0));
    }
}
