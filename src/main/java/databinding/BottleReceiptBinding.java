/*
 * Holds the views of a receipt form: two checkboxes, three text fields, an image for picking a
 * child, a spinner, two labels and six dividers. Six getters give some of these views a second
 * name, and each returns a field whose own name differs. For example, getEdtVolume returns
 * edtMilkType, getEdtNote returns edtChildName and getSpnChild returns spDelivered. Code using
 * either name reaches the same view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the activity_bottle_receipt layout.
 */
public final class BottleReceiptBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomCheckbox cbChecked;
    public final CustomCheckbox cbVisualCheck;
    public final CustomEditText edtChildName;
    public final CustomEditText edtFridgeTime;
    public final CustomEditText edtMilkType;
    public final ImageView imvSelectChild;
    public final Spinner spDelivered;
    public final CustomTextView tvFridgeTime;
    public final CustomTextView tvName;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;

    /**
     * Takes sixteen views in a fixed order, and several share a type, so swapping two arguments of
     * the same type compiles but binds the wrong view.
     */
    public BottleReceiptBinding(LinearLayout rootView, CustomCheckbox cbChecked, CustomCheckbox cbVisualCheck,
            CustomEditText edtChildName, CustomEditText edtFridgeTime, CustomEditText edtMilkType,
            ImageView imvSelectChild, Spinner spDelivered, CustomTextView tvFridgeTime, CustomTextView tvName,
            View divider1, View divider2, View divider3, View divider4, View divider5, View divider6) {
        this.rootView = rootView;
        this.cbChecked = cbChecked;
        this.cbVisualCheck = cbVisualCheck;
        this.edtChildName = edtChildName;
        this.edtFridgeTime = edtFridgeTime;
        this.edtMilkType = edtMilkType;
        this.imvSelectChild = imvSelectChild;
        this.spDelivered = spDelivered;
        this.tvFridgeTime = tvFridgeTime;
        this.tvName = tvName;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
    }

    // The names the observer clears the form by after a receipt is recorded.
    public final CustomEditText getEdtVolume() {
        // Clearing the volume field clears edtMilkType, so changing which view this returns
        // changes what gets cleared.
        return edtMilkType;
    }

    public final CustomEditText getEdtTime() {
        return edtFridgeTime;
    }

    public final CustomEditText getEdtNote() {
        // The note name maps to edtChildName, so clearing the note empties the child name field.
        return edtChildName;
    }

    public final CustomCheckbox getCbFirstOption() {
        return cbChecked;
    }

    public final CustomCheckbox getCbSecondOption() {
        return cbVisualCheck;
    }

    public final Spinner getSpnChild() {
        // Returns spDelivered, which is the form's only spinner.
        return spDelivered;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
