/*
 * Holds one row of a daily report list and writes what the user enters back into that row's
 * ReportModel, which it finds in the adapter's items by binding adapter position. The constructor
 * caches the row's views, fills and tints the portion spinner, and wires the row, name, add/remove
 * buttons and bottle field to their listeners. adjustAmount steps a counter and hands the result
 * to saveText, which stores note, water or bottle text according to the edit text's id.
 * savePortions turns the spinner choice and the note into a portion value and note text. Every
 * save method marks the model edited, and the adapter's reportType label decides which field is
 * written.
 */
package app.report.daily;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.v1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ReportItemBinding;

import checklist.FieldTextWatcher;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import app.convert.AppPreferences;
import res.AppArrays;
import res.AppColors;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;
import text.StringUtils;
import text.StringHelper;
import views.ViewFinder;

public final class ReportViewHolder extends RecyclerView.ViewHolder {
    /**
     * Supplies the items list, context, reportType and portionFormat that the save methods read on
     * every call.
     */
    public final DailyReportAdapter adapter;
    public final CheckBox dailyCheckBox;
    public final CustomClickTextView nameView;
    public final LinearLayout inputLayout;
    /**
     * adjustAmount writes its result into this field whatever the reportType.
     */
    public final CustomEditText waterEdit;
    public final CircularImageView avatar;
    public final CustomEditText bottleEdit;
    public final CustomEditText noteEdit;
    public final Spinner portionSpinner;
    public final FieldTextWatcher noteWatcher;

    /**
     * Each view is cast from the binding and checked before it is stored. The listeners set at the
     * end capture this holder, so they read the adapter position when clicked rather than when the
     * row was bound.
     */
    public ReportViewHolder(DailyReportAdapter adapter, ReportItemBinding reportItemBinding) {
        super(reportItemBinding.getRoot());
        this.adapter = adapter;
        CheckBox checkBox = (CheckBox) reportItemBinding.itemReportDailyCb;
        ub1.n("itemReportDailyCb", checkBox);
        this.dailyCheckBox = checkBox;
        CustomClickTextView customClickTextView = (CustomClickTextView) reportItemBinding.itemReportTvName;
        ub1.n("itemReportTvName", customClickTextView);
        this.nameView = customClickTextView;
        LinearLayout linearLayout = (LinearLayout) reportItemBinding.itemReportDailyLlInput;
        ub1.n("itemReportDailyLlInput", linearLayout);
        this.inputLayout = linearLayout;
        CustomEditText waterEditText = (CustomEditText) reportItemBinding.itemReportDailyEdtWater;
        ub1.n("itemReportDailyEdtWater", waterEditText);
        this.waterEdit = waterEditText;
        CircularImageView circularImageView = (CircularImageView) reportItemBinding.itemReportImvAvatar;
        ub1.n("itemReportImvAvatar", circularImageView);
        this.avatar = circularImageView;
        CustomEditText bottleEditText = (CustomEditText) reportItemBinding.itemReportDailyEdtBottle;
        ub1.n("itemReportDailyEdtBottle", bottleEditText);
        this.bottleEdit = bottleEditText;
        CustomEditText noteEditText = (CustomEditText) reportItemBinding.itemReportDailyEdtNote;
        ub1.n("itemReportDailyEdtNote", noteEditText);
        this.noteEdit = noteEditText;
        Spinner spinner = (Spinner) reportItemBinding.itemReportSpnPortion;
        ub1.n("itemReportSpnPortion", spinner);
        this.portionSpinner = spinner;
        this.noteWatcher = new FieldTextWatcher(this, this.noteEdit);
        Context context = adapter.context;
        int itemSpnPortion = LayoutRes.item_spn_portion;
        int reportPortion = AppArrays.reportPortion;
        ub1.o("ctx", context);
        // Spinner entries come from the reportPortion string array; savePortions later compares
        // the selected entry's text with the all, most, some, few_bites, not_present, refused and
        // none labels.
        spinner.setAdapter(new ArrayAdapter(context, itemSpnPortion, context.getResources().getStringArray(reportPortion)));
        Drawable background = this.portionSpinner.getBackground();
        ub1.n("getBackground(...)", background);
        int colorPrimary = AppColors.colorPrimary;
        DrawableCompat.setTint(background, ContextCompat.getColor(context, colorPrimary));
        // The row click uses mode 0 (toggle the checkbox) and the name view uses mode 1 (forward
        // to adapterListener); the add and remove buttons get modes 0 and 1, which
        // ReportCounterClickListener handles the same way.
        reportItemBinding.getRoot().setOnClickListener(new ReportItemClickListener(this, adapter, 0));
        ((ImageView) reportItemBinding.itemReportDailyBtnAdd).setOnClickListener(new ReportCounterClickListener(this, 0));
        ((ImageView) reportItemBinding.itemReportDailyBtnRemove).setOnClickListener(new ReportCounterClickListener(this, 1));
        this.nameView.setOnClickListener(new ReportItemClickListener(this, adapter, 1));
        CustomEditText bottle = this.bottleEdit;
        bottle.addTextChangedListener(new FieldTextWatcher(this, bottle));
    }

