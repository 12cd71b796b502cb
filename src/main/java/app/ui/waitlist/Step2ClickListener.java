/*
 * Handles clicks on the second wait-list step, with one class serving two actions chosen by the
 * type it is built with. Type 0 shows or hides the second child's section and relabels the
 * add-child button to match. Any other type reads the first child's details, and also the second
 * child's when that section is visible. It checks that a name is filled and at least one day is
 * ticked for each child it reads. It then passes a copy of the incoming WaitListModel, extended
 * with these values, to a new WaitListStep3Fragment.
 */
package app.ui.waitlist;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;

import res.IdRes;
import res.StringRes;
import app.binding.WaitListStep2Binding;
import app.ui.helper.UiHelper;
import app.view.ViewProvider;
import au.com.dortelio.domain.model.WaitListModel;
import au.com.dortelio.ui.view.CustomEditText;

import com.google.android.gms.internal.ads.ub1;

import java.util.List;

/**
 * Built with the owning fragment and an action code and keeps no other state, so each click reads
 * the current view values afresh.
 */
public final class Step2ClickListener implements View.OnClickListener {
    /**
     * 0 selects the show/hide toggle for the second child; every other value selects validation
     * and moving on to step 3.
     */
    public final int type;
    public final WaitListStep2Fragment fragment;

