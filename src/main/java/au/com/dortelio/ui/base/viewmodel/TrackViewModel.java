/*
 * Holds a CompositeHolder and an ApiContext, and offers refresh and trackPost. Each builds a
 * coroutine object that carries this view model and hands it, with e_2.U(this), to ub1.F instead
 * of doing the work itself.
 */
package au.com.dortelio.ui.base.viewmodel;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.ub1;

import app.core.CompositeHolder;

import app.api.ApiContext;

import java.util.List;

import app.ui.common.StateViewModel;

import tracking.TrackPostCoroutine;
import tracking.TrackRefreshCoroutine;

public final class TrackViewModel extends StateViewModel {

    public final CompositeHolder repository;
    public final ApiContext cache;

    public TrackViewModel(CompositeHolder repository, ApiContext cache) {
        this.repository = repository;
        this.cache = cache;
    }

    public final void refresh() {
        ub1.F(e_2.U(this), null, 0, new TrackRefreshCoroutine(this, null), 3);
    }

    public final void trackPost(String postId, List userIds) {
        // postId is passed to ub1.o before use, while userIds is passed on as given.
        ub1.o("postId", postId);
        ub1.F(e_2.U(this), null, 0, new TrackPostCoroutine(userIds, postId, this, null), 3);
    }
}
