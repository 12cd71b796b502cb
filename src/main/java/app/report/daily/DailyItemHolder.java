/*
 * Keeps the itemDailyTv view from an ItemDailyBinding in a final field, read once when the holder
 * is built.
 */
package app.report.daily;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ItemDailyBinding;

public final class DailyItemHolder {
  public final CustomClickTextView itemDailyTv;

  public DailyItemHolder(ItemDailyBinding binding) {
    super();
    CustomClickTextView textView = binding.itemDailyTv;
    ub1.n("itemDailyTv", textView);
    this.itemDailyTv = textView;
  }
}
