package app.runnable;

import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity;

import binding.BoardDetailsBinding;

/**
 * Run a moment after a board card is opened: the board scrolls to the card's column, so the user
 * comes back to it. caseId names the runnable's kind.
 */
public final class DelayedActionRunnable implements Runnable {
    public final BoardDetailsActivity activity;
    public final int position;
    public final int caseId;

    public DelayedActionRunnable(BoardDetailsActivity activity, int position, int caseId) {
        this.activity = activity;
        this.position = position;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        ((BoardDetailsBinding) activity.getBinding()).boardView.scrollToColumn(position, true);
    }
}
