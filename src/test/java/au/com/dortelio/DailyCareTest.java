package au.com.dortelio;

import static au.com.dortelio.TestSteps.post;
import static au.com.dortelio.TestSteps.session;
import static au.com.dortelio.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.calvotor.CalvoTorFragment;
import app.convert.AppPreferences;
import app.network.NetworkModule;
import app.report.daily.DailyReportAdapter;
import app.report.nappychanges.NappyChangesFragment;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.belviren.BelviRenActivity;
import au.com.dortelio.ui.bottlesdetail.LanreZaActivity;
import au.com.dortelio.ui.checklist.ChecklistActivity;
import au.com.dortelio.ui.view.SignatureView;
import android.graphics.Bitmap;
import au.com.dortelio.ui.dailyinfodetail.DailyInfoDetailActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.nappydetails.SyroViaActivity;
import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsActivity;
import au.com.dortelio.ui.temperaturedetails.TemperatureDetailActivity;
import com.google.android.gms.internal.ads.oi_2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Daily care reports (J36-J50): the report tabs of ReportActivity and their detail screens. */
@RunWith(RobolectricTestRunner.class)
public class DailyCareTest {
    /** J36: from the task list, breakfast picked, Mia's row ticked and sent is recorded for her alone. */
    @Test
    public void dailyInfoIsRecorded() throws Exception {
        Activity screen = fromTaskList(R.string.daily_info, 0);
        Spinner type = screen.findViewById(R.id.report_list_spn_filter);
        assertTrue(type.isShown() && ((View) screen.findViewById(R.id.report_list_spn_room)).isShown());
        type.setSelection(position(type, screen.getString(R.string.breakfast)));
        RecyclerView list = screen.findViewById(R.id.report_list_recycler_view);
        await(() -> list.getAdapter() instanceof DailyReportAdapter && ((DailyReportAdapter) list.getAdapter()).reportType.equals(screen.getString(R.string.breakfast)));
        idle();
        assertTrue(shows(screen, "Mia Taylor"));
        // A note typed and cleared again is sent empty.
        EditText note = rowOf(list, "Mia Taylor").findViewById(R.id.item_report_daily_edt_note);
        note.setText("Half");
        note.setText("");
        rowOf(list, "Mia Taylor").performClick();
        send(screen);
        String daily = "tasks/dailyinformationbyroom/c1/all/" + oi_2.Y() + "/" + oi_2.W();
        await(() -> get(daily).contains("\"breakfast\":\"yes\""));
        assertFalse(get(daily).contains("Half"));
        for (JsonElement row : JsonParser.parseString(get(daily)).getAsJsonArray()) {
            JsonObject child = row.getAsJsonObject();
            assertEquals(child.get("id").getAsString().equals("ch1"), child.has("breakfast") && child.get("breakfast").getAsString().equals("yes"));
        }
        await(() -> screen.getString(R.string.msg_daily_info_recorded).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J37: the daily information report shows the children of the room picked. */
    @Test
    public void dailyInfoReportShowsTheRoomsChildren() throws Exception {
        Activity screen = open(DailyInfoDetailActivity.class, null);
        assertTrue(shows(screen, "Ava Shah"));
    }

    /** J38: from the task list, a volume and a note given on Mia's row and the shared time typed are sent, kept and listed in the bottle details. */
    @Test
    public void bottlesAreRecorded() throws Exception {
        Activity screen = fromTaskList(R.string.title_bottle, 0);
        RecyclerView list = screen.findViewById(R.id.report_list_recycler_view);
        await(() -> list.getChildCount() > 0);
        // A note typed on Ava's row and cleared again is sent empty.
        View ava = rowOf(list, "Ava Shah");
        ((EditText) ava.findViewById(R.id.item_report_bottle_edt_note)).setText("Cold");
        ((EditText) ava.findViewById(R.id.item_report_bottle_edt_note)).setText("");
        ((Spinner) ava.findViewById(R.id.item_report_bottle_spn)).setSelection(22);
        idle();
        View mia = rowOf(list, "Mia Taylor");
        ((EditText) mia.findViewById(R.id.item_report_bottle_edt_note)).setText("Warm, all gone");
        ((Spinner) mia.findViewById(R.id.item_report_bottle_spn)).setSelection(24);
        idle();
        EditText time = screen.findViewById(R.id.report_list_edt_time);
        View submit = screen.findViewById(R.id.report_list_btn_submit);
        assertTrue(time.isShown() && submit.isShown());
        time.setText("10:15");
        submit.performClick();
        String today = "children/today/c1/" + oi_2.Y() + "/" + oi_2.W() + "/all";
        await(() -> get(today).contains("\"amount\":120") && get(today).contains("\"amount\":110"));
        assertFalse(get(today).contains("Cold"));
        assertTrue(get(today), get(today).contains("\"note\":\"Warm, all gone\"") && get(today).contains("10:15"));
        assertTrue(shows(details(LanreZaActivity.class, "Joeys"), "Warm, all gone"));
    }

    /** J39: the bottle details list the room's bottles of the day, and a bottle deleted there leaves the server. */
    @Test
    public void bottleRecordIsDeleted() throws Exception {
        LanreZaActivity screen = details(LanreZaActivity.class, "Joeys");
        assertTrue(shows(screen, "Mia Taylor") && shows(screen, "150 mls"));
        deletes("children/today/c1/" + oi_2.Y() + "/" + oi_2.W() + "/all", "bt1", () -> deleteRow(screen, "150 mls", R.id.item_bottle_detail_btn_delete));
    }

    /** J40: a bottle receipt for a child is sent, and the form is cleared for the next one. */
    @Test
    public void bottleReceiptIsRecorded() throws Exception {
        BelviRenActivity screen = open(BelviRenActivity.class, null);
        UserModel mia = new UserModel();
        mia.id = "ch1";
        mia.fullName = "Mia Taylor";
        screen.getChildren().add(mia);
        ((EditText) screen.findViewById(R.id.bottle_receipt_edt_milk_type)).setText("Formula");
        ((EditText) screen.findViewById(R.id.bottle_receipt_edt_fridge_time)).setText("2026-01-01 08:00");
        ((Spinner) screen.findViewById(R.id.bottle_receipt_sp_delivered)).setSelection(3);
        screen.findViewById(R.id.toolbar_btn_right).performClick();
        await(() -> screen.getChildren().isEmpty());
        assertEquals(screen.getString(R.string.bottle_receipt_recorded), ShadowToast.getTextOfLatestToast());
        JsonObject receipt = TestServer.held("bottlereceipts").get(0);
        assertEquals("ch1 3 Formula 2026-01-01 08:00", receipt.get("childid").getAsString() + " " + receipt.get("bottles").getAsString()
                + " " + receipt.get("milktype").getAsString() + " " + receipt.get("fridgetime").getAsString());
    }

    /** J41: the nappy tab lists the children; a nappy change picked from a child's row menu is recorded and listed in the nappy details. */
    @Test
    public void nappyChangeIsRecorded() throws Exception {
        Activity screen = reportPage(R.string.nappy_changes);
        NappyChangesFragment tab = (NappyChangesFragment) fragment(screen);
        assertTrue(shows(screen, "Ava Shah"));
        RecyclerView list = tab.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Ava Shah")) list.getChildAt(i).findViewById(R.id.item_report_tv_nappy).performClick();
        }
        idle();
        pick("Soiled");
        await(() -> get("tasks/nappychangestoday/c1/" + oi_2.Y() + "/" + oi_2.W() + "/-").contains("\"Soiled\""));
        assertTrue(shows(details(SyroViaActivity.class, "Joeys"), "Soiled"));
    }

    /** J42: the nappy details list the room's nappy changes of the day, and one deleted there leaves the server. */
    @Test
    public void nappyRecordIsDeleted() throws Exception {
        SyroViaActivity screen = details(SyroViaActivity.class, "Joeys");
        assertTrue(shows(screen, "Mia Taylor") && shows(screen, "Wet"));
        deletes("tasks/nappychangestoday/c1/" + oi_2.Y() + "/" + oi_2.W() + "/-", "np1", () -> deleteRow(screen, "Wet", R.id.item_nappy_btn_delete));
    }

    /** J43: the sleep check tab lists every child who is in; a sleep check of one is recorded and listed in the sleep check details. */
    @Test
    public void sleepCheckIsRecorded() throws Exception {
        signChildrenIn();
        Activity screen = reportPage(R.string.sleep_check);
        CalvoTorFragment tab = (CalvoTorFragment) fragment(screen);
        await(() -> tab.users != null && !tab.users.isEmpty());
        String checks = "tasks/sleepcheckandsleeptimes/c1/" + oi_2.Y() + "/" + oi_2.W() + "/all";
        int before = get(checks).split("\"createdbyid\"").length;
        assertTrue(shows(screen, "Leo Taylor") && shows(screen, "Ava Shah"));
        RecyclerView list = tab.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Ava Shah")) list.getChildAt(i).performClick();
        }
        idle();
        pick(screen.getString(R.string.sleep));
        await(() -> get(checks).split("\"createdbyid\"").length > before);
        assertTrue(shows(details(CalvoTorDetailsActivity.class, "Joeys"), "Ava Shah"));
    }

