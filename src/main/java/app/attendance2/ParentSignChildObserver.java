package app.attendance2;

import app.attendance.upcoming.UpdateAttendanceResult;
import app.binding.FragmentParentSignChildBinding;
import app.ui.common.StateObserver;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildFragment;

/**
 * Watches one of the parent sign screen's flows, by index: 0 today's reports of the parent's
 * children, 1 a child's sign request, 2 the child's previous reports fetched before signing, 3 the
 * medication answer, 4 the signed form. StateObserver shows loading and errors first.
 */
public final class ParentSignChildObserver extends StateObserver {
    public final ParentSignChildFragment fragment;
    public final int index;

    public ParentSignChildObserver(ParentSignChildFragment fragment, int index) {
        super(fragment);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onGenericError(Object data) {
        super.onGenericError(data);
        switch (index) {
            case 0:
                return;
            case 1:
                // The request is over, so the next tap may send another.
                fragment.isSubmitting = false;
                ((FragmentParentSignChildBinding) fragment.binding).btnSignIn.setEnabled(true);
                if (data instanceof String && !((String) data).isEmpty()) {
                    fragment.showMessage((String) data);
                }
                return;
            case 2:
                // The check is done: a past day the parent has still to sign is signed first (the
                // parent-signature dialog), else the first selected child is signed.
                if (data != null && !fragment.childAdapter.selectedItems.isEmpty()) {
                    ReportModel child = fragment.childAdapter.selectedItems.get(0);
                    for (Object day : (java.util.List<?>) data) {
                        ReportModel past = (ReportModel) day;
                        if (past.canSign && past.inSignature.isEmpty()) {
                            fragment.askParentSignature(child.childId, past.attendanceDate);
                            return;
                        }
                    }
                    fragment.signChild(child.childId, child.childName);
                }
                return;
            case 3:
                if (Boolean.TRUE.equals(data)) {
                    fragment.openMedicationForm();
                }
                return;
            default:
                // The past day's signature is in: the child's sign-in goes on.
                if (data instanceof UpdateAttendanceResult) {
                    if (!fragment.childAdapter.selectedItems.isEmpty()) {
                        ReportModel child = fragment.childAdapter.selectedItems.get(0);
                        fragment.signChild(child.childId, child.childName);
                    }
                    return;
                }
                if (data != null) {
                    fragment.returnToHome();
                }
        }
    }
}
