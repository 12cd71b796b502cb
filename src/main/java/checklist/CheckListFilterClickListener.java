/*
 * Handles clicks on the checklist list toolbar, with the type code choosing the action. Type 0
 * navigates from the fragment's activity. Types 1 and 2 move the fragment's calendar back or
 * forward one day and reload the list. Any other type opens a popup menu of checklist types
 * anchored on the filter view. The calendar belongs to the fragment, so each arrow click changes
 * the date that refreshList later works from.
 */
package checklist;

import android.view.View;
import android.widget.PopupMenu;

import app.binding.ChecklistToolbarBinding;
import navigation.Navigator;
import res.AppLayoutRes;
import res.StyleRes;

import com.google.android.gms.internal.ads.ub1;

import java.util.Calendar;

public final class CheckListFilterClickListener implements View.OnClickListener {

    public final int type;

    public final ChecklistListFragment fragment;


    public CheckListFilterClickListener(ChecklistListFragment checklistListFragment, int i) {
        this.type = i;
        this.fragment = checklistListFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ChecklistListFragment cl = this.fragment;
        switch (i) {
            case 0:
                int i2 = ChecklistListFragment.initialState;
                ub1.o("this$0", cl);
                Navigator.navigate(cl.getBaseActivity());
                return;
            case 1:
                int i3 = ChecklistListFragment.initialState;
                ub1.o("this$0", cl);
                Calendar calendar = cl.calendar;
                // The calendar is not created here; if the fragment has not set it yet, this
                // branch does not return normally.
                if (calendar == null) {
                    ub1.c0("cal");

                    throw null;
                }
                // previous day
                calendar.add(5, -1);
                cl.refreshList();
                return;
            case 2:
                int i4 = ChecklistListFragment.initialState;
                ub1.o("this$0", cl);
                Calendar calendar2 = cl.calendar;
                if (calendar2 == null) {
                    ub1.c0("cal");

                    throw null;
                }
                // next day
                calendar2.add(5, 1);
                cl.refreshList();
                return;
            default:
                int i5 = ChecklistListFragment.initialState;
                ub1.o("this$0", cl);
                PopupMenu popupMenu = new PopupMenu(cl.getContext(), ((ChecklistToolbarBinding) cl.binding).typeFilter, 0, 0, StyleRes.Custom_Popup_Background);
                int i6 = AppLayoutRes.checklist_type_filter;
                // Menu choices are sent to a PopupMenuItemClickListener of type 0 bound to this
                // fragment; the listener is attached before the menu is inflated and shown.
                PopupMenuItemClickListener popupMenuItemClickListener = new PopupMenuItemClickListener(0, cl);
                popupMenu.setOnMenuItemClickListener(popupMenuItemClickListener);
                popupMenu.inflate(i6);
                popupMenu.show();
                return;
        }

    }

}
