package app.ui.effects;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionLabel;

public final class MotionLabelOutlineProvider extends ViewOutlineProvider {
    public final int mode;
    public final MotionLabel label;

    public MotionLabelOutlineProvider(MotionLabel label, int mode) {
        this.mode = mode;
        this.label = label;
    }

    @Override
    public final void getOutline(View outlineView, Outline outline) {
        // Mode 0 derives the radius from the shorter side, e.g. 200×100 px with roundPercent 1 gives 50
        // px. Other modes use round as a fixed radius.
        switch (mode) {
            case 0:
                int w = label.getWidth();
                int h = label.getHeight();
                outline.setRoundRect(0, 0, w, h, (Math.min(w, h) * label.getRoundPercent()) / 2f);
                return;
            default:
                outline.setRoundRect(0, 0, label.getWidth(), label.getHeight(), label.getRound());
                return;
        }
    }
}
