/*
 * A touch handler whose behaviour depends on kind. Kind 0 serves an edit-media preview: on a press
 * it hands the holder to the adapter's callback and returns false, so the event is not consumed.
 * Any other kind drives a DragScrollBar handle from touch events and returns true for each event
 * it acts on.
 */
package app.editmedia;

import android.view.MotionEvent;
import android.view.View;

import app.shimmer.wrap.JsonBuilderUtil;

import com.google.android.gms.internal.ads.ub1;
import com.turingtechnologies.materialscrollbar.DragScrollBar;
import com.turingtechnologies.materialscrollbar.Handle;
import com.turingtechnologies.materialscrollbar.MaterialScrollBar;

public final class MediaTouchListener implements View.OnTouchListener {

    /**
     * owner and target are cast by kind: the adapter and holder for kind 0, and the scroll bar and
     * its handle for any other kind.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public MediaTouchListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        switch (this.kind) {
            case 0:
                EditMediaAdapter editMediaAdapter = (EditMediaAdapter) this.owner;
                EditMediaViewHolder editMediaViewHolder = (EditMediaViewHolder) this.target;
                ub1.o("this$0", editMediaAdapter);
                ub1.o("$holder", editMediaViewHolder);
                ub1.o("event", motionEvent);
                // Masked action 0 is ACTION_DOWN, and other actions do nothing here.
                if (motionEvent.getActionMasked() == 0) {
                    editMediaAdapter.callback.onItemSelected(editMediaViewHolder);
                }
                break;
            default:
                DragScrollBar dragScrollBar = (DragScrollBar) this.owner;
                Handle handle = (Handle) this.target;
                int ignored = DragScrollBar.a1;
                if (!dragScrollBar.I0) {
                    boolean inHandle = dragScrollBar.k(motionEvent);
                    // Down events for which k returns false are left unhandled, and every other
                    // event is handled.
                    if (motionEvent.getAction() != 0 || inHandle) {
                        if (motionEvent.getAction() == 0 && inHandle) {
                            dragScrollBar.Z0 = true;
                            // Y0 gets the press's distance below the handle's middle. A press at
                            // 130 on a handle at 100 with height 40 gives 30 - 20 = 10, and the
                            // height is halved in integer maths.
                            dragScrollBar.Y0 = (motionEvent.getY() - handle.getY()) - (handle.getLayoutParams().height / 2);
                            float offset = motionEvent.getY() - handle.getY();
                            float handleY = handle.getY();
                            MaterialScrollBar scrollBar = (MaterialScrollBar) dragScrollBar.M0.Y;
                            // A handle at 100 in a bar of height 500 with a z0 of height 100 gives
                            // 100 / 400 = 0.25.
                            float ratio = handleY / (scrollBar.getHeight() - scrollBar.z0.getHeight());
                            dragScrollBar.X0 = JsonBuilderUtil.blend(1.0f, ratio, dragScrollBar.Y0, offset * ratio);
                        }
                        // Action 2 is ACTION_MOVE. Downs and moves while Z0 is set go to d and a,
                        // and anything else goes to f, clears Z0 and calls b.
                        if ((motionEvent.getAction() == 2 || motionEvent.getAction() == 0) && dragScrollBar.Z0) {
                            dragScrollBar.d(motionEvent);
                            dragScrollBar.a();
                        } else {
                            dragScrollBar.f();
                            dragScrollBar.Z0 = false;
                            dragScrollBar.b();
                        }
                        dragScrollBar.performClick();
                        handled = true;
                    }
                }
                return handled;
        }
        return false;
    }
}
