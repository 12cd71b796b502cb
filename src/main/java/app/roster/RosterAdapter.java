/*
 * Feeds a RecyclerView that shows a list of people in three kinds of rows. Position 0 is a header
 * with one card per RosterModel, the middle rows hold one entry each from the base class's items
 * list, and the last position is a note footer. getItemCount adds the two fixed rows,
 * getItemViewType maps a position to type 1, 2 or 0, onCreateViewHolder inflates the matching
 * layout and wraps its views in a binding and holder, and onBindViewHolder fills that holder.
 * Middle rows read items at position minus one to skip the header. Because holders are recycled,
 * each bind sets visibility both ways rather than only showing views.
 */
package app.roster;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BarHorizontalBinding;
import app.binding.ChildItemBinding;
import app.binding.ItemRosterNoteBinding;
import app.binding.ToolbarBinding;
import app.board.RosterClickListener;
import app.convert.AppPreferences;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;
import app.ui.common.BaseAdapter2;
import app.ui.helper.UiHelper;
import text.StringUtils;
import views.ViewFinder;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.HomePopupModel;
import au.com.dortelio.domain.model.RosterModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import java.util.List;
import java.util.Locale;

public final class RosterAdapter extends BaseAdapter2 {
    /**
     * Used for avatar loading and display names; the inflater below is also built from it.
     */
    public final Context context;
    /**
     * Text for the footer note; a null or empty value hides the note.
     */
    public final String headerText;
    /**
     * Source of the header cards, kept apart from the middle rows, which come from the list passed
     * to setItems.
     */
    public final List<RosterModel> rosterModels;
    public final LayoutInflater inflater;

    public RosterAdapter(
        Context context,
        RosterFragment fragment,
        List<BaseModel> roster,
        List<RosterModel> rosterModel,
        String headerText
    ) {
        this.context = context;
        this.adapterListener = fragment;
        this.headerText = headerText;
        // Stores the middle-row list in the base class's items field, which getItemCount and
        // onBindViewHolder read.
        setItems(roster);
        this.rosterModels = rosterModel;
        // Created once and reused for every holder layout and every header card.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        List displayedItems = this.items;
        int count;
        // A null list counts as empty, so the header and footer still show: no items give 2 rows,
        // and 3 items give 5, with the items at positions 1 to 3.
        if (displayedItems == null) {
            count = 0;
        }
        else {
            count = displayedItems.size();
        }
        // One extra row for the responsible person header and one for the note footer
        return count + 2;
    }

