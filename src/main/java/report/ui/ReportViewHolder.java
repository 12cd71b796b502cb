/*
 * Row holder for a temperature entry: it keeps the six views of one row, attaches a text watcher
 * to the input field and a click listener to the check icon, and gives both of them this holder
 * and the adapter. saveBottleInput copies the typed text into the bound item and passes it to the
 * adapter's listener.
 */
package report.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildChecklistBinding;
import app.listeners.ItemActionListener;
import app.medications.ItemClickListener;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import checklist.FieldTextWatcher;

import au.com.dortelio.R;

public final class ReportViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;

    public static final int viewType = 0;

    public final ReportAdapter adapter;

    public final CustomClickTextView nameView;

    public final CircularImageView avatarView;

    public final CustomTextView headerView;

    public final LinearLayout detailLayout;

    public final ImageView checkView;

    public final CustomEditText bottleEditText;

    public ReportViewHolder(ReportAdapter adapter, ChildChecklistBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;

        nameView = (CustomClickTextView) binding.nameView;
        avatarView = (CircularImageView) binding.avatarView;
        headerView = (CustomTextView) binding.headerView;
        detailLayout = (LinearLayout) binding.detailLayout;
        checkView = (ImageView) binding.checkView;
        bottleEditText = (CustomEditText) binding.bottleEditText;

        bottleEditText.addTextChangedListener(new FieldTextWatcher(4, this, adapter));
        checkView.setOnClickListener(new ItemClickListener(18, adapter, this));
    }

    public final void saveBottleInput() {
        // A negative position means the holder is not bound to an item, so nothing is read or
        // changed.
        if (getBindingAdapterPosition() < 0) return;
        ReportModel item = (ReportModel) adapter.items.get(getBindingAdapterPosition());
        String input = bottleEditText.getText().toString();

        // The icon and focus are reset before the empty check, so they change even when nothing is
        // saved.
        checkView.setSelected(false);
        checkView.setImageResource(R.drawable.ic_action_down);
        bottleEditText.clearFocus();

        // Empty input keeps the item's previous value and skips the listener.
        if (input.isEmpty()) return;

        item.value = input;

        // The listener may be null, in which case the value is stored but no action is reported.
        ItemActionListener itemClick = adapter.adapterListener;
        if (itemClick != null) itemClick.onItemAction(getBindingAdapterPosition(), bottleEditText, item);
    }
}
