/*
 * Binds one of three row kinds into a RecyclerView, chosen once per adapter by viewType: casual
 * bookings (0), visitors with a checkbox and avatar (1), and rooms with a radio button (any other
 * value; the first constructor always uses 2). onCreateViewHolder inflates that kind's layout,
 * wraps its views in a binding and a holder, and onBindViewHolder casts each row item to the
 * matching model and fills the holder. The untyped fields current and cancellationWindow hold
 * different things per kind, so the constructor that set the kind decides their meaning. Rows are
 * stored through setItems from BaseAdapter2 and read back through items.
 */
package app.casual;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemAttendanceModeBinding;
import app.binding.BarHorizontalBinding;
import app.binding.MultiLayoutBinding;
import app.convert.AppPreferences;
import app.listeners.ItemActionListener;
import app.publicmode.ChildViewHolder;
import app.altavio.ui.RoomViewHolder;
import app.ui.common.BaseAdapter2;
import app.ui.helper.UiHelper;

import au.com.dortelio.domain.model.CasualModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.altavio.AltaVioActivity;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import text.StringUtils;

import resources.DrawableRes;
import resources.IdRes;
import resources.LayoutRes;
import resources.StringRes;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.signature.ObjectKey;

import views.ViewFinder;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CasualDetailAdapter extends BaseAdapter2 {
    /**
     * Holds the yyyy-MM-dd SimpleDateFormat for booking rows and an empty ArrayList for visitor
     * rows. For room rows it starts null and becomes the last bound room whose selected flag is
     * set.
     */
    public Object current;
    /**
     * For booking rows, the cancellation window in milliseconds; for visitor rows, -1. For room
     * rows it is -1 until a selected room is bound, and then it holds that row's adapter position.
     */
    public int cancellationWindow;
    public final Context context;
    /**
     * Fixed for the adapter's lifetime, so every row uses the same layout and the viewType
     * argument passed to onCreateViewHolder is never consulted.
     */
    public final int viewType;

    /**
     * Builds a room list: viewType is 2, so the default branches apply, and the activity serves as
     * both listeners.
     */
    public CasualDetailAdapter(BaseActivity context, AltaVioActivity activity, List list) {
        super();
        this.viewType = 2;
        ub1.o("context", context);
        this.context = context;
        this.cancellationWindow = -1;
        setItems(list);
        this.adapterListener = activity;
        // The room rows' click handler reads listener.
        this.listener = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int i) {
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_casual_detail, parent, false);
                // Each lookup stores its id in id before its null check, so when a lookup fails,
                // id names the first missing view for the exception below, and no later views are
                // looked up.
                int id = IdRes.item_casual_detail_tv_name;
                CustomClickTextView nameView = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
                if (nameView != null) {
                    id = IdRes.item_casual_detail_tv_room;
                    CustomClickTextView roomView = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
                    if (roomView != null) {
                        id = IdRes.item_casual_detail_tv_time;
                        CustomClickTextView timeView = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
                        if (timeView != null) {
                            id = IdRes.item_casual_tv_status;
                            CustomTextView statusView = (CustomTextView) ViewFinder.findChildViewById(id, view);
                            if (statusView != null) {
                                id = IdRes.item_casual_view_back;
                                LinearLayout backLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
                                if (backLayout != null) {
                                    id = IdRes.item_casual_view_front;
                                    RelativeLayout frontLayout = (RelativeLayout) ViewFinder.findChildViewById(id, view);
                                    if (frontLayout != null) {
                                        id = IdRes.item_home_btn_delete;
                                        CustomClickTextView deleteButton = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
                                        if (deleteButton != null) {
                                            // The root must be a FrameLayout, because the holder
                                            // hands it to RecyclerView.ViewHolder as the item
                                            // view.
                                            FrameLayout frameLayout = (FrameLayout) view;
                                            ItemAttendanceModeBinding binding = new ItemAttendanceModeBinding(frameLayout, nameView, roomView, timeView, statusView, backLayout, frontLayout, deleteButton);
                                            return new CasualDetailViewHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_public_mode_visitor, parent, false);
                // The root is cast before any lookup, so a root of another type fails with
                // ClassCastException rather than with the missing-view message.
                RelativeLayout layout = (RelativeLayout) view;
                int id = IdRes.item_cb;
                CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(id, view);
                if (checkBox != null) {
                    id = IdRes.item_imv_avatar;
                    CircularImageView avatarView = (CircularImageView) ViewFinder.findChildViewById(id, view);
                    if (avatarView != null) {
                        id = IdRes.item_tv_name;
                        CustomClickTextView nameView = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
                        if (nameView != null) {
                            id = IdRes.item_tv_parent;
                            CustomClickTextView parentView = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
                            if (parentView != null) {
                                // The root layout fills both of the binding's first two arguments.
                                MultiLayoutBinding binding2 = new MultiLayoutBinding(layout, layout, checkBox, avatarView, nameView, parentView, 9);
                                return new ChildViewHolder(this, binding2);
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                ub1.o("parent", parent);
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_room, parent, false);
                int id = IdRes.item_room_cb;
                RadioButton radioButton = (RadioButton) ViewFinder.findChildViewById(id, view);
                if (radioButton != null) {
                    // Unlike the visitor branch, the root is cast only after the radio button is
                    // found.
                    LinearLayout layout = (LinearLayout) view;
                    id = IdRes.item_room_tv;
                    CustomClickTextView roomTextView = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
                    if (roomTextView != null) {
                        BarHorizontalBinding binding3 = new BarHorizontalBinding(layout, radioButton, layout, roomTextView, 14);
                        return new RoomViewHolder(this, binding3);
                    }
                }
                String resourceName3 = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Context context = this.context;
        switch (this.viewType) {
            case 0: {
                CasualDetailViewHolder holder = (CasualDetailViewHolder) viewHolder;
                Object item = this.items.get(i);
                ub1.n("get(...)", item);
                CasualModel model = (CasualModel) item;
                holder.roomView.setText(model.room);
                holder.nameView.setText(model.name);
                TextView timeView = holder.timeView;
                String date = model.date;
                timeView.setText(date);
                ub1.o("context", context);
                // Status text comes from the string resource when statusRes is zero or more, and
                // from the raw status otherwise. It is then upper-cased in the default locale, so
                // a resource reading Confirmed shows as CONFIRMED.
                int statusRes = model.statusRes;
                String rawStatus = model.status;
                String status;
                if (statusRes >= 0) {
                    status = context.getString(statusRes);
                    ub1.l(status);
                } else {
                    status = rawStatus;
                }
                Locale locale = Locale.getDefault();
                ub1.n("getDefault(...)", locale);
                String upperStatus = status.toUpperCase(locale);
                ub1.n("this as java.lang.String).toUpperCase(locale)", upperStatus);
                holder.statusView.setText(upperStatus);
                long timeLong;
                // Parses the booking date with the yyyy-MM-dd format held in current, which yields
                // local midnight of that day. A null or unparsable date gives 0, which makes the
                // difference below negative and so marks the row selected.
                try {
                    Date parsed = ((SimpleDateFormat) this.current).parse(date);
                    if (parsed != null) {
                        timeLong = parsed.getTime();
                    } else {
                        timeLong = 0L;
                    }
                } catch (Exception ignored) {
                    timeLong = 0L;
                }
                // rawStatus is replaced by the same resource text, but not upper-cased, so the
                // waitlist check below sees the status as it read before the case change.
                if (model.statusRes >= 0) {
                    rawStatus = context.getString(model.statusRes);
                    ub1.l(rawStatus);
                }
                // Waitlisted bookings and bookings inside the cancellation window are marked selected
                RelativeLayout frontLayout = holder.frontLayout;
                // Example with the default 24-hour window of 86,400,000 ms: checked at 10:00, a
                // booking dated tomorrow parses to midnight 14 hours away, or 50,400,000 ms. That
                // is below the window, so the row is selected. A booking three days out is
                // selected only if its status contains the waitlist text.
                frontLayout.setSelected(StringUtils.contains(rawStatus, frontLayout.getContext().getString(StringRes.waitlist), true)
                        || timeLong - System.currentTimeMillis() < this.cancellationWindow);
                return;
            }
            case 1: {
                ChildViewHolder holder = (ChildViewHolder) viewHolder;
                Object item = this.items.get(i);
                ub1.n("get(...)", item);
                UserModel user = (UserModel) item;
                // An empty parentName hides the parent line with GONE (8), and any other value
                // shows it (VISIBLE, 0) with that name. A null parentName throws
                // NullPointerException here.
                int hasParent = user.parentName.length() > 0 ? 1 : 0;
                CustomClickTextView parentView = holder.parentName;
                if (hasParent != 0) {
                    parentView.setVisibility(0);
                    parentView.setText(user.parentName);
                } else {
                    parentView.setVisibility(8);
                }
                holder.itemName.setText(user.name);
                boolean selected = user.selected;
                holder.checkBox.setChecked(selected);
                ub1.o("ctx", context);
                int placeholder = DrawableRes.ic_image_holder;
                String imageUrl = UiHelper.buildImageUrl(1, user.avatar);
                // The placeholder is applied only for a positive resource id. The Glide signature
                // is keyed by the image URL, so the cache entry changes whenever the URL does.
                RequestOptions options = new RequestOptions();
                if (placeholder > 0) {
                    options.placeholder(placeholder);
                }
                options.signature(new ObjectKey(imageUrl));
                UiHelper.loadImage(context, holder.avatar, imageUrl, options, null);
                return;
            }
            default: {
                RoomViewHolder holder = (RoomViewHolder) viewHolder;
                Object item = this.items.get(i);
                ub1.n("get(...)", item);
                RoomModel room = (RoomModel) item;
                String roomName = room.getDisplayName(context);
                holder.roomTextView.setText(roomName);
                boolean selected = room.selected;
                holder.roomCheckBox.setChecked(selected);
                // Only a selected room updates current and cancellationWindow, and nothing resets
                // them. After several binds they describe the most recently bound selected row,
                // even if that row has since scrolled away.
                if (room.selected) {
                    this.current = room;
                    // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the
                    // holder has no adapter position.
                    this.cancellationWindow = holder.getBindingAdapterPosition();
                }
                return;
            }
        }
    }

    /**
     * For kind 1, no date format or window is set, current starts as an empty list, and
     * adapterListener is left unset.
     */
    // The visitors of the sign-out list are its rows.
    public final List getVisitors() {
        // Returns the adapter's own items list rather than a new one; for kind 1 its elements are
        // UserModel rows.
        return this.items;
    }

    /**
     * Sets up the booking fields for any kind except 1, and the visitor fields for 1. A kind of 2
     * or more gets the booking setup but still creates and binds rows as rooms.
     */
    public CasualDetailAdapter(int i, BaseActivity context, List list) {
        super();
        this.viewType = i;
        if (i != 1) {
            ub1.o("context", context);
            this.context = context;
            this.current = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SharedPreferences pref = AppPreferences.sharedPreferences;
            // Cancellation window is stored in hours and kept in milliseconds
            int cancellationHours = pref != null ? pref.getInt("PREF_CONFIG_CASUAL_BOOKING_CANCELLATION", 24) : 24;
            this.cancellationWindow = cancellationHours * 60 * 60 * 1000;
            setItems(list);
            // The context must implement ItemActionListener, or this cast throws
            // ClassCastException.
            this.adapterListener = (ItemActionListener) context;
            return;
        }
        ub1.o("ctx", context);
        this.context = context;
        this.cancellationWindow = -1;
        setItems(list);
        this.current = new ArrayList<>();
    }
}
