/*
 * Holds the views of activity_edit_media. Seven are passed in by whoever binds the layout, and the
 * category spinner is looked up from the root when the binding is built; getView hands back the
 * root so ViewProvider callers can place it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Binding of activity_edit_media.
 */
public final class ActivityEditMediaBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomClickTextView editMediaLbCollages;
    public final CustomTextView editMediaLbTagging;
    public final RecyclerView editMediaRecyclerView;
    public final RecyclerView editMediaRecyclerViewCollages;
    public final RecyclerView editMediaRecyclerViewPeople;
    public final Spinner editMediaSpnRoom;
    /** The upload's category, shown once the categories have loaded. */
    public final Spinner spnCategory;

    public ActivityEditMediaBinding(LinearLayout rootView, CustomClickTextView editMediaLbCollages,
            CustomTextView editMediaLbTagging, RecyclerView editMediaRecyclerView,
            RecyclerView editMediaRecyclerViewCollages, RecyclerView editMediaRecyclerViewPeople,
            Spinner editMediaSpnRoom) {
        this.rootView = rootView;
        this.editMediaLbCollages = editMediaLbCollages;
        this.editMediaLbTagging = editMediaLbTagging;
        this.editMediaRecyclerView = editMediaRecyclerView;
        this.editMediaRecyclerViewCollages = editMediaRecyclerViewCollages;
        this.editMediaRecyclerViewPeople = editMediaRecyclerViewPeople;
        this.editMediaSpnRoom = editMediaSpnRoom;
        // The category spinner is not a constructor argument: it is found by id under rootView. It
        // is null if the inflated layout has no edit_media_spn_category, and rootView must already
        // be non-null at this point.
        this.spnCategory = (Spinner) rootView.findViewById(R.id.edit_media_spn_category);
    }

    /**
     * Returns the root exactly as it was passed in, and that is the view a ViewProvider caller
     * attaches.
     */
    @Override
    public View getView() {
        return rootView;
    }
}
