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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
import au.com.dortelio.ui.feedback.FeedbackActivity;
import au.com.dortelio.ui.postdetails.PostDetailActivity;
import au.com.dortelio.ui.preview.PreviewActivity;

/** Media tools (J120, J121, J122, J123): the media picker's tabs, editing the picked media, preview, in-app web pages. */
@RunWith(RobolectricTestRunner.class)
public class MediaToolsTest {
    private static ArrayList<MediaModel> photos(int n) {
        ArrayList<MediaModel> media = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            MediaModel m = new MediaModel();
            m.url = "https://media.example/photo-" + i + ".jpg";
            m.type = "image";
            media.add(m);
        }
        return media;
    }

    /** The screen the given one started, opened with the intent it was started with. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        TestSteps.await(() -> (started[0] = shadowOf(from).peekNextStartedActivity()) != null);
        Class<T> screen = (Class<T>) Class.forName(started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Alice's task list's row with this label tapped: the screen it starts. */
    private static <T extends Activity> T fromTasks(int label) throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        ReportListingFragment tasks = (ReportListingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        assertTrue(MainShellTest.clickRow(tasks.requireView().findViewById(R.id.report_listing_recycler_view), main.getString(label)));
        return next(main);
    }

    private static void grantMediaPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.ACCESS_MEDIA_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Test
    public void aPhotoTakenGoesBackToTheMeetingForm() throws Exception {
        Robolectric.setupContentProvider(DeviceMediaStore.class, android.provider.MediaStore.AUTHORITY);
        grantMediaPermissions();
        Activity meetings = fromTasks(R.string.staff_meeting_minutes);
        meetings.findViewById(R.id.toolbar_btn_right).performClick();
        NorroVikActivity form = next(meetings);
        form.getBinding().staffMeetingAddLlMedia.performClick();
        Intent asked = shadowOf(form).peekNextStartedActivity();
        CameraActivity camera = next(form);
        TestSteps.await(() -> camera.cameraFragment != null && camera.cameraFragment.cameraProvider != null && camera.cameraFragment.imageCapture != null);
        TestSteps.idle();
        ((CameraViewBinding) camera.cameraFragment.binding).btnTake.performClick();
        TestSteps.await(camera::isFinishing);
        assertTrue("the camera screen stays open", camera.isFinishing());
        shadowOf(form).receiveResult(asked, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals("1", form.getBinding().staffMeetingAddNoteTvPic.getText().toString());
        MediaModel photo = form.medias.get(0);
        assertEquals("image", photo.type);
        assertTrue(photo.path, new File(photo.path).length() > 0);
    }

    @Test
    public void aVideoPreviewShowsOnlyTheVideoPlayer() throws Exception {
        SchoolingOnlineActivity videos = fromTasks(R.string.schooling_online);
        RecyclerView list = videos.findViewById(R.id.schooling_online_recycler_view);
        TestSteps.rows(list);
        list.scrollToPosition(0);
        TestSteps.idle();
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.performClick());
        PreviewActivity preview = next(videos);
        MediaPreviewFragment page = (MediaPreviewFragment) preview.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MediaPreviewFragment).findFirst().get();
        FragmentPreviewImageBinding views = (FragmentPreviewImageBinding) page.binding;
        assertEquals(View.VISIBLE, views.viewYoutubePlayer.getVisibility());
        assertEquals(View.GONE, views.imvPreview.getVisibility());
        assertEquals(View.GONE, views.fragmentPreviewVv.getVisibility());
        assertEquals(View.GONE, views.viewPdfFile.getVisibility());
    }

    @Test
    public void aChildsPdfDocumentOpensInThePdfView() throws Exception {
        ChildDetailMenuDialog menu = ChildRecordsTest.profileMenu();
        menu.binding.viewDocument.performClick();
        ChildDocumentActivity documents = next(menu.requireActivity());
        RecyclerView list = documents.getBinding().recyclerView;
        TestSteps.rows(list);
        assertTrue(MainShellTest.clickRow(list, "Asthma action plan"));
        PreviewActivity preview = next(documents);
        MediaPreviewFragment page = (MediaPreviewFragment) preview.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MediaPreviewFragment).findFirst().get();
        FragmentPreviewImageBinding views = (FragmentPreviewImageBinding) page.binding;
        // The stand-in's one-page PDF (300 x 200 pt, the document's title written from 100 pt up) is drawn as one page.
        ViewGroup pages = (ViewGroup) views.viewPdfFile.getChildAt(0);
        TestSteps.await(() -> pages.getChildCount() > 0);
        assertEquals(1, pages.getChildCount());
        Bitmap drawn = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(3 * drawn.getHeight(), 2 * drawn.getWidth(), 3);
        int line = drawn.getHeight() / 2;
        assertTrue("the title's line is drawn", inked(drawn, line * 8 / 10, line + line / 10) > 0);
        assertEquals("above it the page is blank", 0, inked(drawn, 0, line / 2));
        assertEquals(View.VISIBLE, views.viewPdfFile.getVisibility());
        assertEquals(View.GONE, views.imvPreview.getVisibility());
        assertEquals(View.GONE, views.fragmentPreviewVv.getVisibility());
        assertEquals(View.GONE, views.viewYoutubePlayer.getVisibility());
    }

    /** How many pixels of the rows from top to bottom are dark. */
    private static int inked(Bitmap page, int top, int bottom) {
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
        session("alice@wattlegrove.example", "staff-pass-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.ACCESS_MEDIA_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        CameraActivity screen = PostsTest.open(CameraActivity.class, new Intent());
        PostsTest.waitFor(() -> screen.galleryFragment != null && screen.galleryFragment.isAdded());
        screen.getBinding().cameraBtnGallery.performClick();
        PostsTest.waitFor(() -> !screen.galleryFragment.isHidden());
        assertFalse(screen.galleryFragment.isHidden());
        assertTrue(screen.cameraFragment.isHidden());
    }

    @Test
    public void threePhotosCanBeLaidOutAsACollage() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        EditMediaActivity screen = PostsTest.open(EditMediaActivity.class, new Intent().putExtra("intent_camera_media_selected", photos(3)));
        RecyclerView collages = screen.getBinding().editMediaRecyclerViewCollages;
        assertEquals(View.VISIBLE, collages.getVisibility());
        collages.scrollToPosition(3);
        PostsTest.shown(collages);
        View card = collages.findViewHolderForAdapterPosition(3).itemView;
        card.findViewById(R.id.item_edit_media_collage_card).performClick();
        screen.getToolbarBinding().toolbarBtnRight.performClick();
        PostsTest.waitFor(screen::isFinishing);
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("grid3a", result.getStringExtra("intent_injury_grid_type"));
        assertEquals(3, ((List<?>) result.getSerializableExtra("intent_injury_media")).size());
    }

    @Test
    public void onePhotoOffersNoCollage() throws Exception {
        session("alice@wattlegrove.example", "staff-pass-1");
        EditMediaActivity screen = PostsTest.open(EditMediaActivity.class, new Intent().putExtra("intent_camera_media_selected", photos(1)));
        assertEquals(View.GONE, screen.getBinding().editMediaRecyclerViewCollages.getVisibility());
    }

    @Test
    public void previewPagesThroughACommentsPhotos() throws Exception {
        session("ben@family.example", "parent-pass-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PostsTest.row(PostsTest.feed(main, "Leaf rubbings"), "Leaf rubbings").findViewById(R.id.view_post_tv_comments).performClick();
        PostDetailActivity detail = next(main);
        RecyclerView comments = ((PostDetailBinding) detail.getBinding()).detailsRecyclerView;
        PostsTest.waitFor(() -> PostsTest.shown(comments).contains("Two more from the garden"));
        // The comment's two photos are thumbnails side by side; the second is tapped.
        ViewGroup thumbs = (ViewGroup) ((ViewGroup) PostsTest.row(comments, "Two more from the garden").findViewById(R.id.post_cmt_media_view)).getChildAt(0);
        View second = ((ViewGroup) ((ViewGroup) thumbs.getChildAt(0)).getChildAt(1)).getChildAt(0);
        long now = android.os.SystemClock.uptimeMillis();
        second.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100, TimeUnit.MILLISECONDS);
        PreviewActivity screen = next(detail);
        assertEquals(2, screen.getBinding().viewpager.getAdapter().getCount());
        assertEquals(1, screen.getBinding().viewpager.getCurrentItem());
    }

    @Test
    public void aWebPageOpensWithItsTitleAndAParentCanGiveFeedback() throws Exception {
        session("ben@family.example", "parent-pass-1");
        WebViewActivity screen = PostsTest.open(WebViewActivity.class, new Intent()
                .putExtra("intent_web_url", "https://wattlegrove.example/program")
                .putExtra("intent_web_title", "Our program")
                .putExtra("intent_web_custom_program", "pg1"));
        ActivityWebBinding binding = (ActivityWebBinding) screen.getBinding();
        assertEquals("https://wattlegrove.example/program", shadowOf(binding.webView).getLastLoadedUrl());
        assertEquals("Our program", screen.getToolbarBinding().toolbarTitle.getText().toString());
        screen.getToolbarBinding().toolbarBtnRight.performClick();
        PostsTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pg1", next.getStringExtra("intent_curriculum_program_id"));
    }
}
