package app.network;

import android.content.Context;

import app.api.ApiService;
import app.convert.AppPreferences;
import app.network.headers.JsonHeaderInterceptor;

import au.com.dortelio.R;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's one HTTP client and the one ApiService that Retrofit makes over it. The server
 * is the string resource api_base_url unless the preference "pref_api_base_url" holds another
 * address, so AppPreferences must be initialised before the first call.
 */
public final class NetworkModule {
    public static final String PREF_BASE_URL = "pref_api_base_url";
    // The server that answers for the outside feeds (the schooling-online videos, the news RSS)
    // when set; their addresses in the code are kept and only their host is pointed there.
    public static final String PREF_FEED_URL = "pref_feed_base_url";
    private static final String[] FEED_HOSTS = {"www.youtube.com", "www.sciencedaily.com"};

    private static OkHttpClient client;
    private static ApiService apiService;
    private static String currentBaseUrl;

    private NetworkModule() {
    }

    // A preference value without a trailing slash gets one, as Retrofit requires.
    public static String baseUrl(Context context) {
        String url = AppPreferences.getString(PREF_BASE_URL);
        if (url.isEmpty()) {
            url = context.getString(R.string.api_base_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized OkHttpClient okHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new JsonHeaderInterceptor())
                    .addInterceptor(NetworkModule::feedHost)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private static Response feedHost(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl feeds = HttpUrl.parse(AppPreferences.getString(PREF_FEED_URL));
        if (feeds != null && Arrays.asList(FEED_HOSTS).contains(request.url().host())) {
            HttpUrl url = request.url().newBuilder().scheme(feeds.scheme()).host(feeds.host()).port(feeds.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }

    // The server address the ApiService was built with, for calls made outside it.
    public static synchronized String baseUrl() {
        return currentBaseUrl;
    }

    public static synchronized ApiService apiService(Context context) {
        // A changed server address (the preference) takes a new ApiService.
        if (apiService == null || !baseUrl(context).equals(currentBaseUrl)) {
            currentBaseUrl = baseUrl(context);
            apiService = new Retrofit.Builder()
                    .baseUrl(currentBaseUrl)
                    .client(okHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
