package app.alrilia.flows;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BarHorizontalBinding;
import app.board.MultiClickListener;
import app.ui.recycler.MultiTypeAdapter;

/**
 * Row of the helpful websites list: the site's title and description; a tap on the row reports the
 * site to the list's listener.
 */
public final class WebsiteViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 5;
    public final TextView titleView;
    public final TextView descriptionView;

    public WebsiteViewHolder(MultiTypeAdapter adapter, BarHorizontalBinding binding) {
        super(binding.rootView);
        descriptionView = (TextView) binding.secondView;
        titleView = (TextView) binding.thirdView;
        binding.rootView.setOnClickListener(new MultiClickListener(23, adapter, this));
    }
}
