/*
 * Loading, message and error callbacks that StateObserver drives on a screen.
 */
package app.ui.common;

public interface FragmentView {
    void hideLoading();

    void onInvalidUser();

    void showConfigLoadError();

    void showErrorRes(int i);

    void showLoading();

    void showMessage(String str);
}
