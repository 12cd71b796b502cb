/*
 * Holds the views of one dietary list row, taken from the generic slots of an
 * ItemAttendanceModeBinding. Each slot is cast to its concrete view type, passed to ub1.n with a
 * label, and stored in a named field. The root LinearLayout then gets a MultiClickListener built
 * with code 15, the adapter and this holder, so clicks go back to the adapter together with this
 * holder.
 */
package app.dietary;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemAttendanceModeBinding;
import app.board.MultiClickListener;
import app.ui.adapter.MultiTypeAdapter;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

public final class DietaryViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_ITEM = 0;
    public static final int STABLE = 0;

    public final CustomClickTextView tvName;

    public final CircularImageView imvAvatar;

    public final CustomTextView tvAllergies;

    public final CustomTextView tvAllergiesTitle;

    public final CustomTextView tvSevereTitle;

    public final CustomTextView tvSevere;

    public DietaryViewHolder(MultiTypeAdapter adapter, ItemAttendanceModeBinding binding) {
        // The root passed to super becomes itemView. The cast at the end needs that root to be a
        // LinearLayout, or a ClassCastException is thrown.
        super(binding.getRoot());
        // The slot names do not match the row's meaning. titleText holds the name, leadingView the
        // avatar, secondaryView the allergies, extraView their title, headerText the severe title
        // and valueText the severe text.
        CustomClickTextView tvName = (CustomClickTextView) binding.titleText;
        ub1.n("itemDietaryTvName", tvName);
        this.tvName = tvName;
        CircularImageView imvAvatar = (CircularImageView) binding.leadingView;
        ub1.n("itemDietaryImvAvatar", imvAvatar);
        this.imvAvatar = imvAvatar;
        CustomTextView tvAllergies = (CustomTextView) binding.secondaryView;
        ub1.n("itemDietaryTvAllergies", tvAllergies);
        this.tvAllergies = tvAllergies;
        CustomTextView tvAllergiesTitle = (CustomTextView) binding.extraView;
        ub1.n("itemDietaryTvAllergiesTitle", tvAllergiesTitle);
        this.tvAllergiesTitle = tvAllergiesTitle;
        CustomTextView tvSevereTitle = (CustomTextView) binding.headerText;
        ub1.n("itemDietaryTvSevereTitle", tvSevereTitle);
        this.tvSevereTitle = tvSevereTitle;
        CustomTextView tvSevere = (CustomTextView) binding.valueText;
        ub1.n("itemDietaryTvSevere", tvSevere);
        this.tvSevere = tvSevere;
        ((LinearLayout) binding.getRoot()).setOnClickListener(new MultiClickListener(15, adapter, this));
    }
}
