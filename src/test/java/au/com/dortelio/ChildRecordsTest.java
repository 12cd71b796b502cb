/*
 * Robolectric tests that drive a child's profile and the record screens its more menu opens, then
 * check what the screens show and what the server holds. The helpers sign in through
 * MainShellTest.home, tap through the side menu to the profile and open its more menu. Each step
 * waits with TestSteps.await or until, because loads land asynchronously. A screen started by a
 * tap is taken from the shadow's next started intent and built with Robolectric. Results are
 * checked through TestSteps.server or get routes, built from the stored user id and token, or
 * through TestServer.held collections.
 */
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
    /**
     * Builds an intent that opens the given screen straight for a child, without going through the
     * menus. The child's id and a fixed display name travel under the intent_injury_child keys.
     */
    private static Intent forChild(Class<?> screen, String childId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("intent_injury_child", childId)
                .putExtra("intent_injury_child_name", "Mia Taylor");
    }

    /** The profile pager's day page that has the child's details, if one has loaded. */
    private static ChildDailyInfoFragment loadedDay(ChildDetailActivity profile) {
        // Day pages sit two levels down, in each top-level fragment's child manager, so both
        // levels are walked.
        for (Fragment host : profile.getSupportFragmentManager().getFragments()) {
            for (Fragment page : host.getChildFragmentManager().getFragments()) {
                // Only a page whose child is set counts as loaded; callers poll until this stops
                // returning null.
                if (page instanceof ChildDailyInfoFragment && ((ChildDailyInfoFragment) page).child != null) return (ChildDailyInfoFragment) page;
            }
        }
        return null;
    }

    /** Mia's profile as staff open it from the side menu, with her day loaded. */
    static ChildDetailFragment profile() throws Exception {
        // A fixed staff account, reaching the child through the room's section of the side menu.
        return profile("alice@wattlegrove.example", "staff-pass-1", "Joeys", "Mia Taylor");
    }

    /** A child's profile opened from the side menu (staff: the room's section; a parent: the family section), with the day loaded. */
    static ChildDetailFragment profile(String email, String password, String section, String child) throws Exception {
        MainActivity main = MainShellTest.home(email, password);
        // The side menu is a fragment under main_fm_menu; its rows are searched by their text.
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.main_fm_menu).requireView();
        androidx.recyclerview.widget.RecyclerView rows = menu.findViewById(R.id.menu_recycler_view);
        // A null section skips the section tap, as the parent caller does; otherwise the tap is
        // retried until a row with that text is found and clicked.
        if (section != null) TestSteps.until(() -> MainShellTest.click(menu, section));
        // Runs the work posted by the section tap before the child's row is looked for.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Retried until the adapter exists and a row bearing the child's name has been clicked.
        TestSteps.until(() -> rows.getAdapter() != null && MainShellTest.clickRow(rows, child));
        // A one-element array lets the polled lambda store the started intent, since a lambda
        // cannot assign a local.
        Intent[] next = new Intent[1];
        TestSteps.until(() -> (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        // setup() runs create, start and resume, so the profile begins loading at once.
        ChildDetailActivity profile = Robolectric.buildActivity(ChildDetailActivity.class, next[0]).setup().get();
        // The header fragment is found by its class name used as the tag.
        ChildDetailFragment header = (ChildDetailFragment) profile.getSupportFragmentManager().findFragmentByTag(ChildDetailFragment.class.getName());
        // The day's detail landed: the header has the child and shows a name.
        await(() -> header.child != null && header.getToolbarBinding().tvTitle.getText().length() > 0);
        // The title must match the name tapped, which shows that the right child's profile opened.
        assertEquals(child, header.getToolbarBinding().tvTitle.getText().toString());
        return header;
    }

    /** The more menu of Mia's profile, opened. */
    static ChildDetailMenuDialog profileMenu() throws Exception {
        return profileMenu(profile());
    }

    /** The more menu of the profile, opened. */
    static ChildDetailMenuDialog profileMenu(ChildDetailFragment header) throws Exception {
        // The activity is taken from the header because the menu dialog is added to that
        // activity's fragment manager.
        ChildDetailActivity profile = (ChildDetailActivity) header.requireActivity();
        ((app.binding.ChildDetailsBinding) header.binding).imvMore.performClick();
        // Array holder, for the same lambda reason as in profile().
        ChildDetailMenuDialog[] dialog = new ChildDetailMenuDialog[1];
        // Waits for both the tagged fragment and its binding, because the fragment can be found
        // before its view exists.
        await(() -> (dialog[0] = (ChildDetailMenuDialog) profile.getSupportFragmentManager().findFragmentByTag("ChildDetailMenuDialog")) != null
                && dialog[0].binding != null);
        assertNotNull(dialog[0]);
        return dialog[0];
    }

    /**
     * Consumes the next started intent, asserts it targets the expected class and builds that
     * activity. If nothing was started, the intent is null and the test fails here.
     */
    static <T extends android.app.Activity> T opened(Class<T> screen, android.app.Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void staffSeeTheHeaderAndTheParentsContactsOnTheProfile() throws Exception {
        // Uses the default staff profile of the fixed child.
        ChildDetailFragment header = profile();
        // The header's photo is asked for by the child's user id (a placeholder alone starts no image request).
        View photo = ((app.binding.ChildDetailsBinding) header.binding).imvProfile;
        assertNotNull(photo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        View contacts = ((app.binding.ChildDetailsBinding) header.binding).tvEmergence;
        // Waits until the contacts view carries a tag before tapping it.
        await(() -> contacts.getTag() != null);
        contacts.performClick();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // The seeded child has exactly one row in the contacts dialog.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void staffWriteANoteToTheParentFromTheProfileMenu() throws Exception {
        ChildDetailMenuDialog menu = profileMenu();
        // Opens the note dialog; its text field and OK button are found on the latest AlertDialog.
        menu.binding.addNoteParent.performClick();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        ((android.widget.EditText) dialog.findViewById(R.id.dialog_child_note_edt)).setText("Ate all her lunch today");
        dialog.findViewById(R.id.dialog_child_note_btn_ok).performClick();
        String added = menu.getString(R.string.msg_note_added);
        // The toast is polled because the send finishes asynchronously.
        await(() -> added.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(added, ShadowToast.getTextOfLatestToast());
        // The note is looked for in the child's daily stats for today's date, so the route uses
        // LocalDate.now().
        String day = "children/dailystatsv2/c1/" + app.convert.AppPreferences.getString("pref_user_id") + "/" + TestSteps.token() + "/ch1/"
                + java.time.LocalDate.now();
        // The response is the assertion message, so a failure shows what the server returned.
        assertTrue(server(day), server(day).contains("Ate all her lunch today"));
    }

    @Test
    public void aNoteToTheParentNeedsItsText() throws Exception {
        ChildDetailMenuDialog menu = profileMenu();
        // Counts the held notes before the attempt, so the check below compares against this count
        // rather than a fixed number.
        int notes = TestServer.held("notes").size();
        menu.binding.addNoteParent.performClick();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // OK is pressed with the text field left empty.
        dialog.findViewById(R.id.dialog_child_note_btn_ok).performClick();
        // Lets any posted send run before the checks, so a send that was queued would be seen.
        TestSteps.idle();
        // Nothing is sent: the dialog stays open and the stand-in holds no new note.
        assertTrue(dialog.isShowing());
        assertEquals(notes, TestServer.held("notes").size());
    }

    @Test
    public void staffOpenASummaryFromTheProfileMenu() throws Exception {
        ChildDetailMenuDialog menu = profileMenu();
        android.app.Activity profile = menu.requireActivity();
        menu.binding.branoTor.performClick();
        // The summary list is taken from the profile's next started intent.
        BranoTorActivity list = opened(BranoTorActivity.class, profile);
        // Waits for the list's rows to arrive before laying them out.
        rows(list.getBinding().recyclerView);
        // The rows drawn (the load can land between two layouts) before the first is tapped.
        TestSteps.layout(list);
        // A view holder exists only for laid-out rows, hence the layout just before.
        list.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        BranoTorDetailActivity summary = opened(BranoTorDetailActivity.class, list);
        // The detail screen shows its seeded month, which proves the first summary opened.
        assertTrue(TestSteps.shows(summary, "September"));
    }

    /** The add screen the private-note list (opened from the profile's menu) starts from its add button. */
    private static AddPrivateNoteActivity addPrivateNote(PrivateNoteActivity[] list) throws Exception {
        // The list screen is handed back through the caller's one-element array, while the add
        // screen is the return value.
        ChildDetailMenuDialog menu = profileMenu();
        android.app.Activity profile = menu.requireActivity();
        menu.binding.manageStaffPrivateNotes.performClick();
        list[0] = opened(PrivateNoteActivity.class, profile);
        // The seeded child starts with at least one private note, and its text must be on screen.
        assertTrue(rows(list[0].getBinding().privateNoteRecyclerView) >= 1);
        assertTrue(TestSteps.shows(list[0], "Settles best in the quiet corner"));
        // The list's right toolbar button starts the add screen.
        list[0].getToolbarBinding().toolbarBtnRight.performClick();
        return opened(AddPrivateNoteActivity.class, list[0]);
    }

    @Test
    public void staffListAndAddPrivateNotesFromTheProfileMenu() throws Exception {
        PrivateNoteActivity[] list = new PrivateNoteActivity[1];
        AddPrivateNoteActivity add = addPrivateNote(list);
        add.getBinding().addPrivateNoteEdtText.setText("Asked for her blue blanket");
        // The right toolbar button on the add screen saves the note.
        add.getToolbarBinding().toolbarBtnRight.performClick();
        // Finishing means the save went through; the note is then read back from the server's
        // private-notes route.
        await(add::isFinishing);
        String held = server("tasks/privatenotes/c1/" + app.convert.AppPreferences.getString("pref_user_id") + "/" + TestSteps.token() + "/ch1");
        assertTrue(held, held.contains("Asked for her blue blanket"));
    }

    @Test
    public void aPrivateNoteNeedsItsText() throws Exception {
        AddPrivateNoteActivity add = addPrivateNote(new PrivateNoteActivity[1]);
        // Save is pressed with no text entered.
        add.getToolbarBinding().toolbarBtnRight.performClick();
        // Runs posted work first, so a queued save would already show in the checks.
        TestSteps.idle();
        // Nothing is sent: the screen stays open and the child keeps her one note.
        assertTrue(!add.isFinishing());
        String path = "tasks/privatenotes/c1/" + app.convert.AppPreferences.getString("pref_user_id") + "/" + TestSteps.token() + "/ch1";
        // The server still has exactly the one seeded note.
        assertEquals(1, TestSteps.get(path).getAsJsonArray().size());
    }

    @Test
    public void theProfileShowsTheChildsCondition() throws Exception {
        // Signs in directly, without the UI, then opens the profile by the intent_child_details
        // extra.
        session("alice@wattlegrove.example", "staff-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildDetailActivity.class).putExtra("intent_child_details", "ch1");
        ChildDetailActivity profile = Robolectric.buildActivity(ChildDetailActivity.class, intent).setup().get();
        // Polls until a day page has its child set; the text fields are read only after that.
        await(() -> loadedDay(profile) != null);
        assertNotNull(loadedDay(profile));
        FragmentChildDailyInfoBinding day = (FragmentChildDailyInfoBinding) loadedDay(profile).requireBinding();
        // The seeded child's severe condition and allergy appear in their own fields.
        assertEquals("Anaphylaxis", day.severeText.getText().toString());
        assertEquals("Peanuts", day.allergyText.getText().toString());
    }

    /** The day page that the profile's pager shows. */
    private static FragmentChildDailyInfoBinding shownDay(ChildDetailFragment header) {
        androidx.viewpager2.widget.ViewPager2 pager = ((app.binding.ChildDetailsBinding) header.binding).viewpager;
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, so the current
        // page is found by that tag; it is null until the page is added.
        Fragment page = header.getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
        return page == null ? null : ((ChildDailyInfoFragment) page).binding;
    }

    /** The region's weather of the profile's day shows in its info block; the previous-day arrow shows that day's. */
    @Test
    public void theProfileShowsTheWeatherOfItsDay() throws Exception {
        ChildDetailFragment header = profile();
        // Waits for the UV text itself, not just the page, since the weather lands after the day.
        await(() -> shownDay(header) != null && shownDay(header).uvAlertText.getText().length() > 0);
        assertEquals("Sun protection 8:40am - 4:10pm", shownDay(header).uvAlertText.getText().toString());
        assertEquals(View.VISIBLE, shownDay(header).uvAlertLayout.getVisibility());
        // No toast means no error was reported while loading.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        ((app.binding.ChildDetailsBinding) header.binding).imvLeft.performClick();
        await(() -> shownDay(header) != null && "Sun protection 10:00am - 2:30pm".equals(shownDay(header).uvAlertText.getText().toString()));
        assertEquals("Sun protection 10:00am - 2:30pm", shownDay(header).uvAlertText.getText().toString());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsAChildsGoals() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        // Opened straight for the child, without the menus.
        GarnoToActivity goals = Robolectric.buildActivity(GarnoToActivity.class, forChild(GarnoToActivity.class, "ch1")).setup().get();
        // The goals list is null until loaded, so polling on it waits for the load.
        await(() -> goals.goals != null);
        assertEquals(1, goals.goals.size());
        // Items are cast to GarnoToModel to read the seeded goal's title.
        assertEquals("Self-help", ((GarnoToModel) goals.goals.get(0)).title);
    }

    @Test
    public void staffUploadADocumentAndSeeItListed() throws Exception {
        ChildDetailMenuDialog menu = profileMenu();
        android.app.Activity profile = menu.requireActivity();
        menu.binding.viewDocument.performClick();
        // The controller is kept so the list's lifecycle can be driven by hand around the upload.
        org.robolectric.android.controller.ActivityController<ChildDocumentActivity> documents =
                Robolectric.buildActivity(ChildDocumentActivity.class, Shadows.shadowOf(profile).getNextStartedActivity()).setup();
        ChildDocumentActivity list = documents.get();
        // Row count before the upload; the list must grow by exactly one.
        int before = rows(list.getBinding().recyclerView);
        list.getToolbarBinding().toolbarBtnRight.performClick();
        UploadChildDocumentActivity upload = opened(UploadChildDocumentActivity.class, list);
        // Pauses and stops the list, as it would be while the upload screen covers it.
        documents.pause().stop();
        upload.getBinding().titleText.setText("Enrolment form");
        // The file picker hands back the file picked.
        upload.getBinding().mediaImage.performClick();
        Intent picker = Shadows.shadowOf(upload).getNextStartedActivity();
        Shadows.shadowOf(upload).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra("intent_injury_media", picked("mia-enrolment.pdf", "pdf")));
        upload.getToolbarBinding().toolbarBtnRight.performClick();
        await(upload::isFinishing);
        // Back on the list, the new document is there without a pull.
        documents.restart().start().resume();
        await(() -> list.getBinding().recyclerView.getAdapter().getItemCount() == before + 1);
        assertTrue(TestSteps.shows(list, "Enrolment form"));
    }

    /** A file as the device's picker gives it: a local path, no url yet. */
    private static ArrayList<MediaModel> picked(String name, String type) throws Exception {
        // The name is the temp file's suffix, so the path ends with the picked name and extension.
        java.io.File file = java.io.File.createTempFile("picked", "-" + name);
        // A few arbitrary bytes give the file some content.
        java.nio.file.Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0, 1, 2, 3});
        // The temp file is removed when the JVM exits.
        file.deleteOnExit();
        MediaModel media = new MediaModel();
        media.path = file.getAbsolutePath();
        // The uri is built from the same file, so path and uri point to one place.
        media.uri = android.net.Uri.fromFile(file).toString();
        media.name = name;
        media.type = type;
        ArrayList<MediaModel> list = new ArrayList<>();
        list.add(media);
        return list;
    }

    @Test
    public void aParentUploadsAnImmunisationRecordFromTheProfileMenu() throws Exception {
        // A parent reaches the child with no section to expand (null section).
        ChildDetailMenuDialog menu = profileMenu(profile("ben@family.example", "parent-pass-1", null, "Mia Taylor"));
        android.app.Activity profile = menu.requireActivity();
        menu.binding.belvelixRecord.performClick();
        BelvelixRecordActivity record = opened(BelvelixRecordActivity.class, profile);
        androidx.recyclerview.widget.RecyclerView slots = record.getBinding().recyclerView;
        rows(slots);
        // The add slot, laid out as the screen shows it.
        slots.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        slots.layout(0, 0, 1080, 600);
        slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_edit_media_btn_add).performClick();
        Intent picker = Shadows.shadowOf(record).getNextStartedActivity();
        Shadows.shadowOf(record).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra("intent_injury_media", picked("mia-immunisation.jpg", "image")));
        // The slot count reaching two shows that the picked image was taken in.
        await(() -> slots.getAdapter().getItemCount() == 2);
        // Picks the spinner's second entry before saving.
        record.getBinding().belvelixSpnTime.setSelection(1);
        record.getToolbarBinding().toolbarBtnRight.performClick();
        await(record::isFinishing);
        assertEquals(record.getString(R.string.msg_belvelix_added), ShadowToast.getTextOfLatestToast());
        // Exactly one immunisation is held, and it names the child's id.
        assertEquals(1, TestServer.held("immunisations").size());
        assertTrue(TestServer.held("immunisations").get(0).toString().contains("ch1"));
    }

    @Test
    public void anImmunisationRecordNeedsAnImage() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        // Opened straight for the child; no image is ever picked, so saving must be refused.
        BelvelixRecordActivity record = Robolectric.buildActivity(BelvelixRecordActivity.class, forChild(BelvelixRecordActivity.class, "ch1")).setup().get();
        record.getBinding().belvelixSpnTime.setSelection(1);
        record.getToolbarBinding().toolbarBtnRight.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The refusal shows as the err_belvelix_select toast.
        assertEquals(record.getString(R.string.err_belvelix_select), ShadowToast.getTextOfLatestToast());
    }
}
