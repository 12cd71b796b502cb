/*
 * Shows one row per ReportModel in a daily report list, where reportType (a localized label for a
 * meal, water, milk, bottle, sunscreen or insect repellent) decides which row controls are visible
 * and which model field feeds them. onCreateViewHolder inflates the row and gathers its views into
 * a ReportItemBinding for a ReportViewHolder. onBindViewHolder first sets control visibility from
 * the type and preferences, then fills the name, avatar, portion spinner, note and checkbox from
 * the model. resolvePortion turns a stored portion amount plus text into a spinner position and
 * note text. getCheckedItems collects the models marked edited. Preferences are read from
 * AppPreferences.sharedPreferences on every bind, so a change shows on the next rebind.
 */
package app.report.daily;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ReportItemBinding;
import app.convert.AppPreferences;
import app.ui.common.BaseAdapter2;
import app.ui.helper.UiHelper;
import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import checklist.FieldTextWatcher;

import com.google.android.gms.internal.ads.ub1;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import text.StringUtils;
import views.ViewFinder;

public final class DailyReportAdapter extends BaseAdapter2 {
    public final Context context;
    public final DecimalFormat portionFormat;
    /**
     * Matched literally against string resources on every bind, so it must equal one of those
     * strings in the current locale for any type-specific layout to apply.
     */
    public String reportType;

