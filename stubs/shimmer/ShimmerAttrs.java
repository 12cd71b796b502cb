package shimmer;

import com.facebook.shimmer.R;

/** The ShimmerFrameLayout attribute indexes of com.facebook.shimmer.R.styleable, under the name the files use. */
public final class ShimmerAttrs {
    public static final int ShimmerFrameLayout_shimmer_auto_start = R.styleable.ShimmerFrameLayout_shimmer_auto_start;
    public static final int ShimmerFrameLayout_shimmer_base_alpha = R.styleable.ShimmerFrameLayout_shimmer_base_alpha;
    public static final int ShimmerFrameLayout_shimmer_clip_to_children = R.styleable.ShimmerFrameLayout_shimmer_clip_to_children;
    public static final int ShimmerFrameLayout_shimmer_direction = R.styleable.ShimmerFrameLayout_shimmer_direction;
    public static final int ShimmerFrameLayout_shimmer_dropoff = R.styleable.ShimmerFrameLayout_shimmer_dropoff;
    public static final int ShimmerFrameLayout_shimmer_duration = R.styleable.ShimmerFrameLayout_shimmer_duration;
    public static final int ShimmerFrameLayout_shimmer_fixed_height = R.styleable.ShimmerFrameLayout_shimmer_fixed_height;
    public static final int ShimmerFrameLayout_shimmer_fixed_width = R.styleable.ShimmerFrameLayout_shimmer_fixed_width;
    public static final int ShimmerFrameLayout_shimmer_height_ratio = R.styleable.ShimmerFrameLayout_shimmer_height_ratio;
    public static final int ShimmerFrameLayout_shimmer_highlight_alpha = R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha;
    public static final int ShimmerFrameLayout_shimmer_intensity = R.styleable.ShimmerFrameLayout_shimmer_intensity;
    public static final int ShimmerFrameLayout_shimmer_repeat_count = R.styleable.ShimmerFrameLayout_shimmer_repeat_count;
    public static final int ShimmerFrameLayout_shimmer_repeat_delay = R.styleable.ShimmerFrameLayout_shimmer_repeat_delay;
    public static final int ShimmerFrameLayout_shimmer_repeat_mode = R.styleable.ShimmerFrameLayout_shimmer_repeat_mode;
    public static final int ShimmerFrameLayout_shimmer_shape = R.styleable.ShimmerFrameLayout_shimmer_shape;
    public static final int ShimmerFrameLayout_shimmer_tilt = R.styleable.ShimmerFrameLayout_shimmer_tilt;
    public static final int ShimmerFrameLayout_shimmer_width_ratio = R.styleable.ShimmerFrameLayout_shimmer_width_ratio;

    private ShimmerAttrs() {
    }
}
