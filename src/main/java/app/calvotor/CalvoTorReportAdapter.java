/*
 * Feeds a RecyclerView with one row per child, showing the child's name, age, avatar and a
 * one-line summary of that child's sleep, rest and woke reports. The constructor reads the screen
 * width and builds the list of sleep options from string resources, appending nine more only when
 * a stored preference is true; getReportTypes hands out that same list. onCreateViewHolder
 * inflates the row layout and looks up each required view by id before building the binding and
 * holder. onBindViewHolder reads a UserModel from the inherited items list for the given position.
 */
package app.calvotor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.convert.AppPreferences;
import dates.DateFormatter;
import app.listeners.ItemActionListener;
import app.ui.common.BaseAdapter2;
import app.ui.helper.UiHelper;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildChecklistBinding;

import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import text.StringHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import views.ViewFinder;

public final class CalvoTorReportAdapter extends BaseAdapter2 {
    public final Context context;
    public final int screenWidth;
    public final TextView view;
    /**
     * Holds the base entries sleep, rest and woke, then the optional sleep-check entries; only the
     * sleep-check entry is flagged true.
     */
    public final ArrayList sleepOptions;

    public CalvoTorReportAdapter(BaseActivity baseActivity, ItemActionListener itemActionListener, TextView textView) {
        super();
        ub1.o("itemClick", itemActionListener);
        this.context = baseActivity;
        this.sleepOptions = new ArrayList();
        this.view = textView;
        // The listener is kept in the inherited adapterListener field, which the popup item
        // handler reads when a status is picked.
        this.adapterListener = itemActionListener;
        // The width comes from the activity's default display metrics and is read once, at
        // construction.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        baseActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        String string = baseActivity.getString(StringRes.sleep);
        ub1.n("getString(...)", string);
        this.sleepOptions.add(new BaseModel(string, false));
        String string2 = baseActivity.getString(StringRes.rest);
        ub1.n("getString(...)", string2);
        this.sleepOptions.add(new BaseModel(string2, false));
        String string3 = baseActivity.getString(StringRes.woke);
        ub1.n("getString(...)", string3);
        this.sleepOptions.add(new BaseModel(string3, false));
        // A null preferences object counts as the option being off, so only the three base entries
        // are offered.
        SharedPreferences preferences = AppPreferences.preferences;
        // Sleep check positions are offered only when enabled in the centre configuration
        if (preferences != null ? preferences.getBoolean("PREF_CONFIG_SLEEP_CHECK_ON_TASK", false) : false) {
            String string4 = baseActivity.getString(StringRes.spinner_sleep_check);
            ub1.n("getString(...)", string4);
            // The sleep-check heading is the only entry created with the flag true; with the
            // preference on, the list holds twelve entries.
            this.sleepOptions.add(new BaseModel(string4, true));
            String string5 = baseActivity.getString(StringRes.back);
            ub1.n("getString(...)", string5);
            this.sleepOptions.add(new BaseModel(string5, false));
            String string6 = baseActivity.getString(StringRes.side);
            ub1.n("getString(...)", string6);
            this.sleepOptions.add(new BaseModel(string6, false));
            String string7 = baseActivity.getString(StringRes.tummy);
            ub1.n("getString(...)", string7);
            this.sleepOptions.add(new BaseModel(string7, false));
            String string8 = baseActivity.getString(StringRes.tummy_to_back);
            ub1.n("getString(...)", string8);
            this.sleepOptions.add(new BaseModel(string8, false));
            String string9 = baseActivity.getString(StringRes.tummy_to_side);
            ub1.n("getString(...)", string9);
            this.sleepOptions.add(new BaseModel(string9, false));
            String string10 = baseActivity.getString(StringRes.nappy_change);
            ub1.n("getString(...)", string10);
            this.sleepOptions.add(new BaseModel(string10, false));
            String string11 = baseActivity.getString(StringRes.unsettled_resettling);
            ub1.n("getString(...)", string11);
            this.sleepOptions.add(new BaseModel(string11, false));
            String string12 = baseActivity.getString(StringRes.checked);
            ub1.n("getString(...)", string12);
            this.sleepOptions.add(new BaseModel(string12, false));
        }
    }

