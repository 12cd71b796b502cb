/*
 * Inflates activity_curriculum and keeps its root and its program list, so a screen can fill the
 * list and show the root through getView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_curriculum: the list of curriculum programs.
 */
public final class CurriculumBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public CurriculumBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static CurriculumBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given parent layout parameters, so
        // the caller must place getView() itself.
        View rootView = inflater.inflate(R.layout.activity_curriculum, null, false);
        ViewFinder.require(R.id.layout_toolbar, rootView);
        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        return new CurriculumBinding((LinearLayout) rootView,
                (RecyclerView) ViewFinder.require(R.id.curriculum_recycler_view, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
