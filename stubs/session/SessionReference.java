// Stands in for media3's DefaultDrmSessionManager.PreacquiredSessionReference (private there): a
// session acquired ahead of playback, until it is released.
package session;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class SessionReference {
    public final SessionManager manager;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public DrmSession session;
    public boolean released;

    public SessionReference(SessionManager manager, DrmSessionEventListener.EventDispatcher dispatcher) {
        this.manager = manager;
        this.dispatcher = dispatcher;
    }
}
