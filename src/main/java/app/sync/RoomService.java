/*
 * Builds a single request flow from ParseReportList, passed through c_2.y with h0_2.b, for the
 * report screens; two alias methods forward to it.
 */
package app.sync;

import kotlinx.coroutines.flow.FlowKt;
import config.ApiConfig;
import com.google.android.gms.internal.ads.ub1;
import eq.h0_2;
import kotlinx.coroutines.flow.Flow;

public final class RoomService {

    public final ApiConfig service;

    public RoomService(ApiConfig service, int variant) {
        this.service = service;
    }

    public final Flow bookRoom(String centreId, String uid, String token, String roomId,
                              boolean isCamera) {
        // All four string arguments go through ub1.o before the block is built, but isCamera does
        // not.
        ub1.o("centreId", centreId);
        ub1.o("uid", uid);
        ub1.o("token", token);
        ub1.o("roomId", roomId);
        return com.bumptech.glide.c_2.y(
                FlowKt.flow(new ParseReportList(this, centreId, uid, token, roomId, isCamera, null)),
                h0_2.b);
    }

    // The names the report screens call bookRoom by.
    public final Flow fetchReports(String centreId, String uid, String token, String roomId,
                                  boolean isCamera) {
        return bookRoom(centreId, uid, token, roomId, isCamera);
    }

    public final Flow getDailyReports(String centreId, String uid, String token, String roomId,
                                     boolean isCamera) {
        return bookRoom(centreId, uid, token, roomId, isCamera);
    }
}
