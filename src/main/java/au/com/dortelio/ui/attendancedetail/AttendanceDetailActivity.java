/*
 * Shows an attendance report for a room over a five-day span that starts on the Monday of the
 * current week, with previous and next buttons on a date bar. onInitData sets the calendar, starts
 * fetching rooms and fills the date bar. loadAttendance then reads the room id and start date back
 * from view tags and fetches the report. Each fetch is a flow from a view model service, passed
 * through a flow function that takes the model and handed with e_2.U(model) to c_2.H. The calendar
 * is shared state: updateDateRange formats it and must leave it on the start day.
 */
package au.com.dortelio.ui.attendancedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelLazy;

import app.view.ViewProvider;
import binding.AttendanceDetailBinding;
import binding.EditDatePickerBinding;
import app.binding.ToolbarBinding;
import callbacks.AttendanceDetailClickListener;
import callbacks.AttendanceDetailObserver;
import injection.CreationExtrasProvider;
import producers.ActivityProducer;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.dailyinfoviews.AttendanceReportView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Reflection;

import views.ViewFinder;

public final class AttendanceDetailActivity extends Hilt_AttendanceDetailActivity<AttendanceDetailBinding> {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Start day of the shown range; it stays null until onInitData, so updateDateRange must not
     * run before that.
     */
    public Calendar calendar;
    /**
     * Built lazily on the first getValue() from the two ActivityProducer lambdas and the creation
     * extras, so every getValue() in this class returns the same AttendanceDetailViewModel.
     */
    public final ViewModelLazy viewModel;

