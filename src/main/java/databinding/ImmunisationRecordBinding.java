/*
 * Holds the root LinearLayout, a RecyclerView and a Spinner named belvelixSpnTime; getView returns
 * the root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * Binding of the activity_belvelix_record layout.
 */
public final class ImmunisationRecordBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final Spinner belvelixSpnTime;

    /**
     * The binding links nothing between the spinner and the list; any reaction to a spinner choice
     * lives with the caller.
     */
    public ImmunisationRecordBinding(LinearLayout rootView, RecyclerView recyclerView,
            Spinner belvelixSpnTime) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.belvelixSpnTime = belvelixSpnTime;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
