/*
 * Feeds MessageModel rows to a RecyclerView, using ListAdapter diffing with a DiffCallback. Each
 * holder inflates the one row layout. A row is bound by passing its model, its adapter position
 * and the shared ItemActionListener to the row's MessageView. submitList copies incoming lists
 * before ListAdapter sees them.
 */
package app.messageboard;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.InjuryChipBinding;
import app.diff.DiffCallback;
import app.listeners.ItemActionListener;
import app.res.IdRes;
import app.res.LayoutRes;
import views.ViewFinder;

import au.com.dortelio.domain.model.MessageModel;
import au.com.dortelio.ui.view.messageview.MessageView;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;

public final class MessageAdapter extends ListAdapter {

    /**
     * Shared by every row. onBindViewHolder reaches it through the holder's adapter reference.
     */
    public final ItemActionListener listener;

    public MessageAdapter(ItemActionListener listener) {
        super(new DiffCallback(0));
        ub1.o("listener", listener);
        this.listener = listener;
    }

    /**
     * Returns 0 for a message without attachments and 1 otherwise. onCreateViewHolder ignores the
     * type and inflates the same layout for both.
     */
    @Override
    public final int getItemViewType(int i) {
        // Messages with attachments use a separate view type
        return ((MessageModel) getCurrentList().get(i)).attachments.isEmpty() ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        ub1.o("parent", recyclerView);
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(
                LayoutRes.item_message_board, recyclerView, false);
        int resId = IdRes.item_message_board;
        // The MessageView child is required. If it is missing, the exception names its resource
        // id.
        View viewById = ViewFinder.findChildViewById(resId, inflate);
        if (viewById != null) {
            return new MessageViewHolder(this, new InjuryChipBinding(
                    (ConstraintLayout) inflate, (MessageView) viewById, 4));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(resId)));
    }

    /**
     * The copy matters because callers change cachedMessages in place and then submit the same
     * list again. AsyncListDiffer ignores a submission of the list instance it already holds, so
     * without a fresh copy those changes would never be diffed.
     */
    @Override
    public final void submitList(java.util.List arrayList) {
        // null is forwarded as null; any other list is copied into a new ArrayList first.
        super.submitList(arrayList != null ? new java.util.ArrayList(arrayList) : null);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        MessageModel messageModel = (MessageModel) getCurrentList().get(i);
        ub1.l(messageModel);
        // The position passed to the view comes from getBindingAdapterPosition at bind time, not
        // from the i argument.
        messageViewHolder.messageView.setMedia(messageModel, messageViewHolder.getBindingAdapterPosition(), messageViewHolder.adapter.listener);
    }
}
