/*
 * Builds a Flow that loads a centre's users through the stored ApiConfig. requestCentreData passes
 * centreId, uid and token to ub1.o, then wraps a UserListLoadContinuation carrying this factory
 * and all five arguments in an ActionDispatcher, and hands that with IoDispatcher.IO to c_2.y,
 * whose result it returns.
 */
package app.sync;

import app.dispatch.ActionDispatcher;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.ub1;
import config.ApiConfig;
import coroutines.IoDispatcher;
import kotlinx.coroutines.flow.Flow;

public final class CentreRequestFactory {
    public final ApiConfig centreApi;

    /**
     * Every value of i, the default included, stores the same config, so the number does not
     * affect any later call.
     */
    public CentreRequestFactory(ApiConfig apiConfig, int i) {
        switch (i) {
            case 1:
                this.centreApi = apiConfig;
                return;
            case 2:
                this.centreApi = apiConfig;
                return;
            case 3:
                this.centreApi = apiConfig;
                return;
            case 4:
                this.centreApi = apiConfig;
                return;
            default:
                this.centreApi = apiConfig;
                return;
        }
    }

    public final Flow requestCentreData(String str, String str2, String str3, String str4, boolean z) {
        ub1.o("centreId", str);
        ub1.o("uid", str2);
        ub1.o("token", str3);
        return c_2.y(new ActionDispatcher(new UserListLoadContinuation(this, str, str2, str3, str4, z, null)), IoDispatcher.IO);
    }

    // The room's children as users; the same call as requestCentreData.
    public final Flow loadChildren(String str, String str2, String str3, String str4, boolean z) {
        return requestCentreData(str, str2, str3, str4, z);
    }
}
