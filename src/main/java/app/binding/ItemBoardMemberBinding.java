/*
 * Wraps a board member row: bind casts the root to LinearLayout and finds the circular avatar by
 * id through ViewFinder.require. The class does not implement ViewProvider, so callers read the
 * root field directly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CircularImageView;

import views.ViewFinder;

/**
 * Binding of item_board_member, a board member's avatar.
 */
public final class ItemBoardMemberBinding {
    public final LinearLayout root;
    public final CircularImageView imageView;

    public ItemBoardMemberBinding(LinearLayout root, CircularImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    public static ItemBoardMemberBinding bind(View rootView) {
        return new ItemBoardMemberBinding((LinearLayout) rootView,
                (CircularImageView) ViewFinder.require(R.id.item_board_member_imv_avatar, rootView));
    }
}
