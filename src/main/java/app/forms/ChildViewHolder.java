/*
 * Row holder for the child-selection list. It takes the item binding's root as the row view and
 * keeps the binding's checkbox and name view as typed fields, cast once here.
 */
package app.forms;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildItemBinding;

public final class ChildViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox selectChildrenCheckBox;
    public final CustomTextView childNameView;

    public ChildViewHolder(ChildItemBinding childItemBinding) {
        super(childItemBinding.getRoot());

        // A view of another type in the item layout fails here with ClassCastException, when the
        // holder is created.
        CheckBox checkBox = (CheckBox) childItemBinding.itemFormDetailsCbxSelectChildren;
        ub1.n("itemFormDetailsCbxSelectChildren", checkBox);
        this.selectChildrenCheckBox = checkBox;

        CustomTextView customTextView = (CustomTextView) childItemBinding.itemFormDetailsTextChildrenName;
        ub1.n("itemFormDetailsTextChildrenName", customTextView);
        this.childNameView = customTextView;
    }
}
