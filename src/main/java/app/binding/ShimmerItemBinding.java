package app.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.view.ViewProvider;

/**
 * Binding of item_home_shimmer_layout, the feed's loading placeholder; its root is the shimmer.
 */
public final class ShimmerItemBinding implements ViewProvider {
    public final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerItemBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
