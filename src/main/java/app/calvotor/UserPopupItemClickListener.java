/*
 * Handles a choice in a row's popup list. The chosen entry's name becomes the user's
 * selectedStatus, the adapter's listener is told about the row, and the popup closes. The items
 * list, user, adapter, holder and popup are captured when the listener is created and are read
 * again on each click.
 */
package app.calvotor;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemActionListener;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.UserModel;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;

public final class UserPopupItemClickListener implements AdapterView.OnItemClickListener {

    public final ArrayList items;
    public final UserModel user;
    public final CalvoTorReportAdapter adapter;
    public final ReportViewHolder holder;
    public final ListPopupWindow popup;

    public UserPopupItemClickListener(ArrayList items, UserModel user, CalvoTorReportAdapter adapter, ReportViewHolder holder, ListPopupWindow popup) {
        this.items = items;
        this.user = user;
        this.adapter = adapter;
        this.holder = holder;
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ArrayList arrayList = this.items;
        ub1.o("$items", arrayList);
        UserModel userModel = this.user;
        ub1.o("$user", userModel);
        CalvoTorReportAdapter calvoTorReportAdapter = this.adapter;
        ub1.o("this$0", calvoTorReportAdapter);
        RecyclerView.ViewHolder viewHolder = this.holder;
        ub1.o("this$1", viewHolder);
        ListPopupWindow listPopupWindow = this.popup;
        ub1.o("$popup", listPopupWindow);
        // Position i indexes the captured items list, the list whose entry name is stored.
        Object obj = arrayList.get(i);
        ub1.n("get(...)", obj);
        String str = ((BaseModel) obj).name;
        ub1.o("<set-?>", str);
        userModel.selectedStatus = str;
        ItemActionListener itemActionListener = calvoTorReportAdapter.adapterListener;
        // With no listener set, the status is still stored and the popup still closes.
        if (itemActionListener != null) {
            ub1.l(view);
            // If the holder is no longer bound, getBindingAdapterPosition returns
            // RecyclerView.NO_POSITION, which is -1.
            itemActionListener.onItemAction(viewHolder.getBindingAdapterPosition(), view, userModel);
        }
        listPopupWindow.dismiss();
    }
}
