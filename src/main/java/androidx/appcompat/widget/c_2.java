package androidx.appcompat.widget;

import android.view.View;

import app.attendance.AttendanceViewHolder;
import app.ui.common.BaseAdapter2;

/**
 * One click listener for the clickable views of an attendance row: the tap is handed to the
 * adapter's listener with the row's position and item, which tells the views apart by id.
 */
public final class c_2 implements View.OnClickListener {
    public final Object holder;
    public final Object adapter;

    public c_2(Object holder, Object adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        BaseAdapter2 rows = (BaseAdapter2) adapter;
        int position = ((AttendanceViewHolder) holder).getBindingAdapterPosition();
        if (rows.adapterListener != null && position >= 0) {
            rows.adapterListener.onItemAction(position, view, rows.items.get(position));
        }
    }
}
