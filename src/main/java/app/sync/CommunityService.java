/*
 * Maps calls from the community screens to request blocks, chosen by the variant fixed at
 * construction, and returns each one as a Kotlin flow built with FlowKt.flow. These flows are
 * cold, so building one runs nothing; the block receives this service and the call's arguments and
 * runs once for each collection. Most results also go through c_2.y with h0_2.b, but three
 * branches return the bare flow. The alias methods add no logic and forward to fetchBoards or
 * fetchComments, so their result depends on the same variant switch.
 */
package app.sync;

import kotlinx.coroutines.flow.FlowKt;
import app.api.ApiContext;
import com.google.android.gms.internal.ads.ub1;
import eq.h0_2;
import kotlinx.coroutines.flow.Flow;

public final class CommunityService {

    // Selects which request this instance issues.
    public final int variant;
    public final ApiContext api;

    public CommunityService(ApiContext api, int variant) {
        this.variant = variant;
        this.api = api;
    }

    public final Flow fetchCategory(String centreId, String uid, String token) {
        // Only variants 1 and 3 get their own block; any other value, such as 0 or 2, builds
        // FetchCategoryListCoroutine.
        switch (variant) {
            case 1:
                return com.bumptech.glide.c_2.y(FlowKt.flow(
                        new FetchCategoryCoroutine(this, centreId, uid, token, null)), h0_2.b);
            // This branch returns the flow directly, without the c_2.y wrap used by the other
            // branches.
            case 3:
                return FlowKt.flow(new FetchCategoryFlowCoroutine(this, centreId, uid, token, null));
            default:
                return com.bumptech.glide.c_2.y(FlowKt.flow(
                        new FetchCategoryListCoroutine(this, centreId, uid, token, null)), h0_2.b);
        }
    }

    public final Flow fetchComments(String centreId, String uid, String token, String value) {
        // A service built with variant 4 gets FetchCommentStatusCoroutine here, while variant 1
        // falls through to the default and builds AddComment.
        switch (variant) {
            case 2:
                // The same value parameter goes to ub1.o under a different label in each branch
                // (childId, status or comment) before the block is built.
                ub1.o("childId", value);
                return com.bumptech.glide.c_2.y(FlowKt.flow(
                        new FetchCommentsCoroutine(this, centreId, uid, token, value, null)), h0_2.b);
            case 4:
                ub1.o("status", value);
                return com.bumptech.glide.c_2.y(FlowKt.flow(
                        new FetchCommentStatusCoroutine(this, centreId, uid, token, value, null)),
                        h0_2.b);
            // The default branch also skips the c_2.y wrap and returns the flow directly.
            default:
                ub1.o("comment", value);
                return FlowKt.flow(new AddComment(this, centreId, uid, token, value, null));
        }
    }

    public final Flow fetchUsers(String centreId, String uid, String token, String key, String listName) {
        // Only variant 0 takes the board-list branch and also passes listName to ub1.o; every
        // other variant passes only key, and listName reaches the block with no ub1.o call.
        switch (variant) {
            case 0:
                ub1.o("boardId", key);
                ub1.o("listName", listName);
                // Note the swapped order of the first two arguments.
                return FlowKt.flow(new FetchBoardListCoroutine(this, uid, centreId, token, key, listName, null));
            default:
                ub1.o("username", key);
                return com.bumptech.glide.c_2.y(FlowKt.flow(
                        new FetchUsersCoroutine(this, centreId, uid, token, key, listName, null)), h0_2.b);
        }
    }

    public final Flow fetchBoards(String centreId, String uid, String token, boolean isCamera) {
        // Ignores variant, so every instance builds RoomListLoader, with isCamera passed through
        // as given.
        return com.bumptech.glide.c_2.y(FlowKt.flow(
                new RoomListLoader(this, centreId, uid, token, isCamera, null)), h0_2.b);
    }

    // The names the screens call fetchBoards by (the room list of their header) and fetchComments
    // by.
    public final Flow fetchRooms(String centreId, String uid, String token, boolean isCamera) {
        return fetchBoards(centreId, uid, token, isCamera);
    }

    public final Flow fetchReports(String centreId, String uid, String token, boolean isCamera) {
        return fetchBoards(centreId, uid, token, isCamera);
    }

    public final Flow getLocations(String centreId, String uid, String token, boolean isCamera) {
        return fetchBoards(centreId, uid, token, isCamera);
    }

    public final Flow getNappyDetails(String centreId, String uid, String token, boolean isCamera) {
        return fetchBoards(centreId, uid, token, isCamera);
    }

    public final Flow submitComment(String centreId, String uid, String token, String value) {
        // Forwards to fetchComments, so with any variant other than 2 or 4 this yields the bare
        // AddComment flow, not one passed through c_2.y.
        return fetchComments(centreId, uid, token, value);
    }

    /** The roster acknowledgement of the week of date. */
    public final Flow updateStatus(String centreId, String uid, String token, String date) {
        return com.bumptech.glide.c_2.y(FlowKt.flow(new RosterVerifyRequest(this, centreId, uid, token, date, null)), h0_2.b);
    }
}
