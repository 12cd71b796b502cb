package app.sync;

import kotlinx.coroutines.flow.FlowKt;
import app.api.ApiContext;
import eq.h0_2;
import kotlinx.coroutines.flow.Flow;

/**
 * Wraps one ApiContext and issues one of two info requests, chosen by variant.
 */
public final class ServiceCaller {

    // Selects which request this instance issues.
    public final int variant;
    public final ApiContext service;

    public ServiceCaller(ApiContext service, int variant) {
        this.variant = variant;
        this.service = service;
    }

    /**
     * Variant 1 builds the service-info continuation. Every other value, including 0 and
     * negatives, builds the general info continuation.
     */
    public final Flow load(String centreId, String uid, String token) {
        switch (variant) {
            case 1:
                return com.bumptech.glide.c_2.y(FlowKt.flow(new GetServiceInfoContinuation(this, centreId, uid, token, null)), h0_2.b);
            default:
                return com.bumptech.glide.c_2.y(FlowKt.flow(new GetInfoContinuation(this, centreId, uid, token, null)), h0_2.b);
        }
    }
}
