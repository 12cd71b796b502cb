package au.com.dortelio;

import static au.com.dortelio.TestSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.binding.ExcursionBinding;
import app.binding.NorroTiaBinding;
import app.convert.AppPreferences;
import app.norrotia.ui.MultiViewAdapter;
import au.com.dortelio.domain.model.DayAvailabilityModel;
import au.com.dortelio.ui.casualdetail.CasualDetailActivity;
import au.com.dortelio.ui.excursion.ExcursionActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.norrotia.NorroTiaActivity;
import databinding.ActivityCasualDetailBinding;

/** Casual days (J103, J104): a parent books a day for a child and cancels it, or joins its wait list, and sees the booked days. */
@RunWith(RobolectricTestRunner.class)
public class CasualBookingTest {

    /** The server's answer to a GET route of the parent ({c}/{u}/{t} follow path), as text. */
    private static String server(String path) {
        try {
            return TestSteps.server(path + "/c1/" + AppPreferences.getString("pref_user_id") + "/" + TestSteps.token());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parent's booking of the child on the day, as the server holds it, or null. */
    private static JsonObject booking(String childId, String day) {
        for (JsonElement b : (JsonArray) JsonParser.parseString(server("bookings/booked"))) {
            if (b.getAsJsonObject().get("childid").getAsString().equals(childId) && b.getAsJsonObject().get("attendancedate").getAsString().equals(day)) return b.getAsJsonObject();
        }
        return null;
    }

    /** Whether the server holds a booking of the child on the day, made by the parent. */
    private static boolean booked(String childId, String day) {
        return booking(childId, day) != null;
    }

    private static NorroTiaBinding view(NorroTiaActivity screen) {
        return (NorroTiaBinding) screen.getBinding();
    }

    /** The days the week list shows, once it shows the days last loaded. */
    private static List<DayAvailabilityModel> shown(NorroTiaActivity screen) {
        RecyclerView.Adapter<?> list = view(screen).revDays.getAdapter();
        List<DayAvailabilityModel> days = screen.getViewModel().days;
        return list instanceof MultiViewAdapter && days != null && ((MultiViewAdapter) list).items == days ? days : null;
    }

    /** The casual booking screen as the parent opens it (the centre button's booking entry), once it lists the first child's week. */
    private static NorroTiaActivity booking() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        main.findViewById(R.id.main_bottom_btn_center).performClick();
        ShadowLooper.idleMainLooper();
        View menu = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HomeMenuDialog")).requireView();
        assertTrue(MainShellTest.click(menu, main.getString(R.string.casual_booking)));
        NorroTiaActivity screen = Robolectric.buildActivity(NorroTiaActivity.class, SettingsTest.started(main)).setup().get();
        await(() -> shown(screen) != null);
        // The spinners' selections, reported after a redraw, load the week again: those loads
        // land before the test pages on, or a late one would show the first week over the next.
        for (int i = 0; i < 10; i++) {
            TestSteps.layout(screen);
            TestSteps.idle();
        }
        return screen;
    }

    /** The screen's next-week arrow, once the list shows the days after the week shown. */
    private static void nextWeek(NorroTiaActivity screen) throws Exception {
        await(() -> shown(screen) != null);
        List<DayAvailabilityModel> before = shown(screen);
        String last = before.get(before.size() - 1).booking.date;
        view(screen).imvRight.performClick();
        await(() -> shown(screen) != null && shown(screen).get(0).booking.date.compareTo(last) > 0);
        assertTrue("page " + view(screen).viewpager.getCurrentItem() + " after " + last + ": " + (shown(screen) == null ? null : shown(screen).get(0).booking.date),
                shown(screen) != null && shown(screen).get(0).booking.date.compareTo(last) > 0);
    }

    /** The list's row of the day, laid out as the screen shows it. */
    private static View row(NorroTiaActivity screen, DayAvailabilityModel day) {
        RecyclerView list = view(screen).revDays;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(shown(screen).indexOf(day)).itemView;
    }

    /** The first day of the shown week open for booking. */
    private static DayAvailabilityModel open(NorroTiaActivity screen) {
        for (DayAvailabilityModel d : shown(screen)) if (d.isAvailable && d.vacancies > 0) return d;
        throw new AssertionError("no open day in the week");
    }

    /** The shown day of the date, once the list shows it. */
    private static DayAvailabilityModel day(NorroTiaActivity screen, String date) {
        List<DayAvailabilityModel> days = shown(screen);
        if (days != null) for (DayAvailabilityModel d : days) if (d.booking.date.equals(date)) return d;
        return null;
    }

    /** Whether the day's row shows the day booked. */
    private static boolean showsBooked(NorroTiaActivity screen, String date) {
        DayAvailabilityModel d = day(screen, date);
        return d != null && row(screen, d).findViewById(R.id.item_casual_booking_day_tv_booked).getVisibility() == View.VISIBLE;
    }

    @Test
    public void parentBooksACasualDayThenCancelsIt() throws Exception {
        NorroTiaActivity screen = booking();
        // Next week's days are all ahead, whatever today is.
        nextWeek(screen);
        String childId = screen.children.get(0).id;
        String date = open(screen).booking.date;
        row(screen, open(screen)).performClick();
        view(screen).rlSubmit.performClick();
        // The room's excursion that day needs the parent's permission first: it opens, is signed,
        // and on the way back the booking goes on.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertFalse(booked(childId, date));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        ExcursionActivity excursion = Robolectric.buildActivity(ExcursionActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ExcursionBinding form = (ExcursionBinding) excursion.getBinding();
        await(() -> form.tvTitle.getText().length() > 0);
        ((TextView) form.layoutConsent.excursionEdtChild).setText("Mia Taylor");
        ((TextView) form.layoutConsent.excursionEdtParentName).setText("Ben Taylor");
        form.signatureView.getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        form.btnSubmit.performClick();
        String uploaded = excursion.getString(R.string.excursion_uploaded_msg);
        await(() -> uploaded.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertTrue(TestSteps.server("children/getexcursion/c1/" + day(screen, date).booking.excursionId + "/" + AppPreferences.getString("pref_user_id") + "/" + TestSteps.token()).contains("Mia Taylor"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(excursion::isFinishing);
        shadowOf(screen).receiveResult(excursion.getIntent(), shadowOf(excursion).getResultCode(), shadowOf(excursion).getResultIntent());
        // The week loads again and its row shows the day booked.
        await(() -> booked(childId, date) && showsBooked(screen, date));
        JsonObject held = booking(childId, date);
        assertEquals("Mia Taylor Joeys", held.get("name").getAsString() + " " + held.get("roomname").getAsString());
        assertTrue(showsBooked(screen, date));
        row(screen, day(screen, date)).performClick();
        assertEquals(screen.getString(R.string.cancel_booking), view(screen).btnSubmit.getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        view(screen).rlSubmit.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !booked(childId, date) && day(screen, date) != null && !showsBooked(screen, date));
        assertFalse(booked(childId, date));
        assertFalse(showsBooked(screen, date));
    }

    @Test
    public void parentJoinsTheWaitList() throws Exception {
        NorroTiaActivity screen = booking();
        // A full day shows its bell; the weeks are paged until one does.
        DayAvailabilityModel full = null;
        for (int week = 0; week < 3 && full == null; week++) {
            nextWeek(screen);
            for (DayAvailabilityModel d : shown(screen)) {
                if (full == null && row(screen, d).findViewById(R.id.item_casual_booking_day_imv_notification).getVisibility() == View.VISIBLE) full = d;
            }
        }
        assertTrue("no full day shown", full != null);
        row(screen, full).findViewById(R.id.item_casual_booking_day_imv_notification).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(CasualDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server("bookings/waitlist").contains(full.booking.date));
    }

    /** On a Monday-first week the first week's Monday is never after today. */
    @Test
    @Config(qualifiers = "en-rGB")
    public void aDayNotAfterTodayCannotBePicked() throws Exception {
        NorroTiaActivity screen = booking();
        DayAvailabilityModel monday = shown(screen).get(0);
        assertFalse(LocalDate.parse(monday.booking.date).isAfter(LocalDate.now()));
        row(screen, monday).performClick();
        assertEquals(screen.getString(R.string.msg_casual_booking_can_select_date), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(screen.getSelectedDays());
    }

    @Test
    public void casualDetailListsTheBookedDays() throws Exception {
        NorroTiaActivity booking = booking();
        nextWeek(booking);
        row(booking, open(booking)).performClick();
        booking.findViewById(R.id.toolbar_btn_right).performClick();
        await(() -> shadowOf(booking).peekNextStartedActivity() != null);
        CasualDetailActivity screen = Robolectric.buildActivity(CasualDetailActivity.class, shadowOf(booking).getNextStartedActivity()).setup().get();
        RecyclerView list = ((ActivityCasualDetailBinding) screen.getBinding()).listView;
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // The seed's booked day is cancelled here; back on the calendar the selection is cleared
        // and the days load again.
        assertTrue(booked("ch1", LocalDate.now().plusDays(21).toString()));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_home_btn_delete).performClick();
        await(() -> shadowOf(screen).getResultCode() == Activity.RESULT_OK);
        assertFalse(booked("ch1", LocalDate.now().plusDays(21).toString()));
        List<DayAvailabilityModel> before = shown(booking);
        assertFalse(booking.getSelectedDays().isEmpty());
        screen.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(booking).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        await(() -> shown(booking) != null && shown(booking) != before);
        assertTrue(booking.getSelectedDays().isEmpty());
        assertTrue(shown(booking) != before);
    }
}
