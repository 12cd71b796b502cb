/*
 * Pairs a LinearLayout root with the PostView inside it; getView returns the root exactly as
 * given, with no lookup or check.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.postview.PostView;

public final class PostViewBinding implements ViewProvider {
    public final LinearLayout rootLayout;
    public final PostView postView;

    public PostViewBinding(LinearLayout rootLayout, PostView postView) {
        this.rootLayout = rootLayout;
        this.postView = postView;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
