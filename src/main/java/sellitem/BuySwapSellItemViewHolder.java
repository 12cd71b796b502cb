/*
 * Holds the add button, item image and delete button of one buy-swap-sell row, and wires both
 * buttons to the LanreZaAdapter passed in.
 */
package sellitem;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.ScalingImageView;

import app.binding.CentreInOutDialogBinding;
import app.board.MultiClickListener;
import app.lanreza.LanreZaAdapter;

import com.google.android.gms.internal.ads.ub1;

public final class BuySwapSellItemViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public final ImageView addButton;

    public final ScalingImageView itemImage;

    public final ImageView deleteButton;

    /**
     * The binding's firstView is the add button, thirdView the image and secondView the delete
     * button. The adapter is held only by the two listeners, not by a field.
     */
    public BuySwapSellItemViewHolder(LanreZaAdapter lanreZaAdapter, CentreInOutDialogBinding centreInOutDialogBinding) {
        super((CardView) centreInOutDialogBinding.rootView);
        ImageView imageView = (ImageView) centreInOutDialogBinding.firstView;
        ub1.n("itemBuySwapSellBtnAdd", imageView);
        this.addButton = imageView;
        ScalingImageView scalingImageView = (ScalingImageView) centreInOutDialogBinding.thirdView;
        ub1.n("itemBuySwapSellImv", scalingImageView);
        this.itemImage = scalingImageView;
        ImageView imageView2 = (ImageView) centreInOutDialogBinding.secondView;
        ub1.n("itemBuySwapSellBtnDelete", imageView2);
        this.deleteButton = imageView2;
        // The flag is set once here, so it stays on for every item this recycled holder shows.
        this.itemImage.stopAutoAnimation = true;
        imageView.setOnClickListener(v -> lanreZaAdapter.adapterListener.onItemAction(0, v, null));
        // The delete listener also receives this holder. The add tile reports an action with no
        // item to the adapter's listener.
        imageView2.setOnClickListener(new MultiClickListener(3, lanreZaAdapter, this));
    }
}
