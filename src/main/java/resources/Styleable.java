/*
 * Re-exports the BarChart styleable: the attribute array and the index of each attribute in it,
 * all from R.styleable under the same names.
 */
package resources;

import au.com.dortelio.R;

/** The R.styleable entries the code uses, under this name. */
public final class Styleable {
    /**
     * The same array object as R.styleable.BarChart, not a copy, in the form
     * obtainStyledAttributes takes; the ints below are positions in that array and in the
     * TypedArray it returns.
     */
    public static final int[] BarChart = R.styleable.BarChart;
    public static final int BarChart_bar_color = R.styleable.BarChart_bar_color;
    public static final int BarChart_bar_max_value = R.styleable.BarChart_bar_max_value;
    public static final int BarChart_bar_show_animation = R.styleable.BarChart_bar_show_animation;
    public static final int BarChart_bar_show_auto_color = R.styleable.BarChart_bar_show_auto_color;
    public static final int BarChart_bar_show_value = R.styleable.BarChart_bar_show_value;
    public static final int BarChart_bar_spaces = R.styleable.BarChart_bar_spaces;
    public static final int BarChart_bar_text_color = R.styleable.BarChart_bar_text_color;
    public static final int BarChart_bar_text_size = R.styleable.BarChart_bar_text_size;
    public static final int BarChart_bar_type = R.styleable.BarChart_bar_type;
    public static final int BarChart_bar_width = R.styleable.BarChart_bar_width;
}
