package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * The Observer that a Kotlin lambda passed to LiveData.observe becomes; caseId names the call site.
 * Each value goes to the function.
 */
public final class FunctionObserver implements Observer<Object> {
    public final int caseId;
    public final Function1 function;

    public FunctionObserver(int caseId, Function1 function) {
        this.caseId = caseId;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
