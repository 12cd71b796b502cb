/*
 * Shows UserModel rows in a RecyclerView, where each row is either a group header or a person with
 * avatar, name and checkbox, and supports single or multiple selection. setPeople hands the list
 * to the base adapter and points filteredItems at its sourceItems. getItemCount, onBindViewHolder
 * and the click listeners all index into filteredItems, so positions refer to the currently shown
 * list. getFilter hands this adapter to a new PeopleFilter. onCreateViewHolder builds a
 * PeopleViewHolder whose PeopleItemClickListener instances flip isSelected on the models and ask
 * this adapter to rebind rows.
 */
package people;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemAttendanceModeBinding;
import app.ui.common.BaseAdapter2;
import filter.PeopleFilter;
import app.convert.AppPreferences;
import app.ui.helper.UiHelper;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import text.StringHelper;

import com.google.android.gms.internal.ads.ub1;

import text.StringUtils;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import views.ViewFinder;

public final class PeopleAdapter extends BaseAdapter2 implements Filterable {

    /**
     * Rows currently displayed; null until setPeople runs, which getItemCount reports as zero
     * rows.
     */
    public List filteredItems;

    /**
     * When true, header checkboxes stay invisible, header clicks do nothing, and a child click
     * moves the one selection to that child instead of toggling it.
     */
    public final boolean singleSelect;
    public final Context context;

    public PeopleAdapter(Context context, boolean z) {
        super();
        ub1.o("ctx", context);
        this.context = context;
        this.singleSelect = z;
        final Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        instance.get(7);
    }

