/*
 * Builds a list of dates around the current day and publishes it on the view model's sheets state,
 * without ever suspending. It first posts a UiState whose first flag is true and which has no
 * dates. It then posts a second UiState whose first flag is false and which carries the list.
 */
package staff.timesheets;

import au.com.dortelio.ui.stafftimesheets.StaffTimeSheetsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import state.UiState;

import java.util.ArrayList;
import java.util.Calendar;

public final class LoadDatesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StaffTimeSheetsViewModel viewModel;

    public LoadDatesCoroutine(StaffTimeSheetsViewModel staffTimeSheetsViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = staffTimeSheetsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadDatesCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // A fresh instance is made for each call, so the viewModel passed to the constructor is
        // the only state carried over; the result of invokeSuspend is dropped and Unit returned.
        LoadDatesCoroutine coroutine = (LoadDatesCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failed Result, as the Kotlin coroutine machinery
        // expects before the body runs.
        ResultKt.throwOnFailure(obj);
        StaffTimeSheetsViewModel viewModel = this.viewModel;
        viewModel.sheetsState.setValue(new UiState(true, false, null, null, null, 30));
        ArrayList dates = new ArrayList();
        Calendar calendar2 = Calendar.getInstance();
        // The first loop adds days -370 through -1 (370 entries) and leaves the calendar back at
        // the current time. The current time is then added once, and the second loop adds days +1
        // to +60. That makes 431 dates in all, each at the current time of day.
        calendar2.add(Calendar.DATE, -370);
        for (int i = 1; i < 371; i++) {
            dates.add(calendar2.getTime());
            calendar2.add(Calendar.DATE, 1);
        }
        dates.add(calendar2.getTime());
        for (int i = 1; i < 61; i++) {
            calendar2.add(Calendar.DATE, 1);
            dates.add(calendar2.getTime());
        }
        viewModel.sheetsState.setValue(
            new UiState(false, false, null, null, dates, 15)
        );
        return Unit.INSTANCE;
    }
}