    /**
     * Steps the row's current amount by one and saves it through waterEdit. The start value is
     * water or milk, or the bottle or lateSnack text parsed by ViewFinder.parseDouble; any other
     * reportType starts from 0, so an add there gives 1.
     */
    public final void adjustAmount(View view) {
        double amount;
        // For an unbound holder nothing is read or marked edited.
        if (getBindingAdapterPosition() < 0) {
            return;
        }
        DailyReportAdapter adapter = this.adapter;
        Object item = adapter.items.get(getBindingAdapterPosition());
        ub1.n("get(...)", item);
        ReportModel reportModel = (ReportModel) item;
        // edited is set before the upper-bound check, so an add that would pass 10 still leaves
        // the row marked edited without changing any value.
        reportModel.edited = true;
        String reportType = adapter.reportType;
        int water = StringRes.water;
        Context context = adapter.context;
        if (ub1.b(reportType, context.getString(water))) {
            amount = reportModel.water;
        } else if (ub1.b(reportType, context.getString(StringRes.milk))) {
            amount = reportModel.milk;
        } else if (ub1.b(reportType, context.getString(StringRes.daily_bottle))) {
            amount = ViewFinder.parseDouble(reportModel.bottle);
        } else if (ub1.b(reportType, context.getString(StringRes.late_snack))) {
            amount = ViewFinder.parseDouble(reportModel.lateSnack);
        } else {
            amount = 0.0;
        }
        // Remove lowers the amount by one but never below 0: 3 becomes 2, and 0 stays 0 and is
        // still saved. Any other view id, including the add button, raises it by one.
        if (view.getId() == IdRes.item_report_daily_btn_remove) {
            if (amount > 0.0) {
                amount = Math.max(0.0, amount - 1.0);
            }
        } else {
            amount += 1.0;
        }
        // Upper bound: with water at 10, an add gives 11 and returns here, so both the field and
        // the model keep 10.
        if (amount > 10.0) {
            return;
        }
        // The amount is formatted with the adapter's portionFormat and shown in waterEdit;
        // saveText then picks what to store by waterEdit's id and the reportType.
        String format = adapter.portionFormat.format(amount);
        CustomEditText customEditText = this.waterEdit;
        customEditText.setText(format);
        saveText(customEditText);
    }

