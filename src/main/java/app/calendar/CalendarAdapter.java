/*
 * Supplies day cells to a RecyclerView in one of two modes fixed at construction. Type 0 binds
 * CalendarModel items into item_calendar rows held by CalendarViewHolder. Any other type binds
 * DayAvailabilityModel items into item_casual_calendar rows held by CasualCalendarViewHolder. The
 * host must match the mode, because every bind casts it to read the context: a CalendarView for
 * type 0, a CasualCalendarView otherwise. items is never assigned in this class; each bind picks
 * colours and icons from the day's flags in a fixed priority order.
 */
package app.calendar;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CentreInOutDialogBinding;
import app.binding.ItemCalendarBinding;

import au.com.dortelio.domain.model.CalendarModel;
import au.com.dortelio.domain.model.DayAvailabilityModel;
import au.com.dortelio.ui.view.CalendarView;
import au.com.dortelio.ui.view.CasualCalendarView;
import au.com.dortelio.ui.view.CustomClickTextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.ub1;

import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;


import views.ViewFinder;

import java.util.List;

public final class CalendarAdapter extends RecyclerView.Adapter {

    /**
     * Mode selector: 0 is the plain calendar and any other value the casual one. It decides the
     * element type of items, the layout inflated and the holder class created.
     */
    public final int type;
    /**
     * Stored as Object and cast on every bind, to CalendarView for type 0 and to
     * CasualCalendarView otherwise. A host of the wrong kind fails with ClassCastException on the
     * first bind.
     */
    public Object host;
    /**
     * List of CalendarModel for type 0 or DayAvailabilityModel otherwise; null counts as empty.
     * DayLongClickListener indexes the same list by adapter position, so it must match the rows on
     * screen.
     */
    public Object items;

    public CalendarAdapter(LinearLayout host, int type) {
        super();
        this.type = type;
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        int type = this.type;
        int count = 0;
        Object itemsObject = this.items;
        // Both branches count the same way. A null list gives 0, so RecyclerView requests no binds
        // until items is assigned.
        switch (type) {
            case 0:
                List calendarItems = (List) itemsObject;
                if (calendarItems != null) {
                    count = calendarItems.size();
                }
                return count;
            default:
                List casualItems = (List) itemsObject;
                if (casualItems != null) {
                    count = casualItems.size();
                }
                return count;
        }
    }

