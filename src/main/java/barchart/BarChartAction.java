/*
 * Adds one bar to the chart once its size is known: onMeasured passes the stored position, model
 * and measured size to the chart, as a horizontal bar when mode is 0 and as a vertical bar for any
 * other mode.
 */
package barchart;

import au.com.dortelio.ui.view.barchart.BarChart;

public final class BarChartAction implements BarMeasureCallback {
    public final int mode;

    public final BarChart chart;

    public final int position;

    public final BarChartModel model;

    public BarChartAction(
        int position,
        int mode,
        BarChart chart,
        BarChartModel model
    ) {
        this.mode = mode;
        this.chart = chart;
        this.position = position;
        this.model = model;
    }

    public final void onMeasured(int barSize) {
        switch (mode) {
            case 0:
                chart.addHorizontalBar(position, barSize, model);
                break;
            default:
                chart.addVerticalBar(position, barSize, model);
                break;
        }
    }
}
