/*
 * Supplies CreationExtras for view-model creation from the fragment's host activity, through a
 * Kotlin Function0. Both type values give the same result, and get simply calls invoke.
 */
package app.childdetail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ExtrasProducer extends Lambda implements Function0 {

    public final int type;

    public final Fragment fragment;

    public ExtrasProducer(Fragment fragment, int i) {
        super(0);
        this.type = i;
        this.fragment = fragment;
    }

    public final CreationExtras invoke() {
        int i = this.type;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so this must be called while attached.
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    public final Object get() {
        switch (this.type) {
            case 0:
                return invoke();
            default:
                return invoke();
        }
    }
}
