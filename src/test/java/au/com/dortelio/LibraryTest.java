package au.com.dortelio;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.res.StringRes;
import au.com.dortelio.ui.library.add.AddLibraryItemActivity;
import au.com.dortelio.ui.library.details.LibraryDetailsActivity;
import au.com.dortelio.ui.library.listing.LibraryActivity;

/** Library (J77-J79): the screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Test
    public void listsTheBooks() throws Exception {
        staff();
        assertTrue(shows(open(LibraryActivity.class, null), "Where the Wild Things Are"));
    }

    @Test
    public void reviewsABook() throws Exception {
        staff();
        LibraryDetailsActivity screen = open(LibraryDetailsActivity.class, "intent_curriculum_program_id", "lb1");
        assertTrue(shows(screen, "Maurice Sendak"));
        screen.getBinding().reviewInput.setText("A favourite at rest time");
        screen.getBinding().sendButton.performClick();
        assertTrue(shows(screen, "A favourite at rest time"));
    }

    @Test
    public void addsAScannedBook() throws Exception {
        staff();
        AddLibraryItemActivity screen = scan("9780064430173");
        assertTrue(shows(screen, "Goodnight Moon"));
        screen.getBinding().button.performClick();
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) idle();
        assertTrue(get("library/getitems/s1/" + token() + "/c1/all/title/50/0").toString().contains("Goodnight Moon"));
    }

    @Test
    public void anUnknownCodeIsNotFound() throws Exception {
        staff();
        AddLibraryItemActivity screen = scan("0000000000");
        for (int i = 0; i < 20; i++) idle();
        assertEquals(screen.getString(StringRes.library_item_not_found), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.getBinding().button.isEnabled());
    }

    /** Opens the add screen and hands its barcode scan the code. */
    private static AddLibraryItemActivity scan(String code) {
        AddLibraryItemActivity screen = open(AddLibraryItemActivity.class, null);
        Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        return screen;
    }
}
