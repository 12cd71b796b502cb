/*
 * Click handler for a report row's name and nappy views. The position field picks the handler: 0
 * runs onNameClick and any other value runs onNappyClick. Both handlers read the UserModel at the
 * holder's current binding position from the adapter's items. They pass that position, the clicked
 * view and the model to the adapter's ItemActionListener when one is set.
 */
package app.report.nappychanges;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.UserModel;

import com.google.android.gms.internal.ads.ub1;

import app.listeners.ItemActionListener;

import app.ui.adapter.MultiTypeAdapter;

import app.ui.common.BaseAdapter2;

public final class NappyMenuClickListener implements View.OnClickListener {

    public final int position;
    public final MultiTypeAdapter adapter;
    public final ReportViewHolder fragment;

    public NappyMenuClickListener(MultiTypeAdapter sAdapter, ReportViewHolder holder, int i) {
        position = i;
        adapter = sAdapter;
        fragment = holder;
    }

    @Override
    public final void onClick(View sView) {
        switch (position) {
            case 0:
                onNameClick(adapter, fragment, sView);
                return;
            default:
                onNappyClick(adapter, fragment, sView);
                return;
        }
    }

    /**
     * The holder must be bound. getBindingAdapterPosition returns -1 (NO_POSITION) otherwise, and
     * items.get then throws.
     */
    private static void onNameClick(BaseAdapter2 baseAdapter, RecyclerView.ViewHolder viewHolder, View view) {
        ub1.o("this$0", baseAdapter);
        ub1.o("this$1", viewHolder);
        Object oObj = baseAdapter.items.get(viewHolder.getBindingAdapterPosition());
        ub1.n("get(...)", oObj);
        // Items in the adapter must be UserModel instances, or this cast throws.
        UserModel userModel = (UserModel) oObj;
        ItemActionListener itemActionListener = baseAdapter.adapterListener;
        // With no listener set, the click is ignored after the item has been read.
        if (itemActionListener != null) {
            ub1.l(view);
            itemActionListener.onItemAction(viewHolder.getBindingAdapterPosition(), view, userModel);
        }
    }

    /**
     * Same steps as onNameClick; only the clicked view passed on tells the listener which view
     * fired.
     */
    private static void onNappyClick(BaseAdapter2 baseAdapter, RecyclerView.ViewHolder viewHolder, View view) {
        ub1.o("this$0", baseAdapter);
        ub1.o("this$1", viewHolder);
        Object oObj = baseAdapter.items.get(viewHolder.getBindingAdapterPosition());
        ub1.n("get(...)", oObj);
        UserModel userModel = (UserModel) oObj;
        ItemActionListener itemActionListener = baseAdapter.adapterListener;
        if (itemActionListener != null) {
            ub1.l(view);
            itemActionListener.onItemAction(viewHolder.getBindingAdapterPosition(), view, userModel);
        }
    }
}
