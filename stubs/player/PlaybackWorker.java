// Stands in for media3's ExoPlayerImplInternal message delivery (private there): a message is
// handed to its target, then marked processed.
package player;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;

public final class PlaybackWorker {
    private PlaybackWorker() {
    }

    public static void deliver(PlayerMessage message) throws ExoPlaybackException {
        if (message.isCanceled()) {
            return;
        }
        try {
            message.getTarget().handleMessage(message.getType(), message.getPayload());
        } finally {
            message.markAsProcessed(true);
        }
    }
}
