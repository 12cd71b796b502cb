/*
 * Holds the dailyText view from a PopupHomeFilterBinding, passed through ub1.n under the name
 * itemDailyTv before it is stored in the final field.
 */
package people;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.PopupHomeFilterBinding;

public final class DailyItemViewHolder {

    public final CustomClickTextView dailyText;

    public DailyItemViewHolder(PopupHomeFilterBinding popupHomeFilterBinding) {
        CustomClickTextView customClickTextView = popupHomeFilterBinding.dailyText;
        ub1.n("itemDailyTv", customClickTextView);
        this.dailyText = customClickTextView;
    }
}
