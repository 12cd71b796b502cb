package app.injury;

import au.com.dortelio.R;

/**
 * The injury report shown by InjuryDetailActivity, which calls send with the parent's id from its
 * send button.
 */
public final class InjuryGeneralFragment extends UpdateInjuryFragment {
    public static final int COMPANION = 0;

    /** Nothing goes out while the parent's signature pad is empty. */
    public final void send(String parentId) {
        if (requireBinding().signParent.isEmpty()) {
            showToast(R.string.must_sign_signature);
        }
    }
}