    /** J44: the sleep check details list the room's sleep checks of the day, and one deleted there leaves the server. */
    @Test
    public void sleepCheckIsDeleted() throws Exception {
        CalvoTorDetailsActivity screen = details(CalvoTorDetailsActivity.class, "Joeys");
        assertTrue(shows(screen, "Mia Taylor") && shows(screen, "Alice Nguyen"));
        deletes("tasks/sleepcheckandsleeptimes/c1/" + oi_2.Y() + "/" + oi_2.W() + "/all", "sc1",
                () -> deleteRow(screen, "Alice Nguyen", R.id.item_nappy_btn_delete));
    }

    /** J45: from the task list, the switch on the row of Ava (in today) tapped records her sunscreen at the time typed. */
    @Test
    public void sunscreenIsRecorded() throws Exception {
        signChildrenIn();
        Activity screen = fromTaskList(R.string.sunscreen_application, 0);
        assertTrue(shows(screen, "Ava Shah"));
        ((EditText) screen.findViewById(R.id.report_list_edt_time)).setText("10:30");
        rowOf(screen.findViewById(R.id.report_list_recycler_view), "Ava Shah").findViewById(R.id.item_report_sleep_sw).performClick();
        String report = "tasks/sunscreen/report/c1/" + oi_2.Y() + "/" + oi_2.W();
        await(() -> get(report).contains("\"appliedtime\":\"10:30\""));
        assertTrue(get(report), get(report).contains("\"childid\":\"ch3\""));
        await(() -> screen.getString(R.string.msg_sunscreen_recorded).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((CompoundButton) rowOf(screen.findViewById(R.id.report_list_recycler_view), "Ava Shah").findViewById(R.id.item_report_sleep_sw)).isChecked());
    }

