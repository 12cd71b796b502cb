/*
 * Pages staff notifications into one shared flow. loadNotifications wraps
 * FetchNotificationsLambdaKt.fetchNotifications in a flow builder, passes the chain through c_2.y
 * with h0_2.b, and hands each emitted value to emitState together with staffNotificationsFlow.
 */
package au.com.dortelio.ui.notificationstaff;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import app.api.BaseRequest;
import app.sync.FetchNotificationsLambdaKt;
import eq.h0_2;
import kotlinx.coroutines.flow.FlowKt;

import app.sync.ApiClientHolder;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class GardeRixViewModel extends StateViewModel {
    public final ApiClientHolder repository;
    public final MutableSharedFlow staffNotificationsFlow;
    public final MutableSharedFlow staffNotificationsFlowReadOnly;

    public GardeRixViewModel(ApiClientHolder repository) {
        this.repository = repository;
        this.staffNotificationsFlow = e_2.a(0, null, 7);
        this.staffNotificationsFlowReadOnly = this.staffNotificationsFlow;
    }

    /**
     * One page of the signed-in staff member's notifications, PAGE_SIZE from skip on, as a
     * GardeRixResult on staffNotificationsFlow; loadMore tells the screen to append it.
     */
    public final void loadNotifications(int skip, boolean loadMore) {
        String centreId = oi_2.J();
        String userId = oi_2.Y();
        String token = oi_2.W();
        // FlowKt.flow builds a cold flow, so fetchNotifications runs only once the chain is
        // collected, not when the lambda is created. Each emitted value is cast to BaseRequest, so
        // any other type throws ClassCastException.
        c_2.H(c_2.K(c_2.y(FlowKt.flow((collector, continuation) -> FetchNotificationsLambdaKt.fetchNotifications(collector,
                        repository, centreId, userId, token, PAGE_SIZE, skip, loadMore, continuation)), h0_2.b),
                (request, continuation) -> emitState(this, staffNotificationsFlow, (BaseRequest) request, continuation)), e_2.U(this));
    }

    /**
     * The same page length is sent with every request, whatever skip is.
     */
    public static final int PAGE_SIZE = 50;
}
