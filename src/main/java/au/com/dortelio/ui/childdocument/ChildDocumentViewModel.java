/*
 * Holds a child's document list state and starts loading it. The list state flow is seeded with an
 * initial UiState and exposed under two names. loadDocuments reads three values from static oi_2
 * calls and builds a child request from them and the child id through the post request factory. It
 * then passes that request, a DocumentsCollector for this view model, and the result of
 * e_2.U(this) to com.bumptech.glide.c_2 helpers.
 */
package au.com.dortelio.ui.childdocument;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import kotlinx.coroutines.flow.MutableStateFlow;

import documents.DocumentsCollector;

import state.UiState;

import app.sync.PostRequestFactory;

import app.ui.common.StateViewModel;

public final class ChildDocumentViewModel extends StateViewModel {
    public final PostRequestFactory postRequestFactory;
    public final MutableStateFlow mutableDocumentListState;
    public final MutableStateFlow documentListState;

    public ChildDocumentViewModel(PostRequestFactory repository) {
        postRequestFactory = repository;
        MutableStateFlow _documentListState = qa1.a(new UiState(false, true, null, null, null, 29));
        mutableDocumentListState = _documentListState;
        documentListState = mutableDocumentListState;
    }

    public final void loadDocuments(String childId) {
        ub1.o("childId", childId);
        // The centre, user and token values are read again on every call, in the order
        // createChildRequest takes them.
        String centreId = oi_2.J(),
                userId = oi_2.Y(),
                token = oi_2.W();
        com.bumptech.glide.c_2.H(
                com.bumptech.glide.c_2.K(postRequestFactory.createChildRequest(centreId, userId, token, childId), new DocumentsCollector(this, null)),
                com.bumptech.glide.e_2.U(this)
        );
    }
}
