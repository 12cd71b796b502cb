package app.launch;

import au.com.dortelio.ui.splash.SplashActivity;

import com.google.android.gms.internal.ads.ub1;

import eq.y_2;

import app.media.MediaUploadHelper;

import ip.l_2;

import java.io.File;
import java.text.DecimalFormat;

import mp.d_2;

import np.a_2;

import ek.b_2;

import op.h_2;

import up.e_2;

/** Coroutine body that deletes the media directory, if there is one. */
public final class ClearCacheJob extends h_2 implements e_2 {

    public final SplashActivity activity;


    public ClearCacheJob(SplashActivity splashActivity, d_2 continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final d_2 b(Object obj, d_2 continuation) {
        return new ClearCacheJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheJob) b((y_2) obj, (d_2) obj2)).n(l_2.a);
    }

    @Override
    public final Object n(Object obj) {
        Boolean bool;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.M(obj);
        new DecimalFormat("#.##");
        SplashActivity splashActivity = this.activity;
        ub1.o("ctx", splashActivity);
        new DecimalFormat("#.##");
        // File.delete() removes a directory only when it is empty. A directory that still holds
        // files stays in place and delete() returns false.
        File mediaDirectory = MediaUploadHelper.getMediaDirectory(splashActivity);
        // A null directory means there is nothing to delete, and the job still completes normally.
        if (mediaDirectory != null) {
            bool = mediaDirectory.delete();
        } else {
            bool = null;
        }
        if (bool != null) {
            bool.booleanValue();
        }
        return l_2.a;
    }
}
