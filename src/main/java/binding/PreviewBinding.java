/*
 * Holds the media preview screen's views: an image, a video view and a pager for showing media,
 * plus cancel and continue buttons, under a RelativeLayout root returned by getView. The
 * constructor only stores what it is given. Which of the three media views is shown is decided by
 * the code that uses the binding.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;

/**
 * Binding of the activity_preview_media layout.
 */
public final class PreviewBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final CustomClickTextView btnCancel;
    public final CustomClickTextView btnContinue;
    public final CustomImageButton image;
    public final VideoView videoView;
    public final ViewPager viewpager;

    public PreviewBinding(RelativeLayout rootView, CustomClickTextView btnCancel,
            CustomClickTextView btnContinue, CustomImageButton image, VideoView videoView,
            ViewPager viewpager) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.image = image;
        this.videoView = videoView;
        this.viewpager = viewpager;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
