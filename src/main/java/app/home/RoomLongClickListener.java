/*
 * Handles a long press on a room entry and acts only for parent users whose adapter has an
 * attached listener. A room with an empty id whose name matches the child collage filter string
 * closes the room popup and starts ChildCollageActivity. Any other room shows a yes/no confirm
 * dialog, titled with the room name, carrying the make-default message.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.lanreza.DialogClickHandler;
import excursion.DismissDialogListener;
import app.feedback2.ItemAdapter;
import app.features.PagingDefaults;
import app.ui.helper.UiHelper;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.childrencollage.ChildCollageActivity;

import com.google.android.gms.internal.ads.ub1;

import res.StringRes;

public final class RoomLongClickListener implements View.OnLongClickListener {

    public final ItemAdapter owner;
    public final RoomModel room;

    public RoomLongClickListener(ItemAdapter itemAdapter, RoomModel roomModel) {
        this.owner = itemAdapter;
        this.room = roomModel;
    }

    @Override
    public final boolean onLongClick(View view) {

        ItemAdapter adapter = this.owner;
        ub1.o("this$0", adapter);
        RoomModel roomModel = this.room;
        ub1.o("$this_apply", roomModel);
        boolean isParentUser = UiHelper.isParentUser();

        // The adapter's act field must be a PostActionListener that is also a HomeFragment;
        // otherwise the casts throw ClassCastException.
        PostActionListener postActionListener = (PostActionListener) adapter.act;
        if (isParentUser && postActionListener != null) {
            HomeFragment fragment = (HomeFragment) postActionListener;

            if (UiHelper.isParentUser()) {
                // A room without id whose name is the collage filter opens the child collage screen
                if (roomModel.id.length() == 0) {
                    String filterChildCollage = fragment.getString(StringRes.filter_child_collage);
                    if (ub1.b(roomModel.name, filterChildCollage)) {
                        PopupWindow popupWindow = fragment.roomPopup;
                        // The room popup may not exist, so it is dismissed only when set.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }

                        int defaultOffset = PagingDefaults.defaultOffset;
                        Context context = fragment.requireBaseActivity();
                        context.startActivity(new Intent(context, ChildCollageActivity.class));
                        return true;
                    }
                }
                BaseActivity activity = fragment.requireBaseActivity();
                String makeDefault = fragment.getString(StringRes.make_default);
                ub1.n("getString(...)", makeDefault);
                String txtYes = fragment.getString(StringRes.yes);
                ub1.n("getString(...)", txtYes);
                String txtNo = fragment.getString(StringRes.no);
                ub1.n("getString(...)", txtNo);
                // The yes action is a DialogClickHandler built with the int 2, the room and the
                // fragment. Dismissal uses DismissDialogListener with the int 1.
                UiHelper.showConfirmDialog(activity, roomModel.name, makeDefault, txtYes, txtNo, new DialogClickHandler(2, roomModel, fragment), new DismissDialogListener(1), true);
            }

        }
        // The press is always reported as consumed, even when the user is not a parent or no
        // listener is attached.
        return true;

    }
}
