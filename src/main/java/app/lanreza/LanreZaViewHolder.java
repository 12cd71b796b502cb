/*
 * Holds one mode-0 report row for LanreZaAdapter, for both the child header layout and the detail
 * layout. Views are found by id, so any view missing from the inflated layout stays null: header
 * rows have the avatar and name, while detail rows have the action, staff, time, note and delete
 * views. The adapter reads only the fields that match the row kind.
 */
package app.lanreza;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.board.MultiClickListener;
import app.view.ViewProvider;

import h8.IdRes;

public final class LanreZaViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;
    public final ImageView avatarImage;
    public final TextView nameText;

    public final TextView actionText;
    public final TextView staffText;
    public final TextView timeText;
    public final TextView noteText;
    public final View deleteButton;

    /**
     * Takes the root view from the binding and hands it to the private constructor, which does the
     * lookups.
     */
    public LanreZaViewHolder(LanreZaAdapter adapter, ViewProvider binding) {
        this(adapter, binding.getView());
    }

    private LanreZaViewHolder(LanreZaAdapter adapter, View view) {
        super(view);
        this.avatarImage = (ImageView) view.findViewById(IdRes.item_nappy_detail_imv_avatar);
        this.nameText = (TextView) view.findViewById(IdRes.item_nappy_detail_tv_name);
        this.actionText = (TextView) view.findViewById(IdRes.item_child_detail_action);
        this.staffText = (TextView) view.findViewById(IdRes.item_child_detail_staff);
        this.timeText = (TextView) view.findViewById(IdRes.item_child_detail_time);
        this.noteText = (TextView) view.findViewById(IdRes.child_detail_tv_bottle_note);
        this.deleteButton = view.findViewById(IdRes.item_bottle_detail_btn_delete);
        // Only detail rows have a delete button, so header rows get no click listener.
        if (this.deleteButton != null) {
            this.deleteButton.setOnClickListener(new MultiClickListener(1, adapter, this));
        }
    }
}
