package checklist;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import adapter.MultiTypeAdapter;
import app.binding.FragmentChecklistBinding;
import app.ui.common.StateObserver;
import dates.DateFormatter;
import loading.LoadingDialogFragment;
import res.StringRes;
import text.StringUtils;
import app.view.ViewProvider;

import au.com.dortelio.domain.model.CheckListModel;
import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.ub1;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Observer for checklist state. Type 0 handles loading a checklist, and any other type handles
 * submitting one. Only type 1 routes messages and error resources to the fragment; other types
 * fall back to the base handling.
 */
public final class CheckListLoadCallback extends StateObserver {

    public final int type;

    public final ChecklistFragment fragment;

    public CheckListLoadCallback(ChecklistFragment cl, int i) {
        super(cl);
        this.type = i;
        this.fragment = cl;
    }

    @Override
    public final void onErrorMessage(String str) {
        // Type 1 also dismisses the loading dialog, so a failed submit never leaves the spinner on
        // screen.
        switch (this.type) {
            case 1:
                ub1.o("message", str);
                ChecklistFragment cl = this.fragment;
                cl.showMessage(str);
                ChecklistFragment.dismissLoading(cl);
                return;
            default:
                super.onErrorMessage(str);
                return;
        }

    }

    /**
     * For type 0 the value must be a CheckListModel; for any other type it must be a Boolean, or
     * the cast throws.
     */
    @Override
    public final void onGenericError(Object obj) {
        int i = this.type;
        ChecklistFragment cl = this.fragment;
        switch (i) {
            case 0:
                CheckListModel model = (CheckListModel) obj;
                super.onGenericError(model);
                // A null checklist leaves nothing to show, so the hosting activity is closed.
                if (model == null) {
                    int i2 = ChecklistFragment.initialState;
                    cl.getBaseActivity().finish();
                    return;
                }

                cl.checkListId = model.id;
                // A checklist counts as signed off only when its status is "SignedOff" and at
                // least one sign-off exists. The first sign-off supplies the name and date, and
                // the button is disabled so it cannot be signed again.
                if (ub1.b(model.status, "SignedOff") && !model.signOffs.isEmpty()) {
                    cl.isUpdating = true;
                    ViewProvider viewProvider = cl.binding;
                    ub1.l(viewProvider);
                    ((FragmentChecklistBinding) viewProvider).signOffButton.setEnabled(false);
                    ViewProvider bindingProvider = cl.binding;
                    ub1.l(bindingProvider);
                    FragmentChecklistBinding checklistBinding = (FragmentChecklistBinding) bindingProvider;
                    Object[] objArr = new Object[2];
                    objArr[0] = ((CheckListModel) model.signOffs.get(0)).staffName;
                    Date date = ((CheckListModel) model.signOffs.get(0)).signedAt;
                    // With no sign-off date, %s prints null, giving a label like "Sign Off: Name
                    // (null)".
                    objArr[1] = date != null ? DateFormatter.format(date, "yyyy-MM-dd hh:mma") : null;
                    String format = String.format("Sign Off: %s (%s)", Arrays.copyOf(objArr, 2));
                    ub1.n("format(format, *args)", format);
                    checklistBinding.signOffButton.setText(format);
                } else {
                    ChecklistFragment.updateHeaderVisibility(cl, true);
                }

                String str = model.media;
                boolean hasMedia = true;
                // An empty media string leaves the media view as it was.
                if (str.length() <= 0) {
                    hasMedia = false;
                }
                if (hasMedia) {
                    ViewProvider viewProvider = cl.binding;
                    ub1.l(viewProvider);
                    FragmentChecklistBinding mediaBinding = (FragmentChecklistBinding) viewProvider;
                    mediaBinding.mediaView.setVisibility(0);
                    ViewProvider bindingProvider = cl.binding;
                    ub1.l(bindingProvider);
                    FragmentChecklistBinding checklistBinding = (FragmentChecklistBinding) bindingProvider;
                    BaseActivity activity = cl.getBaseActivity();
                    checklistBinding.mediaView.setMedia(activity, str);
                }

                List<CheckListModel> items = model.items;
                // A signature answer keeps its second part only when splitting on "|" gives
                // exactly two parts: "A|xyz" sets the name to "A" and the answer to "xyz". Any
                // other count clears the name and empties the answer. An empty first part leaves
                // the previous name untouched.
                for (CheckListModel checkListModel : items) {
                    // signature answers are stored as "name|signature"
                    if (ub1.b(checkListModel.type, "signaturetext") && checkListModel.answer.length() > 0) {
                        List<String> parts = StringUtils.split(checkListModel.answer, new String[]{"|"});
                        String str2 = "";
                        if (parts.isEmpty() || parts.size() != 2) {
                            checkListModel.signatureName = null;
                        } else {
                            if (parts.get(0).length() > 0) {
                                checkListModel.signatureName = parts.get(0);
                            }
                            str2 = parts.get(1);
                        }
                        checkListModel.setAnswer(str2);
                    }
                }
                // A new adapter replaces the old one on every load, so the list always reflects
                // the latest fetch.
                cl.adapter = new MultiTypeAdapter(cl.getBaseActivity(), items, cl);
                ViewProvider adapterProvider = cl.binding;
                ub1.l(adapterProvider);
                FragmentChecklistBinding listBinding = (FragmentChecklistBinding) adapterProvider;
                MultiTypeAdapter multiTypeAdapter = cl.adapter;
                if (multiTypeAdapter != null) {
                    listBinding.recyclerView.setAdapter(multiTypeAdapter);
                    return;
                } else {
                    // A missing adapter ends in a NullPointerException here.
                    ub1.c0("adapter");

                    throw null;
                }
            // TRUE means the checklist is now signed off, so the button, header and toolbar are
            // locked or hidden. FALSE or null re-fetches the checklist and reports it as updated.
            default:
                super.onGenericError((Boolean) obj);
                ChecklistFragment.dismissLoading(cl);
                if (ub1.b((Boolean) obj, Boolean.TRUE)) {
                    ViewProvider buttonProvider = cl.binding;
                    ub1.l(buttonProvider);
                    ((FragmentChecklistBinding) buttonProvider).signOffButton.setEnabled(false);
                    ViewProvider invalidateProvider = cl.binding;
                    ub1.l(invalidateProvider);
                    ((FragmentChecklistBinding) invalidateProvider).signOffButton.invalidate();
                    cl.showErrorRes(StringRes.checklist_signed_off);
                    ChecklistFragment.updateHeaderVisibility(cl, false);
                    cl.setToolbarVisibleState(false);
                    return;
                }

                cl.fetchCheckList();
                cl.showErrorRes(StringRes.checklist_updated);
                return;
        }

    }

