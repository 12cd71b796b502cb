/*
 * Holds shared setup for a capture session: an optional input configuration, output surfaces in
 * insertion order, registered callbacks, and lists of pending requests, captures, results and
 * surfaces. The collections are final, but their contents can change.
 */
package app.shimmer.wrap;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CaptureSessionState {
    public InputConfiguration inputConfiguration;
    public final LinkedHashSet outputSurfaces = new LinkedHashSet();
    public final CallbackRegistry callbacks = new CallbackRegistry();
    public final ArrayList pendingRequests = new ArrayList();
    public final ArrayList pendingCaptures = new ArrayList();
    public final ArrayList pendingResults = new ArrayList();
    public final ArrayList pendingSurfaces = new ArrayList();
}
