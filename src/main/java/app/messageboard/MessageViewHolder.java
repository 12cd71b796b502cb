/*
 * Holds one message board row: the MessageView taken from the row binding's child, and the owning
 * MessageAdapter. onBindViewHolder reaches the shared ItemActionListener through that adapter.
 */
package app.messageboard;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.InjuryChipBinding;

import au.com.dortelio.ui.view.messageview.MessageView;

import com.google.android.gms.internal.ads.ub1;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final MessageAdapter adapter;

    public final MessageView messageView;

    public MessageViewHolder(MessageAdapter adapter, InjuryChipBinding binding) {
        super(binding.getConstraintLayout());
        this.adapter = adapter;
        MessageView messageView = (MessageView) binding.child;
        ub1.n("itemMessageBoard", messageView);
        this.messageView = messageView;
    }
}
