package app.tasks;

import android.os.Handler;

import app.ui.pin.PublicModePinFragment;

import java.util.TimerTask;

/**
 * The PIN screen's refresh, run by its timer: the status panel is reloaded on the handler's
 * (main) thread, since the timer runs its tasks on a background thread. caseId names the task's
 * kind.
 */
public final class PinRefreshTask extends TimerTask {
    public final int caseId;
    public final Handler handler;
    public final PublicModePinFragment fragment;

    public PinRefreshTask(int caseId, Handler handler, PublicModePinFragment fragment) {
        this.caseId = caseId;
        this.handler = handler;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        handler.post(fragment::refreshNorvoNex);
    }
}
