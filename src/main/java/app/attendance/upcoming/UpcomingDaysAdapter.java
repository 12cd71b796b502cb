/*
 * Turns a list of ReportModel attendance entries into RecyclerView rows for one listing, whose
 * kind is set by the attendanceType string given at construction. onCreateViewHolder inflates the
 * row layout, checks that each required child view exists and hands them in a RoomListTypeToken to
 * UpcomingDaysViewHolder. onBindViewHolder then fills that holder from the model at the position.
 * Holders are recycled, so each bind first resets visibility, colours and the signature container
 * before it applies the model's state. Rows of the upcoming type only toggle the front view's
 * selected state; other types may show signature controls, and the previous type also shows in and
 * out times.
 */
package app.attendance.upcoming;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.BaseAdapter2;
import androidx.core.content.ContextCompat;
import app.binding.BarHorizontalBinding;
import databinding.RoomListTypeToken;
import android.view.LayoutInflater;
import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;
import dates.DateFormatter;
import views.ViewFinder;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds the hosting activity, which supplies strings and colours, plus two US-locale date formats
 * and the listing type; the row items live in BaseAdapter2 and are set through setItems.
 */
public final class UpcomingDaysAdapter extends BaseAdapter2 {
    public final BaseActivity activity;
    public ReportModel reportModel;
    public final String attendanceType;
    public final SimpleDateFormat displayDateFormat;
    public final SimpleDateFormat parseDateFormat;

    public UpcomingDaysAdapter(
            ChildrenAttendancesActivity act,
            String attendanceType,
            List<ReportModel> items2) {
        ub1.o("act", act);
        ub1.o("attendanceType", attendanceType);
        this.activity = act;
        setItems(items2);
        this.attendanceType = attendanceType;
        // The activity passed in also serves as the adapter's listener, kept in the inherited
        // adapterListener field.
        this.adapterListener = act;
        // Locale.US keeps day names, month names and digits in English whatever the device locale
        // is. The display pattern gives the full weekday, the short month, two spaces, a two-digit
        // day and a four-digit year. The parse pattern reads dash-separated year, month and day.
        Locale locale = Locale.US;
        this.displayDateFormat = new SimpleDateFormat("EEEE, MMM  dd, yyyy", locale);
        this.parseDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
    }

