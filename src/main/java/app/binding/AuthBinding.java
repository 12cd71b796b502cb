/*
 * Inflates the auth screen's layout, finds its fragment container and keeps it with the
 * RelativeLayout root, which getView returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_auth: a hidden toolbar and the container of the screen's fragments (the
 * sign-in screen's, the wait list's steps).
 */
public final class AuthBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final FrameLayout activityContainer;

    public AuthBinding(RelativeLayout rootView, FrameLayout activityContainer) {
        this.rootView = rootView;
        this.activityContainer = activityContainer;
    }

    public static AuthBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached; the caller then places the
        // root.
        View rootView = inflater.inflate(R.layout.activity_auth, null, false);
        // The toolbar is looked up only, because no field keeps it.
        ViewFinder.require(R.id.layout_toolbar, rootView);
        // The cast fails with a ClassCastException if the layout's root is not a RelativeLayout.
        return new AuthBinding((RelativeLayout) rootView,
                (FrameLayout) ViewFinder.require(R.id.activity_container, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
