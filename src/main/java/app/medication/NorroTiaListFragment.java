package app.medication;

import app.ui.common.FragmentView;

import au.com.dortelio.ui.base.BaseActivity;

/**
 * TaggedObserver's view of the medication page (tag 27): when saving the page succeeds it finishes
 * the host activity, and either way it shows a toast. MedicationFragment implements it.
 */
public interface NorroTiaListFragment extends FragmentView {
    BaseActivity requireBaseActivity();

    void showToast(int resId);
}