    @Override
    public final int getItemCount() {
        List list = this.filteredItems;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final Filter getFilter() {
        return new PeopleFilter(this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PeopleViewHolder peopleViewHolder = (PeopleViewHolder) viewHolder;
        List list = this.filteredItems;
        ub1.l(list);
        UserModel userModel = (UserModel) list.get(i);
        boolean isHeader = userModel.isHeader;
        ImageView imageView = peopleViewHolder.avatar;
        CustomTextView customTextView = peopleViewHolder.headerText;
        CustomClickTextView customClickTextView = peopleViewHolder.nameText;
        CheckBox checkBox = peopleViewHolder.selectCheckBox;
        CheckBox checkBox2 = peopleViewHolder.headerCheckBox;
        // Views are recycled between header and child rows, so each branch sets the visibility of
        // every view it uses. A header hides name, checkbox and avatar (GONE, 8) and shows its
        // group name.
        if (isHeader) {
            customClickTextView.setVisibility(8);
            checkBox.setVisibility(8);
            imageView.setVisibility(8);
            customTextView.setVisibility(0);
            customTextView.setText(userModel.groupName);
            if (this.singleSelect) {
                // INVISIBLE (4) hides the header checkbox but keeps its space in the layout.
                checkBox2.setVisibility(4);
                return;
            } else {
                // In multi-select mode the header checkbox mirrors the header model's own
                // isSelected, which the header click listener copies to the rest of its group.
                checkBox2.setVisibility(0);
                checkBox2.setChecked(userModel.isSelected);
                return;
            }
        }
        checkBox2.setVisibility(8);
        customTextView.setVisibility(8);
        customClickTextView.setVisibility(0);
        checkBox.setVisibility(0);
        imageView.setVisibility(0);
        // Bit 16 is Paint.STRIKE_THRU_TEXT_FLAG, so an inactive person's name is struck through.
        // The flag is cleared again for active people because a recycled view may still carry it.
        if (userModel.isActive) {
            customClickTextView.setPaintFlags(customClickTextView.getPaintFlags() & (-17));
        } else {
            customClickTextView.setPaintFlags(customClickTextView.getPaintFlags() | 16);
        }
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        // With no preferences object the short name form is used.
        boolean showFullName = sharedPreferences != null ? sharedPreferences.getBoolean("PREF_CONFIG_SHOW_FULL_NAME_ON_TAG", false) : false;
        String str = userModel.fullName;
        if (!showFullName) {
            // Trim surrounding whitespace, then show the first name and the initial of the second word
            int end = str.length() - 1;
            // startFound switches the scan from the front, advancing start, to the back, moving
            // end down. The loop stops at the first back char whose flag is false, or when start
            // passes end. start, end and str then go to StringHelper.substring, and the result is
            // split with the delimiter " ".
            boolean startFound = false;
            int start = 0;
            while (start <= end) {
                boolean isWhitespace = ub1.r(str.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isWhitespace) {
                        break;
                    }
                    end--;
                }
            }
            String string = StringHelper.substring(end, 1, str, start);

            List parts = StringUtils.split(string, new String[]{" "});
            String[] strArr = (String[]) parts.toArray(new String[0]);
            // If the split yields Jane, Mary and Doe, the label becomes "Jane M". An empty second
            // part leaves just Jane.
            str = strArr[0];
            if (strArr.length > 1) {
                String str2 = strArr[1];
                if (str2.length() > 0) {
                    str = str + ' ' + str2.charAt(0);
                }
            }
        }
        customClickTextView.setText(str);
        // The no-tag icon sits in the right-hand compound drawable slot. Passing 0 clears it, so a
        // recycled row does not keep the icon.
        if (userModel.hasNoTag) {
            customClickTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.ic_no_tag, 0);
        } else {
            customClickTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        UiHelper.loadAvatar(this.context, imageView, userModel.id, "children", false);
        // The checkbox is set from the model on every bind, which the single-select click path
        // relies on after it calls notifyItemChanged.
        checkBox.setChecked(userModel.isSelected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        ub1.o("parent", recyclerView);
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        View viewInflate = LayoutInflater.from(this.context).inflate(LayoutRes.item_people, recyclerView, false);
        // Each lookup first records its id in missingId, so when one returns null the exception
        // below names the first absent child. Every lookup must succeed before the holder is
        // built.
        int missingId = IdRes.item_people_cb;
        CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(missingId, viewInflate);
        if (checkBox != null) {
            missingId = IdRes.item_people_cb_header;
            CheckBox checkBox2 = (CheckBox) ViewFinder.findChildViewById(missingId, viewInflate);
            if (checkBox2 != null) {
                missingId = IdRes.item_people_imv_avatar;
                CircularImageView circularImageView = (CircularImageView) ViewFinder.findChildViewById(missingId, viewInflate);
                if (circularImageView != null) {
                    missingId = IdRes.item_people_ll;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(missingId, viewInflate);
                    if (relativeLayout != null) {
                        missingId = IdRes.item_people_rl_header;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(missingId, viewInflate);
                        if (relativeLayout2 != null) {
                            missingId = IdRes.item_people_tv_header;
                            CustomTextView customTextView = (CustomTextView) ViewFinder.findChildViewById(missingId, viewInflate);
                            if (customTextView != null) {
                                missingId = IdRes.item_people_tv_name;
                                CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findChildViewById(missingId, viewInflate);
                                if (customClickTextView != null) {
                                    return new PeopleViewHolder(this, new ItemAttendanceModeBinding((RelativeLayout) viewInflate, checkBox, checkBox2, circularImageView, relativeLayout, relativeLayout2, customClickTextView, customTextView));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Walks the base adapter's items list rather than filteredItems, so selected children hidden
     * by a filter are still returned. Header rows never count. The result is empty while
     * sourceItems is null. The single-select click path treats element 0 as the current selection.
     */
    public final List getSelectedChildren() {
        ArrayList arrayList = new ArrayList();
        if (this.sourceItems != null) {
            // items must be an ArrayList, or this cast throws ClassCastException.
            Iterator it = ((ArrayList) this.items).iterator();
            while (it.hasNext()) {
                UserModel userModel = (UserModel) it.next();
                if (!userModel.isHeader && userModel.isSelected) {
                    arrayList.add(userModel);
                }
            }
        }
        return arrayList;
    }

    /**
     * The caller must pass an ArrayList because of the cast. Pointing filteredItems at sourceItems
     * replaces any filtered result with the full list, and notifyDataSetChanged rebinds every row.
     */
    public final void setPeople(List list) {
        setItems(com.bumptech.glide.e_2.V((ArrayList) list));
        this.filteredItems = this.sourceItems;
        notifyDataSetChanged();
    }

    /** The people that can be tagged; same as setPeople. */
    public final void updateTags(List list) {
        setPeople(list);
    }

    /** setPeople under the name the children list's observer uses. */
    public final void updateItems(List list) {
        setPeople(list);
    }
}
