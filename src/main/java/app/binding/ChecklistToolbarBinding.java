package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of fragment_checklist_list: the checklist type filter under the toolbar.
 */
public final class ChecklistToolbarBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomClickTextView typeFilter;
    /** The included toolbar, whose title holds the day shown. */
    public final ToolbarBinding header;
    public final RecyclerView recyclerView;
    /** Shown in place of the list when the day has no checklists. */
    public final View layoutEmpty;

    public ChecklistToolbarBinding(LinearLayout rootView, CustomClickTextView typeFilter) {
        this.rootView = rootView;
        this.typeFilter = typeFilter;
        this.header = ToolbarBinding.bind(ViewFinder.require(R.id.layout_toolbar, rootView));
        this.recyclerView = (RecyclerView) ViewFinder.require(R.id.checklist_list_recycler_view, rootView);
        this.layoutEmpty = ViewFinder.require(R.id.checklist_list_layout_empty, rootView);
    }

    public static ChecklistToolbarBinding bind(View rootView) {
        return new ChecklistToolbarBinding((LinearLayout) rootView,
                (CustomClickTextView) ViewFinder.require(R.id.checklist_list_tv_type_filter, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
