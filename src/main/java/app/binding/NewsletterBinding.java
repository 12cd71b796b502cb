/*
 * Binds the newsletter screen. bind casts the given root to LinearLayout and looks up the list by
 * id, and getView hands the root back through ViewProvider.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_newsletter, the list of newsletters.
 */
public final class NewsletterBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public NewsletterBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static NewsletterBinding bind(View rootView) {
        // Throws ClassCastException if rootView is not a LinearLayout or if the view at the list
        // id is not a RecyclerView.
        return new NewsletterBinding((LinearLayout) rootView,
                (RecyclerView) ViewFinder.require(R.id.newsletter_recycler_view, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
