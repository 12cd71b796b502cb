/*
 * Each row is a plain TextView built in code, not an inflated layout, filled from the InjuryModel
 * at that position in the items list BaseAdapter2 holds. The constructor calls setItems so rows
 * can bind before any later update, and taps reach whatever adapterListener is set here.
 */
package injuryadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.listeners.ItemActionListener;
import app.ui.common.BaseAdapter2;
import au.com.dortelio.domain.model.InjuryModel;

/**
 * Injury reports, one row each: the child and the day, what happened, who reported it, and when the
 * parent signed it or that it still waits for the parent's signature. A tap hands the report to the listener.
 */
public final class InjuryReportsAdapter extends BaseAdapter2 {
    public final Context context;

    public InjuryReportsAdapter(Context context, ItemActionListener listener, List reports) {
        this.context = context;
        this.adapterListener = listener;
        setItems(reports);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Converts 16 dp to pixels for all four sides; at density 2.0 this is 32 px, with any
        // fraction dropped by the int cast.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InjuryModel report = (InjuryModel) items.get(position);
        // The signed date is shown only when the signature text is non-empty and signedDate is
        // set; otherwise the last line is "-".
        String state = report.parentSignature.isEmpty() || report.signedDate == null
                ? "-"
                : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(report.signedDate);
        // With no report date, the separator is left out as well, so the first line is the child's
        // name alone.
        String when = report.date == null ? "" : " · " + new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(report.date);
        ((TextView) holder.itemView).setText(report.childName + when + "\n" + report.description + "\n" + report.staffName + "\n" + state);
        holder.itemView.setOnClickListener(view -> {
            if (adapterListener != null) {
                // The position is read at tap time, while report is the one captured when the row
                // was bound.
                adapterListener.onItemAction(holder.getBindingAdapterPosition(), view, report);
            }
        });
    }
}
