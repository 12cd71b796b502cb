/*
 * Holds the views of a report-listing screen under the names its callers use. There is no bind
 * method, so whoever inflates the layout passes every view to the constructor. getView returns the
 * RelativeLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Binding of fragment_report_listing.
 */
public final class ReportListingBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final CircularImageView profileImage;
    public final RecyclerView recyclerView;
    public final CustomTextView statusView;
    public final CustomTextView nameView;
    /**
     * This is the same object as recyclerView. Both fields take the one recyclerView argument, so
     * setting an adapter through either name changes the same list.
     */
    public final RecyclerView reportListingRecyclerView;
    public final CustomClickTextView reportListBtnLogOut;
    public final ImageView reportListingImvMore;
    /** The time since the staff member's last attendance change, which the task list's clock fills. */
    public final CustomTextView tvWorkedTime;

    public ReportListingBinding(RelativeLayout rootView, FrameLayout flResponsivePerson,
            CustomClickTextView btnLogOut, ImageView imvMore, CircularImageView profileImage,
            RecyclerView recyclerView, CustomTextView statusView, CustomTextView nameView,
            CustomTextView tvWorkedTime) {
        this.rootView = rootView;
        this.profileImage = profileImage;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.nameView = nameView;
        // This makes a second reference to the list passed above, not a second list.
        this.reportListingRecyclerView = recyclerView;
        // btnLogOut and imvMore are stored only under these reportList-prefixed names; no
        // unprefixed fields exist for them.
        this.reportListBtnLogOut = btnLogOut;
        this.reportListingImvMore = imvMore;
        this.tvWorkedTime = tvWorkedTime;
    }

    @Override
    public View getView() {
        // Returns the root given to the constructor; the field is final, so it never changes after
        // construction.
        return rootView;
    }
}