    @Override
    public final void onErrorRes(int i) {
        switch (this.type) {
            case 1:
                ChecklistFragment cl = this.fragment;
                cl.showErrorRes(i);
                ChecklistFragment.dismissLoading(cl);
                return;
            default:
                super.onErrorRes(i);
                return;
        }

    }

    @Override
    public final void onLoading() {
        int i = this.type;
        ChecklistFragment cl = this.fragment;
        switch (i) {
            case 0:
                // loadingView must be set before loading starts; otherwise this throws a
                // NullPointerException.
                LoadingDialogFragment loadingDialogFragment = cl.loadingView;
                if (loadingDialogFragment == null) {
                    ub1.c0("loadingView");

                    throw null;
                }
                Dialog dialog = loadingDialogFragment.getDialog();
                // Showing again while the dialog is already visible would stack a second one, so
                // the call is skipped.
                if (dialog != null && dialog.isShowing()) {
                    return;
                } else {
                    super.onLoading();
                    return;
                }
            default:
                Fragment loadingFragment = cl.loadingView;
                if (loadingFragment == null) {
                    ub1.c0("loadingView");

                    throw null;
                } else if (loadingFragment.isAdded()) {
                    return;
                } else {
                    LoadingDialogFragment loadingDialogFragment2 = cl.loadingView;
                    if (loadingDialogFragment2 != null) {
                        FragmentManager fragmentManager = cl.getChildFragmentManager();
                        ub1.n("getChildFragmentManager(...)", fragmentManager);
                        loadingDialogFragment2.show(fragmentManager, "");

                        return;
                    }

                    ub1.c0("loadingView");

                    throw null;
                }
        }
    }

}
