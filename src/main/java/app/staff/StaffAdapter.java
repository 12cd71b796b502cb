/*
 * Shows staff users as rows with a name, an avatar and a select checkbox, and reports which users
 * are selected. In selection mode the checkbox mirrors each user's selected flag. Otherwise the
 * checkbox is removed from the layout and binding a row marks its user selected. getSelectedUsers
 * collects the non-hidden users whose flag is set.
 */
package app.staff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import resources.IdRes;
import resources.LayoutRes;

import app.ui.helper.UiHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.BarHorizontalBinding;

import app.ui.common.BaseAdapter2;

import views.ViewFinder;

public final class StaffAdapter extends BaseAdapter2 {
    public final Context context;
    public final boolean isSelectionMode;

    public StaffAdapter(Context context, List list, boolean selectionMode) {
        ub1.o("ctx", context);
        this.context = context;
        this.isSelectionMode = selectionMode;
        // The list goes to BaseAdapter2's setItems. The items and sourceItems fields used below
        // belong to that base class.
        setItems(list);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StaffViewHolder staffViewHolder = (StaffViewHolder) viewHolder;
        Object obj = this.items.get(position);
        ub1.n("get(...)", obj);
        UserModel userModel = (UserModel) obj;
        staffViewHolder.nameView.setText(userModel.name);
        if (this.isSelectionMode) {
            // Only in selection mode does the checkbox reflect the model; StaffViewHolder wires
            // row clicks in that mode.
            staffViewHolder.selectBox.setChecked(userModel.selected);
        } else {
            // Outside selection mode each bound user is flagged selected, so getSelectedUsers
            // includes it once its row has been bound, unless it is hidden. 8 is View.GONE, which
            // also frees the checkbox's space.
            userModel.selected = true;
            staffViewHolder.selectBox.setVisibility(8);
        }
        UiHelper.loadAvatar(this.context, staffViewHolder.avatar, userModel.id, "staff", false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        ub1.o("parent", recyclerView);
        View inflate = LayoutInflater.from(this.context).inflate(LayoutRes.item_reflection_staff, recyclerView, false);
        int id = IdRes.item_cb_reflection_staff_select;
        // The three views are looked up in order: checkbox, then avatar, then name. id tracks the
        // lookup that failed, so the exception names the first missing view.
        CheckBox checkBox = (CheckBox) ViewFinder.findById(id, inflate);
        if (checkBox != null) {
            int avatarId = IdRes.item_imv_reflection_staff_avatar;
            CircularImageView circularImageView = (CircularImageView) ViewFinder.findById(avatarId, inflate);
            if (circularImageView != null) {
                int nameId = IdRes.item_tv_reflection_staff_name;
                CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findById(nameId, inflate);
                if (customClickTextView != null) {
                    // The checkbox, avatar and name fill the binding's first, second and third
                    // view slots, which is the order StaffViewHolder reads them back.
                    return new StaffViewHolder(this, new BarHorizontalBinding((LinearLayout) inflate, (View) checkBox, (View) circularImageView, (View) customClickTextView, 13));
                }
                id = nameId;
            } else {
                id = avatarId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public final List getSelectedUsers() {
        ArrayList arrayList = new ArrayList();
        // Returns an empty list when sourceItems is null. Otherwise items, which this cast
        // requires to be an ArrayList, is scanned in order.
        if (this.sourceItems != null) {
            Iterator it = ((ArrayList) this.items).iterator();
            while (it.hasNext()) {
                UserModel userModel = (UserModel) it.next();
                if (!userModel.hidden && userModel.selected) {
                    arrayList.add(userModel);
                }
            }
        }
        return arrayList;
    }
}
