/*
 * Routes a view click by the type fixed at construction. Types 0 and 1 read a mode constant and
 * return, and type 2 does nothing. Type 3 passes the view to CustomGridMediaView.setImageView, and
 * any other type passes it to ThumbMediaView.onMediaClick.
 */
package app.casual;

import android.view.View;

import app.calvotor.SleepSpinnerViewHolder;

import au.com.dortelio.ui.view.thumbmediaview.CustomGridMediaView;
import au.com.dortelio.ui.view.thumbmediaview.ThumbMediaView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;

    public ClickDispatcher(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                int zeroMode = CasualDetailViewHolder.ZERO_MODE;
                return;
            case 1:
                int defaultMode = SleepSpinnerViewHolder.DEFAULT_MODE;
                return;
            case 2:
                break;
            case 3:
                CustomGridMediaView.setImageView(v);
                break;
            default:
                ThumbMediaView.onMediaClick(v);
                return;
        }
    }
}
