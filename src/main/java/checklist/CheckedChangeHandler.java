/*
 * Reacts to checkbox changes in two kinds of list rows, chosen by the type code. Type 0 serves
 * checklist rows: it rebuilds the item's answer from the checkbox state and the row's text. It
 * then either rechecks completion or disables submit, and recolours the row. Any other type serves
 * media rows: it records the selection on the item and reports the position, the checkbox and the
 * joined media ids to the adapter's listener.
 */
package checklist;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.collage.MediaFragment;
import app.ui.common.BaseAdapter2;
import app.listeners.ItemActionListener;
import text.StringHelper;

import au.com.dortelio.domain.model.CheckListModel;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.view.CustomEditText;

import com.google.android.gms.internal.ads.ub1;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final int type;

    public final BaseAdapter2 adapter;

    public final RecyclerView.ViewHolder viewHolder;


    public CheckedChangeHandler(BaseAdapter2 baseAdapter2, RecyclerView.ViewHolder holder, int i) {
        this.type = i;
        this.adapter = baseAdapter2;
        this.viewHolder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.type;
        RecyclerView.ViewHolder holder = this.viewHolder;
        BaseAdapter2 baseAdapter2 = this.adapter;
        switch (i) {
            case 0:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) baseAdapter2;
                ChecklistItemHolder checklistItemHolder = (ChecklistItemHolder) holder;
                ub1.o("this$0", multiTypeAdapter);
                ub1.o("this$1", checklistItemHolder);
                // The model is looked up through holder.getBindingAdapterPosition() at event time, so the lookup follows
                // the holder rather than a value captured when it was bound.
                Object obj = multiTypeAdapter.items.get(checklistItemHolder.getBindingAdapterPosition());
                ub1.n("get(...)", obj);
                CheckListModel checkListModel = (CheckListModel) obj;
                CustomEditText customEditText = checklistItemHolder.editText;
                String str = String.valueOf(customEditText.getText());
                // trim leading and trailing whitespace
                int length = str.length() - 1;
                int i2 = 0;
                boolean startFound = false;
                while (i2 <= length) {
                    boolean isWhitespace = ub1.r(str.charAt(!startFound ? i2 : length), 32) <= 0;
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true;
                        } else {
                            i2++;
                        }
                    } else if (!isWhitespace) {
                        break;
                    } else {
                        length--;
                    }
                }
                String trimmed = StringHelper.substring(length, 1, str, i2);
                // A checked box stores "checked", and a combo item appends the trimmed text, so "
                // 5 ml " becomes "checked/5 ml". Unchecking stores only the trimmed text and turns
                // submit off directly, with no completion check.
                if (checklistItemHolder.checkBox.isChecked()) {
                    String str2 = checkListModel.type;
                    String str3 = "checked";
                    if (ub1.b(str2, "combo")) {
                        str3 = StringHelper.concat(str3 + '/', trimmed);
                    }
                    checkListModel.setAnswer(str3);
                    MultiTypeAdapter.checkAllCompleted(multiTypeAdapter);
                } else {
                    checkListModel.setAnswer(trimmed);
                    ((ChecklistFragment) (ChecklistHost) multiTypeAdapter.payload).setSubmitEnabled(false);
                }
                // The colour is chosen from the answer just stored, so it matches the new checked
                // state.
                multiTypeAdapter.applyCheckedColor(checkListModel.answer, checklistItemHolder.nameText, customEditText);
                return;
            default:
                app.ui.adapter.MultiTypeAdapter mediaAdapter = (app.ui.adapter.MultiTypeAdapter) baseAdapter2;
                MediaFragment mediaFragment = (MediaFragment) holder;
                int i3 = MediaFragment.initialState;
                ub1.o("this$0", mediaAdapter);
                ub1.o("this$1", mediaFragment);
                Object obj2 = mediaAdapter.items.get(mediaFragment.getBindingAdapterPosition());
                ub1.n("get(...)", obj2);
                ((MediaModel) obj2).isSelected = z;
                ItemActionListener itemActionListener = mediaAdapter.adapterListener;
                ub1.l(itemActionListener);
                itemActionListener.onItemAction(mediaFragment.getBindingAdapterPosition(), compoundButton, app.ui.adapter.MultiTypeAdapter.joinMediaIds(mediaAdapter));
                return;
        }

    }

}
