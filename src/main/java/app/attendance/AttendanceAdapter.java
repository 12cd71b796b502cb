package app.attendance;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.AttendanceModel;
import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.report.attendances.AttendancesFragment;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildDetailMenuBinding;
import app.ui.common.BaseAdapter2;
import app.ui.helper.UiHelper;

import res.AppColors;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import java.util.Date;
import java.util.List;

import sections.SectionLetterProvider;

import views.ViewFinder;

import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import dates.DateFormatter;
import app.shimmer.wrap.JsonBuilderUtil;
import app.convert.AppPreferences;
import strings.StringUtils;
import text.StringHelper;
import theme.ThemeHelper;

/**
 * Lists ReportModel rows for attendance. Section letters for the index come from each child's
 * name.
 */
public final class AttendanceAdapter extends BaseAdapter2 implements SectionLetterProvider
{
    public final Context context;
    public final boolean isEditable;
    
    public AttendanceAdapter(final BaseActivity context, final AttendancesFragment adapterListener, final List items, final boolean isEditable) {
        this.context = (Context)context;
        this.isEditable = isEditable;
        this.setItems(items);
        this.adapterListener = adapterListener;
    }
    
    @Override
    public final Character getSectionLetter(final int position) {
        final Object value = this.items.get(position);
        ub1.n("get(...)", value);
        // Precondition: name is non-empty. charAt(0) throws on an empty name.
        return ((ReportModel)value).name.charAt(0);
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final AttendanceViewHolder attendanceViewHolder = (AttendanceViewHolder)viewHolder;
        final Object value = this.items.get(position);
        ub1.n("get(...)", value);
        final ReportModel reportModel = (ReportModel)value;
        final String nickname = reportModel.nickname;
        // A non-empty nickname is appended in brackets, so "Ava" with nickname "Avie" shows as
        // "Ava (Avie)". Both fields must be non-null.
        final boolean hasNickname = nickname.length() > 0;
        final String name = reportModel.name;
        String string;
        if (hasNickname) {
            final StringBuilder sb = new StringBuilder();
            sb.append(name);
            sb.append(" (");
            sb.append(nickname);
            sb.append(')');
            string = sb.toString();
        }
        else {
            string = name;
        }
        attendanceViewHolder.nameText.setText((CharSequence)string);
        // Reset on every bind because holders are reused. It is only made visible again below,
        // once the first entry has a sign-out.
        attendanceViewHolder.newEntryButton.setVisibility(8);
        UiHelper.loadAvatar(this.context, attendanceViewHolder.avatar, reportModel.avatar, "children", false);
        attendanceViewHolder.norroTiaTag.setVisibility(reportModel.isNorroTia ? 0 : 8);
        attendanceViewHolder.pendingText.setVisibility(reportModel.isPending ? 0 : 8);
        // Only the first attendance entry decides which buttons show.
        final AttendanceModel attendanceModel = (AttendanceModel)CollectionsKt.first(reportModel.attendances);
        final boolean hasSignIn = attendanceModel.signIn.length() > 0;
        final boolean hasSignOut = attendanceModel.signOut.length() > 0;
        // Any sign-in or sign-out hides Not attending. New entry shows only after a sign-out. With
        // neither, Not attending shows only when there is exactly one entry.
        if (hasSignIn || hasSignOut) {
            attendanceViewHolder.notAttendingButton.setVisibility(8);
            attendanceViewHolder.newEntryButton.setVisibility((!hasSignOut) ? 8 : 0);
        }
        else {
            attendanceViewHolder.notAttendingButton.setVisibility((reportModel.attendances.size() == 1) ? 0 : 8);
        }
        // The note is always at least "\n", even when both notes are empty. That is why blankness
        // is tested by trimming instead of by length.
        final String note = StringHelper.newBuilder(StringHelper.concat(reportModel.note, "\n")).append(reportModel.otherNote).toString();
        // Skips leading and trailing characters up to the space to test whether the note is blank
        int end = note.length() - 1;
        int start = 0;
        boolean startFound = false;
        // start moves forward to the first non-blank character, then end moves back to the last
        // one. For note "\n", start becomes 1 and end stays 0, so the slice is empty.
        while (start <= end) {
            final boolean isWhitespace = ub1.r(note.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                }
                else {
                    ++start;
                }
            }
            else {
                if (!isWhitespace) {
                    break;
                }
                --end;
            }
        }
        // A blank note is hidden. A non-blank note is shown untrimmed, including its joining
        // newline.
        final boolean isBlank = note.subSequence(start, end + 1).toString().length() == 0;
        if (isBlank) {
            attendanceViewHolder.noteText.setVisibility(8);
        }
        else {
            attendanceViewHolder.noteText.setText((CharSequence)note);
            attendanceViewHolder.noteText.setVisibility(0);
        }
        final boolean isActive = reportModel.isActive;
        // Only active rows show the status indicator. Any status other than 0, 1 or 2 falls back
        // to colorPrimary.
        if (isActive) {
            final View statusIndicator = attendanceViewHolder.statusIndicator;
            final int status = reportModel.status;
            int n7;
            if (status != 0) {
                if (status != 1) {
                    if (status != 2) {
                        n7 = AppColors.colorPrimary;
                    }
                    else {
                        n7 = AppColors.blue;
                    }
                }
                else {
                    n7 = AppColors.colorAccent;
                }
            }
            else {
                n7 = AppColors.orange;
            }
            statusIndicator.setBackgroundResource(n7);
            attendanceViewHolder.statusIndicator.setVisibility(0);
        }
        else {
            attendanceViewHolder.statusIndicator.setVisibility(8);
        }
        // Builds one line per event. signedIn is reset after each entry, so a sign-in line is
        // added only for entries with a non-empty signIn. Lines are joined by "\n" and never start
        // with one.
        boolean signedIn = false;
        String actions = "";
        for (final AttendanceModel attendance : (List<AttendanceModel>)reportModel.attendances) {
            if (attendance.signIn.length() > 0) {
                signedIn = true;
            }
            if (signedIn) {
                if (actions.length() > 0) {
                    actions = actions.concat("\n");
                }
                String line;
                // Entries flagged isSignedIn use the signed-in string with who and when. Other
                // signed-in entries get a bullet line with the row's summary and note.
                if (attendance.isSignedIn) {
                    final String signedInFormat = this.context.getString(StringRes.signed_in_by);
                    ub1.n("getString(...)", (Object)signedInFormat);
                    final Object[] array = new Object[2];
                    array[0] = attendance.signedInBy;
                    final Date signInTime = attendance.signInDateTime;
                    Object time;
                    if (signInTime != null) {
                        // Formatted as 12-hour time with AM/PM, for example "02:05 PM". A missing
                        // time is passed to the format as null.
                        time = DateFormatter.format(signInTime, "hh:mm a");
                    }
                    else {
                        time = null;
                    }
                    array[1] = time;
                    line = JsonBuilderUtil.format(array, 2, signedInFormat, "format(format, *args)");
                }
                else {
                    final StringBuilder sb3 = new StringBuilder();
                    sb3.append("\u2022 ");
                    sb3.append(reportModel.summary);
                    sb3.append(" - ");
                    sb3.append(reportModel.note);
                    line = sb3.toString();
                }
                actions = StringHelper.concat(actions, line);
            }
            // A sign-out line is added for any entry with a non-empty signOut, whether or not it
            // had a sign-in.
            if (attendance.signOut.length() > 0) {
                if (actions.length() > 0) {
                    actions = actions.concat("\n");
                }
                final String signedOutFormat = this.context.getString(StringRes.signed_out_by);
                ub1.n("getString(...)", (Object)signedOutFormat);
                final Object[] array2 = new Object[2];
                array2[0] = attendance.signedOutBy;
                final Date signOutTime = attendance.signOutDateTime;
                Object time2;
                if (signOutTime != null) {
                    time2 = DateFormatter.format(signOutTime, "hh:mm a");
                }
                else {
                    time2 = null;
                }
                array2[1] = time2;
                actions = StringHelper.concat(actions, JsonBuilderUtil.format(array2, 2, signedOutFormat, "format(format, *args)"));
            }
            signedIn = false;
        }
        // Actions are built for every row but shown only on active ones.
        if (actions.length() > 0 && isActive) {
            attendanceViewHolder.actionsText.setText((CharSequence)actions);
            attendanceViewHolder.actionsText.setVisibility(0);
        }
        else {
            attendanceViewHolder.actionsText.setVisibility(8);
        }
        final ConstraintLayout reportLayout = attendanceViewHolder.reportLayout;
        final RelativeLayout reportFrontLayout = attendanceViewHolder.reportFrontLayout;
        // Active rows offer Change room and hide Revert; inactive rows do the opposite. Colours
        // are reset in both branches because holders are reused.
        if (isActive) {
            attendanceViewHolder.changeRoomButton.setVisibility(0);
            attendanceViewHolder.revertChangesButton.setVisibility(8);
            reportFrontLayout.setSelected(false);
            int n8;
            if (reportModel.isChecked) {
                n8 = AppColors.colorAttendanceChecked;
            }
            else {
                n8 = AppColors.white;
            }
            final Object lock = ThemeHelper.lock;
            reportLayout.setBackgroundColor(ContextCompat.getColor(this.context, n8));
            attendanceViewHolder.nameText.setTextColor(ContextCompat.getColor(this.context, AppColors.colorPrimary));
            attendanceViewHolder.noteText.setTextColor(ContextCompat.getColor(this.context, AppColors.item_list_content));
        }
        else {
            final SharedPreferences preferences = AppPreferences.preferences;
            String staffType;
            if (preferences != null) {
                // Without preferences, or without a stored staff type, an empty string is
                // compared, which does not equal "admin".
                staffType = preferences.getString("pref_staff_type", "");
            }
            else {
                staffType = null;
            }
            // The front layout is marked selected only for inactive rows and only when the staff
            // type matches "admin".
            reportFrontLayout.setSelected(StringUtils.areEqual(staffType != null ? staffType : "", "admin", true));
            attendanceViewHolder.changeRoomButton.setVisibility(8);
            attendanceViewHolder.revertChangesButton.setVisibility(0);
            final int item_attendance_attending = AppColors.item_attendance_attending;
            final Object lock = ThemeHelper.lock;
            reportLayout.setBackgroundColor(ContextCompat.getColor(this.context, item_attendance_attending));
            attendanceViewHolder.noteText.setTextColor(ContextCompat.getColor(this.context, AppColors.white));
            attendanceViewHolder.nameText.setTextColor(ContextCompat.getColor(this.context, AppColors.white));
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final RecyclerView recyclerView, final int viewType) {
        ub1.o("parent", (Object)recyclerView);
        // attachToRoot is false because RecyclerView attaches the item view itself.
        final View view = LayoutInflater.from(this.context).inflate(LayoutRes.item_attendance, recyclerView, false);
        // id is updated before each lookup, so when a view is missing, id names it in the
        // exception below. Each lookup runs only after the previous one succeeded.
        int id = IdRes.child_attendance_tv_note;
        final CustomTextView noteView = (CustomTextView)ViewFinder.findChildViewById(id, view);
        if (noteView != null) {
            id = IdRes.child_attendance_tv_pending;
            final CustomTextView pendingView = (CustomTextView)ViewFinder.findChildViewById(id, view);
            if (pendingView != null) {
                id = IdRes.item_attendance_btn_change_room;
                final CustomClickTextView changeRoomButton = (CustomClickTextView)ViewFinder.findChildViewById(id, view);
                if (changeRoomButton != null) {
                    id = IdRes.item_attendance_btn_new_entry;
                    final CustomClickTextView newEntryButton = (CustomClickTextView)ViewFinder.findChildViewById(id, view);
                    if (newEntryButton != null) {
                        id = IdRes.item_attendance_btn_not_att;
                        final CustomClickTextView notAttendingButton = (CustomClickTextView)ViewFinder.findChildViewById(id, view);
                        if (notAttendingButton != null) {
                            id = IdRes.item_attendance_btn_revert_changes;
                            final CustomClickTextView revertChangesButton = (CustomClickTextView)ViewFinder.findChildViewById(id, view);
                            if (revertChangesButton != null) {
                                id = IdRes.item_attendance_imv_avatar;
                                final CircularImageView avatarView = (CircularImageView)ViewFinder.findChildViewById(id, view);
                                if (avatarView != null) {
                                    id = IdRes.item_attendance_ll_name;
                                    final LinearLayout nameLayout = (LinearLayout)ViewFinder.findChildViewById(id, view);
                                    if (nameLayout != null) {
                                        id = IdRes.item_attendance_report_ll;
                                        final ConstraintLayout reportLayout = (ConstraintLayout)ViewFinder.findChildViewById(id, view);
                                        if (reportLayout != null) {
                                            id = IdRes.item_attendance_tv_actions;
                                            final CustomTextView actionsView = (CustomTextView)ViewFinder.findChildViewById(id, view);
                                            if (actionsView != null) {
                                                id = IdRes.item_attendance_tv_casual_booking_tag;
                                                final CustomClickTextView norroTiaView = (CustomClickTextView)ViewFinder.findChildViewById(id, view);
                                                if (norroTiaView != null) {
                                                    id = IdRes.item_attendance_tv_name;
                                                    final CustomClickTextView nameView = (CustomClickTextView)ViewFinder.findChildViewById(id, view);
                                                    if (nameView != null) {
                                                        id = IdRes.item_attendance_v_indicator;
                                                        final View indicatorView = ViewFinder.findChildViewById(id, view);
                                                        if (indicatorView != null) {
                                                            id = IdRes.item_report_view_back;
                                                            final LinearLayout backLayout = (LinearLayout)ViewFinder.findChildViewById(id, view);
                                                            if (backLayout != null) {
                                                                id = IdRes.item_report_view_front;
                                                                final RelativeLayout frontLayout = (RelativeLayout)ViewFinder.findChildViewById(id, view);
                                                                if (frontLayout != null) {
                                                                    // All sixteen views were found. The layout root must
                                                                    // be a FrameLayout.
                                                                    final FrameLayout rootLayout = (FrameLayout)view;
                                                                    final ChildDetailMenuBinding binding = new ChildDetailMenuBinding(rootLayout, noteView, pendingView, changeRoomButton, newEntryButton, notAttendingButton, revertChangesButton, avatarView, nameLayout, reportLayout, actionsView, norroTiaView, nameView, indicatorView, backLayout, frontLayout);
                                                                    return new AttendanceViewHolder(this, binding);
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
                    }
                }
            }
        }
        final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
