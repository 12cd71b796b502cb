package app.shimmer.wrap;

import java.util.ArrayList;

/**
 * The state callbacks registered on a capture session, in the order they were added.
 */
public final class CallbackRegistry {
    public final ArrayList callbacks = new ArrayList();
}
