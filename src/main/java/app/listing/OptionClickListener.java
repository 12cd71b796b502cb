package app.listing;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.gms.internal.ads.ub1;

import app.features.PagingDefaults;
import navigation.Navigator;

/**
 * Type 0 navigates from the fragment's activity. Any other type toggles the fragment's option
 * popup.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int type;
    public final ReportListingFragment fragment;

    public OptionClickListener(ReportListingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ReportListingFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                int position = ReportListingFragment.DEFAULT_POSITION;
                ub1.o("this$0", fragment);
                int defaultOffset = PagingDefaults.defaultOffset;
                Navigator.navigate(fragment.getBaseActivity());
                break;
            }
            default: {
                int position = ReportListingFragment.DEFAULT_POSITION;
                ub1.o("this$0", fragment);
                ub1.l(view);
                ListPopupWindow optionPopup = fragment.optionPopup;
                // When b() is true the popup is dismissed. Otherwise the clicked view is stored in
                // J0 before d() is called.
                if (optionPopup.b()) {
                    optionPopup = fragment.optionPopup;
                    optionPopup.dismiss();
                } else {
                    optionPopup = fragment.optionPopup;
                    optionPopup.J0 = view;
                    optionPopup.d();
                }
            }
        }
    }
}
