/*
 * Rebuilds every outgoing request with a JSON Content-Type, keeps its method and body, and passes
 * the rebuilt request on down the OkHttp chain.
 */
package app.network.headers;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class JsonHeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        final Request.Builder builder = originalRequest.newBuilder();
        // header() replaces any Content-Type already set rather than adding a second one.
        builder.header("Content-Type", "application/json");
        builder.method(originalRequest.method(), originalRequest.body());
        return chain.proceed(builder.build());
    }
}
