package functions;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import au.com.dortelio.domain.model.NotificationModel;
import au.com.dortelio.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import res.IdRes;

/**
 * The main screen's notifications: the unread ones are counted on the bottom bar's badge, which
 * is hidden when there are none. kind names the call site.
 */
public final class ActivityLambda implements Function1<Object, Unit> {
    public final int kind;
    public final MainActivity activity;

    public ActivityLambda(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        int unread = 0;
        if (value instanceof List) {
            for (Object item : (List) value) {
                NotificationModel notification = (NotificationModel) item;
                if (!notification.isRead && !notification.read) {
                    unread++;
                }
            }
        }
        TextView badge = activity.findViewById(IdRes.main_bottom_tv_unread_notification);
        if (badge != null) {
            badge.setText(String.valueOf(unread));
            badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
