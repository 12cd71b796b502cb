package au.com.dortelio.ui.view.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws the recorder's amplitudes as vertical lines, newest on the right; older ones scroll off
 * the left edge.
 */
public final class RecorderVisualizerView extends View {
    public static final int LINE_WIDTH = 3;
    public static final int LINE_SCALE = 75;

    public final ArrayList<Float> amplitudes = new ArrayList<>();
    public final Paint linePaint = new Paint();

    public RecorderVisualizerView(Context context) {
        this(context, null);
    }

    public RecorderVisualizerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(LINE_WIDTH);
    }

    /**
     * Adds one amplitude as the recorder reports it (0 to 32767, as MediaRecorder.getMaxAmplitude
     * gives) and redraws.
     */
    public final void addAmplitude(float amplitude) {
        amplitudes.add(amplitude);
        if (amplitudes.size() * LINE_WIDTH >= getWidth()) {
            amplitudes.remove(0);
        }
        invalidate();
    }

    public final void clear() {
        amplitudes.clear();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int middle = getHeight() / 2;
        float x = 0;
        for (float amplitude : amplitudes) {
            float scaled = amplitude / LINE_SCALE;
            x += LINE_WIDTH;
            canvas.drawLine(x, middle + scaled / 2, x, middle - scaled / 2, linePaint);
        }
    }
}
