/*
 * Click handler for the picker button of one file field built by FormViewBinder. On each click it
 * stores that field's count view and row layout on the activity, overwriting whatever the last
 * click stored. It then reads the layout's tag as the current selection and opens the picker
 * through Navigator with the activity's result launcher.
 */
package app.forms;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.forms.details.FormDetailsActivity;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.List;

import app.features.PagingDefaults;
import navigation.Navigator;

public final class FormFilePickerClickListener implements View.OnClickListener {
    public final FormDetailsActivity activity;
    public final CustomTextView countView;
    public final ConstraintLayout layout;
    /**
     * True when the form element allows only one choice; it is passed inverted as the picker's
     * multi-select argument.
     */
    public final boolean singleSelect;

    public FormFilePickerClickListener(FormDetailsActivity formDetailsActivity,
                                       CustomTextView customTextView,
                                       ConstraintLayout constraintLayout,
                                       boolean singleSelect) {
        this.activity = formDetailsActivity;
        this.countView = customTextView;
        this.layout = constraintLayout;
        this.singleSelect = singleSelect;
    }

    @Override
    public final void onClick(View view) {
        FormDetailsActivity activity = this.activity;
        String actitivyTitle = "this$0";
        int titleRes = FormDetailsActivity.defaultIndex;
        ub1.o(actitivyTitle, activity);
        CustomTextView countView = this.countView;
        String formTitle = "$tvNum";
        ub1.o(formTitle, countView);
        ConstraintLayout constraintLayout2 = this.layout;
        String idRes = "$filePickerRl";
        ub1.o(idRes, constraintLayout2);
        activity.childrenText  = countView;
        activity.rootLayout  = constraintLayout2;

        // The tag is cast unchecked to a string list; a null tag, as on a row FormViewBinder has
        // just built, is replaced by an empty list.
        List<String> list = (List<String>) constraintLayout2.getTag();
        if (list == null) {
            list = new ArrayList<>();
        }
        int offset = PagingDefaults.defaultOffset;
        Navigator.openFilePicker(activity, activity.resultLauncher, list, true, !this.singleSelect, false, 192);
    }
}
