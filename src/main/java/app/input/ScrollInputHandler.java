/*
 * Scroll input source on a ViewEventBase that holds two untyped Function1 callbacks; the
 * constructor takes only the primary one and leaves secondary null until it is assigned.
 */
package app.input;

import kotlin.jvm.functions.Function1;
import app.ui.node.ViewEventBase;

public final class ScrollInputHandler extends ViewEventBase implements ScrollInputSource {
    public Function1 primary;
    public Function1 secondary;

    public ScrollInputHandler(Function1 primary) {
        this.primary = primary;
        this.secondary = null;
    }
}
