/*
 * Handles clicks on rows of a LanreZaAdapter outcome list, in one of two modes chosen by type.
 * Type 0 is set on the outcome row by OutcomeViewHolder: it flips isChecked on the clicked
 * OutComeModel and refreshes only that position. Any other type is set on the header: it flips the
 * clicked item, copies the new state to every item in the same category, and refreshes the whole
 * list.
 */
package app.dormevia.flow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.lanreza.LanreZaAdapter;

import au.com.dortelio.domain.model.OutComeModel;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;

public final class OutcomeClickListener implements View.OnClickListener {
    public final int type;
    public final OutcomeViewHolder holder;
    public final LanreZaAdapter adapter;

    public OutcomeClickListener(OutcomeViewHolder vh, LanreZaAdapter adapter, int type) {
        this.type = type;
        this.holder = vh;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                RecyclerView.ViewHolder vh = this.holder;
                ub1.o("this$0", vh);
                LanreZaAdapter adapter = this.adapter;
                ub1.o("this$1", adapter);
                // getBindingAdapterPosition returns -1 (NO_POSITION) when the holder is not bound
                // to a position, so this check keeps items.get from being called with -1. The
                // click is then ignored.
                if (vh.getBindingAdapterPosition() >= 0) {
                    Object obj = adapter.items.get(vh.getBindingAdapterPosition());
                    ub1.n("get(...)", obj);
                    OutComeModel item = (OutComeModel) obj;
                    item.isChecked = !item.isChecked;
                    adapter.notifyItemChanged(vh.getBindingAdapterPosition());
                    break;
                }
                break;
            default:
                // Toggles every outcome of the clicked header's category
                RecyclerView.ViewHolder vh2 = this.holder;
                ub1.o("this$0", vh2);
                LanreZaAdapter outcomeAdapter = this.adapter;
                ub1.o("this$1", outcomeAdapter);
                if (vh2.getBindingAdapterPosition() >= 0) {
                    Object clicked = outcomeAdapter.items.get(vh2.getBindingAdapterPosition());
                    ub1.n("get(...)", clicked);
                    OutComeModel item2 = (OutComeModel) clicked;
                    item2.isChecked = !item2.isChecked;
                    // The clicked item is also in the list, so the loop reassigns it its own new
                    // value. Example: A1 ("Art", checked), A2 ("Art", unchecked) and B1 ("Maths").
                    // Clicking A2's header makes A2 checked, the loop sets A1 and A2 checked, and
                    // B1 is left alone, so a mixed category becomes uniform.
                    for (OutComeModel model : (ArrayList<OutComeModel>) outcomeAdapter.items) {
                        String category = model.category;
                        if (ub1.b(item2.category, category)) {
                            model.isChecked = item2.isChecked;
                        }
                    }
                    // A full refresh is needed here because the loop may change rows anywhere in
                    // the list, not only the clicked one.
                    outcomeAdapter.notifyDataSetChanged();
                    break;
                }
                break;
        }
    }
}
