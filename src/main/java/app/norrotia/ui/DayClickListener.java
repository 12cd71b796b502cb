/*
 * Handles taps on a day row of the availability list, one instance per tapped view, with a mode
 * chosen when NorroTiaDayViewHolder attaches it. Mode 0, on the notification icon, builds a
 * confirmation dialog from string resources and hands the adapter and holder to a
 * DialogClickHandler. Mode 1, on the day layout, looks up the day model at the holder's current
 * position and passes it to the adapter's listener.
 */
package app.norrotia.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.domain.model.DayAvailabilityModel;

import app.lanreza.DialogClickHandler;

import com.google.android.gms.internal.ads.ub1;

import app.ui.helper.UiHelper;

import app.listeners.ItemActionListener;

import res.StringRes;

public final class DayClickListener implements View.OnClickListener {
    /**
     * 0 selects the dialog branch and any other value the item-action branch;
     * NorroTiaDayViewHolder uses 0 for its notification icon and 1 for its day layout.
     */
    public final int mode;
    public final MultiViewAdapter adapter;
    public final NorroTiaDayViewHolder holder;

    public DayClickListener(MultiViewAdapter multiViewAdapter, NorroTiaDayViewHolder norroTiaDayViewHolder, int mode) {
        this.mode = mode;
        this.adapter = multiViewAdapter;
        this.holder = norroTiaDayViewHolder;
    }

    // Mode 0 asks to be alerted when the day becomes available, any other mode forwards the day click.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MultiViewAdapter multiViewAdapter = this.adapter;
                ub1.o("this$0", multiViewAdapter);
                NorroTiaDayViewHolder norroTiaDayViewHolder = this.holder;
                ub1.o("this$1", norroTiaDayViewHolder);
                int norroTiaDay = StringRes.casual_booking_day;
                Context context = multiViewAdapter.context;
                String title = context.getString(norroTiaDay);
                ub1.n("getString(...)", title);
                String message = context.getString(StringRes.alert_me_when_available);
                ub1.n("getString(...)", message);
                String okText = context.getString(StringRes.ok);
                ub1.n("getString(...)", okText);
                String cancelText = context.getString(StringRes.cancel);
                ub1.n("getString(...)", cancelText);
                UiHelper.showConfirmDialog(
                        context,
                        title,
                        message,
                        okText,
                        cancelText,
                        new DialogClickHandler(1,
                                multiViewAdapter, norroTiaDayViewHolder),
                        null,
                        true);
                return;
            default:
                MultiViewAdapter clickedAdapter = this.adapter;
                ub1.o("this$0", clickedAdapter);
                NorroTiaDayViewHolder clickedHolder = this.holder;
                ub1.o("this$1", clickedHolder);
                // The position is read at click time rather than stored, so it follows rows that
                // moved since binding; the item there must be a DayAvailabilityModel or the cast
                // below throws.
                Object item = clickedAdapter.items.get(clickedHolder.getBindingAdapterPosition());
                ub1.n("get(...)", item);
                DayAvailabilityModel dayAvailabilityModel = (DayAvailabilityModel) item;
                ItemActionListener itemActionListener = clickedAdapter.adapterListener;
                // With no listener set, the click is dropped with no effect.
                if (itemActionListener != null) {
                    LinearLayout dayLayout = clickedHolder.dayLayout;
                    itemActionListener.onItemAction(clickedHolder.getBindingAdapterPosition(), dayLayout,
                            dayAvailabilityModel);
                    return;
                }
                return;
        }
    }
}
