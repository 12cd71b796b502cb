package app.board;

import android.view.View;

import app.res.StringRes;
import app.roster.RosterAdapter;

import au.com.dortelio.domain.model.HomePopupModel;
import au.com.dortelio.ui.qip.QIPActivity;

import navigation.Navigator;

/**
 * Kind 3: a roster shift was tapped, and the roster's item listener is told. Built with a QIP
 * screen: the media row of one quality area was tapped, and the media picker opens with that
 * area's media; its result is stored under the area's code (111 to 117).
 */
public final class RosterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final int position;

    public RosterClickListener(RosterAdapter adapter, HomePopupModel roster, int position, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.item = roster;
        this.position = position;
    }

    public RosterClickListener(QIPActivity activity, int qaType, Object binding) {
        this.kind = 0;
        this.owner = activity;
        this.item = binding;
        this.position = qaType;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            RosterAdapter adapter = (RosterAdapter) owner;
            if (adapter.adapterListener != null) {
                adapter.adapterListener.onItemAction(position, view, item);
            }
            return;
        }
        QIPActivity activity = (QIPActivity) owner;
        int[] areas = {StringRes.qip_qa1, StringRes.qip_qa2, StringRes.qip_qa3, StringRes.qip_qa4, StringRes.qip_qa5, StringRes.qip_qa6, StringRes.qip_qa7};
        for (int i = 0; i < areas.length; i++) {
            if (areas[i] == position) {
                activity.lastIndex = 111 + i;
            }
        }
        Navigator.openMediaPicker(activity, activity.resultLauncher, activity.getListForQa(position), true, true, false, false);
    }
}
