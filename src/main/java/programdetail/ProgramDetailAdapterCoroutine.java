/*
 * Coroutine body that installs the program-detail list on the activity's RecyclerView. invoke
 * builds a fresh instance bound to the given continuation and runs invokeSuspend at once with
 * Unit. The body never suspends. It reads two boolean extras from the activity's intent and builds
 * a ProgramDetailAdapter from them, the captured items and the activity.
 */
package programdetail;

import au.com.dortelio.databinding.ActivityProgramDetailBinding;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class ProgramDetailAdapterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgramDetailActivity activity;
    public final List items;

    public ProgramDetailAdapterCoroutine(ProgramDetailActivity programDetailActivity, List list, Continuation continuation) {
        super(2, continuation);
        this.activity = programDetailActivity;
        this.items = list;
    }

    /**
     * Copies the captured activity and items into a new instance; the scope argument is not used.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgramDetailAdapterCoroutine(this.activity, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProgramDetailAdapterCoroutine programDetailAdapterCoroutine = (ProgramDetailAdapterCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        programDetailAdapterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProgramDetailActivity programDetailActivity = this.activity;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        // Both extras default to false when the activity was started without them.
        boolean booleanExtra = programDetailActivity.getIntent().getBooleanExtra("intent_program_show_check", false);
        boolean booleanExtra2 = programDetailActivity.getIntent().getBooleanExtra("intent_program_from_public_mode", false);
        ProgramDetailAdapter programDetailAdapter = new ProgramDetailAdapter(booleanExtra, booleanExtra2, this.items, programDetailActivity);
        ActivityProgramDetailBinding programDetailBinding = (ActivityProgramDetailBinding) programDetailActivity.getBinding();
        // Setting the adapter replaces any adapter the list already had, so running this again
        // rebuilds the list from the new items.
        programDetailBinding.recyclerView.setAdapter(programDetailAdapter);
        return Unit.INSTANCE;
    }
}
