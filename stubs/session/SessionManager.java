// Stands in for the preacquire state of media3's DefaultDrmSessionManager (private there): while
// the manager is prepared, sessions are acquired from the DRM session manager it wraps.
package session;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

import java.util.HashSet;
import java.util.Set;

public final class SessionManager {
    public final DrmSessionManager delegate;
    public int prepareCount;
    public Looper playbackLooper;
    /** The references that hold a preacquired session. */
    public final Set<SessionReference> references = new HashSet<>();

    public SessionManager(DrmSessionManager delegate) {
        this.delegate = delegate;
    }

    public DrmSession acquire(Looper looper, DrmSessionEventListener.EventDispatcher dispatcher, Format format, boolean releasePreacquired) {
        return delegate.acquireSession(dispatcher, format);
    }
}
