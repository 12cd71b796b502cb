/*
 * State observer that adds nothing to its parent. Its three constructors let a LibraryActivity, a
 * SyroViaActivity or a PostDetailActivity be handed to the parent observer.
 */
package app.library;

import au.com.dortelio.ui.library.listing.LibraryActivity;
import au.com.dortelio.ui.nappydetails.SyroViaActivity;
import au.com.dortelio.ui.postdetails.PostDetailActivity;

import app.ui.common.StateObserver;

public final class ActivityCallback extends StateObserver {

    public ActivityCallback(final LibraryActivity libraryActivity) {
        super(libraryActivity);
    }

    public ActivityCallback(final SyroViaActivity syroViaActivity, final int type) {
        super(syroViaActivity);
    }

    public ActivityCallback(final PostDetailActivity postDetailActivity) {
        super(postDetailActivity);
    }
}
