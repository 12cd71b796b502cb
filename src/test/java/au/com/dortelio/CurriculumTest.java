/*
 * Robolectric tests that drive the curriculum program, staff reflection and QIP screens the way a
 * user taps through them, starting from the staff task list or the parent's menu. The helpers
 * program, reflections and newReflection each open a screen and check what it shows, so the tests
 * can start from a known screen. Each test then changes something on screen and reads the result
 * back from the server, using paths built from the signed-in token. Server checks wait with until
 * and then assert once more, so a wait that times out still fails the test.
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.found;
import static au.com.dortelio.TestSteps.get;
import static au.com.dortelio.TestSteps.idle;
import static au.com.dortelio.TestSteps.layout;
import static au.com.dortelio.TestSteps.shows;
import static au.com.dortelio.TestSteps.token;
import static au.com.dortelio.TestSteps.until;
import static au.com.dortelio.UserPaths.back;
import static au.com.dortelio.UserPaths.fromParentMenu;
import static au.com.dortelio.UserPaths.fromTaskList;
import static au.com.dortelio.UserPaths.next;
import static au.com.dortelio.UserPaths.right;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.binding.FeedbackBinding;
import au.com.dortelio.ui.curriculum.CurriculumActivity;
import au.com.dortelio.ui.dormevia.DormeViaActivity;
import au.com.dortelio.ui.feedback.FeedbackActivity;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.ui.qip.QIPActivity;
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity;
import au.com.dortelio.ui.reflections.taltezo.TalteZoActivity;
import au.com.dortelio.ui.updateprogram.UpdateProgramActivity;

/** Curriculum, reflections and QIP (J66-J71), from the staff task list and the parent's menu. */
@RunWith(RobolectricTestRunner.class)
public class CurriculumTest {
    /** The program of title, opened from the task list's curriculum programs. */
    private static ProgramDetailActivity program(String title) throws Exception {
        // The title is waited for before the click, because the click can only find a row that has
        // loaded. next then builds the activity that the click started.
        Activity list = fromTaskList(R.string.curriculum_program);
        assertTrue(list instanceof CurriculumActivity);
        assertTrue(shows(list, title));
        assertTrue(MainShellTest.click(layout(list), title));
        return (ProgramDetailActivity) next(list);
    }

    /** The staff reflections list, opened from the task list. */
    private static Activity reflections() throws Exception {
        Activity list = fromTaskList(R.string.staff_reflections);
        assertTrue(list instanceof TalteZoActivity);
        assertTrue(shows(list, "Outdoor play"));
        return list;
    }

