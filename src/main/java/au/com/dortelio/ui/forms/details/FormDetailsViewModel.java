/*
 * View model that keeps a MediaRequestFactory and a ReportService given at construction, plus two
 * flows built once in the constructor. One is a mutable state flow created by qa1.a from an
 * initial UiState, and the other is a mutable shared flow from e_2.a. Each flow is stored in two
 * final fields that reference the same object, so a value written through one field reaches
 * collectors of the other.
 */
package au.com.dortelio.ui.forms.details;

import app.sync.MediaRequestFactory;
import app.sync.ReportService;

import app.ui.common.StateViewModel;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

public final class FormDetailsViewModel extends StateViewModel {
    public final MediaRequestFactory repository;
    public final ReportService preferences;
    public final MutableStateFlow stateFlow;
    public final MutableStateFlow uiState;
    public final MutableSharedFlow eventChannel;
    public final MutableSharedFlow events;
    
    public FormDetailsViewModel(final MediaRequestFactory repository, final ReportService preferences) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        final MutableStateFlow stateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.stateFlow = stateFlow;
        this.uiState = stateFlow;
        final MutableSharedFlow eventChannel = e_2.a(0, null, 7);
        this.eventChannel = eventChannel;
        this.events = eventChannel;
    }
}
