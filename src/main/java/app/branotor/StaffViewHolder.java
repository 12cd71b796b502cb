/*
 * Holds the title, time and staff text views of one horizontal-bar row, and makes the whole row
 * clickable through a MultiClickListener that is given the adapter and this holder.
 */
package app.branotor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BarHorizontalBinding;
import app.board.MultiClickListener;
import app.ui.recycler.MultiTypeAdapter;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

public final class StaffViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both constants hold the same value, 0.
     */
    public static final int VIEW_TYPE = 0;
    public static final int viewType = 0;
    public final CustomClickTextView titleView;
    public final CustomClickTextView timeView;
    public final CustomClickTextView staffView;

    public StaffViewHolder(MultiTypeAdapter adapter, BarHorizontalBinding binding) {
        super(binding.getRoot());
        View itemView = this.itemView;
        // Each binding field is cast to CustomClickTextView, so a layout with a different view
        // there fails here with ClassCastException.
        CustomClickTextView tvTitle = (CustomClickTextView) binding.tvTitle;
        ub1.n("tvTitle", tvTitle);
        titleView = tvTitle;
        CustomClickTextView tvTime = (CustomClickTextView) binding.tvTime;
        ub1.n("tvTime", tvTime);
        timeView = tvTime;
        CustomClickTextView tvStaff = (CustomClickTextView) binding.tvStaff;
        ub1.n("tvStaff", tvStaff);
        staffView = tvStaff;
        itemView.setOnClickListener(new MultiClickListener(14, adapter, this));
    }
}