    /** A new reflection, opened with the reflections list's add button. */
    private static ReflectionActivity newReflection(Activity list) throws Exception {
        // right presses the list's add button. The started intent is polled because it may not be
        // there on the first check. The one-element array lets the lambda hand the intent back
        // out.
        right(list);
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null);
        Intent started = next[0];
        assertNotNull(started);
        assertEquals(ReflectionActivity.class.getName(), started.getComponent().getClassName());
        // The activity is built from the intent that was actually started, so any extras the list
        // put on it reach the screen. It is then idled, laid out and given window focus before the
        // test types into it.
        ActivityController<ReflectionActivity> controller = Robolectric.buildActivity(ReflectionActivity.class, started).setup();
        idle();
        layout(controller.get());
        return controller.windowFocusChanged(true).get();
    }

    /** J66: a program tapped in the list opens its details. */
    @Test
    public void staffOpenAProgramFromTheTaskList() throws Exception {
        ProgramDetailActivity screen = program("Minibeasts week");
        // "pg1" is the id the list passes for the tapped program. The same id ends the details
        // path that updatesTheEvaluation reads.
        assertEquals("pg1", screen.getIntent().getStringExtra("intent_program_detail"));
        assertTrue(shows(screen, "Minibeasts week"));
    }

    /** J67: staff tick an experience of the program as done. */
    @Test
    public void marksAnExperienceDone() throws Exception {
        ProgramDetailActivity screen = program("Garden week");
        assertTrue(shows(screen, "Bug hunt"));
        // found returns the view holding the text, so the loop climbs its ancestors until one
        // contains the row's click target.
        View row = found(layout(screen), "Bug hunt");
        while (row.findViewById(R.id.item_program_detail_view_click) == null) row = (View) row.getParent();
        row.findViewById(R.id.item_program_detail_view_click).performClick();
        // The compact JSON form is matched as plain text. After the tap, the program "pg2" should
        // carry "checked":true for its experience.
        String done = "\"checked\":true";
        until(() -> server("curriculum/getdetails/c1/s1/" + token() + "/pg2").contains(done));
        assertTrue(server("curriculum/getdetails/c1/s1/" + token() + "/pg2").contains(done));
    }

    /** J68: the program's edit button opens its evaluation, which is saved. */
    @Test
    public void updatesTheEvaluation() throws Exception {
        ProgramDetailActivity detail = program("Minibeasts week");
        assertTrue(shows(detail, "Minibeasts week"));
        right(detail);
        UpdateProgramActivity screen = (UpdateProgramActivity) next(detail);
        screen.getBinding().evaluationText.setText("Children counted legs");
        right(screen);
        until(() -> server("curriculum/getdetails/c1/s1/" + token() + "/pg1").contains("Children counted legs"));
        // The saved evaluation is read from the "evaluation" field of the first element of the
        // details array. This is a closer check than the contains test the wait uses.
        assertEquals("Children counted legs", get("curriculum/getdetails/c1/s1/" + token() + "/pg1").getAsJsonArray().get(0).getAsJsonObject().get("evaluation").getAsString());
    }

    /** J69 */
    @Test
    public void listsTheReflections() throws Exception {
        // Only the reflection "Outdoor play", which is already on the server, is checked for.
        assertTrue(shows(fromTaskList(R.string.staff_reflections), "Outdoor play"));
    }

    /** J70: the list's add button opens a new reflection; saved, it shows in the list. */
    @Test
    public void addsAReflection() throws Exception {
        Activity list = reflections();
        ReflectionActivity screen = newReflection(list);
        screen.getBinding().reflectionEdtTitle.setText("Water play");
        screen.getBinding().reflectionEdtReflection.setText("The children poured and measured.");
        screen.getToolbarBinding().rightButton.performClick();
        // back returns from the saved reflection to the list, so the list can show the new entry.
        // The server is checked first, then the screen.
        back(list, screen);
        assertTrue(server("staff/reflections/get/c1/s1/" + token()).contains("Water play"));
        assertTrue(shows(list, "Water play"));
    }

    /** J21: the reflection's tagging row opens the outcome picker; the outcome ticked there is sent with the reflection. */
    @Test
    public void tagsAReflectionWithALearningOutcome() throws Exception {
        ReflectionActivity screen = newReflection(reflections());
        screen.getBinding().reflectionRlTagging.performClick();
        DormeViaActivity picker = (DormeViaActivity) next(screen);
        String outcome = "Children have a strong sense of identity";
        assertTrue(shows(picker, outcome));
        // The row with id item_outcome_ll is the clickable one that ticks the outcome, so the loop
        // climbs from the text up to it.
        View row = found(layout(picker), outcome);
        while (row.getId() != R.id.item_outcome_ll) row = (View) row.getParent();
        row.performClick();
        right(picker);
        back(screen, picker);
        // The tagging row shows how many outcomes are ticked. One tick gives "1".
        assertEquals("1", screen.getBinding().reflectionTvTagging.getText().toString());
        // Opened again, the picker shows the outcome ticked.
        screen.getBinding().reflectionRlTagging.performClick();
        DormeViaActivity again = (DormeViaActivity) next(screen);
        assertTrue(shows(again, outcome));
        row = found(layout(again), outcome);
        while (row.getId() != R.id.item_outcome_ll) row = (View) row.getParent();
        // The picker opened again must show the outcome's checkbox already ticked, which means the
        // earlier choice was passed back into it.
        assertTrue(((android.widget.CheckBox) row.findViewById(R.id.item_outcome_cb)).isChecked());
        right(again);
        back(screen, again);
        assertEquals("1", screen.getBinding().reflectionTvTagging.getText().toString());
        screen.getBinding().reflectionEdtTitle.setText("Who am I");
        screen.getBinding().reflectionEdtReflection.setText("The children drew their families.");
        screen.getToolbarBinding().rightButton.performClick();
        // With one outcome ticked, the saved reflection should carry learningtags ["1"].
        String tagged = "\"learningtags\":[\"1\"]";
        until(() -> server("staff/reflections/get/c1/s1/" + token()).contains(tagged));
        assertTrue(server("staff/reflections/get/c1/s1/" + token()).contains(tagged));
    }

    /**
     * A reflection with a title but no text must not be saved.
     */
    @Test
    public void aReflectionNeedsItsText() throws Exception {
        ReflectionActivity screen = newReflection(reflections());
        screen.getBinding().reflectionEdtTitle.setText("Empty thoughts");
        screen.getToolbarBinding().rightButton.performClick();
        // Ten idle passes give a save time to happen if it was going to, so the server check below
        // can show nothing was sent.
        for (int i = 0; i < 10; i++) idle();
        // Index 2 of getCompoundDrawables is the end-side drawable, which must be set on the empty
        // reflection field after the save is pressed.
        assertNotNull(screen.getBinding().reflectionEdtReflection.getCompoundDrawables()[2]);
        assertFalse(server("staff/reflections/get/c1/s1/" + token()).contains("Empty thoughts"));
    }

    /** J71: a parent reads the QIP from the menu and sends feedback on it. */
    @Test
    public void parentSendsFeedbackOnTheQip() throws Exception {
        // The parent reaches the QIP through the Centre entry of the menu and then its "view
        // centre QIP" item.
        Activity qip = fromParentMenu(R.string.centre, R.string.view_centre_qip);
        assertTrue(qip instanceof QIPActivity);
        assertTrue(shows(qip, "Program builds on interests"));
        right(qip);
        FeedbackActivity screen = (FeedbackActivity) next(qip);
        FeedbackBinding form = (FeedbackBinding) screen.getBinding();
        form.feedbackEdtMsg.setText("More outdoor goals please");
        form.sendButton.performClick();
        // The feedback is read from what the server holds under "qipfeedback" rather than from a
        // GET path.
        until(() -> TestServer.held("qipfeedback").toString().contains("More outdoor goals please"));
        assertTrue(TestServer.held("qipfeedback").toString().contains("More outdoor goals please"));
    }

    /**
     * Wraps TestSteps.server so it can be called inside the lambdas passed to until, which cannot
     * throw checked exceptions.
     */
    private static String server(String path) {
        try {
            return TestSteps.server(path);
        } catch (Exception e) {
            // On failure the exception text is returned instead. It will not contain the expected
            // value, so a wait keeps polling and a final assert fails.
            return e.toString();
        }
    }
}
