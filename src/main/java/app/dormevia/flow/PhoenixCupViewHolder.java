/*
 * Holds the title, description, image and checkbox of one row in a MultiTypeAdapter list, read
 * from the generic slots of a CentreInOutDialogBinding. It sets a MultiClickListener built with
 * code 27, the adapter and this holder on the row's root, so clicks go back through the adapter
 * together with this holder.
 */
package app.dormevia.flow;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CentreInOutDialogBinding;
import app.board.MultiClickListener;
import app.ui.recycler.MultiTypeAdapter;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

public final class PhoenixCupViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_ITEM = 0;
    public static final int STABLE = 0;

    public final CustomClickTextView tvTitle;

    public final CustomTextView tvDes;

    public final ImageView imvPhoenixCup;

    public final CheckBox cbPhoenixCup;

    public PhoenixCupViewHolder(MultiTypeAdapter adapter, CentreInOutDialogBinding binding) {
        super(binding.getRoot());
        CustomClickTextView tvTitle = (CustomClickTextView) binding.titleText;
        ub1.n("itemPhoenixCupTvTitle", tvTitle);
        this.tvTitle = tvTitle;
        CustomTextView tvDes = (CustomTextView) binding.descriptionText;
        ub1.n("itemPhoenixCupTvDes", tvDes);
        this.tvDes = tvDes;
        ImageView imv = (ImageView) binding.imageView;
        ub1.n("itemPhoenixCupImv", imv);
        this.imvPhoenixCup = imv;
        CheckBox cb = (CheckBox) binding.checkBox;
        ub1.n("itemPhoenixCupCb", cb);
        this.cbPhoenixCup = cb;
        // The listener is set on the root view rather than on the checkbox or any other single
        // child, and it is created after every field has been assigned.
        binding.getRoot().setOnClickListener(new MultiClickListener(27, adapter, this));
    }
}
