package signals;

/**
 * The one value a click sends on a channel of clicks.
 */
public final class ClickEvent {
    public static final ClickEvent INSTANCE = new ClickEvent();

    private ClickEvent() {
    }
}
