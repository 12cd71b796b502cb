package au.com.dortelio;

import static au.com.dortelio.TestSteps.await;
import static au.com.dortelio.TestSteps.rows;
import static au.com.dortelio.TestSteps.server;
import static au.com.dortelio.TestSteps.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.binding.FragmentChildDailyInfoBinding;
import app.childdetail.ChildDailyInfoFragment;
import app.childdetail.ChildDetailFragment;
import app.childdetail.ChildDetailMenuDialog;
import au.com.dortelio.ui.branotor.details.BranoTorDetailActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.domain.model.GarnoToModel;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.branotor.list.BranoTorActivity;
import au.com.dortelio.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.ui.childdocument.ChildDocumentActivity;
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentActivity;
import au.com.dortelio.ui.garnoto.goals.GarnoToActivity;
import au.com.dortelio.ui.immunisationrecord.BelvelixRecordActivity;
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity;
import au.com.dortelio.ui.privatenotes.list.PrivateNoteActivity;

/** A child's profile and records (J60, J61, J62, J63, J64, J65): profile, goals, summaries, immunisations, private notes, documents. */
@RunWith(RobolectricTestRunner.class)
public class ChildRecordsTest {
    private static Intent forChild(Class<?> screen, String childId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("intent_injury_child", childId)
                .putExtra("intent_injury_child_name", "Mia Taylor");
    }

    /** The profile pager's day page that has the child's details, if one has loaded. */
    private static ChildDailyInfoFragment loadedDay(ChildDetailActivity profile) {
        for (Fragment host : profile.getSupportFragmentManager().getFragments()) {
            for (Fragment page : host.getChildFragmentManager().getFragments()) {
                if (page instanceof ChildDailyInfoFragment && ((ChildDailyInfoFragment) page).child != null) return (ChildDailyInfoFragment) page;
            }
        }
        return null;
    }

