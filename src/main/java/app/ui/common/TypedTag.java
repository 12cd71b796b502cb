package app.ui.common;

import app.listeners.EndlessScrollListener;

/**
 * The list scroll listener: index picks the screen EndlessScrollListener acts for, owner is that
 * screen.
 */
public final class TypedTag extends EndlessScrollListener {
    public final int index;
    public final Object owner;

    public TypedTag(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }
}
