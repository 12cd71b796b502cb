package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.r1_2;

import com.google.android.gms.appset.zza;
import com.google.android.gms.internal.ads.ap_2;
import com.google.android.gms.internal.ads.od_2;
import com.google.android.gms.internal.ads.pc_2;
import com.google.android.gms.internal.ads.qq0;
import com.google.android.gms.internal.ads.tl_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.JsonObject;

import ei.f1_2;
import ei.g3_2;
import ei.n2_2;
import ei.q1_2;
import ei.x0_2;

import app.shimmer.wrap.b2_2;
import app.shimmer.wrap.i1_2;

import app.media2.ItemChildDetailBinding;
import app.media2.MediaWrapper;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

import m5.a1_2;

/**
 * The type of delegate depends on the constructor that built the instance, and each method casts
 * it to the type it expects. Calling a method on an instance built for another role throws
 * ClassCastException.
 */
public final class CompositeHolder implements r1_2, o.n_2, f0.t_2, o3.q_2, r5.a_2, a1_2, com.bumptech.glide.load.data.g_2, qq0,
        nh.j_2, x3.t_2, fj.a_2 {
    public Object delegate;

    public CompositeHolder() {
        this.delegate = new ze.f_2(this);
    }

    /**
     * Mode 6 picks a Navigator by SDK level, 17 a HashMap and 18 an ArrayDeque. Modes 21 and 28
     * leave delegate null, and any other value wraps a new Object in f0.g_2.
     */
    public CompositeHolder(int i) {
        if (i == 6) {
            this.delegate = Build.VERSION.SDK_INT >= 28 ? new u7.Navigator(0) : new u7.Navigator(1);
            return;
        }
        if (i != 21) {
            if (i == 28) {
                return;
            }
            if (i != 17) {
                if (i != 18) {
                    this.delegate = new f0.g_2(new Object());
                    return;
                } else {
                    this.delegate = new ArrayDeque();
                    return;
                }
            }
            this.delegate = new HashMap();
            return;
        }
        this.delegate = null;
    }

    /**
     * Falls back to z.d_2.a below API 33, or when the characteristics report no dynamic range
     * profiles.
     */
    public static CompositeHolder fromDynamicRange(y.r_2 characteristics) {
        int sdkInt = Build.VERSION.SDK_INT;
        CompositeHolder holder = null;
        if (sdkInt >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                com.bumptech.glide.e_2.z("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", sdkInt >= 33);
                holder = new CompositeHolder(new z.c_2(dynamicRangeProfiles));
            }
        }
        return holder == null ? z.d_2.a : holder;
    }

    /**
     * When both flags are on, the load runs on the ap_2.b executor, and an IllegalStateException
     * there is passed to me.a_2.B instead of escaping. Otherwise the load runs on the calling
     * thread and its exceptions propagate.
     */
    public static void loadBannerAd(final Context context, final qg.e_2 adRequest, final ef.b_2 loadCallback) {
        final qg.a_2 adFormat = qg.a_2.BANNER;
        pc_2.a(context);
        if (((Boolean) od_2.j.l()).booleanValue() && ((Boolean) xg.q_2.d.c.a(pc_2.O8)).booleanValue()) {
            ap_2.b.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        new tl_2(context, adFormat, adRequest.a, 0).k(loadCallback);
                    } catch (IllegalStateException e) {
                        me.a_2.B(context, e);
                    }
                }
            });
        } else {
            new tl_2(context, adFormat, adRequest.a, 0).k(loadCallback);
        }
    }

    @Override
    public final boolean C(Object obj) {
        return ((n3.f_2) obj).c;
    }

    @Override
    public final void E(oh.h_2 client, Object result) {
        try {
            oh.f_2 clientImpl = (yh.b_2) client;
            ii.j_2 completionSource = (ii.j_2) result;
            yh.d_2 service = (yh.d_2) clientImpl.w();
            zza request = new zza(null, null);
            yh.g_2 callback = new yh.g_2(completionSource);
            // Write order must match the service's read order: interface token, a 1 marking the
            // request as present, the request, then the callback binder.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int i = yh.a_2.a;
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                service.X.transact(1, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply.
                reply.readException();
            } finally {
                // Both parcels go back to the pool even when the transaction throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException leave this method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This and the other option lookups forward to the shared i1_2.Z from x(), never to delegate.
     */
    @Override
    public final Set F(f0.c_2 option) {
        return ((i1_2) x()).F(option);
    }

    @Override
    public final Object I(f0.c_2 option, f0.h0_2 priority) {
        return ((i1_2) x()).I(option, priority);
    }

    @Override
    public final Object J() {
        ((Buffer) (ByteBuffer) this.delegate).position(0);
        return (ByteBuffer) this.delegate;
    }

    @Override
    public final Set L() {
        return ((i1_2) x()).L();
    }

    @Override
    public final f0.h0_2 M(f0.c_2 option) {
        return ((i1_2) x()).M(option);
    }

    @Override
    public final boolean Q(o.p_2 menu, MenuItem menuItem) {
        vk.c_2 holder = (vk.c_2) this.delegate;
        // Returns false, leaving the click unconsumed, when no listener is set.
        if (((PopupMenu.OnMenuItemClickListener) holder.f) != null) {
            return ((PopupMenu.OnMenuItemClickListener) ((vk.c_2) this.delegate).f).onMenuItemClick(menuItem);
        }
        return false;
    }

    @Override
    public final Object T(f0.c_2 option, Object valueIfMissing) {
        return ((i1_2) x()).T(option, valueIfMissing);
    }

    @Override
    public final long U() {
        long minPosition = Long.MAX_VALUE;
        for (a1_2 loader : (a1_2[]) this.delegate) {
            long position = loader.U();
            if (position != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, position);
            }
        }
        if (minPosition == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPosition;
    }

    @Override
    public final void a() {
    }

    @Override
    public final int b(Object obj) {
        return ((n3.f_2) obj).b;
    }

    @Override
    public final boolean c() {
        for (a1_2 loader : (a1_2[]) this.delegate) {
            if (loader.c()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void c0(x.o0_2 config) {
        ((i1_2) x()).c0(config);
    }

    @Override
    public final boolean d0(long position) {
        boolean madeProgress = false;
        boolean madeProgressThisRound;
        do {
            long nextLoadPosition = z();
            if (nextLoadPosition == Long.MIN_VALUE) {
                return madeProgress;
            }
            madeProgressThisRound = false;
            for (a1_2 loader : (a1_2[]) this.delegate) {
                long loaderNextLoadPosition = loader.z();
                // Loaders already behind the requested position may load too
                boolean isBehind = loaderNextLoadPosition != Long.MIN_VALUE && loaderNextLoadPosition <= position;
                if (loaderNextLoadPosition == nextLoadPosition || isBehind) {
                    madeProgressThisRound |= loader.d0(position);
                }
            }
            madeProgress |= madeProgressThisRound;
        } while (madeProgressThisRound);
        return madeProgress;
    }

    @Override
    public final void e(int code, long startTime) {
        ((wg.e_2) this.delegate).C0.d(code, System.currentTimeMillis() - startTime);
    }

    @Override
    public final void e0(Typeface typeface) {
        bj.b_2 target = (bj.b_2) this.delegate;
        if (target.o(typeface)) {
            target.i(false);
        }
    }

    @Override
    public final void f0(o.p_2 menu) {
    }

    @Override
    public final void i0(long position) {
        for (a1_2 loader : (a1_2[]) this.delegate) {
            loader.i0(position);
        }
    }

    @Override
    public final boolean k(View view) {
        if (((SwipeDismissBehavior) this.delegate).s(view)) {
            WeakHashMap viewProperties = w3.a1_2.a;
            boolean isRtl = w3.j0_2.d(view) == 1;
            int swipeDirection = ((SwipeDismissBehavior) this.delegate).e;
            boolean toLeft = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
            int width = view.getWidth();
            if (toLeft) {
                width = -width;
            }
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            qi.d_2 listener = ((SwipeDismissBehavior) this.delegate).b;
            if (listener != null) {
                listener.f(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean o(f0.c_2 option) {
        return ((i1_2) x()).o(option);
    }

    @Override
    public final Object p(f0.c_2 option) {
        return ((i1_2) x()).p(option);
    }

    @Override
    public final void t(int code, long startTime, String message) {
        ((wg.e_2) this.delegate).C0.e(code, System.currentTimeMillis() - startTime, null, null, message);
    }

    @Override
    public final f0.i0_2 x() {
        return i1_2.Z;
    }

    @Override
    public final long z() {
        long minPosition = Long.MAX_VALUE;
        for (a1_2 loader : (a1_2[]) this.delegate) {
            long position = loader.z();
            if (position != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, position);
            }
        }
        if (minPosition == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPosition;
    }

    public CompositeHolder(MediaWrapper mediaWrapper) {
        this.delegate = mediaWrapper;
    }

    public final Object uploadUserDetails(String centreId, String userId, String token, String centre, String username, String id, kotlin.coroutines.Continuation continuation) {
        JsonObject item = new JsonObject();
        item.addProperty("CentreId", centreId);
        item.addProperty("Centre", centre);
        item.addProperty("UserId", userId);
        item.addProperty("Token", token);
        JsonObject body = b2_2.u(item, "Username", username, "Id", id);
        body.add("item", item);
        MediaWrapper mediaWrapper = (MediaWrapper) this.delegate;
        mediaWrapper.getClass();
        return mediaWrapper.execute(new ItemChildDetailBinding(mediaWrapper, body, null), continuation);
    }

    public final ze.b_2 obtainEvent() {
        // Reuses a pooled event, or allocates one when the pool is empty. Locking on the queue
        // keeps it consistent with recycleEvent on other threads.
        synchronized ((Queue) this.delegate) {
            ze.b_2 event = (ze.b_2) ((Queue) this.delegate).poll();
            if (event == null) {
                return new ze.b_2();
            }
            return event;
        }
    }

    public final void recycleEvent(ze.b_2 event) {
        synchronized ((Queue) this.delegate) {
            // The pool holds at most 10 events; further ones are dropped for the collector. A
            // recycled event can come back from a later obtainEvent.
            if (((Queue) this.delegate).size() < 10) {
                ((Queue) this.delegate).offer(event);
            }
        }
    }

    public final void updateSessionTime() {
        long time;
        g5.h_2 target = (g5.h_2) this.delegate;
        // c and d are read under the same lock so the pair is consistent.
        synchronized (r5.b_2.b) {
            if (r5.b_2.c) {
                time = r5.b_2.d;
            } else {
                time = -9223372036854775807L;
            }
        }
        target.M = time;
        target.u(true);
    }

    /**
     * When J accepts the current time, the F0 flag is raised. If the process importance is 100
     * (foreground), the session starts immediately instead of waiting for a tick; startSession
     * then clears F0 again.
     */
    public final void checkAppForeground() {
        ((g3_2) this.delegate).z();
        f1_2 prefs = ((q1_2) ((g3_2) this.delegate).X).C0;
        q1_2.e(prefs);
        ((q1_2) ((g3_2) this.delegate).X).I0.getClass();
        if (prefs.J(System.currentTimeMillis())) {
            f1_2 sessionPrefs = ((q1_2) ((g3_2) this.delegate).X).C0;
            q1_2.e(sessionPrefs);
            sessionPrefs.F0.a(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                x0_2 log = ((q1_2) ((g3_2) this.delegate).X).D0;
                q1_2.g(log);
                log.I0.b("Detected application was in foreground");
                ((q1_2) ((g3_2) this.delegate).X).I0.getClass();
                startSession(false, System.currentTimeMillis());
            }
        }
    }

    /**
     * I0 takes the tick time on every call. A session starts only while F0 is still set, whether
     * raised here or left set earlier.
     */
    public final void onSessionTick(boolean fromBackground, long time) {
        ((g3_2) this.delegate).z();
        ((g3_2) this.delegate).D();
        f1_2 prefs = ((q1_2) ((g3_2) this.delegate).X).C0;
        q1_2.e(prefs);
        if (prefs.J(time)) {
            f1_2 sessionPrefs = ((q1_2) ((g3_2) this.delegate).X).C0;
            q1_2.e(sessionPrefs);
            sessionPrefs.F0.a(true);
            p9_2.c();
            if (((q1_2) ((g3_2) this.delegate).X).B0.H(null, ei.q0_2.k0)) {
                ((q1_2) ((g3_2) this.delegate).X).m().G();
            }
        }
        f1_2 activityPrefs = ((q1_2) ((g3_2) this.delegate).X).C0;
        q1_2.e(activityPrefs);
        activityPrefs.I0.a(time);
        f1_2 startPrefs = ((q1_2) ((g3_2) this.delegate).X).C0;
        q1_2.e(startPrefs);
        if (startPrefs.F0.b()) {
            startSession(fromBackground, time);
        }
    }

    /**
     * Does nothing, not even the I0 write, when c() is false.
     */
    public final void startSession(boolean fromBackground, long time) {
        ((g3_2) this.delegate).z();
        if (!((q1_2) ((g3_2) this.delegate).X).c()) {
            return;
        }
        f1_2 prefs = ((q1_2) ((g3_2) this.delegate).X).C0;
        q1_2.e(prefs);
        prefs.I0.a(time);
        ((q1_2) ((g3_2) this.delegate).X).I0.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        x0_2 log = ((q1_2) ((g3_2) this.delegate).X).D0;
        q1_2.g(log);
        log.I0.c("Session started, time", Long.valueOf(elapsedRealtime));
        // The session id is whole seconds, e.g. 12345678 ms gives 12345.
        Long sessionId = time / 1000;
        n2_2 events = ((q1_2) ((g3_2) this.delegate).X).K0;
        q1_2.f(events);
        // The _sid value is recorded before the _s event below, which carries the same id.
        events.P(time, sessionId, "auto", "_sid");
        f1_2 sessionIdPrefs = ((q1_2) ((g3_2) this.delegate).X).C0;
        q1_2.e(sessionIdPrefs);
        sessionIdPrefs.J0.a(sessionId.longValue());
        f1_2 startPrefs = ((q1_2) ((g3_2) this.delegate).X).C0;
        q1_2.e(startPrefs);
        // Clearing F0 stops onSessionTick from starting this session again.
        startPrefs.F0.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId.longValue());
        if (((q1_2) ((g3_2) this.delegate).X).B0.H(null, ei.q0_2.b0) && fromBackground) {
            // _aib is added only when its flag is on and the start came from the background.
            bundle.putLong("_aib", 1L);
        }
        n2_2 sessionEvents = ((q1_2) ((g3_2) this.delegate).X).K0;
        q1_2.f(sessionEvents);
        sessionEvents.H(time, bundle, "auto", "_s");
        ((n7_2) m7_2.Y.X.b()).getClass();
        if (((q1_2) ((g3_2) this.delegate).X).B0.H(null, ei.q0_2.e0)) {
            f1_2 referrerPrefs = ((q1_2) ((g3_2) this.delegate).X).C0;
            q1_2.e(referrerPrefs);
            String referrer = referrerPrefs.O0.t();
            // _ssr is logged only for a non-empty referrer.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                n2_2 referrerEvents = ((q1_2) ((g3_2) this.delegate).X).K0;
                q1_2.f(referrerEvents);
                referrerEvents.H(time, referrerBundle, "auto", "_ssr");
            }
        }
    }

    public CompositeHolder(ei.i1_2 source) {
        com.bumptech.glide.e_2.w(source);
        this.delegate = source;
    }

    public CompositeHolder(Object obj) {
        this.delegate = obj;
    }

    public CompositeHolder(CompositeHolder compositeHolder) {
        this.delegate = compositeHolder;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so this cast never fails and the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
