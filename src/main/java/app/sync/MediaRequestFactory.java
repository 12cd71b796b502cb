/*
 * Builds Flows that send bitmaps and load forms over a MediaRepository and an ApiContext. Each
 * public method wraps a continuation object, built from this factory and the call's arguments, in
 * an ActionDispatcher and passes it with IoDispatcher.IO to c_2.y. The two sign-in names delegate
 * unchanged to saveObservation and saveDraft, and the two constructors differ only in argument
 * order.
 */
package app.sync;

import android.graphics.Bitmap;
import app.dispatch.ActionDispatcher;
import app.imageupload.MediaRepository;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.ub1;
import coroutines.IoDispatcher;
import app.api.ApiContext;
import app.api.BaseRequest;
import kotlinx.coroutines.flow.Flow;

public final class MediaRequestFactory {
    public final ApiContext host;
    public final MediaRepository service;

    /**
     * Every listed case and the default store the same two values, so the int has no effect on
     * behaviour.
     */
    public MediaRequestFactory(MediaRepository mediaRepository, ApiContext apiContext, int i) {
        switch (i) {
            case 4:
                this.service = mediaRepository;
                this.host = apiContext;
                return;
            case 7:
                this.service = mediaRepository;
                this.host = apiContext;
                return;
            case 9:
                this.service = mediaRepository;
                this.host = apiContext;
                return;
            default:
                this.service = mediaRepository;
                this.host = apiContext;
                return;
        }
    }

    /**
     * Mirror of the other constructor with the ApiContext first; again every case stores the same
     * values.
     */
    public MediaRequestFactory(ApiContext apiContext, MediaRepository mediaRepository, int i) {
        switch (i) {
            case 1:
                this.host = apiContext;
                this.service = mediaRepository;
                return;
            case 2:
                this.host = apiContext;
                this.service = mediaRepository;
                return;
            case 5:
                this.host = apiContext;
                this.service = mediaRepository;
                return;
            case 6:
                this.host = apiContext;
                this.service = mediaRepository;
                return;
            case 8:
                this.host = apiContext;
                this.service = mediaRepository;
                return;
            default:
                this.host = apiContext;
                this.service = mediaRepository;
                return;
        }
    }

    /**
     * Only the alias goes to ub1.o. RepositoryCaller receives the arguments reordered: str2, str3
     * and the flag first, then this factory, str, str4, the bitmap and the alias.
     */
    public final Flow saveDraft(boolean z, String str, String str2, String str3, String str4, String str5, Bitmap bitmap) {
        ub1.o("alias", str5);
        return c_2.y(new ActionDispatcher(new RepositoryCaller(str2, str3, z, this, str, str4, bitmap, str5, null)), IoDispatcher.IO);
    }

    /**
     * Three arguments go to ub1.o under the labels attendanceDate, alias and id;
     * SignInSignatureSync gets the bitmap and the alias ahead of the first four strings.
     */
    public final Flow saveObservation(String str, String str2, String str3, String str4, Bitmap bitmap, String str5, String str6, String str7, String str8) {
        ub1.o("attendanceDate", str5);
        ub1.o("alias", str7);
        ub1.o("id", str8);
        return c_2.y(new ActionDispatcher(new SignInSignatureSync(this, bitmap, str7, str, str2, str3, str4, str5, str6, str8, null)), IoDispatcher.IO);
    }

    // The names the sign-in screens call saveObservation and saveDraft by.
    public final Flow submitParentSignature(String str, String str2, String str3, String str4, Bitmap bitmap, String str5, String str6, String str7, String str8) {
        return saveObservation(str, str2, str3, str4, bitmap, str5, str6, str7, str8);
    }

    public final Flow uploadSignature(boolean z, String str, String str2, String str3, String str4, String str5, Bitmap bitmap) {
        return saveDraft(z, str, str2, str3, str4, str5, bitmap);
    }

    // One of the centre's forms.
    public final Flow<BaseRequest> getFormDetails(String centreId, String uid, String token, String formId) {
        // Casting to raw Flow lets the c_2.y result be returned as Flow<BaseRequest> as an
        // unchecked conversion; unlike the other methods, no argument goes to ub1.o first.
        return (Flow) c_2.y(new ActionDispatcher(new FormDetailsLoader(this, centreId, uid, token, formId, null)), IoDispatcher.IO);
    }
}
