package app.binding;

import android.view.View;

import app.view.ViewProvider;

/**
 * Binding shared by layouts with a root and two views, built by their adapters and screens. Each
 * position is held under the names its callers use. The first position may hold a nested binding
 * (the parent sign-in screen keeps its toolbar there).
 */
public final class ChildItemBinding implements ViewProvider {
    public final View rootView;

    public final Object secondaryView, itemFormDetailsCbxSelectChildren, itemFormTvDescription, cardView,
            itemNoteMediaBtnPlay, actionView, excursionEdtChild, searchViewBtnClose, imgClear;
    public final View primaryView, itemFormDetailsTextChildrenName, itemFormTvName, contentView,
            itemNoteMediaImvThumb, imageView, excursionEdtParentName, searchViewEdtSearch, edtSearch, inputView;

    public ChildItemBinding(View rootView, Object first, View second) {
        this.rootView = rootView;
        secondaryView = itemFormDetailsCbxSelectChildren = itemFormTvDescription = cardView = itemNoteMediaBtnPlay
                = actionView = excursionEdtChild = searchViewBtnClose = imgClear = first;
        primaryView = itemFormDetailsTextChildrenName = itemFormTvName = contentView = itemNoteMediaImvThumb = imageView
                = excursionEdtParentName = searchViewEdtSearch = edtSearch = inputView = second;
    }

    // The type number tells apart the layouts that share this class; nothing reads it back.
    public ChildItemBinding(View rootView, Object first, View second, int type) {
        this(rootView, first, second);
    }

    public View getRoot() {
        return rootView;
    }

    public View root() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
