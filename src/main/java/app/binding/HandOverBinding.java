/*
 * Holds the handover screen's views: value and time fields for the woke, breakfast, bottle and
 * nappy entries, a comment field, a clear icon per entry, and the nested spinner binding used as
 * the child picker. The constructor only stores what it is given and looks nothing up, so the
 * caller must find and pass every view. Several fields are second names for the same object, so
 * code using either name reaches the same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

/**
 * Binding of activity_handover.
 */
public final class HandOverBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomEditText handoverEdtBottle;
    public final CustomEditText handoverEdtBreakfast;
    public final CustomEditText handoverEdtComment;
    public final CustomEditText handoverEdtNappy;
    public final CustomEditText handoverEdtTimeBottle;
    public final CustomEditText handoverEdtTimeBreakfast;
    public final CustomEditText handoverEdtTimeNappy;
    public final CustomEditText handoverEdtTimeWoke;
    public final ImageView handoverImvClearBf, breakfastIcon;
    public final ImageView handoverImvClearBottle, bottleIcon;
    public final ImageView handoverImvClearNappy, nappyIcon;
    public final ImageView handoverImvClearTime, wokeIcon;
    /**
     * One nested binding, reachable under both names.
     */
    public final MultiLayoutBinding layoutSpinners, childPicker;

    public HandOverBinding(LinearLayout rootView, CustomEditText handoverEdtBottle,
            CustomEditText handoverEdtBreakfast, CustomEditText handoverEdtComment, CustomEditText handoverEdtNappy,
            CustomEditText handoverEdtTimeBottle, CustomEditText handoverEdtTimeBreakfast,
            CustomEditText handoverEdtTimeNappy, CustomEditText handoverEdtTimeWoke, ImageView handoverImvClearBf,
            ImageView handoverImvClearBottle, ImageView handoverImvClearNappy, ImageView handoverImvClearTime,
            MultiLayoutBinding layoutSpinners) {
        this.rootView = rootView;
        this.handoverEdtBottle = handoverEdtBottle;
        this.handoverEdtBreakfast = handoverEdtBreakfast;
        this.handoverEdtComment = handoverEdtComment;
        this.handoverEdtNappy = handoverEdtNappy;
        this.handoverEdtTimeBottle = handoverEdtTimeBottle;
        this.handoverEdtTimeBreakfast = handoverEdtTimeBreakfast;
        this.handoverEdtTimeNappy = handoverEdtTimeNappy;
        this.handoverEdtTimeWoke = handoverEdtTimeWoke;
        // The chained assignment makes handoverImvClearBf and breakfastIcon the same ImageView.
        // The next three lines do the same, so hiding bottleIcon, for example, hides
        // handoverImvClearBottle, because it is one object.
        this.handoverImvClearBf = this.breakfastIcon = handoverImvClearBf;
        this.handoverImvClearBottle = this.bottleIcon = handoverImvClearBottle;
        this.handoverImvClearNappy = this.nappyIcon = handoverImvClearNappy;
        this.handoverImvClearTime = this.wokeIcon = handoverImvClearTime;
        // layoutSpinners and childPicker hold the same MultiLayoutBinding instance passed as the
        // last argument.
        this.layoutSpinners = this.childPicker = layoutSpinners;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
