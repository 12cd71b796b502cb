package app.ui.effects;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ImageFilterViewOutlineProvider extends ViewOutlineProvider {
    public final int mode;
    public final ImageFilterView view;

    public ImageFilterViewOutlineProvider(ImageFilterView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void getOutline(View outlineView, Outline outline) {
        // Mode 0 derives the radius from the shorter side, e.g. 200×100 px with roundPercent 1 gives 50
        // px. Other modes use round as a fixed radius.
        switch (mode) {
            case 0:
                int w = view.getWidth();
                int h = view.getHeight();
                outline.setRoundRect(0, 0, w, h, (Math.min(w, h) * view.getRoundPercent()) / 2f);
                return;
            default:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getRound());
                return;
        }
    }
}
