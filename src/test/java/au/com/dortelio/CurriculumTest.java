package au.com.dortelio;

import static au.com.dortelio.TestSteps.found;
import static au.com.dortelio.TestSteps.get;
import static au.com.dortelio.TestSteps.idle;
import static au.com.dortelio.TestSteps.layout;
import static au.com.dortelio.TestSteps.open;
import static au.com.dortelio.TestSteps.shows;
import static au.com.dortelio.TestSteps.staff;
import static au.com.dortelio.TestSteps.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import au.com.dortelio.domain.model.ProgramModel;
import au.com.dortelio.ui.curriculum.CurriculumActivity;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.ui.qip.QIPActivity;
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity;
import au.com.dortelio.ui.reflections.taltezo.TalteZoActivity;
import au.com.dortelio.ui.updateprogram.UpdateProgramActivity;

/** Curriculum, reflections and QIP (J66-J71): the screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CurriculumTest {
    @Test
    public void listsThePrograms() throws Exception {
        staff();
        assertTrue(shows(open(CurriculumActivity.class, null), "Minibeasts week"));
    }

    @Test
    public void marksAnExperienceDone() throws Exception {
        staff();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramDetailActivity.class)
                .putExtra("intent_program_detail", "pg2").putExtra("intent_program_show_check", true);
        ProgramDetailActivity screen = Robolectric.buildActivity(ProgramDetailActivity.class, intent).setup().get();
        assertTrue(shows(screen, "Koalas"));
        assertTrue(shows(screen, "Bug hunt"));
        View row = found(layout(screen), "Bug hunt");
        while (row.findViewById(R.id.item_program_detail_view_click) == null) row = (View) row.getParent();
        row.findViewById(R.id.item_program_detail_view_click).performClick();
        String done = "\"checked\":true";
        for (int i = 0; i < 50 && !get("curriculum/getdetails/c1/s1/" + token() + "/pg2").toString().contains(done); i++) idle();
        assertTrue(get("curriculum/getdetails/c1/s1/" + token() + "/pg2").toString().contains(done));
    }

    @Test
    public void updatesTheEvaluation() throws Exception {
        staff();
        ProgramModel program = new ProgramModel();
        program.id = "pg1";
        program.title = "Minibeasts week";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateProgramActivity.class).putExtra("intent_curriculum_program_id", program);
        UpdateProgramActivity screen = Robolectric.buildActivity(UpdateProgramActivity.class, intent).setup().get();
        screen.getBinding().evaluationText.setText("Children counted legs");
        screen.getToolbarBinding().rightButton.performClick();
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) idle();
        assertEquals("Children counted legs", get("curriculum/getdetails/c1/s1/" + token() + "/pg1").getAsJsonArray().get(0).getAsJsonObject().get("evaluation").getAsString());
    }

    @Test
    public void listsTheReflections() throws Exception {
        staff();
        assertTrue(shows(open(TalteZoActivity.class, null), "Outdoor play"));
    }

    @Test
    public void addsAReflection() throws Exception {
        staff();
        ActivityController<ReflectionActivity> controller = Robolectric.buildActivity(ReflectionActivity.class).setup();
        idle();
        layout(controller.get());
        ReflectionActivity screen = controller.windowFocusChanged(true).get();
        screen.getBinding().reflectionEdtTitle.setText("Water play");
        screen.getBinding().reflectionEdtReflection.setText("The children poured and measured.");
        screen.getToolbarBinding().rightButton.performClick();
        for (int i = 0; i < 50 && !get("staff/reflections/get/c1/s1/" + token()).toString().contains("Water play"); i++) idle();
        assertTrue(get("staff/reflections/get/c1/s1/" + token()).toString().contains("Water play"));
    }

    @Test
    public void aReflectionNeedsItsText() throws Exception {
        staff();
        ReflectionActivity screen = open(ReflectionActivity.class, null);
        screen.getBinding().reflectionEdtTitle.setText("Empty thoughts");
        screen.getToolbarBinding().rightButton.performClick();
        for (int i = 0; i < 10; i++) idle();
        assertNotNull(screen.getBinding().reflectionEdtReflection.getCompoundDrawables()[2]);
        assertFalse(get("staff/reflections/get/c1/s1/" + token()).toString().contains("Empty thoughts"));
    }

    @Test
    public void qipShowsTheAreas() throws Exception {
        staff();
        assertTrue(shows(open(QIPActivity.class, null), "Program builds on interests"));
    }
}
