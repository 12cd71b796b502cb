/*
 * Holds one notification row. It caches the name, time, message, marker view and read icon from
 * the binding. It also attaches a NotificationItemClickListener to the read icon (kind 0), the
 * action text (kind 1) and the card (kind 2), all sharing this holder and the adapter. The
 * binding's views must really be CustomClickTextView, ImageView and CardView, or the casts throw
 * ClassCastException when the holder is built.
 */
package app.ui.notifications;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ReportItemBinding;

import app.ui.recycler.MultiTypeAdapter;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final CustomClickTextView nameText;

    public final CustomClickTextView timeText;

    public final CustomClickTextView messageText;

    public final View notificationView;

    public final ImageView readImage;

    public NotificationViewHolder(MultiTypeAdapter multiTypeAdapter, ReportItemBinding reportItemBinding) {
        super(reportItemBinding.getRoot());
        CustomClickTextView customClickTextView = (CustomClickTextView) reportItemBinding.itemNotificationTvName;
        ub1.n("itemNotificationTvName", customClickTextView);
        this.nameText = customClickTextView;
        CustomClickTextView customClickTextView2 = (CustomClickTextView) reportItemBinding.itemNotificationTvTime;
        ub1.n("itemNotificationTvTime", customClickTextView2);
        this.timeText = customClickTextView2;
        CustomClickTextView customClickTextView3 = (CustomClickTextView) reportItemBinding.itemNotificationTvMsg;
        ub1.n("itemNotificationTvMsg", customClickTextView3);
        this.messageText = customClickTextView3;
        View view = reportItemBinding.itemNotificationView;
        ub1.n("itemNotificationView", view);
        this.notificationView = view;
        ImageView imageView = (ImageView) reportItemBinding.itemNotificationImvRead;
        ub1.n("itemNotificationImvRead", imageView);
        this.readImage = imageView;
        // Listeners are attached once per holder rather than on each bind, which works because
        // they look up the row's position when clicked.
        imageView.setOnClickListener(new NotificationItemClickListener(this, multiTypeAdapter, 0));
        ((CustomClickTextView) reportItemBinding.itemNotificationTvAction).setOnClickListener(new NotificationItemClickListener(this, multiTypeAdapter, 1));
        ((CardView) reportItemBinding.itemNotificationCard).setOnClickListener(new NotificationItemClickListener(this, multiTypeAdapter, 2));
    }
}
