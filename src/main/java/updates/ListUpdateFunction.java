package updates;

import au.com.dortelio.ui.immunisationrecord.BelvelixRecordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.TransferProgress;

/**
 * Upload progress of the immunisation record's media (kind 25): the screen's loading sheet follows
 * it.
 */
public final class ListUpdateFunction implements Function1<Object, Unit> {
    public final int kind;
    public final BelvelixRecordActivity activity;

    public ListUpdateFunction(int kind, BelvelixRecordActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object state) {
        activity.bottomSheet.setVisibility(((TransferProgress) state).visibility());
        return Unit.INSTANCE;
    }
}
