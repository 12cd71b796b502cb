/*
 * Holds the views of activity_re_enrolment, all passed in by position: a submit button, three
 * checkboxes, date of birth, last day, note and reason inputs, an image beside the last day, the
 * logo, an intro label, two row layouts, child and year spinners and a year label. getView returns
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Binding of activity_re_enrolment.
 */
public final class ActivityWelteRexBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomClickTextView btnSubmit;
    public final CustomCheckbox cbDoNotRequire;
    public final CustomCheckbox cbRequire;
    public final CustomCheckbox cbReturn;
    public final CustomEditText edtDob;
    public final CustomEditText edtLastDay;
    public final CustomEditText edtNote;
    public final CustomEditText edtReason;
    public final ImageView imvLastDayClear;
    public final CustomImageButton imvLogo;
    public final CustomTextView lbIntro;
    public final LinearLayout llDayRequire;
    public final LinearLayout llSession;
    public final Spinner spnChildName;
    public final Spinner spnYear;
    public final CustomTextView tvInWhatYear;

    /**
     * Sixteen views follow the root and are matched only by order. The three checkboxes, the four
     * text inputs and the two spinners each share a type, so swapping two of a kind compiles and
     * binds the wrong view.
     */
    public ActivityWelteRexBinding(LinearLayout rootView, CustomClickTextView btnSubmit,
            CustomCheckbox cbDoNotRequire, CustomCheckbox cbRequire, CustomCheckbox cbReturn, CustomEditText edtDob,
            CustomEditText edtLastDay, CustomEditText edtNote, CustomEditText edtReason, ImageView imvLastDayClear,
            CustomImageButton imvLogo, CustomTextView lbIntro, LinearLayout llDayRequire, LinearLayout llSession,
            Spinner spnChildName, Spinner spnYear, CustomTextView tvInWhatYear) {
        // Nothing here is checked for null, so a view passed in as null stays null in its final
        // field for the life of the binding.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbDoNotRequire = cbDoNotRequire;
        this.cbRequire = cbRequire;
        this.cbReturn = cbReturn;
        this.edtDob = edtDob;
        this.edtLastDay = edtLastDay;
        this.edtNote = edtNote;
        this.edtReason = edtReason;
        this.imvLastDayClear = imvLastDayClear;
        this.imvLogo = imvLogo;
        this.lbIntro = lbIntro;
        this.llDayRequire = llDayRequire;
        this.llSession = llSession;
        this.spnChildName = spnChildName;
        this.spnYear = spnYear;
        this.tvInWhatYear = tvInWhatYear;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
