package au.com.dortelio;

import static au.com.dortelio.TestSteps.await;
import static au.com.dortelio.TestSteps.server;
import static au.com.dortelio.TestSteps.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.binding.MedicationFormBinding;
import app.binding.MedicationListBinding;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity;
import au.com.dortelio.ui.medicationform.MedicationFormActivity;
import au.com.dortelio.ui.medicationlist.MedicationListActivity;

/** Medication (J51, J52, J53): the centre's list, a child's records, a new authorisation and its required type. */
@RunWith(RobolectricTestRunner.class)
public class MedicationTest {
    @Test
    public void listsTheCentresMedication() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        MedicationListActivity list = Robolectric.buildActivity(MedicationListActivity.class).setup().get();
        RecyclerView rows = ((MedicationListBinding) list.getBinding()).recyclerView;
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertTrue(rows.getAdapter().getItemCount() >= 1);
        // A row opens its child's records.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MedicationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getStringExtra("intent_injury_child").isEmpty());
    }

    @Test
    public void pagesThroughAChildsRecords() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicationDetailActivity.class)
                .putExtra("intent_injury_child", "ch1");
        MedicationDetailActivity detail = Robolectric.buildActivity(MedicationDetailActivity.class, intent).setup().get();
        await(() -> detail.medications != null);
        assertEquals(1, detail.medications.size());
        assertEquals("EpiPen Jr", detail.medications.get(0).name);
    }

    @Test
    public void staffRecordAVerbalAuthorisation() throws Exception {
        UserEntity staff = session("alice@wattlegrove.example", "staff-pass-1");
        UserModel child = new UserModel();
        child.childId = "ch2";
        child.child = "Leo Taylor";
        MedicationFormActivity form = form(child);
        MedicationFormBinding b = (MedicationFormBinding) form.getBinding();
        b.medicationCbVerbal.setChecked(true);
        b.medicationEdtDateTimeContacted.setText("2026-12-16 09:00");
        b.medicationEdtName.setText("Ventolin");
        b.medicationEdtReason.setText("Wheezing");
        fill(b.medicationLlAdmin, "2 puffs", "Inhaler", "12:00");
        form.getToolbarBinding().toolbarBtnRight.performClick();
        await(form::isFinishing);
        assertTrue(form.isFinishing());
        String held = server("children/medication/c1/" + staff.getId() + "/" + staff.getToken() + "/ch2");
        assertTrue(held, held.contains("Ventolin"));
    }

    @Test
    public void staffMustSayHowTheyWereAuthorised() throws Exception {
        UserEntity staff = session("alice@wattlegrove.example", "staff-pass-1");
        UserModel child = new UserModel();
        child.childId = "ch3";
        MedicationFormActivity form = form(child);
        MedicationFormBinding b = (MedicationFormBinding) form.getBinding();
        b.medicationEdtDateTimeContacted.setText("2026-12-16 09:00");
        b.medicationEdtName.setText("Panadol");
        b.medicationEdtReason.setText("Fever");
        fill(b.medicationLlAdmin, "5 ml", "Oral", "12:00");
        form.getToolbarBinding().toolbarBtnRight.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(form.getString(R.string.please_select_type_of_authorization_received), ShadowToast.getTextOfLatestToast());
        assertEquals("[]", server("children/medication/c1/" + staff.getId() + "/" + staff.getToken() + "/ch3"));
    }

    /** The medication form opened for the child. */
    private static MedicationFormActivity form(UserModel child) {
        ArrayList<UserModel> children = new ArrayList<>();
        children.add(child);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicationFormActivity.class)
                .putParcelableArrayListExtra("intent_injury_child", children);
        return Robolectric.buildActivity(MedicationFormActivity.class, intent).setup().get();
    }

    /** Fills the dose row's dosage, method and time, in that order of its text fields. */
    private static void fill(ViewGroup row, String... values) {
        int i = 0;
        for (int id : new int[] {R.id.medication_edt_dosage_administered, R.id.medication_edt_method, R.id.medication_edt_tobe_administered}) {
            ((EditText) row.findViewById(id)).setText(values[i++]);
        }
    }
}
