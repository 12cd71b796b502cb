/*
 * Maps a request object to a single UiState emitted into a flow collector. The request's runtime
 * type picks the branch. Each branch builds the state from that request's own fields.
 */
package app.ui.common;

import androidx.lifecycle.ViewModel;

import app.api.BaseRequest;
import app.api.EmptyRequest;
import app.api.IdNameRequest;
import app.api.ObjectRequest;
import state.UiState;

public class StateViewModel extends ViewModel {
    // Emits the UiState matching the request type; returns the suspension marker when the emit suspends
    public static Object emitState(StateViewModel stateViewModel, kotlinx.coroutines.flow.FlowCollector flowCollector, BaseRequest baseRequest, kotlin.coroutines.Continuation continuation) {
        // Throws NullPointerException when stateViewModel is null; nothing else of it is used.
        stateViewModel.getClass();
        boolean z = baseRequest instanceof EmptyRequest;
        Object unit = kotlin.Unit.INSTANCE;
        Object result;
        if (z) {
            // EmptyRequest is the only case built with true as the first argument and with no key,
            // label or payload.
            result = flowCollector.emit(new UiState(true, false, null, null, null, 30), continuation);
            if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return unit;
            }
        } else if (baseRequest instanceof IdNameRequest) {
            result = flowCollector.emit(new UiState(false, false, baseRequest.key, baseRequest.label, null, 19), continuation);
            if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return unit;
            }
        } else {
            if (!(baseRequest instanceof ObjectRequest)) {
                // Any other request type emits nothing and returns Unit at once.
                return unit;
            }
            result = flowCollector.emit(new UiState(false, false, null, null, baseRequest.payload, 15), continuation);
            if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return unit;
            }
        }
        // Reached only when emit suspended, so the caller gets COROUTINE_SUSPENDED and is resumed
        // later through the continuation.
        unit = result;
        return unit;
    }
}