    @Override
    public final long getItemId(int position) {
        // RecyclerView.NO_ID (-1) for every row, so the adapter offers no stable ids.
        return -1L;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = this.type;
        int hiddenVisibility = 4;
        // Casual day. The background and text colour come from the first flag that matches, in
        // this order: disabled, has booking, highlighted, plain. For example, a day with isEnabled
        // false and hasBooking true still gets the disabled look.
        if (type != 0) {
            List list = (List) this.items;
            ub1.l(list);
            DayAvailabilityModel dayAvailabilityModel = (DayAvailabilityModel) list.get(position);
            CentreInOutDialogBinding centreInOutDialogBinding = ((CasualCalendarViewHolder) holder).binding;
            ((CustomClickTextView) centreInOutDialogBinding.labelView).setText(dayAvailabilityModel.dayLabel);
            boolean isEnabled = dayAvailabilityModel.isEnabled;
            View view = centreInOutDialogBinding.labelView;
            if (!isEnabled) {
                View frameLayout = centreInOutDialogBinding.frameView;
                ((FrameLayout) frameLayout).setBackgroundResource(DrawableRes.bg_item_casual_calendar_disable);
                CustomClickTextView dateTextView = (CustomClickTextView) view;
                Context context = ((CasualCalendarView) this.host).getContext();
                int colorRes = AppColors.view_calendar_disabled_item;
                dateTextView.setTextColor(ContextCompat.getColor(context, colorRes));
            } else if (dayAvailabilityModel.hasBooking) {
                // The booked drawable is used only when the booking belongs to the child currently
                // selected on the host. Other bookings on the day get the event drawable, and the
                // text is white in both cases.
                boolean isBooked = dayAvailabilityModel.isBookedBy(((CasualCalendarView) this.host).selectedChildId);
                View frameView = centreInOutDialogBinding.frameView;
                if (isBooked) {
                    ((FrameLayout) frameView).setBackgroundResource(DrawableRes.bg_item_casual_calendar_booked);
                } else {
                    ((FrameLayout) frameView).setBackgroundResource(DrawableRes.bg_item_casual_calendar_event);
                }
                CustomClickTextView dateTextView = (CustomClickTextView) view;
                Context context = ((CasualCalendarView) this.host).getContext();
                int colorRes = AppColors.white;
                dateTextView.setTextColor(ContextCompat.getColor(context, colorRes));
            } else if (dayAvailabilityModel.isHighlighted) {
                View frameLayout = centreInOutDialogBinding.frameView;
                ((FrameLayout) frameLayout).setBackgroundResource(DrawableRes.bg_item_casual_calendar_normal);
                CustomClickTextView dateTextView = (CustomClickTextView) view;
                Context context = ((CasualCalendarView) this.host).getContext();
                int colorRes = AppColors.calendar_btn_add;
                dateTextView.setTextColor(ContextCompat.getColor(context, colorRes));
            } else {
                View frameLayout = centreInOutDialogBinding.frameView;
                ((FrameLayout) frameLayout).setBackgroundResource(DrawableRes.bg_item_casual_calendar_normal);
                CustomClickTextView dateTextView = (CustomClickTextView) view;
                Context context = ((CasualCalendarView) this.host).getContext();
                int colorRes = AppColors.colorPrimary;
                dateTextView.setTextColor(ContextCompat.getColor(context, colorRes));
            }
            View eventView = centreInOutDialogBinding.iconView;
            // Toggles between VISIBLE (0) and INVISIBLE (4). INVISIBLE keeps the icon's space, so
            // the cell does not shift.
            int eventVisibility = dayAvailabilityModel.hasEvent ? 0 : 4;
            ((ImageView) eventView).setVisibility(eventVisibility);
            // The binding's imageView is hidden on every casual bind.
            centreInOutDialogBinding.imageView.setVisibility(4);
            View backgroundView = centreInOutDialogBinding.frameView;
            int alpha = 255;
            // Unavailable days are dimmed to alpha 150 of 255 (about 59%) whichever background was
            // chosen above; available days are reset to 255.
            if (!dayAvailabilityModel.isAvailable) {
                alpha = 150;
            }
            ((FrameLayout) backgroundView).getBackground().setAlpha(alpha);
            return;
        }
        List list = (List) this.items;
        ub1.l(list);
        CalendarModel calendarModel = (CalendarModel) list.get(position);
        ItemCalendarBinding itemCalendarBinding = ((CalendarViewHolder) holder).binding;
        itemCalendarBinding.dateText.setText(calendarModel.day);
        boolean hasEvent = calendarModel.hasEvent;
        TextView textView = itemCalendarBinding.dateText;
        ImageView imageView = itemCalendarBinding.eventImage;
        // With an event, the text is white and the icon is chosen by eventType: 1 upcoming, 2
        // absent, 3 casual. Any other value gives the centre-closed icon when isCentreClosed is
        // set, and the generic event icon otherwise. The highlight and enabled flags are not read
        // on this path.
        if (hasEvent) {
            Context context = ((CalendarView) this.host).getContext();
            int colorRes = AppColors.white;
            textView.setTextColor(ContextCompat.getColor(context, colorRes));
            int eventType = calendarModel.eventType;
            if (eventType != 1) {
                if (eventType != 2) {
                    if (eventType != 3) {
                        imageView.setImageResource(calendarModel.isCentreClosed ? DrawableRes.ic_calendar_centre_closed : DrawableRes.ic_calendar_event);
                    } else {
                        imageView.setImageResource(DrawableRes.ic_calendar_event_casual);
                    }
                } else {
                    imageView.setImageResource(DrawableRes.ic_calendar_event_absent);
                }
            } else {
                imageView.setImageResource(DrawableRes.ic_calendar_event_up_coming);
            }
        } else {
            // Without an event, the priority is highlighted, then enabled, then disabled. Casual
            // mode checks disabled first instead.
            if (calendarModel.isHighlighted) {
                Context context = ((CalendarView) this.host).getContext();
                int colorRes = AppColors.calendar_btn_add;
                textView.setTextColor(ContextCompat.getColor(context, colorRes));
            } else if (calendarModel.isEnabled) {
                Context context = ((CalendarView) this.host).getContext();
                int colorRes = AppColors.colorPrimary;
                textView.setTextColor(ContextCompat.getColor(context, colorRes));
            } else {
                Context context = ((CalendarView) this.host).getContext();
                int colorRes = AppColors.view_calendar_disabled_item;
                textView.setTextColor(ContextCompat.getColor(context, colorRes));
            }
        }
        // Both visibilities are set on every bind, so a recycled holder never keeps the previous
        // day's today marker or event icon.
        ImageView todayImage = itemCalendarBinding.todayImage;
        int todayVisibility = calendarModel.isToday ? 0 : 4;
        todayImage.setVisibility(todayVisibility);
        imageView.setVisibility(calendarModel.hasEvent ? 0 : hiddenVisibility);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        int type = this.type;
        // The holder class created here must be the one onBindViewHolder casts to for the same
        // type.
        if (type != 0) {
            ub1.o("parent", recyclerView);
            // attachToRoot is false because RecyclerView adds the row itself; the parent only
            // supplies layout params.
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_casual_calendar, recyclerView, false);
            // Required views are looked up one after another, and viewId keeps the id of the
            // current lookup. The exception below therefore names the first one missing, e.g.
            // item_casual_calendar_imv_today when the event image exists but the today image does
            // not.
            int viewId = IdRes.item_casual_calendar_imv_event;
            ImageView eventImage = (ImageView) ViewFinder.findById(viewId, inflate);
            if (eventImage != null) {
                viewId = IdRes.item_casual_calendar_imv_today;
                ImageView todayImage = (ImageView) ViewFinder.findById(viewId, inflate);
                if (todayImage != null) {
                    // The casual layout root must be a FrameLayout. That same view fills two
                    // argument positions of the binding.
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    viewId = IdRes.item_casual_calendar_txt_date;
                    CustomClickTextView dateTextView = (CustomClickTextView) ViewFinder.findById(viewId, inflate);
                    if (dateTextView != null) {
                        CentreInOutDialogBinding centreInOutDialogBinding = new CentreInOutDialogBinding(frameLayout, eventImage, todayImage, frameLayout, dateTextView, 10);
                        return new CasualCalendarViewHolder(this, centreInOutDialogBinding);
                    }
                }
            }
            // Reached when any lookup returns null. getResourceName turns the saved id into its
            // resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        }
        ub1.o("parent", recyclerView);
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_calendar, recyclerView, false);
        int viewId = IdRes.item_calendar_imv_event;
        ImageView eventImage = (ImageView) ViewFinder.findById(viewId, inflate);
        if (eventImage != null) {
            viewId = IdRes.item_calendar_imv_today;
            ImageView todayImage = (ImageView) ViewFinder.findById(viewId, inflate);
            if (todayImage != null) {
                viewId = IdRes.item_calendar_txt_date;
                CustomClickTextView dateTextView = (CustomClickTextView) ViewFinder.findById(viewId, inflate);
                if (dateTextView != null) {
                    // The plain layout root must be a RelativeLayout.
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    ItemCalendarBinding itemCalendarBinding = new ItemCalendarBinding(relativeLayout, eventImage, todayImage, dateTextView, 0);
                    return new CalendarViewHolder(itemCalendarBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
