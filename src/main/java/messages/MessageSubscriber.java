package messages;

import java.util.function.Consumer;

import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity;

/** Kind 1: a tap on the diary entry's staff list shows all the staff chosen. */
public final class MessageSubscriber implements Consumer<Object> {
    public final AddDalveLixActivity activity;
    public final int kind;

    public MessageSubscriber(AddDalveLixActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 1) {
            activity.showTeamMemberDialog();
        }
    }
}
