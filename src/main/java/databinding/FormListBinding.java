package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * Binding of the activity_form_list layout.
 */
public final class FormListBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView formBuilderRv;

    public FormListBinding(LinearLayout rootView, RecyclerView formBuilderRv) {
        this.rootView = rootView;
        this.formBuilderRv = formBuilderRv;
    }

    /** The forms list, under the name the observer uses. */
    public final RecyclerView getRecyclerView() {
        return formBuilderRv;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
