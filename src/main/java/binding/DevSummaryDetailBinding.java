/*
 * Keeps fifty-four view references, a ConstraintLayout root and fifty-three child views, in public
 * final fields assigned once by the constructor, and returns the root through getView. Forty-eight
 * children are CustomTextView; the rest are one CircularImageView, two LinearLayout fields, one
 * ThumbMediaView and one plain View. Fields and constructor parameters are sorted by name, and
 * because so many parameters share a type, only their position ties each argument to its field.
 * Nothing here finds views or checks for null.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.thumbmediaview.ThumbMediaView;

/**
 * Binding of the activity_dev_summary_details layout.
 */
public final class DevSummaryDetailBinding implements ViewProvider {
    /**
     * Typed as ConstraintLayout here but handed out as a plain View by getView.
     */
    public final ConstraintLayout rootView;
    /**
     * The only CircularImageView, so the compiler rejects it in any other parameter slot.
     */
    public final CircularImageView quanoNoImvProfile;
    /**
     * Thirteen quanoNoLb fields run from here to quanoNoLbMedia, all CustomTextView, so their
     * constructor order is checked only by eye.
     */
    public final CustomTextView quanoNoLbChildrenGoals;
    public final CustomTextView quanoNoLbDevMilestones;
    public final CustomTextView quanoNoLbEducation;
    public final CustomTextView quanoNoLbEducator;
    public final CustomTextView quanoNoLbExperiences;
    public final CustomTextView quanoNoLbFriends;
    public final CustomTextView quanoNoLbGoals;
    /**
     * quanoNoLbLo1Notes to quanoNoLbLo5Notes match by number the five quanoNoTvLo...Notes fields
     * declared further down.
     */
    public final CustomTextView quanoNoLbLo1Notes;
    public final CustomTextView quanoNoLbLo2Notes;
    public final CustomTextView quanoNoLbLo3Notes;
    public final CustomTextView quanoNoLbLo4Notes;
    public final CustomTextView quanoNoLbLo5Notes;
    public final CustomTextView quanoNoLbMedia;
    /**
     * The only two LinearLayout fields, so they can be swapped with each other at the constructor
     * but not with any text view.
     */
    public final LinearLayout quanoNoLlChildrenGoals;
    public final LinearLayout quanoNoLlDevMilestones;
    public final ThumbMediaView quanoNoMediaView;
    /**
     * From here to quanoNoTvStaff every field is a CustomTextView, thirty-five in a row, which
     * makes this the stretch where a misplaced argument is most likely to go unnoticed.
     */
    public final CustomTextView quanoNoTvChild;
    public final CustomTextView quanoNoTvDate;
    public final CustomTextView quanoNoTvDob;
    public final CustomTextView quanoNoTvEducation;
    public final CustomTextView quanoNoTvEducator;
    public final CustomTextView quanoNoTvExperiences;
    public final CustomTextView quanoNoTvFriends;
    public final CustomTextView quanoNoTvGoals;
    /**
     * The numbered fields come in five groups, each ending in a Notes field: the first, second and
     * fourth hold four numbered views, the third holds only two (quanoNoTvLo31, quanoNoTvLo32) and
     * the fifth holds five. Any code that addresses these by group and position must allow for the
     * uneven sizes.
     */
    public final CustomTextView quanoNoTvLo11;
    public final CustomTextView quanoNoTvLo12;
    public final CustomTextView quanoNoTvLo13;
    public final CustomTextView quanoNoTvLo14;
    public final CustomTextView quanoNoTvLo1Notes;
    public final CustomTextView quanoNoTvLo21;
    public final CustomTextView quanoNoTvLo22;
    public final CustomTextView quanoNoTvLo23;
    public final CustomTextView quanoNoTvLo24;
    public final CustomTextView quanoNoTvLo2Notes;
    public final CustomTextView quanoNoTvLo31;
    public final CustomTextView quanoNoTvLo32;
    public final CustomTextView quanoNoTvLo3Notes;
    public final CustomTextView quanoNoTvLo41;
    public final CustomTextView quanoNoTvLo42;
    public final CustomTextView quanoNoTvLo43;
    public final CustomTextView quanoNoTvLo44;
    public final CustomTextView quanoNoTvLo4Notes;
    public final CustomTextView quanoNoTvLo51;
    public final CustomTextView quanoNoTvLo52;
    public final CustomTextView quanoNoTvLo53;
    public final CustomTextView quanoNoTvLo54;
    public final CustomTextView quanoNoTvLo55;
    public final CustomTextView quanoNoTvLo5Notes;
    public final CustomTextView quanoNoTvName;
    public final CustomTextView quanoNoTvRoom;
    public final CustomTextView quanoNoTvStaff;
    /**
     * Declared as plain View, the widest type here, so any view type compiles in this slot; it is
     * also the last constructor parameter.
     */
    public final View quanoNoVDevMilestones;

