/*
 * Robolectric tests that drive the hazard and incident screens against a test server. Each test
 * signs in through TestSteps.session or a helper from ChildRecordsTest or IncidentReportTest, then
 * builds the activity. It types into or clicks on the activity's binding and waits with
 * TestSteps.await for a toast, a dialog, the activity finishing or a change on the server. Results
 * are checked by fetching the server's records with TestSteps.server, using centre c1, the user id
 * in AppPreferences "pref_user_id" and the session token, and searching the returned JSON text. A
 * screen that another screen starts is built here from the intent recorded by the first screen's
 * shadow, because Robolectric only records the start.
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.await;
import static au.com.dortelio.TestSteps.rows;
import static au.com.dortelio.TestSteps.server;
import static au.com.dortelio.TestSteps.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.convert.AppPreferences;
import app.binding.InjuryReportBinding;
import app.injury.InjuryGeneralFragment;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.galneza.GalneZaActivity;
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity;
import au.com.dortelio.ui.hazardlogs.details.ElteRexDetailsActivity;
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity;
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsActivity;
import au.com.dortelio.ui.symetro.InjuryDetailActivity;
import au.com.dortelio.ui.view.SignatureView;
import binding.HazardLogAddBinding;

/** Incidents and hazards (J55, J56, J57, J58, J59): the lists staff and parents see, a new hazard, the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HazardsAndIncidentsTest {
    @Test
    public void anExpiredSessionShowsTheRefusal() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        // Overwrites the stored token after sign-in, so the list's request carries a token the
        // server refuses. The test then expects a toast while the activity stays open.
        AppPreferences.putString("pref_user_tkn", "expired");
        ElteRexActivity list = Robolectric.buildActivity(ElteRexActivity.class).setup().get();
        // The latest toast text is null until some toast has been shown, so this waits for the
        // refusal to appear.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast() != null && !list.isFinishing());
        // The adapter may never be set when loading fails, so a null adapter counts as zero rows.
        assertEquals(0, list.getBinding().recyclerView.getAdapter() == null ? 0 : list.getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anIncidentNeedsATaggedChild() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        GalneZaActivity form = Robolectric.buildActivity(GalneZaActivity.class).setup().get();
        // Submits the untouched form. With no child tagged, it must show the please_tag_a_child
        // toast and stay open.
        form.getToolbarBinding().toolbarBtnRight.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(form.getString(R.string.please_tag_a_child), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void listsTheHazardLog() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        ElteRexActivity list = Robolectric.buildActivity(ElteRexActivity.class).setup().get();
        // At least one hazard row must come back for this staff sign-in.
        assertTrue(rows(list.getBinding().recyclerView) >= 1);
    }

    @Test
    public void staffUpdateAHazardFromTheTaskList() throws Exception {
        // fromTaskList signs in as staff and builds whatever activity the task list's
        // hazard_maintain row starts. The cast fails if that row opens another screen.
        ElteRexActivity list = (ElteRexActivity) IncidentReportTest.fromTaskList(R.string.hazard_maintain);
        rows(list.getBinding().recyclerView);
        // findViewHolderForAdapterPosition returns null until the recycler has laid out its
        // children, so the layout pass must come before the click.
        TestSteps.layout(list);
        list.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ElteRexDetailsActivity details = ChildRecordsTest.opened(ElteRexDetailsActivity.class, list);
        assertTrue(TestSteps.shows(details, "Loose paver near the gate"));
        // Spinner position 2 is the status that the server afterwards reports as "Closed", as the
        // final assertion checks.
        details.getBinding().spnStatus.setSelection(2);
        details.getBinding().edtNote.setText("Paver reset and levelled");
        details.getToolbarBinding().toolbarBtnRight.performClick();
        await(details::isFinishing);
        assertTrue(details.isFinishing());
        // Reads back centre c1's hazard records with the current user's id and token, so the saved
        // note and status are checked on the server rather than on screen.
        String held = server("centre/elterex/get/c1/" + AppPreferences.getString("pref_user_id") + "/" + TestSteps.token());
        assertTrue(held, held.contains("Paver reset and levelled") && held.contains("\"status\":\"Closed\""));
    }

    @Test
    public void staffLogAHazard() throws Exception {
        UserEntity staff = session("alice@wattlegrove.example", "staff-pass-1");
        // setup runs create, start and resume, so the binding and toolbar exist before any field
        // is filled.
        ElteRexAddActivity add = Robolectric.buildActivity(ElteRexAddActivity.class).setup().get();
        HazardLogAddBinding form = add.getBinding();
        form.elteRexAddEdtIssue.setText("Broken fence paling");
        form.elteRexAddEdtLocation.setText("Back yard");
        form.elteRexAddEdtDate.setText("2026-12-20");
        add.getToolbarBinding().toolbarBtnRight.performClick();
        await(add::isFinishing);
        assertTrue(add.isFinishing());
        // Uses the id and token that session returned instead of the stored preferences.
        String held = server("centre/elterex/get/c1/" + staff.getId() + "/" + staff.getToken());
        assertTrue(held, held.contains("Broken fence paling"));
    }

    @Test
    public void aParentIsAskedToSignAndSignsTheirChildsIncident() throws Exception {
        // Leo's profile, from the family section of the parent's menu.
        android.app.Activity profile = ChildRecordsTest.profile("ben@family.example", "parent-pass-1", null, "Leo Taylor").requireActivity();
        // Leo has a report his parent has not signed: the profile asks, OK opens his reports.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The await waited until the dialog was showing, not merely created, so its OK button is
        // live when clicked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // OK starts the reports screen. The profile's shadow records that intent, which opened()
        // then uses.
        await(() -> Shadows.shadowOf(profile).peekNextStartedActivity() != null);
        ParentIncidentReportsActivity list = ChildRecordsTest.opened(ParentIncidentReportsActivity.class, profile);
        rows(list.getBinding().parentIncidentReportsRv);
        list.getBinding().parentIncidentReportsRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen is built from the intent the list recorded for the clicked row, so it
        // receives that report's extras.
        InjuryDetailActivity detail = Robolectric.buildActivity(InjuryDetailActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        // The report form is a fragment hosted in activity_container. A blank 20 by 20 bitmap set
        // on the pad is accepted as a drawn parent signature.
        InjuryGeneralFragment report = (InjuryGeneralFragment) detail.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        report.requireBinding().signParent.getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        detail.getToolbarBinding().toolbarBtnRight.performClick();
        // The record of report in1, read with the current user's id and token.
        String path = "tasks/galneza/get/c1/" + AppPreferences.getString("pref_user_id") + "/" + TestSteps.token() + "/in1";
        // The lambda cannot throw a checked exception, so a failed server read counts as not yet
        // signed and polling continues.
        await(() -> { try { return server(path).contains("\"parentsigned\":\"true\""); } catch (Exception e) { return false; } });
        assertTrue(server(path), server(path).contains("\"parentsigned\":\"true\""));
        // Back on the list, the signed report has left "Not signed".
        detail.getOnBackPressedDispatcher().onBackPressed();
        // Robolectric does not deliver the finished detail's result to the list. Its result code
        // and intent are handed over with receiveResult so the list reloads.
        org.robolectric.shadows.ShadowActivity signed = Shadows.shadowOf(detail);
        Shadows.shadowOf(list).receiveResult(detail.getIntent(), signed.getResultCode(), signed.getResultIntent());
        // Waits until the list's first report carries a non-empty parent signature, which shows
        // the reload has happened.
        await(() -> !list.getInjuryList().get(0).parentSignature.isEmpty());
        // Position 2 is the filter that lists the unsigned report in IncidentReportTest. With that
        // report now signed, the list must empty.
        list.getBinding().parentIncidentReportsStatusSpn.setSelection(2);
        await(() -> list.getBinding().parentIncidentReportsRv.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getBinding().parentIncidentReportsRv.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void staffReportAnIncidentFromTheChildsProfile() throws Exception {
        // profileMenu opens the child profile's menu dialog. Its activity is the profile screen
        // that the form is started from.
        app.childdetail.ChildDetailMenuDialog menu = ChildRecordsTest.profileMenu();
        android.app.Activity profile = menu.requireActivity();
        menu.binding.createGalneZa.performClick();
        GalneZaActivity form = ChildRecordsTest.opened(GalneZaActivity.class, profile);
        InjuryReportBinding b = form.getBinding();
        // Every text field, the description included, gets the same text, so no required field is
        // left empty.
        for (EditText field : new EditText[] {b.edtIncidentDate, b.edtIncidentLoc, b.edtIncidentActivity, b.edtIncidentCause,
                b.edtIncidentSurrounding, b.edtIncidentMissing, b.edtIncidentRemoved, b.edtActionMedicalStep,
                b.edtNotiDirector, b.edtNotiDirectorDate, b.edtWitnessName, b.edtDescription}) {
            field.setText("Bumped head on the slide");
        }
        // All three signature views get a blank bitmap, so none of them reads as unsigned.
        for (SignatureView sign : new SignatureView[] {b.signatureView, b.signatureWitnessView, b.mediaField}) {
            sign.getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        }
        form.getToolbarBinding().toolbarBtnRight.performClick();
        // No image is attached: the form asks before it sends.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirms sending without an attached image, after which the form finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(form::isFinishing);
        // The report is Mia's, the child whose profile it was written from.
        String held = server("tasks/galneza/child/c1/" + AppPreferences.getString("pref_user_id") + "/" + TestSteps.token() + "/ch1");
        assertTrue(held, held.contains("Bumped head on the slide") && held.contains("Mia Taylor"));
    }
}
