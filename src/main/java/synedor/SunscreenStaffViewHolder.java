/*
 * Caches the avatar, name and nested swipe list of one staff row, and prepares that nested list to
 * show its own items.
 */
package synedor;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BarHorizontalBinding;
import app.ui.adapter.MultiTypeAdapter;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

public final class SunscreenStaffViewHolder extends RecyclerView.ViewHolder {
    public final CircularImageView avatarView;
    public final SwipeListView listView;
    public final CustomClickTextView nameView;

    public SunscreenStaffViewHolder(MultiTypeAdapter syneDorAdapter, BarHorizontalBinding barHorizontalBinding) {
        super(barHorizontalBinding.getRoot());
        CircularImageView circularImageView = (CircularImageView) barHorizontalBinding.itemSyneDorImvAvatar;
        this.avatarView = circularImageView;
        CustomClickTextView customClickTextView = (CustomClickTextView) barHorizontalBinding.itemSyneDorTvName;
        this.nameView = customClickTextView;
        SwipeListView swipeListView = (SwipeListView) barHorizontalBinding.itemSyneDorRecyclerView;
        this.listView = swipeListView;
        swipeListView.setSwipeMode(1);
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(1, false);
        // With fixed size off, the nested list measures itself again whenever its content changes,
        // so the row can grow or shrink with the number of entries.
        swipeListView.setHasFixedSize(false);
        // Without a layout manager the list lays out no items, so it is attached here before any
        // items are shown.
        swipeListView.setLayoutManager(linearLayoutManagerWrapper);
    }
}
