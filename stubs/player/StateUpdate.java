// Stands in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate (its state is package-private
// there): one batch of playback state handed from the playback thread to the player.
package player;

public final class StateUpdate {
    public Object state;
    public int acks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public boolean hasChangeReason;
    public int changeReason;
}
