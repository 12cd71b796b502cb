/*
 * Drives the medication screens under Robolectric against the test server, then checks both what
 * the app shows (a finishing activity, a toast) and the record the server holds afterwards. Three
 * tests sign in directly through TestSteps.session; the form tests reach their screen through
 * fromProfileMenu, which goes via ChildRecordsTest's child profile menu. records builds the list,
 * opens its first row into a MedicationDetailActivity and waits for its first pager page; page
 * returns the current page's view, whose fields and signature pads the tests fill before pressing
 * the toolbar's right button. Every server check reads a children/medication path for centre c1
 * and child ch1.
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.await;
import static au.com.dortelio.TestSteps.rows;
import static au.com.dortelio.TestSteps.server;
import static au.com.dortelio.TestSteps.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.binding.MedicationFormBinding;
import app.binding.MedicationListBinding;
import au.com.dortelio.entity.UserEntity;
import com.google.android.gms.internal.ads.oi_2;
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity;
import au.com.dortelio.ui.medicationform.MedicationFormActivity;
import au.com.dortelio.ui.medicationlist.MedicationListActivity;
import au.com.dortelio.ui.view.SignatureView;

/** Medication (J51, J52, J53): the centre's list, a child's records given and signed, a new authorisation and its required type. */
@RunWith(RobolectricTestRunner.class)
public class MedicationTest {
    @Test
    public void listsTheCentresMedication() throws Exception {
        // The returned user is not needed here; signing in only decides whose centre list loads.
        session("alice@wattlegrove.example", "staff-pass-1");
        MedicationListActivity list = Robolectric.buildActivity(MedicationListActivity.class).setup().get();
        // The binding is cast to the list's own binding type to reach its recycler view.
        RecyclerView rows = ((MedicationListBinding) list.getBinding()).recyclerView;
        // The rows arrive after setup returns, so this polls until an adapter is attached and
        // holds at least one item; asserting straight away could see an empty list.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertTrue(rows.getAdapter().getItemCount() >= 1);
        // A row opens its child's records.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The shadow records the intent the click started instead of launching it, so its target
        // and extras can be inspected.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MedicationDetailActivity.class.getName(), next.getComponent().getClassName());
        // The list row passes the child's id under this key; only that it is non-empty is checked,
        // not which child it names.
        assertFalse(next.getStringExtra("intent_injury_child").isEmpty());
    }

    @Test
    public void staffGiveADoseFromAChildsRecords() throws Exception {
        UserEntity staff = session("alice@wattlegrove.example", "staff-pass-1");
        // A null child id leaves the list intent without a child extra, so the first row of the
        // centre's whole list is opened.
        MedicationDetailActivity detail = records(null);
        // The first loaded medication must be the seeded EpiPen Jr record, which fixes which
        // record the page below edits.
        assertEquals("EpiPen Jr", detail.medications.get(0).name);
        // The fields below are looked up in the pager page currently shown, so they belong to that
        // first record.
        View page = page(detail);
        ((CheckBox) page.findViewById(R.id.medication_cb_administering)).setChecked(true);
        ((EditText) page.findViewById(R.id.medication_edt_dosage_administered)).setText("0.15 mg");
        ((EditText) page.findViewById(R.id.medication_edt_method)).setText("Injection");
        ((EditText) page.findViewById(R.id.medication_edt_tobe_administered)).setText("10:30");
        // The staff pad and the witness pad each get a bitmap, so the record carries both
        // signatures when it is sent.
        sign(page, R.id.medication_sv_staff);
        sign(page, R.id.medication_sv_witness);
        // The toolbar's right button sends the record; the activity finishing is taken as the sign
        // of success.
        detail.getToolbarBinding().toolbarBtnRight.performClick();
        await(detail::isFinishing);
        assertTrue(detail.isFinishing());
        assertEquals(detail.getString(R.string.medication_updated), ShadowToast.getTextOfLatestToast());
        // The record is read back with the signed-in user's id and token; held doubles as the
        // assertion message, so a failure prints the JSON the server returned.
        String held = server("children/medication/c1/" + staff.getId() + "/" + staff.getToken() + "/ch1");
        // The checks match quoted JSON fragments, so the exact key spelling matters; a witness
        // signature value starting with http shows the image was stored as a link.
        assertTrue(held, held.contains("\"dosage\":\"0.15 mg\"") && held.contains("\"administering\":true") && held.contains("\"witnesssignature\":\"http"));
    }

    @Test
    public void aParentSignsAMedicationRecord() throws Exception {
        UserEntity ben = session("ben@family.example", "parent-pass-1");
        // Passing ch1 mirrors how the child's menu opens the list, so the parent sees only that
        // child's records.
        MedicationDetailActivity detail = records("ch1");
        View page = page(detail);
        // Unsigned, nothing goes out.
        detail.getToolbarBinding().toolbarBtnRight.performClick();
        // Waits for the first toast after the press, which must be the refusal checked next.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(detail.getString(R.string.must_sign_signature), ShadowToast.getTextOfLatestToast());
        // A refused send leaves the screen open so the parent can still sign.
        assertFalse(detail.isFinishing());
        sign(page, R.id.medication_sv_parent);
        // The send button takes one tap a second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        detail.getToolbarBinding().toolbarBtnRight.performClick();
        await(detail::isFinishing);
        assertEquals(detail.getString(R.string.signing_medication_report_success), ShadowToast.getTextOfLatestToast());
        String held = server("children/medication/c1/" + ben.getId() + "/" + ben.getToken() + "/ch1");
        // A parent signature value starting with http shows the signature reached the server as a
        // stored link.
        assertTrue(held, held.contains("\"parentsignature\":\"http"));
    }

