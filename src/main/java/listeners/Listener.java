package listeners;

/**
 * A listener kept by a listener registry; the registry hands it its events.
 */
public interface Listener {
}