    /**
     * Takes fifty-four arguments in field order and assigns each to its field with no checks; a
     * misplaced CustomTextView argument still compiles, so changes to the list must keep both
     * orders in step.
     */
    public DevSummaryDetailBinding(ConstraintLayout rootView, CircularImageView quanoNoImvProfile,
            CustomTextView quanoNoLbChildrenGoals, CustomTextView quanoNoLbDevMilestones,
            CustomTextView quanoNoLbEducation, CustomTextView quanoNoLbEducator,
            CustomTextView quanoNoLbExperiences, CustomTextView quanoNoLbFriends,
            CustomTextView quanoNoLbGoals, CustomTextView quanoNoLbLo1Notes, CustomTextView quanoNoLbLo2Notes,
            CustomTextView quanoNoLbLo3Notes, CustomTextView quanoNoLbLo4Notes,
            CustomTextView quanoNoLbLo5Notes, CustomTextView quanoNoLbMedia,
            LinearLayout quanoNoLlChildrenGoals, LinearLayout quanoNoLlDevMilestones,
            ThumbMediaView quanoNoMediaView, CustomTextView quanoNoTvChild, CustomTextView quanoNoTvDate,
            CustomTextView quanoNoTvDob, CustomTextView quanoNoTvEducation, CustomTextView quanoNoTvEducator,
            CustomTextView quanoNoTvExperiences, CustomTextView quanoNoTvFriends,
            CustomTextView quanoNoTvGoals, CustomTextView quanoNoTvLo11, CustomTextView quanoNoTvLo12,
            CustomTextView quanoNoTvLo13, CustomTextView quanoNoTvLo14, CustomTextView quanoNoTvLo1Notes,
            CustomTextView quanoNoTvLo21, CustomTextView quanoNoTvLo22, CustomTextView quanoNoTvLo23,
            CustomTextView quanoNoTvLo24, CustomTextView quanoNoTvLo2Notes, CustomTextView quanoNoTvLo31,
            CustomTextView quanoNoTvLo32, CustomTextView quanoNoTvLo3Notes, CustomTextView quanoNoTvLo41,
            CustomTextView quanoNoTvLo42, CustomTextView quanoNoTvLo43, CustomTextView quanoNoTvLo44,
            CustomTextView quanoNoTvLo4Notes, CustomTextView quanoNoTvLo51, CustomTextView quanoNoTvLo52,
            CustomTextView quanoNoTvLo53, CustomTextView quanoNoTvLo54, CustomTextView quanoNoTvLo55,
            CustomTextView quanoNoTvLo5Notes, CustomTextView quanoNoTvName, CustomTextView quanoNoTvRoom,
            CustomTextView quanoNoTvStaff, View quanoNoVDevMilestones) {
        // Every field is final, so the compiler rejects this constructor if a field is left
        // unassigned or assigned twice; what it cannot catch is assigning the wrong parameter.
        this.rootView = rootView;
        this.quanoNoImvProfile = quanoNoImvProfile;
        this.quanoNoLbChildrenGoals = quanoNoLbChildrenGoals;
        this.quanoNoLbDevMilestones = quanoNoLbDevMilestones;
        this.quanoNoLbEducation = quanoNoLbEducation;
        this.quanoNoLbEducator = quanoNoLbEducator;
        this.quanoNoLbExperiences = quanoNoLbExperiences;
        this.quanoNoLbFriends = quanoNoLbFriends;
        this.quanoNoLbGoals = quanoNoLbGoals;
        this.quanoNoLbLo1Notes = quanoNoLbLo1Notes;
        this.quanoNoLbLo2Notes = quanoNoLbLo2Notes;
        this.quanoNoLbLo3Notes = quanoNoLbLo3Notes;
        this.quanoNoLbLo4Notes = quanoNoLbLo4Notes;
        this.quanoNoLbLo5Notes = quanoNoLbLo5Notes;
        this.quanoNoLbMedia = quanoNoLbMedia;
        this.quanoNoLlChildrenGoals = quanoNoLlChildrenGoals;
        this.quanoNoLlDevMilestones = quanoNoLlDevMilestones;
        this.quanoNoMediaView = quanoNoMediaView;
        this.quanoNoTvChild = quanoNoTvChild;
        this.quanoNoTvDate = quanoNoTvDate;
        this.quanoNoTvDob = quanoNoTvDob;
        this.quanoNoTvEducation = quanoNoTvEducation;
        this.quanoNoTvEducator = quanoNoTvEducator;
        this.quanoNoTvExperiences = quanoNoTvExperiences;
        this.quanoNoTvFriends = quanoNoTvFriends;
        this.quanoNoTvGoals = quanoNoTvGoals;
        this.quanoNoTvLo11 = quanoNoTvLo11;
        this.quanoNoTvLo12 = quanoNoTvLo12;
        this.quanoNoTvLo13 = quanoNoTvLo13;
        this.quanoNoTvLo14 = quanoNoTvLo14;
        this.quanoNoTvLo1Notes = quanoNoTvLo1Notes;
        this.quanoNoTvLo21 = quanoNoTvLo21;
        this.quanoNoTvLo22 = quanoNoTvLo22;
        this.quanoNoTvLo23 = quanoNoTvLo23;
        this.quanoNoTvLo24 = quanoNoTvLo24;
        this.quanoNoTvLo2Notes = quanoNoTvLo2Notes;
        this.quanoNoTvLo31 = quanoNoTvLo31;
        this.quanoNoTvLo32 = quanoNoTvLo32;
        this.quanoNoTvLo3Notes = quanoNoTvLo3Notes;
        this.quanoNoTvLo41 = quanoNoTvLo41;
        this.quanoNoTvLo42 = quanoNoTvLo42;
        this.quanoNoTvLo43 = quanoNoTvLo43;
        this.quanoNoTvLo44 = quanoNoTvLo44;
        this.quanoNoTvLo4Notes = quanoNoTvLo4Notes;
        this.quanoNoTvLo51 = quanoNoTvLo51;
        this.quanoNoTvLo52 = quanoNoTvLo52;
        this.quanoNoTvLo53 = quanoNoTvLo53;
        this.quanoNoTvLo54 = quanoNoTvLo54;
        this.quanoNoTvLo55 = quanoNoTvLo55;
        this.quanoNoTvLo5Notes = quanoNoTvLo5Notes;
        this.quanoNoTvName = quanoNoTvName;
        this.quanoNoTvRoom = quanoNoTvRoom;
        this.quanoNoTvStaff = quanoNoTvStaff;
        this.quanoNoVDevMilestones = quanoNoVDevMilestones;
    }

    /**
     * Returns the ConstraintLayout root widened to View.
     */
    @Override
    public final View getView() {
        return rootView;
    }
}
