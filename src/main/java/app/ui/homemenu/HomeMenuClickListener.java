package app.ui.homemenu;

import android.view.View;

import norneria.MainMenuHandler;

import resources.DrawableRes;

/**
 * Click on one entry of the home menu dialog. The index is the entry's place in the order the
 * dialog sets the listeners; the entry's pick goes to the main menu handler by the drawable id that
 * names it, then the dialog closes.
 */
public final class HomeMenuClickListener implements View.OnClickListener {
    // Close, create post, sign children in, not attending, casual bookings, hand over form, child
    // attendances, parent help desk, create learning document, not tagged.
    private static final int[] ITEMS = {DrawableRes.ic_action_close, DrawableRes.ic_popup_text,
            DrawableRes.ic_baseline_login, DrawableRes.ic_popup_missing, DrawableRes.ic_popup_booking,
            DrawableRes.ic_popup_handover, DrawableRes.ic_tab_calendar, DrawableRes.ic_baseline_live_help,
            DrawableRes.ic_pop_up_learning, DrawableRes.ic_popup_not_tag};

    public final HomeMenuDialogFragment fragment;
    public final int index;

    public HomeMenuClickListener(HomeMenuDialogFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        MainMenuHandler handler = fragment.viewModel;
        if (handler != null) {
            handler.handleMenuItem(ITEMS[index]);
        }
        fragment.dismiss();
    }
}
