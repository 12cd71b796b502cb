/*
 * Shows a list of media URL strings as square thumbnails with a play overlay, highlighting the
 * item at selectedPosition. Binding looks up the URL for the position: a non-empty URL is loaded
 * through Navigator.loadMedia with the play button and label shown, while a null or empty one, or
 * a missing list, gets the square placeholder with both hidden. View holders are inflated here and
 * given the adapter, so their clicks reach it.
 */
package app.document.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.SquareImageView;

import app.binding.BarHorizontalBinding;
import app.listeners.ItemActionListener;
import navigation.Navigator;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.ui.common.BaseAdapter2;
import android.view.LayoutInflater;

import com.google.android.gms.internal.ads.ub1;

import java.util.List;

public final class DocumentMediaAdapter extends BaseAdapter2 {

    /**
     * Index of the highlighted item; as an int field it starts at 0, so the first item is
     * highlighted until it is changed.
     */
    public int selectedPosition;

    public DocumentMediaAdapter(List list, ItemActionListener itemActionListener) {
        this.setItems(list);
        this.adapterListener = itemActionListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        DocumentMediaViewHolder documentMediaViewHolder = (DocumentMediaViewHolder) viewHolder;
        List list = this.sourceItems;
        String url = list != null ? (String) list.get(n) : null;
        View view = documentMediaViewHolder.itemView;
        Drawable drawable = null;
        // Only the selected item gets the highlight drawable; every other item keeps drawable as
        // null.
        if (this.selectedPosition == n) {
            Context context = view.getContext();
            n = DrawableRes.bg_media_selected;
            drawable = androidx.core.content.ContextCompat.getDrawable(context, n);

        }
        // Set on every bind, so a recycled view that was once selected loses its highlight.
        view.setForeground(drawable);
        // n is reused as an empty flag: "" or null gives 1, any other text gives 0.
        n = url == null || url.length() == 0 ? 1 : 0;
        CustomClickTextView playText = documentMediaViewHolder.playText;
        ImageView imageView = documentMediaViewHolder.playButton;
        if (n == 0) {
            imageView.setVisibility(0);
            playText.setVisibility(0);
            Context context = view.getContext();
            ub1.n("getContext(...)", context);
            int placeholder = DrawableRes.imv_placeholder_square;
            // The thumbnail, play button and label go to the loader together with the square
            // placeholder for this tile.
            Navigator.loadMedia(context, url, 1, placeholder, documentMediaViewHolder.thumbnail, imageView, playText);

        } else {
            n = DrawableRes.imv_placeholder_square;
            documentMediaViewHolder.thumbnail.setImageResource(n);
            imageView.setVisibility(8);
            playText.setVisibility(8);

        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n, List list) {
        DocumentMediaViewHolder documentMediaViewHolder = (DocumentMediaViewHolder) viewHolder;
        ub1.o("payloads", list);
        // Payloads are ignored; every partial update rebinds the whole item.
        this.onBindViewHolder(documentMediaViewHolder, n);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int n) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_document_detail_medias, recyclerView, false);
        // n holds the id of each lookup in turn, so after a failed lookup it names the view that
        // was missing.
        n = IdRes.item_document_detail_media_btn_play;
        ImageView imageView = (ImageView) views.ViewFinder.findChildViewById(n, view);
        if (imageView != null) {
            n = IdRes.item_document_detail_media_imv_thumb;
            SquareImageView squareImageView = (SquareImageView) views.ViewFinder.findChildViewById(n, view);
            if (squareImageView != null) {
                n = IdRes.item_document_detail_media_tv_play;
                CustomClickTextView customClickTextView = (CustomClickTextView) views.ViewFinder.findChildViewById(n, view);
                if (customClickTextView != null) {
                    return new DocumentMediaViewHolder(this, new BarHorizontalBinding((FrameLayout) view, imageView, squareImageView, customClickTextView));

                }
            }
        }
        // For example, a layout lacking the thumbnail leaves n at the thumbnail id, and the
        // message names that resource.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
