/*
 * Touch listener whose behaviour is chosen by type. It feeds touches to the reflection screen's
 * gesture detector or to the upload screen's detector or onTouchEvent, closes a showing
 * SearchView, times taps for a TapHandler, or drives a TouchScrollBar. The SearchView and tap
 * cases always return false, so the touched view still receives the event.
 */
package app.reflection;

import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity;
import au.com.dortelio.ui.upload.UploadActivity;

import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.search.SearchView;
import com.turingtechnologies.materialscrollbar.TouchScrollBar;

import kotlin.text.StringsKt;
import app.convert.AppPreferences;
import app.features.FeatureFlags;
import mj.TapHandler;

public final class ReflectionTouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public ReflectionTouchListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.type;
        Object obj = this.target;
        boolean z = true;
        GestureDetector gestureDetector2;
        switch (i) {
            case 0:
                int i2 = ReflectionActivity.DEFAULT_ID;
                ub1.o("this$0", (ReflectionActivity) obj);
                gestureDetector2 = ((ReflectionActivity) obj).gestureDetector;
                // A null gestureDetector ends in an exception, so the activity must create it
                // before touches arrive.
                if (gestureDetector2 != null) {
                    return gestureDetector2.onTouchEvent(motionEvent);
                }
                ub1.c0("gesDetector");
                throw null;
            case 1:
                int i3 = UploadActivity.DEFAULT_INT3;
                ub1.o("this$0", (UploadActivity) obj);
                SharedPreferences sharedPreferences = AppPreferences.preferences;
                // A missing preferences object or key gives an empty user type.
                String string = sharedPreferences != null ? sharedPreferences.getString("pref_user_type", "") : null;
                if (string == null) {
                    string = "";
                }
                // Only non-parent users get the gesture handling, and only when the feature is on
                if (!(!(string.length() == 0) && !StringsKt.equals(string, "parent", true) ? z : false) || !FeatureFlags.isDraftPostEnabled()) {
                    // For example, a user type of "Parent" in any letter case, an empty type, or
                    // the feature turned off all send the touch to the activity's onTouchEvent.
                    return ((UploadActivity) obj).onTouchEvent(motionEvent);
                }
                gestureDetector2 = ((UploadActivity) obj).gestureDetector;
                if (gestureDetector2 != null) {
                    return gestureDetector2.onTouchEvent(motionEvent);
                }
                ub1.c0("gesDetector");
                throw null;
            case 2:
                SearchView searchView = (SearchView) obj;
                if (searchView.isShowing()) {
                    searchView.hide();
                }
                return false;
            case 3:
                TapHandler tapHandler = (TapHandler) obj;
                tapHandler.getClass();
                // Only ACTION_UP (1) counts as a tap. For example, releases 200 ms apart keep
                // isRepeatTap true for the second handleTap, while 400 ms apart, or a negative
                // gap, reset it to false first.
                if (motionEvent.getAction() == 1) {
                    long elapsed = System.currentTimeMillis() - tapHandler.lastTapTime;
                    // A tap more than 300 ms after the previous one is not a repeated tap
                    if (!(elapsed >= 0 && elapsed <= 300)) {
                        tapHandler.isRepeatTap = false;
                    }
                    tapHandler.handleTap();
                    tapHandler.isRepeatTap = true;
                    // The time is read after handleTap, so the 300 ms window is measured from the
                    // end of the previous tap's handling.
                    tapHandler.lastTapTime = System.currentTimeMillis();
                }
                return false;
            default:
                int d1 = TouchScrollBar.d1;
                TouchScrollBar touchScrollBar = (TouchScrollBar) obj;
                if (touchScrollBar.I0) {
                    return false;
                }
                boolean handled = touchScrollBar.k(motionEvent);
                // If k does not claim a down event, the event is returned unhandled, and the
                // platform then stops sending the rest of that gesture here.
                if (motionEvent.getAction() == 0 && !handled) {
                    return false;
                }
                // On release f runs. When X0 is set, c1 is reposted on Z0 after Y0 ms, and any
                // pending copy is removed first so only one is queued.
                if (motionEvent.getAction() == 1) {
                    touchScrollBar.f();
                    if (touchScrollBar.X0) {
                        touchScrollBar.Z0.removeCallbacks(touchScrollBar.c1);
                        touchScrollBar.Z0.postDelayed(touchScrollBar.c1, touchScrollBar.Y0);
                    }
                } else if (!touchScrollBar.D0 || touchScrollBar.a1) {
                    touchScrollBar.d(motionEvent);
                    if (touchScrollBar.X0) {
                        touchScrollBar.Z0.removeCallbacks(touchScrollBar.c1);
                        touchScrollBar.a();
                    }
                }
                touchScrollBar.performClick();
                return z;
        }
    }
}
