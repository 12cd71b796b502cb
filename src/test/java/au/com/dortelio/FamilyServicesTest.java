/*
 * Runs the parent-facing screens under Robolectric: details, invites, excursions, statements,
 * contact, helpful websites, WelteRexActivity and the in-app web view. Tests reach a screen either
 * through MainShellTest.home and then the settings tab or side menu, or by signing in with
 * parent() and building the activity directly. Outcomes are read from the running server through
 * server(), which fetches a GET route at the stored base URL and parses the reply as JSON, or from
 * TestServer.held records, toasts, alert dialogs and started intents. until and await hold each
 * check back until the screen's own asynchronous loads and saves have landed.
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.open;
import static au.com.dortelio.TestSteps.session;
import static au.com.dortelio.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.binding.ActivityWelteRexBinding;
import app.binding.ExcursionBinding;
import app.binding.ParentDetailsBinding;
import app.convert.AppPreferences;
import app.network.NetworkModule;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.alrilia.AlriLiaActivity;
import au.com.dortelio.ui.browser.WebViewActivity;
import au.com.dortelio.ui.contact.ContactActivity;
import au.com.dortelio.ui.excursion.ExcursionActivity;
import au.com.dortelio.ui.feedback.FeedbackActivity;
import au.com.dortelio.ui.invitefamilymembers.InviteMembersActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity;
import au.com.dortelio.ui.reenrolments.WelteRexActivity;
import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity;
import binding.ActivityWebBinding;
import binding.ContactBinding;
import binding.InviteMembersBinding;
import databinding.HelpfulWebsiteBinding;
import databinding.StatementInvoicesBinding;

/** Parents and family services (J100-J102, J105-J108, J112): the parent's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FamilyServicesTest {
    /**
     * Set by parent() to the session user that TestSteps.session returns.
     */
    private static UserEntity ben;

    /** Signs the parent in and keeps the session as the sign-in screen does. */
    private static void parent() throws Exception {
        // Tests that build an activity directly call this first, so the screen starts with a
        // signed-in parent and a stored token.
        ben = session("ben@family.example", "parent-pass-1");
    }

    /** What the server holds, read through one of its GET routes ({c}/{u}/{t} are the parent's). */
    private static JsonElement server(String path) {
        // The URL is built from the stored base URL, with {c}/{u}/{t} replaced by centre c1, the
        // stored user id and the current token. For example, "parents/details/get/{c}/{u}/{t}"
        // becomes "parents/details/get/c1/<user id>/<token>".
        try (InputStream in = new URL(AppPreferences.getString(NetworkModule.PREF_BASE_URL)
                + path.replace("{c}/{u}/{t}", "c1/" + AppPreferences.getString("pref_user_id") + "/" + TestSteps.token())).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any I/O or parse failure is rethrown unchecked, so a failed read ends the wait or
            // test that asked for it.
            throw new IllegalStateException(e);
        }
    }

    private static String suburb() {
        // Reads the first entry of the details array, and an absent suburb key yields "".
        JsonElement suburb = ((JsonArray) server("parents/details/get/{c}/{u}/{t}")).get(0).getAsJsonObject().get("suburb");
        return suburb == null ? "" : suburb.getAsString();
    }

    /** The shown row of the list that holds the text, scrolled to. */
    private static View rowWith(RecyclerView list, String text) {
        // Each position is scrolled to, then the list is measured and laid out at a fixed 480 by
        // 2000 pixels. This binds the row, so findViewHolderForAdapterPosition can return it.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
            ArrayList<View> found = new ArrayList<>();
            // A position that is still unbound gives a null holder and is skipped; otherwise the
            // row is searched for views whose text contains the given text.
            if (row != null) row.itemView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return row.itemView;
        }
        // Only reached when no position in the adapter's range shows the text.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void parentSavesTheirDetails() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        // details() returns only once the email is filled, so fields typed below are not
        // overwritten by the form's own load.
        ParentDetailsActivity screen = details(main);
        ParentDetailsBinding form = (ParentDetailsBinding) screen.getBinding();
        assertEquals("ben@family.example", form.parentDetailsEdtEmail.getText().toString());
        form.parentDetailsEdtSuburb.setText("Paddington");
        form.parentDetailsEdtWorkPhone.setText("02 9000 1111");
        form.parentDetailsEdtHomePhone.setText("02 9000 2222");
        form.parentDetailsEdtCrn.setText("123456789A");
        form.parentDetailsEdtDob.setText("1988-04-05");
        // The toolbar's right button saves the form.
        screen.getToolbarBinding().toolbarBtnRight.performClick();
        // The screen's own answer to the save, and the stand-in holding all that was typed, before the form opens again.
        String updated = screen.getString(R.string.updated);
        // Waits for both the updated toast and the server's copy holding the typed CRN, so the
        // suburb read that follows sees the saved values.
        until(() -> updated.equals(ShadowToast.getTextOfLatestToast()) && server("parents/details/get/{c}/{u}/{t}").toString().contains("123456789A"));
        assertEquals("Paddington", suburb());
        // J100: reopened, the form shows what was typed.
        ParentDetailsBinding again = (ParentDetailsBinding) details(main).getBinding();
        // The email comes from the session at once; the rest once the form's own load has landed.
        TestSteps.await(() -> again.parentDetailsEdtCrn.getText().length() > 0);
        // The four reopened fields are joined with spaces and compared in one assertion, so a
        // mismatch prints every value at once.
        assertEquals("02 9000 1111 02 9000 2222 123456789A 1988-04-05", again.parentDetailsEdtWorkPhone.getText() + " "
                + again.parentDetailsEdtHomePhone.getText() + " " + again.parentDetailsEdtCrn.getText() + " " + again.parentDetailsEdtDob.getText());
    }

    /** Manage my details, opened from the parent's settings tab, once it shows the parent's email. */
    private static ParentDetailsActivity details(MainActivity main) throws Exception {
        // SettingsTest.started returns the intent the settings button started, and the screen is
        // built from it with the same extras.
        SettingsTest.settings(main).settingBtnManageDetails.performClick();
        ParentDetailsActivity screen = Robolectric.buildActivity(ParentDetailsActivity.class, SettingsTest.started(main)).setup().get();
        until(() -> ((ParentDetailsBinding) screen.getBinding()).parentDetailsEdtEmail.getText().length() > 0);
        return screen;
    }

    /** The parent's side menu, once its section shows the row; the row is tapped and what it starts is returned. */
    private static Intent fromMenu(String section, String row) throws Exception {
        // Each call signs in again and opens a fresh main shell, so menu tests do not share state.
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.main_fm_menu).requireView();
        RecyclerView list = menu.findViewById(R.id.menu_recycler_view);
        // When a section label is given, await retries until the adapter exists and a row with
        // that label has been clicked; only then is the row itself clicked.
        if (section != null) TestSteps.await(() -> list.getAdapter() != null && MainShellTest.clickRow(list, section));
        TestSteps.await(() -> MainShellTest.clickRow(list, row));
        // Returns the intent started by tapping the row, for the caller to build or inspect.
        return SettingsTest.started(main);
    }

    private static InviteMembersActivity invite(String firstName, String email) throws Exception {
        // With no section, the invite row is looked for at the menu's top level.
        Intent opened = fromMenu(null, RuntimeEnvironment.getApplication().getString(R.string.invite_family_members));
        InviteMembersActivity screen = Robolectric.buildActivity(InviteMembersActivity.class, opened).setup().get();
        InviteMembersBinding form = (InviteMembersBinding) screen.getBinding();
        form.inviteMembersEdtFirstName.setText(firstName);
        form.inviteMembersEdtSurname.setText("Taylor");
        form.inviteMembersEdtEmail.setText(email);
        // After the right button sends, the wait is for any toast, so both accepted and refused
        // invites return here for the caller to judge.
        screen.getToolbarBinding().toolbarBtnRight.performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        return screen;
    }

    @Test
    public void parentInvitesAFamilyMember() throws Exception {
        InviteMembersActivity screen = invite("Grace", "grace@family.example");
        // A successful invite shows the invited toast and finishes the screen.
        assertEquals(screen.getString(R.string.family_member_invited), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** J112: the parent's loyalty points show in the family section and open the loyalty page. */
    @Test
    public void loyaltyPointsOpenFromTheMenu() throws Exception {
        // The loyalty row is found by its points text, and the page it opens must carry the parent
        // and centre ids in its data.
        Intent page = fromMenu(null, "120");
        assertTrue(String.valueOf(page), String.valueOf(page.getData()).contains("id=p1&cId=c1"));
    }

    @Test
    public void anInviteWithoutAFirstNameIsRefused() throws Exception {
        InviteMembersActivity screen = invite("", "nobody@family.example");
        // An empty first name must not yield the invited toast, and the screen must stay open.
        assertNotEquals(screen.getString(R.string.family_member_invited), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** The parent's excursion screen, opened from the menu's forms, once it shows the excursion's title. */
    private static ExcursionActivity excursion() throws Exception {
        // The excursion row sits under the forms section, so that section is tapped first.
        Intent opened = fromMenu(RuntimeEnvironment.getApplication().getString(R.string.forms), "Visit to the museum");
        ExcursionActivity screen = Robolectric.buildActivity(ExcursionActivity.class, opened).setup().get();
        // Waits for the title, which is filled only once the excursion has loaded.
        until(() -> ((ExcursionBinding) screen.getBinding()).tvTitle.getText().length() > 0);
        return screen;
    }

    @Test
    public void parentOpensAnExcursion() throws Exception {
        ExcursionBinding form = (ExcursionBinding) excursion().getBinding();
        assertEquals("Visit to the museum", form.tvTitle.getText().toString());
    }

    @Test
    public void aPermissionMustBeSigned() throws Exception {
        ExcursionActivity screen = excursion();
        ExcursionBinding form = (ExcursionBinding) screen.getBinding();
        ((TextView) form.layoutConsent.excursionEdtChild).setText("Leo Taylor");
        ((TextView) form.layoutConsent.excursionEdtParentName).setText("Ben Taylor");
        // With the child and parent names filled but no signature drawn, submitting must toast
        // must_sign_signature.
        form.btnSubmit.performClick();
        assertEquals(screen.getString(R.string.must_sign_signature), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExcursionWithoutAnIdClosesTheScreen() throws Exception {
        parent();
        // Built with no intent extras, the excursion screen has no id and is already finishing
        // after setup.
        assertTrue(Robolectric.buildActivity(ExcursionActivity.class).setup().get().isFinishing());
    }

    /** J106: the family section's statements entry shows the parent's statements page. */
    @Test
    public void statementsOpenFromTheParentMenu() throws Exception {
        Intent opened = fromMenu(null, RuntimeEnvironment.getApplication().getString(R.string.statement_invoices));
        // The statements row must start StatementInvoicesActivity. The web view's URL must then
        // carry centre c1, the stored user id and the token as query parameters.
        assertEquals(StatementInvoicesActivity.class.getName(), opened.getComponent().getClassName());
        StatementInvoicesActivity screen = Robolectric.buildActivity(StatementInvoicesActivity.class, opened).setup().get();
        String url = shadowOf(((StatementInvoicesBinding) screen.getBinding()).webView).getLastLoadedUrl();
        assertTrue(url, url.contains("cId=c1&pId=" + AppPreferences.getString("pref_user_id") + "&tkn=" + TestSteps.token()));
    }

    @Test
    public void contactShowsTheCentre() throws Exception {
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        SettingsTest.settings(main).settingBtnContact.performClick();
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class, SettingsTest.started(main)).setup().get();
        // The binding is reached through ContactActivity's static bindingOf accessor.
        ContactBinding view = ContactActivity.bindingOf(screen);
        // Waits for the centre's email, which arrives from the server after setup.
        until(() -> view.contactTvMail.getText().length() > 0);
        assertEquals("office@wattlegrove.example", view.contactTvMail.getText().toString());
        // Tapping the email starts an intent whose data contains the address. Tapping the website
        // then starts one whose data is exactly the site's URL.
        view.contactTvMail.performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertTrue(String.valueOf(mail), String.valueOf(mail.getData()).contains("office@wattlegrove.example"));
        // J107: the centre's website opens the website.
        view.contactTvWebsite.performClick();
        assertEquals("https://wattlegrove.example", String.valueOf(shadowOf(screen).getNextStartedActivity().getData()));
    }

    @Test
    public void helpfulWebsitesOpenInTheBrowser() throws Exception {
        parent();
        // parent() runs first because this screen is built directly, without the main shell.
        AlriLiaActivity screen = Robolectric.buildActivity(AlriLiaActivity.class).setup().get();
        RecyclerView list = ((HelpfulWebsiteBinding) screen.getBinding()).websiteRecyclerView;
        // Waits until the adapter is set and non-empty, then expects exactly one site.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // rowWith binds the row showing the site's name; clicking it must start WebViewActivity
        // with the URL in "intent_web_url".
        rowWith(list, "Raising Children").performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://raisingchildren.example", web.getStringExtra("intent_web_url"));
    }

    /** J102: the parent picks a child and each session's days; the server holds the re-enrolment. */
    @Test
    public void parentReEnrolsAChild() throws Exception {
        parent();
        WelteRexActivity screen = Robolectric.buildActivity(WelteRexActivity.class).setup().get();
        ActivityWelteRexBinding form = (ActivityWelteRexBinding) screen.getBinding();
        // Waits until the child spinner holds more than one entry and both session rows are
        // present, then selects position 1.
        until(() -> form.spnChildName.getCount() > 1 && form.llSession.getChildCount() == 2);
        form.spnChildName.setSelection(1);
        form.cbRequire.performClick();
        form.edtDob.setText("2022-03-04");
        // Monday is ticked in both sessions and Wednesday only in the second. The held record then
        // has monday "Morning|Afternoon" and wednesday "|Afternoon": session names joined by "|"
        // in row order, with an empty slot for an unticked session.
        form.llSession.getChildAt(0).findViewById(R.id.re_enrolment_cb_mon).performClick();
        form.llSession.getChildAt(1).findViewById(R.id.re_enrolment_cb_mon).performClick();
        form.llSession.getChildAt(1).findViewById(R.id.re_enrolment_cb_wed).performClick();
        form.btnSubmit.performClick();
        until(() -> !TestServer.held("reenrolments").isEmpty());
        // The assertion joins the child's first name, surname, monday and wednesday with spaces to
        // check all four at once.
        JsonObject held = TestServer.held("reenrolments").get(0);
        assertEquals("Mia Taylor Morning|Afternoon |Afternoon", held.get("childfirstname").getAsString() + " "
                + held.get("childsurname").getAsString() + " " + held.get("monday").getAsString() + " " + held.get("wednesday").getAsString());
    }

    @Test
    public void reEnrolmentAsksForAChildFirst() throws Exception {
        parent();
        WelteRexActivity screen = Robolectric.buildActivity(WelteRexActivity.class).setup().get();
        ActivityWelteRexBinding form = (ActivityWelteRexBinding) screen.getBinding();
        // Submitting without waiting for the children or picking one must raise an alert dialog
        // asking for a child.
        form.cbRequire.performClick();
        form.btnSubmit.performClick();
        assertEquals(screen.getString(R.string.please_select_a_child), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void webPagesOpenInsideTheAppWithFeedback() throws Exception {
        parent();
        // The web screen is built directly from an intent holding the page URL, title and custom
        // program id.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("intent_web_url", "https://wattlegrove.example/ccs-calculator")
                .putExtra("intent_web_title", "CCS calculator")
                .putExtra("intent_web_custom_program", "pr1");
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://wattlegrove.example/ccs-calculator", shadowOf(((ActivityWebBinding) screen.getBinding()).webView).getLastLoadedUrl());
        // After the right action is tapped, idling the main looper runs the posted work. The
        // feedback screen must then be started with pr1 passed on as
        // "intent_curriculum_program_id".
        screen.getToolbarBinding().rightActionButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent feedback = shadowOf(screen).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("pr1", feedback.getStringExtra("intent_curriculum_program_id"));
    }

    @Test
    public void parentSignsAnExcursionPermission() throws Exception {
        ExcursionBinding form = (ExcursionBinding) excursion().getBinding();
        ((TextView) form.layoutConsent.excursionEdtChild).setText("Leo Taylor");
        ((TextView) form.layoutConsent.excursionEdtParentName).setText("Benjamin Taylor");
        // A blank 20 by 20 bitmap set on the pad is enough for the screen to treat the permission
        // as signed.
        form.signatureView.getSignaturePad().setSignatureBitmap(android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888));
        form.btnSubmit.performClick();
        // Polls the excursion route for ex1 until it lists completions; the stored data must then
        // contain both typed names.
        until(() -> server("children/getexcursion/c1/ex1/" + AppPreferences.getString("pref_user_id") + "/" + TestSteps.token()).toString().contains("completions"));
        String held = server("children/getexcursion/c1/ex1/" + AppPreferences.getString("pref_user_id") + "/" + TestSteps.token()).toString();
        assertTrue(held, held.contains("Leo Taylor") && held.contains("Benjamin Taylor"));
    }
}
