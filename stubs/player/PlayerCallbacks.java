// Stands in for media3's ExoPlayerImpl.ComponentListener (private there): the renderers' listener
// that hands their events to its player.
package player;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public class PlayerCallbacks implements VideoRendererEventListener {
    public final PlayerImpl player;

    public PlayerCallbacks(PlayerImpl player) {
        this.player = player;
    }
}
