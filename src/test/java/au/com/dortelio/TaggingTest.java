/*
 * Covers four tagging screens: children for staff, a parent's own children on a post, staff for a
 * meeting form, and the centre's learning outcomes. Each tag screen is reached directly with an
 * intent or through a form, and pick() taps a row and sends the choice. The result is then read
 * from the screen's result intent, from PendingItems.items, or from the posted timeline. tap()
 * uses its own exact-text find() to locate the row. names() turns the returned users into a
 * "name;" string so a whole list can be compared at once.
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.convert.AppPreferences;
import app.features.PendingItems;
import au.com.dortelio.ui.main.MainActivity;
import org.robolectric.Robolectric;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.dormevia.DormeViaActivity;
import au.com.dortelio.ui.parenttagchild.ParentTagChildrenActivity;
import au.com.dortelio.ui.tagpeople.TagPeopleActivity;
import au.com.dortelio.ui.staffmeetings.add.NorroVikActivity;
import au.com.dortelio.ui.tagstaff.TagStaffActivity;
import au.com.dortelio.ui.upload.UploadActivity;
import org.robolectric.shadows.ShadowActivity;

/** Tagging (J18, J19, J20, J21): children, a parent's own children on a post, staff, learning outcomes. */
@RunWith(RobolectricTestRunner.class)
public class TaggingTest {
    /** Clicks the row of the list that shows the text, as a user taps it. */
    private static void tap(RecyclerView list, String text) {
        PostsTest.shown(list);
        View row = find(list, text);
        while (row != null && !row.hasOnClickListeners()) row = (View) row.getParent();
        // The failure message lists what the list does show, to make a wrong label visible.
        if (row == null) throw new AssertionError("no row shows " + text + " in " + PostsTest.shown(list));
        row.performClick();
    }

    /** Taps the row of the tag screen's list that shows text once it shows, sends the pick and waits for the screen to close. */
    static void pick(Activity screen, RecyclerView list, String text, Runnable send) throws InterruptedException {
        // The list's texts are polled until the label appears, since rows load after the screen
        // opens. After sending, the call waits for the screen to finish so that its result is set.
        PostsTest.waitFor(() -> PostsTest.shown(list).contains(text));
        tap(list, text);
        send.run();
        PostsTest.waitFor(screen::isFinishing);
    }

    private static View find(View view, String text) {
        // Unlike TestSteps.found, this needs the whole text to match and skips no hidden views.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String names(List<?> users) {
        StringBuilder out = new StringBuilder();
        // Uses name, or fullName when name is empty, each followed by ';'. For example, one user
        // named "Leo Taylor" gives "Leo Taylor;".
        for (Object u : users) out.append(((UserModel) u).name.isEmpty() ? ((UserModel) u).fullName : ((UserModel) u).name).append(';');
        return out.toString();
    }

    @Test
    public void staffTagAChildOfTheCentre() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        TagPeopleActivity screen = PostsTest.open(TagPeopleActivity.class, new Intent());
        // The row shows "Leo T", while the result carries the full name "Leo Taylor".
        pick(screen, screen.getBinding().recyclerView, "Leo T", () -> screen.getToolbarBinding().toolbarBtnRight.performClick());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Leo Taylor;", names((List<?>) shadowOf(screen).getResultIntent().getSerializableExtra("intent_tag_people")));
    }

    @Test
    public void staffAreTaggedFromTheCentresStaffList() throws Exception {
        // The form is opened from the meeting minutes screen; its staff field opens the staff tag
        // screen.
        Activity meetings = UserPaths.fromTaskList(R.string.staff_meeting_minutes);
        UserPaths.right(meetings);
        NorroVikActivity form = (NorroVikActivity) UserPaths.next(meetings);
        form.getBinding().staffMeetingRlStaff.performClick();
        TagStaffActivity screen = (TagStaffActivity) UserPaths.next(form);
        pick(screen, screen.getBinding().staffTagRV, "Sam Brooks", () -> screen.getToolbarBinding().toolbarBtnRight.performClick());
        List<?> tagged = (List<?>) shadowOf(screen).getResultIntent().getSerializableExtra("intent_tag_people");
        assertEquals(1, tagged.size());
        assertTrue(names(tagged), names(tagged).contains("Sam Brooks"));
        // Opened again from the form, the staff tagged come back ticked, at the top of the list.
        UserPaths.back(form, screen);
        form.getBinding().staffMeetingRlStaff.performClick();
        RecyclerView again = ((TagStaffActivity) UserPaths.next(form)).getBinding().staffTagRV;
        PostsTest.waitFor(() -> PostsTest.shown(again).contains("Sam Brooks"));
        // The second opening must put the tagged staff member first, at adapter position 0.
        View first = again.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sam Brooks", ((TextView) first.findViewById(R.id.item_tv_reflection_staff_name)).getText().toString());
        assertTrue(((android.widget.CheckBox) first.findViewById(R.id.item_cb_reflection_staff_select)).isChecked());
    }

    @Test
    public void theLearningOutcomesAreTheCentresCustomTags() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        DormeViaActivity screen = PostsTest.open(DormeViaActivity.class, new Intent());
        // The outcomes load asynchronously into the screen's outcomeList, so it is polled until it
        // is non-empty.
        PostsTest.waitFor(() -> !screen.outcomeList.isEmpty());
        assertTrue(String.valueOf(screen.outcomeList), String.valueOf(screen.outcomeList).contains("Creative arts"));
    }

    @Test
    public void parentTagsTheirOwnChildOnAPost() throws Exception {
        // The sign-in keeps the centre's config, which lets its parents tag their children.
        MainActivity main = MainShellTest.home("ben@family.example", "parent-pass-1");
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, PostsTest.pickPost(main)).setup().get();
        upload.getBinding().postText.setText("Leo rode his bike");
        upload.getBinding().childrenCount.performClick();
        // The children count field starts the parent tag screen for a result; that intent is
        // captured so the chosen children can be sent back to the upload form.
        ShadowActivity.IntentForResult tagging = shadowOf(upload).getNextStartedActivityForResult();
        ParentTagChildrenActivity screen = Robolectric.buildActivity(ParentTagChildrenActivity.class, tagging.intent).setup().get();
        pick(screen, screen.getBinding().recyclerView, "Leo T", () -> screen.getToolbarBinding().toolbarBtnRight.performClick());
        // The tag screen's result code and intent are passed back to the upload form unchanged.
        shadowOf(upload).receiveResult(tagging.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The chosen children are held in PendingItems.items until the post is sent.
        assertEquals("Leo Taylor;", names(PendingItems.items));
        PostsTest.send(upload);
        String post = TestSteps.server("timeline/getfiltered/c1/p1/" + TestSteps.token() + "/mypost/20/0");
        assertTrue(post, post.contains("Leo rode his bike") && post.contains("\"children\":\"ch2\""));
        assertTrue(PendingItems.items.isEmpty());
    }
}
