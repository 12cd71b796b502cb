package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import au.com.dortelio.domain.model.MessageModel;
import au.com.dortelio.domain.model.PostModel;

/**
 * Tells a list adapter which rows stay the same item: kind 0 compares message board messages,
 * kind 1 timeline posts, both by id. A row's content is unchanged when the models are equal.
 */
public final class DiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (kind == 0) {
            return ((MessageModel) oldItem).id.equals(((MessageModel) newItem).id);
        }
        return ((PostModel) oldItem).id.equals(((PostModel) newItem).id);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
