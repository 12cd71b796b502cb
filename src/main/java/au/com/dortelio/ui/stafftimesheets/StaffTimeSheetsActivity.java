/*
 * Shows staff time sheets with a toolbar button that toggles the sort order between two states.
 * The order lives in a static field: setupToolbarButtons picks the icon from it, and
 * showErrorScreen flips it, swaps the icon and sends a local broadcast. The sheet list state comes
 * from the view model's sheetsFlow through a ResultObserver.
 */
package au.com.dortelio.ui.stafftimesheets;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.d_2;
import androidx.lifecycle.ViewModelLazy;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.roster.RosterExtrasLambda;
import app.roster.RosterLambda;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;


import app.res.DrawableRes;
import app.res.StringRes;

import java.util.ArrayList;
import java.util.Set;

import app.binding.StaffTimeSheetsBinding;

import obtetor.ResultObserver;

import kotlin.jvm.internal.Reflection;

public final class StaffTimeSheetsActivity extends Hilt_StaffTimeSheetsActivity<StaffTimeSheetsBinding> {
    /**
     * Static, so the order is shared by every instance of this activity and outlives a recreated
     * activity in the same process. It starts at 0, which maps to the numeric icon.
     */
    public static int sortOrder;
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StaffTimeSheetsViewModel.class), new RosterLambda(this, 29), new RosterLambda(this, 28), new RosterExtrasLambda(this, 14));

    @Override
    public final ViewProvider createBinding() {
        return StaffTimeSheetsBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupObservers() {
        com.bumptech.glide.d_2.e(((StaffTimeSheetsViewModel) this.viewModel.getValue()).sheetsFlow).observe(this, new ResultObserver(this));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((CustomTextView) getToolbarBinding().titleView).setText(StringRes.staff_time_sheets);
        ((AppCompatImageButton) getToolbarBinding().leftButton).setImageResource(DrawableRes.ic_action_back);
        // The icon mapping matches showErrorScreen: 1 shows the alphabet icon, and any other value
        // shows the numeric icon.
        int icon = DrawableRes.ic_action_sort_alphabet;
        if (sortOrder != 1) {
            icon = DrawableRes.ic_action_sort_num;
        }
        ((AppCompatImageButton) getToolbarBinding().rightButton).setImageResource(icon);
    }

    /**
     * View.post queues the task on the main thread, so it runs after the current setup pass has
     * returned rather than inside it.
     */
    @Override
    public final void setupViews() {
        ((StaffTimeSheetsBinding) getBinding()).root.post(new d_2(23, this));
    }

    @Override
    public final void showErrorScreen() {
        AppCompatImageButton appCompatImageButton;
        int icon;
        int newOrder;
        // Any value other than 1 becomes 1, and 1 becomes 0. Starting from 0, the first call sets
        // 1 with the alphabet icon and the second sets 0 with the numeric icon.
        if (sortOrder == 1) {
            newOrder = 0;
        } else {
            newOrder = 1;
        }
        sortOrder = newOrder;
        if (newOrder == 1) {
            appCompatImageButton = (AppCompatImageButton) getToolbarBinding().rightButton;
            icon = DrawableRes.ic_action_sort_alphabet;
        } else {
            appCompatImageButton = (AppCompatImageButton) getToolbarBinding().rightButton;
            icon = DrawableRes.ic_action_sort_num;
        }
        appCompatImageButton.setImageResource(icon);
        // Broadcast the sort change to local receivers matching the action
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(this);
        // The intent carries only the action string and no extras, so the new order is available
        // only from the static sortOrder.
        Intent intent = new Intent("intent_staff_time_sheet_sort");
        broadcaster.sendBroadcast(intent);
    }

    public StaffTimeSheetsActivity() {
    }
}
