package ui.preview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o0_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.v0_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.internal.ads.ub1;

import pager.BasePagerAdapter;

/**
 * One MediaPreviewFragment per URL. Fragments are tagged
 * "android:switcher:<containerId>:<position>", which lets them be found again instead of
 * recreated.
 */
public final class MediaPagerAdapter extends BasePagerAdapter {

    public final int behavior;

    public androidx.fragment.app.a_2 transaction = null;
    public final o0_2 fragmentManager;
    public Fragment currentFragment = null;

    public boolean finishing;
    public final String[] urls;


    public MediaPagerAdapter(
            p0_2 fragmentManager,
            String[] mUrls) {
        this.fragmentManager = fragmentManager;
        // Behavior 1 caps non-primary pages at STARTED and moves only the primary page to RESUMED.
        this.behavior = 1;
        this.urls = mUrls;

    }

    @Override
    public final void startUpdate(final ViewGroup container) {
        // The container id is part of every fragment tag, so a container without an id cannot be
        // used.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }


    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        if (this.transaction == null) {
            this.transaction = new androidx.fragment.app.a_2(this.fragmentManager);
        }

        // With container id 100 and position 2, the tag is "android:switcher:100:2". A fragment
        // already present is re-attached, not rebuilt.
        Fragment fragment = this.fragmentManager.F("android:switcher:" + container.getId() + ":" + position);
        if (fragment != null) {
            this.transaction.b(new v0_2(7, fragment));
        }
        else {
            int initialIndex = MediaPreviewFragment.INITIAL_INDEX;

            // position must be below urls.length, the count reported by getCount.
            final String url = urls[position];
            ub1.o("url", url);
            fragment = new MediaPreviewFragment();
            final Bundle arguments = new Bundle();
            arguments.putString("bundle_url", url);
            fragment.setArguments(arguments);
            this.transaction.f(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + position, 1);
        }
        if (fragment != this.currentFragment) {
            if (fragment.Z0) {
                fragment.Z0 = false;
            }
            // A page that is not the current one is held at STARTED until setPrimaryItem resumes
            // it.
            if (this.behavior == 1) {
                this.transaction.j(fragment, Lifecycle.State.STARTED);
            }
            else {
                fragment.setUserVisibleHint(false);
            }
        }
        return fragment;
    }


    @Override
    public final void destroyItem(final ViewGroup container, final Object object) {
        final Fragment fragment = (Fragment)object;
        if (this.transaction == null) {
            this.transaction = new androidx.fragment.app.a_2(this.fragmentManager);
        }
        final androidx.fragment.app.a_2 pending = this.transaction;
        final o0_2 owner = fragment.O0;
        // A fragment attached to a different manager cannot be detached through this transaction.
        if (owner != null && owner != pending.q) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // The fragment is detached, not removed, so instantiateItem can find it again by tag.
        pending.b(new v0_2(6, fragment));
        if (fragment.equals(this.currentFragment)) {
            this.currentFragment = null;
        }
    }


    @Override
    public final void setPrimaryItem(final Object object) {
        final Fragment fragment = (Fragment)object;
        final Fragment current = this.currentFragment;
        // The previous page drops back to STARTED and the new one moves to RESUMED, so only the
        // primary page reaches the resumed state.
        if (fragment != current) {
            final o0_2 manager = this.fragmentManager;
            final int behaviorMode = this.behavior;
            if (current != null) {
                if (current.Z0) {
                    current.Z0 = false;
                }
                if (behaviorMode == 1) {
                    if (this.transaction == null) {
                        this.transaction = new androidx.fragment.app.a_2(manager);
                    }
                    this.transaction.j(this.currentFragment, Lifecycle.State.STARTED);
                }
                else {
                    current.setUserVisibleHint(false);
                }
            }
            if (!fragment.Z0) {
                fragment.Z0 = true;
            }
            if (behaviorMode == 1) {
                if (this.transaction == null) {
                    this.transaction = new androidx.fragment.app.a_2(manager);
                }
                this.transaction.j(fragment, Lifecycle.State.RESUMED);
            }
            else {
                fragment.setUserVisibleHint(true);
            }
            this.currentFragment = fragment;
        }
    }

    @Override
    public final void endUpdate() {
        final androidx.fragment.app.a_2 pending = this.transaction;
        if (pending != null) {
            // finishing blocks re-entry while the transaction commits. The transaction is cleared
            // afterwards in every case.
            if (!this.finishing) {
                try {
                    this.finishing = true;
                    if (pending.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    pending.h = false;
                    pending.q.A(pending, true);
                }
                finally {
                    this.finishing = false;
                }
            }
            this.transaction = null;
        }
    }


    @Override
    public final CharSequence getPageTitle(final int position) {
        return null;
    }


    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return ((Fragment)object).c1 == view;
    }

    @Override
    public final void restoreState() {}

    @Override
    public final void saveState() {}

    @Override
    public final int getCount() {
        return this.urls.length;
    }
}
