package au.com.dortelio;

import static au.com.dortelio.TestSteps.session;
import static au.com.dortelio.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import app.binding.NorroTiaBinding;
import app.convert.AppPreferences;
import app.network.NetworkModule;
import au.com.dortelio.domain.model.DayAvailabilityModel;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.casualdetail.CasualDetailActivity;
import au.com.dortelio.ui.norrotia.NorroTiaActivity;
import databinding.ActivityCasualDetailBinding;

/** Casual days (J103, J104): a parent books a day for a child and cancels it, or joins its wait list, and sees the booked days. */
@RunWith(RobolectricTestRunner.class)
public class CasualBookingTest {
    private static UserEntity ben;

    private static void parent() throws Exception {
        ben = session("ben@family.example", "parent-pass-1");
    }

    /** The server's answer to a GET route of the parent ({c}/{u}/{t} follow path), as text. */
    private static String server(String path) {
        try (InputStream in = new URL(AppPreferences.getString(NetworkModule.PREF_BASE_URL) + path + "/c1/"
                + ben.getId() + "/" + ben.getToken()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the server holds a booking of the child on the day, made by the parent. */
    private static boolean booked(String childId, String day) {
        for (JsonElement b : (JsonArray) JsonParser.parseString(server("bookings/booked"))) {
            if (b.getAsJsonObject().get("childid").getAsString().equals(childId) && b.getAsJsonObject().get("attendancedate").getAsString().equals(day)) return true;
        }
        return false;
    }

    /** The casual booking screen with the first child's week loaded. */
    private static NorroTiaActivity week() throws Exception {
        parent();
        NorroTiaActivity screen = Robolectric.buildActivity(NorroTiaActivity.class).setup().get();
        until(() -> screen.getViewModel().days != null);
        return screen;
    }

    /** The first loaded day strictly after (or, when later is false, before) today, or null. */
    private static DayAvailabilityModel day(NorroTiaActivity screen, boolean later) {
        String today = LocalDate.now().toString();
        for (DayAvailabilityModel d : screen.getViewModel().days) {
            if (later ? d.booking.date.compareTo(today) > 0 && d.isAvailable : d.booking.date.compareTo(today) < 0) return d;
        }
        return null;
    }

    private static void tap(NorroTiaActivity screen, DayAvailabilityModel day) {
        View row = new View(screen);
        row.setId(R.id.item_casual_booking_day_ll);
        screen.onItemAction(0, row, day);
    }

    @Test
    public void parentBooksACasualDayThenCancelsIt() throws Exception {
        NorroTiaActivity screen = week();
        DayAvailabilityModel day = day(screen, true);
        assumeTrue("no weekday left this week", day != null);
        String childId = screen.children.get(0).id;
        String date = day.booking.date;
        tap(screen, day);
        ((NorroTiaBinding) screen.getBinding()).rlSubmit.performClick();
        until(() -> booked(childId, date) && bookedDay(screen, childId, date) != null);
        assertTrue(booked(childId, date));
        tap(screen, bookedDay(screen, childId, date));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ((NorroTiaBinding) screen.getBinding()).rlSubmit.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> !booked(childId, date));
        assertFalse(booked(childId, date));
    }

    /** The reloaded day of the date, when it shows the child booked. */
    private static DayAvailabilityModel bookedDay(NorroTiaActivity screen, String childId, String date) {
        for (DayAvailabilityModel d : screen.getViewModel().days) if (d.booking.date.equals(date) && d.isBooked(childId)) return d;
        return null;
    }

    @Test
    public void parentJoinsTheWaitList() throws Exception {
        NorroTiaActivity screen = week();
        DayAvailabilityModel day = screen.getViewModel().days.get(6);
        View bell = new View(screen);
        bell.setId(R.id.item_casual_booking_day_imv_notification);
        screen.onItemAction(6, bell, day);
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(CasualDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server("bookings/waitlist").contains(day.booking.date));
    }

    @Test
    public void aPastDayCannotBePicked() throws Exception {
        NorroTiaActivity screen = week();
        DayAvailabilityModel day = day(screen, false);
        assumeTrue("today is the week's first day", day != null);
        tap(screen, day);
        assertEquals(screen.getString(R.string.msg_casual_booking_can_select_date), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(screen.getSelectedDays());
    }

    @Test
    public void casualDetailListsTheBookedDays() throws Exception {
        parent();
        CasualDetailActivity screen = Robolectric.buildActivity(CasualDetailActivity.class).setup().get();
        RecyclerView list = ((ActivityCasualDetailBinding) screen.getBinding()).listView;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