    // 1: responsible person header, 2: note footer, 0: roster row
    @Override
    public final int getItemViewType(int position) {
        // Position 0 is tested first, so with no items position 0 is the header and position 1 the
        // footer.
        if (position == 0) {
            return 1;
        }
        // getItemCount already counts the footer, so the last index is that count minus one, e.g.
        // 4 when there are 3 items.
        if (position == getItemCount() - 1) {
            return 2;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class made by onCreateViewHolder; anything that is neither
        // footer nor header is taken as a middle row.
        if (holder instanceof RosterNoteViewHolder) {
            boolean isEmptyHeaderText =
                headerText == null || headerText.length() == 0;
            // Every path that does not show the note falls through to hiding it, so a recycled
            // footer never keeps stale text.
            if (!isEmptyHeaderText) {
                SharedPreferences preferences = AppPreferences.preferences;
                String userType = null;
                if (preferences != null) {
                    // The stored user type defaults to an empty string; a missing preferences
                    // object or a null result is treated the same way.
                    userType = preferences.getString("pref_user_type", "");
                }
                if (userType == null) {
                    userType = "";
                }
                // The note is only for a known user type other than parent: an empty type and the
                // parent type both hide it.
                boolean isStaff = userType.length() != 0
                    && !StringUtils.equals(userType, "parent", true);
                if (isStaff) {
                    RosterNoteViewHolder rosterNoteViewHolder =
                        ((RosterNoteViewHolder) holder);
                    rosterNoteViewHolder.note.setVisibility(View.VISIBLE);
                    rosterNoteViewHolder.note.setText(headerText);
                    return;
                }
            }
            ((RosterNoteViewHolder) holder).note.setVisibility(View.GONE);
        }
        else if (holder instanceof ResponsiblePersonViewHolder) {
            // With no roster models the header shows the no-responsible-person text and hides the
            // card container instead.
            boolean isEmptyResponsible = rosterModels == null
                || rosterModels.isEmpty();
            if (!isEmptyResponsible) {
                ResponsiblePersonViewHolder
                    responsiblePersonViewHolder = (ResponsiblePersonViewHolder) holder;
                // Cards from an earlier bind are removed first; otherwise each rebind would stack
                // a new copy of every card.
                responsiblePersonViewHolder.rosterLayout.removeAllViews();
                responsiblePersonViewHolder.rosterLayout.setVisibility(View.VISIBLE);
                // Counts the cards placed at the front so far; mid-session cards are inserted just
                // after them.
                int earlyCount = 0;
                for (RosterModel roster : rosterModels) {
                    // Inflated without a parent, so the card gets no layout params from its root
                    // and they are set by hand below.
                    View view = inflater.inflate(
                        LayoutRes.layout_roster_shift,
                        null,
                        false
                    );
                    // id always holds the last ID looked up, so the exception below names the
                    // first view that was not found.
                    int id = IdRes.item_roster_imv_rp;
                    CircularImageView picture =
                        (CircularImageView) ViewFinder.findView(id, view);
                    if (picture != null) {
                        id = IdRes.item_roster_tv_rp_name;
                        CustomTextView name = (CustomTextView) ViewFinder.findView(
                            id,
                            view
                        );
                        if (name != null) {
                            id = IdRes.item_roster_tv_session;
                            CustomTextView session =
                                (CustomTextView) ViewFinder.findView(id, view);
                            if (session != null) {
                                BarHorizontalBinding rpCarBinding =
                                    new BarHorizontalBinding(
                                        view,
                                        picture,
                                        name,
                                        session,
                                        23
                                    );
                                name.setText(roster.name);

                                String session2 = roster.session;
                                // The session value is shown with a suffix, e.g. Mid becomes Mid
                                // Session.
                                session.setText(
                                    String.format(
                                        "%s Session",
                                        session2
                                    )
                                );
                                UiHelper.loadAvatar(
                                    context,
                                    picture,
                                    roster.avatar,
                                    "staff",
                                    false
                                );
                                // Zero width with weight 1 makes the LinearLayout share its space
                                // equally among the cards, whatever their content.
                                LinearLayout.LayoutParams layoutParams =
                                    new LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1.0f
                                    );
                                rpCarBinding.getRoot()
                                    .setLayoutParams(layoutParams);
                                // Mid shifts go second, late shifts last, all others first
                                int index;
                                // The session is lowercased with a fixed locale before both tests,
                                // so the outcome does not depend on the device language.
                                if (ub1.b(session2.toLowerCase(
                                        Locale.US
                                    ), "mid")) {
                                    // Inserting at earlyCount puts the card right after every
                                    // front card; a later card of this branch lands before earlier
                                    // ones, e.g. front card E, then M1, then M2 gives E, M2, M1.
                                    index = earlyCount;
                                }
                                else if (ub1.b(session2.toLowerCase(
                                        Locale.US
                                    ), "late")) {
                                    // Using the current child count appends the card at the end.
                                    index = responsiblePersonViewHolder.rosterLayout.getChildCount();
                                }
                                else {
                                    // Inserted at the very front, so among these cards the last
                                    // one bound comes first; earlyCount grows so mid cards stay
                                    // behind them.
                                    index = 0;
                                    earlyCount++;
                                }
                                // An empty layout needs no index, so the first card is simply
                                // appended whatever its session.
                                if (responsiblePersonViewHolder.rosterLayout.getChildCount()
                                    > 0) {
                                    // Trace for late, early, mid: late is appended to the empty
                                    // layout, early goes to index 0 making earlyCount 1, and mid
                                    // goes to index 1, giving early, mid, late.
                                    responsiblePersonViewHolder.rosterLayout.addView(
                                        rpCarBinding.getRoot(),
                                        index
                                    );
                                }
                                else {
                                    responsiblePersonViewHolder.rosterLayout.addView(
                                        rpCarBinding.getRoot()
                                    );
                                }
                                // Skips the exception, which is reached only when one of the three
                                // lookups above returned null.
                                continue;
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(id)
                    ));
                }
                // All cards are placed; return so the empty-roster handling below does not run.
                return;
            }
            ((ResponsiblePersonViewHolder) holder).responsiblePerson.setText(
                StringRes.no_responsible_person);
            ((ResponsiblePersonViewHolder) holder).rosterLayout.setVisibility(View.GONE);
        }
        else {
            Context context1 = context;
            RosterViewHolder rosterViewHolder = ((RosterViewHolder) holder);
            // Minus one because position 0 is the header; position 1 maps to the first item.
            BaseModel model = (BaseModel) items.get(position - 1);
            if (model instanceof UserModel) {
                // A placeholder user shows only the room-teacher text with its display name and
                // hides the roster block.
                if (((UserModel) model).isPlaceholder) {
                    rosterViewHolder.roomTeacher.setText(model.getDisplayName(
                        context1));
                    rosterViewHolder.layoutRoster.setVisibility(View.GONE);
                    rosterViewHolder.roomTeacher.setVisibility(View.VISIBLE);
                    return;
                }
                // Undoes any placeholder or non-user state left on a recycled holder before
                // showing the user's name.
                rosterViewHolder.roomTeacher.setVisibility(View.GONE);
                rosterViewHolder.layoutRoster.setVisibility(View.VISIBLE);
                // useFullName picks the full name; otherwise the shorter display name is shown.
                rosterViewHolder.rpName.setText(model.useFullName
                    ? ((UserModel) model).fullName
                    : ((UserModel) model).displayName);
                // Shift, timing, lunch and header fields belong to the other row kind and are
                // hidden for users.
                rosterViewHolder.shift.setVisibility(View.GONE);
                rosterViewHolder.shiftStaffFilter.setVisibility(View.GONE);
                rosterViewHolder.shiftTiming.setVisibility(View.GONE);
                rosterViewHolder.lunch.setVisibility(View.GONE);
                rosterViewHolder.header.setVisibility(View.GONE);
                rosterViewHolder.rpName.setVisibility(View.VISIBLE);
                UserModel user = (UserModel) model;
                // An empty photo falls back to the user's default photo.
                UiHelper.loadAvatar(
                    context1,
                    rosterViewHolder.picture,
                    user.photo.length() == 0 ? user.defaultPhoto : user.photo,
                    "staff",
                    false
                );
            }
            else {
                // Any item that is not a UserModel is cast to HomePopupModel below, so the list
                // must hold only these two kinds.
                rosterViewHolder.roomTeacher.setVisibility(View.GONE);
                rosterViewHolder.rpName.setVisibility(View.GONE);
                rosterViewHolder.shift.setVisibility(View.VISIBLE);
                rosterViewHolder.shiftStaffFilter.setVisibility(View.VISIBLE);
                rosterViewHolder.shiftTiming.setVisibility(View.VISIBLE);
                rosterViewHolder.lunch.setVisibility(View.VISIBLE);
                rosterViewHolder.header.setVisibility(View.VISIBLE);
                rosterViewHolder.layoutRoster.setVisibility(View.VISIBLE);
                HomePopupModel roster = (HomePopupModel) model;
                rosterViewHolder.shift.setText(roster.title);
                rosterViewHolder.shiftStaffFilter.setText(roster.subtitle);
                rosterViewHolder.shiftTiming.setText(roster.description);

                // The listener is built with this adapter, the item and the adapter position as
                // bound now; each bind replaces the previous listener on the recycled view.
                rosterViewHolder.shift.setOnClickListener(new RosterClickListener(
                    this,
                    roster,
                    position,
                    3
                ));
                CustomClickTextView shiftView =
                    rosterViewHolder.shift;
                int rightDrawable;
                // The medication icon shows if any of the three medication flags is set; 0 clears
                // an icon left on a recycled view.
                if (!roster.hasMedication
                    && !roster.hasMedicationDose
                    && !roster.hasMedicationTime) {
                    rightDrawable = 0;
                }
                else {
                    rightDrawable = DrawableRes.ic_menu_medication;
                }
                // The third argument is the right-hand drawable; the other sides stay empty.
                shiftView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    rightDrawable,
                    0
                );

                // Empty header and lunch values show a dash, so the column is never blank.
                boolean isEmpty = roster.headerValue.length() == 0;
                rosterViewHolder.header.setText(isEmpty ? "-" : roster.headerValue);

                isEmpty = roster.lunchValue.length() == 0;
                rosterViewHolder.lunch.setText(isEmpty ? "-" : roster.lunchValue);

                UiHelper.loadAvatar(
                    context1,
                    rosterViewHolder.picture,
                    roster.avatarUrl,
                    "staff",
                    false
                );
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
        final android.view.ViewGroup parent,
        int viewType
    ) {
        // viewType values match getItemViewType: 1 is the header, 2 the footer, and anything else
        // a middle row.
        switch (viewType) {
            case 1: {
                View view = inflater.inflate(
                    LayoutRes.item_roster_rp,
                    parent,
                    false
                );
                // As with the header cards, id is reassigned before each lookup so the exception
                // reports the view that was missing.
                int id = IdRes.item_roster_rp_ll_shift;
                LinearLayout rosterLayout =
                    (LinearLayout) ViewFinder.findView(id, view);
                if (rosterLayout != null) {
                    id = IdRes.item_roster_rp_tv;
                    CustomTextView responsiblePerson =
                        (CustomTextView) ViewFinder.findView(id, view);
                    if (responsiblePerson != null) {
                        // The inflated root is cast to ConstraintLayout, so the header layout's
                        // root must be one.
                        ChildItemBinding viewBinding = new ChildItemBinding(
                            (ConstraintLayout) view,
                            rosterLayout,
                            responsiblePerson,
                            14
                        );
                        return new ResponsiblePersonViewHolder(viewBinding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(id)
                ));
            }
            case 2: {
                View view = inflater.inflate(
                    LayoutRes.item_roster_note,
                    parent,
                    false
                );
                // The footer layout needs only the note text view.
                int id = IdRes.roster_tv_note;
                CustomTextView note =
                    (CustomTextView) ViewFinder.findView(id, view);
                if (note == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(id)
                    ));
                }
                ItemRosterNoteBinding binding = new ItemRosterNoteBinding(
                    (LinearLayout) view,
                    note,
                    2
                );
                return new RosterNoteViewHolder(binding);
            }
            // Middle rows use one layout for both users and other items; onBindViewHolder hides
            // the parts a row does not need.
            default: {
                View view = inflater.inflate(
                    LayoutRes.item_roster,
                    parent,
                    false
                );
                // Nine views are looked up in turn; the first null stops the chain and falls
                // through to the exception below.
                int id = IdRes.item_roster_imv_avatar;
                CircularImageView picture =
                    (CircularImageView) ViewFinder.findView(id, view);
                if (picture != null) {
                    id = IdRes.item_roster_ll;
                    ConstraintLayout layout =
                        (ConstraintLayout) ViewFinder.findView(id, view);
                    if (layout != null) {
                        id = IdRes.item_roster_tv_header;
                        CustomClickTextView header =
                            (CustomClickTextView) ViewFinder.findView(id, view);
                        if (header != null) {
                            id = IdRes.item_roster_tv_lunch;
                            CustomClickTextView lunch =
                                (CustomClickTextView) ViewFinder.findView(id, view);
                            if (lunch != null) {
                                id = IdRes.item_roster_tv_name;
                                CustomClickTextView name =
                                    (CustomClickTextView) ViewFinder.findView(id, view);
                                if (name != null) {
                                    id = IdRes.item_roster_tv_name_staff_filter;
                                    CustomClickTextView shiftStaffFilter =
                                        (CustomClickTextView) ViewFinder.findView(
                                            id,
                                            view
                                        );
                                    if (shiftStaffFilter != null) {
                                        id = IdRes.item_roster_tv_qualify;
                                        CustomClickTextView qualify =
                                            (CustomClickTextView) ViewFinder.findView(id, view);
                                        if (qualify != null) {
                                            id = IdRes.item_roster_tv_room;
                                            CustomClickTextView roomTeacher =
                                                (CustomClickTextView) ViewFinder.findView(id, view);
                                            if (roomTeacher != null) {
                                                id = IdRes.item_roster_tv_shift;
                                                CustomClickTextView shift =
                                                    (CustomClickTextView) ViewFinder.findView(id, view);
                                                if (shift != null) {
                                                    // The inflated root is cast to LinearLayout, so the
                                                    // row layout's root must be one.
                                                    ToolbarBinding binding = new ToolbarBinding(
                                                        (LinearLayout) view,
                                                        picture,
                                                        layout,
                                                        header,
                                                        lunch,
                                                        name,
                                                        shiftStaffFilter,
                                                        qualify,
                                                        roomTeacher,
                                                        shift
                                                    );
                                                    return new RosterViewHolder(
                                                        binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the message names that view's
                // resource.
                throw new NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(id)
                ));
            }
        }
    }
}
