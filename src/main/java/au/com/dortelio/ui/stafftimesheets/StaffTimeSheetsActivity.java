package au.com.dortelio.ui.stafftimesheets;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.d_2;
import androidx.lifecycle.ViewModelLazy;

import app.broadcast.FilterEntry;
import app.broadcast.LocalBroadcaster;
import app.roster.RosterExtrasLambda;
import app.roster.RosterLambda;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.measurement.k3_2;

import app.res.DrawableRes;
import app.res.StringRes;

import java.util.ArrayList;
import java.util.Set;

import app.binding.StaffTimeSheetsBinding;

import obtetor.ResultObserver;

import app.reflect.Reflections;

public final class StaffTimeSheetsActivity extends Hilt_StaffTimeSheetsActivity<StaffTimeSheetsBinding> {
    /**
     * Static, so the chosen order is shared by all instances and survives activity recreation
     * within the process.
     */
    public static int sortOrder;
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflections.kotlinClass(StaffTimeSheetsViewModel.class), new RosterLambda(this, 29), new RosterLambda(this, 28), new RosterExtrasLambda(this, 14));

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
        int icon = DrawableRes.ic_action_sort_alphabet;
        // Only 1 shows the alphabet icon. Any other value, including the initial 0, shows the
        // numeric one.
        if (sortOrder != 1) {
            icon = DrawableRes.ic_action_sort_num;
        }
        ((AppCompatImageButton) getToolbarBinding().rightButton).setImageResource(icon);
    }

    @Override
    public final void setupViews() {
        ((StaffTimeSheetsBinding) getBinding()).root.post(new d_2(23, this));
    }

    @Override
    public final void showErrorScreen() {
        AppCompatImageButton appCompatImageButton;
        int icon;
        int newOrder;
        // Toggle: 1 becomes 0, and any other value becomes 1. The icon below always matches the
        // new value.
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
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(this);
        Intent intent = new Intent("intent_staff_time_sheet_sort");
        // Matching runs under the receivers lock, so registrations cannot change mid-scan.
        synchronized (broadcaster.receivers) {
            boolean debug = true;
            String action = intent.getAction();
            String resolveTypeIfNeeded = intent.resolveTypeIfNeeded(broadcaster.context.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            // Flag 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION, and only that flag turns on the verbose
            // matching logs.
            if ((intent.getFlags() & 8) == 0) {
                debug = false;
            }
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + resolveTypeIfNeeded + " scheme " + scheme + " of intent " + intent);
            }
            ArrayList arrayList = (ArrayList) broadcaster.actions.get(intent.getAction());
            if (arrayList != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + arrayList);
                }
                ArrayList arrayList2 = null;
                for (int i = 0; i < arrayList.size(); i++) {
                    FilterEntry entry = (FilterEntry) arrayList.get(i);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + entry.filter);
                    }
                    // broadcasting marks an entry already picked in this pass, so it is added at
                    // most once.
                    if (entry.broadcasting) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        int match = entry.filter.match(action, resolveTypeIfNeeded, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (arrayList2 == null) {
                                arrayList2 = new ArrayList();
                            }
                            arrayList2.add(entry);
                            entry.broadcasting = true;
                        } else if (debug) {
                            // The negative codes are IntentFilter's no-match reasons: -4 category,
                            // -3 action, -2 data, -1 type.
                            String str = match != -4 ? match != -3 ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data" : "action" : "category";
                            Log.v("LocalBroadcastManager", "  Filter did not match: " + str);
                        }
                    }
                }
                if (arrayList2 != null) {
                    // The marks are cleared before queuing, so the next broadcast starts with
                    // every entry unpicked.
                    for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                        ((FilterEntry) arrayList2.get(i2)).broadcasting = false;
                    }
                    broadcaster.pendingBroadcasts.add(new k3_2(29, intent, arrayList2));
                    // A single pending message delivers the whole queue, so a second one is not
                    // posted. Receivers run later, not inside this call.
                    if (!broadcaster.handler.hasMessages(1)) {
                        broadcaster.handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    public StaffTimeSheetsActivity() {
    }
}