    /** Mia's profile as staff open it from the side menu, with her day loaded. */
    private static ChildDetailFragment profile() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.main_fm_menu).requireView();
        TestSteps.until(() -> MainShellTest.click(menu, "Joeys"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(MainShellTest.clickRow(menu.findViewById(R.id.menu_recycler_view), "Mia Taylor"));
        Intent[] next = new Intent[1];
        TestSteps.until(() -> (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        ChildDetailActivity profile = Robolectric.buildActivity(ChildDetailActivity.class, next[0]).setup().get();
        ChildDetailFragment header = (ChildDetailFragment) profile.getSupportFragmentManager().findFragmentByTag(ChildDetailFragment.class.getName());
        await(() -> header.child != null);
        assertEquals("Mia Taylor", header.getToolbarBinding().tvTitle.getText().toString());
        return header;
    }

    /** The more menu of Mia's profile, opened. */
    static ChildDetailMenuDialog profileMenu() throws Exception {
        ChildDetailFragment header = profile();
        ChildDetailActivity profile = (ChildDetailActivity) header.requireActivity();
        ((app.binding.ChildDetailsBinding) header.binding).imvMore.performClick();
        ChildDetailMenuDialog[] dialog = new ChildDetailMenuDialog[1];
        await(() -> (dialog[0] = (ChildDetailMenuDialog) profile.getSupportFragmentManager().findFragmentByTag("ChildDetailMenuDialog")) != null
                && dialog[0].binding != null);
        assertNotNull(dialog[0]);
        return dialog[0];
    }

    static <T extends android.app.Activity> T opened(Class<T> screen, android.app.Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void staffSeeTheParentsContactsOnTheProfile() throws Exception {
        ChildDetailFragment header = profile();
        View contacts = ((app.binding.ChildDetailsBinding) header.binding).tvEmergence;
        await(() -> contacts.getTag() != null);
        contacts.performClick();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void staffOpenASummaryFromTheProfileMenu() throws Exception {
        ChildDetailMenuDialog menu = profileMenu();
        android.app.Activity profile = menu.requireActivity();
        menu.binding.branoTor.performClick();
        BranoTorActivity list = opened(BranoTorActivity.class, profile);
        rows(list.getBinding().recyclerView);
        list.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        BranoTorDetailActivity summary = opened(BranoTorDetailActivity.class, list);
        assertTrue(TestSteps.shows(summary, "September"));
    }

    /** The add screen the private-note list (opened from the profile's menu) starts from its add button. */
    private static AddPrivateNoteActivity addPrivateNote(PrivateNoteActivity[] list) throws Exception {
        ChildDetailMenuDialog menu = profileMenu();
        android.app.Activity profile = menu.requireActivity();
        menu.binding.manageStaffPrivateNotes.performClick();
        list[0] = opened(PrivateNoteActivity.class, profile);
        assertTrue(rows(list[0].getBinding().privateNoteRecyclerView) >= 1);
        assertTrue(TestSteps.shows(list[0], "Settles best in the quiet corner"));
        list[0].getToolbarBinding().toolbarBtnRight.performClick();
        return opened(AddPrivateNoteActivity.class, list[0]);
    }

    @Test
    public void staffListAndAddPrivateNotesFromTheProfileMenu() throws Exception {
        PrivateNoteActivity[] list = new PrivateNoteActivity[1];
        AddPrivateNoteActivity add = addPrivateNote(list);
        add.getBinding().addPrivateNoteEdtText.setText("Asked for her blue blanket");
        add.getToolbarBinding().toolbarBtnRight.performClick();
        await(add::isFinishing);
        String held = server("tasks/privatenotes/c1/" + app.convert.AppPreferences.getString("pref_user_id") + "/" + TestSteps.token() + "/ch1");
        assertTrue(held, held.contains("Asked for her blue blanket"));
    }

    @Test
    public void aPrivateNoteNeedsItsText() throws Exception {
        AddPrivateNoteActivity add = addPrivateNote(new PrivateNoteActivity[1]);
        add.getToolbarBinding().toolbarBtnRight.performClick();
        TestSteps.idle();
        // Nothing is sent: the screen stays open and the child keeps her one note.
        assertTrue(!add.isFinishing());
        String path = "tasks/privatenotes/c1/" + app.convert.AppPreferences.getString("pref_user_id") + "/" + TestSteps.token() + "/ch1";
        assertEquals(1, TestSteps.get(path).getAsJsonArray().size());
    }

    @Test
    public void theProfileShowsTheChildsCondition() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildDetailActivity.class).putExtra("intent_child_details", "ch1");
        ChildDetailActivity profile = Robolectric.buildActivity(ChildDetailActivity.class, intent).setup().get();
        await(() -> loadedDay(profile) != null);
        assertNotNull(loadedDay(profile));
        FragmentChildDailyInfoBinding day = (FragmentChildDailyInfoBinding) loadedDay(profile).requireBinding();
        assertEquals("Anaphylaxis", day.severeText.getText().toString());
        assertEquals("Peanuts", day.allergyText.getText().toString());
    }

    @Test
    public void showsAChildsGoals() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        GarnoToActivity goals = Robolectric.buildActivity(GarnoToActivity.class, forChild(GarnoToActivity.class, "ch1")).setup().get();
        await(() -> goals.goals != null);
        assertEquals(1, goals.goals.size());
        assertEquals("Self-help", ((GarnoToModel) goals.goals.get(0)).title);
    }

    @Test
    public void listsAChildsDocuments() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        ChildDocumentActivity list = Robolectric.buildActivity(ChildDocumentActivity.class, forChild(ChildDocumentActivity.class, "ch1")).setup().get();
        assertTrue(rows(list.getBinding().recyclerView) >= 1);
    }

    @Test
    public void staffUploadAChildsDocument() throws Exception {
        UserEntity staff = session("alice@wattlegrove.example", "staff-pass-1");
        UploadChildDocumentActivity upload = Robolectric.buildActivity(UploadChildDocumentActivity.class, forChild(UploadChildDocumentActivity.class, "ch1")).setup().get();
        upload.getBinding().titleText.setText("Enrolment form");
        MediaModel file = new MediaModel();
        file.url = "https://files.example/mia-enrolment.pdf";
        upload.medias.add(file);
        upload.getToolbarBinding().toolbarBtnRight.performClick();
        await(upload::isFinishing);
        String held = server("children/documents/c1/ch1/" + staff.getId() + "/" + staff.getToken());
        assertTrue(held, held.contains("Enrolment form"));
    }

    @Test
    public void staffUploadAnImmunisationRecord() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        BelvelixRecordActivity record = Robolectric.buildActivity(BelvelixRecordActivity.class, forChild(BelvelixRecordActivity.class, "ch1")).setup().get();
        MediaModel scan = new MediaModel();
        scan.url = "https://files.example/mia-immunisation.jpg";
        ArrayList<MediaModel> media = new ArrayList<>();
        media.add(scan);
        record.updateList(media);
        record.getBinding().belvelixSpnTime.setSelection(1);
        record.getToolbarBinding().toolbarBtnRight.performClick();
        await(record::isFinishing);
        assertEquals(record.getString(R.string.msg_belvelix_added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anImmunisationRecordNeedsAnImage() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        BelvelixRecordActivity record = Robolectric.buildActivity(BelvelixRecordActivity.class, forChild(BelvelixRecordActivity.class, "ch1")).setup().get();
        record.getBinding().belvelixSpnTime.setSelection(1);
        record.getToolbarBinding().toolbarBtnRight.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(record.getString(R.string.err_belvelix_select), ShadowToast.getTextOfLatestToast());
    }
}
