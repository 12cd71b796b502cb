/*
 * Serves four popup actions from one click handler, chosen by the index given at construction.
 * Indexes 0, 1 and 2 start the schooling-online, library and market-listing activities from the
 * fragment's activity and then close parentPopup. Any other index toggles roomPopup: it is hidden
 * when it is showing and otherwise shown under the binding's anchorView.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.binding.HomeBinding;
import app.view.ViewProvider;

import au.com.dortelio.ui.buyswapsell.list.MarketListingActivity;
import au.com.dortelio.ui.library.listing.LibraryActivity;
import au.com.dortelio.ui.schoolingonline.SchoolingOnlineActivity;

import com.google.android.gms.internal.ads.ub1;

public final class PopupMenuClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; every value other than 0, 1 and 2 falls to the roomPopup toggle in the
     * default branch.
     */
    public final int index;
    public final HomeFragment fragment;

    public PopupMenuClickListener(HomeFragment homeFragment, int index) {
        this.index = index;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        HomeFragment homeFragment = this.fragment;
        switch (index) {
            case 0: {
                int zero = HomeFragment.ZERO;
                ub1.o("this$0", homeFragment);
                homeFragment.startActivity(new Intent(homeFragment.getActivity(), SchoolingOnlineActivity.class));
                // The activity is started before the popup is closed, and a null parentPopup just
                // skips the close.
                PopupWindow popupWindow = homeFragment.parentPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                int zero = HomeFragment.ZERO;
                ub1.o("this$0", homeFragment);
                homeFragment.startActivity(new Intent(homeFragment.getActivity(), LibraryActivity.class));
                PopupWindow popupWindow2 = homeFragment.parentPopup;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                int zero = HomeFragment.ZERO;
                ub1.o("this$0", homeFragment);
                homeFragment.startActivity(new Intent(homeFragment.getActivity(), MarketListingActivity.class));
                PopupWindow popupWindow3 = homeFragment.parentPopup;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                    return;
                }
                return;
            }
            default: {
                int zero = HomeFragment.ZERO;
                ub1.o("this$0", homeFragment);
                PopupWindow popupWindow4 = homeFragment.roomPopup;
                // Without a roomPopup the click does nothing.
                if (popupWindow4 != null) {
                    // Clicks alternate: a showing popup is dismissed and a hidden one is shown, so
                    // two clicks return it to its earlier state.
                    if (popupWindow4.isShowing()) {
                        PopupWindow popupWindow5 = homeFragment.roomPopup;
                        if (popupWindow5 != null) {
                            popupWindow5.dismiss();
                            return;
                        }
                        return;
                    }
                    PopupWindow popupWindow6 = homeFragment.roomPopup;
                    if (popupWindow6 != null) {
                        // Showing needs binding to be set; it is cast to HomeBinding to reach
                        // anchorView, the view the popup drops down from.
                        ViewProvider binding = homeFragment.binding;
                        ub1.l(binding);
                        popupWindow6.showAsDropDown(((HomeBinding) binding).anchorView);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
