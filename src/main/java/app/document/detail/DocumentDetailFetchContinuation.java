package app.document.detail;

import au.com.dortelio.ui.documents.details.DocumentDetailViewModel;

import com.google.android.gms.internal.ads.oi_2;

/**
 * Coroutine body launched from the acknowledge click. It starts the fetch for docId and returns
 * without waiting for the result.
 */
public final class DocumentDetailFetchContinuation extends op.h_2 implements up.e_2 {

    public final DocumentDetailViewModel viewModel;
    public final String docId;
    public final boolean isStaff;

    public DocumentDetailFetchContinuation(DocumentDetailViewModel documentDetailViewModel, boolean isStaff, String docId, mp.d_2 continuation) {
        super(2, continuation);
        this.viewModel = documentDetailViewModel;
        this.isStaff = isStaff;
        this.docId = docId;
    }

    @Override
    public final mp.d_2 b(Object object, mp.d_2 continuation) {
        boolean isStaff = this.isStaff;
        String docId = this.docId;
        // Each invocation gets a new instance with the same view model, staff flag and id.
        return new DocumentDetailFetchContinuation(this.viewModel, isStaff, docId, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        DocumentDetailFetchContinuation documentDetailFetchContinuation = (DocumentDetailFetchContinuation) b((eq.y_2) object, (mp.d_2) object2);
        ip.l_2 unit = ip.l_2.a;
        documentDetailFetchContinuation.n(unit);
        return unit;

    }

    @Override
    public final Object n(Object object) {
        np.a_2 coroutineSingletons = np.a_2.COROUTINE_SUSPENDED;
        ek.b_2.M(object);
        // These six values are read when the body runs, not when the click happened.
        String token = oi_2.J();
        String userId = oi_2.Y();
        String centerId = oi_2.W();
        String userName = oi_2.V();
        String locale = oi_2.M();
        String role = oi_2.Z();
        DocumentDetailViewModel documentDetailViewModel = this.viewModel;
        // fetchSettings gets the click's staff flag and docId plus the six values above, and the
        // last argument is null. Results are handled through DocumentDetailCollector.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(documentDetailViewModel.settings.fetchSettings(this.isStaff, token, userId, centerId, this.docId, userName, locale, role, null), new DocumentDetailCollector(documentDetailViewModel, null)), com.bumptech.glide.e_2.U(documentDetailViewModel));

        return ip.l_2.a;

    }
}
