/*
 * Observes the child-detail fragment's state and turns each result into UI feedback on that
 * fragment. The type given at construction picks the branch: 0 handles a note-add result, 1 a
 * posted entity that refreshes the profile picture, and any other value an injury check that may
 * open the injury dialog. Every branch first passes the value to the StateObserver superclass.
 */
package app.childdetail;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.parentsignchildrenin.UnsignedInjuryResult;
import au.com.dortelio.ui.view.CircularImageView;

import app.binding.ChildDetailsBinding;

import com.google.android.gms.internal.ads.ub1;

import dialog.InjuryDialog;

import app.ui.common.StateObserver;

import res.StringRes;

import app.ui.helper.UiHelper;

import app.view.ViewProvider;

public final class ChildDetailCallback extends StateObserver {

    /**
     * Only 2 also changes onLoading; in onGenericError it falls to the default injury branch.
     */
    public final int type;

    public final ChildDetailFragment fragment;

    public ChildDetailCallback(ChildDetailFragment fragment, int i) {
        super(fragment);
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public void onGenericError(Object p0) {
        int i = this.type;
        ChildDetailFragment this_ = this.fragment;
        switch (i) {
            case 0:
                Boolean add = (Boolean) p0;
                super.onGenericError(add);
                // The added message shows only when the value matches Boolean.TRUE; otherwise the
                // failure message is shown.
                this_.showErrorRes(
                        ub1.b(add, Boolean.TRUE) ? StringRes.msg_note_added : StringRes.err_note_add_fails);
                return;
            case 1:
                BaseEntity baseEntity = (BaseEntity) p0;
                super.onGenericError(baseEntity);
                // A null entity reports nothing; a non-null one shows the success message and
                // reloads the avatar for the child's userId.
                if (baseEntity != null) {
                    this_.showErrorRes(StringRes.msg_post_success);
                    BaseActivity activity = this_.getBaseActivity();
                    ViewProvider viewProvider = this_.binding;
                    ub1.l(viewProvider);
                    CircularImageView circularImageView = ((ChildDetailsBinding) viewProvider).imvProfile;
                    ub1.n("imvProfile", circularImageView);
                    UserModel child = this_.child;
                    if (child != null) {
                        UiHelper.loadAvatar(activity, circularImageView, child.userId, "children", true);
                        return;
                    } else {
                        // With no child loaded, the branch ends by throwing instead of loading an
                        // avatar.
                        ub1.c0("child");
                        throw null;
                    }
                }
                return;
            default:
                UnsignedInjuryResult unsignedInjuryResult = (UnsignedInjuryResult) p0;
                super.onGenericError(unsignedInjuryResult);
                // The dialog opens only when a result exists and reports an unsigned injury.
                if (unsignedInjuryResult != null && unsignedInjuryResult.hasUnsignedInjury) {
                    int i2 = ChildDetailFragment.DEFAULT_PAGE;
                    InjuryDialog.showInjuryDialog(this_.getActivity(), unsignedInjuryResult);
                    return;
                }
                return;
        }
    }

    @Override
    public void onLoading() {
        // Type 2 skips the superclass loading behaviour; every other type keeps it.
        switch (this.type) {
            case 2:
                break;
            default:
                super.onLoading();
                break;
        }
    }
}
