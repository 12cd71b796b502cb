package events;

import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.TransferProgress;

/**
 * The hazard log form's upload progress: the loading dialog closes once every byte is sent. kind
 * names the call site and changes nothing.
 */
public final class ActivityEventHandler implements Function1<Object, Unit> {
    public final int kind;
    public final ElteRexAddActivity activity;

    public ActivityEventHandler(int kind, ElteRexAddActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        if (activity.loadingView != null) {
            activity.loadingView.setVisibility(((TransferProgress) value).visibility());
        }
        return Unit.INSTANCE;
    }
}
