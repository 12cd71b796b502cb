/*
 * Robolectric tests of the staff incident list and detail screens, plus fromTaskList, which
 * HazardsAndIncidentsTest also uses. fromTaskList signs in through MainShellTest.home and waits
 * for the task list in activity_container to fill. It clicks the row with the given title, then
 * builds whichever activity the resulting intent names. The tests filter the list by its status
 * spinner, open the one report, and edit it through the form started from the detail screen. The
 * edit is confirmed by reading the record back from the test server.
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.await;
import static au.com.dortelio.TestSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.binding.InjuryReportBinding;
import app.convert.AppPreferences;
import au.com.dortelio.ui.galneza.GalneZaActivity;
import au.com.dortelio.ui.view.SignatureView;

import au.com.dortelio.ui.injurylist.IncidentListActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.symetro.InjuryDetailActivity;

/** The centre's incident reports as staff list, open and edit them from the task list (J54, J55). */
@RunWith(RobolectricTestRunner.class)
public class IncidentReportTest {
    /** The screen that the task list's row of title opens for the staff signed in. */
    static Activity fromTaskList(int title) throws Exception {
        // The main screen for this staff sign-in. Its activity_container fragment holds the task
        // list.
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.activity_container).requireView().findViewById(R.id.report_listing_recycler_view);
        // Rows arrive from an asynchronous load, so the click waits until the adapter exists and
        // has at least one item.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // clickRow returns false when no row shows the title, which fails the test here.
        assertTrue(MainShellTest.clickRow(list, main.getString(title)));
        Intent next = shadowOf(main).getNextStartedActivity();
        // Loading the class named in the intent's component lets one helper open any screen.
        // asSubclass throws ClassCastException if the class is not an Activity.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void staffListTheIncidentsByStatusAndOpenOne() throws Exception {
        IncidentListActivity list = (IncidentListActivity) fromTaskList(R.string.injury_reports);
        RecyclerView rows = list.getBinding().parentIncidentReportsRv;
        // Exactly one incident is listed for this centre, so position 0 below is that report.
        assertEquals(1, rows(rows));
        assertTrue(TestSteps.shows(list, "Leo Taylor"));
        assertTrue(TestSteps.shows(list, "Grazed knee in the sandpit"));
        // The status spinner: the report is not signed yet.
        Spinner status = list.getBinding().parentIncidentReportsStatusSpn;
        // Position 1 must list nothing for this unsigned report, and position 2 must list it
        // again. The count is awaited each time because filtering updates the adapter after the
        // selection.
        status.setSelection(1);
        await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, rows.getAdapter().getItemCount());
        status.setSelection(2);
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Lays out the recycler so the holder at position 0 exists before it is clicked.
        TestSteps.layout(list);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click only records an intent. The detail screen is built from it to check that it
        // shows the same report.
        Intent next = shadowOf(list).getNextStartedActivity();
        InjuryDetailActivity report = Robolectric.buildActivity(InjuryDetailActivity.class, next).setup().get();
        assertTrue(TestSteps.shows(report, "Grazed knee in the sandpit"));
        assertTrue(TestSteps.shows(report, "Leo Taylor"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void staffEditAnIncidentTheyReported() throws Exception {
        IncidentListActivity list = (IncidentListActivity) fromTaskList(R.string.injury_reports);
        RecyclerView rows = list.getBinding().parentIncidentReportsRv;
        rows(rows);
        TestSteps.layout(list);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        InjuryDetailActivity report = Robolectric.buildActivity(InjuryDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Alice reported it and no parent has signed it: she may edit it.
        assertEquals(View.VISIBLE, report.getToolbarBinding().editButton.getVisibility());
        report.getToolbarBinding().editButton.performClick();
        // The edit click records the form's intent. Building the form from that intent makes it
        // load the existing report rather than start a blank one.
        GalneZaActivity form = Robolectric.buildActivity(GalneZaActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        InjuryReportBinding b = form.getBinding();
        // The form fills its fields after an asynchronous load. Waiting for the description first
        // keeps that load from overwriting the text typed below.
        await(() -> "Grazed knee in the sandpit".equals(String.valueOf(b.edtDescription.getText())));
        assertEquals("Grazed knee in the sandpit", String.valueOf(b.edtDescription.getText()));
        for (EditText field : new EditText[] {b.edtIncidentDate, b.edtIncidentLoc, b.edtIncidentActivity, b.edtIncidentCause,
                b.edtIncidentSurrounding, b.edtIncidentMissing, b.edtIncidentRemoved, b.edtActionMedicalStep,
                b.edtNotiDirector, b.edtNotiDirectorDate, b.edtWitnessName}) {
            field.setText("Sandpit, morning play");
        }
        b.edtDescription.setText("Grazed knee in the sandpit, cleaned and dressed");
        for (SignatureView sign : new SignatureView[] {b.signatureView, b.signatureWitnessView, b.mediaField}) {
            sign.getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        }
        form.getToolbarBinding().toolbarBtnRight.performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirms the prompt shown on submit. With no image attached, the form asks before
        // sending.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(form::isFinishing);
        String held = TestSteps.server("tasks/galneza/get/c1/" + AppPreferences.getString("pref_user_id") + "/" + TestSteps.token() + "/in1");
        // The edited description is saved and the status stays "open".
        assertTrue(held, held.contains("cleaned and dressed") && held.contains("\"status\":\"open\""));
        // The edit must update the record in place: the server still holds exactly one incident,
        // so a duplicate would fail here.
        assertEquals(1, TestServer.held("incidents").size());
    }
}
