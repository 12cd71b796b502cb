package app.staffprofile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of a contact list; a tap hands only its position to the adapter's listener. */
public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;

    public ContactViewHolder(View itemView) {
        super(itemView);
    }
}