    public DailyReportAdapter(BaseActivity activity, List<ReportModel> list, String str, DailyInfoFragment dailyInfoFragment) {
        ub1.o("type", str);
        this.context = activity;
        setItems(list);
        this.reportType = str;
        this.adapterListener = dailyInfoFragment;
        this.portionFormat = new DecimalFormat("#,##0.#");
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView viewGroup, int i) {
        ub1.o("parent", viewGroup);
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_report_daily, viewGroup, false);
        // i3 always holds the id of the view about to be looked up, so when a lookup returns null
        // the exception below names exactly the view that was not found.
        int i3 = IdRes.item_report_daily_btn_add;
        ImageView imageView = (ImageView) ViewFinder.findView(IdRes.item_report_daily_btn_add, inflate);
        if (imageView != null) {
            i3 = IdRes.item_report_daily_btn_remove;
            ImageView imageView2 = (ImageView) ViewFinder.findView(IdRes.item_report_daily_btn_remove, inflate);
            if (imageView2 != null) {
                i3 = IdRes.item_report_daily_cb;
                CheckBox checkBox = (CheckBox) ViewFinder.findView(IdRes.item_report_daily_cb, inflate);
                if (checkBox != null) {
                    i3 = IdRes.item_report_daily_edt_bottle;
                    CustomEditText customEditText = (CustomEditText) ViewFinder.findView(IdRes.item_report_daily_edt_bottle, inflate);
                    if (customEditText != null) {
                        i3 = IdRes.item_report_daily_edt_note;
                        CustomEditText customEditText2 = (CustomEditText) ViewFinder.findView(IdRes.item_report_daily_edt_note, inflate);
                        if (customEditText2 != null) {
                            i3 = IdRes.item_report_daily_edt_water;
                            CustomEditText customEditText3 = (CustomEditText) ViewFinder.findView(IdRes.item_report_daily_edt_water, inflate);
                            if (customEditText3 != null) {
                                // The row root must be a LinearLayout; it fills both the root slot
                                // and a second LinearLayout slot of the binding.
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                i3 = IdRes.item_report_daily_ll_input;
                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(IdRes.item_report_daily_ll_input, inflate);
                                if (linearLayout2 != null) {
                                    i3 = IdRes.item_report_imv_avatar;
                                    CircularImageView circularImageView = (CircularImageView) ViewFinder.findView(IdRes.item_report_imv_avatar, inflate);
                                    if (circularImageView != null) {
                                        i3 = IdRes.item_report_spn_portion;
                                        Spinner spinner = (Spinner) ViewFinder.findView(IdRes.item_report_spn_portion, inflate);
                                        if (spinner != null) {
                                            i3 = IdRes.item_report_tv_name;
                                            CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findView(IdRes.item_report_tv_name, inflate);
                                            if (customClickTextView != null) {
                                                return new ReportViewHolder(this, new ReportItemBinding(linearLayout, imageView, imageView2, checkBox, customEditText, customEditText2, customEditText3, linearLayout, linearLayout2, circularImageView, spinner, customClickTextView, 5));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message turns i3 into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) viewHolder;
        ReportModel report = (ReportModel) this.items.get(position);
        boolean z = false;
        // Meal types share one layout: the bottle field and input layout are hidden, and the
        // show-portions preference picks between the portion spinner and the checkbox.
        if (ub1.b(this.reportType, this.context.getString(StringRes.breakfast)) || ub1.b(this.reportType, this.context.getString(StringRes.morning_tea)) || ub1.b(this.reportType, this.context.getString(StringRes.lunch_1)) || ub1.b(this.reportType, this.context.getString(StringRes.lunch)) || ub1.b(this.reportType, this.context.getString(StringRes.lunch_2)) || ub1.b(this.reportType, this.context.getString(StringRes.afternoon_tea)) || ub1.b(this.reportType, this.context.getString(StringRes.late_snack)) || ub1.b(this.reportType, this.context.getString(StringRes.dinner))) {
            // The note field is made visible only when the inflated layout_tablet contains a view
            // with that id; otherwise it keeps whatever visibility the recycled holder already
            // had.
            View inflate = LayoutInflater.from(this.context).inflate(LayoutRes.layout_tablet, null, false);
            if (ViewFinder.findView(IdRes.layout_tablet, inflate) != null) {
                z = true;
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            if (z) {
                reportViewHolder.noteEdit.setVisibility(View.VISIBLE);
            }
            reportViewHolder.bottleEdit.setVisibility(View.GONE);
            SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
            boolean z2 = sharedPreferences != null && sharedPreferences.getBoolean("PREF_CONFIG_DAILY_SHOW_PORTIONS", false);
            if (z2) {
                reportViewHolder.dailyCheckBox.setVisibility(View.GONE);
                reportViewHolder.inputLayout.setVisibility(View.GONE);
                reportViewHolder.portionSpinner.setVisibility(View.VISIBLE);
            } else {
                reportViewHolder.inputLayout.setVisibility(View.GONE);
                reportViewHolder.dailyCheckBox.setVisibility(View.VISIBLE);
                reportViewHolder.portionSpinner.setVisibility(View.GONE);
            }
        }
        // This chain runs after the meal block and sets visibility only for non-meal types, so for
        // meals the settings above stand.
        if (ub1.b(this.reportType, this.context.getString(StringRes.daily_bottle))) {
            reportViewHolder.portionSpinner.setVisibility(View.GONE);
            reportViewHolder.noteEdit.setVisibility(View.GONE);
            reportViewHolder.inputLayout.setVisibility(View.GONE);
            reportViewHolder.dailyCheckBox.setVisibility(View.GONE);
            // With bottle adjustment off the bottle is typed as free text in bottleEdit; with it
            // on the numeric input layout is used instead, matching how the value is filled in
            // further down.
            if (!(AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean("PREF_CONF_DAILY_CAN_BOTTLE_ADJUST", false))) {
                reportViewHolder.bottleEdit.setVisibility(View.VISIBLE);
            } else {
                reportViewHolder.bottleEdit.setVisibility(View.GONE);
                reportViewHolder.inputLayout.setVisibility(View.VISIBLE);
            }
        } else if (ub1.b(this.reportType, this.context.getString(StringRes.daily_sunscreen_am)) || ub1.b(this.reportType, this.context.getString(StringRes.daily_sunscreen_pm)) || ub1.b(this.reportType, this.context.getString(StringRes.report_insect_repellent))) {
            reportViewHolder.portionSpinner.setVisibility(View.GONE);
            reportViewHolder.noteEdit.setVisibility(View.GONE);
            reportViewHolder.bottleEdit.setVisibility(View.GONE);
            reportViewHolder.inputLayout.setVisibility(View.GONE);
            reportViewHolder.dailyCheckBox.setVisibility(View.VISIBLE);
        } else if (ub1.b(this.reportType, this.context.getString(StringRes.water)) || ub1.b(this.reportType, this.context.getString(StringRes.milk))) {
            reportViewHolder.portionSpinner.setVisibility(View.GONE);
            reportViewHolder.noteEdit.setVisibility(View.GONE);
            reportViewHolder.bottleEdit.setVisibility(View.GONE);
            reportViewHolder.dailyCheckBox.setVisibility(View.GONE);
            reportViewHolder.inputLayout.setVisibility(View.VISIBLE);
        }

        // Runs before any report field below is read.
        UiHelper.applyPortionDefaults(report);
        String str3 = report.name;
        // An asterisk in the name marks it: the asterisk is removed from the shown text and an
        // allergy icon is put at the end; otherwise the icon is cleared, which a recycled holder
        // needs.
        if (StringUtils.contains(str3, "*", false)) {
            str3 = StringUtils.replace(str3, "*", "");
            reportViewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.ic_daily_allergy, 0);
        } else {
            reportViewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        reportViewHolder.nameView.setText(str3);
        // Inactive reports get strikethrough; the flag is cleared or set bitwise so the view's
        // other paint flags survive.
        if (report.isActive) {
            reportViewHolder.nameView.setPaintFlags(reportViewHolder.nameView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        } else {
            reportViewHolder.nameView.setPaintFlags(reportViewHolder.nameView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        UiHelper.loadAvatar(this.context, reportViewHolder.avatar, report.avatarUrl, "children", false);
        String str4;
        String str5 = null;
        // str4 takes the raw stored value that later drives the checkbox and str5 the note text;
        // only meal types go through resolvePortion and move the spinner.
        if (ub1.b(this.reportType, this.context.getString(StringRes.morning_tea))) {
            String[] portionValues2 = resolvePortion(report.morningTea, report.morningTeaNote);
            reportViewHolder.selectPortion(portionValues2[0]);
            str4 = report.morningTea;
            str5 = portionValues2[1];
        } else if (ub1.b(this.reportType, this.context.getString(StringRes.lunch_1)) || ub1.b(this.reportType, this.context.getString(StringRes.lunch))) {
            String[] portionValues3 = resolvePortion(report.lunch, report.lunchNote);
            reportViewHolder.selectPortion(portionValues3[0]);
            str4 = report.lunch;
            str5 = portionValues3[1];
        } else if (ub1.b(this.reportType, this.context.getString(StringRes.lunch_2))) {
            String[] portionValues4 = resolvePortion(report.lunch2, report.lunch2Note);
            reportViewHolder.selectPortion(portionValues4[0]);
            str4 = report.lunch2;
            str5 = portionValues4[1];
        } else if (ub1.b(this.reportType, this.context.getString(StringRes.afternoon_tea))) {
            String[] portionValues5 = resolvePortion(report.afternoonTea, report.afternoonTeaNote);
            reportViewHolder.selectPortion(portionValues5[0]);
            str4 = report.afternoonTea;
            str5 = portionValues5[1];
        } else if (ub1.b(this.reportType, this.context.getString(StringRes.dinner))) {
            String[] portionValues6 = resolvePortion(report.dinner, report.dinnerNote);
            reportViewHolder.selectPortion(portionValues6[0]);
            str4 = report.dinner;
            str5 = portionValues6[1];
        } else if (ub1.b(this.reportType, this.context.getString(StringRes.water))) {
            double d = report.water;
            // Shown with thousands grouping and at most one decimal, e.g. 1234.56 becomes
            // "1,234.6" and 2.0 becomes "2"; str4 stays empty, so this row never yields a checked
            // box.
            String format = new DecimalFormat("#,##0.#").format(d);
            ub1.n("format(...)", format);
            reportViewHolder.waterEdit.setText(format);

            str4 = "";
        } else if (ub1.b(this.reportType, this.context.getString(StringRes.milk))) {
            double d2 = report.milk;
            String format2 = new DecimalFormat("#,##0.#").format(d2);
            ub1.n("format(...)", format2);
            reportViewHolder.waterEdit.setText(format2);

            str4 = "";
        } else if (ub1.b(this.reportType, this.context.getString(StringRes.daily_bottle))) {
            if (!(AppPreferences.sharedPreferences != null && AppPreferences.sharedPreferences.getBoolean("PREF_CONF_DAILY_CAN_BOTTLE_ADJUST", false))) {
                // Bottle text is shown as stored; with adjustment on it is parsed to a number and
                // shown in the same formatted input that water and milk use.
                reportViewHolder.bottleEdit.setText(report.bottle);
            } else {
                double e11 = ViewFinder.parseNumber(report.bottle);
                String format3 = new DecimalFormat("#,##0.#").format(e11);
                ub1.n("format(...)", format3);
                reportViewHolder.waterEdit.setText(format3);
            }
            str4 = "";
        } else if (ub1.b(this.reportType, this.context.getString(StringRes.daily_sunscreen_am))) {
            str4 = report.sunscreenAm;
        } else if (ub1.b(this.reportType, this.context.getString(StringRes.daily_sunscreen_pm))) {
            str4 = report.sunscreenPm;
        } else if (ub1.b(this.reportType, this.context.getString(StringRes.report_insect_repellent))) {
            str4 = report.insectRepellent;
        } else if (ub1.b(this.reportType, this.context.getString(StringRes.late_snack))) {
            String[] portionValues7 = resolvePortion(report.lateSnack, report.lateSnackNote);
            reportViewHolder.selectPortion(portionValues7[0]);
            str4 = report.lateSnack;
            str5 = portionValues7[1];
        } else if (ub1.b(this.reportType, this.context.getString(StringRes.breakfast))) {
            String[] portionValues = resolvePortion(report.breakfast, report.breakfastNote);
            reportViewHolder.selectPortion(portionValues[0]);
            str4 = report.breakfast;
            str5 = portionValues[1];
        } else {
            // Unknown types leave no value, so the note is empty and any checkbox update unchecks
            // it.
            str4 = "";
        }

        // Set the note without triggering the watcher
        FieldTextWatcher noteWatcher = reportViewHolder.noteWatcher;
        // Removing before setText and re-adding after means only edits made after binding reach
        // noteWatcher.
        reportViewHolder.noteEdit.removeTextChangedListener(noteWatcher);
        reportViewHolder.noteEdit.setText(str5 != null ? str5 : "");
        reportViewHolder.noteEdit.addTextChangedListener(noteWatcher);

        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        boolean z3 = sharedPreferences != null && sharedPreferences.getBoolean("PREF_CONFIG_DAILY_SHOW_PORTIONS", false);
        // The checkbox is set when portions are off, and always for sunscreen and insect
        // repellent, whose rows never show the spinner. It is checked unless the value is "no",
        // empty or "0"; for example breakfast "0.5" checks it and "0" clears it.
        if (!z3 || (ub1.b(this.reportType, this.context.getString(StringRes.daily_sunscreen_am)) || ub1.b(this.reportType, this.context.getString(StringRes.daily_sunscreen_pm)) || ub1.b(this.reportType, this.context.getString(StringRes.report_insect_repellent)))) {
            reportViewHolder.dailyCheckBox.setChecked(!(ub1.b(str4, "no") || str4.length() == 0 || ub1.b(str4, "0")));
        }

    }

    /**
     * Filters on the edited flag, not on checkbox state, and keeps list order; an empty list means
     * no model has edited set.
     */
    public ArrayList getCheckedItems() {
        Iterable iterable = this.items;
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            Object t = next;
            if (((ReportModel) t).edited) {
                arrayList.add(t);
            }
        }
        return arrayList;
    }

    // Returns the spinner position for a portion value and the note text to show beside it
    public String[] resolvePortion(String portionIndex, String portionText) {
        // Branches are tried in order and the first match wins: named portions map to positions 7
        // to 13, serving counts 0.5 to 3 map to positions 1 to 6, and anything else falls to 0.
        String[] result = new String[2];
        // Both null means nothing recorded: position 0 with an empty note.
        if (portionIndex == null && portionText == null) {
            result[0] = "0";
            result[1] = "";
        } else if (StringUtils.equals(portionText, context.getString(StringRes.all), true) && ub1.b(portionIndex, "1")) {
            result[0] = "7";
            result[1] = "";
        } else if (StringUtils.equals(portionText, context.getString(StringRes.most), true) && ub1.b(portionIndex, "0.75") || ub1.b(portionIndex, "0.75")) {
            result[0] = "9";
            result[1] = StringUtils.equals(portionText, context.getString(StringRes.most), false) ? "" : portionText;
        } else if (StringUtils.equals(portionText, context.getString(StringRes.some), true) && ub1.b(portionIndex, "0.5")) {
            result[0] = "8";
            result[1] = "";
        } else if (StringUtils.equals(portionText, context.getString(StringRes.few_bites), true) && ub1.b(portionIndex, "0.25") || ub1.b(portionIndex, "0.25")) {
            result[0] = "10";
            result[1] = StringUtils.equals(portionText, context.getString(StringRes.few_bites), false) ? "" : portionText;
        } else if (StringUtils.equals(portionText, context.getString(StringRes.refused), true) && ub1.b(portionIndex, "0")) {
            result[0] = "11";
            result[1] = "";
        } else if (StringUtils.equals(portionText, context.getString(StringRes.none), true) && ub1.b(portionIndex, "0")) {
            result[0] = "12";
            result[1] = "";
        } else if (StringUtils.equals(portionText, context.getString(StringRes.not_present), true) && ub1.b(portionIndex, "0")) {
            result[0] = "13";
            // Unlike the other named portions, not present returns a fixed note instead of an
            // empty one.
            result[1] = "Not Present";
        } else {
            if (portionIndex != null) {
                // A switch on a String needs non-null input, hence the check above; e.g. ("1.5",
                // "with gravy") gives ["3", "with gravy"].
                switch (portionIndex) {
                    case "0.5":
                        result[0] = "1";
                        result[1] = portionText;
                        return result;
                    case "1":
                        result[0] = "2";
                        result[1] = portionText;
                        return result;
                    case "1.5":
                        result[0] = "3";
                        result[1] = portionText;
                        return result;
                    case "2":
                        result[0] = "4";
                        result[1] = portionText;
                        return result;
                    case "2.5":
                        result[0] = "5";
                        result[1] = portionText;
                        return result;
                    case "3":
                        result[0] = "6";
                        result[1] = portionText;
                        return result;
                    default:
                        break;
                }
            }
            // Unmatched amounts, or a null amount with some text, select position 0 and keep the
            // text as the note; that text may be null, and the caller shows an empty string
            // instead.
            result[0] = "0";
            result[1] = portionText;
        }
        return result;
    }

}
