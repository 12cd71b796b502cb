package app.ui.common;

import app.listeners.EndlessScrollListener;

/**
 * Holds an index and an owner object; adds no behaviour of its own.
 */
public final class TypedTag extends EndlessScrollListener {
    public final int index;
    public final Object owner;

    public TypedTag(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }
}
