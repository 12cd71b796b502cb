/*
 * Handles clicks for ReportListingFragment, choosing its behavior by type. Code 0 navigates
 * through Navigator using the fragment's base activity. Any other code toggles the fragment's
 * optionPopup, anchored to the clicked view.
 */
package app.listing;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.gms.internal.ads.ub1;

import app.features.PagingDefaults;
import navigation.Navigator;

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
        // Only 0 is special-cased; every other value, negatives included, takes the popup branch.
        switch (type) {
            case 0: {
                int position = ReportListingFragment.DEFAULT_POSITION;
                ub1.o("this$0", fragment);
                int defaultOffset = PagingDefaults.defaultOffset;
                // Only the activity is passed to Navigator.navigate; nothing from the clicked view
                // is used.
                Navigator.navigate(fragment.getBaseActivity());
                break;
            }
            default: {
                int position = ReportListingFragment.DEFAULT_POSITION;
                ub1.o("this$0", fragment);
                ub1.l(view);
                ListPopupWindow optionPopup = fragment.optionPopup;
                // A showing popup is dismissed; otherwise it is anchored to the clicked view and shown.
                if (optionPopup.isShowing()) {
                    optionPopup = fragment.optionPopup;
                    optionPopup.dismiss();
                } else {
                    optionPopup = fragment.optionPopup;
                    // Anchoring on each show lets the same popup appear beside whichever view was
                    // clicked last.
                    optionPopup.setAnchorView(view);
                    optionPopup.show();
                }
            }
        }
    }
}
