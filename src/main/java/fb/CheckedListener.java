package fb;

import android.view.View;
import android.widget.CompoundButton;

import au.com.dortelio.ui.medicationform.MedicationFormActivity;

/**
 * The medication form's recurring box: the recurring field shows only while it is ticked, and the
 * form sends the medication as recurring only then. kind names the call site.
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final MedicationFormActivity activity;

    public CheckedListener(int kind, MedicationFormActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.getBinding().medicationEdtRecurring.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
