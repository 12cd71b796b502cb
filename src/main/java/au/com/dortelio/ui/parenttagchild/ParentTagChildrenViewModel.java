package au.com.dortelio.ui.parenttagchild;

import com.google.android.gms.internal.ads.qa1;

import hq.DiaryFlow;

import o8.UiState;

import app.ui.common.StateViewModel;

public final class ParentTagChildrenViewModel extends StateViewModel {
    /**
     * Both fields hold the same flow. Observers use childrenState.
     */
    public final DiaryFlow childrenStateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
    public final DiaryFlow childrenState = childrenStateFlow;
}
