/*
 * Caches the views of one day row from its binding and attaches the row's two click listeners.
 * Each view is cast once in the constructor to its widget type, so the adapter and
 * DayClickListener can read the fields directly on every bind and click without looking views up
 * again.
 */
package app.norrotia.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.binding.ItemBinding;

import com.google.android.gms.internal.ads.ub1;

public final class NorroTiaDayViewHolder extends RecyclerView.ViewHolder {
    public static final int STABILITY = 0;
    /**
     * Also passed to the adapter's item listener together with the position and day model on each
     * row click.
     */
    public final LinearLayout dayLayout;
    public final CustomClickTextView dayOfWeekView;
    public final CustomClickTextView dayOfMonthView;
    public final CustomClickTextView statusView;
    public final CustomClickTextView excursionView;
    public final CustomTextView feeView;
    public final ImageView notificationIcon;
    public final CustomTextView bookedView;

    public NorroTiaDayViewHolder(MultiViewAdapter multiViewAdapter, ItemBinding itemBinding) {
        super(itemBinding.getRoot());
        // Each cast assumes the binding's view is this widget type or a subclass; a different type
        // in the layout fails here with a ClassCastException.
        LinearLayout linearLayout = (LinearLayout) itemBinding.dayLayout;
        ub1.n("itemNorroTiaDayLl", linearLayout);
        this.dayLayout = linearLayout;
        CustomClickTextView dayOfWeekText = (CustomClickTextView) itemBinding.dayOfWeekView;
        ub1.n("itemNorroTiaDayTvDayOfWeek", dayOfWeekText);
        this.dayOfWeekView = dayOfWeekText;
        CustomClickTextView dayOfMonthText = (CustomClickTextView) itemBinding.dayOfMonthView;
        ub1.n("itemNorroTiaDayTvDayOfMonth", dayOfMonthText);
        this.dayOfMonthView = dayOfMonthText;
        CustomClickTextView statusText = (CustomClickTextView) itemBinding.statusView;
        ub1.n("itemNorroTiaDayTvStatus", statusText);
        this.statusView = statusText;
        CustomClickTextView excursionText = (CustomClickTextView) itemBinding.excursionView;
        ub1.n("itemNorroTiaDayTvExcursion", excursionText);
        this.excursionView = excursionText;
        CustomTextView feeText = (CustomTextView) itemBinding.feeView;
        ub1.n("itemNorroTiaDayTvFee", feeText);
        this.feeView = feeText;
        ImageView imageView = (ImageView) itemBinding.notificationIcon;
        ub1.n("itemNorroTiaDayImvNotification", imageView);
        this.notificationIcon = imageView;
        CustomTextView bookedText = (CustomTextView) itemBinding.bookedView;
        ub1.n("itemNorroTiaDayTvBooked", bookedText);
        this.bookedView = bookedText;
        // Listeners are created once per holder, not per bind, and keep the holder itself, so a
        // click reads whatever position the holder has at that moment; mode 0 on the icon opens
        // the alert dialog, mode 1 on the row forwards the day.
        imageView.setOnClickListener(new DayClickListener(multiViewAdapter, this, 0));
        linearLayout.setOnClickListener(new DayClickListener(multiViewAdapter, this, 1));
    }
}
