/*
 * Holds a DrawerLayout root, four CustomImageButton fields and three FrameLayout fields, all set
 * once in the constructor, and returns the root through getView.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomImageButton;

/**
 * Binding of the activity_camera layout.
 */
public final class AppContainer implements ViewProvider {
    public final DrawerLayout rootView;
    /**
     * The four buttons share one type, so the constructor cannot tell them apart; arguments must
     * follow the field order.
     */
    public final CustomImageButton cameraBtnAudio;
    public final CustomImageButton cameraBtnGallery;
    public final CustomImageButton cameraBtnPicture;
    public final CustomImageButton cameraBtnVideo;
    /**
     * Three FrameLayout fields, also same-typed and order-sensitive in the constructor.
     */
    public final FrameLayout cameraFmAudio;
    public final FrameLayout cameraFmCamera;
    public final FrameLayout cameraFmGallery;

    public AppContainer(DrawerLayout rootView, CustomImageButton cameraBtnAudio,
            CustomImageButton cameraBtnGallery, CustomImageButton cameraBtnPicture,
            CustomImageButton cameraBtnVideo, FrameLayout cameraFmAudio, FrameLayout cameraFmCamera,
            FrameLayout cameraFmGallery) {
        this.rootView = rootView;
        this.cameraBtnAudio = cameraBtnAudio;
        this.cameraBtnGallery = cameraBtnGallery;
        this.cameraBtnPicture = cameraBtnPicture;
        this.cameraBtnVideo = cameraBtnVideo;
        this.cameraFmAudio = cameraFmAudio;
        this.cameraFmCamera = cameraFmCamera;
        this.cameraFmGallery = cameraFmGallery;
    }

    /**
     * Returns the DrawerLayout root as a plain View.
     */
    @Override
    public final View getView() {
        return rootView;
    }
}
