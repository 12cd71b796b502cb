/*
 * Reports single taps on a RecyclerView to an observer: subscribing builds a GestureDetector and
 * feeds it every touch the list sees through an item-touch listener.
 */
package rxview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import reactive.BaseObservable;

/** The taps on a list: each single tap anywhere on it gives the list itself. */
public final class RecyclerViewObservable extends BaseObservable {
    public final RecyclerView view;

    public RecyclerViewObservable(RecyclerView view) {
        this.view = view;
    }

    @Override
    public void subscribeObserver(Observer observer) {
        GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                observer.onNext(view);
                return true;
            }
        });
        // Each subscription adds its own listener, so two subscribers each receive every tap.
        view.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                // Returning false never claims the touch, so scrolling and the rows' own clicks go
                // on as before; the detector only watches.
                return false;
            }
        });
    }
}
