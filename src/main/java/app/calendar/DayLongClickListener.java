/*
 * Looks up the long-pressed cell's DayAvailabilityModel in the adapter's items, using the holder's
 * current adapter position. The dialog gets room and date from the booking, fee and vacancies from
 * the day, and an optional excursion line. Whether it shows the booked marker depends on the child
 * chosen in the activity's spinner, looked up at the same index in the activity's children list.
 * Returning true consumes the press, so the view's click listener does not fire afterwards.
 */
package app.calendar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.binding.NorroTiaBinding;
import androidx.appcompat.app.AlertDialog;

import au.com.dortelio.domain.model.NorroTiaModel;
import au.com.dortelio.domain.model.DayAvailabilityModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.norrotia.NorroTiaActivity;
import au.com.dortelio.ui.view.CasualCalendarView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import java.util.List;

import text.StringHelper;

import views.ViewFinder;

/**
 * Long press on a casual calendar day. For an enabled day with a booking, it shows a read-only
 * detail dialog through the host NorroTiaActivity.
 */
public final class DayLongClickListener implements View.OnLongClickListener {

    /**
     * Its items list is read at press time, so any replacement of the list after binding is seen.
     */
    public final CalendarAdapter adapter;
    /**
     * getBindingAdapterPosition on this holder gives the index into the adapter's items.
     */
    public final CasualCalendarViewHolder holder;
    /**
     * Supplies dateClickListener, which is cast to the hosting activity.
     */
    public final CasualCalendarView calendarView;

    public DayLongClickListener(CalendarAdapter calendarAdapter, CasualCalendarViewHolder casualCalendarViewHolder, CasualCalendarView casualCalendarView) {
        this.adapter = calendarAdapter;
        this.holder = casualCalendarViewHolder;
        this.calendarView = casualCalendarView;
    }

