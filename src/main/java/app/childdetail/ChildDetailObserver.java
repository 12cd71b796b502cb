/*
 * Turns view-model results into updates on ChildDailyInfoFragment, choosing a branch by an index
 * fixed at construction. Each branch first hands the value to StateObserver's onGenericError, then
 * acts on the fragment. It may reload details on TRUE, show or clear the UV alert, bind a
 * ChildDetailV2Model, or show a message carrying the child's name and hide the add button.
 * onLoading defers to the base except in branch 2.
 */
package app.childdetail;

import android.view.View;

import au.com.dortelio.domain.model.ChildDetailV2Model;
import au.com.dortelio.domain.model.InfoModel;
import au.com.dortelio.domain.model.UserModel;

import app.binding.FragmentChildDailyInfoBinding;

import com.google.android.gms.internal.ads.ub1;

import java.util.Arrays;

import app.ui.common.StateObserver;
import app.view.ViewProvider;

public final class ChildDetailObserver extends StateObserver {
    /**
     * 0, 1 and 2 select the branches below, and any other value falls through to the message
     * branch.
     */
    public final int type;
    public final ChildDailyInfoFragment fragment;

    public ChildDetailObserver(ChildDailyInfoFragment fragment, int i) {
        super(fragment);
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onGenericError(Object obj) {
        final ChildDailyInfoFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                super.onGenericError((Boolean) obj);
                // Null and FALSE pass the base call and nothing more.
                if (ub1.b((Boolean) obj, Boolean.TRUE)) {
                    int i1 = ChildDailyInfoFragment.DEFAULT_INDEX;
                    fragment.loadDetails();

                    return;
                }

                return;
            case 1:
                super.onGenericError((InfoModel) obj);
                if (obj != null) {
                    InfoModel infoModel = (InfoModel) obj;
                    int i2 = ChildDailyInfoFragment.DEFAULT_INDEX;
                    ViewProvider viewProvider = fragment.binding;
                    ub1.l(viewProvider);
                    ((FragmentChildDailyInfoBinding) viewProvider).uvAlertLayout.setVisibility(View.VISIBLE);
                    ViewProvider viewProvider2 = fragment.binding;
                    ub1.l(viewProvider2);
                    ((FragmentChildDailyInfoBinding) viewProvider2).uvAlertText.setText(infoModel.description);

                    return;
                }
                // With no InfoModel, the alert is hidden and its text cleared, so a stale warning
                // does not survive into a later page state.
                int i3 = ChildDailyInfoFragment.DEFAULT_INDEX;
                ViewProvider viewProvider3 = fragment.binding;
                ub1.l(viewProvider3);
                ((FragmentChildDailyInfoBinding) viewProvider3).uvAlertLayout.setVisibility(View.GONE);
                ViewProvider viewProvider4 = fragment.binding;
                ub1.l(viewProvider4);
                ((FragmentChildDailyInfoBinding) viewProvider4).uvAlertText.setText("");

                return;
            case 2:
                super.onGenericError((ChildDetailV2Model) obj);
                ChildDetailV2Model model = (ChildDetailV2Model) obj;
                int i4 = ChildDailyInfoFragment.DEFAULT_INDEX;
                // bindDetail receives the model as given, including null.
                fragment.bindDetail(model);

                return;
            default:
                Integer integer = (Integer) obj;
                super.onGenericError(integer);
                // Only a positive value is used as a string resource id; null and 0 or below end
                // after the base call.
                if (integer != null && integer.intValue() > 0) {
                    int intValue = integer;
                    Object[] objArr = new Object[1];
                    UserModel userModel = fragment.child;
                    // Without a child set, the branch ends in an exception, since throw null
                    // raises NullPointerException.
                    if (userModel == null) {
                        ub1.c0("child");

                        throw null;
                    }
                    objArr[0] = userModel.name;
                    // The child's name fills the resource's format argument. The result is then
                    // used as it is.
                    String string = fragment.getResources().getString(intValue, objArr);
                    ub1.n("getString(...)", string);
                    String format = string;
                    ub1.n("format(format, *args)", format);
                    fragment.showText(format);
                    ViewProvider viewProvider5 = fragment.binding;
                    ub1.l(viewProvider5);
                    ((FragmentChildDailyInfoBinding) viewProvider5).detailAddButton.setVisibility(View.INVISIBLE);

                    return;
                }

                return;
        }
    }

    @Override
    public final void onLoading() {
        switch (this.type) {
            // Branch 2 skips the base loading handling, so binding details shows no loading state.
            case 2:

                break;
            default:
                super.onLoading();

                break;
        }
    }
}
