/*
 * Pairs a LinearLayout root and its RecyclerView with a nested MultiLayoutBinding held in
 * reportList. All are stored as passed, and getView returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

public final class RecyclerBinding implements ViewProvider {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    /**
     * The nested binding's own fields give access to its views; nothing here checks that they sit
     * under rootLayout.
     */
    public final MultiLayoutBinding reportList;

    public RecyclerBinding(LinearLayout root, RecyclerView recyclerView, MultiLayoutBinding reportList) {
        this.rootLayout = root;
        this.recyclerView = recyclerView;
        this.reportList = reportList;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
