/*
 * Handles two click actions for the message list screen, chosen by mode. Mode 0 opens a filter
 * popup anchored on the filter view. Any other mode starts sending a message through the
 * activity's MessageListViewModel. Menu item clicks go to a PopupMenuItemClickListener built with
 * 1 and the activity.
 */
package app.messageboard;

import android.view.View;
import android.widget.PopupMenu;

import app.binding.MessageListBinding;
import au.com.dortelio.R;
import app.res.StyleRes;

import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import au.com.dortelio.ui.messageboard.list.MessageListViewModel;

import checklist.PopupMenuItemClickListener;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

public final class MessageBoardClickListener implements View.OnClickListener {
    public final int mode;
    public final MessageListActivity activity;

    public MessageBoardClickListener(MessageListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        MessageListActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int resId = MessageListActivity.DEFAULT_INDEX;
                ub1.o("this$0", activity);
                // Gravity and style attribute are both 0, so only the Custom_Popup_Background
                // style resource shapes the popup.
                PopupMenu popupMenu = new PopupMenu(activity,
                        ((MessageListBinding) activity.getBinding()).filterView,
                        0, 0, StyleRes.Custom_Popup_Background);
                popupMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener(1, activity));
                popupMenu.inflate(R.menu.message_board_filter);
                popupMenu.show();
                break;
            }
            default: {
                int resId = MessageListActivity.DEFAULT_INDEX;
                ub1.o("this$0", activity);
                MessageListViewModel mvm = activity.getMessageListViewModel();
                // The four values are read at click time rather than at construction, so values
                // that change between clicks are picked up.
                oi_2 settings = ub1.i;
                String centerId = oi_2.J();
                String memberId = oi_2.Y();
                String token = oi_2.W();
                String name = settings.Q();
                // A MessageBoardSendMessage holding the view model and the four values is handed
                // to ub1.F with e_2.U applied to the view model.
                ub1.F(com.bumptech.glide.e_2.U(mvm), null, 0, new MessageBoardSendMessage(mvm, centerId, memberId, token, name, null), 3);
                break;
            }
        }
    }
}
