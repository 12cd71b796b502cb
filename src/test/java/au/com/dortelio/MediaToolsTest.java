package au.com.dortelio;

import static au.com.dortelio.TestSteps.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import binding.ActivityWebBinding;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.browser.WebViewActivity;
import au.com.dortelio.ui.camera.CameraActivity;
import au.com.dortelio.ui.editmedia.EditMediaActivity;
import au.com.dortelio.ui.feedback.FeedbackActivity;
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
    public void previewPagesThroughThePostsMedia() throws Exception {
        session("ben@family.example", "parent-pass-1");
        PreviewActivity screen = PostsTest.open(PreviewActivity.class, new Intent()
                .putExtra("intent_preview_media", "https://media.example/leaf-1.jpg,https://media.example/leaf-2.jpg")
                .putExtra("intent_preview_media_post", 1));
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
