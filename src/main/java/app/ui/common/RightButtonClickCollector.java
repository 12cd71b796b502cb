/*
 * Suspend lambda run for clicks on a fragment's right toolbar button; it calls the fragment's
 * updateStatusBar. setupToolbarButtons creates it with a null continuation. create makes a fresh
 * copy bound to the same fragment, and invoke runs that copy straight through, with no suspension,
 * returning Unit.
 */
package app.ui.common;

public final class RightButtonClickCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BaseFragment fragment;

    public RightButtonClickCollector(BaseFragment baseFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = baseFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RightButtonClickCollector(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RightButtonClickCollector rightButtonClickCollector = (RightButtonClickCollector) create((kotlin.Unit) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        rightButtonClickCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, before the status bar is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        this.fragment.updateStatusBar();
        return kotlin.Unit.INSTANCE;
    }
}