    /**
     * Fills a recycled holder from the model at this position. Every view whose state depends on
     * the model is set in both branches of its condition, so no state carries over from the row
     * the holder showed before.
     */
    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {
        // The cast holds because onCreateViewHolder only ever returns UpcomingDaysViewHolder
        // instances.
        UpcomingDaysViewHolder upcomingDaysViewHolder = (UpcomingDaysViewHolder) holder;
        Object item = this.items.get(position);
        ub1.n("get(...)", item);
        ReportModel model = (ReportModel) item;
        CustomClickTextView turnToAlias = upcomingDaysViewHolder.roomView;
        turnToAlias.setText(model.roomName);
        // attendanceDate is parsed with the dash pattern and shown with the long pattern; if
        // parsing fails, the text is cleared so the row does not keep a date from an earlier bind.
        try {
            Date date = this.parseDateFormat.parse(model.attendanceDate);
            ub1.l(date);
            upcomingDaysViewHolder.dateView.setText(this.displayDateFormat.format(date));
        } catch (ParseException e) {
            upcomingDaysViewHolder.dateView.setText("");
        }
        boolean isCasual = model.casual;
        BaseActivity activity = this.activity;
        CustomClickTextView textColor = upcomingDaysViewHolder.noteView;
        // Visibility 0 is View.VISIBLE, 8 is View.GONE and 4 is View.INVISIBLE. A casual booking
        // always shows the note view with the casual label, the casual background and white text,
        // and the model's note is ignored.
        if (isCasual) {
            textColor.setVisibility(0);
            textColor.setText(StringRes.casual_booking);
            textColor.setBackgroundResource(DrawableRes.bg_upcoming_casual);
            int msg1 = AppColors.white;
            textColor.setTextColor(ContextCompat.getColor(activity, msg1));
        } else {
            // The background and text colour are reset here because a recycled holder may still
            // carry casual styling; the note view is then removed from the layout when the note is
            // empty.
            textColor.setBackground(null);
            int defaultValue = AppColors.item_list_content;
            textColor.setTextColor(ContextCompat.getColor(activity, defaultValue));
            if (model.note.length() == 0) {
                textColor.setVisibility(8);
            } else {
                textColor.setVisibility(0);
                textColor.setText(model.note);
            }
        }
        // An empty session hides the view entirely. Otherwise it shows the localized session
        // label, a colon and the session value.
        if (model.session.length() == 0) {
            upcomingDaysViewHolder.sessionView.setVisibility(8);
        } else {
            CustomClickTextView textOpenVideoCall = upcomingDaysViewHolder.sessionView;
            textOpenVideoCall.setVisibility(0);
            textOpenVideoCall.setText(activity.getString(StringRes.session) + ": " + model.session);
        }
        // The signature container is emptied and the in, out and signature-prompt views are hidden
        // on every bind; later branches show only what the current model needs.
        LinearLayout signatureView = upcomingDaysViewHolder.signatureLayout;
        signatureView.removeAllViews();
        upcomingDaysViewHolder.inView.setVisibility(8);
        upcomingDaysViewHolder.outView.setVisibility(8);
        upcomingDaysViewHolder.signatureTextView.setVisibility(8);
        boolean isInAttendance = model.attended;
        // The attendance bar is green for attended days and red otherwise.
        int color = isInAttendance ? AppColors.attendance_history_green : AppColors.red;
        upcomingDaysViewHolder.attendanceView.setBackgroundResource(color);
        // The listing type is chosen by comparing attendanceType with localized strings, so the
        // caller must pass exactly the text of one of these resources for a branch to apply.
        if (ub1.b(this.attendanceType, activity.getString(StringRes.upcoming_attendance))) {
            upcomingDaysViewHolder.frontView.setSelected(!isInAttendance);
        } else {
            if (ub1.b(this.attendanceType, activity.getString(StringRes.previous_attendance))) {
                if (isInAttendance) {
                    Date date2 = model.inTime;
                    // Times are shown as 24-hour hours and minutes, and a missing time is shown as
                    // a dash.
                    String format = date2 != null
                            ? DateFormatter.format(date2, "HH:mm")
                            : "-";
                    Date date3 = model.outTime;
                    String format2 = date3 != null
                            ? DateFormatter.format(date3, "HH:mm")
                            : "-";
                    CustomClickTextView textView = upcomingDaysViewHolder.inView;
                    textView.setText(format);
                    CustomClickTextView textView2 = upcomingDaysViewHolder.outView;
                    textView2.setText(format2);
                    textView.setVisibility(0);
                    textView2.setVisibility(0);
                } else {
                    // INVISIBLE rather than GONE keeps the space of the in and out columns, so
                    // absent rows stay aligned with attended ones.
                    upcomingDaysViewHolder.inView.setVisibility(4);
                    upcomingDaysViewHolder.outView.setVisibility(4);
                }
            }
            // The signature part is shown only while a required signature is still missing
            if (model.inSignature.length() != 0
                    && (!isInAttendance || model.outSignature.length() != 0)) {
                // Worked cases: attended with an in signature but an empty out signature shows the
                // prompt; not attended with an in signature hides it; an empty in signature always
                // shows it. This check runs for every type other than upcoming, not only the
                // previous type.
                upcomingDaysViewHolder.signatureTextView.setVisibility(8);
            } else {
                upcomingDaysViewHolder.signatureTextView.setVisibility(0);
                // The signature panel belongs to this holder, so it is first removed from whatever
                // parent holds it. An Android view that still has a parent cannot be added to
                // another one.
                if (model.canSign) {
                    BarHorizontalBinding complete = upcomingDaysViewHolder.signatureBinding;
                    ViewGroup viewGroup = (LinearLayout) complete.getRoot().getParent();
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                    }
                    signatureView.addView(complete.getRoot());
                    CustomCheckbox loadingAlias = (CustomCheckbox) complete.agreementView;
                    ub1.n(
                            "itemUpcomingDaysCbAgreement",
                            loadingAlias);
                    // The agreement text confirms either attendance or absence, matching the
                    // model's attended flag.
                    int mainSubmit = isInAttendance
                            ? StringRes.i_confirm_my_child_was_on_in_that_day
                            : StringRes.i_confirm_my_child_absent;
                    loadingAlias.setText(mainSubmit);
                    CustomClickTextView viewMain = (CustomClickTextView) complete.submitView;
                    // The listener captures the model, holder and position as they are at bind
                    // time.
                    viewMain.setOnClickListener(
                            new ReportItemClickListener(
                                    this,
                                    model,
                                    upcomingDaysViewHolder,
                                    position));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            RecyclerView parent,
            int viewType) {
        // The root is inflated without attaching it, because RecyclerView attaches row views
        // itself.
        View view$iv = LayoutInflater.from(parent.getContext()).inflate(
                LayoutRes.item_upcoming_days,
                parent,
                false);
        // Holds the id of the view currently looked up, reported if it is missing
        int missingId = IdRes.item_notification_btn_delete;
        // Each lookup must succeed before the next runs, and missingId moves to the next id just
        // before each lookup. If any view is null, the nesting falls through and missingId still
        // names the one that failed.
        CustomClickTextView viewMax = (CustomClickTextView) ViewFinder.find(missingId, view$iv);
        if (viewMax != null) {
            missingId = IdRes.item_upcoming_days_ll_signature;
            LinearLayout viewAttachment = (LinearLayout) ViewFinder.find(missingId, view$iv);
            if (viewAttachment != null) {
                missingId = IdRes.item_upcoming_days_tv_date;
                CustomClickTextView viewUnitList = (CustomClickTextView) ViewFinder.find(missingId,
                        view$iv);
                if (viewUnitList != null) {
                    missingId = IdRes.item_upcoming_days_tv_note;
                    CustomClickTextView viewBackgroundColor = (CustomClickTextView) ViewFinder.find(
                            missingId,
                            view$iv);
                    if (viewBackgroundColor != null) {
                        missingId = IdRes.item_upcoming_days_tv_room;
                        CustomClickTextView viewType2 = (CustomClickTextView) ViewFinder.find(missingId,
                                view$iv);
                        if (viewType2 != null) {
                            missingId = IdRes.item_upcoming_days_tv_session;
                            CustomClickTextView viewAgent = (CustomClickTextView) ViewFinder.find(
                                    missingId,
                                    view$iv);
                            if (viewAgent != null) {
                                missingId = IdRes.item_upcoming_days_tv_signature;
                                CustomClickTextView viewLanguage = (CustomClickTextView) ViewFinder.find(
                                        missingId,
                                        view$iv);
                                if (viewLanguage != null) {
                                    missingId = IdRes.item_upcoming_days_v_attendance;
                                    View viewSystem = ViewFinder.find(missingId, view$iv);
                                    if (viewSystem != null) {
                                        missingId = IdRes.item_upcoming_ll_note;
                                        LinearLayout viewStatusBar = (LinearLayout) ViewFinder.find(missingId,
                                                view$iv);
                                        if (viewStatusBar != null) {
                                            missingId = IdRes.item_upcoming_view_back;
                                            LinearLayout viewNavigationBar = (LinearLayout) ViewFinder.find(missingId,
                                                    view$iv);
                                            if (viewNavigationBar != null) {
                                                missingId = IdRes.item_upcoming_view_front;
                                                ConstraintLayout viewContent = (ConstraintLayout) ViewFinder.find(
                                                        missingId,
                                                        view$iv);
                                                if (viewContent != null) {
                                                    missingId = IdRes.tem_upcoming_days_ll_in_out;
                                                    LinearLayout viewLanguages = (LinearLayout) ViewFinder.find(
                                                            missingId,
                                                            view$iv);
                                                    if (viewLanguages != null) {
                                                        missingId = IdRes.tem_upcoming_days_tv_in;
                                                        CustomClickTextView viewAgentAlias = (CustomClickTextView) ViewFinder.find(
                                                                missingId,
                                                                view$iv);
                                                        if (viewAgentAlias != null) {
                                                            missingId = IdRes.tem_upcoming_days_tv_out;
                                                            CustomClickTextView viewItemLanguage = (CustomClickTextView) ViewFinder.find(
                                                                    missingId,
                                                                    view$iv);
                                                            if (viewItemLanguage != null) {
                                                                // The binding is built only when all fourteen child
                                                                // views have been found, and the root must be a
                                                                // FrameLayout for the cast to hold.
                                                                RoomListTypeToken binding = new RoomListTypeToken(
                                                                        (FrameLayout) view$iv,
                                                                        viewMax,
                                                                        viewAttachment,
                                                                        viewUnitList,
                                                                        viewBackgroundColor,
                                                                        viewType2,
                                                                        viewAgent,
                                                                        viewLanguage,
                                                                        viewSystem,
                                                                        viewStatusBar,
                                                                        viewNavigationBar,
                                                                        viewContent,
                                                                        viewLanguages,
                                                                        viewAgentAlias,
                                                                        viewItemLanguage);
                                                                return new UpcomingDaysViewHolder(
                                                                        this,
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the exception reports the full resource name
        // of the missing id.
        String name = view$iv.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
