package r1;

import au.com.dortelio.ui.medicationform.MedicationFormActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.TransferProgress;

/**
 * The medication form's upload progress: loading shows until every byte of the attachments is
 * sent. kind names the call site and changes nothing.
 */
public final class ViewModelCallback implements Function1<Object, Unit> {
    public final int kind;
    public final MedicationFormActivity activity;

    public ViewModelCallback(int kind, MedicationFormActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        if (((TransferProgress) value).isLoading()) {
            activity.showLoading();
        } else {
            activity.hideLoading();
        }
        return Unit.INSTANCE;
    }
}
