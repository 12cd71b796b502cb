package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.R;

import views.ViewFinder;

/**
 * Binding of view_poll, a post's poll; the results show once the user has voted.
 */
public final class PollViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout resultsView;

    public PollViewBinding(LinearLayout rootView, LinearLayout resultsView) {
        this.rootView = rootView;
        this.resultsView = resultsView;
    }

    public static PollViewBinding bind(View rootView) {
        return new PollViewBinding((LinearLayout) rootView,
                (LinearLayout) ViewFinder.require(R.id.view_poll_ll_results, rootView));
    }
}
