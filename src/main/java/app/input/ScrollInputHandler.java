package app.input;

import app.function.EventCallback;
import app.ui.node.ViewEventBase;

/**
 * Only the primary callback is set at construction; secondary starts null.
 */
public final class ScrollInputHandler extends ViewEventBase implements ScrollInputSource {
    public EventCallback primary;
    public EventCallback secondary;

    public ScrollInputHandler(EventCallback primary) {
        this.primary = primary;
        this.secondary = null;
    }
}
