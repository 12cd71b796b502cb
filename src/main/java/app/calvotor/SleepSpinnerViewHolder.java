/*
 * Keeps references to the group text, clickable item text and separator of one bound row, and
 * gives only the group view a click listener.
 */
package app.calvotor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BarHorizontalBinding;
import app.casual.ClickDispatcher;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

public final class SleepSpinnerViewHolder extends RecyclerView.ViewHolder {
    // The mode the casual click handler reads; holders of this kind have one.
    public static final int DEFAULT_MODE = 0;

    public final CustomTextView spinnerGroup;
    public final CustomClickTextView spinnerItem;
    public final View spinnerSeparator;

    public final static int defaultPosition = 0;


    public SleepSpinnerViewHolder(BarHorizontalBinding binding) {
        super(binding.getRoot());

        // The binding's fields must be these custom view types, or the casts throw
        // ClassCastException.
        this.spinnerGroup = (CustomTextView) binding.itemSleepSpnGroup;
        this.spinnerItem = (CustomClickTextView) binding.itemSleepSpnItem;
        this.spinnerSeparator = (View) binding.itemSleepSpnSep;

        // ClickDispatcher is built with code 1; the item view gets no listener here.
        spinnerGroup.setOnClickListener(new ClickDispatcher(1));
    }
}
