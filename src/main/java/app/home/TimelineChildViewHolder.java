/*
 * Holds every view a timeline child row can show, all taken from the shared
 * ItemAttendanceModeBinding layout: the avatar, name and type, the container layout, the outcome
 * text with its cup icon, and the header. TimelineAdapter switches between the person form and the
 * outcome form by toggling the visibility of these views, and always hides the header on child
 * rows.
 */
package app.home;

import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ItemAttendanceModeBinding;

import expandable.ChildViewHolder;

public final class TimelineChildViewHolder extends ChildViewHolder {
    public final CircularImageView avatar;
    /**
     * Shown with a cup drawable when the outcome matches a cup string, and hidden otherwise.
     */
    public final ImageView cupImage;
    public final CustomClickTextView name;
    public final CustomClickTextView outcome;
    public final CustomClickTextView type;
    public final CustomTextView header;
    /**
     * Shown for likes and viewed-by children and hidden for all others.
     */
    public final LinearLayout layout;

    public TimelineChildViewHolder(ItemAttendanceModeBinding itemAttendanceModeBinding) {
        super(itemAttendanceModeBinding.getRoot());
        ub1.n("getRoot(...)", itemAttendanceModeBinding.getRoot());
        // Each binding field is cast to its view class, so a binding holding different view types
        // throws here.
        CircularImageView circularImageView = (CircularImageView) itemAttendanceModeBinding.avatarImage;
        ub1.n("itemTimelineInfoImvAvatar", circularImageView);
        this.avatar = circularImageView;
        CustomClickTextView customClickTextView = (CustomClickTextView) itemAttendanceModeBinding.nameText;
        ub1.n("itemTimelineInfoTvName", customClickTextView);
        this.name = customClickTextView;
        CustomClickTextView customClickTextView2 = (CustomClickTextView) itemAttendanceModeBinding.typeText;
        ub1.n("itemTimelineInfoTvType", customClickTextView2);
        this.type = customClickTextView2;
        LinearLayout linearLayout = (LinearLayout) itemAttendanceModeBinding.infoLayout;
        ub1.n("itemTimelineInfoLl", linearLayout);
        this.layout = linearLayout;
        CustomTextView customTextView = (CustomTextView) itemAttendanceModeBinding.headerText;
        ub1.n("itemTimelineInfoTvHeader", customTextView);
        this.header = customTextView;
        CustomClickTextView customClickTextView3 = (CustomClickTextView) itemAttendanceModeBinding.outcomeText;
        ub1.n("itemTimelineInfoTvOutcome", customClickTextView3);
        this.outcome = customClickTextView3;
        ImageView imageView = (ImageView) itemAttendanceModeBinding.cupImage;
        ub1.n("itemTimelineInfoImvCup", imageView);
        this.cupImage = imageView;
    }
}