    public AttendanceDetailActivity() {
        ActivityProducer viewModelLambda = new ActivityProducer(this, 0);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AttendanceDetailViewModel.class),
                new ActivityProducer(this, 1),
                viewModelLambda,
                new CreationExtrasProvider(this, 0));
    }

    /**
     * Sets up the observers for the UI state.
     */
    @Override
    public final void setupObservers() {
        ViewModelLazy model = this.viewModel;
        // Observer 0 watches the uiState flow and observer 1 watches the attendance flow, each
        // passed through d_2.e before observe.
        d_2.e(((AttendanceDetailViewModel) model.getValue()).uiState).observe(this,
                new AttendanceDetailObserver(this, 0));

        d_2.e(((AttendanceDetailViewModel) model.getValue()).attendance).observe(this,
                new AttendanceDetailObserver(this, 1));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().btnAction)
                .setVisibility(View.INVISIBLE);

        ((CustomTextView) getToolbarBinding().tvTitle).setText(
                StringRes.attendance_report);
        ((AppCompatImageButton) getToolbarBinding().btnBack).setImageResource(
                DrawableRes.ic_action_back);
    }

    /**
     * Sets up the views for the attendance detail screen.
     */
    @Override
    public final void setupViews() {
        EditDatePickerBinding datePicker = ((AttendanceDetailBinding) this.getBinding()).layoutLlDate;
        ((ImageView) datePicker.btnPrevious).setVisibility(View.VISIBLE);
        ((ImageView) datePicker.btnPrevious).setOnClickListener(
                new AttendanceDetailClickListener(this, 0));
        ((ImageView) datePicker.btnNext).setOnClickListener(
                new AttendanceDetailClickListener(this, 1));
    }

    /**
     * Fetches the attendance data for the selected room and date.
     */
    public final void loadAttendance() {
        // Both inputs come from view tags. The report view must already carry the room id, and
        // tvDate must carry the date written by updateDateRange, because toString on a null tag
        // throws a NullPointerException.
        String roomId = ((AttendanceDetailBinding) this.getBinding()).attendanceReportView.getTag().toString();
        EditDatePickerBinding datePicker = ((AttendanceDetailBinding) this.getBinding()).layoutLlDate;
        String date = ((CustomTextView) datePicker.tvDate).getTag().toString();
        AttendanceDetailViewModel model = (AttendanceDetailViewModel) this.viewModel.getValue();
        ub1.o("date", date);
        ub1.o("roomId", roomId);
        // The three oi_2 values are read again on every call and passed with the date and room id
        // to fetchAttendanceReport.
        String userId = oi_2.J();
        String cId = oi_2.Y();
        String token = oi_2.W();
        // The report flow goes through attendanceDetailHeaderFlow, which receives the model and
        // each emitted request. The result is handed with e_2.U(model) to c_2.H.
        com.bumptech.glide.c_2.H(
                com.bumptech.glide.c_2.K(model.repository.fetchAttendanceReport(userId, cId, token, date, roomId),
                        (kotlin.jvm.functions.Function2<Object, Object, Object>) (request, continuation) -> app.attendancedetail.coroutine.AttendanceDetailHeaderFlowKt.attendanceDetailHeaderFlow(model, (app.api.BaseRequest) request, (kotlin.coroutines.Continuation) continuation)),
                e_2.U(model));
    }

    /**
     * Updates the date range for attendance detail screen.
     *
     * @param isReload A boolean flag indicating whether the attendance data should
     *                 be reloaded.
     */
    public final void updateDateRange(boolean isReload) {
        // The tag keeps the yyyy-MM-dd form that loadAttendance sends, while the text shows a
        // short dd MMM range; Locale.US keeps month names and digits the same whatever the device
        // locale.
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        EditDatePickerBinding datePicker = ((AttendanceDetailBinding) this.getBinding()).layoutLlDate;
        ((CustomTextView) datePicker.tvDate).setTag(formatDate.format(this.calendar.getTime()));
        SimpleDateFormat formatShowDate = new SimpleDateFormat("dd MMM", Locale.US);
        String startDate = formatShowDate.format(this.calendar.getTime());
        // Four days forward gives the last day of a five-day range, so a Monday start ends on the
        // Friday; Calendar.add carries into the next month or year as needed.
        this.calendar.add(Calendar.DAY_OF_YEAR, 4);
        SimpleDateFormat formatEndDate = new SimpleDateFormat("dd MMM", Locale.US);
        String endDate = formatEndDate.format(this.calendar.getTime());
        // Stepping back restores the start day so later calls read the same position; without this
        // the range would drift four days forward on each call.
        this.calendar.add(Calendar.DAY_OF_YEAR, -4);
        EditDatePickerBinding editDatePicker = ((AttendanceDetailBinding) this.getBinding()).layoutLlDate;
        TextView textView = (CustomTextView) editDatePicker.tvDate;
        // Produces text of the form "start - end", with both ends in dd MMM form.
        String dataDate = String.format("%s - %s", Arrays.copyOf(new Object[] { startDate, endDate }, 2));
        ub1.n("format(format, *args)", dataDate);
        textView.setText(dataDate);
        // onInitData passes false, so the first call only fills the date bar and fetches no
        // attendance.
        if (isReload) {
            this.loadAttendance();
        }
    }

    @Override
    public final ViewProvider createBinding() {
        View rootView = getLayoutInflater().inflate(LayoutRes.activity_attendance_detail, null, false);
        // id is updated before each lookup, so when a child is missing the exception names the id
        // that failed.
        int id = IdRes.attendance_report_view;
        AttendanceReportView reportView = (AttendanceReportView) ViewFinder.findChildViewById(id, rootView);
        if (reportView != null) {
            id = IdRes.layout_ll_date;
            View dateLayout = ViewFinder.findChildViewById(id, rootView);
            if (dateLayout != null) {
                EditDatePickerBinding dp = EditDatePickerBinding.bind(dateLayout);

                id = IdRes.layout_toolbar;
                View toolbarLayout = ViewFinder.findChildViewById(id, rootView);
                if (toolbarLayout != null) {
                    // The toolbar only has to exist; its binding is not kept in the returned
                    // AttendanceDetailBinding.
                    ToolbarBinding.bind(toolbarLayout);
                    return new AttendanceDetailBinding(
                            (LinearLayout) rootView,
                            reportView,
                            dp
                    );
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onInitData(Bundle savedInstanceState) {

        // Calendar.getInstance uses the default zone and locale. Setting DAY_OF_WEEK to MONDAY
        // resolves within the current week as that locale defines it, so in a Sunday-first locale
        // a Sunday moves forward one day.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        AttendanceDetailViewModel model = (AttendanceDetailViewModel) this.viewModel.getValue();
        String cId = oi_2.Y();
        String userId = oi_2.J();
        String token = oi_2.W();
        // Rooms are fetched first; that flow passes through attendanceDetailFooterFlow with the
        // model and is handed with e_2.U(model) to c_2.H.
        com.bumptech.glide.c_2.H(
                com.bumptech.glide.c_2.K(model.interactor.fetchRooms(userId, cId, token, true),
                        (kotlin.jvm.functions.Function2<Object, Object, Object>) (request, continuation) -> app.attendancedetail.coroutine.AttendanceDetailFooterFlowKt.attendanceDetailFooterFlow(model, (app.api.BaseRequest) request, (kotlin.coroutines.Continuation) continuation)),
                e_2.U(model));
        // Must come after the calendar is set, which it reads; false means no attendance fetch is
        // made yet.
        this.updateDateRange(false);
    }
}
