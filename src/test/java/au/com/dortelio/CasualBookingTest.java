package au.com.dortelio;

import static au.com.dortelio.TestSteps.session;
import static au.com.dortelio.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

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
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.binding.ExcursionBinding;
import app.binding.NorroTiaBinding;
import app.convert.AppPreferences;
import app.network.NetworkModule;
import au.com.dortelio.domain.model.DayAvailabilityModel;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.casualdetail.CasualDetailActivity;
import au.com.dortelio.ui.excursion.ExcursionActivity;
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
        // The room's excursion that day needs the parent's permission first: it opens, is signed,
        // and on the way back the booking goes on.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertFalse(booked(childId, date));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        ExcursionActivity excursion = Robolectric.buildActivity(ExcursionActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ExcursionBinding form = (ExcursionBinding) excursion.getBinding();
        until(() -> form.tvTitle.getText().length() > 0);
        ((TextView) form.layoutConsent.excursionEdtChild).setText("Mia Taylor");
        ((TextView) form.layoutConsent.excursionEdtParentName).setText("Ben Taylor");
        form.signatureView.getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        form.btnSubmit.performClick();
        String uploaded = excursion.getString(R.string.excursion_uploaded_msg);
        until(() -> uploaded.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertTrue(TestSteps.server("children/getexcursion/c1/" + day.booking.excursionId + "/" + ben.getId() + "/" + ben.getToken()).contains("Mia Taylor"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(excursion::isFinishing);
        shadowOf(screen).receiveResult(excursion.getIntent(), shadowOf(excursion).getResultCode(), shadowOf(excursion).getResultIntent());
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
        NorroTiaActivity booking = week();
        DayAvailabilityModel day = day(booking, true);
        assumeTrue("no weekday left this week", day != null);
        tap(booking, day);
        booking.findViewById(R.id.toolbar_btn_right).performClick();
        until(() -> shadowOf(booking).peekNextStartedActivity() != null);
        CasualDetailActivity screen = Robolectric.buildActivity(CasualDetailActivity.class, shadowOf(booking).getNextStartedActivity()).setup().get();
        RecyclerView list = ((ActivityCasualDetailBinding) screen.getBinding()).listView;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // The seed's booked day is cancelled here; back on the calendar the selection is cleared
        // and the days load again.
        assertTrue(booked("ch1", LocalDate.now().plusDays(21).toString()));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_home_btn_delete).performClick();
        until(() -> shadowOf(screen).getResultCode() == Activity.RESULT_OK);
        assertFalse(booked("ch1", LocalDate.now().plusDays(21).toString()));
        List<DayAvailabilityModel> shown = booking.getViewModel().days;
        screen.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(booking).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        until(() -> booking.getViewModel().days != shown);
        assertTrue(booking.getSelectedDays().isEmpty());
        assertTrue(booking.getViewModel().days != shown);
    }
}
