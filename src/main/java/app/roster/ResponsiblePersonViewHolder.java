package app.roster;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildItemBinding;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * The roster's header row (item_roster_rp): the responsible person's name and the layout their
 * shift cards are added to.
 */
public final class ResponsiblePersonViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout rosterLayout;
    public final CustomTextView responsiblePerson;

    public ResponsiblePersonViewHolder(ChildItemBinding binding) {
        super(binding.rootView);
        rosterLayout = (LinearLayout) binding.secondaryView;
        responsiblePerson = (CustomTextView) binding.primaryView;
    }
}
