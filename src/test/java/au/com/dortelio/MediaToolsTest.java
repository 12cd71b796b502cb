/*
 * Robolectric tests for the camera and picker screen, the media editor, the collage chooser, the
 * preview screen and the in-app web screen. Robolectric records started activities without
 * launching them, so next() builds each started screen from its recorded intent, and results
 * travel back by hand: a test peeks the request intent before next() consumes it, waits for the
 * child screen to finish, then passes the child's result code and intent to the parent through
 * receiveResult under that request. MeetingCamera sets up the meeting-form route, while postForm,
 * pickFromGallery, pickerAnswers and editorAnswers chain the post-form route: form, editor,
 * picker, back to editor, back to form. galleryHolds seeds a media content provider with photos,
 * and inked counts dark pixels to check a drawn PDF page.
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.binding.AudioViewBinding;
import app.camera.AudioRecordFragment;
import app.binding.CameraViewBinding;
import app.binding.PostDetailBinding;
import app.childdetail.ChildDetailMenuDialog;
import app.listing.ReportListingFragment;
import binding.ActivityWebBinding;
import databinding.FragmentPreviewImageBinding;
import media.DeviceMediaStore;
import ui.preview.MediaPreviewFragment;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.schoolingonline.SchoolingOnlineActivity;
import au.com.dortelio.ui.staffmeetings.add.NorroVikActivity;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.browser.WebViewActivity;
import au.com.dortelio.ui.camera.CameraActivity;
import au.com.dortelio.ui.childdocument.ChildDocumentActivity;
import au.com.dortelio.ui.editmedia.EditMediaActivity;
import au.com.dortelio.ui.editmedia.EditMediaCollagesActivity;
import au.com.dortelio.ui.feedback.FeedbackActivity;
import au.com.dortelio.ui.postdetails.PostDetailActivity;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.upload.UploadActivity;

/** Media tools (J120, J121, J122, J123): the media picker's tabs, editing the picked media, preview, in-app web pages. */
@RunWith(RobolectricTestRunner.class)
public class MediaToolsTest {
    /** The screen the given one started, opened with the intent it was started with. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        // Peeks rather than consumes while polling, so the intent stays queued for the caller's
        // peek and for the build below.
        Intent[] started = new Intent[1];
        TestSteps.await(() -> (started[0] = shadowOf(from).peekNextStartedActivity()) != null);
        // The class comes from the intent's component name; the unchecked cast holds only if the
        // caller's T matches that screen.
        Class<T> screen = (Class<T>) Class.forName(started[0].getComponent().getClassName());
        // Consumes the intent and builds the screen from it, run through setup.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Alice's task list's row with this label tapped: the screen it starts. */
    private static <T extends Activity> T fromTasks(int label) throws Exception {
        // Signs in as the staff account to reach its task list.
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        ReportListingFragment tasks = (ReportListingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        assertTrue(MainShellTest.clickRow(tasks.requireView().findViewById(R.id.report_listing_recycler_view), main.getString(label)));
        // The screen the tapped row started, built from its intent.
        return next(main);
    }

    private static void grantMediaPermissions() {
        // Grants camera, audio, storage and media permissions on the application, so the screens
        // find them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.ACCESS_MEDIA_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Alice's new meeting form with its media button tapped: the form, what it asked for, and the camera screen it opened, its camera ready. */
    private static final class MeetingCamera {
        /**
         * Set once in the constructor: the meeting form, the request intent the form started for
         * its media, and the camera screen built from it.
         */
        final NorroVikActivity form;
        /**
         * Kept so the camera's result can be routed back to the form under its own request.
         */
        final Intent asked;
        final CameraActivity camera;

        MeetingCamera() throws Exception {
            // Installs DeviceMediaStore under MediaStore's authority, so content-resolver calls to
            // that authority reach it.
            Robolectric.setupContentProvider(DeviceMediaStore.class, android.provider.MediaStore.AUTHORITY);
            grantMediaPermissions();
            Activity meetings = fromTasks(R.string.staff_meeting_minutes);
            // The meeting list's right toolbar button starts the new meeting form.
            meetings.findViewById(R.id.toolbar_btn_right).performClick();
            form = next(meetings);
            form.getBinding().staffMeetingAddLlMedia.performClick();
            // Peeked before next consumes it; returned() needs it to route the result.
            asked = shadowOf(form).peekNextStartedActivity();
            camera = next(form);
            // The shutter works only once the camera fragment has its camera provider and image
            // capture bound.
            TestSteps.await(() -> camera.cameraFragment != null && camera.cameraFragment.cameraProvider != null && camera.cameraFragment.imageCapture != null);
            // The screen selects its first tab a moment after it opens.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Runs whatever the tab selection posted.
            TestSteps.idle();
        }

        /** The camera screen closes with what it took, which goes back to the form: the form's first medium. */
        MediaModel returned() throws InterruptedException {
            // The camera screen finishes asynchronously after taking its media.
            TestSteps.await(camera::isFinishing);
            // Repeats the wait's condition as an assertion, so a timeout fails with a clear
            // message.
            assertTrue("the camera screen stays open", camera.isFinishing());
            // Hands the camera's result code and intent back to the form under its request intent.
            shadowOf(form).receiveResult(asked, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            // The form's picture count reads 1 once it has taken the returned media.
            assertEquals("1", form.getBinding().staffMeetingAddNoteTvPic.getText().toString());
            return form.medias.get(0);
        }
    }

    @Test
    public void aPhotoTakenGoesBackToTheMeetingForm() throws Exception {
        MeetingCamera at = new MeetingCamera();
        ((CameraViewBinding) at.camera.cameraFragment.binding).btnTake.performClick();
        MediaModel photo = at.returned();
        assertEquals("image", photo.type);
        // The photo's file exists and is not empty; the path is the failure message.
        assertTrue(photo.path, new File(photo.path).length() > 0);
    }

    @Test
    public void aVideoRecordedGoesBackToTheMeetingForm() throws Exception {
        MeetingCamera at = new MeetingCamera();
        // Switches the camera screen to video mode.
        at.camera.getBinding().cameraBtnVideo.performClick();
        TestSteps.idle();
        CameraViewBinding views = (CameraViewBinding) at.camera.cameraFragment.binding;
        // Video mode hides the photo's flash and shows the recording's timer beside the shutter.
        assertEquals(View.INVISIBLE, views.captureLayout.getVisibility());
        // Both the timer layout and the shutter must be on screen.
        assertTrue(views.videoLayout.isShown() && views.btnTake.isShown());
        views.btnTake.performClick();
        // The first shutter tap starts a recording, which appears asynchronously.
        TestSteps.await(() -> at.camera.cameraFragment.recording != null);
        // A stop within the recording's first second is not taken.
        Thread.sleep(1100);
        // The second tap, over a second after the start, stops the recording.
        views.btnTake.performClick();
        MediaModel video = at.returned();
        assertEquals("video", video.type);
        // The video is saved as a non-empty .mp4 file.
        assertTrue(video.path, video.path.endsWith(".mp4") && new File(video.path).length() > 0);
    }

    /** A new post's form, from the centre button's menu of Alice's home. */
    private static UploadActivity postForm() throws Exception {
        grantMediaPermissions();
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        // PostsTest.pickPost gives the intent the centre menu's post entry started, from which the
        // post form is built.
        return Robolectric.buildActivity(UploadActivity.class, PostsTest.pickPost(main)).setup().get();
    }

    /** The editor's picker (a camera screen) is answered: the editor takes what the picker handed back. */
    private static void pickerAnswers(EditMediaActivity editor, Intent asked, CameraActivity picker) throws InterruptedException {
        // The picker finishes asynchronously once its media are handed back.
        TestSteps.await(picker::isFinishing);
        assertTrue("the picker stays open", picker.isFinishing());
        // Routes the picker's result to the editor under the editor's pick request.
        shadowOf(editor).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The editor's check button: its media (and layout) go back to the form, whose media count shows them. */
    private static void editorAnswers(UploadActivity form, Intent asked, EditMediaActivity editor) throws InterruptedException {
        // The editor's right toolbar button confirms its media.
        editor.getToolbarBinding().toolbarBtnRight.performClick();
        TestSteps.await(editor::isFinishing);
        // Routes the editor's result to the post form under the form's request.
        shadowOf(form).receiveResult(asked, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void anAudioRecordedGoesBackToThePostForm() throws Exception {
        UploadActivity form = postForm();
        // Tapping the media count opens the editor.
        form.getBinding().mediaCount.performClick();
        Intent asked = shadowOf(form).peekNextStartedActivity();
        EditMediaActivity editor = next(form);
        // Nothing is picked yet, so the editor opens the picker at once; a post takes recordings.
        Intent pick = shadowOf(editor).peekNextStartedActivity();
        CameraActivity picker = next(editor);
        // The audio fragment is added asynchronously; the audio button is used only after it is
        // attached.
        TestSteps.await(() -> picker.audioFragment != null && picker.audioFragment.isAdded());
        // The audio button is visible on the picker opened from a post form.
        assertEquals(View.VISIBLE, picker.getBinding().cameraBtnAudio.getVisibility());
        picker.getBinding().cameraBtnAudio.performClick();
        TestSteps.idle();
        AudioViewBinding recorder = (AudioViewBinding) picker.audioFragment.binding;
        // The first tap starts recording.
        recorder.btnTake.performClick();
        assertTrue(picker.audioFragment.isRecording);
        // The second tap stops it.
        recorder.btnTake.performClick();
        pickerAnswers(editor, pick, picker);
        editorAnswers(form, asked, editor);
        // The post form's media count reads 1 after the editor answers.
        assertEquals("1", form.getBinding().mediaCount.getText().toString());
        MediaModel audio = (MediaModel) form.mediaList.get(0);
        assertEquals("audio", audio.type);
        // The recording is saved as an audio file longer than 44 bytes.
        assertTrue(audio.path, new File(audio.path).length() > 44);
    }

    @Test
    public void leavingTheRecorderWhileItRecordsStopsIt() throws Exception {
        UploadActivity form = postForm();
        form.getBinding().mediaCount.performClick();
        EditMediaActivity editor = next(form);
        // With nothing picked the editor starts the picker on its own; this waits for that
        // request.
        TestSteps.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        // The controller is kept so the picker can be destroyed while it records.
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, shadowOf(editor).getNextStartedActivity()).setup();
        CameraActivity picker = controller.get();
        TestSteps.await(() -> picker.audioFragment != null && picker.audioFragment.isAdded());
        picker.getBinding().cameraBtnAudio.performClick();
        TestSteps.idle();
        AudioRecordFragment recorder = picker.audioFragment;
        ((AudioViewBinding) recorder.binding).btnTake.performClick();
        // Leaves the picker while the recorder is still recording.
        controller.pause().stop().destroy();
        // Advances the main looper two seconds so work posted while stopping has run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(recorder.isRecording);
        // The file at the recorder's path holds more than 44 bytes.
        assertTrue(new File(recorder.filePath).length() > 44);
    }

    /** The device's gallery holds these photos (small JPEGs), newest last. */
    private static void galleryHolds(String... names) throws Exception {
        // The provider must be installed before rows are inserted through the resolver.
        Robolectric.setupContentProvider(DeviceMediaStore.class, android.provider.MediaStore.AUTHORITY);
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Photos are inserted in argument order, so the last name given is the newest.
        for (String name : names) {
            android.content.ContentValues row = new android.content.ContentValues();
            row.put("_display_name", name);
            row.put("mime_type", "image/jpeg");
            // Inserts a row with a display name and JPEG type into the external images table; the
            // returned URI addresses that row.
            android.net.Uri photo = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            try (java.io.OutputStream out = resolver.openOutputStream(photo)) {
                // Writes an 8 by 8 bitmap compressed as JPEG at quality 90, so each photo has real
                // image bytes behind its row.
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    /** The editor opened on an empty form: its picker's gallery tab, where the first n photos are ticked and done. */
    private static void pickFromGallery(EditMediaActivity editor, int n) throws Exception {
        // Peeked before next consumes it; pickerAnswers needs it to route the result.
        Intent pick = shadowOf(editor).peekNextStartedActivity();
        CameraActivity picker = next(editor);
        TestSteps.await(() -> picker.galleryFragment != null && picker.galleryFragment.isAdded());
        picker.getBinding().cameraBtnGallery.performClick();
        // Switching tabs is asynchronous; the gallery fragment shows when it is no longer hidden.
        TestSteps.await(() -> !picker.galleryFragment.isHidden());
        RecyclerView grid = picker.galleryFragment.requireView().findViewById(R.id.gallery_recycler_view);
        PostsTest.shown(grid);
        for (int i = 0; i < n; i++) {
            ((app.gallery.GalleryViewHolder) grid.findViewHolderForAdapterPosition(i)).thumbnail.performClick();
        }
        // The picker's right toolbar button confirms the ticked photos.
        picker.getToolbarBinding().toolbarBtnRight.performClick();
        pickerAnswers(editor, pick, picker);
    }

    @Test
    public void pickedMediaOpenInTheEditorFromThePostForm() throws Exception {
        galleryHolds("sandpit.jpg");
        UploadActivity form = postForm();
        form.getBinding().mediaCount.performClick();
        Intent asked = shadowOf(form).peekNextStartedActivity();
        EditMediaActivity editor = next(form);
        pickFromGallery(editor, 1);
        editorAnswers(form, asked, editor);
        // The form counts the one picked photo.
        assertEquals("1", form.getBinding().mediaCount.getText().toString());
        // Tapped again, the media count opens the photo picked in the editor, with the tile that adds more; one photo
        // offers no collage.
        form.getBinding().mediaCount.performClick();
        EditMediaActivity again = next(form);
        RecyclerView tiles = again.getBinding().editMediaRecyclerView;
        PostsTest.shown(tiles);
        // Two tiles: the picked photo and the tile that adds more.
        assertEquals(2, tiles.getAdapter().getItemCount());
        // The first tile's media is the gallery photo that was picked.
        assertTrue(((MediaModel) again.mediaAdapter.items.get(0)).path.endsWith("sandpit.jpg"));
        assertEquals(View.GONE, again.getBinding().editMediaRecyclerViewCollages.getVisibility());
    }

    @Test
    public void aCollageLayoutChosenGoesBackToThePostForm() throws Exception {
        galleryHolds("paint-1.jpg", "paint-2.jpg", "paint-3.jpg");
        UploadActivity form = postForm();
        form.getBinding().mediaCount.performClick();
        Intent asked = shadowOf(form).peekNextStartedActivity();
        EditMediaActivity editor = next(form);
        pickFromGallery(editor, 3);
        // Three photos offer the collages; their label opens the layout chooser, where the first three-photo layout is
        // picked and kept.
        assertEquals(View.VISIBLE, editor.getBinding().editMediaRecyclerViewCollages.getVisibility());
        editor.getBinding().editMediaLbCollages.performClick();
        // Peeked before next consumes it, so the chooser's result can be routed back.
        Intent choose = shadowOf(editor).peekNextStartedActivity();
        EditMediaCollagesActivity layouts = next(editor);
        RecyclerView choices = layouts.getBinding().editMediaCollagesRev;
        PostsTest.shown(choices);
        choices.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The chooser's right toolbar button keeps the tapped layout.
        layouts.getToolbarBinding().toolbarBtnRight.performClick();
        TestSteps.await(layouts::isFinishing);
        // Routes the chosen layout back to the editor under its choose request.
        shadowOf(editor).receiveResult(choose, shadowOf(layouts).getResultCode(), shadowOf(layouts).getResultIntent());
        editorAnswers(form, asked, editor);
        // All three photos reach the form.
        assertEquals("3", form.getBinding().mediaCount.getText().toString());
        // The form's postId holds the chosen layout's id.
        assertEquals("grid3a", form.postId);
    }

    @Test
    public void aVideoPreviewShowsOnlyTheVideoPlayer() throws Exception {
        // Opens the schooling online screen from the task list.
        SchoolingOnlineActivity videos = fromTasks(R.string.schooling_online);
        RecyclerView list = videos.findViewById(R.id.schooling_online_recycler_view);
        TestSteps.rows(list);
        // Scrolls to the top and idles so the first row's holder is bound.
        list.scrollToPosition(0);
        TestSteps.idle();
        // performClick returns true only if the row had a click listener to run.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.performClick());
        PreviewActivity preview = next(videos);
        // Takes the first MediaPreviewFragment among the preview's fragments; get() throws if
        // there is none.
        MediaPreviewFragment page = (MediaPreviewFragment) preview.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MediaPreviewFragment).findFirst().get();
        FragmentPreviewImageBinding views = (FragmentPreviewImageBinding) page.binding;
        // A video item shows only the YouTube player; the image, the video view and the PDF view
        // stay gone.
        assertEquals(View.VISIBLE, views.viewYoutubePlayer.getVisibility());
        assertEquals(View.GONE, views.imvPreview.getVisibility());
        assertEquals(View.GONE, views.fragmentPreviewVv.getVisibility());
        assertEquals(View.GONE, views.viewPdfFile.getVisibility());
    }

    @Test
    public void aChildsPdfDocumentOpensInThePdfView() throws Exception {
        // ChildRecordsTest.profileMenu opens a child's profile menu dialog.
        ChildDetailMenuDialog menu = ChildRecordsTest.profileMenu();
        menu.binding.viewDocument.performClick();
        // The document list is started from the dialog's host activity.
        ChildDocumentActivity documents = next(menu.requireActivity());
        RecyclerView list = documents.getBinding().recyclerView;
        TestSteps.rows(list);
        // Opens the PDF document by its title.
        assertTrue(MainShellTest.clickRow(list, "Asthma action plan"));
        PreviewActivity preview = next(documents);
        MediaPreviewFragment page = (MediaPreviewFragment) preview.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MediaPreviewFragment).findFirst().get();
        FragmentPreviewImageBinding views = (FragmentPreviewImageBinding) page.binding;
        // The stand-in's one-page PDF (300 x 200 pt, the document's title written from 100 pt up) is drawn as one page.
        ViewGroup pages = (ViewGroup) views.viewPdfFile.getChildAt(0);
        // Pages are rendered asynchronously; the test waits for at least one.
        TestSteps.await(() -> pages.getChildCount() > 0);
        assertEquals(1, pages.getChildCount());
        Bitmap drawn = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // A 300 by 200 pt page gives width to height 3 to 2, so 3 times the height must equal 2
        // times the width within 3 pixels; for a 600 by 400 page both are 1200.
        assertEquals(3 * drawn.getHeight(), 2 * drawn.getWidth(), 3);
        // PDF heights count up from the bottom, so a title written 100 pt up a 200 pt page sits at
        // half the drawn height.
        int line = drawn.getHeight() / 2;
        // Checks the band from 8/10 of that line to 11/10 of it; for a 400 pixel page, line is 200
        // and the band is rows 160 to 219.
        assertTrue("the title's line is drawn", inked(drawn, line * 8 / 10, line + line / 10) > 0);
        // The top quarter, rows 0 to line/2 minus one, must hold no dark pixel.
        assertEquals("above it the page is blank", 0, inked(drawn, 0, line / 2));
        // A PDF shows only the PDF view; the image, the video view and the YouTube player stay
        // gone.
        assertEquals(View.VISIBLE, views.viewPdfFile.getVisibility());
        assertEquals(View.GONE, views.imvPreview.getVisibility());
        assertEquals(View.GONE, views.fragmentPreviewVv.getVisibility());
        assertEquals(View.GONE, views.viewYoutubePlayer.getVisibility());
    }

    /** How many pixels of the rows from top to bottom are dark. */
    private static int inked(Bitmap page, int top, int bottom) {
        // top is inclusive and bottom exclusive; a pixel counts as dark when its red channel is
        // below 128.
        int n = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                if (Color.red(page.getPixel(x, y)) < 128) n++;
            }
        }
        return n;
    }

    @Test
    public void thePickerSwitchesToTheGallery() throws Exception {
        // Signs in without going through the screens.
        session("alice@wattlegrove.example", "staff-pass-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.ACCESS_MEDIA_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The picker opens with an empty intent, not as a request from an editor.
        CameraActivity screen = PostsTest.open(CameraActivity.class, new Intent());
        PostsTest.waitFor(() -> screen.galleryFragment != null && screen.galleryFragment.isAdded());
        screen.getBinding().cameraBtnGallery.performClick();
        PostsTest.waitFor(() -> !screen.galleryFragment.isHidden());
        assertFalse(screen.galleryFragment.isHidden());
        // Showing the gallery hides the camera fragment.
        assertTrue(screen.cameraFragment.isHidden());
    }

    @Test
    public void previewPagesThroughACommentsPhotos() throws Exception {
        session("ben@family.example", "parent-pass-1");
        // The session already exists, so MainActivity is built with no sign-in intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the comments count on the post's row in the parent's feed opens the post's page.
        PostsTest.row(PostsTest.feed(main, "Leaf rubbings"), "Leaf rubbings").findViewById(R.id.view_post_tv_comments).performClick();
        PostDetailActivity detail = next(main);
        RecyclerView comments = ((PostDetailBinding) detail.getBinding()).detailsRecyclerView;
        // Waits until the comment has loaded onto the page.
        PostsTest.waitFor(() -> PostsTest.shown(comments).contains("Two more from the garden"));
        // The comment's two photos are thumbnails side by side; the second is tapped.
        ViewGroup thumbs = (ViewGroup) ((ViewGroup) PostsTest.row(comments, "Two more from the garden").findViewById(R.id.post_cmt_media_view)).getChildAt(0);
        // The second thumbnail, reached through the media view's nested layouts.
        View second = ((ViewGroup) ((ViewGroup) thumbs.getChildAt(0)).getChildAt(1)).getChildAt(0);
        long now = android.os.SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point make a tap.
        second.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Advances the looper past the double-tap timeout, so a tap handler that waits to rule out
        // a double tap has run before next looks.
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100, TimeUnit.MILLISECONDS);
        PreviewActivity screen = next(detail);
        // The preview pages through both photos of the comment.
        assertEquals(2, screen.getBinding().viewpager.getAdapter().getCount());
        // It opens on the second photo, index 1, the one tapped.
        assertEquals(1, screen.getBinding().viewpager.getCurrentItem());
    }

    @Test
    public void aWebPageOpensWithItsTitleAndAParentCanGiveFeedback() throws Exception {
        session("ben@family.example", "parent-pass-1");
        // The URL, title and program id travel as intent extras.
        WebViewActivity screen = PostsTest.open(WebViewActivity.class, new Intent()
                .putExtra("intent_web_url", "https://wattlegrove.example/program")
                .putExtra("intent_web_title", "Our program")
                .putExtra("intent_web_custom_program", "pg1"));
        ActivityWebBinding binding = (ActivityWebBinding) screen.getBinding();
        // Robolectric's WebView shadow records the last URL passed to it.
        assertEquals("https://wattlegrove.example/program", shadowOf(binding.webView).getLastLoadedUrl());
        assertEquals("Our program", screen.getToolbarBinding().toolbarTitle.getText().toString());
        // The right toolbar button asks for feedback.
        screen.getToolbarBinding().toolbarBtnRight.performClick();
        PostsTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        // The feedback screen gets the program id under intent_curriculum_program_id.
        assertEquals("pg1", next.getStringExtra("intent_curriculum_program_id"));
    }
}
