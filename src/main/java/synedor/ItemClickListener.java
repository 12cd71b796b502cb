package synedor;

import android.view.View;

import app.listeners.ItemActionListener;
import syrovia.ReportAdapter;
import app.staff.StaffAdapter;
import app.staff.StaffViewHolder;
import app.temperature.ReportDetailViewHolder;
import app.ui.recycler.MultiTypeAdapter;

import au.com.dortelio.domain.model.UserModel;

/**
 * Click handler shared by several lists; kind fixes which adapter and view holder types first and
 * second hold, and a mismatched pair fails with ClassCastException on click.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ItemClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        boolean selected;
        // Positions are read at click time through getBindingAdapterPosition, so they follow moves
        // made since the row was bound.
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) obj2;
                ChildDetailViewHolder childDetailViewHolder = (ChildDetailViewHolder) obj;
                ItemActionListener itemActionListener = multiTypeAdapter.adapterListener;
                // With no listener set on the adapter, the click is ignored.
                if (itemActionListener != null) {
                    itemActionListener.onItemAction(childDetailViewHolder.getBindingAdapterPosition(), view, multiTypeAdapter.items.get(childDetailViewHolder.getBindingAdapterPosition()));
                    return;
                }
                return;
            case 1:
                StaffAdapter staffAdapter = (StaffAdapter) obj2;
                StaffViewHolder staffViewHolder = (StaffViewHolder) obj;
                Object obj3 = staffAdapter.items.get(staffViewHolder.getBindingAdapterPosition());
                UserModel userModel = (UserModel) obj3;
                // Flips the user's selection and redraws only that row, leaving the rest of the
                // list untouched.
                if (!userModel.selected) {
                    selected = true;
                } else {
                    selected = false;
                }
                userModel.selected = selected;
                staffAdapter.notifyItemChanged(staffViewHolder.getBindingAdapterPosition());
                return;
            case 2:
                ReportAdapter reportAdapter = (ReportAdapter) obj2;
                ReportDetailViewHolder reportDetailViewHolder = (ReportDetailViewHolder) obj;
                ItemActionListener itemActionListener2 = reportAdapter.itemActionListener;
                if (itemActionListener2 != null) {
                    itemActionListener2.onItemAction(reportDetailViewHolder.getBindingAdapterPosition(), view, reportAdapter.items.get(reportDetailViewHolder.getBindingAdapterPosition()));
                    return;
                }
                return;
            default:
                // a click on a bar of the chart does nothing
                return;
        }
    }
}
