package app.binding;

import android.view.View;
import android.widget.LinearLayout;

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

    public ChecklistToolbarBinding(LinearLayout rootView, CustomClickTextView typeFilter) {
        this.rootView = rootView;
        this.typeFilter = typeFilter;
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
