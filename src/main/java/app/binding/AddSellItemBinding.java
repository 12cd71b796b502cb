/*
 * Holds the views of the add-sell-item screen: a price icon, a status label, category and status
 * spinners, title, description and price fields, and a media list. No factory is shown, so a
 * caller finds the views and passes them to the constructor. getView returns the ConstraintLayout
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Binding of activity_add_sell_item.
 */
public final class AddSellItemBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final ImageView addMarketItemImvPrice;
    public final CustomTextView addMarketItemLbStatus;
    public final Spinner addMarketItemSpnCategory;
    public final Spinner addMarketItemSpnStatus;
    public final CustomEditText addMarketItemTvDes;
    public final CustomEditText addMarketItemTvPrice;
    public final CustomEditText addMarketItemTvTitle;
    /**
     * This is the list that shows the item's attached media.
     */
    public final RecyclerView itemAddSellItemRvMedia;

    /**
     * The constructor stores each argument exactly as passed and checks none of them, so any null
     * argument stays null in its field.
     */
    public AddSellItemBinding(ConstraintLayout rootView, ImageView addMarketItemImvPrice,
            CustomTextView addMarketItemLbStatus, Spinner addMarketItemSpnCategory, Spinner addMarketItemSpnStatus,
            CustomEditText addMarketItemTvDes, CustomEditText addMarketItemTvPrice,
            CustomEditText addMarketItemTvTitle, RecyclerView itemAddSellItemRvMedia) {
        this.rootView = rootView;
        this.addMarketItemImvPrice = addMarketItemImvPrice;
        this.addMarketItemLbStatus = addMarketItemLbStatus;
        this.addMarketItemSpnCategory = addMarketItemSpnCategory;
        this.addMarketItemSpnStatus = addMarketItemSpnStatus;
        this.addMarketItemTvDes = addMarketItemTvDes;
        this.addMarketItemTvPrice = addMarketItemTvPrice;
        this.addMarketItemTvTitle = addMarketItemTvTitle;
        this.itemAddSellItemRvMedia = itemAddSellItemRvMedia;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
