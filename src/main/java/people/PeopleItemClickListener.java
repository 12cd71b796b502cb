/*
 * Handles taps on a people row, with type choosing the behaviour. PeopleViewHolder installs type 0
 * on the child-row layout and type 1 on the header layout. Each click reads the holder's current
 * adapter position, looks up the UserModel in the adapter's filteredItems, flips isSelected and
 * refreshes the affected rows. Multi-select toggles freely, while single-select moves one selected
 * child and ignores header taps.
 */
package people;

import android.view.View;
import android.widget.CompoundButton;

import au.com.dortelio.domain.model.UserModel;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PeopleItemClickListener implements View.OnClickListener {

    /**
     * 0 runs the child-row branch; any other value runs the header branch.
     */
    public final int type;
    public final PeopleAdapter adapter;
    public final PeopleViewHolder holder;

    public PeopleItemClickListener(PeopleAdapter peopleAdapter, PeopleViewHolder peopleViewHolder, int i) {
        this.type = i;
        this.adapter = peopleAdapter;
        this.holder = peopleViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        PeopleViewHolder holder = this.holder;
        PeopleAdapter adapter = this.adapter;
        switch (i) {
            case 0:
                // Child row: toggles the child; in single-select mode the previous selection is cleared first
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                Collection collection = adapter.sourceItems;
                // A null or empty sourceItems ignores the click before filteredItems is read.
                boolean isEmpty = collection != null ? collection.isEmpty() : true;
                if (!isEmpty) {
                    Collection collection2 = (Collection) adapter.filteredItems;
                    // A negative value from holder.getBindingAdapterPosition() or an empty filtered list means no row to
                    // act on, so the click is ignored.
                    if ((collection2 != null ? collection2.isEmpty() : true) || holder.getBindingAdapterPosition() < 0) {
                        return;
                    }
                    List list = adapter.filteredItems;
                    ub1.l(list);
                    UserModel userModel = (UserModel) list.get(holder.getBindingAdapterPosition());
                    // Multi-select flips the model and the checkbox in place instead of rebinding
                    // the row.
                    if (!adapter.singleSelect) {
                        userModel.isSelected = !userModel.isSelected;
                        CompoundButton button = holder.selectCheckBox;
                        button.setChecked(!button.isChecked());
                        return;
                    }
                    // When ub1.b holds for the clicked id and the id of the first selected child,
                    // nothing changes, so a tap on the current selection cannot clear it.
                    if (!((ArrayList) adapter.getSelectedChildren()).isEmpty() && ub1.b(userModel.id, ((UserModel) ((ArrayList) adapter.getSelectedChildren()).get(0)).id)) {
                        return;
                    }
                    List list2 = adapter.filteredItems;
                    ub1.l(list2);
                    int position = 0;
                    // position counts rows of filteredItems so the previously selected row can be
                    // refreshed. The model cleared is the first entry of getSelectedChildren,
                    // which comes from the unfiltered items. Example: with filtered rows header, A
                    // and B, B selected, a tap on A clears B and refreshes position 2, then
                    // selects A and refreshes position 1.
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        UserModel userModel2 = (UserModel) it.next();
                        if (!userModel2.isHeader && userModel2.isSelected) {
                            ((UserModel) ((ArrayList) adapter.getSelectedChildren()).get(0)).isSelected = false;
                            adapter.notifyItemChanged(position);
                            break;
                        }
                        position++;
                    }
                    userModel.isSelected = !userModel.isSelected;
                    adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                    return;
                }
                return;
            default:
                // Header row: toggles the header and every row of the same group
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                if (adapter.singleSelect) {
                    return;
                }
                Collection collection3 = (Collection) adapter.filteredItems;
                if ((collection3 != null ? collection3.isEmpty() : true) || holder.getBindingAdapterPosition() < 0) {
                    return;
                }
                List list3 = adapter.filteredItems;
                ub1.l(list3);
                UserModel userModel3 = (UserModel) list3.get(holder.getBindingAdapterPosition());
                userModel3.isSelected = !userModel3.isSelected;
                List list4 = adapter.filteredItems;
                ub1.l(list4);
                Iterator it2 = list4.iterator();
                int i3 = 0;
                while (it2.hasNext()) {
                    int i4 = i3 + 1;
                    UserModel userModel4 = (UserModel) it2.next();
                    if (ub1.b(userModel4.groupId, userModel3.groupId)) {
                        userModel4.isSelected = userModel3.isSelected;
                        // Each matching row is refreshed by its index i3 in filteredItems so its
                        // checkbox redraws from the new state. Rows outside the filtered list are
                        // never visited.
                        adapter.notifyItemChanged(i3);
                    }
                    i3 = i4;
                }
                return;
        }
    }
}
