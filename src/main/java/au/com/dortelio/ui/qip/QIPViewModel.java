/*
 * Supplies the QIP screen's data: sourceFlow is taken straight from the repository's dispatcher,
 * while events and status are shared flows created here. Each loadData call starts one fetch
 * through the service, joins it through c_2.K with a QIPStatusCollector bound to this view model,
 * and hands the result to c_2.H along with e_2.U(this).
 */
package au.com.dortelio.ui.qip;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import app.qip.QIPStatusCollector;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.ChildRequestFactory;
import app.sync.NotificationService;

import app.ui.common.StateViewModel;

public final class QIPViewModel extends StateViewModel {
    public final ChildRequestFactory repository;
    public final NotificationService service;
    public final MutableSharedFlow events;
    public final MutableSharedFlow status;
    public final MutableSharedFlow sourceFlow;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow mutableStatus;

    public QIPViewModel(final ChildRequestFactory repository, final NotificationService service) {
        super();
        this.repository = repository;
        this.service = service;
        this.sourceFlow = this.repository.dispatcher;
        // events and status are the same objects as mutableEvents and mutableStatus, both built by
        // e_2.a(0, null, 7).
        this.mutableEvents = e_2.a(0, null, 7);
        this.events = this.mutableEvents;
        this.mutableStatus = e_2.a(0, null, 7);
        this.status = this.mutableStatus;
    }

    public final void loadData() {
        // The three identifiers come from oi_2 on every call; nothing is cached between loads.
        final String centreId = oi_2.J();
        final String centreCode = oi_2.Y();
        final String serviceId = oi_2.W();
        c_2.H(c_2.K(this.service.fetchDetails(centreId, centreCode, serviceId), new QIPStatusCollector(this, null)), e_2.U(this));
    }

    /** The QIP again, after an update (loadData under the renderer's name). */
    public final void loadQip() {
        loadData();
    }
}
