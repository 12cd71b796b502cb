package app.temperature;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildDetailBinding;
import app.binding.ChildDetailContentBinding;

import au.com.dortelio.ui.view.CustomTextView;

import synedor.ItemClickListener;

import syrovia.ReportAdapter;

/**
 * One temperature check row: the time, the temperature and the staff who recorded it.
 */
public final class ReportDetailViewHolder extends RecyclerView.ViewHolder {
    public final CustomTextView timeView;
    public final CustomTextView temperatureView;
    public final CustomTextView staffView;

    public ReportDetailViewHolder(ReportAdapter adapter, ChildDetailBinding binding) {
        super(binding.root);
        ChildDetailContentBinding content = binding.content;
        timeView = content.itemChildDetailTime;
        temperatureView = content.itemChildDetailAction;
        staffView = content.itemChildDetailStaff;
        // Only actionView gets the listener, which hands the row's report to the adapter's
        // listener.
        binding.actionView.setOnClickListener(new ItemClickListener(2, adapter, this));
    }
}
