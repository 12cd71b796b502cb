/*
 * Holds the views of activity_add_board_card, all passed in by position: a delete button,
 * description and due-date inputs with their labels, the media pager and its row, a list, a
 * relevance spinner and a bottom bar. getView returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.pagermediaview.PagerMediaView;

import app.view.ViewProvider;

/**
 * Binding of activity_add_board_card.
 */
public final class AddBoardCardBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final CustomClickTextView addCardBtnDelete;
    public final CustomEditText addCardEdtDescription;
    public final CustomEditText addCardEdtDueDate;
    public final CustomTextView addCardLbDueDate;
    public final CustomTextView addCardLbMedia;
    public final PagerMediaView addCardMediaView;
    public final RecyclerView addCardRecyclerView, staffRecyclerView;
    public final RelativeLayout addCardRlMedia;
    public final Spinner addCardSpnRelevance;
    public final CustomTextView addCardTvDescription;
    public final CustomClickTextView addCardTvMedia;
    public final LinearLayout layoutBottom;

    /**
     * Twelve views follow the root and are matched by order. The CustomTextView labels for due
     * date, media and description share one type, and the delete and media views share another, so
     * a swapped call still compiles.
     */
    public AddBoardCardBinding(ConstraintLayout rootView, CustomClickTextView addCardBtnDelete,
            CustomEditText addCardEdtDescription, CustomEditText addCardEdtDueDate, CustomTextView addCardLbDueDate,
            CustomTextView addCardLbMedia, PagerMediaView addCardMediaView, RecyclerView addCardRecyclerView,
            RelativeLayout addCardRlMedia, Spinner addCardSpnRelevance, CustomTextView addCardTvDescription,
            CustomClickTextView addCardTvMedia, LinearLayout layoutBottom) {
        // Every field is final and set only here, so a binding never follows a re-inflated layout;
        // new views need a new binding.
        this.rootView = rootView;
        this.addCardBtnDelete = addCardBtnDelete;
        this.addCardEdtDescription = addCardEdtDescription;
        this.addCardEdtDueDate = addCardEdtDueDate;
        this.addCardLbDueDate = addCardLbDueDate;
        this.addCardLbMedia = addCardLbMedia;
        this.addCardMediaView = addCardMediaView;
        // staffRecyclerView is addCardRecyclerView under a second name, so setting an adapter or
        // layout manager through one sets it for the other.
        this.addCardRecyclerView = this.staffRecyclerView = addCardRecyclerView;
        this.addCardRlMedia = addCardRlMedia;
        this.addCardSpnRelevance = addCardSpnRelevance;
        this.addCardTvDescription = addCardTvDescription;
        this.addCardTvMedia = addCardTvMedia;
        this.layoutBottom = layoutBottom;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
