/*
 * RecyclerView adapter for temperature-check rows: each row shows a child's name and avatar, hides
 * its header and puts the item's temperature text into an edit field. The constructor also builds
 * a list of selectable temperature options, and getSectionTitle supplies the first letter of each
 * name for section labels. Holders are bound to views looked up one by one from the row layout.
 */
package report.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildChecklistBinding;
import app.shimmer.wrap.JsonBuilderUtil;
import app.ui.common.BaseAdapter2;
import app.ui.helper.UiHelper;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.SettingModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import res.Ids;
import au.com.dortelio.R;

import scroll.SectionTitleProvider;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class ReportAdapter extends BaseAdapter2 implements SectionTitleProvider {

    public final Context context;

    /**
     * Filled in the constructor with a default entry followed by the temperature entries, 26
     * options in all.
     */
    public final ArrayList temperatureOptions = new ArrayList();

    public ReportAdapter(BaseActivity context, TemperatureCheckFragment itemClick, List items) {
        super();
        this.context = context;
        setItems(items);
        // The fragment is stored as the listener that holders call when a row's input is saved.
        adapterListener = itemClick;

        SettingModel settingModel = new SettingModel();
        String string = context.getString(R.string.item_spn_default);
        this.temperatureOptions.add(SettingModel.copy(settingModel, string,
                context.getString(R.string.item_spn_default), null, 0, 0, 262134));

        // Temperatures from 33.0 to 45.0 in steps of 0.5
        for (double i = 33.0d; i <= 45.0d; i += 0.5d) {
            // Because 0.5 is exact in binary the loop reaches 45.0 exactly, giving (45.0 - 33.0) /
            // 0.5 + 1 = 25 values; each is rendered with one decimal and a degree-Celsius suffix,
            // such as 33.5°C, and passed twice to SettingModel.copy.
            String string2 = JsonBuilderUtil.format(new Object[]{Double.valueOf(i)}, 1, "%.1f\u00b0C", "format(format, *args)");
            this.temperatureOptions.add(SettingModel.copy(new SettingModel(), string2, string2, null, 0, 0, 262134));
        }
    }

    @Override
    public final Character getSectionTitle(int i) {
        Object obj = this.items.get(i);
        // Throws StringIndexOutOfBoundsException when the row's name is empty.
        return Character.valueOf(((ReportModel) obj).name.charAt(0));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReportViewHolder holder = (ReportViewHolder) viewHolder;
        Object obj = this.items.get(i);
        ReportModel report = (ReportModel) obj;
        holder.nameView.setText(report.name);
        // 8 and 0 are View.GONE and View.VISIBLE: the header is removed from the layout and the
        // detail block shown on every bind.
        holder.headerView.setVisibility(8);
        holder.detailLayout.setVisibility(0);
        String str = report.picture;
        UiHelper.loadAvatar(this.context, holder.avatarView, str, "children", false);
        // Setting text from code also notifies the TextWatcher added by the holder.
        holder.bottleEditText.setText(report.temperature);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_temperature, parent, false);
        // id always holds the identifier looked up last, so when a lookup returns null the
        // exception below names that missing view.
        int id = Ids.item_nappy_tv_header;
        CustomTextView headerView = (CustomTextView) ViewFinder.findView(id, inflate);
        if (headerView != null) {
            id = Ids.item_report_cv_detail;
            LinearLayout detailLayout = (LinearLayout) ViewFinder.findView(id, inflate);
            if (detailLayout != null) {
                id = Ids.item_report_edt_bottle;
                CustomEditText bottleEditText = (CustomEditText) ViewFinder.findView(id, inflate);
                if (bottleEditText != null) {
                    id = Ids.item_report_imv_avatar;
                    CircularImageView avatarView = (CircularImageView) ViewFinder.findView(id, inflate);
                    if (avatarView != null) {
                        id = Ids.item_report_imv_check;
                        ImageView checkView = (ImageView) ViewFinder.findView(id, inflate);
                        if (checkView != null) {
                            id = Ids.item_report_tv_name;
                            CustomClickTextView nameView = (CustomClickTextView) ViewFinder.findView(id, inflate);
                            if (nameView != null) {
                                return new ReportViewHolder(this, new ChildChecklistBinding((LinearLayout) inflate, headerView, detailLayout, bottleEditText, avatarView, checkView, nameView));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six required views is missing from the inflated row layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
