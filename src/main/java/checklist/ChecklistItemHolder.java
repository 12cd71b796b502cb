/*
 * Holds the views of one editable checklist item for MultiTypeAdapter: a check box, a name, a text
 * field, a signature pad and its image, a container and a separator. The constructor attaches the
 * signature, check and text listeners, each built with the adapter and this holder, so events from
 * these views reach the adapter together with the holder that raised them. Three views are stored
 * under two names, one matching the binding and one that MultiTypeAdapter reads.
 */
package checklist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.binding.ItemAttendanceModeBinding;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.SignatureView;

import com.google.android.gms.internal.ads.ub1;

import res.StringRes;

public final class ChecklistItemHolder extends RecyclerView.ViewHolder {
    public final CheckBox     checkBox;
    public final CustomClickTextView   nameText;
    public final CustomEditText   editText;
    public final SignatureView      signatureView;
    public final ImageView                  signImage;
    public final ConstraintLayout           itemLayout;
    public final View                       separator;
    // The same views under the names MultiTypeAdapter binds them by.
    public final ImageView signatureImage;
    public final ConstraintLayout container;
    public final CustomEditText valueEdit;

    public ChecklistItemHolder(MultiTypeAdapter multiTypeAdapter,
                               ItemAttendanceModeBinding binding) {
        super(binding.getRoot());

        CheckBox checkBox = (CheckBox) binding.itemChecklistSw;
        ub1.n("itemChecklistSw", checkBox);
        this.checkBox = checkBox;

        CustomClickTextView nameText = (CustomClickTextView) binding.itemChecklistTvName;
        ub1.n("itemChecklistTvName", nameText);
        this.nameText = nameText;

        CustomEditText editText = (CustomEditText) binding.itemChecklistEdt;
        ub1. n("itemChecklistEdt", editText);
        this.editText = editText;
        // valueEdit and editText refer to the same object, so anything done through either name
        // affects the one field.
        this.valueEdit = editText;

        SignatureView signatureView = (SignatureView) binding.itemChecklistSv;
        ub1.n("itemChecklistSv", signatureView);
        this.signatureView = signatureView;

        ImageView signImage = (ImageView) binding.itemChecklistImvSign;
        ub1.n("itemChecklistImvSign", signImage);
        this.signImage = signImage;
        // signatureImage and signImage refer to the same ImageView.
        this.signatureImage = signImage;

        ConstraintLayout itemLayout = (ConstraintLayout) binding.itemCheckListView;
        ub1.n("itemCheckListView", itemLayout);
        this.itemLayout = itemLayout;
        // container and itemLayout refer to the same ConstraintLayout.
        this.container = itemLayout;

        View separator = (View) binding.itemChecklistVSep;
        ub1.n("itemChecklistVSep", separator);
        this.separator = separator;

        // The hint is set before the signed listener is attached.
        signatureView.setHint(StringRes.signature);
        signatureView.setSignedListener(new SignatureCallback(multiTypeAdapter, this));

        // Each check change is handled by a CheckedChangeHandler built with code 0, the adapter
        // and this holder.
        checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(multiTypeAdapter, this, 0));

        // Each edit to the field is reported through a FieldTextWatcher built with code 0, the
        // adapter and this holder.
        editText.addTextChangedListener(new FieldTextWatcher(0, multiTypeAdapter, this));
    }
}
