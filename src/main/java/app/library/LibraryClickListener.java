/*
 * Click listener for the library screen whose action code chooses the response. Codes 0 and 1 both
 * open the activity's filter popup. Any other code opens a sort menu anchored to the toolbar's
 * action button. Choices from that menu go to a LibraryMenuItemListener built with action 1, which
 * stores the lower-cased title as the sort key and reloads the items.
 */
package app.library;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import au.com.dortelio.ui.library.listing.LibraryActivity;

import com.google.android.gms.internal.ads.ub1;

import au.com.dortelio.R;
import app.res.StyleRes;

import androidx.appcompat.widget.PopupMenu;

public final class LibraryClickListener implements View.OnClickListener {
    /**
     * 0 and 1 open the filter popup, and every other value opens the sort menu.
     */
    public final int action;
    public final LibraryActivity activity;

    public LibraryClickListener(final LibraryActivity libraryActivity, final int action) {
        this.action = action;
        this.activity = libraryActivity;
    }

    @Override
    public final void onClick(final View view) {
        final LibraryActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                final int defaultCount = LibraryActivity.DEFAULT_COUNT;
                ub1.o("this$0", activity);
                activity.showFilterPopup();
                return;
            }
            case 1: {
                final int defaultCount = LibraryActivity.DEFAULT_COUNT;
                ub1.o("this$0", activity);
                activity.showFilterPopup();
                return;
            }
            default: {
                final int defaultCount = LibraryActivity.DEFAULT_COUNT;
                ub1.o("this$0", activity);
                // Sort options, anchored to the toolbar button.
                final PopupMenu popup = new PopupMenu(activity,
                        (AppCompatImageButton) activity.getToolbarBinding().actionButton, 0, 0,
                        StyleRes.Custom_Popup_Background);
                popup.setOnMenuItemClickListener(new LibraryMenuItemListener(activity, 1));
                popup.inflate(R.menu.library_sorted_by);
                popup.show();
                return;
            }
        }
    }
}
