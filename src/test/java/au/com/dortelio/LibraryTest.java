/*
 * Robolectric tests that drive the library screens against TestServer: searching and liking on the
 * list, borrowing and liking on a book's page, posting a review, adding a scanned book, and
 * rejecting an unknown code. Each test signs in first, either through a UserPaths path from the
 * task list or through staff(), then opens a screen and polls with TestSteps.until or await until
 * the asynchronous load or reply has landed, and only then asserts. The private helpers read the
 * server's held library records (liked), fetch the page's first view holder (book), and answer the
 * add screen's barcode request by hand (scan).
 */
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.library.details.LibraryDetailViewHolder;
import app.res.StringRes;
import au.com.dortelio.ui.library.add.AddLibraryItemActivity;
import au.com.dortelio.ui.library.details.LibraryDetailsActivity;
import au.com.dortelio.ui.library.listing.LibraryActivity;
import au.com.dortelio.ui.main.MainActivity;

/** Library (J77-J79): the screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /** J77: the task list's library lists the books; a search keeps the books that match. */
    @Test
    public void staffSearchTheLibrary() throws Exception {
        // The cast holds only if the task list's book_library row starts a LibraryActivity; any
        // other screen fails the test with a ClassCastException.
        LibraryActivity screen = (LibraryActivity) UserPaths.fromTaskList(R.string.book_library);
        assertTrue(shows(screen, "Where the Wild Things Are"));
        assertTrue(shows(screen, "The Very Hungry Caterpillar"));
        // The search field sits inside the binding's custom search view, so the binding is cast to
        // reach its EditText.
        EditText search = ((app.binding.LibraryActivityBinding) screen.getBinding()).libraryListSearchView.getSearchView();
        search.setText("caterpillar");
        // The search runs on the editor's done action, so the text is set first and the action
        // sent after it.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The filtered list arrives asynchronously, so this polls until the non-matching title has
        // left the laid-out views.
        TestSteps.until(() -> !TestSteps.find(TestSteps.layout(screen), "Where the Wild Things Are"));
        assertFalse(TestSteps.find(TestSteps.layout(screen), "Where the Wild Things Are"));
        assertTrue(shows(screen, "The Very Hungry Caterpillar"));
        // The row's likes count sends the like; the list stays.
        TestSteps.layout(screen).findViewById(R.id.item_library_tv_likes).performClick();
        // Polls the server's held records, not the screen, until the like for the book with id lb2
        // is stored.
        TestSteps.await(() -> liked("lb2"));
        assertTrue(liked("lb2"));
        // The count in the row reads 1 once the like is stored, so the row was refreshed in place.
        assertEquals("1", ((TextView) TestSteps.layout(screen).findViewById(R.id.item_library_tv_likes)).getText().toString());
        // No started activity proves the tap on the likes count did not open the book's page.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    /** Whether the stand-in holds a like of the book. */
    private static boolean liked(String book) {
        // A record counts only if its id equals book and it has a likes array with exactly one
        // entry; a record with no likes field, or with two likes, gives false.
        return TestServer.held("library").stream().anyMatch(b -> book.equals(b.get("id").getAsString())
                && b.has("likes") && b.getAsJsonArray("likes").size() == 1);
    }

    /** J78: a book opened from the task list's library is borrowed, which leaves it unliked, then liked; its page shows both. */
    @Test
    public void staffLikeAndBorrowABookFromTheLibrary() throws Exception {
        Activity list = UserPaths.fromTaskList(R.string.book_library);
        assertTrue(shows(list, "Where the Wild Things Are"));
        // MainShellTest.click matches the title's text view and clicks its nearest clickable
        // ancestor, the row.
        assertTrue(MainShellTest.click(TestSteps.layout(list), "Where the Wild Things Are"));
        // UserPaths.next opens the screen the list started.
        LibraryDetailsActivity screen = (LibraryDetailsActivity) UserPaths.next(list);
        assertTrue(shows(screen, "Maurice Sendak"));
        book(screen).btnBorrow.performClick();
        String giveBack = screen.getString(R.string.return_this_book);
        // The holder is fetched again on each poll because it can be null or replaced while the
        // list rebinds; the wait ends when the borrow button shows the return label.
        TestSteps.until(() -> book(screen) != null && giveBack.contentEquals(book(screen).btnBorrow.getText()));
        assertEquals(giveBack, book(screen).btnBorrow.getText().toString());
        // Borrowing alone leaves the like count at 0.
        assertEquals("0", book(screen).tvLike.getText().toString());
        book(screen).btnLike.performClick();
        TestSteps.until(() -> book(screen) != null && "1".contentEquals(book(screen).tvLike.getText()));
        assertEquals("1", book(screen).tvLike.getText().toString());
        // Checks the server directly: the borrowed listing, requested with the session token,
        // holds the title.
        assertTrue(get("library/getitems/s1/" + token() + "/c1/borrowed/title/50/0").toString().contains("Where the Wild Things Are"));
    }

    /** The book's own row (the first) of its page. */
    private static LibraryDetailViewHolder book(LibraryDetailsActivity screen) {
        // Laying the screen out first gives the recycler a holder at position 0;
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder.
        TestSteps.layout(screen);
        return (LibraryDetailViewHolder) screen.getBinding().recyclerView.findViewHolderForAdapterPosition(0);
    }

    /**
     * Signs in as staff, opens a book's page straight from an intent, posts a review, and expects
     * the review's text on the page.
     */
    @Test
    public void reviewsABook() throws Exception {
        staff();
        // The book's id lb1 travels under the intent_curriculum_program_id extra.
        LibraryDetailsActivity screen = open(LibraryDetailsActivity.class, "intent_curriculum_program_id", "lb1");
        assertTrue(shows(screen, "Maurice Sendak"));
        screen.getBinding().reviewInput.setText("A favourite at rest time");
        screen.getBinding().sendButton.performClick();
        assertTrue(shows(screen, "A favourite at rest time"));
    }

    /** J79/J77: the library's add button scans a book and adds it; back on the list, it shows. */
    @Test
    public void addsAScannedBookFromTheLibrary() throws Exception {
        // Signs in as staff and waits for the home screen's first load.
        MainActivity main = MainShellTest.home(UserPaths.STAFF, "staff-pass-1");
        // For staff the main container holds the task list, whose recycler holds the rows.
        RecyclerView tasks = main.getSupportFragmentManager().findFragmentById(R.id.activity_container).requireView().findViewById(R.id.report_listing_recycler_view);
        TestSteps.rows(tasks);
        assertTrue(MainShellTest.clickRow(tasks, main.getString(R.string.book_library)));
        // The controller is kept so the list's lifecycle can be driven when the test returns to
        // it.
        ActivityController<? extends Activity> library = UserPaths.nextScreen(main);
        Activity list = library.get();
        assertTrue(shows(list, "Where the Wild Things Are"));
        // UserPaths.right(list) is what starts the add screen here; next then opens it.
        UserPaths.right(list);
        AddLibraryItemActivity screen = (AddLibraryItemActivity) UserPaths.next(list);
        // The add screen asks for a barcode scan as it opens; scan answers that request with the
        // code.
        scan(screen, "9780064430173");
        assertTrue(shows(screen, "Goodnight Moon"));
        screen.getBinding().button.performClick();
        // The add button's reply finishes the screen asynchronously, so the test waits for
        // isFinishing.
        TestSteps.until(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // Cycles the list through pause, stop, restart, start and resume, as leaving the add
        // screen would; the test expects the added title on the list after it.
        library.pause().stop().restart().start().resume();
        assertTrue(shows(list, "Goodnight Moon"));
    }

    /**
     * Scans a code the server does not know and expects the not-found toast with the add button
     * left disabled.
     */
    @Test
    public void anUnknownCodeIsNotFound() throws Exception {
        staff();
        AddLibraryItemActivity screen = scan("0000000000");
        // Twenty idle passes give the failed lookup time to come back and show its toast.
        for (int i = 0; i < 20; i++) idle();
        assertEquals(screen.getString(StringRes.library_item_not_found), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.getBinding().button.isEnabled());
    }

    /** Opens the add screen and hands its barcode scan the code. */
    private static AddLibraryItemActivity scan(String code) {
        // The add screen opens with no extras.
        AddLibraryItemActivity screen = open(AddLibraryItemActivity.class, null);
        scan(screen, code);
        return screen;
    }

    /** The add screen's barcode scan, answered with the code. */
    private static void scan(AddLibraryItemActivity screen, String code) {
        // Consumes the scan request the add screen started for a result.
        Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Replies with RESULT_OK and the code under SCAN_RESULT, routed to the add screen under
        // the request's own intent.
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }
}
