/*
 * Turns notification, event, document and detail calls from the screens into Kotlin flows,
 * choosing the request block by the variant fixed at construction wherever a method switches on
 * it. Each block receives this service plus the call's arguments, and because the flow is cold it
 * runs only when the returned flow is collected. Almost every result goes through c_2.y with
 * h0_2.b; fetchDetails with variant 6 is the one branch that returns the bare flow. Several
 * methods ignore variant entirely, and fetchSettings and submitAnswers just forward to
 * uploadDocument.
 */
package app.sync;

import kotlinx.coroutines.flow.FlowKt;
import app.api.ApiContext;
import app.api.BaseRequest;
import com.google.android.gms.internal.ads.ub1;
import com.google.gson.JsonArray;
import eq.h0_2;
import kotlinx.coroutines.flow.Flow;

public final class NotificationService {

    // Selects which request this instance issues.
    public final int variant;
    public final ApiContext api;

    public NotificationService(ApiContext api, int variant) {
        this.variant = variant;
        this.api = api;
    }

    public final Flow fetchNotifications(
            int page,
            int pageSize,
            String centreId,
            String uid,
            String token,
            String type,
            boolean flag
    ) {
        // Only variant 9 builds MedicationListLoader; every other variant, including those that
        // select other branches in fetchDetails or fetchEvents, builds
        // FetchNotificationsCoroutine.
        switch (variant) {
            case 9:
                // Both blocks take type ahead of page and pageSize, unlike this method's parameter
                // order, so both constructor calls must be kept in step when parameters change.
                ub1.o("filter", type);
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new MedicationListLoader(this, centreId, uid, token, type, page,
                                pageSize, flag, null)),
                        h0_2.b
                );
            default:
                ub1.o("notificationType", type);
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new FetchNotificationsCoroutine(this, centreId, uid, token, type, page,
                                pageSize, flag, null)),
                        h0_2.b
                );
        }
    }

    public final Flow fetchDetails(String centreId, String uid, String token) {
        // Variant 4 gets LoadQipFlow and variant 6 gets FetchDetailsCoroutine; any other value, 0
        // or 9 for instance, gets DailyInfoLoader.
        switch (variant) {
            case 4:
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new LoadQipFlow(this, centreId, uid, token, null)),
                        h0_2.b
                );
            // Unlike the other branches, this returns the flow directly without passing it through
            // c_2.y with h0_2.b.
            case 6:
                return FlowKt.flow(new FetchDetailsCoroutine(this, centreId, uid, token, null));
            default:
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new DailyInfoLoader(this, centreId, uid, token, null)),
                        h0_2.b
                );
        }
    }

    public final Flow fetchEvents(String centreId, String uid, String token, String value) {
        // Variants 3, 7 and 11 have their own block; the default builds BoardListLambda and is the
        // only branch with no ub1.o call on value.
        switch (variant) {
            case 3:
                ub1.o("status", value);
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new FetchEventStatusCoroutine(this, centreId, uid, token, value, null)),
                        h0_2.b);
            case 7:
                ub1.o("eventId", value);
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new FetchEventCoroutine(this, centreId, uid, token, value, null)),
                        h0_2.b);
            case 11:
                ub1.o("programId", value);
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new ProgramLoader(this, centreId, uid, token, value, null)),
                        h0_2.b);
            default:
                return com.bumptech.glide.c_2.y(
                        FlowKt.flow(new BoardListLambda(this, centreId, uid, token, value, null)),
                        h0_2.b);
        }
    }

    public final Flow fetchCentre(String centreId, String uid, String token, String role,
                                 String schemaId) {
        // All three identifying arguments go through ub1.o, while role and schemaId reach the
        // block with no such call; variant plays no part here.
        ub1.o("centreId", centreId);
        ub1.o("uid", uid);
        ub1.o("tkn", token);
        return com.bumptech.glide.c_2.y(
                FlowKt.flow(new ChildDetailLambda(this, centreId, uid, token, role, schemaId, null)),
                h0_2.b);
    }

    public final Flow fetchChild(String centreId, String uid, String token, String role,
                                String childId, String child, boolean showNames) {
        // Only childId and child pass through ub1.o; centreId, uid, token and role do not.
        ub1.o("childId", childId);
        ub1.o("child", child);
        return com.bumptech.glide.c_2.y(
                FlowKt.flow(new UnsignedInjuryLoader(showNames, this, centreId, uid, token, role, childId,
                        child, null)),
                h0_2.b);
    }

    public final Flow uploadDocument(
            boolean flag,
            String centreId,
            String uid,
            String token,
            String docId,
            String value,
            String extra,
            String detail,
            JsonArray array
    ) {
        // Only docId passes through ub1.o, and the block takes array before detail, the reverse of
        // this method's parameter order.
        ub1.o("docId", docId);
        return com.bumptech.glide.c_2.y(
                FlowKt.flow(new SubmitDocumentResponses(flag, this, centreId, uid, token, docId, value,
                        extra, array, detail, null)),
                h0_2.b);
    }

    // The names the document screens call uploadDocument by (acknowledging sends no responses).
    public final Flow fetchSettings(boolean flag, String centreId, String uid, String token, String docId,
            String value, String extra, String detail, JsonArray array) {
        return uploadDocument(flag, centreId, uid, token, docId, value, extra, detail, array);
    }

    public final Flow submitAnswers(boolean flag, String centreId, String uid, String token, String docId,
            String value, String extra, String detail, JsonArray array) {
        return uploadDocument(flag, centreId, uid, token, docId, value, extra, detail, array);
    }

    // The centre's child tags, for the tag filter of the people lists (TagRoomKeyFetch).
    public final Flow fetchTagRooms(String centreId, String uid, String token) {
        // ChildTagsLoader is given the api field rather than this service, unlike every other
        // block built in this class.
        return com.bumptech.glide.c_2.y(FlowKt.flow(new ChildTagsLoader(api, centreId, uid, token, null)), h0_2.b);
    }

    // The boards (BoardListLambda) and the useful websites, whatever the variant.
    public final Flow getBoards(String centreId, String uid, String token, String filter) {
        // This is the same block as the default branch of fetchEvents, but it is built for any
        // variant, with filter in the value slot.
        return com.bumptech.glide.c_2.y(
                FlowKt.flow(new BoardListLambda(this, centreId, uid, token, filter, null)),
                h0_2.b);
    }

    public final Flow<BaseRequest> getHelpfulWebsites(String centreId, String uid, String token) {
        // The raw Flow from c_2.y is cast to Flow<BaseRequest>, which the compiler cannot check
        // because of erasure, so the element type is not verified here.
        return (Flow) com.bumptech.glide.c_2.y(
                FlowKt.flow(new HelpfulWebsitesLoader(this, centreId, uid, token, null)),
                h0_2.b);
    }
}
