// Stands in for the state of media3's ExoPlayerImpl (private there) that the player tasks the
// optimised build merged into DispatchTask read and write.
package player;

import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl {
    public int pendingAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingChangeReason;
    public PlaybackState playbackState;
    public int maskingIndex;
    public long maskingPositionMs;
    /** One SourceHolder per playlist item, in order. */
    public final List holders = new ArrayList();
    public final Timeline.Period period = new Timeline.Period();
    public AnalyticsCollector analyticsHub;
    public VideoSize videoSize = VideoSize.UNKNOWN;
    public ListenerSet<Player.Listener> listeners;
    public Surface surface;

    /** Takes state as the current playback state. */
    public void updateState(PlaybackState state, int timelineChangeReason, int changeReason, boolean discontinuity, int discontinuityReason, long discontinuityPositionUs, int oldMaskingIndex, boolean repeatCurrent) {
        playbackState = state;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