    /**
     * Indexes adapter.items with the adapter position without checking it, so callers need a non-negative one. The
     * edit text's id decides which field is saved.
     */
    public final void saveText(EditText editText) {
        ub1.o("editText", editText);
        DailyReportAdapter adapter = this.adapter;
        Object item = adapter.items.get(getBindingAdapterPosition());
        ub1.n("get(...)", item);
        ReportModel reportModel = (ReportModel) item;
        reportModel.edited = true;
        // Only the note, bottle and water ids store anything; an edit text with any other id just
        // marks the row edited.
        int id = editText.getId();
        if (id == IdRes.item_report_daily_edt_note) {
            String note = this.noteEdit.getText().toString();
            Context context = adapter.context;
            ub1.o("ctx", context);
            // The tablet layout is inflated on every call only to test whether it holds a child
            // with the layout_tablet id, and that test picks the path.
            View tabletView = LayoutInflater.from(context).inflate(LayoutRes.layout_tablet, null, false);
            View tabletContent = ViewFinder.findChildViewById(IdRes.layout_tablet, tabletView);
            ConstraintLayout tabletRoot = (ConstraintLayout) tabletView;
            // With the tablet layout the note is saved together with the portion
            if (tabletContent != null) {
                // On this path the note is stored by savePortions, which returns without storing
                // anything when portions are disabled in preferences.
                savePortions();
                return;
            }
            // Without the tablet layout the note goes to the note field for reportType; lunch_1
            // and lunch share lunchNote, and a type not listed here stores nothing.
            String reportType = adapter.reportType;
            if (ub1.b(reportType, context.getString(StringRes.morning_tea))) {
                ub1.o("<set-?>", note);
                reportModel.morningTeaNote = note;
                return;
            }
            if (ub1.b(reportType, context.getString(StringRes.lunch_1)) || ub1.b(reportType, context.getString(StringRes.lunch))) {
                ub1.o("<set-?>", note);
                reportModel.lunchNote = note;
                return;
            }
            if (ub1.b(reportType, context.getString(StringRes.lunch_2))) {
                ub1.o("<set-?>", note);
                reportModel.lunch2Note = note;
                return;
            }
            if (ub1.b(reportType, context.getString(StringRes.afternoon_tea))) {
                ub1.o("<set-?>", note);
                reportModel.afternoonTeaNote = note;
                return;
            } else if (ub1.b(reportType, context.getString(StringRes.dinner))) {
                ub1.o("<set-?>", note);
                reportModel.dinnerNote = note;
                return;
            } else if (ub1.b(reportType, context.getString(StringRes.breakfast))) {
                ub1.o("<set-?>", note);
                reportModel.breakfastNote = note;
                return;
            } else if (ub1.b(reportType, context.getString(StringRes.late_snack))) {
                ub1.o("<set-?>", note);
                reportModel.lateSnackNote = note;
                return;
            } else {
                return;
            }
        }
        // Of the ids other than bottle, only the water id stores anything; every other id returns.
        if (id != IdRes.item_report_daily_edt_bottle) {
            if (id == IdRes.item_report_daily_edt_water) {
                String waterText = this.waterEdit.getText().toString();
                double amount;
                try {
                    // Text that does not parse, such as an empty field, counts as 0.
                    amount = Double.parseDouble(waterText);
                } catch (Exception ignored) {
                    amount = 0.0d;
                }
                String reportType = adapter.reportType;
                if (ub1.b(reportType, adapter.context.getString(StringRes.water))) {
                    // Water and milk are stored as ints by truncation, so "2.7" stores 2; bottle
                    // and lateSnack keep the double through ViewFinder.formatNumber.
                    int waterAmount = (int) amount;
                    reportModel.water = waterAmount;
                    return;
                }
                int milkAmount = (int) amount;
                if (ub1.b(reportType, adapter.context.getString(StringRes.milk))) {
                    reportModel.milk = milkAmount;
                    return;
                } else {
                    if (ub1.b(reportType, adapter.context.getString(StringRes.daily_bottle))) {
                        reportModel.bottle = ViewFinder.formatNumber(amount);
                        return;
                    }
                    if (ub1.b(reportType, adapter.context.getString(StringRes.late_snack))) {
                        reportModel.lateSnack = ViewFinder.formatNumber(amount);
                        return;
                    }
                    return;
                }
            }
            return;
        }
        // Bottle text is stored as typed, apart from its ends, and is not parsed as a number like
        // the water field.
        String bottleText = this.bottleEdit.getText().toString();
        int length = bottleText.length();
        int end = length - 1;
        int start = 0;
        boolean startFound = false;
        // Skip characters up to and including the space at both ends
        while (start <= end) {
            // startFound picks which end is examined: the front until a kept character is found,
            // then the back. start and end then bound the kept text; an all-blank string leaves
            // start past end, and an empty one skips the loop.
            boolean isBlank = ub1.r(bottleText.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isBlank) {
                break;
            } else {
                end--;
            }
        }
        String trimmed = StringHelper.substring(end, 1, bottleText, start);
        // bottle is never set to null, because a null result becomes an empty string.
        if (trimmed == null) {
            trimmed = "";
        }
        reportModel.bottle = trimmed;
    }

