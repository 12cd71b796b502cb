/*
 * Builds Flows for posts and forms over one ApiContext. The constructor's int is kept in type, and
 * fetchPostDetails and savePost switch on it to pick the continuation that is wrapped in an
 * ActionDispatcher and passed with IoDispatcher.IO to c_2.y; getForms ignores type. The
 * constructor's own switch stores the same context for every case.
 */
package app.sync;

import app.dispatch.ActionDispatcher;
import au.com.dortelio.domain.model.PostModel;
import com.bumptech.glide.c_2;
import coroutines.IoDispatcher;
import app.api.ApiContext;
import app.api.BaseRequest;
import kotlinx.coroutines.flow.Flow;

public final class PostDetailRequestFactory {
    // Selects which request variant each method builds.
    public final int type;
    public final ApiContext repository;

    public PostDetailRequestFactory(ApiContext apiContext, int i) {
        type = i;
        switch (i) {
            case 1:
                this.repository = apiContext;
                return;
            case 2:
                this.repository = apiContext;
                return;
            case 3:
                this.repository = apiContext;
                return;
            case 4:
                this.repository = apiContext;
                return;
            case 5:
                this.repository = apiContext;
                return;
            case 6:
                this.repository = apiContext;
                return;
            case 7:
                this.repository = apiContext;
                return;
            case 8:
                this.repository = apiContext;
                return;
            case 9:
                this.repository = apiContext;
                return;
            case 10:
                this.repository = apiContext;
                return;
            case 11:
                this.repository = apiContext;
                return;
            case 12:
                this.repository = apiContext;
                return;
            case 13:
                this.repository = apiContext;
                return;
            case 14:
                this.repository = apiContext;
                return;
            case 15:
                this.repository = apiContext;
                return;
            default:
                this.repository = apiContext;
                return;
        }
    }

    /**
     * Type 7 builds an UnreadCountLoader, type 10 a PostCountLoader, and every other type, 0
     * included, a PostDetailLoader; all three get this factory and the three strings in the same
     * order.
     */
    public final Flow fetchPostDetails(String centreAlias, String str, String str2) {
        switch (type) {
            case 7:
                return c_2.y(new ActionDispatcher(new UnreadCountLoader(this, centreAlias, str, str2, null)), IoDispatcher.IO);
            case 10:
                return c_2.y(new ActionDispatcher(new PostCountLoader(this, centreAlias, str, str2, null)), IoDispatcher.IO);
            default:
                return c_2.y(new ActionDispatcher(new PostDetailLoader(this, centreAlias, str, str2, null)), IoDispatcher.IO);
        }
    }

    /**
     * Type 9 builds a PostSaver and any other type a PostNotificationSender; both receive the post
     * first, then this factory and the three ids.
     */
    public final Flow savePost(String centreId, String uid, String token, PostModel post) {
        switch (type) {
            case 9:
                return c_2.y(new ActionDispatcher(new PostSaver(post, this, centreId, uid, token, null)), IoDispatcher.IO);
            default:
                return c_2.y(new ActionDispatcher(new PostNotificationSender(post, this, centreId, uid, token, null)), IoDispatcher.IO);
        }
    }

    // The centre's forms.
    public final Flow<BaseRequest> getForms(String centreId, String uid, String token) {
        // The raw Flow cast lets the result be returned as Flow<BaseRequest> as an unchecked
        // conversion; no argument goes to ub1.o here.
        return (Flow) c_2.y(new ActionDispatcher(new FormListLoader(this, centreId, uid, token, null)), IoDispatcher.IO);
    }
}
