/*
 * Kotlin coroutine body that submits a document's question answers through the view model's
 * repository. The constructor captures the view model, draft flag, document id and answer array.
 * create copies these into a new instance for each continuation, and invoke builds that instance
 * and runs its invokeSuspend once. invokeSuspend rethrows a failed resume result, then passes the
 * repository's result and a GarneVanCollector bound to the view model into helper calls, along
 * with a value taken from the view model.
 */
package app.garnevan;

import au.com.dortelio.ui.documents.questions.DocumentQuestionViewModel;

import com.google.android.gms.internal.ads.oi_2;
import com.google.gson.JsonArray;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DocumentQuestionSubmitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentQuestionViewModel viewModel;
    /**
     * Forwarded as the first submitAnswers argument. The other arguments mix the captured id and
     * array with values read only when invokeSuspend runs.
     */
    public final boolean isDraft;
    public final String documentId;
    public final JsonArray jsonArray;

    public DocumentQuestionSubmitJob(
            final DocumentQuestionViewModel viewModel,
            final boolean isDraft,
            final String documentId,
            final JsonArray jsonArray,
            final Continuation continuation
    ) {
        // Arity 2 matches the Function2 shape, with a coroutine scope and a continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.isDraft = isDraft;
        this.documentId = documentId;
        this.jsonArray = jsonArray;
    }

    @Override
    public final Continuation create(
            final Object value,
            final Continuation<?> continuation
    ) {
        return new DocumentQuestionSubmitJob(this.viewModel, this.isDraft, this.documentId, this.jsonArray, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final DocumentQuestionSubmitJob job = (DocumentQuestionSubmitJob) create((CoroutineScope) o, (Continuation<?>) o2);
        final Unit unit = Unit.INSTANCE;
        // invoke returns Unit whatever invokeSuspend returns.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the coroutine was resumed with a failure, before any submission starts.
        ResultKt.throwOnFailure(o);
        final DocumentQuestionViewModel viewModel = this.viewModel;
        final GarneVanCollector garneVanCollector;
        // Submits the answers and collects the result in the view model's scope.
        com.bumptech.glide.c_2.H(
                com.bumptech.glide.c_2.K(
                        viewModel.repository.submitAnswers(this.isDraft, oi_2.J(), oi_2.Y(), oi_2.W(), this.documentId, oi_2.V(), oi_2.M(), oi_2.Z(), this.jsonArray),
                        garneVanCollector = new GarneVanCollector(viewModel, null)),
                com.bumptech.glide.e_2.U(viewModel));
        return Unit.INSTANCE;
    }
}
