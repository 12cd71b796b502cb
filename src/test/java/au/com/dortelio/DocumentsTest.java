/*
 * Drives the staff document and form screens under Robolectric by tapping real views, then checks
 * toasts, view visibility and what the server holds afterwards. Most tests sign in as staff,
 * through TestSteps.staff or MainShellTest.home. Screens are opened either from an intent with
 * extras or from the intent the previous screen started. Asynchronous work is waited out with
 * bounded idle loops or TestSteps.until and await, so assertions run only after a toast, a finish
 * or a held record appears. File pickers are never run; their result is fed back through
 * receiveResult as a list of MediaModel objects.
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.found;
import static au.com.dortelio.TestSteps.get;
import static au.com.dortelio.TestSteps.idle;
import static au.com.dortelio.TestSteps.open;
import static au.com.dortelio.TestSteps.shows;
import static au.com.dortelio.TestSteps.staff;
import static au.com.dortelio.TestSteps.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.listing.ReportListingFragment;
import au.com.dortelio.ui.main.MainActivity;

import app.res.StringRes;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity;
import au.com.dortelio.ui.documents.details.DocumentDetailActivity;
import au.com.dortelio.ui.documents.list.DocumentActivity;
import au.com.dortelio.ui.documents.questions.DocumentQuestionActivity;
import au.com.dortelio.ui.forms.details.FormDetailsActivity;
import au.com.dortelio.ui.forms.list.FormListActivity;

/** Documents and forms (J72-J76): the screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    @Test
    public void listsThePolicies() throws Exception {
        staff();
        // Opens the document list with no extras and passes only if the policy's title is shown
        // once the list has loaded.
        assertTrue(shows(open(DocumentActivity.class, null), "Sun protection policy"));
    }

    @Test
    public void acknowledgesAPolicy() throws Exception {
        staff();
        // The detail screen takes the document id from the "intent_curriculum_program_id" extra,
        // here d1.
        DocumentDetailActivity screen = open(DocumentDetailActivity.class, "intent_curriculum_program_id", "d1");
        assertTrue(shows(screen, "Sun protection policy"));
        screen.getToolbarBinding().btnCheck.performClick();
        // Idles up to 50 passes until any toast appears, so the acknowledgement's round trip can
        // finish while a missing toast still fails at the assertion rather than hanging.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) idle();
        assertEquals(screen.getString(StringRes.document_acknowledged), ShadowToast.getTextOfLatestToast());
        // The acknowledgement is checked on the server: the route for centre c1, document d1 and
        // staff s1 must list s1.
        assertTrue(get("centres/policies/c1/d1/s1/" + token()).toString().contains("\"s1\""));
        // Opened again after acknowledging, the check button must be gone, which shows the detail
        // screen reads the acknowledged state back from the server.
        DocumentDetailActivity again = open(DocumentDetailActivity.class, "intent_curriculum_program_id", "d1");
        assertTrue(shows(again, "Sun protection policy"));
        assertEquals(View.GONE, again.getToolbarBinding().btnCheck.getVisibility());
    }

    @Test
    public void answersAPolicysQuestions() throws Exception {
        staff();
        DocumentDetailActivity detail = open(DocumentDetailActivity.class, "intent_curriculum_program_id", "d2");
        assertTrue(shows(detail, "Safe sleep policy"));
        // For d2 the check button starts the question screen for a result instead of acknowledging
        // at once, and that started intent is used to build the question screen.
        detail.getToolbarBinding().btnCheck.performClick();
        DocumentQuestionActivity screen = Robolectric.buildActivity(DocumentQuestionActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(shows(screen, "Have you read the safe sleep steps?"));
        ((SwitchCompat) screen.getBinding().documentQuestionLlQuests.getChildAt(0).findViewById(R.id.item_document_question_ans)).setChecked(true);
        // With the first question's switch turned on, the toolbar's right button submits the
        // answers.
        screen.getToolbarBinding().rightButton.performClick();
        // Idles up to 50 passes until the question screen finishes after its submission.
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) idle();
        // The same acknowledgement route as for d1 must list s1 for d2, so answering the questions
        // counts as acknowledging.
        assertTrue(get("centres/policies/c1/d2/s1/" + token()).toString().contains("\"s1\""));
    }

    /** J73: a policy whose file the centre no longer holds says to try again. */
    @Test
    public void aPolicyWhoseFileIsGoneSaysTryAgain() throws Exception {
        MainActivity main = MainShellTest.home(UserPaths.STAFF, "staff-pass-1");
        SettingsTest.settings(main).settingBtnDocuments.performClick();
        // The intent started by the settings button is used to build the list, so it carries
        // whatever extras that button set.
        DocumentActivity list = Robolectric.buildActivity(DocumentActivity.class, SettingsTest.started(main)).setup().get();
        // Waits until the list shows the title before tapping it, since the rows arrive
        // asynchronously.
        TestSteps.until(() -> TestSteps.find(TestSteps.layout(list), "First aid policy"));
        assertTrue(MainShellTest.click(TestSteps.layout(list), "First aid policy"));
        DocumentDetailActivity detail = (DocumentDetailActivity) UserPaths.next(list);
        String tryAgain = detail.getString(StringRes.error_try_again);
        // The detail screen's attempt to load the missing file must end in the try-again toast,
        // waited for before it is asserted.
        TestSteps.await(() -> tryAgain.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(tryAgain, ShadowToast.getTextOfLatestToast());
    }

    /** J75: a personal document added from the task list's more menu ("my document") shows under its type. */
    @Test
    public void staffAddAnEmploymentDocument() throws Exception {
        MainActivity main = MainShellTest.home(UserPaths.STAFF, "staff-pass-1");
        // The task list is the fragment in activity_container; its more button opens optionPopup,
        // and an idle pass lets the popup show before an item is picked.
        ReportListingFragment tasks = (ReportListingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        tasks.requireView().findViewById(R.id.report_listing_imv_more).performClick();
        idle();
        // Item 0 of the popup must start DocumentActivity, as the next assertion checks.
        tasks.optionPopup.performItemClick(0);
        Activity list = UserPaths.next(main);
        assertTrue(list instanceof DocumentActivity);
        UserPaths.right(list);
        // The screen started after UserPaths.right acts on the list is taken as the staff add
        // screen.
        StaffAddDocumentActivity screen = (StaffAddDocumentActivity) UserPaths.next(list);
        // A real temporary file with a PDF header gives the upload an existing path to read.
        File scan = File.createTempFile("contract", ".pdf");
        Files.write(scan.toPath(), "%PDF-1.4".getBytes());
        screen.getBinding().staffAddDocumentRlMedia.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        MediaModel media = new MediaModel();
        // The chained assignments put the same type in both type fields and the same path in all
        // four path and URL fields.
        media.type = media.mediaType = "pdf";
        media.path = media.filePath = media.url = media.mediaUrl = scan.getPath();
        // The picker is answered with a one-element list under "intent_injury_media".
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("intent_injury_media", new ArrayList<>(List.of(media))));
        screen.getBinding().staffAddDocumentItemEdtTitle.setText("Employment contract");
        screen.getBinding().staffAddDocumentItemEdtDes.setText("Signed this year");
        screen.getBinding().rbnEmployment.setChecked(true);
        screen.getToolbarBinding().rightButton.performClick();
        // After the toolbar save, UserPaths.back returns from the add screen to the list, which
        // must then show the new title and the employment type's label.
        UserPaths.back(list, screen);
        assertTrue(shows(list, "Employment contract"));
        assertTrue(shows(list, screen.getString(R.string.employment)));
    }

    /** J76: a form opened from the task list's forms, filled in and sent, is held by the centre. */
    @Test
    public void staffFillInAFormFromTheTaskList() throws Exception {
        Activity list = UserPaths.fromTaskList(R.string.forms);
        assertTrue(list instanceof FormListActivity);
        assertTrue(shows(list, "Excursion consent"));
        assertTrue(MainShellTest.click(TestSteps.layout(list), "Excursion consent"));
        FormDetailsActivity form = (FormDetailsActivity) UserPaths.next(list);
        // The child's name field is then found by a tag equal to its label.
        assertTrue(shows(form, "Child's name"));
        ((EditText) form.getBinding().llDetails.findViewWithTag("Child's name")).setText("Mia Taylor");
        // The file field's picker, answered with one file: the field counts it.
        ViewGroup fileField = null;
        // The loop keeps the last ConstraintLayout among the form's children as the file field;
        // the test needs at least one such field to be present.
        for (int i = 0; i < form.getBinding().llDetails.getChildCount(); i++) {
            if (form.getBinding().llDetails.getChildAt(i) instanceof ConstraintLayout) fileField = (ViewGroup) form.getBinding().llDetails.getChildAt(i);
        }
        fileField.getChildAt(0).performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        File plan = File.createTempFile("medical-plan", ".pdf");
        Files.write(plan.toPath(), "%PDF-1.4".getBytes());
        MediaModel media = new MediaModel();
        media.type = media.mediaType = "pdf";
        media.path = media.filePath = media.url = media.mediaUrl = plan.getPath();
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("intent_injury_media", new ArrayList<>(List.of(media))));
        // After one file comes back, the field's second child shows the count "1".
        assertEquals("1", ((TextView) fileField.getChildAt(1)).getText().toString());
        form.getBinding().btnSignIn.performClick();
        // Waits until the server holds a form response, then checks its form id, that the response
        // text has the typed name and that mediaurl names the uploaded file.
        TestSteps.until(() -> !TestServer.held("formresponses").isEmpty());
        JsonObject sent = TestServer.held("formresponses").get(0);
        assertEquals("f1", sent.get("formid").getAsString());
        assertTrue(sent.get("formresponse").getAsString().contains("Mia Taylor"));
        assertTrue(sent.get("mediaurl").getAsString().contains("medical-plan"));
        // Sending finishes the form screen, and the last toast must be the submitted message.
        TestSteps.until(form::isFinishing);
        assertEquals(form.getString(R.string.form_submitted), ShadowToast.getTextOfLatestToast());
    }
}
