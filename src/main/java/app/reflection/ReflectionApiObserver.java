package app.reflection;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.ReflectionModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity;

import com.google.android.gms.internal.ads.ub1;

import h8.StringRes;
import j0.IntentUtils;
import app.ui.common.StateObserver;
import loading.LoadingDialogFragment;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Observer for ReflectionActivity requests. Type 0 saves a reflection and drives the loading
 * dialog; other types deliver the member list and otherwise keep the base behaviour.
 */
public final class ReflectionApiObserver extends StateObserver {
    public final int type;
    public final ReflectionActivity activity;

    public ReflectionApiObserver(ReflectionActivity reflectionActivity, int i) {
        super(reflectionActivity);
        this.type = i;
        this.activity = reflectionActivity;
    }

    @Override
    public final void onErrorMessage(String str) {
        if (this.type != 0) {
            super.onErrorMessage(str);
            return;
        }
        ub1.o("message", str);
        // The error paths close the loading dialog as well as showing the error.
        ReflectionActivity.hideLoadingView(this.activity);
        this.activity.showMessage(str);
    }

    @Override
    public final void onErrorRes(int i) {
        if (this.type != 0) {
            super.onErrorRes(i);
            return;
        }
        this.activity.showErrorRes(i);
        ReflectionActivity.hideLoadingView(this.activity);
    }

    @Override
    public final void onGenericError(Object obj) {
        int i = this.type;
        ReflectionActivity reflectionActivity = this.activity;
        switch (i) {
            case 0:
                // In type 0 the payload is an AddUpdateReflectionResult. A null or unsuccessful
                // one only hides the loading dialog, and the screen stays open.
                AddUpdateReflectionResult addUpdateReflectionResult = (AddUpdateReflectionResult) obj;
                ReflectionActivity.hideLoadingView(reflectionActivity);
                if (addUpdateReflectionResult != null && addUpdateReflectionResult.isSuccess) {
                    reflectionActivity.showErrorRes(StringRes.your_reflection_updated);
                    Intent intent = new Intent();
                    ReflectionModel reflectionModel2 = addUpdateReflectionResult.reflection;
                    if (reflectionModel2 != null) {
                        // The saved reflection is returned under the same key the screen was
                        // opened with. RESULT_OK is sent even without it.
                        intent.putExtra("intent_program_detail", reflectionModel2);
                    }
                    reflectionActivity.setResult(-1, intent);
                    reflectionActivity.finish();
                    return;
                }
                return;
            default:
                // In other types the payload is the member list, stored after the base handling.
                List list = (List) obj;
                super.onGenericError(list);
                reflectionActivity.members = list;
                Intent activityIntent = reflectionActivity.getIntent();
                ub1.n("getIntent(...)", activityIntent);
                BaseModel baseModel = (BaseModel) IntentUtils.getParcelableExtra(activityIntent, "intent_program_detail", BaseModel.class);
                // Preselection happens only when the intent carries an existing ReflectionModel.
                if (baseModel != null && (baseModel instanceof ReflectionModel)) {
                    List memberIds = ((ReflectionModel) baseModel).memberIds;
                    if (!memberIds.isEmpty()) {
                        Collection members = reflectionActivity.members;
                        if (!(members == null || members.isEmpty())) {
                            // Mark the members already tagged on the reflection as selected
                            Iterator it = memberIds.iterator();
                            while (it.hasNext()) {
                                String str = (String) it.next();
                                List memberList = reflectionActivity.members;
                                ub1.l(memberList);
                                UserModel member = null;
                                for (Object item : memberList) {
                                    if (ub1.b(((UserModel) item).id, str)) {
                                        member = (UserModel) item;
                                        break;
                                    }
                                }
                                if (member != null) {
                                    member.isSelected = true;
                                }
                            }
                        }
                    }
                }
                // Runs even when nothing was preselected, so the new list is always shown.
                reflectionActivity.refreshSelectedMembers();
                return;
        }
    }

    @Override
    public final void onLoading() {
        if (this.type != 0) {
            super.onLoading();
            return;
        }
        // An unset loadingView ends in an exception rather than skipping the dialog.
        LoadingDialogFragment loadingDialogFragment2 = this.activity.loadingView;
        if (loadingDialogFragment2 == null) {
            ub1.c0("loadingView");
            throw null;
        } else if (!loadingDialogFragment2.isAdded()) {
            loadingDialogFragment2 = this.activity.loadingView;
            if (loadingDialogFragment2 != null) {
                FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                ub1.n("getSupportFragmentManager(...)", fragmentManager);
                loadingDialogFragment2.show(fragmentManager, "");
                return;
            }
            ub1.c0("loadingView");
            throw null;
        }
    }
}
