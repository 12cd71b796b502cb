/*
 * View model that keeps a PostDetailRequestFactory and one mutable state flow, created by qa1.a
 * from an initial UiState; stateFlow and uiState are two final fields that reference that same
 * flow, so a value written through either is seen through both.
 */
package au.com.dortelio.ui.forms.list;

import app.sync.PostDetailRequestFactory;

import app.ui.common.StateViewModel;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

public final class FormListViewModel extends StateViewModel
{
    public final PostDetailRequestFactory repository;
    public final MutableStateFlow stateFlow;
    public final MutableStateFlow uiState;
    
    public FormListViewModel(final PostDetailRequestFactory repository) {
        super();
        this.repository = repository;
        final MutableStateFlow stateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.stateFlow = stateFlow;
        this.uiState = stateFlow;
    }
}
