/*
 * Binds staff time-sheet records to list rows. onCreateViewHolder inflates item_staff_time_sheet,
 * finds each child view and wraps them in a ToolbarBinding held by a TimeSheetViewHolder, and
 * onBindViewHolder fills those views from the TimeSheetModel at each position. Binding builds
 * label-plus-value strings, with labels filled only on tablet layouts, and turns parts of them red
 * by comparing worked, rostered, check-in and check-out times. A status note comes from the
 * record's own note or from roster timing, and an admin action icon is toggled from a stored staff
 * type. Parse failures during binding propagate unchecked through sneakyThrow.
 */
package staff.timesheets;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.TimeSheetModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.ui.common.BaseAdapter2;

import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import app.binding.ToolbarBinding;

import dialogs.DialogConfig;

import app.ui.helper.UiHelper;

import app.listeners.ItemActionListener;

import app.convert.AppPreferences;

import res.AppColors;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import text.StringUtils;

import androidx.core.content.ContextCompat;

import app.shimmer.wrap.JsonBuilderUtil;

import views.ViewFinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class StaffTimeSheetAdapter extends BaseAdapter2 {
    public final Context context;
    /**
     * Derived once from the users string via qa1.A; when true, the select-child icon stays hidden
     * on every row.
     */
    public final boolean isReadOnly;
    public final DialogConfig dialogConfig;
    public final SimpleDateFormat timeFormat;

    public StaffTimeSheetAdapter(BaseActivity context, String users, ItemActionListener itemListener)
    {
        super();
        ub1.o("itemClick", itemListener);
        this.context = context;
        timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        isReadOnly = qa1.A(users);
        adapterListener = itemListener;

        dialogConfig = new DialogConfig(context);
        dialogConfig.showTitle = false;
        dialogConfig.showSearch = false;
        dialogConfig.showClearButton = false;
        dialogConfig.showCancelButton = false;
        dialogConfig.showConfirmButton = true;
        dialogConfig.multiSelect = false;
        dialogConfig.cancelable = true;
        dialogConfig.selectionMode = 1;
        dialogConfig.dismissOnSelect = true;
        dialogConfig.textColor = ContextCompat.getColor(context, AppColors.white);
        dialogConfig.accentColor = ContextCompat.getColor(context, AppColors.colorPrimary);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Time parse failures are rethrown unchecked.
        try {
            TimeSheetViewHolder viewHolder = (TimeSheetViewHolder)holder;
            Object item = items.get(position);
            ub1.n("get(...)", item);
            TimeSheetModel timeSheet = (TimeSheetModel)item;

            // Labels default to empty, so phone layouts show bare values. On tablets each value
            // gets its string resource as a prefix, and the spans below are measured from the end
            // of the text so they still land on the value.
            String rosteredFor = "";
            String rosteredHours = "";
            String checkInOut = "";
            String totalHours = "";
            if (UiHelper.isTabletLayout(context)) {
                rosteredFor = context.getString(StringRes.rostered_for);
                ub1.n("getString(...)", rosteredFor);
                rosteredHours = context.getString(StringRes.rostered_hours);
                ub1.n("getString(...)", rosteredHours);
                checkInOut = context.getString(StringRes.check_in_out);
                ub1.n("getString(...)", checkInOut);
                totalHours = context.getString(StringRes.total_hours);
                ub1.n("getString(...)", totalHours);
            }

            viewHolder.nameView.setText(timeSheet.staffName);
            String empty;
            // totalHours is shown only when it is non-empty, not "0h 0m", and not
            // lexicographically below "0". So a value starting with a character that sorts before
            // '0', such as '-', is also replaced by "-".
            if (!(timeSheet.totalHours.length() == 0) && timeSheet.totalHours.compareTo("0") >= 0 && !ub1.b(timeSheet.totalHours, "0h 0m")) {
                empty = timeSheet.totalHours;
            } else {
                empty = "-";
            }
            String totalTime = JsonBuilderUtil.format(new Object[]{totalHours, empty}, 2, "%s%s", "format(format, *args)");
            SpannableString totalSpannable = new SpannableString(totalTime);
            int totalTimeColor;
            // With no roster or no total, the total keeps the default colour. Otherwise it is red unless the
            // worked total is strictly greater than the rostered hours, so equal hours are red
            // too. Both strings must match "HH'h' mm'm'", for example "08h 15m", or the
            // ParseException is rethrown.
            if (timeSheet.rosteredHours.length() == 0 || timeSheet.totalHours.length() == 0) {
                totalTimeColor = AppColors.item_list_content;
            } else {
                totalTimeColor = new SimpleDateFormat("HH'h' mm'm'", Locale.US).parse(timeSheet.totalHours)
                        .compareTo(new SimpleDateFormat("HH'h' mm'm'", Locale.US).parse(timeSheet.rosteredHours)) > 0
                        ? AppColors.item_list_content
                        : AppColors.red;
            }

            // The span starts at the text length minus the value length, so only the value is
            // coloured, never the label; a 12-character label plus "08h 15m" gives a span over
            // characters 12 to 19.
            totalSpannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, totalTimeColor)),
                totalTime.length() - empty.length(),
                totalTime.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            viewHolder.totalHoursView.setText(totalSpannable);
            viewHolder.notesView.setText(timeSheet.notes);
            // Visibility is set on every bind, both ways, so a recycled row never keeps the notes
            // state of an earlier record.
            viewHolder.notesView.setVisibility(timeSheet.notes.length() == 0 ? View.GONE : View.VISIBLE);
            String rosterForText = JsonBuilderUtil.format(
                new Object[]{rosteredFor, timeSheet.rosterStart, timeSheet.rosterEnd},
                3, "%s%s - %s", "format(format, *args)"
            );
            viewHolder.rosterForView.setText(rosterForText);
            UiHelper.loadAvatar(context, viewHolder.avatarView, timeSheet.avatar, "staff", false);
            String rosterHoursText = JsonBuilderUtil.format(
                new Object[]{
                    rosteredHours,
                    timeSheet.rosteredHours.length() == 0 ? "-" : timeSheet.rosteredHours
                },
                2, "%s%s", "format(format, *args)"
            );
            viewHolder.rosterHoursView.setText(rosterHoursText);
            // Each time is passed through StringUtils.take with 5, and a missing side stays empty,
            // so a record with no check-out yields text ending in " - ".
            String checkInOutText = JsonBuilderUtil.format(
                new Object[]{
                    checkInOut,
                    timeSheet.checkIn.length() == 0 ? "" : StringUtils.take(5, timeSheet.checkIn),
                    timeSheet.checkOut.length() == 0 ? "" : StringUtils.take(5, timeSheet.checkOut)
                },
                3, "%s%s - %s", "format(format, *args)"
            );
            CustomClickTextView tvCheckInOut = viewHolder.inOutView;
            // Setting fresh text on each bind also drops any red span left on this recycled view
            // from an earlier record.
            tvCheckInOut.setText(checkInOutText);
            SharedPreferences preferences = AppPreferences.preferences;
            // A missing preferences object or a missing key both fall back to an empty staff type.
            String staffType = preferences != null ? preferences.getString("pref_staff_type", "") : null;
            if (staffType == null) staffType = "";

            // The select-child icon needs all three conditions: a writable adapter, a staff type
            // that passes ub1.b against "admin", and at least one of check-in or check-out still
            // empty.
            int accessCheckVisible = (!isReadOnly && ub1.b(staffType, "admin")) &&
                    (timeSheet.checkIn.length() == 0 || timeSheet.checkOut.length() == 0)
                    ? View.VISIBLE : View.GONE;
            viewHolder.selectChildView.setVisibility(accessCheckVisible);
            CustomTextView tvNote = viewHolder.noteView;
            // Hidden first on every bind because row views are recycled; without this reset, a
            // note from an earlier record would stay visible on this one.
            tvNote.setSelected(true);
            tvNote.setVisibility(View.GONE);

            // Note priority: the record's own note wins. Otherwise only rostered records get a
            // status: missing check-in first, then missing check-out after the rostered end, then
            // lateness. Lateness is checked after the check-out branch, so it replaces a
            // did_not_check_out text.
            if (timeSheet.note.length() > 0) {
                tvNote.setVisibility(View.VISIBLE);
                tvNote.setText(timeSheet.note);
            } else if (timeSheet.rosterStart.length() != 0) {
                if (timeSheet.checkIn.length() == 0) {
                    tvNote.setVisibility(View.VISIBLE);
                    tvNote.setText(StringRes.did_not_check_in);
                } else {

                    // DateFormat.parse(String) reads from the start of the text and may ignore
                    // trailing characters, so "HH:mm" also accepts values with seconds such as
                    // "08:30:00"; these dateless times are all compared on the same base day.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
                    if (timeSheet.checkOut.length() == 0) {
                        Date current = new Date();
                        // A missing check-out is flagged only once the current moment is past the
                        // rostered end on the sheet's own date. timeSheet.date must be yyyy-MM-dd
                        // and rosterEnd HH:mm, or parse throws. Before that, this branch sets no
                        // note, though the lateness check below may still set one.
                        SimpleDateFormat rosterFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
                        String rosteredEndTime = String.format("%s %s", timeSheet.date, timeSheet.rosterEnd);
                        ub1.n("format(format, *args)", rosteredEndTime);
                        if (current.compareTo(rosterFormat.parse(rosteredEndTime)) > 0) {
                            tvNote.setVisibility(View.VISIBLE);
                            tvNote.setText(StringRes.did_not_check_out);
                        }

                    } else {
                        // Checking out before the rostered end turns the check-out time red.
                        Date sheetEnd = sdf.parse(timeSheet.checkOut);
                        if (sheetEnd == null) {
                            sheetEnd = new Date(0L);
                        }
                        Date compareDate = sdf.parse(timeSheet.rosterEnd);
                        if (sheetEnd.compareTo(compareDate) < 0) {
                            CharSequence checkInOutContent = tvCheckInOut.getText();
                            SpannableString redCheckInOut = new SpannableString(checkInOutContent);
                            int red = ContextCompat.getColor(context, AppColors.red);
                            ForegroundColorSpan spans = new ForegroundColorSpan(red);
                            // The span covers the last five characters of the in/out text, which
                            // is the check-out time; for example, "08:00 - 16:30" colours "16:30".
                            redCheckInOut.setSpan(spans, tvCheckInOut.getText().length() - 5, tvCheckInOut.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvCheckInOut.setText(redCheckInOut);
                        }
                    }

                    Date checkInTime = sdf.parse(timeSheet.checkIn);
                    Date rosteredTime = sdf.parse(timeSheet.rosterStart);
                    // A check-in is late only when it is strictly after the rostered start, so
                    // 09:01 against 09:00 is late and exactly 09:00 is not.
                    if (checkInTime.compareTo(rosteredTime) > 0) {
                        tvNote.setVisibility(View.VISIBLE);
                        tvNote.setText(StringRes.late);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ub1.o("parent", parent);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_staff_time_sheet, parent, false);
        // Each child is looked up in turn, and id always holds the one currently being looked up.
        // When a lookup returns null, the nesting falls through and the exception below names that
        // first missing view.
        int id = IdRes.item_time_sheet_imv_avatar;
        CircularImageView avatarImageView = (CircularImageView) ViewFinder.findChildView(id, itemView);
        if (avatarImageView != null) {
            id = IdRes.item_time_sheet_imv_select_child;
            ImageView selectChildImageView = (ImageView) ViewFinder.findChildView(id, itemView);
            if (selectChildImageView != null) {
                id = IdRes.item_time_sheet_tv_in_out;
                CustomClickTextView inOutTextView = (CustomClickTextView) ViewFinder.findChildView(id, itemView);
                if (inOutTextView != null) {
                    id = IdRes.item_time_sheet_tv_name;
                    CustomClickTextView nameTextView = (CustomClickTextView) ViewFinder.findChildView(id, itemView);
                    if (nameTextView != null) {
                        id = IdRes.item_time_sheet_tv_note;
                        CustomTextView noteTextView = (CustomTextView) ViewFinder.findChildView(id, itemView);
                        if (noteTextView != null) {
                            id = IdRes.item_time_sheet_tv_notes;
                            CustomClickTextView notesTextView = (CustomClickTextView) ViewFinder.findChildView(id, itemView);
                            if (notesTextView != null) {
                                id = IdRes.item_time_sheet_tv_roster_for;
                                CustomClickTextView rosterForTextView = (CustomClickTextView) ViewFinder.findChildView(id, itemView);
                                if (rosterForTextView != null) {
                                    id = IdRes.item_time_sheet_tv_roster_hours;
                                    CustomClickTextView rosterHoursTextView = (CustomClickTextView) ViewFinder.findChildView(id, itemView);
                                    if (rosterHoursTextView != null) {
                                        id = IdRes.item_time_sheet_tv_total_hours;
                                        CustomClickTextView totalHoursTextView = (CustomClickTextView) ViewFinder.findChildView(id, itemView);
                                        if (totalHoursTextView != null) {
                                            // The inflated root must be a ConstraintLayout; any
                                            // other root type fails this cast.
                                            ConstraintLayout rootView = (ConstraintLayout)itemView;
                                            ToolbarBinding binder = new ToolbarBinding(
                                                rootView, avatarImageView, selectChildImageView, inOutTextView,
                                                nameTextView, noteTextView, notesTextView, rosterForTextView,
                                                rosterHoursTextView, totalHoursTextView
                                            );
                                            return new TimeSheetViewHolder(this, binder);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The unchecked cast to T lets a checked exception such as ParseException leave
     * onBindViewHolder, which cannot declare it. The method never returns; its RuntimeException
     * return type only lets callers write throw, so the compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
