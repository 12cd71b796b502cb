/*
 * Single-method callback that receives an EditMediaViewHolder from whoever drives it.
 */
package app.swipe;

import app.editmedia.EditMediaViewHolder;

public interface ItemSelectionListener {

    void onItemSelected(EditMediaViewHolder viewHolder);
}
