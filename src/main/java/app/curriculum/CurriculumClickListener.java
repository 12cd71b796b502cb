/*
 * Handles the two clickable parts of a curriculum row, chosen by the clickType
 * CurriculumViewHolder passes in: 0 for the post text, any other value for the whole row. Each
 * branch maps the holder to an item through getBindingAdapterPosition and ignores negative
 * positions. A post click goes to the adapter's listener; a row click toggles the item's selection
 * in select mode and otherwise goes to the listener when one is set.
 */
package app.curriculum;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemActionListener;

import au.com.dortelio.domain.model.DiaryModel;

import com.google.android.gms.internal.ads.ub1;

public final class CurriculumClickListener implements View.OnClickListener {
    // 0: post button, otherwise: the whole item layout
    public final int clickType;
    public final CurriculumAdapter adapter;
    public final CurriculumViewHolder holder;

    public CurriculumClickListener(CurriculumAdapter curriculumAdapter, CurriculumViewHolder curriculumViewHolder, int clickType) {
        this.clickType = clickType;
        this.adapter = curriculumAdapter;
        this.holder = curriculumViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.clickType;
        RecyclerView.ViewHolder viewHolder = this.holder;
        CurriculumAdapter curriculumAdapter = this.adapter;
        switch (type) {
            case 0:
                ub1.o("this$0", curriculumAdapter);
                ub1.o("this$1", viewHolder);
                ItemActionListener itemActionListener = curriculumAdapter.adapterListener;
                ub1.l(itemActionListener);
                int postPosition = viewHolder.getBindingAdapterPosition();
                // A negative position means the holder is not bound to an adapter item, as while
                // it is being removed; reading items with it would throw.
                if (postPosition < 0) {
                    return;
                }
                Object item = curriculumAdapter.items.get(postPosition);
                ub1.l(view);
                // Both branches send action 0, so the listener tells a post click from a row click
                // only by the view passed.
                itemActionListener.onItemAction(0, view, item);
                return;
            default:
                ub1.o("this$0", curriculumAdapter);
                ub1.o("this$1", viewHolder);
                if (curriculumAdapter.selectMode) {
                    if (viewHolder.getBindingAdapterPosition() >= 0) {
                        Object selectedItem = curriculumAdapter.items.get(viewHolder.getBindingAdapterPosition());
                        ub1.n("get(...)", selectedItem);
                        DiaryModel diaryModel = (DiaryModel) selectedItem;
                        // The model is flipped in place; notifyDataSetChanged then rebinds every
                        // row so the checkbox shows the new state.
                        diaryModel.selected = !diaryModel.selected;
                        curriculumAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                ItemActionListener listener = curriculumAdapter.adapterListener;
                // With no listener set, a row click outside select mode does nothing.
                if (listener != null) {
                    int rowPosition = viewHolder.getBindingAdapterPosition();
                    if (rowPosition < 0) {
                        return;
                    }
                    Object clickedItem = curriculumAdapter.items.get(rowPosition);
                    ub1.l(view);
                    listener.onItemAction(0, view, clickedItem);
                    return;
                }
                return;
        }
    }
}
