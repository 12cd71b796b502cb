/*
 * Handles an item action on a board by opening the add-card screen for the tapped list, then
 * posting a delayed action on the board view.
 */
package app.board

import android.view.View
import binding.BoardDetailsBinding
import app.listeners.ItemActionListener
import app.runnable.DelayedActionRunnable
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity

class BoardItemClickListener(
    val parent: BoardDetailsActivity,
    val parentModel: BoardModel,
    val currentModel: BoardModel,
    val position: Int
) : ItemActionListener {
    override fun onItemAction(type: Int, view: View, data: Any?) {
        BoardDetailsActivity.openAddBoardCard(
            parent,
            parentModel.listId,
            parentModel.listName,
            currentModel,
            data as BoardModel
        )
        val binding = parent.getBinding() as BoardDetailsBinding
        // Runs 300 ms later with this listener's position; getBinding must return a
        // BoardDetailsBinding, or the cast throws.
        binding.boardView.postDelayed(DelayedActionRunnable(parent, position, 3), 300L)
    }
}
