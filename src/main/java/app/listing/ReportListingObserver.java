package app.listing;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CircularImageView;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import java.util.Date;
import java.util.List;
import java.util.Timer;

import app.binding.ReportListingBinding;
import app.convert.AppPreferences;
import app.ui.common.StateObserver;
import app.ui.helper.UiHelper;
import app.view.ViewProvider;
import res.StringRes;
import text.StringHelper;
import timers.ClockTask;

// type 0: menu items, 1: signed-in user, otherwise: unread message count
public final class ReportListingObserver extends StateObserver {

    /**
     * The type also fixes how the delivered value is cast, so a value of another type fails with
     * ClassCastException.
     */
    public final int type;

    public final ReportListingFragment fragment;

    public ReportListingObserver(ReportListingFragment fragment, int type) {
        super(fragment);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onGenericError(Object obj) {
        int type = this.type;
        int index = 0;
        ReportListingFragment fragment = this.fragment;
        switch (type) {
            case 0:
                List<ListingMenuItem> list = (List<ListingMenuItem>) obj;
                super.onGenericError(list);
                // Each delivery installs a fresh adapter rather than updating the current one.
                fragment.setSwipeFlag(true);

                ViewProvider viewProvider = fragment.binding;
                ub1.l(viewProvider);
                ReportListingBinding reportListingBinding = (ReportListingBinding) viewProvider;
                ReportListingAdapter listingAdapter = new ReportListingAdapter(fragment.getBaseActivity(), fragment, list);
                reportListingBinding.recyclerView.setAdapter(listingAdapter);
                break;
            case 1:
                Object value = (UserModel) obj;
                super.onGenericError((Object) value);
                // Any running timer is cancelled first, so at most one ticks. A null user leaves
                // none running.
                Timer timer = fragment.getTimer();
                if (timer != null) {
                    timer.cancel();
                }
                // This default text is kept when the user is null or the status is none of the
                // three known values.
                String status = "Currently not signed in anywhere";
                if (value != null) {
                    AppPreferences preferences = AppPreferences.INSTANCE;
                    preferences.save("pref_room_id", ((UserModel) value).roomId);
                    String roomName = ((UserModel) value).roomName;
                    preferences.save("pref_room_name", roomName);
                    String currentAttendanceStatus = ((UserModel) value).attendanceStatus;
                    // The hashCode switch with an equals check in each case matches exact strings
                    // only. attendanceStatus must be non-null here, or hashCode throws.
                    switch (currentAttendanceStatus.hashCode()) {
                        case -1467666712:
                            if (currentAttendanceStatus.equals("centre checkin")) {
                                status = "Currently Checked In - No Location";
                                break;
                            }
                            break;
                        case -902467678:
                            if (currentAttendanceStatus.equals("signin")) {
                                status = StringHelper.concat("Currently in ", roomName);
                                break;
                            }
                            break;
                        case 1746978283:
                            if (currentAttendanceStatus.equals("centre checkout")) {
                                status = "Signed out of the Centre";
                                break;
                            }
                            break;
                    }
                    Date date = ((UserModel) value).attendanceTime;
                    // With no attendance time, lastUpdateTime is 0.
                    fragment.setLastUpdatedTime(date != null ? date.getTime() : 0);
                    fragment.setPendingTitle(currentAttendanceStatus);
                    // Timer tasks run on the timer's own thread. A handler bound to the main
                    // looper is handed to ClockTask together with the fragment.
                    Handler handler = new Handler(Looper.getMainLooper());

                    // Timer(false) uses a non-daemon thread, which runs until cancelled.
                    fragment.setTimer(new Timer(false));
                    ClockTask clockTask = new ClockTask(2, handler, fragment);
                    Timer timer2 = fragment.getTimer();
                    if (timer2 != null) {
                        // The first tick runs at once, then one every 1000 ms at a fixed rate.
                        timer2.scheduleAtFixedRate(clockTask, 0, 1000);
                    }
                }

                ViewProvider viewProvider2 = fragment.binding;
                ub1.l(viewProvider2);
                ReportListingBinding reportListingBinding2 = (ReportListingBinding) viewProvider2;
                // The name and avatar are refreshed even when the user is null.
                String userName = ub1.i.Q();
                reportListingBinding2.nameView.setText(userName);

                ViewProvider viewProvider3 = fragment.binding;
                ub1.l(viewProvider3);
                ((ReportListingBinding) viewProvider3).statusView.setText(status);

                BaseActivity activity = fragment.getBaseActivity();
                ViewProvider viewProvider4 = fragment.binding;
                ub1.l(viewProvider4);
                CircularImageView circularImageView = ((ReportListingBinding) viewProvider4).profileImage;
                ub1.n("reportListingImvProfile", circularImageView);
                UiHelper.loadAvatar(activity, circularImageView, oi_2.Y(), "staff", false);
                break;
            default:
                Integer num = (Integer) obj;
                super.onGenericError(num);
                // Null and counts of zero or less change nothing. A positive count goes only to
                // the first staff_message_board item.
                if (num != null) {
                    int intValue = (int) num;
                    int position = ReportListingFragment.DEFAULT_POSITION;
                    if (intValue > 0) {
                        ViewProvider viewProvider5 = fragment.binding;
                        ub1.l(viewProvider5);
                        RecyclerView.Adapter adapter = ((ReportListingBinding) viewProvider5).recyclerView.getAdapter();
                        ReportListingAdapter reportListingAdapter = (ReportListingAdapter) adapter;
                        if (reportListingAdapter != null) {
                            List<ListingMenuItem> list2 = reportListingAdapter.sourceItems;
                            boolean isEmpty = list2 == null || list2.isEmpty();
                            if (!isEmpty) {
                                List<ListingMenuItem> list3 = list2;
                                for (ListingMenuItem menuItem : list3) {
                                    // index grows before the check, so index - 1 is the match's
                                    // position. For example, a match as the third item calls f(2).
                                    index++;
                                    if (menuItem.resNameId == StringRes.staff_message_board) {
                                        menuItem.unreadMessage = intValue;
                                        reportListingAdapter.notifyItemChanged(index - 1);
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        fragment.getClass();
                    }
                }
        }
    }

    @Override
    public final void onLoading() {
    }
}
