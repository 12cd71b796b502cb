/*
 * Holds the tag people screen's views: a search field, a filter area with a room text, and the
 * list of people, under a RelativeLayout root that getView returns. The constructor only stores
 * the views it is given, so whoever builds this binding must already have found each of them in
 * the layout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;

/**
 * Binding of the activity_tag_people layout.
 */
public final class TagPeopleBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final LinearLayout filterLayout;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final CustomTextView roomText;

    public TagPeopleBinding(RelativeLayout rootView, LinearLayout filterLayout, RecyclerView recyclerView,
            SearchView searchView, CustomTextView roomText) {
        this.rootView = rootView;
        this.filterLayout = filterLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.roomText = roomText;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
