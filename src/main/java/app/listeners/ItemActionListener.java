/*
 * Callback for an action code applied to a list item from the view that triggered it.
 */
package app.listeners;

import android.view.View;

public interface ItemActionListener {
    void onItemAction(int action, View caller, Object item);
}
