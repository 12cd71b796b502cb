/*
 * Holds the repository used for submission and a shared flow built by e_2.a(0, null, 7). It
 * exposes that flow under two field names that refer to the same object, and passes the
 * repository's childrenFlow through unchanged.
 */
package au.com.dortelio.ui.childdocument.add;

import com.bumptech.glide.e_2;

import app.sync.ChildRequestFactory;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

public final class UploadChildDocumentViewModel extends StateViewModel {
    public final ChildRequestFactory repository;

    public final MutableSharedFlow mediaFlow;

    public final MutableSharedFlow mediaFlowCopy;
    public final MutableSharedFlow childrenFlow;

    public UploadChildDocumentViewModel(ChildRequestFactory repository) {
        this.repository = repository;
        mediaFlow = e_2.a(0, null, 7);
        mediaFlowCopy = mediaFlow;
        childrenFlow = repository.childrenFlow;
    }
}
