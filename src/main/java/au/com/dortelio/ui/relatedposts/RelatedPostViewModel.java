/*
 * Keeps the repository that related-post requests are built from, and a shared flow made by
 * e_2.a(0, null, 7). state and mutableState refer to that same flow object.
 */
package au.com.dortelio.ui.relatedposts;

import app.sync.CentreRequestFactory;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;

import com.bumptech.glide.e_2;

public final class RelatedPostViewModel extends StateViewModel {
    public final CentreRequestFactory repository;
    public final MutableSharedFlow mutableState;
    public final MutableSharedFlow state;

    public RelatedPostViewModel(CentreRequestFactory repository) {
        super();

        this.repository = repository;
        MutableSharedFlow _responseFlow = e_2.a(0, null,
                7);
        this.mutableState = _responseFlow;
        this.state = mutableState;
    }
}
