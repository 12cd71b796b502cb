/*
 * Handles clicks on a checklist fragment's controls, with the type code picking the action: 0
 * submits the checklist, 1 opens a checklist screen through the navigator, and 2 and any other
 * value show the cannot-complete dialog. The fragment's launcher and items are read at click time,
 * so they are the ones current when the user taps.
 */
package checklist;

import android.view.View;

import navigation.Navigator;

import com.google.android.gms.internal.ads.ub1;

public final class CheckListClickListener implements View.OnClickListener {

    public final int type;

    public final ChecklistFragment fragment;


    public CheckListClickListener(ChecklistFragment cl, int i) {
        this.type = i;
        this.fragment = cl;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ChecklistFragment cl = this.fragment;
        switch (i) {
            case 0:
                int i2 = ChecklistFragment.initialState;
                ub1.o("this$0", cl);
                // The null first argument and the true flag are passed through unchanged;
                // submitCheckList decides what they mean.
                cl.submitCheckList(null, true);
                return;
            case 1:
                int i3 = ChecklistFragment.initialState;
                ub1.o("this$0", cl);
                Navigator.openChecklist(cl.getBaseActivity(), cl.activityResultLauncher, true, cl.checkListItems);
                return;
            case 2:
                int i4 = ChecklistFragment.initialState;
                ub1.o("this$0", cl);
                cl.showCannotCompleteDialog();
                return;
            // Type 2 and every unlisted type end here and behave the same.
            default:
                int i5 = ChecklistFragment.initialState;
                ub1.o("this$0", cl);
                cl.showCannotCompleteDialog();
                return;
        }

    }

}
