/*
 * Holds the tag-children screen's state as one MutableStateFlow, made by qa1.a from an initial
 * UiState; childrenState is that same object under the name the activity observes.
 */
package au.com.dortelio.ui.parenttagchild;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.ui.common.StateViewModel;

public final class ParentTagChildrenViewModel extends StateViewModel {
    public final MutableStateFlow childrenStateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
    public final MutableStateFlow childrenState = childrenStateFlow;
}
