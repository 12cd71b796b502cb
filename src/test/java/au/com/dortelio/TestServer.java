package au.com.dortelio;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.api.BaseRequest;
import app.convert.AppPreferences;
import app.network.NetworkModule;
import au.com.dortelio.di.AppComponent;
import au.com.dortelio.entity.UserEntity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.google.gson.JsonObject;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import server.StandInServer;

/** The server stand-in, started with the seed's data for each test, and the app pointed at it. */
final class TestServer {
    private static StandInServer server;
    private static String url;
    private static Object test;

    /**
     * Starts a server with the seed's data for each test (each test has an application of its own)
     * and sets the app's server address to it.
     */
    static synchronized AppComponent app() throws Exception {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        if (test != application) {
            // A new port each test: what an earlier test's screens still send can't reach this
            // test's server (its tokens would be refused, and the refusal signs this test out).
            if (server != null) server.stop();
            server = new StandInServer();
            url = server.start(0);
            test = application;
        }
        AppPreferences.putString(NetworkModule.PREF_BASE_URL, url);
        AppPreferences.putString(NetworkModule.PREF_FEED_URL, url);
        return (AppComponent) application.generatedComponent();
    }

    /** What the stand-in holds of collection: the records the app posted there. */
    static List<JsonObject> held(String collection) {
        return server.held(collection);
    }

    /** Signs in through the app's ApiContext, as the sign-in screen does, and gives the user. */
    static UserEntity signIn(String email, String password) throws Exception {
        AppComponent app = app();
        BaseRequest answer = (BaseRequest) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> app.apiContext().login(email, password, "c1", continuation));
        return (UserEntity) answer.payload;
    }

    /** Everything a flow emits, collected on this thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<Object> collect(Flow flow) throws InterruptedException {
        return (List<Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(flow, new ArrayList<>(), (kotlin.coroutines.Continuation) continuation));
    }
}
