/*
 * Builds Flows for posts, child records and excursions over one ApiContext. The constructor's int
 * is kept in type, and loadPostEntry, loadById and loadList each switch on it to choose which
 * continuation to wrap in an ActionDispatcher and pass with IoDispatcher.IO to c_2.y. The
 * remaining methods delegate to these, so what a caller gets back depends on the type the factory
 * was built with.
 */
package app.sync;

import app.dispatch.ActionDispatcher;
import au.com.dortelio.domain.model.PostModel;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.ub1;
import coroutines.IoDispatcher;
import app.api.ApiContext;
import kotlinx.coroutines.flow.Flow;

public final class PostRequestFactory {
    // Selects which request variant each method builds.
    public final int type;
    public final ApiContext repository;

    public PostRequestFactory(ApiContext apiContext, int i) {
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
            default:
                this.repository = apiContext;
                return;
        }
    }

    /**
     * Type 11 labels the third string userName and builds a UserPostCall; any other type labels it
     * token and builds a PinPostCall, with the arguments passed in the same order.
     */
    public final Flow loadPostEntry(String str, String str2, String str3, PostModel postModel) {
        switch (type) {
            case 11:
                ub1.o("userName", str3);
                return c_2.y(new ActionDispatcher(new UserPostCall(this, str, str2, str3, postModel, null)), IoDispatcher.IO);
            default:
                ub1.o("token", str3);
                return c_2.y(new ActionDispatcher(new PinPostCall(this, str, str2, str3, postModel, null)), IoDispatcher.IO);
        }
    }

    /**
     * Types 4, 6 and 7 pass the fourth string to ub1.o as childId, docId or excursionId; the
     * default checks nothing and builds LoadPostLikes. ChildLoader alone reorders its arguments,
     * taking the fourth string second.
     */
    public final Flow loadById(String str, String str2, String str3, String str4) {
        switch (type) {
            case 4:
                ub1.o("childId", str4);
                return c_2.y(new ActionDispatcher(new LoadSettingFlow(this, str, str2, str3, str4, null)), IoDispatcher.IO);
            case 6:
                ub1.o("docId", str4);
                return c_2.y(new ActionDispatcher(new ChildLoader(this, str, str4, str2, str3, null)), IoDispatcher.IO);
            case 7:
                ub1.o("excursionId", str4);
                return c_2.y(new ActionDispatcher(new DiaryLambda(this, str, str2, str3, str4, null)), IoDispatcher.IO);
            default:
                return c_2.y(new ActionDispatcher(new LoadPostLikes(this, str, str2, str3, str4, null)), IoDispatcher.IO);
        }
    }

    /**
     * Type 1 builds a PostQueryCall and any other type a PostLookupCall; neither branch passes an
     * argument to ub1.o.
     */
    public final Flow loadList(String str, String str2, String str3, String str4, String str5) {
        switch (type) {
            case 1:
                return c_2.y(new ActionDispatcher(new PostQueryCall(this, str, str2, str3, str4, str5, null)), IoDispatcher.IO);
            default:
                return c_2.y(new ActionDispatcher(new PostLookupCall(this, str, str2, str3, str4, str5, null)), IoDispatcher.IO);
        }
    }

    // The names the view models call loadById and loadPostEntry by.
    // Type 13 (outside loadById's types) is a child's incident reports.
    public final Flow createChildRequest(String str, String str2, String str3, String str4) {
        // Type 13 is tested before delegating because loadById's switch would otherwise send it to
        // the default LoadPostLikes branch.
        if (type == 13) {
            return c_2.y(new ActionDispatcher(new ChildInjuriesLoad(this, str, str2, str3, str4, null)), IoDispatcher.IO);
        }
        return loadById(str, str2, str3, str4);
    }

    /**
     * DiaryLambda, with its excursionId check, is reached only on a factory of type 7; other types
     * get loadById's other branches.
     */
    public final Flow getExcursion(String str, String str2, String str3, String str4) {
        return loadById(str, str2, str3, str4);
    }

    public final Flow createPostRequest(String str, String str2, String str3, PostModel postModel) {
        return loadPostEntry(str, str2, str3, postModel);
    }
}
