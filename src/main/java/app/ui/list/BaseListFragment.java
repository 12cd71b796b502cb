package app.ui.list;

import navigation.Navigator;

import reports.BaseReportFragment;

/**
 * The report list base under the name the nappy screen uses, with the message helpers it calls.
 */
public abstract class BaseListFragment extends BaseReportFragment {

    /** The text of resId, or null when resId is 0. */
    public final String textOrNull(int resId) {
        return resId == 0 ? null : getString(resId);
    }

    /** Shows message under title in a dialog. */
    public final void state(String title, String message) {
        Navigator.showDialog(getBaseActivity(), message, title);
    }

    public final void toastError(String message) {
        showMessage(message);
    }

    public final void loading() {
        showLoading();
    }

    public final void completed() {
        hideLoading();
    }
}
