/*
 * Routes clicks on a report row's add and remove buttons to ReportViewHolder.adjustAmount. Both
 * mode values run the same steps, so the direction of the change comes only from the clicked
 * view's id, which adjustAmount checks.
 */
package app.report.daily;

import android.view.View;

import com.google.android.gms.internal.ads.ub1;

public final class ReportCounterClickListener implements View.OnClickListener {
	public final int mode;
	public final ReportViewHolder holder;

	public ReportCounterClickListener(ReportViewHolder reportViewHolder, int mode) {
		this.mode = mode;
		this.holder = reportViewHolder;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int currentMode = this.mode;
		ReportViewHolder reportViewHolder = this.holder;
		switch (currentMode) {
		case 0:
			ub1.o("this$0", reportViewHolder);
			ub1.l(view);
			reportViewHolder.adjustAmount(view);
			return;
		default:
			ub1.o("this$0", reportViewHolder);
			ub1.l(view);
			reportViewHolder.adjustAmount(view);
			return;
		}
	}
}
