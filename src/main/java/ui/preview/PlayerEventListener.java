package ui.preview;

import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/** The preview player's listener: a playback error is logged. */
public final class PlayerEventListener implements Player.Listener {

    @Override
    public void onPlayerError(PlaybackException error) {
        Log.e("MediaPreview", "Playback failed", error);
    }
}
