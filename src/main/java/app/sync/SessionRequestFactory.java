/*
 * Builds a session-details Flow from six strings by wrapping a SessionCall, made with this
 * factory, in an ActionDispatcher and passing it with IoDispatcher.IO to c_2.y. The constructor
 * stores the CompositeHolder for every case. mediaRequests is the only mutable field and no
 * constructor assigns it, so it is null until some caller sets it.
 */
package app.sync;

import app.core.CompositeHolder;
import app.dispatch.ActionDispatcher;
import com.bumptech.glide.c_2;
import coroutines.IoDispatcher;
import kotlinx.coroutines.flow.Flow;

public final class SessionRequestFactory {
    public final CompositeHolder session;
    // The signature upload and the requests that AttendanceSignInSaver (the non-attendance) uses.
    public MediaRequestFactory mediaRequests;

    public SessionRequestFactory(CompositeHolder compositeHolder, int i) {
        switch (i) {
            case 1:
                this.session = compositeHolder;
                return;
            case 2:
                this.session = compositeHolder;
                return;
            case 3:
                this.session = compositeHolder;
                return;
            case 4:
                this.session = compositeHolder;
                return;
            default:
                this.session = compositeHolder;
                return;
        }
    }

    public final Flow fetchSessionDetails(String str, String str2, String str3, String str4, String str5, String str6) {
        return c_2.y(new ActionDispatcher(new SessionCall(this, str, str2, str3, str4, str5, str6, null)), IoDispatcher.IO);
    }
}
