package app.ui.common;

import androidx.lifecycle.g1_2;

import app.api.BaseRequest;
import app.api.EmptyRequest;
import app.api.IdNameRequest;
import app.api.ObjectRequest;
import state.UiState;

public class StateViewModel extends g1_2 {
    // Emits the UiState matching the request type; returns the suspension marker when the emit suspends
    public static Object emitState(StateViewModel stateViewModel, hq.z_2 flowCollector, BaseRequest baseRequest, mp.d_2 continuation) {
        // Throws NullPointerException when stateViewModel is null.
        stateViewModel.getClass();
        boolean z = baseRequest instanceof EmptyRequest;
        Object unit = ip.l_2.a;
        Object result;
        if (z) {
            result = flowCollector.a(new UiState(true, false, null, null, null, 30), continuation);
            if (result != np.a_2.COROUTINE_SUSPENDED) {
                return unit;
            }
        } else if (baseRequest instanceof IdNameRequest) {
            result = flowCollector.a(new UiState(false, false, baseRequest.key, baseRequest.label, null, 19), continuation);
            if (result != np.a_2.COROUTINE_SUSPENDED) {
                return unit;
            }
        } else {
            // Any other request type emits nothing and returns unit.
            if (!(baseRequest instanceof ObjectRequest)) {
                return unit;
            }
            result = flowCollector.a(new UiState(false, false, null, null, baseRequest.payload, 15), continuation);
            if (result != np.a_2.COROUTINE_SUSPENDED) {
                return unit;
            }
        }
        // Reached only when the emit suspended, so the suspension marker goes back to the caller.
        unit = result;
        return unit;
    }
}
