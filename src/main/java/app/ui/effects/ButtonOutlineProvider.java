package app.ui.effects;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

public final class ButtonOutlineProvider extends ViewOutlineProvider {
    public final int mode;
    public final ImageFilterButton button;

    public ButtonOutlineProvider(ImageFilterButton button, int mode) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // Mode 0 derives the radius from the shorter side, e.g. 200×100 px with roundPercent 1 gives 50
        // px. Other modes use round as a fixed radius.
        switch (mode) {
            case 0:
                int w = button.getWidth();
                int h = button.getHeight();
                outline.setRoundRect(0, 0, w, h, (Math.min(w, h) * button.getRoundPercent()) / 2f);
                return;
            default:
                outline.setRoundRect(0, 0, button.getWidth(), button.getHeight(), button.getRound());
                return;
        }
    }
}
