/*
 * Binds a swipeable report row: a FrameLayout root holding a delete button and a front view, which
 * is bound in turn by ChildDetailContentBinding. inflate builds the row layout and passes it to
 * bind. bind finds the delete button and the front view and builds the nested binding from the
 * front view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;

import views.ViewFinder;

/**
 * Binding of item_nappy_detail, a swipeable report row: the report in front, its delete button
 * behind.
 */
public final class ChildDetailBinding {
    /**
     * Each field pair refers to one object, so root and container are the same FrameLayout.
     */
    public final FrameLayout root, container;
    public final CustomClickTextView itemNappyBtnDelete, actionView;
    public final ChildDetailContentBinding content, frontAction;

    public ChildDetailBinding(FrameLayout root, CustomClickTextView itemNappyBtnDelete,
            ChildDetailContentBinding content) {
        this.root = this.container = root;
        this.itemNappyBtnDelete = this.actionView = itemNappyBtnDelete;
        this.content = this.frontAction = content;
    }

    // item_sleep_check_detail has the same shape; the number tells the layouts apart and is not read.
    public ChildDetailBinding(FrameLayout root, CustomClickTextView itemNappyBtnDelete, ChildDetailContentBinding content,
            int type) {
        this(root, itemNappyBtnDelete, content);
    }

    /**
     * The parent supplies layout params, but with attachToRoot false the row is not added to it;
     * the adapter does that.
     */
    public static ChildDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_nappy_detail, parent, false));
    }

    /**
     * The front view is bound with its own binding, so its action, staff and time texts are
     * reached through content or frontAction.
     */
    public static ChildDetailBinding bind(View rootView) {
        return new ChildDetailBinding((FrameLayout) rootView,
                (CustomClickTextView) ViewFinder.require(R.id.item_nappy_btn_delete, rootView),
                ChildDetailContentBinding.bind(ViewFinder.require(R.id.item_nappy_front_action, rootView)));
    }
}
