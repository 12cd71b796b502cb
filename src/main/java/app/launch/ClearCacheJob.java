/*
 * Deletes the app's media directory and everything under it, as a coroutine body tied to a splash
 * activity. create() makes a fresh job for the same activity for each continuation, and invoke()
 * runs that job's invokeSuspend() at once with Unit. invokeSuspend() never suspends and returns
 * Unit whatever the deletion result is.
 */
package app.launch;

import au.com.dortelio.ui.splash.SplashActivity;

import com.google.android.gms.internal.ads.ub1;

import kotlinx.coroutines.CoroutineScope;

import app.media.MediaUploadHelper;

import kotlin.Unit;

import java.io.File;
import java.text.DecimalFormat;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/** Coroutine body that deletes the media directory, if there is one. */
public final class ClearCacheJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashActivity activity;


    /**
     * Arity 2 matches Function2: a coroutine scope and a continuation.
     */
    public ClearCacheJob(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearCacheJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean bool;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume with an exception is rethrown here, before any file is touched.
        ResultKt.throwOnFailure(obj);
        new DecimalFormat("#.##");
        SplashActivity splashActivity = this.activity;
        ub1.o("ctx", splashActivity);
        new DecimalFormat("#.##");
        File mediaDirectory = MediaUploadHelper.getMediaDirectory(splashActivity);
        // With no media directory, nothing is deleted and the job still returns Unit.
        if (mediaDirectory != null) {
            bool = deleteRecursively(mediaDirectory);
        } else {
            bool = null;
        }
        if (bool != null) {
            bool.booleanValue();
        }
        return Unit.INSTANCE;
    }

    /**
     * Children go first because File.delete() fails on a non-empty directory, and listFiles()
     * gives null for a plain file, which ends the recursion. Child results are dropped, so only
     * the top-level delete decides the returned boolean.
     */
    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
