/*
 * Drives the app's post screens under Robolectric: the main screen's feed, the post form, a post's
 * detail and comments, related posts, feedback, the collage and the not-tagged list. Most tests
 * first call session with an account's credentials so the activity built next starts with that
 * account; others sign in through MainShellTest.home or the API. Each test then clicks real views
 * and waits, because loads finish on other threads and post their results back to the main looper.
 * Results are checked twice: in the visible text that shown gathers from a list, and in the JSON
 * the server returns for a timeline query or a media/getdetails call. The shared helpers open the
 * feed, find a row by its text, pick from a row's popup menu and wait for toasts, all relying on
 * Robolectric's shadows recording the latest dialog, toast, popup menu and started activity.
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.session;
import static au.com.dortelio.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.api.BaseRequest;
import app.binding.HomeBinding;
import app.binding.PostDetailBinding;
import app.home.HomeFragment;
import app.ui.common.BaseAdapter2;
import au.com.dortelio.domain.model.UserModel;
import app.ui.homemenu.HomeMenuDialogFragment;
import au.com.dortelio.di.AppComponent;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.upload.UploadActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.ui.helper.UiHelper;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.childrencollage.ChildCollageActivity;
import au.com.dortelio.ui.camera.CameraActivity;
import au.com.dortelio.ui.nottagged.NotTaggedActivity;
import au.com.dortelio.ui.postdetails.PostDetailActivity;
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity;
import au.com.dortelio.ui.postfeedback.list.PostFeedbacksActivity;
import au.com.dortelio.ui.relatedposts.RelatedPostsActivity;

/** Posts (J13, J14, J15, J16, J17, J22, J23): the parent's feed, writing a post within the limit, comments, related posts, feedback, the collage, children not tagged lately. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {
    /**
     * Builds and starts the screen from the given intent after pointing the intent at that class
     * in the test application. setClass replaces any component the intent already named, so an
     * intent aimed elsewhere is redirected. setup runs create, start and resume before the
     * activity is returned.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Runs the main looper until the condition holds (the loads run on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // until does the waiting itself; the idle that follows runs callbacks still queued on the
        // main looper, such as adapter updates, so the views the caller reads next reflect the
        // load.
        until(condition);
        ShadowLooper.idleMainLooper();
    }

    /** The texts a list shows, after laying it out. */
    static String shown(View view) {
        // A RecyclerView creates row views only after measure and layout, so it is laid out at an
        // exact 1080 by 4000 pixels before its children are read. Rows that would fall below that
        // height are not created, and their text is absent from the result.
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        }
        StringBuilder out = new StringBuilder();
        // Only visible TextViews add text, each followed by " | ": a row with a visible title and
        // a hidden caption yields just the title and one separator. Buttons and EditTexts are
        // TextViews too, so their text is included.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in child order, so the string follows the view
            // tree, and a RecyclerView nested inside is laid out again when it is reached.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The staff member picks "post" in the centre button's menu (J17): the screen it leads to, if any. */
    static Intent pickPost(MainActivity main) throws InterruptedException {
        // showHomeMenu shows the menu as a dialog fragment; idling lets that fragment transaction
        // commit so the lookup by the "HomeMenuDialog" tag finds it.
        main.showHomeMenu(false);
        ShadowLooper.idleMainLooper();
        HomeMenuDialogFragment menu = (HomeMenuDialogFragment) main.getSupportFragmentManager().findFragmentByTag("HomeMenuDialog");
        // The click on signInLayout is the step this test treats as choosing "post"; its answer
        // can arrive off the main thread, which is why the result is awaited below.
        menu.binding.signInLayout.performClick();
        // A one-element array lets the lambda store the intent it finds, since a local captured by
        // a lambda must be effectively final.
        Intent[] screen = new Intent[1];
        waitFor(() -> {
            // Each poll drains every activity started so far and keeps the last one that names a
            // component. The wait also ends when an alert dialog appears; then no screen was found
            // and null is returned.
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) screen[0] = next;
            }
            return screen[0] != null || ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        return screen[0];
    }

    @Test
    public void staffWithinThePostLimitGoOnToWriteAPost() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        // Built after session so the main screen starts with the staff account. The test passes
        // only when picking post starts UploadActivity; if an alert appears instead, pickPost
        // returns null and getComponent throws a NullPointerException.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(UploadActivity.class.getName(), pickPost(main).getComponent().getClassName());
    }

    /** The upload screen's toolbar send; waits until the screen closes on the stand-in's answer. */
    static void send(UploadActivity upload) throws InterruptedException {
        // The toolbar's right button sends the form. The assertion message is the latest toast, so
        // a failure shows what the screen reported instead of closing.
        upload.getToolbarBinding().toolbarBtnRight.performClick();
        waitFor(upload::isFinishing);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), upload.isFinishing());
    }

    @Test
    public void staffWriteAPostWithAPhotoAndATaggedChild() throws Exception {
        UserEntity alice = session("alice@wattlegrove.example", "staff-pass-1");
        // The intent pickPost returns is reused to build the upload screen, so whatever extras the
        // main screen put on it reach the form.
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, pickPost(Robolectric.buildActivity(MainActivity.class).setup().get())).setup().get();
        upload.getBinding().postTitle.setText("Water play");
        upload.getBinding().postText.setText("The Koalas filled the water trough.");
        // The media count opens the media editor (which opens the picker first), which hands back the photo picked.
        java.io.File photo = java.io.File.createTempFile("trough", ".jpg");
        // Four bytes are written so the picked media points at a real, non-empty file on disk.
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        MediaModel picked = new MediaModel();
        picked.type = "image";
        picked.path = picked.filePath = photo.getPath();
        picked.uri = android.net.Uri.fromFile(photo).toString();
        // The media count must start an activity for result; the request is checked to be
        // EditMediaActivity and then answered with RESULT_OK and a one-item list under the
        // "intent_injury_media" extra, which is how the form receives its media here.
        upload.getBinding().mediaCount.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(au.com.dortelio.ui.editmedia.EditMediaActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("intent_injury_media", new java.util.ArrayList<>(java.util.List.of(picked))));
        // The children count opens the tag screen (J18), whose pick comes back to the form.
        upload.getBinding().childrenCount.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult tagging = shadowOf(upload).getNextStartedActivityForResult();
        // The tag screen is built from the form's own request intent, so it gets whatever the form
        // passed. TaggingTest.pick selects the row with the given name and then presses the
        // toolbar's right button to confirm.
        au.com.dortelio.ui.tagpeople.TagPeopleActivity tags = Robolectric.buildActivity(au.com.dortelio.ui.tagpeople.TagPeopleActivity.class, tagging.intent).setup().get();
        TaggingTest.pick(tags, tags.getBinding().recyclerView, "Leo T", () -> tags.getToolbarBinding().toolbarBtnRight.performClick());
        // The tag screen's own result code and intent are handed back to the form; one child
        // picked makes the children count read "1".
        shadowOf(upload).receiveResult(tagging.intent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertEquals("1", upload.getBinding().childrenCount.getText().toString());
        send(upload);
        // The timeline query uses the staff token and a search word from the post text. The JSON
        // must name child ch2 and a media URL under the storage prefix, which shows the photo was
        // uploaded and attached.
        String post = TestSteps.server("timeline/getfiltered/c1/s1/" + alice.getToken() + "/search_water/20/0");
        assertTrue(post, post.contains("\"children\":\"ch2\"") && post.contains("\"mediaurl\":\"https://storage.googleapis.com/example-media/image/"));
        // After sending, the upload screen starts the main screen; building it from that intent
        // and opening the feed shows the new post is listed with its text.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(upload).getNextStartedActivity()).setup().get();
        assertTrue(shown(feed(home, "Water play")).contains("The Koalas filled the water trough."));
    }

    @Test
    public void anObservationKeepsTheDayAndTimesPicked() throws Exception {
        UserEntity alice = session("alice@wattlegrove.example", "staff-pass-1");
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, pickPost(Robolectric.buildActivity(MainActivity.class).setup().get())).setup().get();
        upload.getBinding().postText.setText("Mia counted the ducks.");
        // The day picker starts on today; the time picker is set to 9:05.
        upload.getBinding().obDate.performClick();
        ((android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date dialog's callback so obDate holds the chosen day before the time
        // picker is opened.
        ShadowLooper.idleMainLooper();
        upload.getBinding().obStart.performClick();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // updateTime sets 9 and 5 before confirming; the field then shows "09:05", with the
        // leading zeros.
        time.updateTime(9, 5);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        java.time.LocalDate today = java.time.LocalDate.now();
        // The expected day has no zero padding: month 3 and day 7 give year-3-7. The form's text
        // and the server's obdate must both match this exact form.
        String day = today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth();
        assertEquals(day + " 09:05", upload.getBinding().obDate.getText() + " " + upload.getBinding().obStart.getText());
        send(upload);
        String post = TestSteps.server("timeline/getfiltered/c1/s1/" + alice.getToken() + "/search_ducks/20/0");
        // The server must hold the same day and start time strings that the form showed.
        assertTrue(post, post.contains("\"obdate\":\"" + day + "\"") && post.contains("\"obstart\":\"09:05\""));
    }

    /** J21 from the post form: an outcome tagged through the outcome picker goes with the post. */
    @Test
    public void staffTagALearningOutcomeOnAPost() throws Exception {
        // Signed in through the sign-in screen, which keeps the centre's tagging settings.
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, pickPost(MainShellTest.home("alice@wattlegrove.example", "staff-pass-1"))).setup().get();
        upload.getBinding().postText.setText("Sam drew his family.");
        // The tagging count opens the outcome picker; UserPaths.next returns that started screen,
        // cast to DormeViaActivity.
        upload.getBinding().taggingCount.performClick();
        au.com.dortelio.ui.dormevia.DormeViaActivity picker = (au.com.dortelio.ui.dormevia.DormeViaActivity) UserPaths.next(upload);
        String outcome = "Children have a strong sense of identity";
        assertTrue(TestSteps.shows(picker, outcome));
        View row = TestSteps.found(TestSteps.layout(picker), outcome);
        while (row.getId() != R.id.item_outcome_ll) row = (View) row.getParent();
        row.performClick();
        // right presses the picker's confirm button and back hands the picker's result to the
        // form, after which the tagging count reads "1".
        UserPaths.right(picker);
        UserPaths.back(upload, picker);
        assertEquals("1", upload.getBinding().taggingCount.getText().toString());
        send(upload);
        // TestSteps.token() supplies the token because this session came through
        // MainShellTest.home rather than a returned UserEntity. The post must carry the string "1"
        // for learningoutcomes.
        String post = TestSteps.server("timeline/getfiltered/c1/s1/" + TestSteps.token() + "/search_family/20/0");
        assertTrue(post, post.contains("\"learningoutcomes\":\"1\""));
    }

    @Test
    public void staffLinkAPostToAnEarlierPostOfTheTaggedChild() throws Exception {
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, pickPost(MainShellTest.home("alice@wattlegrove.example", "staff-pass-1"))).setup().get();
        upload.getBinding().postText.setText("Leo built a bridge next to his tower.");
        upload.getBinding().childrenCount.performClick();
        // The children count opens the tag screen; a child is tagged first because the related
        // posts picker below lists that child's posts.
        au.com.dortelio.ui.tagpeople.TagPeopleActivity tags = (au.com.dortelio.ui.tagpeople.TagPeopleActivity) UserPaths.next(upload);
        TaggingTest.pick(tags, tags.getBinding().recyclerView, "Leo T", () -> tags.getToolbarBinding().toolbarBtnRight.performClick());
        UserPaths.back(upload, tags);
        // The related posts picker lists the tagged child's posts; the one tapped is checked and handed back.
        upload.getBinding().relatedCount.performClick();
        RelatedPostsActivity picker = (RelatedPostsActivity) UserPaths.next(upload);
        // The picker's list loads after the screen starts, so it is awaited until the earlier
        // post's title appears.
        waitFor(() -> shown(picker.getBinding().relatedPostsRecyclerView).contains("Block tower"));
        View row = TestSteps.found(TestSteps.layout(picker), "Block tower");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // The list redraws the row checked.
        row = TestSteps.found(TestSteps.layout(picker), "Block tower");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The row's checkbox must now be checked, which shows the pick was recorded in the list.
        assertTrue(((android.widget.CheckBox) row.findViewById(R.id.item_related_post_cb_check)).isChecked());
        UserPaths.right(picker);
        UserPaths.back(upload, picker);
        assertEquals("1", upload.getBinding().relatedCount.getText().toString());
        send(upload);
        String post = TestSteps.server("timeline/getfiltered/c1/s1/" + TestSteps.token() + "/search_bridge/20/0");
        // linkto m3 ties the new post to the earlier one, and ch2 shows the child tag went with
        // it.
        assertTrue(post, post.contains("\"linkto\":\"m3\"") && post.contains("\"children\":\"ch2\""));
    }

    @Test
    public void staffEditTheirPostFromItsMenu() throws Exception {
        UserEntity alice = session("alice@wattlegrove.example", "staff-pass-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The edit item of the post's menu starts the upload screen for that post; it is built
        // from the next started intent and must come filled with the post's current text.
        pickInMenu(feed(main, "Block tower"), "Block tower", R.id.home_timeline_option_edit);
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Leo built the tallest tower in the Koalas room.", upload.getBinding().postText.getText().toString());
        upload.getBinding().postText.setText("Leo and Mia built the tallest tower.");
        send(upload);
        // onServer reads post m3 directly, so the edit is checked on the stored post, which must
        // keep its tagged child ch2.
        String post = onServer(alice, "m3");
        assertTrue(post, post.contains("Leo and Mia built the tallest tower.") && post.contains("\"children\":\"ch2\""));
    }

    @Test
    public void aVideoOverThePlansLimitIsNotSent() throws Exception {
        UserEntity alice = session("alice@wattlegrove.example", "staff-pass-1");
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, pickPost(Robolectric.buildActivity(MainActivity.class).setup().get())).setup().get();
        upload.getBinding().postText.setText("Our long concert");
        java.io.File video = java.io.File.createTempFile("concert", ".mp4");
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(video, "rw")) {
            // setLength grows the file to that size without writing data, so a large video exists
            // on disk without the test producing its content.
            file.setLength(150_000_001L);
        }
        MediaModel picked = new MediaModel();
        picked.type = "video";
        picked.path = picked.filePath = video.getPath();
        upload.getBinding().mediaCount.performClick();
        // The media request is answered with the video without checking which screen was asked
        // for; only its result matters here.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("intent_injury_media", new java.util.ArrayList<>(java.util.List.of(picked))));
        upload.getToolbarBinding().toolbarBtnRight.performClick();
        // Sending must stop at an alert rather than finishing; its message must be
        // err_maximum_media_size.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(upload.getString(R.string.err_maximum_media_size), shadowOf(alert).getMessage().toString());
        // Confirming the alert must leave the form open; the idles below give any upload started
        // anyway time to reach the server.
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 10; i++) TestSteps.idle();
        // Both conditions are checked: the screen is still open and the unfiltered timeline query
        // with "-" in the search segment does not contain the post's text.
        assertTrue(!upload.isFinishing() && !TestSteps.server("timeline/getfiltered/c1/s1/" + alice.getToken() + "/-/20/0").contains("Our long concert"));
        video.delete();
    }

    @Test
    public void aCentreAtItsPostLimitIsToldSo() throws Exception {
        AppComponent app = TestServer.app();
        // Signs in through the app's API instead of session: runBlocking runs the suspending login
        // for centre c2 to completion on the test thread and returns its answer.
        BaseRequest answer = (BaseRequest) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> app.apiContext().login("fiona@banksia.example", "staff-pass-3", "c2", continuation));
        UserEntity user = (UserEntity) answer.payload;
        // The payload is cast to UserEntity and given the password before saveUserPrefs stores it,
        // so the main screen built next starts with this account.
        user.setPassword("staff-pass-3");
        UiHelper.saveUserPrefs(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // pickPost returns null because an alert, not a new screen, ended its wait; that alert's
        // message must be post_over_limit.
        assertNull(pickPost(main));
        assertEquals(main.getString(R.string.post_over_limit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aParentsFeedShowsTheirChildrensPostsAndTheCentresNews() throws Exception {
        session("ben@family.example", "parent-pass-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is found by type among the attached fragments; get() throws if none is
        // attached.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // viewProvider is cast to HomeBinding to reach the feed's RecyclerView.
        RecyclerView list = ((HomeBinding) home.viewProvider).fragmentHomeRecyclerView;
        waitFor(() -> shown(list).contains("Block tower"));
        String feed = shown(list);
        // A parent's feed must carry the child's post and the centre's announcement but not
        // "Puzzle time", which this account must not see.
        assertTrue(feed, feed.contains("Block tower") && feed.contains("Centre closed on Friday"));
        assertTrue(feed, !feed.contains("Puzzle time"));
    }

    /** The post as the server holds it now (media/getdetails). */
    private static String onServer(UserEntity user, String postId) throws Exception {
        // The URL joins NetworkModule.baseUrl(), the post id, centre c1, the user's id and token;
        // the body is read whole as UTF-8 and returned as raw JSON text for contains checks.
        java.net.URL url = new java.net.URL(app.network.NetworkModule.baseUrl() + "media/getdetails/" + postId + "/c1/" + user.getId() + "/" + user.getToken());
        // try-with-resources closes the stream; a failed connection or read propagates as an
        // exception to the caller.
        try (java.io.InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aParentLikesAPostFromTheFeed() throws Exception {
        UserEntity ben = session("ben@family.example", "parent-pass-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        RecyclerView list = ((HomeBinding) home.viewProvider).fragmentHomeRecyclerView;
        waitFor(() -> shown(list).contains("Block tower"));
        View row = null;
        // The feed is scrolled down to the post.
        for (int p = 0; p < list.getAdapter().getItemCount() && row == null; p++) {
            // Only rows on screen exist as child views, so each adapter position is scrolled to in
            // turn and the visible children searched until one shows the post. If none does, row
            // stays null and the click below throws.
            list.scrollToPosition(p);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < list.getChildCount() && row == null; i++) {
                if (shown(list.getChildAt(i)).contains("Block tower")) row = list.getChildAt(i);
            }
        }
        // The likes counter on the post's row is itself the like button.
        row.findViewById(R.id.view_post_tv_likes).performClick();
        String[] post = new String[1];
        waitFor(() -> {
            try {
                // A failed read is rethrown as AssertionError so the wait stops with the cause
                // instead of polling on.
                post[0] = onServer(ben, "m3");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return post[0].contains("\"likes\":1");
        });
        // The stored post must count one like and carry no mutedby, so liking did not also mute
        // it.
        assertTrue(post[0], post[0].contains("\"likes\":1") && !post[0].contains("mutedby"));
        // The row shows the like's answer: its count.
        waitFor(() -> "1".equals(likes(list, "Block tower")));
        assertEquals("1", likes(list, "Block tower"));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.getTextOfLatestToast() == null);
    }

    /** The like count that the feed's row of a post shows. */
    private static String likes(RecyclerView list, String post) {
        // Only rows laid out as children are searched; when the post's row is not among them null
        // is returned, which keeps the wait above going.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shown(row).contains(post)) return ((android.widget.TextView) row.findViewById(R.id.view_post_tv_likes)).getText().toString();
        }
        return null;
    }

    /** The signed-in user's home feed, once it shows text. */
    static RecyclerView feed(MainActivity main, String text) throws InterruptedException {
        // Clicking the home tab makes sure the home fragment is shown even if another tab was
        // open; idling commits that change before the fragment is looked up.
        main.findViewById(R.id.main_bottom_btn_home).performClick();
        ShadowLooper.idleMainLooper();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        RecyclerView list = ((HomeBinding) home.viewProvider).fragmentHomeRecyclerView;
        // The feed may wait on work the main looper has queued for later: the wait moves its clock on.
        TestSteps.await(() -> shown(list).contains(text));
        // One more idle runs what the load posted after the text first appeared, so callers get a
        // settled list.
        ShadowLooper.idleMainLooper();
        return list;
    }

    /** Picks item in the post menu of the feed's row that shows text. */
    private static void pickInMenu(RecyclerView list, String text, int item) throws InterruptedException {
        // Waits for this row's own menu: the list may be redrawn by a later load, and an earlier screen's menu is not this one.
        android.widget.PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        // On every poll, the options icon of each row showing the text is clicked, until the
        // latest popup differs from the one recorded before. Comparing references means a menu
        // left over from an earlier screen cannot end the wait.
        waitFor(() -> {
            // Lays the list out so its children exist before they are searched.
            shown(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shown(list.getChildAt(i)).contains(text)) list.getChildAt(i).findViewById(R.id.view_post_imv_options).performClick();
            }
            return ShadowPopupMenu.getLatestPopupMenu() != before;
        });
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is never tapped; its click listener is called with the item looked up by id in
        // the menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    private static void toast(int message) throws InterruptedException {
        // The resource id is turned into its text once, outside the wait.
        String text = RuntimeEnvironment.getApplication().getString(message);
        // String.valueOf turns a missing toast into "null", so the comparison is false instead of
        // throwing.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(text, String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void staffPinMuteAndDeleteTheirPostFromItsMenu() throws Exception {
        UserEntity alice = session("alice@wattlegrove.example", "staff-pass-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = feed(main, "Block tower");
        // Pin, mute and delete each go through the post's menu; pickInMenu waits for a new popup
        // each time, so every pick uses a fresh menu.
        pickInMenu(list, "Block tower", R.id.home_timeline_option_pin);
        toast(R.string.post_pinned);
        assertTrue(onServer(alice, "m3").contains("\"ispinned\":true"));
        // Pinning can reload the feed, so the row is awaited again before its menu is opened for
        // mute.
        waitFor(() -> shown(list).contains("Block tower"));
        pickInMenu(list, "Block tower", R.id.home_timeline_option_mute);
        toast(R.string.post_muted);
        // mutedby must list exactly the id s1, the same staff id used in the timeline queries.
        assertTrue(onServer(alice, "m3").contains("\"mutedby\":[\"s1\"]"));
        pickInMenu(list, "Block tower", R.id.home_timeline_option_delete);
        // Delete asks first; the positive button of the latest alert confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        toast(R.string.msg_post_deleted);
        waitFor(() -> !shown(list).contains("Block tower"));
        // Painting morning must remain, which shows only the deleted post left the list and the
        // list was not simply emptied.
        assertTrue(shown(list), !shown(list).contains("Block tower") && shown(list).contains("Painting morning"));
        assertTrue(!TestSteps.server("timeline/getfiltered/c1/s1/" + alice.getToken() + "/-/20/0").contains("Block tower"));
    }

    @Test
    public void aParentVotesInAPollFromTheFeed() throws Exception {
        UserEntity ben = session("ben@family.example", "parent-pass-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = feed(main, "Excursion vote");
        // Before the vote no "Museum: 1" is shown on the poll's row; after tapping the Zoo option
        // both counts appear, so the results show only once this user has voted.
        assertTrue(!TestSteps.find(row(list, "Excursion vote"), "Museum: 1"));
        TestSteps.found(row(list, "Excursion vote"), "Zoo").performClick();
        toast(R.string.poll_voted);
        waitFor(() -> TestSteps.find(row(list, "Excursion vote"), "Zoo: 1"));
        assertTrue(shown(list), TestSteps.find(row(list, "Excursion vote"), "Zoo: 1") && TestSteps.find(row(list, "Excursion vote"), "Museum: 1"));
        // The stored poll fm5 must hold a vote entry for Zoo by user p1.
        assertTrue(onServer(ben, "fm5").contains("{\"vote\":\"Zoo\",\"userid\":\"p1\""));
    }

    @Test
    public void aParentIsNotOfferedToPinOrDeleteAStaffPost() throws Exception {
        session("ben@family.example", "parent-pass-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A parent opens the options of a staff post directly; the popup is the latest one
        // recorded.
        row(feed(main, "Block tower"), "Block tower").findViewById(R.id.view_post_imv_options).performClick();
        android.view.Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        // Delete and pin must be hidden for this account while mute stays visible.
        assertTrue(!menu.findItem(R.id.home_timeline_option_delete).isVisible() && !menu.findItem(R.id.home_timeline_option_pin).isVisible());
        assertTrue(menu.findItem(R.id.home_timeline_option_mute).isVisible());
    }

    @Test
    public void theFeedIsFilteredFromItsPopupAndSearched() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = feed(main, "Block tower");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // roomPopup is set only after the home fragment's data loads, so the filter is not opened
        // until it exists.
        waitFor(() -> home.roomPopup != null);
        ((HomeBinding) home.viewProvider).fragmentHomeLlFilter.performClick();
        ShadowLooper.idleMainLooper();
        View popup = home.roomPopup.getContentView();
        // Collects the visible labels of the popup's first child, which must include the
        // announcement filter and the room name.
        String filters = shown(((ViewGroup) popup).getChildAt(0));
        assertTrue(filters, filters.contains(main.getString(R.string.filter_announcement)) && filters.contains("Koalas"));
        TestSteps.found(popup, main.getString(R.string.filter_announcement)).performClick();
        // With the announcement filter chosen, the list must drop the room post and keep the
        // announcement; the wait covers the reload.
        waitFor(() -> !shown(list).contains("Block tower") && shown(list).contains("Centre closed on Friday"));
        assertTrue(shown(list), shown(list).contains("Centre closed on Friday") && !shown(list).contains("Block tower"));
        android.widget.EditText search = ((HomeBinding) home.viewProvider).fragmentHomeSearchView.getSearchView();
        search.setText("tower");
        // Setting the text alone does not search; the editor action DONE submits it.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        waitFor(() -> shown(list).contains("Block tower"));
        // The search for "tower" must show only the matching post, hiding both the announcement
        // and the other room post.
        assertTrue(shown(list), shown(list).contains("Block tower") && !shown(list).contains("Centre closed on Friday") && !shown(list).contains("Painting morning"));
    }

    /** The row of a list that shows text. */
    static View row(RecyclerView list, String text) {
        // The first shown call lays the list out so getChildCount counts the rows on screen. The
        // error names the list's text, so a failing test shows what was visible.
        shown(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + shown(list));
    }

    /** The "Painting morning" post, opened from the feed's comment count, its comments shown. */
    private static PostDetailActivity paintingMorning() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The caller must have set a session first. The comment count on the post's row opens the
        // detail screen, built from the next started intent.
        row(feed(main, "Painting morning"), "Painting morning").findViewById(R.id.view_post_tv_comments).performClick();
        PostDetailActivity screen = Robolectric.buildActivity(PostDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The comments load after the screen starts, so the seeded comment is awaited before the
        // screen is returned.
        waitFor(() -> shown(((PostDetailBinding) screen.getBinding()).detailsRecyclerView).contains("Lovely colours!"));
        return screen;
    }

    @Test
    public void postDetailShowsItsCommentsAndSendsOne() throws Exception {
        UserEntity ben = session("ben@family.example", "parent-pass-1");
        PostDetailActivity screen = paintingMorning();
        PostDetailBinding binding = (PostDetailBinding) screen.getBinding();
        assertTrue(shown(binding.detailsRecyclerView).contains("Lovely colours!"));
        binding.detailsEdtMessage.setText("Mia loved it");
        // The send button posts the typed text as a comment; it shows in the list once the reply
        // arrives.
        binding.detailsBtnSend.performClick();
        waitFor(() -> shown(binding.detailsRecyclerView).contains("Mia loved it"));
        assertTrue(shown(binding.detailsRecyclerView).contains("Mia loved it"));
        // J14: the comment is liked, the post's likers are shown, and one's own comment is deleted.
        row(binding.detailsRecyclerView, "Lovely colours!").findViewById(R.id.post_cmt_imv_like).performClick();
        // Only the text from "commentlist" on is searched, so a likedby on the post itself cannot
        // satisfy the check. A failed read becomes an AssertionError that ends the wait.
        waitFor(() -> {
            try {
                String post = onServer(ben, "m1");
                return post.substring(post.indexOf("commentlist")).contains("\"likedby\":[\"p1\"]");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        String post = onServer(ben, "m1");
        assertTrue(post, post.substring(post.indexOf("commentlist")).contains("\"likedby\":[\"p1\"]"));
        // The info button lists the post's likers in an alert; its items must be exactly the one
        // name asserted.
        binding.detailsPostView.findViewById(R.id.view_post_btn_info).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("[Ben Taylor]", java.util.Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // The list is awaited again after dismissing so the user's own comment row exists before
        // its delete button is pressed.
        waitFor(() -> shown(binding.detailsRecyclerView).contains("Mia loved it"));
        // The delete button on the user's own comment asks first; the latest alert's positive
        // button confirms it.
        row(binding.detailsRecyclerView, "Mia loved it").findViewById(R.id.item_home_btn_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !shown(binding.detailsRecyclerView).contains("Mia loved it"));
        assertTrue(shown(binding.detailsRecyclerView), !shown(binding.detailsRecyclerView).contains("Mia loved it") && shown(binding.detailsRecyclerView).contains("Lovely colours!"));
        // The stored post must no longer hold the deleted comment's text.
        assertTrue(!onServer(ben, "m1").contains("Mia loved it"));
    }

    /** J14: a post opened from the feed still shows its comments after the screen is turned (recreated). */
    @Test
    public void postDetailKeepsItsPostWhenTurned() throws Exception {
        session("ben@family.example", "parent-pass-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(feed(main, "Painting morning"), "Painting morning").findViewById(R.id.view_post_tv_comments).performClick();
        // The controller is kept rather than just the activity, because recreate is called on it
        // below.
        ActivityController<PostDetailActivity> detail = Robolectric.buildActivity(PostDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitFor(() -> shown(((PostDetailBinding) detail.get().getBinding()).detailsRecyclerView).contains("Lovely colours!"));
        // A rotation: the screen is paused, destroyed and made again from the intent that launched it.
        RecyclerView comments = ((PostDetailBinding) detail.recreate().get().getBinding()).detailsRecyclerView;
        // The recreated activity has a new binding and list, so the comments are read from
        // recreate().get() and awaited again.
        waitFor(() -> shown(comments).contains("Lovely colours!"));
        assertTrue(shown(comments), shown(comments).contains("Lovely colours!"));
    }

    @Test
    public void relatedPostsListTheChildsPosts() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(feed(main, "Block tower"), "Block tower").findViewById(R.id.view_post_tv_comments).performClick();
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View tagged = ((PostDetailBinding) detail.getBinding()).entityText;
        // entityText becomes visible only after the post loads, so both its visibility and the
        // post text are awaited before it is tapped.
        waitFor(() -> tagged.getVisibility() == View.VISIBLE && TestSteps.find(TestSteps.layout(detail), "Leo built the tallest tower"));
        tagged.performClick();
        RelatedPostsActivity screen = Robolectric.buildActivity(RelatedPostsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> shown(screen.getBinding().relatedPostsRecyclerView).contains("Sandpit castles"));
        String list = shown(screen.getBinding().relatedPostsRecyclerView);
        // The tagged child's related posts must include both of that child's posts and not
        // "Painting morning".
        assertTrue(list, list.contains("Block tower") && list.contains("Sandpit castles"));
        assertTrue(list, !list.contains("Painting morning"));
    }

    @Test
    public void feedbackOnAPostIsSentAndConfirmed() throws Exception {
        session("ben@family.example", "parent-pass-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a post with no feedback yet, the provide-feedback item starts
        // AddPostFeedbackActivity.
        pickInMenu(feed(main, "Block tower"), "Block tower", R.id.home_timeline_option_provide_feedback);
        AddPostFeedbackActivity screen = Robolectric.buildActivity(AddPostFeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        screen.getBinding().postFeedbackItemEdtDes.setText("More block play please");
        screen.getToolbarBinding().toolbarBtnRight.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Sending shows a confirmation alert whose message must be post_feedback_provided.
        assertEquals(screen.getString(R.string.post_feedback_provided), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // J16: the feed's post now carries the feedback, and its menu opens the list.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh main screen reloads the feed; the same menu item must now start
        // PostFeedbacksActivity instead.
        pickInMenu(feed(again, "Block tower"), "Block tower", R.id.home_timeline_option_provide_feedback);
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(PostFeedbacksActivity.class.getName(), next.getComponent().getClassName());
        PostFeedbacksActivity list = Robolectric.buildActivity(PostFeedbacksActivity.class, next).setup().get();
        // The feedback list loads after the screen starts, so the sent text is awaited.
        waitFor(() -> shown(list.getBinding().postFeedbacksRecyclerView).contains("More block play please"));
        assertTrue(shown(list.getBinding().postFeedbacksRecyclerView).contains("More block play please"));
    }

    @Test
    public void blankFeedbackIsNotSent() throws Exception {
        UserEntity ben = session("ben@family.example", "parent-pass-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pickInMenu(feed(main, "Block tower"), "Block tower", R.id.home_timeline_option_provide_feedback);
        AddPostFeedbackActivity screen = Robolectric.buildActivity(AddPostFeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Only spaces are typed, so the text is blank once trimmed.
        screen.getBinding().postFeedbackItemEdtDes.setText("   ");
        screen.getToolbarBinding().toolbarBtnRight.performClick();
        // Nothing being sent leaves no event to wait for, so the looper is idled ten times 100 ms
        // apart, about a second, before checking that no alert appeared.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // "\"feedback\":[{" would appear only with at least one entry, so its absence means m3
        // holds no feedback.
        assertTrue(!onServer(ben, "m3").contains("\"feedback\":[{"));
    }

    @Test
    public void aCommentWithAPhotoIsSent() throws Exception {
        UserEntity ben = session("ben@family.example", "parent-pass-1");
        PostDetailActivity screen = paintingMorning();
        PostDetailBinding binding = (PostDetailBinding) screen.getBinding();
        binding.detailsEdtMessage.setText("Her painting");
        // The media button starts CameraActivity with a plain start; the result below is answered
        // against that same intent.
        binding.detailsLlMedia.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), picker.getComponent().getClassName());
        // The picker hands back a photo on the device (the camera itself is outside the app).
        java.io.File photo = java.io.File.createTempFile("painting", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        MediaModel media = new MediaModel();
        // type and mediaType are both set to "image", and path, filePath and uri point at the same
        // temporary file.
        media.type = media.mediaType = "image";
        media.path = media.filePath = photo.getPath();
        media.uri = android.net.Uri.fromFile(photo).toString();
        java.util.ArrayList<MediaModel> picked = new java.util.ArrayList<>();
        picked.add(media);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("intent_injury_media", picked));
        waitFor(() -> shown(binding.detailsRecyclerView).contains("Her painting"));
        View comment = row(binding.detailsRecyclerView, "Her painting");
        // The comment's media view must be visible, showing the photo went with the text.
        assertEquals(View.VISIBLE, comment.findViewById(R.id.post_cmt_media_view).getVisibility());
        String post = onServer(ben, "m1");
        // The regex looks for a mediaurl ending in .jpg, only within the part from "commentlist"
        // on, so a post-level media URL does not count.
        assertTrue(post, java.util.regex.Pattern.compile("\"mediaurl\":\"[^\"]+\\.jpg\"").matcher(post.substring(post.indexOf("commentlist"))).find());
    }

    @Test
    public void collageShowsThePhotosOfThePosts() throws Exception {
        // The collage is a parent's filter (staff are not offered it).
        session("ben@family.example", "parent-pass-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        feed(main, "Block tower");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        waitFor(() -> home.roomPopup != null);
        ((HomeBinding) home.viewProvider).fragmentHomeLlFilter.performClick();
        ShadowLooper.idleMainLooper();
        View popup = home.roomPopup.getContentView();
        // Laying out the popup's first child makes its filter rows exist before TestSteps.found
        // searches the popup.
        shown(((ViewGroup) popup).getChildAt(0));
        TestSteps.found(popup, main.getString(R.string.filter_child_collage)).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChildCollageActivity.class.getName(), next.getComponent().getClassName());
        ChildCollageActivity screen = Robolectric.buildActivity(ChildCollageActivity.class, next).setup().get();
        // mediaList fills after the screen's load, so it is awaited until it holds at least one
        // item.
        waitFor(() -> screen.mediaList.size() > 0);
        // The media URLs are collected into one string, which must include both seeded photos.
        String urls = screen.mediaList.stream().map(m -> ((MediaModel) m).mediaUrl).toList().toString();
        assertTrue(urls, urls.contains("https://media.example/leaf-1.jpg") && urls.contains("https://media.example/leaf-2.jpg"));
        // The adapter must show every item in mediaList, one row each.
        assertEquals(screen.mediaList.size(), screen.getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void notTaggedCountsTheChildrenNoRecentPostTags() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The centre button opens the same "HomeMenuDialog" fragment; idling commits it before its
        // view is read.
        main.findViewById(R.id.main_bottom_btn_center).performClick();
        ShadowLooper.idleMainLooper();
        View menu = ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HomeMenuDialog")).requireView();
        // MainShellTest.click is asserted true, so the menu must offer the not_tagged entry and it
        // must have been clicked.
        assertTrue(MainShellTest.click(menu, main.getString(R.string.not_tagged)));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NotTaggedActivity.class.getName(), next.getComponent().getClassName());
        NotTaggedActivity screen = Robolectric.buildActivity(NotTaggedActivity.class, next).setup().get();
        RecyclerView list = screen.getBinding().notTaggedRecyclerView;
        // The adapter is set only after the screen's load, so it is awaited before rows are read.
        waitFor(() -> list.getAdapter() != null);
        String rows = shown(list);
        assertTrue(rows, rows.contains("Mia Taylor") && rows.contains("Leo Taylor"));
        // Counts the items whose isTagged is false; two such children would make the title read
        // the not_tagged text followed by " - #2".
        long untagged = ((BaseAdapter2) list.getAdapter()).items.stream().filter(u -> !((UserModel) u).isTagged).count();
        // At least one listed child must be tagged, so the list shows tagged children too, not
        // only the untagged ones.
        assertTrue(((BaseAdapter2) list.getAdapter()).items.stream().anyMatch(u -> ((UserModel) u).isTagged && ((UserModel) u).fullName.equals("Leo Taylor")));
        assertEquals(screen.getString(R.string.not_tagged) + " - #" + untagged, screen.getToolbarBinding().toolbarTitle.getText().toString());
    }

    @Test
    public void staffFeedHeaderShowsTheResponsiblePerson() throws Exception {
        UserEntity alice = session("alice@wattlegrove.example", "staff-pass-1");
        com.google.gson.JsonObject rp = new com.google.gson.JsonObject();
        rp.addProperty("token", alice.getToken());
        AppComponent app = TestServer.app();
        // A JSON body holding only the token goes through mediaWrapper.delegate.U0, run to
        // completion with runBlocking before the main screen is built, so the feed loads after
        // that call.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> app.apiContext().mediaWrapper.delegate.U0(rp, continuation));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_bottom_btn_home).performClick();
        ShadowLooper.idleMainLooper();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        RecyclerView list = ((HomeBinding) home.viewProvider).fragmentHomeRecyclerView;
        // startsWith requires the header's name to come first in the list's text, ahead of every
        // post.
        waitFor(() -> shown(list).startsWith("Alice Nguyen"));
        assertTrue(shown(list), shown(list).startsWith("Alice Nguyen"));
    }
}
