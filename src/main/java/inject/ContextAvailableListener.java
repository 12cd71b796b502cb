package inject;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The context-available listener that a Hilt activity base registers in its constructor; caseId
 * names the activity. Once the context is there it creates the activity's component, as Hilt's
 * inject() does; the activities take nothing from it.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final ComponentActivity activity;
    public final int caseId;

    public ContextAvailableListener(ComponentActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void onContextAvailable(Context context) {
        ((GeneratedComponentManager<?>) activity).generatedComponent();
    }
}
