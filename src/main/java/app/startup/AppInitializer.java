package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;


import errors.WrappedException;

/**
 * Process-wide startup registry: finds Initializer classes named in metadata and creates each one
 * once, caching the component it returns under its class.
 */
public final class AppInitializer {
    public static final Object instanceLock = new Object();
    public static volatile AppInitializer instance = null;
    public final Context appContext;
    public final HashSet discoveredInitializers;
    public final HashMap initializedComponents;

    // Initializes every class whose metadata value matches the startup marker string.
    public final void discoverFromMetadata(Bundle metadata) {
        // Only metadata keys whose value equals this marker string are read as class names; keys
        // with other or non-string values are skipped.
        String providerName = this.appContext.getString(StartupResources.androidx_startup);
        if (metadata != null) {
            try {
                // Shared across the whole pass, so a dependency chain that returns to a class
                // still being created is reported as a cycle instead of recursing forever.
                HashSet initializingTypes = new HashSet();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    if (providerName.equals(value)) {
                        // An unknown class name throws ClassNotFoundException, which ends the
                        // whole pass as a WrappedException.
                        Class<?> clazz = Class.forName(key);
                        // Named classes that do not implement Initializer are skipped without
                        // error.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discoveredInitializers.add(clazz);
                        }
                    }
                }
                // Runs over every class discovered so far, including earlier calls; classes
                // already created return their cached result.
                for (Class type : (HashSet<Class>) discoveredInitializers) {
                    doInitialize(type, initializingTypes);
                }
            } catch (ClassNotFoundException e) {
                throw new WrappedException(3, e);
            }
        }
    }

    /**
     * Double-checked locking on a volatile field; only the first caller's context is used, and
     * later contexts are ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Creates the component after its dependencies; the set holds the types currently being initialized.
    public final Object doInitialize(Class clazz, HashSet hashSet) {
        boolean waS = androidx.tracing.Trace.isEnabled();
        try {
            if (waS) {
                Trace.beginSection(clazz.getSimpleName());
            }
            // A class already in the set is being created further up the stack, so reaching it
            // again is a cycle.
            if (!hashSet.contains(clazz)) {
                Object result = this.initializedComponents.get(clazz);
                // Tested with containsKey, not a null result, so a component whose create returned
                // null still counts as done.
                waS = this.initializedComponents.containsKey(clazz);
                if (!waS) {
                    // Marked before its dependencies are created so that a dependency leading back
                    // here is caught at the cycle check.
                    hashSet.add(clazz);
                    try {
                        // Needs a no-arg constructor. Any failure from here on is rethrown as
                        // WrappedException, including a cycle IllegalStateException raised by a
                        // nested call.
                        Initializer initializer = (Initializer) clazz.getDeclaredConstructor(new Class[0]).newInstance();
                        List dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator it = dependencies.iterator();
                            while (it.hasNext()) {
                                Class dependency = (Class) it.next();
                                if (!this.initializedComponents.containsKey(dependency)) {
                                    doInitialize(dependency, hashSet);
                                }
                            }
                        }
                        result = initializer.create(this.appContext);
                        hashSet.remove(clazz);
                        // Cached only after create succeeds, so each class is created at most once
                        // per instance.
                        this.initializedComponents.put(clazz, result);
                    } catch (Throwable th) {
                        throw new WrappedException(3, th);
                    }
                }
                return result;
            }
            throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", new Object[]{clazz.getName()}));
        } finally {
            Trace.endSection();
        }
    }

    public AppInitializer(Context context) {
        // Keeps the application context, so the singleton does not hold on to the caller's
        // Activity.
        this.appContext = context.getApplicationContext();
        this.discoveredInitializers = new HashSet();
        this.initializedComponents = new HashMap();
    }
}