    /** The report types a row's drop-down offers: the sleep options. */
    public final ArrayList getReportTypes() {
        // Returns the adapter's own list rather than a copy, so callers share it with the adapter.
        return sleepOptions;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        ub1.o("parent", recyclerView);
        // attachToRoot is false so that RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_report_sleep_check, recyclerView, false);
        int i2 = IdRes.item_report_imv_avatar;
        // Each lookup stores its id in i2 before testing the result, so when a view is missing, i2
        // still names it for the error below.
        CircularImageView circularImageView = (CircularImageView) ViewFinder.findChildViewById(i2, inflate);
        if (circularImageView != null) {
            i2 = IdRes.item_report_imv_down;
            CustomImageButton customImageButton = (CustomImageButton) ViewFinder.findChildViewById(i2, inflate);
            if (customImageButton != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i2 = IdRes.item_report_tv_age;
                CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findChildViewById(i2, inflate);
                if (customClickTextView != null) {
                    i2 = IdRes.item_report_tv_name;
                    CustomClickTextView customClickTextView2 = (CustomClickTextView) ViewFinder.findChildViewById(i2, inflate);
                    if (customClickTextView2 != null) {
                        i2 = IdRes.item_report_tv_sleep;
                        CustomTextView customTextView = (CustomTextView) ViewFinder.findChildViewById(i2, inflate);
                        if (customTextView != null) {
                            // The root ConstraintLayout is passed twice, both as the binding root
                            // and as one of its views.
                            ChildChecklistBinding binding = new ChildChecklistBinding(constraintLayout, circularImageView, customImageButton, constraintLayout, customClickTextView, customClickTextView2, customTextView);
                            return new ReportViewHolder(this, binding);
                        }
                    }
                }
            }
        }
        // Example: if the avatar is found but the down button is not, i2 holds
        // item_report_imv_down and the message names that resource.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) viewHolder;
        // Each item must be a UserModel, or the cast below throws ClassCastException.
        Object obj = this.items.get(i);
        ub1.n("get(...)", obj);

        UserModel report = (UserModel) obj;
        reportViewHolder.name.setText(report.fullName);
        CustomClickTextView customClickTextView = reportViewHolder.name;
        // Paint flag 16 is strikethrough. Absent children are struck through, and the mask -17
        // clears that bit again for present ones, which a recycled row needs.
        if (report.present) {
            customClickTextView.setPaintFlags(customClickTextView.getPaintFlags() & -17);
        } else {
            customClickTextView.setPaintFlags(customClickTextView.getPaintFlags() | 16);
        }
        reportViewHolder.age.setText(DateFormatter.formatAge(report.dateOfBirth));
        // The avatar is looked up by the child's id with the type string children.
        UiHelper.loadAvatar(this.context, reportViewHolder.avatar, report.id, "children", false);

        if (!report.reports.isEmpty()) {
            // Summary of sleep, rest and woke entries with their times
            Iterator<ReportModel> it = report.reports.iterator();
            // Example: Sleep at 12:30, Woke at 14:00 and Rest at 15:10 build Sleep 12:30/Woke
            // 14:00 | Rest 15:10. A woke entry joins with a slash, any other with a bar, and
            // nothing is added before the first entry.
            String text = "";
            while (it.hasNext()) {
                ReportModel reportNew = it.next();
                String report2 = reportNew.reportType;
                Locale locale = Locale.US;
                ub1.n("US", locale);
                // Types are compared in US-locale lower case, so Sleep and SLEEP both match and
                // any other type is skipped, while the summary keeps the original spelling.
                String lowerCase = report2.toLowerCase(locale);
                ub1.n("this as java.lang.String).toLowerCase(locale)", lowerCase);
                if (!lowerCase.equals("sleep") && !lowerCase.equals("rest") && !lowerCase.equals("woke")) {
                    continue;
                }
                if (text.length() > 0) {
                    text = text.concat(ub1.b(lowerCase, "woke") ? "/" : " | ");
                }
                Date date = reportNew.reportDate;
                // A report without a date contributes its type followed by a trailing space.
                String time = date != null ? DateFormatter.format(date, "HH:mm") : "";
                text = StringHelper.createBuilder(text)
                        .append(reportNew.reportType)
                        .append(" ")
                        .append(time)
                        .toString();
            }
            // When no report had a matching type, the text stays empty and the row falls through
            // to hiding the summary.
            if (text.length() != 0) {
                reportViewHolder.sleep.setVisibility(0);
                reportViewHolder.sleep.setText(text);
                return;
            }
        }
        // Both an empty report list and a summary with no matches hide the sleep view, so a
        // recycled row never shows an earlier child's summary.
        reportViewHolder.sleep.setVisibility(8);
    }
}
