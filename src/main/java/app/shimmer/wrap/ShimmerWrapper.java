/*
 * Wraps a single target object whose kind is fixed by the chosen constructor and then
 * reinterpreted by each method through a cast. The target can be shimmer parameters, a bounded
 * item pool, a service host, a text matcher, or a delegated ShimmerSource. Shimmer methods read
 * TypedArray attributes into the parameters, validate them, and derive four-stop gradient colors
 * and positions from the colors, intensity and dropoff. Pool methods take items from a queue or
 * create new ones, and take items back only while fewer than 20 are held. A method whose cast does
 * not match the target's real type throws ClassCastException.
 */
package app.shimmer.wrap;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;

import com.google.android.gms.internal.ads.ys0;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public abstract class ShimmerWrapper implements ShimmerSource, service.ServiceContext {
    public final Object target;

    public ShimmerWrapper(int type) {
        // 7 holds shimmer parameters; any other type holds a pool of at most 20 items
        switch (type) {
            case 7:
                target = new shimmer.ShimmerParams();
                return;
            default:
                char[] chars = data.CharTable.chars;
                // The capacity 20 matches the cap checked in recycleItem; ArrayDeque can grow past
                // it, so that check alone keeps the pool bounded.
                target = new ArrayDeque<>(20);
                return;
        }
    }

    public ShimmerWrapper(Object o) {
        this.target = o;
    }

    /**
     * release later casts target back to ServiceHost to reach its scheduler.
     */
    public ShimmerWrapper(service.ServiceHost host) {
        com.bumptech.glide.e_2.w(host);
        target = host;
    }

    @Override
    public final SessionState getCurrentState() {
        // This and the other ShimmerSource overrides forward to target; any target that is not a
        // ShimmerSource makes the cast throw.
        return ((ShimmerSource) target).getCurrentState();
    }

    @Override
    public final common.Settings getSettings() {
        throw null;
    }

    @Override
    public final service.Scheduler getScheduler() {
        throw null;
    }

    /**
     * Fills the target's colors and positions arrays in place from baseColor, highlightColor,
     * intensity and dropoff, so it must run again after any of those change. Both arrays need at
     * least four entries.
     */
    public final shimmer.ShimmerParams applyGradientColors() {
        shimmer.ShimmerParams base = (shimmer.ShimmerParams) target;
        int c = ((shimmer.ShimmerParams) target).shape;
        int[] colorsOut = base.colors;

        // For shapes other than 1, base sits at both ends with highlight in the middle two stops,
        // forming a centred band; for shape 1, highlight comes first and fades to base.
        if (c != 1) {
            int startColor = base.baseColor;
            colorsOut[0] = startColor;
            colorsOut[1] = ((shimmer.ShimmerParams) target).highlightColor;
            colorsOut[2] = ((shimmer.ShimmerParams) target).highlightColor;
            colorsOut[3] = ((shimmer.ShimmerParams) target).baseColor;
        } else {
            colorsOut[0] = ((shimmer.ShimmerParams) target).highlightColor;
            colorsOut[1] = ((shimmer.ShimmerParams) target).highlightColor;
            colorsOut[2] = ((shimmer.ShimmerParams) target).baseColor;
            colorsOut[3] = ((shimmer.ShimmerParams) target).baseColor;
        }
        int c2 = ((shimmer.ShimmerParams) target).shape;
        float[] vals = ((shimmer.ShimmerParams) target).positions;
        if (c2 != 1) {
            // For example, intensity 0 and dropoff 0.5 give stops 0.25, 0.4995, 0.5005 and 0.75.
            // The 0.001 keeps the inner stops apart even at intensity 0, and the clamps hold each
            // stop within 0 to 1.
            vals[0] = Math.max(((1.0f - ((shimmer.ShimmerParams) target).intensity) - ((shimmer.ShimmerParams) target).dropoff) / 2.0f, 0.0f);
            vals[1] = Math.max((1.0f - ((shimmer.ShimmerParams) target).intensity - 0.001f) / 2.0f, 0.0f);
            vals[2] = Math.min((1.0f + ((shimmer.ShimmerParams) target).intensity + 0.001f) / 2.0f, 1.0f);
            vals[3] = Math.min((1.0f + ((shimmer.ShimmerParams) target).intensity + ((shimmer.ShimmerParams) target).dropoff) / 2.0f, 1.0f);
        } else {
            // For example, intensity 0.2 and dropoff 0.5 give stops 0, 0.2, 0.7 and 1.
            vals[0] = 0.0f;
            vals[1] = Math.min(((shimmer.ShimmerParams) target).intensity, 1.0f);
            vals[2] = Math.min(((shimmer.ShimmerParams) target).intensity + ((shimmer.ShimmerParams) target).dropoff, 1.0f);
            vals[3] = 1.0f;
        }
        return (shimmer.ShimmerParams) target;
    }

    @Override
    public final void addCallback(StateCallback callback) {
        ((ShimmerSource) target).addCallback(callback);
    }

    /**
     * Each attribute is applied only if the array has it; otherwise the current value stays. The
     * method returns this cast to ShimmerBuilder, so it needs this to be a ShimmerBuilder and
     * target to be ShimmerParams. A validation failure throws after earlier attributes were
     * already written, which leaves the params partly updated.
     */
    public ShimmerWrapper applyAttributes(TypedArray array) {
        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_clip_to_children)) {
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            params.clipToChildren =
                    array.getBoolean(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_clip_to_children, params.clipToChildren);
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_auto_start)) {
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            params.autoStart =
                    array.getBoolean(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_auto_start, params.autoStart);
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_base_alpha)) {
            // The value is clamped to 0..1, scaled by 255, truncated, and written into the top
            // byte while the RGB bits are kept. For example, 0.3 gives (int) 76.5 = 76 = 0x4C,
            // which turns 0xFFFFFFFF into 0x4CFFFFFF.
            float alpha = array.getFloat(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_base_alpha, 0.3f);
            alpha = Math.max(0f, alpha);
            alpha = Math.min(1f, alpha);
            int v = (int) (alpha * 0xFF);
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            params.baseColor = v << 24 | params.baseColor & 0x00FFFFFF;
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_highlight_alpha)) {
            // The highlight alpha follows the same clamp and top-byte write as the base alpha; a
            // value below 0 gives an alpha byte of 0.
            float alpha = array.getFloat(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_highlight_alpha, 1f);
            alpha = Math.max(0f, alpha);
            alpha = Math.min(1f, alpha);
            int v = (int) (alpha * 0xFF);
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            params.highlightColor = v << 24 | params.highlightColor & 0x00FFFFFF;
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_duration)) {
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            long duration = array.getInt(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_duration,
                    (int) params.duration);
            // Zero is accepted; only negative values throw, and in that case params.duration keeps
            // its old value.
            if (duration < 0L) {
                throw new IllegalArgumentException(ys0.w("Given a negative duration: ", duration));
            }
            params.duration = duration;
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_repeat_count)) {
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            // Repeat count and repeat mode are stored without any range check.
            params.repeatCount = array.getInt(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_repeat_count,
                    params.repeatCount);
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_repeat_delay)) {
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            long delay = array.getInt(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_repeat_delay,
                    (int) params.repeatDelay);
            if (delay < 0L) {
                throw new IllegalArgumentException(ys0.w("Given a negative repeat delay: ", delay));
            }
            params.repeatDelay = delay;
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_repeat_mode)) {
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            params.repeatMode = array.getInt(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_repeat_mode,
                    params.repeatMode);
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_direction)) {
            int direction = array.getInt(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_direction,
                    ((shimmer.ShimmerParams) target).direction);

            // Only 1, 2 and 3 are kept; any other value, such as 5, becomes 0. Every branch goes
            // through setShimmerDirection, so builder() runs as well.
            switch (direction) {
                case 1:
                    setShimmerDirection(1);
                    break;
                case 2:
                    setShimmerDirection(2);
                    break;
                case 3:
                    setShimmerDirection(3);
                    break;
                default:
                    setShimmerDirection(0);
                    break;
            }
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_shape)) {
            int shape = array.getInt(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_shape,
                    ((shimmer.ShimmerParams) target).shape);

            // Shape 1 is kept, and any other value is stored as 0.
            switch (shape) {
                case 1:
                    ((shimmer.ShimmerParams) target).shape = 1;
                    break;
                default:
                    ((shimmer.ShimmerParams) target).shape = 0;
                    break;
            }
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_dropoff)) {
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            float dropoff = array.getFloat(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_dropoff,
                    params.dropoff);
            // Negative dropoff throws, but there is no upper bound; large values are absorbed by
            // the 0 and 1 clamps in applyGradientColors.
            if (dropoff < 0.0f) {
                throw new IllegalArgumentException("Given invalid dropoff value: " + dropoff);
            }
            params.dropoff = dropoff;
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_fixed_width)) {
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            // getDimensionPixelSize converts the dimension to whole pixels; zero is allowed and
            // only negative sizes throw.
            int width = array.getDimensionPixelSize(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_fixed_width,
                    params.fixedWidth);
            if (width < 0) {
                throw new IllegalArgumentException(util.Strings.concat("Given invalid width: ", width));
            }
            params.fixedWidth = width;
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_fixed_height)) {
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            int height = array.getDimensionPixelSize(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_fixed_height,
                    params.fixedHeight);
            if (height < 0) {
                throw new IllegalArgumentException(util.Strings.concat("Given invalid height: ", height));
            }
            params.fixedHeight = height;
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_intensity)) {
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            float intensity = array.getFloat(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_intensity,
                    params.intensity);
            // Negative intensity throws. In applyGradientColors, an intensity of 1 or more pushes
            // the centred inner stops to 0 and 1.
            if (intensity < 0.0f) {
                throw new IllegalArgumentException("Given invalid intensity value: " + intensity);
            }
            params.intensity = intensity;
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_width_ratio)) {
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            float ratio = array.getFloat(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_width_ratio,
                    params.widthRatio);
            // The width and height ratios only need to be non-negative, so zero passes.
            if (ratio < 0.0f) {
                throw new IllegalArgumentException("Given invalid width ratio: " + ratio);
            }
            params.widthRatio = ratio;
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_height_ratio)) {
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            float ratio = array.getFloat(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_height_ratio,
                    params.heightRatio);
            if (ratio < 0.0f) {
                throw new IllegalArgumentException("Given invalid height ratio: " + ratio);
            }
            params.heightRatio = ratio;
        }

        if (array.hasValue(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_tilt)) {
            shimmer.ShimmerParams params = (shimmer.ShimmerParams) target;
            // Tilt accepts any float, negative values included.
            params.tilt = array.getFloat(shimmer.ShimmerAttrs.ShimmerFrameLayout_shimmer_tilt,
                    params.tilt);
        }

        return (shimmer.ShimmerBuilder) this;
    }


    @Override
    public final void setState(SessionState state) {
        ((ShimmerSource) target).setState(state);
    }

    @Override
    public final void reset() {
        ((ShimmerSource) target).reset();
    }

    @Override
    public final service.Logger getLogger() {
        throw null;
    }

    @Override
    public final Rect getBounds() {
        return ((ShimmerSource) target).getBounds();
    }

    @Override
    public final void setCount(int count) {
        ((ShimmerSource) target).setCount(count);
    }

    @Override
    public tasks.PendingResult submit(int index, int count, List callable) {
        // Unlike the other forwarding methods, this one is not final, so a subclass can replace
        // it.
        return ((ShimmerSource) target).submit(index, count, callable);
    }

    // --- Pool helpers ----
    public final pool.Poolable obtainPooledItem() {
        // poll returns null when the queue is empty, and create() then supplies a fresh item;
        // pooled items come back in FIFO order.
        pool.Poolable item = (pool.Poolable) ((Queue) target).poll();
        return item == null ? create() : item;
    }

    @Override
    public final Context getContext() {
        throw null;
    }

    public final boolean matchesPrefix(java.lang.CharSequence input, int startOffset) {
        // For example, with input length 3, an offset of 3 passes and leaves an empty remainder,
        // while an offset of 4 gives 3 - 4 = -1 and throws.
        if (input == null || startOffset < 0 || input.length() - startOffset < 0) {
            throw new IllegalArgumentException();
        }

        text.TextMatcher matcher = (text.TextMatcher) target;
        if (matcher == null) {
            return defaultResult();
        }

        // 0 and 1 are definite answers; anything else falls back to the default
        int result = matcher.check(input, startOffset);
        switch (result) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return defaultResult();
        }
    }

    public final void recycleItem(pool.Poolable item) {
        Queue queue = (Queue) target;
        // Once 20 items are held, the item is dropped without notice. Items are not reset here.
        // With the ArrayDeque from the int constructor, offering null throws NullPointerException.
        if (queue.size() < 20) {
            queue.offer(item);
        }
    }

    @Override
    public final time.Clock getClock() {
        throw null;
    }

    // --- Additional Setters ----
    public final void setShimmerDirection(int direction) {
        ((shimmer.ShimmerParams) target).direction = direction;
        // builder() runs after the direction is stored and its result is discarded; this happens
        // on every direction change, including those made from applyAttributes.
        builder();
    }

    // Abstract methods to be implemented by subclasses
    public abstract pool.Poolable create();
    public abstract graph.Mapping map(source.Source param1);
    /**
     * defaultResult supplies the answer for matchesPrefix when target is null or the matcher
     * returns anything other than 0 or 1.
     */
    public abstract boolean defaultResult();
    public abstract graph.Root root();
    public abstract graph.Element element(int ign1, graph.Element param);
    public abstract shimmer.ShimmerBuilder builder();
    public abstract boolean readHeader(media.DataBuffer param) throws decode.DecodeException;

    public abstract boolean readPayload(long param1, media.DataBuffer param3)
            throws parse.ParsingException;

    public void release() {
        // This needs a target built by the ServiceHost constructor; any other target makes the
        // cast throw ClassCastException.
        service.Scheduler scheduler = ((service.ServiceHost) target).scheduler;
        service.ServiceHost.checkInitialized(scheduler);
        scheduler.dispatch();
    }
}
