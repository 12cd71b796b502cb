package au.com.dortelio;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.convert.AppPreferences;

import au.com.dortelio.di.AppComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The app's Application (named in the manifest). It holds the one AppComponent that every Hilt
 * activity and fragment reaches through generatedComponent(), and sets up at start what the code
 * reads from then on.
 */
public final class MyApplication extends Application implements GeneratedComponentManager<Object> {

    public final Analytics analytics = new Analytics();

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponent(this));

    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.init(this);
        // Waits for app/startup to come into the build (it needs app.startup.Initializer,
        // tracing.TraceUtils and errors.WrappedException):
        // AppInitializer.getInstance(this).discoverFromMetadata(the application's meta-data);
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /** Stands in for the analytics service: events are only logged. */
    public static final class Analytics {
        public void logEvent(String name, Bundle params) {
            Log.d("Analytics", name + " " + params);
        }
    }
}
