/*
 * Drives the notifications list. loadNotifications asks the service for one page filtered by
 * filter and chains a NotificationResultContinuation onto it. acknowledgeNotification launches a
 * MarkNotificationReadContinuation for a single id. Both methods read the three oi_2 strings on
 * every call. The class exposes three shared flows, and each ReadOnly field holds the same object
 * as its writable one.
 */
package au.com.dortelio.ui.notifications;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import app.sync.NotificationService;

import app.ui.common.StateViewModel;

import app.ui.notifications.MarkNotificationReadContinuation;
import app.ui.notifications.NotificationResultContinuation;

import app.api.ApiContext;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class NotificationsViewModel extends StateViewModel {
    public final ApiContext repository;
    public final NotificationService service;
    public final MutableSharedFlow notificationsFlow;
    public final MutableSharedFlow notificationsFlowReadOnly;
    public final MutableSharedFlow filterFlow;
    public final MutableSharedFlow filterFlowReadOnly;
    public final MutableSharedFlow statusFlow;
    public final MutableSharedFlow statusFlowReadOnly;

    public NotificationsViewModel(ApiContext repository, NotificationService service) {
        this.repository = repository;
        this.service = service;
        this.notificationsFlow = e_2.a(0, null, 7);
        this.notificationsFlowReadOnly = this.notificationsFlow;
        this.filterFlow = e_2.a(0, null, 7);
        this.filterFlowReadOnly = this.filterFlow;
        this.statusFlow = e_2.a(0, null, 7);
        this.statusFlowReadOnly = this.statusFlow;
    }

    public final void loadNotifications(int page, String filter, boolean refresh) {
        ub1.o("filter", filter);
        String userId = oi_2.J();
        String token = oi_2.Y();
        String centreId = oi_2.W();
        // Arguments reach fetchNotifications in this order: 50, page, the three oi_2 strings,
        // filter, refresh; this method writes to none of the flows itself.
        c_2.H(c_2.K(this.service.fetchNotifications(50, page, userId, token, centreId, filter, refresh), new NotificationResultContinuation(this, null)), e_2.U(this));
    }

    public final void acknowledgeNotification(int position, String id) {
        ub1.o("id", id);
        String userId = oi_2.J();
        String token = oi_2.Y();
        String centreId = oi_2.W();
        // position is handed to the continuation next to id, together with the three oi_2 strings,
        // and is not checked here.
        ub1.F(e_2.U(this), null, 0, new MarkNotificationReadContinuation(this, userId, token, centreId, id, position, null), 3);
    }
}
