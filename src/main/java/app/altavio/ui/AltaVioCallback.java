/*
 * Shows the rooms on the room-picking screen and reacts to a room's check-in being cleared, with
 * `mode` deciding which of the two happens. In mode 0 a list of `RoomModel` arrives. Rooms that
 * match the saved room id or name are marked selected, and a new `CasualDetailAdapter` is stored
 * on the activity and attached to its recycler view. In other modes a string arrives, and the
 * first room whose `checkInId` it matches is unselected and redrawn. That path reads
 * `activity.adapter`, so the mode-0 delivery must have built the adapter first.
 */
package app.altavio.ui;

import android.content.SharedPreferences;

import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.ui.altavio.AltaVioActivity;

import com.google.android.gms.internal.ads.ub1;

import app.binding.AltaVioBinding;
import app.convert.AppPreferences;
import app.casual.CasualDetailAdapter;
import app.res.StringRes;
import app.ui.common.StateObserver;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AltaVioCallback extends StateObserver {
    // 0: rooms loaded, otherwise: a room's check-in was cleared
    public final int mode;
    public final AltaVioActivity activity;

    /**
     * `mode` fixes which branch both overrides take for this instance's lifetime. `activity`
     * supplies the adapter, the binding and `logout()`.
     */
    public AltaVioCallback(final AltaVioActivity activity, final int mode) {
        super(activity);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onGenericError(final Object o) {
        switch (this.mode) {
            default: {
                // In non-zero modes the payload must be a `String`, or this cast throws. A null
                // payload still reaches the superclass before the early return.
                final String s2 = (String)o;
                super.onGenericError(s2);
                if (s2 == null) {
                    return;
                }
                final CasualDetailAdapter adapter = this.activity.adapter;
                if (adapter != null) {
                    final Collection sourceItems = adapter.sourceItems;
                    // A null or empty source list means there is no row to unselect, so nothing is
                    // notified.
                    if (sourceItems == null || sourceItems.isEmpty()) {
                        return;
                    }
                    final List sourceItems2 = adapter.sourceItems;
                    ub1.l(sourceItems2);
                    final Iterator iterator = sourceItems2.iterator();
                    // `n` counts the rooms skipped before the first one that `ub1.b` accepts
                    // against `s2`, or becomes -1 when the iterator runs out. For example, with
                    // check-in ids [a, b, c] and `s2` = b, `n` is 1; with `s2` = z, `n` is -1 and
                    // the method returns.
                    int n = 0;
                    while (true) {
                        if (iterator.hasNext()) {
                            if (ub1.b(((RoomModel)iterator.next()).checkInId, s2)) {
                                break;
                            }
                            ++n;
                        }
                        else {
                            n = -1;
                            break;
                        }
                    }
                    if (n < 0) {
                        return;
                    }
                    final List sourceItems3 = adapter.sourceItems;
                    ub1.l(sourceItems3);
                    ((RoomModel)sourceItems3.get(n)).selected = false;
                    adapter.notifyItemChanged(n);
                    return;
                }
                // Reached only when `activity.adapter` is null, that is, when no mode-0 delivery
                // has built it yet.
                ub1.c0("adapter");
                throw null;
            }
            case 0: {
                final List list = (List)o;
                super.onGenericError(list);
                if (list == null) {
                    return;
                }
                final SharedPreferences preferences = AppPreferences.sharedPreferences;
                String s;
                if (preferences != null) {
                    // A missing preferences object and a missing key both end up as "". The
                    // `length() > 0` test below then turns that criterion off.
                    s = preferences.getString("pref_room_id", "");
                }
                else {
                    s = null;
                }
                if (s == null) {
                    s = "";
                }
                final SharedPreferences preferences1 = AppPreferences.sharedPreferences;
                String string;
                if (preferences1 != null) {
                    string = preferences1.getString("pref_room_name", "");
                }
                else {
                    string = null;
                }
                if (string == null) {
                    string = "";
                }
                // Preselect the room saved by id or by name
                for (final RoomModel roomModel : (List<RoomModel>)list) {
                    // Every room is overwritten here, so earlier selections are dropped. Several
                    // rooms can end up selected; for example, a saved id of "" and a saved name of
                    // "Blue" selects every room whose name `ub1.b` accepts against "Blue".
                    roomModel.selected = (s.length() > 0 && ub1.b(roomModel.roomId, s))
                            || (string.length() > 0 && ub1.b(roomModel.roomName, string));
                }
                final AltaVioActivity activity = this.activity;
                // A fresh adapter replaces any earlier one on each delivery. It is kept on the
                // activity so that later deliveries and `AltaVioDialogListener` can reach it.
                activity.adapter = new CasualDetailAdapter(activity, activity, list);
                final AltaVioBinding altaVioBinding = (AltaVioBinding)activity.getBinding();
                final CasualDetailAdapter adapter2 = activity.adapter;
                if (adapter2 != null) {
                    altaVioBinding.recyclerView.setAdapter(adapter2);
                    return;
                }
                ub1.c0("adapter");
                throw null;
            }
        }
    }

    @Override
    public void onErrorRes(final int n) {
        switch (this.mode) {
            case 0: {
                // In mode 0 an invalid-user error logs out, and any other error is passed to the
                // superclass. Other modes pass every error on.
                if (n == StringRes.invalid_user) {
                    this.activity.logout();
                    return;
                }
                super.onErrorRes(n);
                break;
            }
            default: {
                super.onErrorRes(n);
            }
        }
    }
}
