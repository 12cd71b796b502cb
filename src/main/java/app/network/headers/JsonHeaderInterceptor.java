package app.network.headers;

import chain.InterceptorChain;
import http.HttpInterceptor;
import http.HttpRequestBody;
import http.HttpRequestBuilder;
import http.HttpResponse;
import request.HttpRequest;

public final class JsonHeaderInterceptor implements HttpInterceptor {

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        HttpRequest originalRequest = chain.request;
        final HttpRequestBuilder builder = new HttpRequestBuilder(originalRequest);
        // Every outgoing request is marked as JSON, whatever body the caller attached.
        builder.header("Content-Type", "application/json");
        // Method and body are carried over as they were, so only the header differs from the
        // original request.
        builder.method((String) originalRequest.method, (HttpRequestBody) originalRequest.body);
        return chain.proceed(builder.build());
    }
}
