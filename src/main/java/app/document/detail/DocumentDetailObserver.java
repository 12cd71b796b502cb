/*
 * Reacts to view model state for the document detail screen in two modes set by the type code.
 * Mode 0 takes a loaded SettingModel, stores it on the activity and rebuilds the toolbar and
 * views; any other mode treats the value as a Boolean acknowledgement outcome, hides the action
 * button, shows a confirmation and sets an OK result carrying a user model.
 */
package app.document.detail;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatImageButton;

import au.com.dortelio.domain.model.SettingModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.documents.details.DocumentDetailActivity;

import app.res.StringRes;
import app.ui.common.StateObserver;

import com.google.android.gms.internal.ads.oi_2;

public final class DocumentDetailObserver extends StateObserver {

    public final int type;
    public final DocumentDetailActivity activity;

    public DocumentDetailObserver(DocumentDetailActivity documentDetailActivity, int n) {
        super(documentDetailActivity);
        this.type = n;
        this.activity = documentDetailActivity;
    }

    @Override
    public final void onGenericError(Object object) {
        int n = this.type;
        DocumentDetailActivity documentDetailActivity = this.activity;
        switch (n) {
            case 0: {
                SettingModel settingModel = (SettingModel) object;
                super.onGenericError((Object) settingModel);
                // A null model leaves the activity's current document in place.
                if (settingModel != null) {
                    // Stored first, so later clicks in DocumentDetailClickListener act on this
                    // document.
                    documentDetailActivity.document = settingModel;
                    documentDetailActivity.bindToolbar();
                    documentDetailActivity.setupViews2();

                    return;
                }
                return;
            }
            default: {
                super.onGenericError((Object) ((Boolean) object));
                ((AppCompatImageButton) documentDetailActivity.getToolbarBinding().actionButton).setVisibility(8);
                documentDetailActivity.showErrorRes(StringRes.document_acknowledged);
                // Mask -3 clears only bit 1, so only the second argument, the value from oi_2.Y(),
                // replaces the fresh model's default; the -1 masks keep everything else.
                UserModel userModel = UserModel.copy$default(new UserModel(), null, oi_2.Y(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -3, -1, -1);
                Intent intent = new Intent();
                intent.putExtra("intent_program_detail", userModel);
                // -1 is Activity.RESULT_OK, so the calling screen receives the user model as a
                // successful result.
                documentDetailActivity.setResult(-1, intent);

                return;
            }
        }
    }
}
