/*
 * Declares a single getter for objects that supply an Android View.
 */
package app.view;

import android.view.View;

public interface ViewProvider {

    View getView();
}
