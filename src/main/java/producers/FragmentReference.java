package producers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner producer of a fragment's view-model lazy (case 4): the fragment itself.
 */
public final class FragmentReference implements Function0<Object> {
    public final int caseId;
    public final Fragment fragment;

    public FragmentReference(int caseId, Fragment fragment) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