    /** J53: from Mia's profile menu, staff record a verbal authorisation; not ticked as recurring, it is not sent as recurring. */
    @Test
    public void staffRecordAVerbalAuthorisation() throws Exception {
        // The form comes from the child's profile menu rather than a hand-built intent, so it
        // opens with whatever extras that menu passes.
        MedicationFormActivity form = fromProfileMenu();
        MedicationFormBinding b = (MedicationFormBinding) form.getBinding();
        // Verbal is ticked as the type of authorisation; the recurring box is left unticked on
        // purpose for the check below.
        b.medicationCbVerbal.setChecked(true);
        b.medicationEdtDateTimeContacted.setText("2026-12-16 09:00");
        b.medicationEdtName.setText("Ventolin");
        b.medicationEdtReason.setText("Wheezing");
        // The dose row's fields are filled as dosage, method and time, in the order fill expects.
        fill(b.medicationLlAdmin, "2 puffs", "Inhaler", "12:00");
        form.getToolbarBinding().toolbarBtnRight.performClick();
        await(form::isFinishing);
        assertTrue(form.isFinishing());
        // The same records path as the other tests, with its two middle segments taken from oi_2.
        String held = server("children/medication/c1/" + oi_2.Y() + "/" + oi_2.W() + "/ch1");
        // Both the medicine name and recurring being false must appear in the stored JSON.
        assertTrue(held, held.contains("\"medicationname\":\"Ventolin\"") && held.contains("\"recurring\":false"));
    }

    /** Without the type of authorisation the form is refused and nothing is sent; with it ticked, the next press sends it. */
    @Test
    public void staffMustSayHowTheyWereAuthorised() throws Exception {
        // No type of authorisation is ticked here, which is the case under test.
        MedicationFormActivity form = fromProfileMenu();
        MedicationFormBinding b = (MedicationFormBinding) form.getBinding();
        b.medicationEdtDateTimeContacted.setText("2026-12-16 09:00");
        b.medicationEdtName.setText("Panadol");
        b.medicationEdtReason.setText("Fever");
        fill(b.medicationLlAdmin, "5 ml", "Oral", "12:00");
        form.getToolbarBinding().toolbarBtnRight.performClick();
        // The path is built once and read twice, before and after the authorisation type is
        // chosen.
        String records = "children/medication/c1/" + oi_2.Y() + "/" + oi_2.W() + "/ch1";
        // Waits for this exact toast rather than any toast, so an unrelated message cannot satisfy
        // the wait.
        await(() -> form.getString(R.string.please_select_type_of_authorization_received).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(form.getString(R.string.please_select_type_of_authorization_received), ShadowToast.getTextOfLatestToast());
        // The refusal happens before anything is sent, so the server still has no Panadol record.
        assertFalse(server(records).contains("Panadol"));
        b.medicationCbWritten.setChecked(true);
        // The second press must come at least a second after the first, or the tap guard drops it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        form.getToolbarBinding().toolbarBtnRight.performClick();
        await(form::isFinishing);
        assertTrue(server(records).contains("Panadol"));
    }

    /** The medication form that Mia's profile menu's "create medication record" opens, for staff. */
    private static MedicationFormActivity fromProfileMenu() throws Exception {
        // ChildRecordsTest builds the child profile and opens its menu dialog; the activity behind
        // the dialog is the one that starts the form.
        app.childdetail.ChildDetailMenuDialog menu = ChildRecordsTest.profileMenu();
        android.app.Activity profile = menu.requireActivity();
        menu.binding.createMedicationRecord.performClick();
        // Idling the main looper runs the click's pending work, so the form's intent is recorded
        // before opened looks for it.
        ShadowLooper.idleMainLooper();
        return ChildRecordsTest.opened(MedicationFormActivity.class, profile);
    }

    /** The medication list (for a child, as the child's menu opens it), its first row's records opened and loaded. */
    private static MedicationDetailActivity records(String childId) throws Exception {
        // An explicit intent lets the test add the child extra the way a child's menu would.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicationListActivity.class);
        if (childId != null) intent.putExtra("intent_injury_child", childId);
        MedicationListActivity list = Robolectric.buildActivity(MedicationListActivity.class, intent).setup().get();
        RecyclerView rows = ((MedicationListBinding) list.getBinding()).recyclerView;
        // TestSteps.rows is called on the list before its first view holder is read; in NewsTest
        // its result is the row count.
        rows(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the row click recorded builds the detail screen directly, carrying the same
        // extras the app would pass.
        MedicationDetailActivity detail = Robolectric.buildActivity(MedicationDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Waits until the medications are loaded and the first pager fragment has a view, since
        // page and sign both need that view.
        await(() -> detail.medications != null && detail.adapter.getFragmentAt(0) != null && detail.adapter.getFragmentAt(0).getView() != null);
        return detail;
    }

    private static View page(MedicationDetailActivity detail) {
        // requireView throws if the current page's fragment has no view yet, which the wait in
        // records prevents.
        return detail.adapter.getFragmentAt(detail.getBinding().viewPager.getCurrentItem()).requireView();
    }

    /**
     * The pad is found by id on the page; a blank 20 by 20 ARGB_8888 bitmap is enough for the pad
     * to hold a signature.
     */
    private static void sign(View page, int pad) {
        ((SignatureView) page.findViewById(pad)).getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
    }

    /** Fills the dose row's dosage, method and time, in that order of its text fields. */
    private static void fill(ViewGroup row, String... values) {
        // values are taken in the order of the ids below; fewer than three values throws
        // ArrayIndexOutOfBoundsException and any extra values are ignored.
        int i = 0;
        for (int id : new int[] {R.id.medication_edt_dosage_administered, R.id.medication_edt_method, R.id.medication_edt_tobe_administered}) {
            ((EditText) row.findViewById(id)).setText(values[i++]);
        }
    }
}
