package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.R;

import app.view.ViewProvider;

import com.turingtechnologies.materialscrollbar.TouchScrollBar;

import views.ViewFinder;

/**
 * Binding of a report list with a date bar (previous, date, next), a tag filter and a fast-scroll
 * bar beside the list, as the attendances screen shows it.
 */
public final class ListFragmentBinding implements ViewProvider {
    public final View rootView;
    public final DateBar layoutDate;
    public final Filter layoutFilter;
    public final TouchScrollBar scrollBar;

    public ListFragmentBinding(View rootView, DateBar layoutDate, Filter layoutFilter, TouchScrollBar scrollBar) {
        this.rootView = rootView;
        this.layoutDate = layoutDate;
        this.layoutFilter = layoutFilter;
        this.scrollBar = scrollBar;
    }

    public static ListFragmentBinding bind(View rootView) {
        return new ListFragmentBinding(rootView,
                new DateBar(ViewFinder.require(R.id.list_layout_date, rootView),
                        (ImageView) ViewFinder.require(R.id.list_iv_next, rootView),
                        (ImageView) ViewFinder.require(R.id.list_iv_prev, rootView),
                        (TextView) ViewFinder.require(R.id.list_tv_date, rootView)),
                new Filter(ViewFinder.require(R.id.list_layout_filter, rootView),
                        (ImageView) ViewFinder.require(R.id.list_iv_filter, rootView),
                        (TextView) ViewFinder.require(R.id.list_tv_filter, rootView)),
                (TouchScrollBar) ViewFinder.require(R.id.list_scroll_bar, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }

    /** The date bar: the day shown and the arrows to the days before and after. */
    public static final class DateBar {
        public final View root;
        public final ImageView ivNext;
        public final ImageView ivPrev;
        public final TextView tvDate;

        public DateBar(View root, ImageView ivNext, ImageView ivPrev, TextView tvDate) {
            this.root = root;
            this.ivNext = ivNext;
            this.ivPrev = ivPrev;
            this.tvDate = tvDate;
        }
    }

    /** The tag filter: its icon (the chosen tag's key in its tag) and the chosen tag's title. */
    public static final class Filter {
        public final View root;
        public final ImageView ivFilter;
        public final TextView tvFilter;

        public Filter(View root, ImageView ivFilter, TextView tvFilter) {
            this.root = root;
            this.ivFilter = ivFilter;
            this.tvFilter = tvFilter;
        }
    }
}
