package app.ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding;
import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * One comment row of item_market_comment: the comment, its time and the commenter's name (the
 * binding's third, fourth and fifth views).
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final CustomClickTextView commentView;
    public final CustomClickTextView timeView;
    public final CustomClickTextView nameView;

    public CommentViewHolder(MultiLayoutBinding binding) {
        super(binding.getView());
        commentView = (CustomClickTextView) binding.thirdView;
        timeView = (CustomClickTextView) binding.fourthView;
        nameView = (CustomClickTextView) binding.fifthView;
    }
}
