/*
 * Holds the checklist screen's list, scroll container, media area and sign-off control. Two of
 * these are kept under two names each, so code can use either spelling.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.MediaView;

import app.view.ViewProvider;

/**
 * Binding of fragment_checklist.
 */
public final class FragmentChecklistBinding implements ViewProvider {
    public final LinearLayout rootView;
    /**
     * signOffButton and checklistBtnSignOff are one object, set by a single chained assignment in
     * the constructor.
     */
    public final CustomClickTextView checklistBtnSignOff, signOffButton;
    public final MediaView mediaView;
    /**
     * recyclerView is the same RecyclerView as checklistRecyclerView, so an adapter set through
     * one is seen through the other.
     */
    public final RecyclerView checklistRecyclerView, recyclerView;
    public final RelativeLayout checklistRlMedia;
    public final NestedScrollView checklistScrollView;

    public FragmentChecklistBinding(LinearLayout rootView, CustomClickTextView checklistBtnSignOff,
            MediaView mediaView, RecyclerView checklistRecyclerView, RelativeLayout checklistRlMedia,
            NestedScrollView checklistScrollView, CustomClickTextView checklistTvMedia) {
        this.rootView = rootView;
        this.checklistBtnSignOff = this.signOffButton = checklistBtnSignOff;
        this.mediaView = mediaView;
        this.checklistRecyclerView = this.recyclerView = checklistRecyclerView;
        this.checklistRlMedia = checklistRlMedia;
        this.checklistScrollView = checklistScrollView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