    /**
     * Builds values[0] (a portion number as text) and values[1] (the note or the portion label)
     * from the spinner and note, then stores them in the meal field pair chosen by reportType.
     */
    public final void savePortions() {
        SharedPreferences preferences = AppPreferences.preferences;
        // Portions are only recorded when the daily report config enables them
        if (preferences == null || !preferences.getBoolean("PREF_CONFIG_DAILY_SHOW_PORTIONS", false)) {
            return;
        }
        // The position is checked after the preference, so with portions disabled the row is not
        // marked edited even when it is bound.
        if (getBindingAdapterPosition() < 0) {
            return;
        }
        DailyReportAdapter adapter = this.adapter;
        Object item = adapter.items.get(getBindingAdapterPosition());
        ub1.n("get(...)", item);
        ReportModel reportModel = (ReportModel) item;
        reportModel.edited = true;
        // The spinner must have a selected item here, because getSelectedItem() is used without a
        // null check.
        String portion = this.portionSpinner.getSelectedItem().toString();
        String note = this.noteEdit.getText().toString();
        String[] values = new String[2];
        int all = StringRes.all;
        Context context = adapter.context;
        // Labels map to fractions: all 1, most 0.75, some 0.5, few_bites 0.25, and not_present,
        // refused and none 0. not_present also swaps the label for "Not Present". An unknown entry
        // such as "2" is stored as its own text with an empty label, giving {"2", ""} when the
        // note is empty too.
        if (StringUtils.equals(portion, context.getString(all), true)) {
            values[0] = "1";
        } else if (StringUtils.equals(portion, context.getString(StringRes.most), true)) {
            values[0] = "0.75";
        } else if (StringUtils.equals(portion, context.getString(StringRes.some), true)) {
            values[0] = "0.5";
        } else if (StringUtils.equals(portion, context.getString(StringRes.few_bites), true)) {
            values[0] = "0.25";
        } else if (StringUtils.equals(portion, context.getString(StringRes.not_present), true)) {
            values[0] = "0";
            portion = "Not Present";
        } else if (!StringUtils.equals(portion, context.getString(StringRes.refused), true) && !StringUtils.equals(portion, context.getString(StringRes.none), true)) {
            values[0] = portion;
            portion = "";
        } else {
            values[0] = "0";
        }
        // Same tablet-layout test as in saveText.
        View tabletView = LayoutInflater.from(context).inflate(LayoutRes.layout_tablet, null, false);
        View tabletContent = ViewFinder.findChildViewById(IdRes.layout_tablet, tabletView);
        ConstraintLayout tabletRoot = (ConstraintLayout) tabletView;
        // Without the tablet layout the portion text takes the note's place
        if (tabletContent == null) {
            note = "";
        }
        // values[1] takes the note when it has text, and the portion label otherwise. With no
        // tablet layout and the most label selected, values become {"0.75", that label} whatever
        // the note field holds.
        values[1] = note != null && note.length() != 0 ? note : portion;
        // lunch_1 and lunch share lunch and lunchNote; a reportType matching no branch leaves
        // every field unchanged, though edited is already set.
        String reportType = adapter.reportType;
        if (ub1.b(reportType, context.getString(StringRes.morning_tea))) {
            String portionValue = values[0];
            if (portionValue == null) {
                portionValue = "";
            }
            reportModel.morningTea = portionValue;
            String noteValue = values[1];
            if (noteValue == null) {
                noteValue = "";
            }
            reportModel.morningTeaNote = noteValue;
            return;
        }
        if (ub1.b(reportType, context.getString(StringRes.lunch_1)) || ub1.b(reportType, context.getString(StringRes.lunch))) {
            String portionValue = values[0];
            if (portionValue == null) {
                portionValue = "";
            }
            reportModel.lunch = portionValue;
            String noteValue = values[1];
            if (noteValue == null) {
                noteValue = "";
            }
            reportModel.lunchNote = noteValue;
            return;
        }
        if (ub1.b(reportType, context.getString(StringRes.lunch_2))) {
            String portionValue = values[0];
            if (portionValue == null) {
                portionValue = "";
            }
            reportModel.lunch2 = portionValue;
            String noteValue = values[1];
            if (noteValue == null) {
                noteValue = "";
            }
            reportModel.lunch2Note = noteValue;
            return;
        }
        if (ub1.b(reportType, context.getString(StringRes.afternoon_tea))) {
            String portionValue = values[0];
            if (portionValue == null) {
                portionValue = "";
            }
            reportModel.afternoonTea = portionValue;
            String noteValue = values[1];
            if (noteValue == null) {
                noteValue = "";
            }
            reportModel.afternoonTeaNote = noteValue;
            return;
        }
        if (ub1.b(reportType, context.getString(StringRes.dinner))) {
            String portionValue = values[0];
            if (portionValue == null) {
                portionValue = "";
            }
            reportModel.dinner = portionValue;
            String noteValue = values[1];
            if (noteValue == null) {
                noteValue = "";
            }
            reportModel.dinnerNote = noteValue;
            return;
        }
        if (ub1.b(reportType, context.getString(StringRes.breakfast))) {
            String portionValue = values[0];
            if (portionValue == null) {
                portionValue = "";
            }
            reportModel.breakfast = portionValue;
            String noteValue = values[1];
            if (noteValue == null) {
                noteValue = "";
            }
            reportModel.breakfastNote = noteValue;
            return;
        }
        if (ub1.b(reportType, context.getString(StringRes.late_snack))) {
            String portionValue = values[0];
            if (portionValue == null) {
                portionValue = "";
            }
            reportModel.lateSnack = portionValue;
            String noteValue = values[1];
            reportModel.lateSnackNote = noteValue != null ? noteValue : "";
        }
    }

    /**
     * Selects the spinner entry whose index is given as decimal text, so "2" picks the third
     * entry; text that is not an int makes Integer.parseInt throw NumberFormatException.
     */
    public final void selectPortion(String str) {
        ub1.o("value", str);
        // The selection is made with no item-selected listener attached and with animation off; a
        // new listener built with this holder is attached afterwards.
        this.portionSpinner.setOnItemSelectedListener(null);
        this.portionSpinner.setSelection(Integer.parseInt(str), false);
        this.portionSpinner.setOnItemSelectedListener(new v1_2(11, this));
    }
}
