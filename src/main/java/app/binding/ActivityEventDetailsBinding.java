/*
 * Holds the views of activity_event_details, all passed in through the constructor: the going,
 * maybe and not-attending buttons with the going count, the logo, the title, the description, the
 * start and end dates, the rooms flow layout and the row that holds the answers. getView returns
 * the root for ViewProvider callers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.nex3z.flowlayout.FlowLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ScalingImageView;

import app.view.ViewProvider;

/**
 * Binding of activity_event_details.
 */
public final class ActivityEventDetailsBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomClickTextView btnGoing;
    public final CustomClickTextView btnMaybe;
    public final CustomClickTextView btnNotAttending;
    public final ScalingImageView imvLogo;
    public final CustomClickTextView tvGoingCount;
    public final CustomTextView tvDescription;
    public final CustomTextView tvEndDate;
    public final CustomTextView tvStartDate;
    public final CustomTextView tvTitle;
    public final FlowLayout layoutRooms;
    public final LinearLayout layoutRsvp;

    /**
     * Twelve arguments are matched only by position, and eight of them are CustomClickTextView or
     * CustomTextView. Swapping two of one type still compiles but binds the wrong view. Note that
     * tvEndDate comes before tvStartDate in this list.
     */
    public ActivityEventDetailsBinding(LinearLayout rootView, CustomClickTextView btnGoing,
            CustomClickTextView btnMaybe, CustomClickTextView btnNotAttending, ScalingImageView imvLogo,
            CustomClickTextView tvGoingCount, CustomTextView tvDescription, CustomTextView tvEndDate,
            CustomTextView tvStartDate, CustomTextView tvTitle, FlowLayout layoutRooms, LinearLayout layoutRsvp) {
        this.rootView = rootView;
        this.btnGoing = btnGoing;
        this.btnMaybe = btnMaybe;
        this.btnNotAttending = btnNotAttending;
        this.imvLogo = imvLogo;
        this.tvGoingCount = tvGoingCount;
        this.tvDescription = tvDescription;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
        this.tvTitle = tvTitle;
        this.layoutRooms = layoutRooms;
        this.layoutRsvp = layoutRsvp;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
