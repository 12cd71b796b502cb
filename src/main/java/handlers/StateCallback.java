package handlers;

import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.TransferProgress;

/**
 * The private note's upload progress: the loading dialog closes once every byte is sent. kind
 * names the call site and changes nothing.
 */
public final class StateCallback implements Function1<Object, Unit> {
    public final int kind;
    public final AddPrivateNoteActivity activity;

    public StateCallback(int kind, AddPrivateNoteActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        activity.loadingView.setVisibility(((TransferProgress) value).visibility());
        return Unit.INSTANCE;
    }
}
