package bottles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b2_2;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import text.StringUtils;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;

import meeting.StaffViewHolder;

import views.ViewFinder;

import app.binding.CentreInOutDialogBinding;
import app.binding.BarHorizontalBinding;
import app.ui.common.BaseAdapter2;
import app.ui.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor fixes the mode. Mode 0 lists children's bottle reports and items3 holds the
 * volume options. Mode 1 lists staff and items3 holds their full names.
 */
public final class ReportListAdapter extends BaseAdapter2
{
    public final int mode;
    public final Context context;
    public final List items3;

    public ReportListAdapter(final BaseActivity ctx, final BottlesFragment itemClick, final List reports) {
        super();
        ub1.o("itemClick", itemClick);
        this.mode = 0;
        this.context = ctx;
        this.setItems(reports);
        this.adapterListener = itemClick;

        // Index 0 is blank and index n holds n * 5, giving 101 entries from "" up to "500"; the
        // bind step relies on this mapping.
        this.items3 = new ArrayList();
        items3.add("");
        for (int i = 5; i <= 500; i = i + 5)
            items3.add(String.valueOf(i));
    }

    /**
     * The staffIds list is what each position passes to avatar loading; staffNames must have the
     * same length and order, since both are read by the same position.
     */
    public ReportListAdapter(final Context ctx, final List staffIds, List staffNames) { // this is for staff
        super();
        ub1.o("ctx", ctx);
        ub1.o("staffIds", staffIds);
        ub1.o("staffNames", staffNames);
        this.mode = 1;
        this.context = ctx;
        this.items3 = staffNames;
        this.setItems(staffIds);
    }

    @Override
    public final void h(final b2_2 holder, final int position) {
        Context ctx = this.context;
        switch(mode){
            case 0: {
                final ReportBottleViewHolder viewHolder = (ReportBottleViewHolder)holder;
                final Object value = this.items.get(position);
                ub1.n("get(...)", value);
                final ReportModel reportModel = (ReportModel)value;
                final String url = reportModel.avatar;
                UiHelper.loadAvatar(ctx, viewHolder.avatarView, url, "children", false);
                String str = reportModel.name;
                // An asterisk in the name shows the allergy icon and is removed from the displayed
                // text.
                if (StringUtils.contains(str, "*", false)) {
                    str = StringUtils.replace(str, "*", "");
                    viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.ic_daily_allergy, 0);
                } else {
                    // The icon is cleared explicitly because a reused holder may still show it
                    // from an earlier row.
                    viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                viewHolder.nameView.setText(str);
                viewHolder.noteEdit.setText(reportModel.note);
                // The volume is mapped back to a spinner index: 150 gives index 30, which shows
                // "150"; a volume that is not a multiple of 5 rounds down, so 12 gives index 2,
                // which shows "10".
                viewHolder.bottleSpinner.setSelection(reportModel.bottleVolume / 5);
                break;
            }
            default: {
                final StaffViewHolder staffViewHolder = (StaffViewHolder)holder;
                final List staff = this.items3;
                // the full name is split at its last space into first name and surname
                final int i1 = StringUtils.lastIndexOf((CharSequence)staff.get(position), " ", 6);
                // Each name must contain a space. For example, "Ann Lee Smith" gives first name
                // "Ann Lee" and surname "Smith".
                final String name2 = ((String)staff.get(position)).substring(i1 + 1);
                final String substring = ((String)staff.get(position)).substring(0, i1);
                staffViewHolder.firstNameView.setText(substring);
                staffViewHolder.lastNameView.setText(name2);
                final String url2 = (String)this.items.get(position);
                UiHelper.loadAvatar(ctx, staffViewHolder.profileImageView, url2, "staff", false);
                break;
            }
        }

    }

    /**
     * Inflates the row for the current mode and looks up its child views one by one.
     */
    @Override
    public final b2_2 j(final RecyclerView parent, final int viewType) {
       switch(mode){
           case 0: {
               ub1.o("parent", parent);
               final View inflate = LayoutInflater.from(parent.getContext())
                       .inflate(LayoutRes.item_report_bottle, parent, false);
               // viewId always holds the last id tried, so the exception below names the first
               // missing view.
               int viewId = IdRes.item_report_bottle_edt_note;
               final CustomEditText noteEdit = (CustomEditText)ViewFinder.findChildView(viewId, inflate);
               if (noteEdit != null) {
                   viewId = IdRes.item_report_bottle_spn;
                   final Spinner bottleSpinner = (Spinner)ViewFinder.findChildView(viewId, inflate);
                   if (bottleSpinner != null) {
                       viewId = IdRes.item_report_imv_avatar;
                       final CircularImageView avatarView = (CircularImageView)ViewFinder.findChildView(viewId, inflate);
                       if (avatarView != null) {
                           viewId = IdRes.item_report_tv_name;
                           final CustomClickTextView nameView = (CustomClickTextView)ViewFinder.findChildView(viewId, inflate);
                           if (nameView != null) {
                               return new ReportBottleViewHolder(this, new CentreInOutDialogBinding((LinearLayout)inflate, noteEdit, bottleSpinner, avatarView, nameView));
                           }
                       }
                   }
               }
               throw new NullPointerException("Missing required view with ID: "
                       .concat(inflate.getResources().getResourceName(viewId)));
           }
           default:{
               ub1.o("parent", parent);
               final View inflate2 = LayoutInflater.from(parent.getContext())
                       .inflate(LayoutRes.item_staff_meeting_staff, parent, false);
               int viewId = IdRes.item_meeting_staff_imv_profile;
               final CircularImageView profileView = (CircularImageView)ViewFinder.findChildView(viewId, inflate2);
               if (profileView != null) {
                   viewId = IdRes.item_meeting_staff_tv_fname;
                   final CustomTextView firstNameView = (CustomTextView)ViewFinder.findChildView(viewId, inflate2);
                   if (firstNameView != null) {
                       viewId = IdRes.item_meeting_staff_tv_sname;
                       final CustomTextView lastNameView = (CustomTextView)ViewFinder.findChildView(viewId, inflate2);
                       if (lastNameView != null) {
                           return new StaffViewHolder(new BarHorizontalBinding((LinearLayout)inflate2, profileView, firstNameView, lastNameView, 18));
                       }
                   }
               }
               throw new NullPointerException("Missing required view with ID: "
                       .concat(inflate2.getResources().getResourceName(viewId)));
           }
       }
    }

    /**
     * Returns the rows marked as selected, in list order. Each item is cast to ReportModel, so
     * this works only in mode 0.
     */
    public final ArrayList selectedItems() {
        final Iterable iterable = this.items;
        final ArrayList list = new ArrayList();
        for (final Object item : iterable) {
            if (((ReportModel)item).selected) {
                list.add(item);
            }
        }
        return list;
    }
}
