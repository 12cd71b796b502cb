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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.convert.AppPreferences;
import app.binding.InjuryReportBinding;
import app.injury.InjuryGeneralFragment;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.galneza.GalneZaActivity;
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity;
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity;
import au.com.dortelio.ui.injurylist.IncidentListActivity;
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsActivity;
import au.com.dortelio.ui.symetro.InjuryDetailActivity;
import au.com.dortelio.ui.view.SignatureView;
import binding.HazardLogAddBinding;

/** Incidents and hazards (J54, J55, J56, J57, J58): the lists staff and parents see, a new hazard, the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HazardsAndIncidentsTest {
    @Test
    public void anExpiredSessionShowsTheRefusal() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        AppPreferences.putString("pref_user_tkn", "expired");
        ElteRexActivity list = Robolectric.buildActivity(ElteRexActivity.class).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast() != null && !list.isFinishing());
        assertEquals(0, list.getBinding().recyclerView.getAdapter() == null ? 0 : list.getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anIncidentNeedsATaggedChild() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        GalneZaActivity form = Robolectric.buildActivity(GalneZaActivity.class).setup().get();
        form.getToolbarBinding().toolbarBtnRight.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(form.getString(R.string.please_tag_a_child), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void staffListTheCentresIncidents() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        IncidentListActivity list = Robolectric.buildActivity(IncidentListActivity.class).setup().get();
        assertEquals(1, rows(list.getBinding().parentIncidentReportsRv));
    }

    @Test
    public void aParentSeesTheirChildsIncidents() throws Exception {
        session("ben@family.example", "parent-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentIncidentReportsActivity.class)
                .putExtra("intent_injury_child", "ch2").putExtra("intent_injury_parent_id", "p1");
        ParentIncidentReportsActivity list = Robolectric.buildActivity(ParentIncidentReportsActivity.class, intent).setup().get();
        assertEquals(1, rows(list.getBinding().parentIncidentReportsRv));
    }

    @Test
    public void listsTheHazardLog() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        ElteRexActivity list = Robolectric.buildActivity(ElteRexActivity.class).setup().get();
        assertTrue(rows(list.getBinding().recyclerView) >= 1);
    }

    @Test
    public void staffLogAHazard() throws Exception {
        UserEntity staff = session("alice@wattlegrove.example", "staff-pass-1");
        ElteRexAddActivity add = Robolectric.buildActivity(ElteRexAddActivity.class).setup().get();
        HazardLogAddBinding form = add.getBinding();
        form.elteRexAddEdtIssue.setText("Broken fence paling");
        form.elteRexAddEdtLocation.setText("Back yard");
        form.elteRexAddEdtDate.setText("2026-12-20");
        add.getToolbarBinding().toolbarBtnRight.performClick();
        await(add::isFinishing);
        assertTrue(add.isFinishing());
        String held = server("centre/elterex/get/c1/" + staff.getId() + "/" + staff.getToken());
        assertTrue(held, held.contains("Broken fence paling"));
    }

    @Test
    public void aParentSignsTheirChildsIncident() throws Exception {
        UserEntity ben = session("ben@family.example", "parent-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentIncidentReportsActivity.class)
                .putExtra("intent_injury_child", "ch2").putExtra("intent_injury_parent_id", ben.getId());
        ParentIncidentReportsActivity list = Robolectric.buildActivity(ParentIncidentReportsActivity.class, intent).setup().get();
        rows(list.getBinding().parentIncidentReportsRv);
        list.getBinding().parentIncidentReportsRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        InjuryDetailActivity detail = Robolectric.buildActivity(InjuryDetailActivity.class,
                org.robolectric.Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        InjuryGeneralFragment report = (InjuryGeneralFragment) detail.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        report.requireBinding().signParent.getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        detail.getToolbarBinding().toolbarBtnRight.performClick();
        String path = "tasks/galneza/get/c1/" + ben.getId() + "/" + ben.getToken() + "/in1";
        await(() -> { try { return server(path).contains("\"parentsigned\":\"true\""); } catch (Exception e) { return false; } });
        assertTrue(server(path), server(path).contains("\"parentsigned\":\"true\""));
        // Back on the list, the signed report has left "Not signed".
        detail.getOnBackPressedDispatcher().onBackPressed();
        org.robolectric.shadows.ShadowActivity signed = org.robolectric.Shadows.shadowOf(detail);
        org.robolectric.Shadows.shadowOf(list).receiveResult(detail.getIntent(), signed.getResultCode(), signed.getResultIntent());
        await(() -> !list.getInjuryList().get(0).parentSignature.isEmpty());
        list.getBinding().parentIncidentReportsStatusSpn.setSelection(2);
        await(() -> list.getBinding().parentIncidentReportsRv.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getBinding().parentIncidentReportsRv.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void staffReportAnIncident() throws Exception {
        UserEntity staff = session("alice@wattlegrove.example", "staff-pass-1");
        GalneZaActivity form = Robolectric.buildActivity(GalneZaActivity.class).setup().get();
        InjuryReportBinding b = form.getBinding();
        UserModel leo = new UserModel();
        leo.childId = "ch3";
        form.taggedPeople.add(leo);
        for (EditText field : new EditText[] {b.edtIncidentDate, b.edtIncidentLoc, b.edtIncidentActivity, b.edtIncidentCause,
                b.edtIncidentSurrounding, b.edtIncidentMissing, b.edtIncidentRemoved, b.edtActionMedicalStep,
                b.edtNotiDirector, b.edtNotiDirectorDate, b.edtWitnessName, b.edtDescription}) {
            field.setText("Bumped head on the slide");
        }
        for (SignatureView sign : new SignatureView[] {b.signatureView, b.signatureWitnessView, b.mediaField}) {
            sign.getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        }
        form.getToolbarBinding().toolbarBtnRight.performClick();
        // No image is attached: the form asks before it sends.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(form::isFinishing);
        String held = server("tasks/galneza/child/c1/" + staff.getId() + "/" + staff.getToken() + "/ch3");
        assertTrue(held, held.contains("Bumped head on the slide"));
    }
}
