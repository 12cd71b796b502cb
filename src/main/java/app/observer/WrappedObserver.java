package app.observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value a LiveData delivers to a function; caseId names the function's kind.
 */
public final class WrappedObserver implements Observer<Object> {
    public final int caseId;
    public final Function1 function;

    /** T is the value's type, as the function declares it. */
    public <T> WrappedObserver(int caseId, Function1<? super T, ?> function) {
        this.caseId = caseId;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