    /** J46: from the task list's sunscreen details icon, Mia's sunscreen put on by Alice is listed under Mia, and deleted there leaves the server. */
    @Test
    public void sunscreenRecordIsDeleted() throws Exception {
        Activity screen = fromTaskList(R.string.sunscreen_application, R.id.item_listing_imv_2);
        assertTrue(shows(screen, "Mia Taylor") && shows(screen, "Alice Nguyen"));
        String report = "tasks/sunscreen/report/c1/" + oi_2.Y() + "/" + oi_2.W();
        assertTrue(get(report).contains("sn1"));
        View mia = rowOf(screen.findViewById(R.id.report_details_recycler_view), "Mia Taylor");
        rowOf(mia.findViewById(R.id.item_syne_dor_recycler_view), "Alice Nguyen").findViewById(R.id.item_nappy_btn_delete).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !get(report).contains("sn1"));
        await(() -> !texts(screen.getWindow().getDecorView()).contains("Alice Nguyen"));
    }

    /** J47: from the task list, a temperature typed on the row of a child who is in today and ticked is recorded. */
    @Test
    public void temperatureIsRecorded() throws Exception {
        signChildrenIn();
        Activity screen = fromTaskList(R.string.temperature_checks, 0);
        assertTrue(shows(screen, "Leo Taylor"));
        View leo = rowOf(screen.findViewById(R.id.report_list_recycler_view), "Leo Taylor");
        ((EditText) leo.findViewById(R.id.item_report_edt_bottle)).setText("37.9");
        leo.findViewById(R.id.item_report_imv_check).performClick();
        await(() -> get("tasks/temperature/report/c1/" + oi_2.Y() + "/" + oi_2.W()).contains("37.9"));
    }

    /** J48: from the task list's temperature details icon, Mia's check taken by Alice is listed under Mia, and deleted there leaves the server. */
    @Test
    public void temperatureIsDeleted() throws Exception {
        Activity screen = fromTaskList(R.string.temperature_checks, R.id.item_listing_imv_2);
        assertTrue(screen instanceof TemperatureDetailActivity);
        assertTrue(shows(screen, "Mia Taylor") && shows(screen, "36.5") && shows(screen, "Alice Nguyen"));
        deletes("tasks/temperature/report/c1/" + oi_2.Y() + "/" + oi_2.W(), "tp1", () -> deleteRow(screen, "36.5", R.id.item_nappy_btn_delete));
        await(() -> !texts(screen.getWindow().getDecorView()).contains("36.5"));
    }

    /** J49: from the task list, the allergies screen lists the children with allergies (every room first); another room picked lists its own. */
    @Test
    public void allergiesListTheChildren() throws Exception {
        Activity screen = fromTaskList(R.string.title_allergies, 0);
        assertTrue(shows(screen, "Mia Taylor") && shows(screen, "Peanuts") && shows(screen, "Anaphylaxis"));
        assertFalse(texts(screen.getWindow().getDecorView()).contains("Leo Taylor"));
        Spinner rooms = screen.findViewById(R.id.report_list_spn_room);
        for (int i = 0; i < rooms.getCount(); i++) {
            if ("Koalas".equals(((RoomModel) rooms.getItemAtPosition(i)).name)) rooms.setSelection(i);
        }
        idle();
        RecyclerView list = screen.findViewById(R.id.dietary_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 0);
        assertFalse(texts(list).contains("Mia Taylor"));
    }

    /** J50: from the task list, the opening checklist opened, its item ticked, signed and signed off is kept with the answers, the signature and who signed. */
    @Test
    public void checklistIsSignedOff() throws Exception {
        Activity screen = fromTaskList(R.string.check_list, 0);
        RecyclerView lists = screen.findViewById(R.id.checklist_list_recycler_view);
        await(() -> lists.getAdapter() != null && lists.getAdapter().getItemCount() == 3);
        // The day's two checklists show under their category, opened.
        assertTrue(TestSteps.shows(screen, "daily") && TestSteps.shows(screen, "Nappy room clean") && TestSteps.shows(screen, "Opening checklist"));
        rowOf(lists, "Opening checklist").findViewById(R.id.item_checklist_ll).performClick();
        idle();
        RecyclerView items = screen.findViewById(R.id.checklist_recycler_view);
        await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
        rowOf(items, "Gates locked").findViewById(R.id.item_checklist_sw).performClick();
        ((SignatureView) rowOf(items, "Sign-off").findViewById(R.id.item_checklist_sv)).getSignaturePad()
                .setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        screen.findViewById(R.id.checklist_btn_sign_off).performClick();
        await(() -> TestServer.held("checklistentries").size() == 1);
        String entry = TestServer.held("checklistentries").get(0).toString();
        assertTrue(entry, entry.contains("\"checklistid\":\"cl1\"") && entry.contains("Alice Nguyen"));
        assertTrue(entry, entry.contains("\"item\":\"Gates locked\",\"value\":\"checked\""));
        assertTrue(entry, entry.matches(".*\"item\":\"Sign-off\",\"value\":\"[^\"]+\".*"));
    }

    // ---- the rules the jobs rest on ----

    /** The daily information report is for staff: a parent's screen closes. */
    @Test
    public void parentsCannotOpenTheDailyInfoReport() throws Exception {
        signIn("ben@family.example", "parent-pass-1");
        assertTrue(show(DailyInfoDetailActivity.class, null).isFinishing());
    }

    /** A bottle receipt needs a child: without one the screen asks for it and keeps the form. */
    @Test
    public void aBottleReceiptNeedsAChild() throws Exception {
        BelviRenActivity screen = open(BelviRenActivity.class, null);
        ((EditText) screen.findViewById(R.id.bottle_receipt_edt_milk_type)).setText("Formula");
        screen.findViewById(R.id.toolbar_btn_right).performClick();
        idle();
        assertEquals(screen.getString(R.string.please_tag_a_child), ShadowToast.getTextOfLatestToast());
        assertEquals("Formula", ((EditText) screen.findViewById(R.id.bottle_receipt_edt_milk_type)).getText().toString());
    }

    /** Checklists are for staff: a parent is sent home. */
    @Test
    public void parentsAreSentHomeFromChecklists() throws Exception {
        signIn("ben@family.example", "parent-pass-1");
        Activity screen = show(ChecklistActivity.class, null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    /** Signs the seed's staff member in and keeps the session as the sign-in screen does. */
    private static void signIn() throws Exception {
        signIn("alice@wattlegrove.example", "staff-pass-1");
    }

    private static void signIn(String email, String password) throws Exception {
        session(email, password);
    }

    private static <T extends Activity> T open(Class<T> type, String page) throws Exception {
        signIn();
        return show(type, page);
    }

    /** The screen opened for the user signed in. */
    private static <T extends Activity> T show(Class<T> type, String page) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (page != null) intent.putExtra("intent_report_page", page);
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    /** A detail screen with the room picked in its room spinner as a user picks it, once its first list is in. */
    private static <T extends Activity> T details(Class<T> type, String room) throws Exception {
        T screen = open(type, null);
        Spinner rooms = screen.findViewById(R.id.report_list_spn_room);
        await(() -> ((RecyclerView) screen.findViewById(R.id.detail_recycler_view)).getAdapter() != null);
        for (int i = 0; i < rooms.getCount(); i++) {
            if (room.equals(((RoomModel) rooms.getItemAtPosition(i)).name)) rooms.setSelection(i);
        }
        idle();
        return screen;
    }

    /** The screen that the task list's row of title (or, with icon, that icon of the row) opens for the staff signed in. */
    private static Activity fromTaskList(int title, int icon) throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.activity_container).requireView().findViewById(R.id.report_listing_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        if (icon == 0) assertTrue(MainShellTest.clickRow(list, main.getString(title)));
        else rowOf(list, main.getString(title)).findViewById(icon).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        return screen;
    }

    /** The delete button of the detail list's row that shows text pressed, and the dialog's OK. */
    private static void deleteRow(Activity screen, String text, int button) {
        RecyclerView list = screen.findViewById(R.id.detail_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) list.getChildAt(i).findViewById(button).performClick();
        }
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The entry of the popup menu on screen tapped, as a user picks it. */
    private static void pick(String entry) throws InterruptedException {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            ListView menu = listIn(WindowManagerGlobal.getInstance().getRootView(name));
            for (int i = 0; menu != null && i < menu.getChildCount(); i++) {
                if (texts(menu.getChildAt(i)).contains(entry)) menu.performItemClick(menu.getChildAt(i), i, menu.getItemIdAtPosition(i));
            }
        }
        idle();
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Presses the report screen's send button (the right one of its own toolbar, above the page's). */
    private static void send(Activity screen) {
        ViewGroup root = (ViewGroup) screen.findViewById(R.id.activity_container).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.layout_toolbar) root.getChildAt(i).findViewById(R.id.toolbar_btn_right).performClick();
        }
    }

    /** The shown row of the list that holds text, scrolled to. */
    private static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i <= list.getAdapter().getItemCount(); i++) {
            for (int j = 0; j < list.getChildCount(); j++) if (TestSteps.find(list.getChildAt(j), text)) return list.getChildAt(j);
            if (i < list.getAdapter().getItemCount()) list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("no row of " + text);
    }

    /** The position of the spinner's entry that reads text. */
    private static int position(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) if (String.valueOf(spinner.getItemAtPosition(i)).equals(text)) return i;
        throw new AssertionError("no entry " + text);
    }

    /** ReportActivity on the page the task list opens it on. */
    private static Activity reportPage(int title) throws Exception {
        return open(ReportActivity.class, RuntimeEnvironment.getApplication().getString(title));
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        until(condition);
        assertTrue(condition.getAsBoolean());
    }

    /** The record is on the server (a GET of path); once deleted it leaves it. */
    private static void deletes(String path, String record, Runnable delete) throws InterruptedException {
        assertTrue(get(path).contains(record));
        delete.run();
        await(() -> !get(path).contains(record));
    }

    /** Whether the screen shows the text (waiting up to six seconds for it). */
    private static boolean shows(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            if (texts(screen.getWindow().getDecorView()).contains(text)) return true;
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        System.out.println(screen.getClass().getSimpleName() + " shows: " + texts(screen.getWindow().getDecorView()));
        return false;
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Staff sign the seed's three children in for today, as the attendance tab does. */
    private static void signChildrenIn() throws Exception {
        signIn();
        post("staff/children/checkin", "{\"ChildId\": \"ch1,ch2,ch3\", \"CentreId\": \"c1\", \"StaffId\": \"" + oi_2.Y()
                + "\", \"Token\": \"" + oi_2.W() + "\"}");
    }

    private static Fragment fragment(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    /** The stand-in server's answer to a GET of path. */
    private static String get(String path) {
        try (InputStream in = new URL(AppPreferences.getString(NetworkModule.PREF_BASE_URL) + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return e.toString();
        }
    }
}