    @Override
    public final boolean onLongClick(View view) {
        CalendarAdapter calendarAdapter = this.adapter;
        ub1.o("this$0", calendarAdapter);
        CasualCalendarViewHolder casualCalendarViewHolder = this.holder;
        ub1.o("this$1", casualCalendarViewHolder);
        CasualCalendarView casualCalendarView = this.calendarView;
        ub1.o("this$2", casualCalendarView);
        boolean hasDetail = false;
        List list = (List) calendarAdapter.items;
        ub1.l(list);
        // The position is read when the press happens, not captured at bind time, so it follows
        // any moves of the holder.
        DayAvailabilityModel dayAvailabilityModel = (DayAvailabilityModel) list.get(casualCalendarViewHolder.getBindingAdapterPosition());
        if (dayAvailabilityModel.isEnabled) {
            if (dayAvailabilityModel.hasBooking) {
                OnDateClickListener onDateClickListener = casualCalendarView.dateClickListener;
                if (onDateClickListener != null) {
                    // The date listener must be the NorroTiaActivity. Any other
                    // implementation fails this cast.
                    NorroTiaActivity norroTiaActivity = (NorroTiaActivity) onDateClickListener;
                    View dialogView = norroTiaActivity.getLayoutInflater().inflate(LayoutRes.dialog_view_casual_booking_day, null, false);
                    // Every required view is checked before any text is set. viewId tracks the
                    // current lookup so the exception names the first one missing. The tv1 to tv4
                    // views are only checked for presence and are never written.
                    int viewId = IdRes.dialog_view_casual_day_tv1;
                    if (((CustomTextView) ViewFinder.findById(viewId, dialogView)) != null) {
                        viewId = IdRes.dialog_view_casual_day_tv2;
                        if (((CustomTextView) ViewFinder.findById(viewId, dialogView)) != null) {
                            viewId = IdRes.dialog_view_casual_day_tv3;
                            if (((CustomTextView) ViewFinder.findById(viewId, dialogView)) != null) {
                                viewId = IdRes.dialog_view_casual_day_tv4;
                                if (((CustomTextView) ViewFinder.findById(viewId, dialogView)) != null) {
                                    viewId = IdRes.dialog_view_casual_day_tv5;
                                    CustomTextView excursionLabel = (CustomTextView) ViewFinder.findById(viewId, dialogView);
                                    if (excursionLabel != null) {
                                        viewId = IdRes.dialog_view_casual_day_tv_booked;
                                        CustomTextView bookedView = (CustomTextView) ViewFinder.findById(viewId, dialogView);
                                        if (bookedView != null) {
                                            viewId = IdRes.dialog_view_casual_day_tv_date;
                                            CustomTextView dateView = (CustomTextView) ViewFinder.findById(viewId, dialogView);
                                            if (dateView != null) {
                                                viewId = IdRes.dialog_view_casual_day_tv_excursion;
                                                CustomTextView excursionView = (CustomTextView) ViewFinder.findById(viewId, dialogView);
                                                if (excursionView != null) {
                                                    viewId = IdRes.dialog_view_casual_day_tv_fee;
                                                    CustomTextView feeView = (CustomTextView) ViewFinder.findById(viewId, dialogView);
                                                    if (feeView != null) {
                                                        viewId = IdRes.dialog_view_casual_day_tv_room;
                                                        CustomTextView roomView = (CustomTextView) ViewFinder.findById(viewId, dialogView);
                                                        if (roomView != null) {
                                                            viewId = IdRes.dialog_view_casual_day_tv_vacancies;
                                                            CustomTextView vacanciesView = (CustomTextView) ViewFinder.findById(viewId, dialogView);
                                                            if (vacanciesView != null) {
                                                                RelativeLayout relativeLayout = (RelativeLayout) dialogView;
                                                                // Room and date become null text when the day has no
                                                                // booking. Fee and vacancies come from the day model
                                                                // itself and are shown with "$" and "#" in front.
                                                                NorroTiaModel roomBooking = dayAvailabilityModel.booking;
                                                                roomView.setText(roomBooking != null ? roomBooking.room : null);
                                                                NorroTiaModel dateBooking = dayAvailabilityModel.booking;
                                                                dateView.setText(dateBooking != null ? dateBooking.date : null);
                                                                feeView.setText("$" + dayAvailabilityModel.fee);
                                                                vacanciesView.setText("#" + dayAvailabilityModel.vacancies);
                                                                // Excursion text has four outcomes. A name alone
                                                                // gives the name, and a detail alone gives the
                                                                // detail. When both are present, the detail is
                                                                // prefixed with ", " before being joined to the name
                                                                // through StringHelper.concat. No booking, or an
                                                                // empty name and detail, leaves an empty string.
                                                                String excursionText = "";
                                                                NorroTiaModel excursionBooking = dayAvailabilityModel.booking;
                                                                if (excursionBooking != null) {
                                                                    String excursionName = excursionBooking.excursionName;
                                                                    // Inside this branch, excursionName and
                                                                    // excursionDetail must be non-null, since length()
                                                                    // is called on both.
                                                                    boolean nameEmpty = excursionName.length() == 0;
                                                                    String excursionDetail = excursionBooking.excursionDetail;
                                                                    if (nameEmpty) {
                                                                        if (excursionDetail.length() > 0) {
                                                                            hasDetail = true;
                                                                        }
                                                                        if (hasDetail) {
                                                                            excursionText = excursionDetail;
                                                                        }
                                                                    } else {
                                                                        if (excursionDetail.length() != 0) {
                                                                            hasDetail = true;
                                                                        }
                                                                        excursionText = StringHelper.concat(excursionName, (hasDetail ? ", " : "").concat(excursionDetail));
                                                                    }
                                                                }
                                                                excursionView.setText(excursionText);
                                                                // Repeats the presence test in a null-safe form. The
                                                                // excursion label and value are GONE (8) when there
                                                                // is no booking or both strings are empty, so no
                                                                // blank row takes space.
                                                                NorroTiaModel nameBooking = dayAvailabilityModel.booking;
                                                                String bookedName = nameBooking != null ? nameBooking.excursionName : null;
                                                                boolean hideExcursion = false;
                                                                if (bookedName == null || bookedName.length() == 0) {
                                                                    NorroTiaModel detailBooking = dayAvailabilityModel.booking;
                                                                    String bookedDetail = detailBooking != null ? detailBooking.excursionDetail : null;
                                                                    if (bookedDetail == null || bookedDetail.length() == 0) {
                                                                        hideExcursion = true;
                                                                    }
                                                                }
                                                                int bookedVisibility = 8;
                                                                if (hideExcursion) {
                                                                    excursionLabel.setVisibility(8);
                                                                    excursionView.setVisibility(8);
                                                                } else {
                                                                    excursionLabel.setVisibility(0);
                                                                    excursionView.setVisibility(0);
                                                                }
                                                                // The spinner's selected position indexes children,
                                                                // so the spinner must list children in the same
                                                                // order. A null list ends the method with an
                                                                // exception here.
                                                                List children = norroTiaActivity.children;
                                                                if (children == null) {
                                                                    ub1.c0("child");
                                                                    throw null;
                                                                }
                                                                String childId = ((UserModel) children.get(((Spinner) ((NorroTiaBinding) norroTiaActivity.getBinding()).childSelector.spinnerView).getSelectedItemPosition())).childId;
                                                                // The booked marker is VISIBLE only for a non-empty
                                                                // child id that the day reports as booked; otherwise
                                                                // bookedVisibility stays GONE (8). childId must be
                                                                // non-null for length() to succeed.
                                                                boolean hasChildId = childId.length() > 0;
                                                                if (hasChildId && dayAvailabilityModel.isBookedBy(childId)) {
                                                                    bookedVisibility = 0;
                                                                }
                                                                bookedView.setVisibility(bookedVisibility);
                                                                // setCancelable(false) stops back presses and
                                                                // outside taps from closing the dialog. Only the OK
                                                                // button, which has no listener, dismisses it.
                                                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(norroTiaActivity).setView(relativeLayout);
                                                                dialogBuilder.setCancelable(false);
                                                                dialogBuilder.setNegativeButton(StringRes.ok, null).create().show();
                                                                return true;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the required dialog views was not found.
                    throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(viewId)));
                }
                // No date listener is set: the press is still consumed, but no dialog is shown.
                return true;
            }
        }
        // Disabled days and days without a booking leave the long press unconsumed.
        return false;
    }
}
