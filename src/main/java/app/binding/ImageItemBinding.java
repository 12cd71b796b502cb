/*
 * Keeps a feed ad row's root LinearLayout and its ImageView, both passed in by the caller, and
 * returns the root from getView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.view.ViewProvider;

/**
 * Binding of item_home_in_app_ads, an ad image in the feed.
 */
public final class ImageItemBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final ImageView image;

    public ImageItemBinding(LinearLayout rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
