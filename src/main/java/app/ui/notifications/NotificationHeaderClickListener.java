/*
 * Handles clicks on the header controls of one NotificationsFragment. Depending on kind, it opens
 * PushNotificationActivity, shows a filter popup menu anchored on the filter text, or shows an
 * info message. Kind is fixed at construction, and each path reads the fragment's base activity at
 * click time.
 */
package app.ui.notifications;

import android.content.Intent;
import android.view.View;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.pushnoti.PushNotificationActivity;

import com.google.android.gms.internal.ads.ub1;

import callbacks.MenuItemCallback;

import res.AppLayoutRes;
import res.StringRes;
import res.StyleRes;

import app.ui.helper.UiHelper;

import androidx.appcompat.widget.PopupMenu;

import app.binding.FragmentNotificationsBinding;

import app.view.ViewProvider;

public final class NotificationHeaderClickListener implements View.OnClickListener {
    // 0 opens push settings, 1 shows the filter popup, anything else shows the info message.
    public final int kind;
    public final NotificationsFragment fragment;

    public NotificationHeaderClickListener(NotificationsFragment notificationsFragment, int kind) {
        this.kind = kind;
        this.fragment = notificationsFragment;
    }

    @Override
    public final void onClick(View view) {
        NotificationsFragment notificationsFragment = this.fragment;
        switch (this.kind) {
            case 0:
                int stable = NotificationsFragment.$stable;
                ub1.o("this$0", notificationsFragment);
                BaseActivity baseActivity = notificationsFragment.getBaseActivity();
                // The intent uses the base activity as its context but is started by the fragment,
                // which throws if the fragment is no longer attached when the click arrives.
                notificationsFragment.startActivity(new Intent(baseActivity, PushNotificationActivity.class));
                break;
            case 1:
                int stable2 = NotificationsFragment.$stable;
                ub1.o("this$0", notificationsFragment);
                BaseActivity baseActivity2 = notificationsFragment.getBaseActivity();
                // binding is read at click time because the popup needs the current view's
                // tvFilter as its anchor.
                ViewProvider viewProvider = notificationsFragment.binding;
                ub1.l(viewProvider);
                PopupMenu popupMenuHelper = new PopupMenu(baseActivity2, ((FragmentNotificationsBinding) viewProvider).tvFilter, 0, 0, StyleRes.Custom_Popup_Background);
                // Menu item clicks go back to the fragment through MenuItemCallback with kind 2.
                // The listener is set before inflate and show, so it is in place for the first
                // item picked.
                popupMenuHelper.setOnMenuItemClickListener(new MenuItemCallback(2, notificationsFragment));
                popupMenuHelper.inflate(AppLayoutRes.notification_filter);
                popupMenuHelper.show();
                break;
            default:
                int stable3 = NotificationsFragment.$stable;
                ub1.o("this$0", notificationsFragment);
                BaseActivity baseActivity3 = notificationsFragment.getBaseActivity();
                String message = notificationsFragment.getString(StringRes.notification_info);
                ub1.n("getString(...)", message);
                UiHelper.showMessage(baseActivity3, message);
                break;
        }
    }
}
