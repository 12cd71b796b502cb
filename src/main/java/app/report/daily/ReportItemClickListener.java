/*
 * Handles clicks on a daily report row in one of two ways, chosen by mode. Mode 0 flips the row's
 * checkbox and writes the new state into the matching meal or care field of the row's ReportModel.
 * Any other mode hands the row's model to the adapter's ItemActionListener. Both ways find the
 * model through the holder's binding adapter position.
 */
package app.report.daily;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import au.com.dortelio.domain.model.ReportModel;

import com.google.android.gms.internal.ads.ub1;

import app.listeners.ItemActionListener;

import res.StringRes;

public final class ReportItemClickListener implements View.OnClickListener {
	// 0: the row toggles the daily checkbox, otherwise the click goes to the adapter listener
	public final int mode;
	public final ReportViewHolder holder;
	public final DailyReportAdapter adapter;

	public ReportItemClickListener(ReportViewHolder reportViewHolder, DailyReportAdapter dailyReportAdapter, int mode) {
		this.mode = mode;
		this.holder = reportViewHolder;
		this.adapter = dailyReportAdapter;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int currentMode = this.mode;
		DailyReportAdapter dailyReportAdapter = this.adapter;
		ReportViewHolder reportViewHolder = this.holder;
		switch (currentMode) {
		case 0:
			ub1.o("this$0", reportViewHolder);
			ub1.o("this$1", dailyReportAdapter);
			// A negative position means the holder is not bound to an item right now (RecyclerView
			// reports NO_POSITION, -1), so the click is dropped before items is indexed.
			if (reportViewHolder.getBindingAdapterPosition() >= 0) {
				CheckBox checkBox = reportViewHolder.dailyCheckBox;
				// The box is flipped before value is read, so value follows the new state: an
				// unchecked box becomes checked and stores "yes", and a checked one stores an
				// empty string.
				checkBox.setChecked(!checkBox.isChecked());
				Object item = dailyReportAdapter.items.get(reportViewHolder.getBindingAdapterPosition());
				ub1.n("get(...)", item);
				ReportModel reportModel = (ReportModel) item;
				// The row is marked edited even when reportType matches none of the branches
				// below; then only the checkbox changes.
				reportModel.edited = true;
				String value = checkBox.isChecked() ? "yes" : "";
				String reportType = dailyReportAdapter.reportType;
				Context context = dailyReportAdapter.context;
				// reportType is tested against each localized label in turn, and the first match
				// picks the field; lunch_1 and lunch both write lunch.
				if (ub1.b(reportType, context.getString(StringRes.morning_tea))) {
					reportModel.morningTea = value;
					return;
				}
				if (ub1.b(reportType, context.getString(StringRes.lunch_1))) {
					reportModel.lunch = value;
					return;
				}
				if (ub1.b(reportType, context.getString(StringRes.lunch))) {
					reportModel.lunch = value;
					return;
				}
				if (ub1.b(reportType, context.getString(StringRes.lunch_2))) {
					reportModel.lunch2 = value;
					return;
				}
				if (ub1.b(reportType, context.getString(StringRes.afternoon_tea))) {
					reportModel.afternoonTea = value;
					return;
				}
				if (ub1.b(reportType, context.getString(StringRes.dinner))) {
					reportModel.dinner = value;
					return;
				}
				if (ub1.b(reportType, context.getString(StringRes.breakfast))) {
					reportModel.breakfast = value;
					return;
				}
				if (ub1.b(reportType, context.getString(StringRes.daily_sunscreen_am))) {
					reportModel.sunscreenAm = value;
					return;
				}
				if (ub1.b(reportType, context.getString(StringRes.daily_sunscreen_pm))) {
					reportModel.sunscreenPm = value;
					return;
				} else if (ub1.b(reportType, context.getString(StringRes.report_insect_repellent))) {
					reportModel.insectRepellent = value;
					return;
				} else {
					if (ub1.b(reportType, context.getString(StringRes.late_snack))) {
						reportModel.lateSnack = value;
						return;
					}
					return;
				}
			}
			return;
		default:
			ub1.o("this$0", reportViewHolder);
			ub1.o("this$1", dailyReportAdapter);
			if (reportViewHolder.getBindingAdapterPosition() >= 0) {
				Object item = dailyReportAdapter.items.get(reportViewHolder.getBindingAdapterPosition());
				ub1.n("get(...)", item);
				ReportModel reportModel = (ReportModel) item;
				// The listener is optional, so with none set the click does nothing. Action code 0
				// is passed with the clicked view and the row's model.
				ItemActionListener itemActionListener = dailyReportAdapter.adapterListener;
				if (itemActionListener != null) {
					ub1.l(view);
					itemActionListener.onItemAction(0, view, reportModel);
					return;
				}
				return;
			}
			return;
		}
	}
}
