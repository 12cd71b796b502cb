/*
 * Binds a drag-reorderable list of BoardModel cards for the board details screen. The constructor
 * hands the caller's list to the DragItemAdapter base as mItemList, and onBindViewHolder reads
 * each card from that list to fill four parts: the description text, a nested staff list through
 * MultiTypeAdapter, the first image of a comma-separated path string loaded through UiHelper, and
 * a relevance colour strip. onCreateViewHolder inflates item_board_item, finds four child views
 * and wraps them in a MultiLayoutBinding for BoardItemViewHolder. getUniqueItemId gives the drag
 * list its ids from the model id.
 */
package app.board;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding;
import app.listeners.ItemActionListener;
import app.ui.adapter.MultiTypeAdapter;
import app.ui.helper.UiHelper;

import au.com.dortelio.domain.model.BoardModel;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.ScalingImageView;

import com.google.android.gms.internal.ads.ub1;

import com.woxthebox.draglistview.DragItemAdapter;

import java.util.List;

import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;

import android.view.LayoutInflater;

public final class BoardAdapter extends DragItemAdapter {
    public final boolean enabled;
    public final Context context;
    public final List boardList;
    public final ItemActionListener listener;

    /**
     * The same list is stored as boardList and as mItemList, so both fields refer to one list and binding
     * reads the entries from mItemList.
     */
    public BoardAdapter(BoardDetailsActivity ctx, ItemActionListener listener, List data) {
        ub1.o("context", ctx);
        ub1.o("boardList", data);
        this.enabled = true;
        this.context = ctx;
        this.boardList = data;
        this.listener = listener;
        this.mItemList = data;
        // The full refresh runs after mItemList is assigned, so the RecyclerView rebinds against
        // the new list rather than whatever the base held before.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoardItemViewHolder board = (BoardItemViewHolder) holder;
        // The base adapter binds first, and the card fields are filled afterwards.
        super.onBindViewHolder(board, position);
        // The item currently being dragged stays invisible in the list
        List list = this.mItemList;
        ub1.l(list);
        // position indexes mItemList directly, so it must lie inside the list passed to the
        // constructor.
        BoardModel boardModel = (BoardModel) list.get(position);
        board.descriptionView.setText(boardModel.description);
        List recipients = boardModel.staff;
        Context context = this.context;
        // An empty staff list hides the nested list. Otherwise a new MultiTypeAdapter is created
        // on every bind, so a recycled holder does not keep the previous card's staff.
        if (recipients.isEmpty()) {
            board.staffRecyclerView.setVisibility(View.GONE);
        } else {
            board.staffRecyclerView.setVisibility(View.VISIBLE);
            board.staffRecyclerView.setAdapter(new MultiTypeAdapter(0, context, recipients));
        }
        String pathImages = boardModel.images;
        // images holds comma-separated paths, and an empty string hides the image view.
        boolean hasImage = pathImages.length() != 0;
        if (!hasImage) {
            board.imageView.setVisibility(View.GONE);
        } else {
            board.imageView.setVisibility(View.VISIBLE);
            // Only the first path is shown. For "a.jpg,b.jpg" split gives ["a.jpg", "b.jpg"] and
            // path is "a.jpg". A string with no comma gives a one-element list holding the whole
            // string.
            String path = (String) kotlin.text.StringsKt.split(pathImages, new String[]{","}, false, 0).get(0);
            ub1.o("ctx", context);
            int idPlaceholder = DrawableRes.ic_image_holder;
            // The URL built here is used twice: as the load target and as the cache signature
            // below.
            String absoluteUrl = UiHelper.getUrl(2, path);
            com.bumptech.glide.request.RequestOptions imageRequestOptions = new com.bumptech.glide.request.RequestOptions();
            // The placeholder is applied only when the resource id is positive.
            if (idPlaceholder > 0) {
                imageRequestOptions.placeholder(idPlaceholder);
            }
            // Using the URL as the Glide signature makes the cache key depend on the URL, so a
            // card whose image URL changes does not reuse an entry cached under another URL.
            imageRequestOptions.signature(new com.bumptech.glide.signature.ObjectKey(absoluteUrl));
            UiHelper.loadImage(context, board.imageView, absoluteUrl, imageRequestOptions, null);
        }
        int resourceId;
        // Two vocabularies map to the same colours: "info" or "Moderate" gives board_medium,
        // "success" or "Neutral" gives board_low, and "warning" or "Important" gives board_high.
        // Matching is case-sensitive, so "moderate" falls to very_high like any other string. A
        // null relevance throws NullPointerException at the switch.
        switch (boardModel.relevance) {
            case "info":
            case "Moderate":
                resourceId = AppColors.board_medium;
                break;
            case "success":
            case "Neutral":
                resourceId = AppColors.board_low;
                break;
            case "warning":
            case "Important":
                resourceId = AppColors.board_high;
                break;
            default:
                resourceId = AppColors.very_high;
                break;
        }
        board.relevanceView.setBackgroundResource(resourceId);
    }

    // Each card's id is its unique id in the drag list.
    @Override
    public final long getUniqueItemId(int position) {
        // The int hashCode of the id is widened to long, so equal ids give the same drag id on
        // every call.
        return ((BoardModel) mItemList.get(position)).id.hashCode();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_board_item, parent, false);
        // missingId is set before each lookup. When a lookup returns null, it still holds the id
        // of the view that was not found, and the exception below names that view.
        int missingId = IdRes.item_board_item_imv;
        ScalingImageView imageView = (ScalingImageView) views.ViewFinder.findChildViewById(missingId, inflate);
        if (imageView != null) {
            missingId = IdRes.item_board_item_recycler_view_staff;
            RecyclerView recyclerView = (RecyclerView) views.ViewFinder.findChildViewById(missingId, inflate);
            if (recyclerView != null) {
                // The root is cast to ConstraintLayout and passed to the binding twice, as its
                // root and as a layout slot.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                missingId = IdRes.item_board_item_tv_des;
                CustomClickTextView tvDes = (CustomClickTextView) views.ViewFinder.findChildViewById(missingId, inflate);
                if (tvDes != null) {
                    missingId = IdRes.item_board_item_v_relevance;
                    View relevanceView = views.ViewFinder.findChildViewById(missingId, inflate);
                    if (relevanceView != null) {
                        MultiLayoutBinding binding = new MultiLayoutBinding(constraintLayout, imageView, recyclerView, constraintLayout, tvDes, relevanceView, 3);
                        return new BoardItemViewHolder(this, binding);
                    }
                }
            }
        }
        // This is reached only when one of the lookups returns null. The lookups run in the order
        // image, staff list, description, relevance, so the first missing view is the one
        // reported.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
