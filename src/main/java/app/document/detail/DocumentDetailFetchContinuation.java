/*
 * Coroutine body that requests the document's settings so it can be acknowledged: it reads six
 * session strings from oi_2, passes them with the staff flag and document id to the view model's
 * settings.fetchSettings, and attaches a DocumentDetailCollector to the result on the view model's
 * scope. It never suspends itself; once the request is handed off it returns Unit.
 */
package app.document.detail;

import au.com.dortelio.ui.documents.details.DocumentDetailViewModel;

import com.google.android.gms.internal.ads.oi_2;

public final class DocumentDetailFetchContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final DocumentDetailViewModel viewModel;
    public final String docId;
    public final boolean isStaff;

    public DocumentDetailFetchContinuation(DocumentDetailViewModel documentDetailViewModel, boolean isStaff, String docId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = documentDetailViewModel;
        this.isStaff = isStaff;
        this.docId = docId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        boolean isStaff = this.isStaff;
        String docId = this.docId;
        return new DocumentDetailFetchContinuation(this.viewModel, isStaff, docId, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invocation runs on its own new copy, so no state is shared between launches.
        DocumentDetailFetchContinuation documentDetailFetchContinuation = (DocumentDetailFetchContinuation) create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        documentDetailFetchContinuation.invokeSuspend(unit);
        return unit;

    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any request is made.
        kotlin.ResultKt.throwOnFailure(object);
        String token = oi_2.J();
        String userId = oi_2.Y();
        String centerId = oi_2.W();
        String userName = oi_2.V();
        String locale = oi_2.M();
        String role = oi_2.Z();
        DocumentDetailViewModel documentDetailViewModel = this.viewModel;
        // The arguments must stay in fetchSettings' parameter order: staff flag, token, user,
        // centre, document id, user name, locale, role.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(documentDetailViewModel.settings.fetchSettings(this.isStaff, token, userId, centerId, this.docId, userName, locale, role, null), new DocumentDetailCollector(documentDetailViewModel, null)), com.bumptech.glide.e_2.U(documentDetailViewModel));

        return kotlin.Unit.INSTANCE;

    }
}
