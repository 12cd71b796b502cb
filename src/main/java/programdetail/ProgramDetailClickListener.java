/*
 * Routes a row click to the adapter's listener, either as an evaluation request or as a check box
 * toggle, picked by kind. Both paths look up the item through the holder's binding position at
 * click time.
 */
package programdetail;

import android.view.View;
import android.widget.CompoundButton;

import au.com.dortelio.domain.model.DailyProgramModel;

import com.google.android.gms.internal.ads.ub1;

import app.listeners.ItemActionListener;

public final class ProgramDetailClickListener implements View.OnClickListener {
    // 0 = evaluation button, any other value = toggling the row's check box.
    public final int kind;
    public final ProgramDetailAdapter adapter;
    public final ProgramDetailViewHolder holder;

    public ProgramDetailClickListener(ProgramDetailAdapter progAdp, ProgramDetailViewHolder vh, int num) {
        this.kind = num;
        this.adapter = progAdp;
        this.holder = vh;
    }

    @Override
    public final void onClick(View v) {
        // If the holder has no binding position, getBindingAdapterPosition returns
        // RecyclerView.NO_POSITION (-1) and the item lookup fails.
        switch (this.kind) {
            case 0:
                ub1.o("this$0", this.adapter);
                ub1.o("this$1", this.holder);
                ItemActionListener listener = this.adapter.adapterListener;
                ub1.l(listener);
                // The position comes from holder.getBindingAdapterPosition() at click time, not bind time, and is used for
                // both the item lookup and the report.
                Object obj = this.adapter.items.get(this.holder.getBindingAdapterPosition());
                ub1.l(v);
                listener.onItemAction(this.holder.getBindingAdapterPosition(), v, obj);
                return;
            default:
                ub1.o("this$0", this.adapter);
                ub1.o("this$1", this.holder);
                // Toggles happen only in a selectable list and never on header rows; the check box
                // is flipped first, so the listener receives it already in its new state.
                if (this.adapter.selectable && !((DailyProgramModel) this.adapter.items.get(this.holder.getBindingAdapterPosition())).isHeader) {
                    CompoundButton checkBox = this.holder.checkBox;
                    checkBox.setChecked(!checkBox.isChecked());
                    ItemActionListener listener2 = this.adapter.adapterListener;
                    ub1.l(listener2);
                    Object obj2 = this.adapter.items.get(this.holder.getBindingAdapterPosition());
                    // The check box itself, not the clicked view, is reported as the action's
                    // view.
                    listener2.onItemAction(this.holder.getBindingAdapterPosition(), checkBox, obj2);
                }
                return;
        }
    }
}