    public Step2ClickListener(WaitListStep2Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int i = this.type;
        WaitListStep2Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = WaitListStep2Fragment.DEFAULT_INDEX;
                ub1.o("this$0", fragment);
                ViewProvider viewProvider = fragment.binding;
                ub1.l(viewProvider);
                // Acts as a toggle. A visible second-child section is hidden (GONE, value 8) and
                // the button offers to add a child again. A hidden one is shown (VISIBLE, value 0)
                // and the button offers to remove it.
                if (((WaitListStep2Binding) viewProvider).childTwoContainer.getVisibility() == View.VISIBLE) {
                    ViewProvider viewProvider2 = fragment.binding;
                    ub1.l(viewProvider2);
                    ((WaitListStep2Binding) viewProvider2).childTwoContainer.setVisibility(8);
                    ViewProvider viewProvider3 = fragment.binding;
                    ub1.l(viewProvider3);
                    ((WaitListStep2Binding) viewProvider3).addChildButton.setText(StringRes.add_another_child);
                    return;
                }
                ViewProvider viewProvider4 = fragment.binding;
                ub1.l(viewProvider4);
                ((WaitListStep2Binding) viewProvider4).addChildButton.setText(StringRes.remove_child);
                ViewProvider viewProvider5 = fragment.binding;
                ub1.l(viewProvider5);
                ((WaitListStep2Binding) viewProvider5).childTwoContainer.setVisibility(0);
                return;
            default:
                int i3 = WaitListStep2Fragment.DEFAULT_INDEX;
                ub1.o("this$0", fragment);
                // Comma separated list of the days ticked for the first child
                StringBuilder sb = new StringBuilder();
                List<CheckBox> list = fragment.cbDays1;
                // The day checkbox list must be set on the fragment before a click; if it is still
                // null, this path ends by throwing.
                if (list == null) {
                    ub1.c0("cbDays1");
                    throw null;
                }
                // Builds the day string in the order the boxes sit in the list; for example, with
                // only Tue then Thu ticked the result is "tue,thu".
                for (CheckBox cb : list) {
                    if (cb.isChecked()) {
                        int id = cb.getId();
                        if (id == IdRes.wait_list_step_2_cb_day_mon_1) {
                            sb.append("mon");
                        } else if (id == IdRes.wait_list_step_2_cb_day_tue_1) {
                            String sStr = sb.toString();
                            ub1.n("toString(...)", sStr);
                            sb.append(sStr.length() == 0 ? "tue" : ",tue");
                        } else if (id == IdRes.wait_list_step_2_cb_day_wed_1) {
                            String sStr2 = sb.toString();
                            ub1.n("toString(...)", sStr2);
                            sb.append(sStr2.length() == 0 ? "wed" : ",wed");
                        } else if (id == IdRes.wait_list_step_2_cb_day_thu_1) {
                            String sStr3 = sb.toString();
                            ub1.n("toString(...)", sStr3);
                            sb.append(sStr3.length() == 0 ? "thu" : ",thu");
                        } else {
                            String sStr4 = sb.toString();
                            ub1.n("toString(...)", sStr4);
                            sb.append(sStr4.length() == 0 ? "fri" : ",fri");
                        }
                    }
                }
                ViewProvider viewProvider6 = fragment.binding;
                ub1.l(viewProvider6);
                CustomEditText customEditText = ((WaitListStep2Binding) viewProvider6).edtFirstName1;
                ub1.n("waitListStep2EdtFirstName1", customEditText);
                // If UiHelper.isFieldFilled does not accept the first child's name, the click does
                // nothing: no error is shown and no step is opened.
                if (UiHelper.isFieldFilled(customEditText)) {
                    String sRes = sb.toString();
                    ub1.n("toString(...)", sRes);
                    // A name with no ticked day shows the select-a-day message and stops before
                    // any other value is read.
                    if (sRes.length() == 0) {
                        fragment.showErrorRes(StringRes.msg_please_select_day);
                        return;
                    }
                    String day1Str = sb.toString();
                    ub1.n("toString(...)", day1Str);
                    
                    ViewProvider view1 = fragment.binding;
                    ub1.l(view1);
                    // Reads the first child's two spinner choices, phone and name as text, to be
                    // passed on in this same order after the day string.
                    String item1 = ((WaitListStep2Binding) view1).spinner1.getSelectedItem().toString();
                    
                    ViewProvider view2 = fragment.binding;
                    ub1.l(view2);
                    String phone1 = String.valueOf(((WaitListStep2Binding) view2).edtPhone1.getText());
                    
                    ViewProvider view3 = fragment.binding;
                    ub1.l(view3);
                    String name1 = String.valueOf(((WaitListStep2Binding) view3).edtFirstName1.getText());
                    
                    ViewProvider view4 = fragment.binding;
                    ub1.l(view4);
                    String item2 = ((WaitListStep2Binding) view4).spinner2.getSelectedItem().toString();
                    
                    ViewProvider view5 = fragment.binding;
                    ub1.l(view5);
                    
                    String day2Str;
                    String item3;
                    String phone2;
                    String name2;
                    String item4;
                    
                    // The second child's fields count only while its section is visible. When it
                    // is hidden they are replaced by empty strings, even if the user typed into
                    // them earlier.
                    if (((WaitListStep2Binding) view5).childTwoContainer.getVisibility() == View.VISIBLE) {
                        ViewProvider view6 = fragment.binding;
                        ub1.l(view6);
                        CustomEditText secondName = ((WaitListStep2Binding) view6).edtFirstName2;
                        ub1.n("waitListStep2EdtFirstName2", secondName);
                        
                        // Unlike the first child, a visible second section without a filled name
                        // ends the click silently, with no message.
                        if (!UiHelper.isFieldFilled(secondName)) {
                            return;
                        }
                        
                        // Comma separated list of the days ticked for the second child
                        StringBuilder secondBuilder = new StringBuilder();
                        List<CheckBox> secondDays = fragment.cbDays2;
                        if (secondDays == null) {
                            ub1.c0("cbDays2");
                            throw null;
                        }
                        // Same day-string rules as for the first child, using the second set of
                        // checkbox ids.
                        for (CheckBox cb2 : secondDays) {
                            if (cb2.isChecked()) {
                                int id2 = cb2.getId();
                                if (id2 == IdRes.wait_list_step_2_cb_day_mon_2) {
                                    secondBuilder.append("mon");
                                } else if (id2 == IdRes.wait_list_step_2_cb_day_tue_2) {
                                    String sText2 = secondBuilder.toString();
                                    ub1.n("toString(...)", sText2);
                                    secondBuilder.append(sText2.length() == 0 ? "tue" : ",tue");
                                } else if (id2 == IdRes.wait_list_step_2_cb_day_wed_2) {
                                    String sText3 = secondBuilder.toString();
                                    ub1.n("toString(...)", sText3);
                                    secondBuilder.append(sText3.length() == 0 ? "wed" : ",wed");
                                } else if (id2 == IdRes.wait_list_step_2_cb_day_thu_2) {
                                    String sText4 = secondBuilder.toString();
                                    ub1.n("toString(...)", sText4);
                                    secondBuilder.append(sText4.length() == 0 ? "thu" : ",thu");
                                } else {
                                    String sText5 = secondBuilder.toString();
                                    ub1.n("toString(...)", sText5);
                                    secondBuilder.append(sText5.length() == 0 ? "fri" : ",fri");
                                }
                            }
                        }
                        
                        String secondDaysStr = secondBuilder.toString();
                        ub1.n("toString(...)", secondDaysStr);
                        // A second child with no day ticked gets the same select-a-day message,
                        // and the click stops.
                        if (secondDaysStr.length() == 0) {
                            fragment.showErrorRes(StringRes.msg_please_select_day);
                            return;
                        }
                        day2Str = secondBuilder.toString();
                        ub1.n("toString(...)", day2Str);
                        
                        ViewProvider view7 = fragment.binding;
                        ub1.l(view7);
                        item3 = ((WaitListStep2Binding) view7).spinner3.getSelectedItem().toString();
                        
                        ViewProvider view8 = fragment.binding;
                        ub1.l(view8);
                        phone2 = String.valueOf(((WaitListStep2Binding) view8).edtPhone2.getText());
                        
                        ViewProvider view9 = fragment.binding;
                        ub1.l(view9);
                        name2 = String.valueOf(((WaitListStep2Binding) view9).edtFirstName2.getText());
                        
                        ViewProvider view10 = fragment.binding;
                        ub1.l(view10);
                        item4 = ((WaitListStep2Binding) view10).spinner4.getSelectedItem().toString();
                    } else {
                        // Empty strings, not null, so the copy receives blank second-child values
                        // when only one child is entered.
                        day2Str = "";
                        item3 = "";
                        phone2 = "";
                        name2 = "";
                        item4 = "";
                    }
                    
                    // The incoming model is read from the "waitlist_entity" argument; if it is
                    // absent or not a WaitListModel, the click ends with nothing done.
                    Parcelable argObject = fragment.requireArguments().getParcelable("waitlist_entity");
                    WaitListModel model = argObject instanceof WaitListModel ? (WaitListModel) argObject : null;
                    if (model == null) {
                        return;
                    }
                    // Copies the model with the ten step-2 values in the order read above; the
                    // other parameters get null and the last one gets the fixed value 131199.
                    WaitListModel copiedModel = WaitListModel.copy(model, null, null, null, null, null, day1Str, item1, phone1, name1, item2, day2Str, item3, phone2, name2, item4, null, 131199);
                    
                    WaitListStep3Fragment step3Fragment = new WaitListStep3Fragment();
                    // Step 3 gets the updated copy under the same "waitlist_entity" key, so it can
                    // read the model the same way this step did.
                    Bundle arguments = new Bundle();
                    arguments.putParcelable("waitlist_entity", copiedModel);
                    step3Fragment.setArguments(arguments);
                    
                    fragment.addFragment(step3Fragment, true);
                }
                return;
        }
    }
}
