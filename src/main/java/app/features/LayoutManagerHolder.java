/*
 * Holds a LinearLayoutManager, set once from the LinearLayoutManagerWrapper given to the
 * constructor.
 */
package app.features;

import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

public final class LayoutManagerHolder {
    public final LinearLayoutManager layoutManager;

    public LayoutManagerHolder(LinearLayoutManagerWrapper linearLayoutManagerWrapper) {
        this.layoutManager = linearLayoutManagerWrapper;
    }
}
