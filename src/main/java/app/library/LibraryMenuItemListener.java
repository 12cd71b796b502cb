/*
 * Applies a popup menu choice on the library screen and reloads the items. Action 0 handles the
 * filter menu. Titles that match the localized all, borrowed or available strings become a
 * lower-cased filter key, any other title becomes "category_" plus the title, and the title is
 * also shown on screen. Any other action handles the sort menu and stores the lower-cased title as
 * the sort key. Both branches call fetchItems(false) after updating the activity.
 */
package app.library;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import au.com.dortelio.ui.library.listing.LibraryActivity;

import com.google.android.gms.internal.ads.ub1;

import app.res.IdRes;
import app.res.StringRes;

import java.util.Locale;

import app.binding.LibraryActivityBinding;

public final class LibraryMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final int action;
    public final LibraryActivity activity;

    public LibraryMenuItemListener(final LibraryActivity libraryActivity, final int action) {
        this.action = action;
        this.activity = libraryActivity;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final LibraryActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                final int defaultCount = LibraryActivity.DEFAULT_COUNT;
                ub1.o("this$0", activity);
                String title = String.valueOf(menuItem.getTitle());
                final String filterKey;
                // Fixed filters use their lower-cased title, any other entry is a category.
                if (ub1.b(title, activity.getString(StringRes.all))
                        || ub1.b(title, activity.getString(StringRes.borrowed))
                        || ub1.b(title, activity.getString(StringRes.available))) {
                    final Locale locale = Locale.getDefault();
                    ub1.n("getDefault(...)", locale);
                    filterKey = title.toLowerCase(locale);
                    ub1.n("this as java.lang.String).toLowerCase(locale)", filterKey);
                } else {
                    // Example: an item titled Books gives category_Books, with its case kept.
                    filterKey = "category_".concat(title);
                }
                activity.filterKey = filterKey;
                final LibraryActivityBinding libraryActivityBinding;
                // The filter key is already set from the item's text, and this only changes the
                // displayed title to the library string for the all item.
                if (menuItem.getItemId() == IdRes.library_filter_all) {
                    libraryActivityBinding = (LibraryActivityBinding) activity.getBinding();
                    title = activity.getString(StringRes.library);
                } else {
                    libraryActivityBinding = (LibraryActivityBinding) activity.getBinding();
                }
                libraryActivityBinding.titleView.setText(title);
                ((LibraryActivityBinding) activity.getBinding()).refreshLayout.setRefreshing(true);
                activity.fetchItems(false);
                return true;
            }
            default: {
                final int defaultCount = LibraryActivity.DEFAULT_COUNT;
                ub1.o("this$0", activity);
                final String title = String.valueOf(menuItem.getTitle());
                final Locale locale = Locale.getDefault();
                ub1.n("getDefault(...)", locale);
                // Lower-casing uses the default locale, so the same title can give a different
                // sort key under another locale.
                final String lowerCase = title.toLowerCase(locale);
                ub1.n("this as java.lang.String).toLowerCase(locale)", lowerCase);
                activity.sortKey = lowerCase;
                activity.fetchItems(false);
                return true;
            }
        }
    }
}
