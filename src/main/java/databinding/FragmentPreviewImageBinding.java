/*
 * Holds one view for each kind of media a preview can show (a zoomable image, a Media3 player, a
 * PDF viewer and a YouTube player) plus a save button, all under a root RelativeLayout that
 * getView returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.ortiz.touchview.TouchImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.view.ViewProvider;

/**
 * Binding of the fragment_preview_image layout.
 */
public final class FragmentPreviewImageBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final ImageButton btnSave;
    public final PlayerView fragmentPreviewVv;
    public final TouchImageView imvPreview;
    public final PDFView viewPdfFile;
    public final YouTubePlayerView viewYoutubePlayer;

    /**
     * Every media view is stored at once, so a caller picks which one to use for a given item; the
     * binding itself shows or hides none of them.
     */
    public FragmentPreviewImageBinding(RelativeLayout rootView, ImageButton btnSave,
            PlayerView fragmentPreviewVv, TouchImageView imvPreview, PDFView viewPdfFile,
            YouTubePlayerView viewYoutubePlayer) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.fragmentPreviewVv = fragmentPreviewVv;
        this.imvPreview = imvPreview;
        this.viewPdfFile = viewPdfFile;
        this.viewYoutubePlayer = viewYoutubePlayer;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
