/*
 * Builds profile fetch and update request flows for the screens, choosing the block by the variant
 * fixed at construction. Every branch passes its flow through c_2.y with h0_2.b, and each block
 * receives this service and the call's arguments.
 */
package app.sync;

import kotlinx.coroutines.flow.FlowKt;
import config.ApiConfig;
import com.google.android.gms.internal.ads.ub1;
import eq.h0_2;
import kotlinx.coroutines.flow.Flow;

public final class ProfileService {

    // Selects which request this instance issues.
    public final int variant;
    public final ApiConfig service;

    public ProfileService(ApiConfig service, int variant) {
        this.variant = variant;
        this.service = service;
    }

    public final Flow fetch(String centreId, String uid, String token) {
        // Variant 1 gets ProfileFetchCoroutine; any other value gets ProfileFetchOtherCoroutine.
        switch (variant) {
            case 1:
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new ProfileFetchCoroutine(this, centreId, uid, token, null)), h0_2.b);
            default:
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new ProfileFetchOtherCoroutine(this, centreId, uid, token, null)), h0_2.b);
        }
    }

    public final Flow update(String centreId, String uid, String token, String value) {
        // Variant 4 is the one branch that makes no ub1.o call on value; a service with variant 1
        // falls to the default and builds AddBlockoutJob.
        switch (variant) {
            case 2:
                ub1.o("childId", value);
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new UpdateChildCoroutine(this, centreId, uid, token, value, null)),
                        h0_2.b);
            case 4:
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new TimeSheetLoader(this, centreId, uid, token, value, null)),
                        h0_2.b);
            default:
                ub1.o("status", value);
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new AddBlockoutJob(this, centreId, uid, token, value, null)),
                        h0_2.b);
        }
    }
}
