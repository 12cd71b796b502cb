/*
 * Reacts to results delivered through StateObserver for MainActivity, with the reaction picked by
 * the type passed in. Type 0 receives a Boolean: a true value shows the post_over_limit message,
 * and any other value opens the upload screen. Any other type receives a NotificationsResult and
 * hands it to a MainActivityLoadLambda started through ub1.F.
 */
package norneria;

import android.content.Intent;

import app.features.PagingDefaults;
import app.ui.common.StateObserver;
import app.ui.helper.UiHelper;
import app.ui.notifications.NotificationsResult;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.upload.UploadActivity;

import com.google.android.gms.internal.ads.ub1;

import resources.StringRes;

public final class PostResultCallback extends StateObserver {

    public final int type;
    public final MainActivity activity;

    public PostResultCallback(MainActivity mainActivity, int type) {
        super(mainActivity);
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onGenericError(Object obj) {
        int mode = this.type;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                // The base handler runs first in both branches, before the activity reacts.
                super.onGenericError(bool);
                // Only a value equal to TRUE shows the limit message; false falls to the branch
                // that opens UploadActivity.
                if (ub1.b(bool, Boolean.TRUE)) {
                    String string = mainActivity.getString(StringRes.post_over_limit);
                    ub1.n("getString(...)", string);
                    UiHelper.showMessage(mainActivity, string);
                } else {
                    int offset = PagingDefaults.defaultOffset;
                    ub1.o("atc", mainActivity);
                    mainActivity.startActivity(new Intent(mainActivity, UploadActivity.class));
                }
                return;
            default:
                NotificationsResult notificationsResult = (NotificationsResult) obj;
                super.onGenericError(notificationsResult);
                ub1.F(com.bumptech.glide.d_2.J(mainActivity), null, 0, new MainActivityLoadLambda(mainActivity, notificationsResult, null), 3);
                return;
        }
    }
}
