/*
 * Holds a native ad layout's root ad view, its media view and its headline text. rootView and
 * adView come from separate constructor arguments, so they are the same object only if the caller
 * passes the same instance for both.
 */
package app.binding;

import android.view.View;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Binding of item_home_native_ads; its root is the ad view itself.
 */
public final class NativeAdBinding implements ViewProvider {
    public final NativeAdView rootView;
    public final MediaView adMedia;
    public final CustomTextView adHeadline;
    public final NativeAdView adView;

    public NativeAdBinding(NativeAdView rootView, MediaView adMedia, CustomTextView adHeadline, NativeAdView adView) {
        this.rootView = rootView;
        this.adMedia = adMedia;
        this.adHeadline = adHeadline;
        this.adView = adView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
