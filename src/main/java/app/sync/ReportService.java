/*
 * Builds report, record and visitor request flows for the screens. Each is a cold Kotlin flow
 * whose block gets this service and the call's arguments, and each passes through c_2.y with
 * h0_2.b. Where a method switches on the variant fixed at construction, one string parameter
 * changes meaning by branch, as the ub1.o labels show. The static describeAttendance turns a
 * report entity into a short text, and the remaining plain methods either forward to a switching
 * method or ignore variant.
 */
package app.sync;

import kotlinx.coroutines.flow.FlowKt;
import app.api.ApiContext;
import au.com.dortelio.entity.ReportEntity;
import com.google.android.gms.internal.ads.ub1;
import eq.h0_2;
import kotlinx.coroutines.flow.Flow;

public final class ReportService {

    // Selects which request this instance issues.
    public final int variant;
    public final ApiContext api;

    public ReportService(ApiContext api, int variant) {
        this.variant = variant;
        this.api = api;
    }

    public static final String describeAttendance(ReportService service, ReportEntity reportEntity) {
        // Calling getClass on a null service throws NullPointerException before the entity is
        // read.
        service.getClass();
        // An entity with isAttending true and isNorroTia true gives "true Casual"; with isNorroTia
        // false it gives just "true".
        String bool = String.valueOf(reportEntity.isAttending());
        if (!reportEntity.isNorroTia())
            return bool;
        return bool + " Casual";
    }

    public final Flow fetchList(String centreId, String uid) {
        // Takes no token, unlike the other requests here, and ignores variant.
        return com.bumptech.glide.c_2.y(
                FlowKt.flow(new CentreInfoLoader(this, centreId, uid, null)),
                h0_2.b);
    }

    public final Flow submit(String centreId, String uid, String key) {
        // Variant 11 labels key as productId for ub1.o; any other value labels it token and builds
        // SubmitReportCoroutine.
        switch (variant) {
            case 11:
                ub1.o("productId", key);
                return com.bumptech.glide.c_2.y(FlowKt.flow(
                        new MarketFetchTask(this, centreId, uid, key, null)), h0_2.b);
            default:
                ub1.o("token", key);
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new SubmitReportCoroutine(this, centreId, uid, key, null)),
                        h0_2.b);
        }
    }

    public final Flow fetchItems(String centreId, String uid, String token, String key) {
        // Variant 6 is the one branch with no ub1.o call on key; variant 3, for example, falls to
        // the default and builds InjuryLoader.
        switch (variant) {
            case 5:
                ub1.o("date", key);
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new FetchByDateCoroutine(this, centreId, uid, token, key, null)),
                        h0_2.b);
            case 6:
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new FetchItemsCoroutine(this, centreId, uid, token, key, null)),
                        h0_2.b);
            case 9:
                ub1.o("formId", key);
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new FetchFormCoroutine(this, centreId, uid, token, key, null)),
                        h0_2.b);
            default:
                ub1.o("reportId", key);
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new InjuryLoader(this, centreId, uid, token, key, null)),
                        h0_2.b);
        }
    }

    public final Flow fetchRecords(String centreIdOrYear, String uidOrMonth, String token,
                                  String value, String extra) {
        // Variant 3 labels the first two strings centreId and uid, and every other variant labels
        // them year and month, which is why each parameter name carries both.
        switch (variant) {
            case 3:
                ub1.o("centreId", centreIdOrYear);
                ub1.o("uid", uidOrMonth);
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new FetchRecordsCoroutine(this, centreIdOrYear, uidOrMonth, token,
                                value, extra, null)),
                        h0_2.b);
            default:
                ub1.o("year", centreIdOrYear);
                ub1.o("month", uidOrMonth);
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new FetchYearRecordsCoroutine(this, centreIdOrYear, uidOrMonth, token,
                                value, extra, null)),
                        h0_2.b);
        }
    }

    // The names the screens call fetchList, fetchItems and fetchRecords by.
    public final Flow fetch(String centreId, String uid) {
        return fetchList(centreId, uid);
    }

    public final Flow getChildGoals(String centreId, String uid, String token, String key) {
        return fetchItems(centreId, uid, token, key);
    }

    public final Flow fetchAttendanceReport(String centreIdOrYear, String uidOrMonth, String token,
                                           String value, String extra) {
        // Ignores variant and takes fetchRecords' parameters, with no ub1.o call on any of them.
        return com.bumptech.glide.c_2.y(
                FlowKt.flow(new AttendanceWeekLoader(this, centreIdOrYear, uidOrMonth, token, value, extra, null)),
                h0_2.b);
    }

    // The centre's regular visitors.
    public final Flow loadVisitors(String centreId, String uid, String token) {
        return com.bumptech.glide.c_2.y(
                FlowKt.flow(new RegularVisitorsLoader(this, centreId, uid, token, null)),
                h0_2.b);
    }
}
