// Stands in for media3's AudioRendererEventListener.EventDispatcher, whose listener is private
// there: the audio renderer's listener its events go to.
package media;

public final class ListenerRef {
    public final Object listener;

    public ListenerRef(Object listener) {
        this.listener = listener;
    }
}
