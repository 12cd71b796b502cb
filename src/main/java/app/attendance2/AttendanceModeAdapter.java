/*
 * Shows one RecyclerView row per ReportModel on an attendance screen: the child's name, the room
 * when there is one, and, when isEnable is set, an avatar plus a sign-in or sign-out line on a
 * background colour chosen from the record. onCreateViewHolder inflates the row layout, looks up
 * each required child view in turn and throws if one is absent. It then hands the views in an
 * ItemAttendanceModeBinding to AttendanceModeViewHolder, which registers the row click.
 * onBindViewHolder fills those holder fields for each position, and selectedItems and selected are
 * one list reachable under two names.
 */
package app.attendance2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemAttendanceModeBinding;
import app.listeners.ItemActionListener;
import app.ui.common.BaseAdapter2;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import au.com.dortelio.R;
import res.IdRes;
import res.LayoutRes;

import text.StringHelper;

import app.ui.helper.UiHelper;

import dates.DateFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.content.ContextCompat;

import android.view.LayoutInflater;

public final class AttendanceModeAdapter extends BaseAdapter2 {

    /**
     * Starts empty, and the constructor points selected at this same instance, so an item added
     * through either field is seen through both.
     */
    public final ArrayList<ReportModel> selectedItems;

    /** The same list, under the name the sign screen reads. */
    public final ArrayList<ReportModel> selected;

    /**
     * Fixed at construction; when false, onBindViewHolder hides the sign line and avatar, leaving
     * only name and room.
     */
    public final boolean isEnable;

    /**
     * The activity passed in, used to resolve row colours and to load avatars while binding.
     */
    public final Context context;

    public AttendanceModeAdapter(BaseActivity activity, ItemActionListener listener, List items, boolean isEnable) {
        this.context = activity;
        this.isEnable = isEnable;
        setItems(items);
        this.selectedItems = new ArrayList();
        this.selected = this.selectedItems;
        this.adapterListener = listener;
        // The row click handler reads listener.
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AttendanceModeViewHolder holder = (AttendanceModeViewHolder) viewHolder;
        Object obj = this.items.get(position);
        ub1.n("get(...)", obj);
        ReportModel item = (ReportModel) obj;
        holder.nameView.setText(item.childName);

        String text = item.room;
        // An empty room collapses the view with GONE so no blank line is left; the else branch
        // must set VISIBLE again because a recycled holder may have been hidden for an earlier
        // item.
        if (text.length() == 0) {
            holder.roomView.setVisibility(View.GONE);
        } else {
            holder.roomView.setVisibility(View.VISIBLE);
            holder.roomView.setText(text);
        }

        if (this.isEnable) {
            holder.parentView.setVisibility(View.VISIBLE);
            holder.avatarView.setVisibility(View.VISIBLE);
            String signOutId = item.signOutId;
            Context context = this.context;
            // A non-empty sign-out id wins over any sign-in: the row shows the sign-out name and
            // time on one line ("%s (%s)") on the disabled colour. Otherwise an empty sign-in id
            // gives a blank line on white, and a non-empty one gives the sign-in name and time on
            // two lines ("%s\n(%s)"). A missing time is passed to the formatter as null.
            if (signOutId.length() > 0) {
                text = StringHelper.format(new Object[]{item.signOutName, item.signOutDateTime != null ? DateFormatter.format(item.signOutDateTime, "hh:mma") : null}, 2, Locale.US, "%s (%s)", "format(locale, format, *args)");
                // Every branch sets the background because rows are recycled; leaving it out of
                // one branch would keep the disabled colour from an earlier signed-out child.
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.item_attendance_disabled));
            } else if (!hasNoteText(item)) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                text = "";
            } else {
                text = StringHelper.format(new Object[]{item.signInName, item.signInDateTime != null ? DateFormatter.format(item.signInDateTime, "hh:mma") : null}, 2, Locale.US, "%s\n(%s)", "format(locale, format, *args)");
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
            holder.parentView.setText(text);
            holder.avatarView.setVisibility(View.VISIBLE);
            au.com.dortelio.ui.view.CircularImageView imvAvatar = holder.avatarView;
            // Called on every enabled bind with this item's avatar, so the picture follows the
            // item rather than the recycled holder.
            UiHelper.loadAvatar(context, imvAvatar, item.avatar, "children", false);
            // Returning here skips the hiding step below, which runs only when isEnable is false.
            return;
        }
        holder.parentView.setVisibility(View.GONE);
        holder.avatarView.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's parameters are resolved against it.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_attendance_mode, recyclerView, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception below names that view.
        int id = IdRes.item_attendance_imv_avatar;
        au.com.dortelio.ui.view.CircularImageView imvAvatar = (au.com.dortelio.ui.view.CircularImageView) views.ViewFinder.findChildViewById(IdRes.item_attendance_imv_avatar, itemView);
        if (imvAvatar != null) {
            // The inflated root is itself the ConstraintLayout, and it fills two slots of the
            // binding: the root and the item layout.
            androidx.constraintlayout.widget.ConstraintLayout itemAttendanceLl = (androidx.constraintlayout.widget.ConstraintLayout) itemView;

            id = IdRes.item_attendance_mode_cb;
            android.widget.CheckBox itemAttendanceCb = (android.widget.CheckBox) views.ViewFinder.findChildViewById(IdRes.item_attendance_mode_cb, itemView);

            if (itemAttendanceCb != null) {
                id = IdRes.item_attendance_mode_ll_name;
                android.widget.LinearLayout llName = (android.widget.LinearLayout) views.ViewFinder.findChildViewById(IdRes.item_attendance_mode_ll_name, itemView);

                if (llName != null) {
                    id = IdRes.item_attendance_mode_name;
                    CustomClickTextView name = (CustomClickTextView) views.ViewFinder.findChildViewById(IdRes.item_attendance_mode_name, itemView);

                    if (name != null) {
                        id = IdRes.item_attendance_mode_parent;
                        CustomClickTextView parent = (CustomClickTextView) views.ViewFinder.findChildViewById(IdRes.item_attendance_mode_parent, itemView);

                        if (parent != null) {
                            id = IdRes.item_attendance_mode_room;
                            CustomClickTextView room = (CustomClickTextView) views.ViewFinder.findChildViewById(IdRes.item_attendance_mode_room, itemView);

                            if (room != null) {

                                ItemAttendanceModeBinding binding = new ItemAttendanceModeBinding(itemAttendanceLl,
                                        imvAvatar, itemAttendanceLl, itemAttendanceCb, llName, name, parent,
                                        room);
                                return new AttendanceModeViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child lookup returned null; the message carries the
        // resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    /**
     * True when the record has a non-empty sign-in id; onBindViewHolder checks it after the
     * sign-out id to choose between the blank line and the sign-in line.
     */
    public static boolean hasNoteText(ReportModel model) {
        return model.signInId.length() > 0;
    }
}
