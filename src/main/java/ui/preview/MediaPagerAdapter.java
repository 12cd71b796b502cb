/*
 * Supplies one MediaPreviewFragment per URL to a ViewPager. instantiateItem either re-attaches a
 * fragment found by its tag or adds a new one carrying the URL, destroyItem only detaches, and
 * setPrimaryItem moves the resumed state and the visible menu to the selected page. All three
 * record their changes in one shared transaction, begun by whichever of them runs first and
 * committed synchronously by finishUpdate, so the pager's startUpdate/finishUpdate bracket decides
 * when fragment changes take effect.
 */
package ui.preview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.internal.ads.ub1;

import androidx.viewpager.widget.PagerAdapter;

public final class MediaPagerAdapter extends PagerAdapter {

    /**
     * The constructor fixes this at 1, which makes instantiateItem and setPrimaryItem limit page
     * lifecycles with setMaxLifecycle.
     */
    public final int behavior;

    /**
     * Pending changes for the current pager update; null between updates, begun lazily by the
     * callbacks and committed and cleared in finishUpdate.
     */
    public androidx.fragment.app.FragmentTransaction transaction = null;
    public final FragmentManager fragmentManager;
    /**
     * Fragment of the selected page, the only one raised to RESUMED; null before the first
     * setPrimaryItem and after that fragment is destroyed.
     */
    public Fragment currentFragment = null;

    /**
     * True only while finishUpdate commits, so a finishUpdate reached during that commit skips
     * committing again.
     */
    public boolean finishing;
    /**
     * Position i shows urls[i], and the array's length is the page count.
     */
    public final String[] urls;


    public MediaPagerAdapter(
            FragmentManager fragmentManager,
            String[] mUrls) {
        this.fragmentManager = fragmentManager;
        this.behavior = 1;
        this.urls = mUrls;

    }

    @Override
    public final void startUpdate(final ViewGroup container) {
        // -1 is View.NO_ID; the id is the add target and part of every fragment tag, so pages
        // cannot be placed or found without it.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }


    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }

        // With container id 7 and position 2 the tag is "android:switcher:7:2"; a hit is a
        // fragment destroyItem detached earlier, which comes back with its state.
        Fragment fragment = this.fragmentManager.findFragmentByTag("android:switcher:" + container.getId() + ":" + position);
        if (fragment != null) {
            this.transaction.attach(fragment);
        }
        else {
            int initialIndex = MediaPreviewFragment.INITIAL_INDEX;

            // A position outside urls throws ArrayIndexOutOfBoundsException.
            final String url = urls[position];
            ub1.o("url", url);
            fragment = new MediaPreviewFragment();
            final Bundle arguments = new Bundle();
            // "bundle_url" is the key MediaPreviewFragment.initViews reads back.
            arguments.putString("bundle_url", url);
            fragment.setArguments(arguments);
            this.transaction.add(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + position);
        }
        // A page that is not the selected one is held at STARTED with its menu hidden until
        // setPrimaryItem picks it.
        if (fragment != this.currentFragment) {
            if (fragment.isMenuVisible()) {
                fragment.setMenuVisibility(false);
            }
            if (this.behavior == 1) {
                this.transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
            else {
                fragment.setUserVisibleHint(false);
            }
        }
        return fragment;
    }


    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        final Fragment fragment = (Fragment)object;
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        final androidx.fragment.app.FragmentTransaction pending = this.transaction;
        // detach() rejects a fragment attached to a different FragmentManager with an
        // IllegalStateException. The fragment is detached, not removed, so instantiateItem can
        // find it again by tag.
        pending.detach(fragment);
        // Forgetting it keeps setPrimaryItem from capping a fragment that is already detached.
        if (fragment.equals(this.currentFragment)) {
            this.currentFragment = null;
        }
    }


    @Override
    public final void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        final Fragment fragment = (Fragment)object;
        final Fragment current = this.currentFragment;
        // Passing the already selected fragment does nothing, so repeated calls add no operations.
        if (fragment != current) {
            final FragmentManager manager = this.fragmentManager;
            final int behaviorMode = this.behavior;
            if (current != null) {
                if (current.isMenuVisible()) {
                    current.setMenuVisibility(false);
                }
                if (behaviorMode == 1) {
                    if (this.transaction == null) {
                        this.transaction = manager.beginTransaction();
                    }
                    this.transaction.setMaxLifecycle(this.currentFragment, Lifecycle.State.STARTED);
                }
                else {
                    current.setUserVisibleHint(false);
                }
            }
            if (!fragment.isMenuVisible()) {
                fragment.setMenuVisibility(true);
            }
            if (behaviorMode == 1) {
                if (this.transaction == null) {
                    this.transaction = manager.beginTransaction();
                }
                // Moving from page 0 to page 1 caps page 0 at STARTED and raises page 1 to RESUMED
                // in the same pending transaction.
                this.transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            }
            else {
                fragment.setUserVisibleHint(true);
            }
            this.currentFragment = fragment;
        }
    }

    @Override
    public final void finishUpdate(final ViewGroup container) {
        final androidx.fragment.app.FragmentTransaction pending = this.transaction;
        if (pending != null) {
            if (!this.finishing) {
                try {
                    this.finishing = true;
                    // Throws IllegalStateException when the transaction was added to the back stack.
                    pending.commitNowAllowingStateLoss();
                }
                finally {
                    this.finishing = false;
                }
            }
            // Cleared so the next update starts a fresh transaction.
            this.transaction = null;
        }
    }


    @Override
    public final CharSequence getPageTitle(final int position) {
        return null;
    }


    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        // A page's view is the root view of its fragment, placed in the container by the committed
        // transaction.
        return ((Fragment)object).getView() == view;
    }

    @Override
    public final void restoreState(final android.os.Parcelable state, final ClassLoader loader) {}

    /**
     * The adapter keeps no state of its own; pages are found again only through their fragment
     * tags.
     */
    @Override
    public final android.os.Parcelable saveState() { return null; }

    @Override
    public final int getCount() {
        return this.urls.length;
    }
}
