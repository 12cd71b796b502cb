/*
 * For type 0, stops the navigation view found in the root view from intercepting a gesture while
 * it runs, then forwards the event to the touched view; every type consumes the event.
 */
package app.menu;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchView;

import res.IdRes;

public final class NavigationTouchListener implements View.OnTouchListener {

    /**
     * Only 0 has behavior; any other value consumes touches without acting on them.
     */
    public final int type;

    public NavigationTouchListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (type) {
            case 0:
                // 0 is ACTION_DOWN and 1 is ACTION_UP; any other action leaves the last request in
                // place.
                int action = motionEvent.getAction();
                View rootView = view.getRootView();
                ViewGroup navigationView = null;
                if (rootView != null) {
                    // The result is cast to NavigationView; when no view has that id, the event is
                    // still forwarded.
                    navigationView = (NavigationView) rootView.findViewById(IdRes.navigation_view);
                }

                // Keeps the navigation view from intercepting the gesture while it is pressed
                if (action != 0) {
                    if (action == 1 && navigationView != null) {
                        navigationView.requestDisallowInterceptTouchEvent(false);
                    }
                } else if (navigationView != null) {
                    navigationView.requestDisallowInterceptTouchEvent(true);
                }
                // Forwarded by hand, because returning true from onTouch keeps the view's own
                // onTouchEvent from running.
                view.onTouchEvent(motionEvent);
                return true;
            default:
                return true;
        }
    }
}
