/*
 * Reacts to fragment back stack changes for one of two activities, chosen by the type code given
 * at construction. With type 0 the activity is cast to ChecklistActivity, and the checklist list
 * fragment in its container is refreshed. Any other type casts the activity to MainActivity and
 * asks it to update its bottom selection. The cast runs on every change, so the type must match
 * the activity's real class or a ClassCastException follows.
 */
package checklist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import res.IdRes;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.checklist.ChecklistActivity;
import au.com.dortelio.ui.main.MainActivity;

import com.google.android.gms.internal.ads.ub1;

public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {

    /**
     * Branch selector read on every change: 0 for the checklist screen, any other value for the
     * main screen.
     */
    public final int type;

    public final BaseActivity activity;


    public BackStackChangeListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onBackStackChanged() {
        int i = this.type;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                ChecklistActivity checklistActivity = (ChecklistActivity) baseActivity;
                int i2 = ChecklistActivity.INITIAL_STATE;
                ub1.o("this$0", checklistActivity);
                // The list refreshes only when the container holds a ChecklistListFragment and it is
                // still added; any other fragment is left alone.
                Fragment fragment = checklistActivity.getSupportFragmentManager().findFragmentById(IdRes.activity_container);
                if (fragment instanceof ChecklistListFragment) {
                    ChecklistListFragment checklistListFragment = (ChecklistListFragment) fragment;
                    if (checklistListFragment.isAdded()) {
                        checklistListFragment.refreshList();

                        return;
                    }

                    return;
                }

                return;
            default:
                MainActivity mainActivity = (MainActivity) baseActivity;
                int i3 = MainActivity.INITIAL_FLAG;
                ub1.o("this$0", mainActivity);
                mainActivity.updateBottomSelection();
                return;
        }

    }

    /**
     * Only onBackStackChanged does work; the start and commit hooks are left empty.
     */
    @Override
    public final void onBackStackChangeStarted(Fragment f, boolean z) {
    }

    @Override
    public final void onBackStackChangeCommitted(Fragment f, boolean z) {
    }

}
