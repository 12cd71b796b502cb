// Stands in for material-scrollbar's MaterialScrollBar (com.turingtechnologies.materialscrollbar,
// not served by the registry): a bar beside a RecyclerView (the first one found among the bar's
// siblings) whose handle (z0) follows the list's scroll and scrolls the list when dragged, with
// an optional indicator bubble naming the row at the handle. Field and method names are the ones
// the code uses.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MaterialScrollBar extends RelativeLayout {
    public final Handle z0;
    public final ScrollingUtilities M0 = new ScrollingUtilities(this);
    /** The layout listener that attaches the indicator once the bar is laid out. */
    public View.OnLayoutChangeListener P0;
    /** Hidden by the user: touches pass through. */
    public boolean I0;
    /** Faded out for now. */
    public boolean D0;
    /** Answers touches while faded out. */
    public boolean a1;
    RecyclerView recyclerView;
    private Indicator indicator;

    protected MaterialScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        z0 = new Handle(context);
        float density = context.getResources().getDisplayMetrics().density;
        LayoutParams params = new LayoutParams((int) (8 * density), (int) (48 * density));
        params.addRule(ALIGN_PARENT_RIGHT);
        addView(z0, params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (recyclerView == null && getParent() instanceof ViewGroup) {
            recyclerView = findRecycler((ViewGroup) getParent());
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        if (!I0) {
                            moveHandle(M0.progress());
                        }
                    }
                });
            }
        }
    }

    private static RecyclerView findRecycler(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            RecyclerView found = child instanceof RecyclerView ? (RecyclerView) child
                    : child instanceof ViewGroup && !(child instanceof MaterialScrollBar) ? findRecycler((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public void setIndicator(Indicator indicator, boolean addSpace) {
        if (isLaidOut()) {
            j(indicator, addSpace);
        } else {
            removeOnLayoutChangeListener(P0);
            P0 = (v, l, t, r, b, ol, ot, or, ob) -> {
                removeOnLayoutChangeListener(P0);
                j(indicator, addSpace);
            };
            addOnLayoutChangeListener(P0);
        }
    }

    /** Puts the indicator beside the bar, in the bar's parent. */
    public void j(Indicator indicator, boolean addSpace) {
        if (this.indicator != null && this.indicator.getParent() != null) {
            ((ViewGroup) this.indicator.getParent()).removeView(this.indicator);
        }
        this.indicator = indicator;
        ((ViewGroup) getParent()).addView(indicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** validTouch: the touch lies on the handle's rows. */
    public boolean k(MotionEvent event) {
        return event.getY() >= z0.getY() && event.getY() <= z0.getY() + z0.getHeight();
    }

    /** How far above the touch the handle's top stays while dragging. */
    abstract float touchOffset();

    /** onDown: puts the handle under the touch and scrolls the list to match. */
    public void d(MotionEvent event) {
        float range = getHeight() - z0.getHeight();
        float progress = range <= 0 ? 0 : Math.max(0, Math.min(1, (event.getY() - touchOffset()) / range));
        M0.scrollTo(progress);
        moveHandle(progress);
        if (indicator != null && recyclerView != null && recyclerView.getChildCount() > 0) {
            View row = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, z0.getY() + z0.getHeight() / 2f);
            indicator.setText(indicator.getTextElement(row != null ? row : recyclerView.getChildAt(0)));
            indicator.setVisibility(indicator.length() > 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void moveHandle(float progress) {
        z0.setY(progress * (getHeight() - z0.getHeight()));
        if (indicator != null) {
            indicator.setX(getX() - indicator.getWidth());
            indicator.setY(getY() + z0.getY() + (z0.getHeight() - indicator.getHeight()) / 2f);
        }
    }

    /** onUp: the indicator goes. */
    public void f() {
        if (indicator != null) {
            indicator.setVisibility(INVISIBLE);
        }
    }

    /** fadeIn. */
    public void a() {
        D0 = false;
        animate().alpha(1f).setDuration(150);
    }

    /** fadeOut. */
    public void b() {
        D0 = true;
        animate().alpha(0f).setDuration(150);
    }

    /** The scroll arithmetic between the bar (Y) and its list. */
    public static final class ScrollingUtilities {
        public final MaterialScrollBar Y;

        ScrollingUtilities(MaterialScrollBar bar) {
            Y = bar;
        }

        /** How far down the list is, 0 to 1. */
        float progress() {
            RecyclerView list = Y.recyclerView;
            int range = list == null ? 0 : list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
            return range <= 0 ? 0 : (float) list.computeVerticalScrollOffset() / range;
        }

        void scrollTo(float progress) {
            RecyclerView list = Y.recyclerView;
            if (list != null) {
                int range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
                list.scrollBy(0, Math.round(progress * range) - list.computeVerticalScrollOffset());
            }
        }
    }
}
