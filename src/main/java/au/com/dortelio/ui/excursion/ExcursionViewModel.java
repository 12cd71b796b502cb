/*
 * Holds the excursion screen's state: a state flow seeded with an initial UiState and a shared
 * flow for confirm events. Each flow is exposed under several field names that point at one
 * object. The constructor stores the two repositories it receives; programRepository is the one
 * ExcursionActivity calls to fetch an excursion.
 */
package au.com.dortelio.ui.excursion;

import com.google.android.gms.internal.ads.qa1;

import app.sync.PostRequestFactory;
import app.sync.ScopedDataSource;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

public final class ExcursionViewModel extends StateViewModel {
  public final ScopedDataSource repository;
  public final PostRequestFactory programRepository;
  public final MutableStateFlow _excursionStateFlow;
  public final MutableStateFlow excursionStateFlow;
  public final MutableSharedFlow _confirmStateFlow;
  public final MutableSharedFlow confirmStateFlow;
  // The names the collectors use for the same flows.
  public final MutableStateFlow<Object> mutableUiState;
  public final MutableSharedFlow<Object> mutableEvents;

  public ExcursionViewModel(final ScopedDataSource repository,
      final PostRequestFactory programRepository) {
    super();
    this.repository = repository;
    this.programRepository = programRepository;
    // The initial UiState is set here, so a collector receives a value before any request has
    // finished.
    this._excursionStateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
    // The public and private names refer to one flow, so a value emitted through either is seen by
    // collectors of the other.
    this.excursionStateFlow = this._excursionStateFlow;
    this._confirmStateFlow = com.bumptech.glide.e_2.a(0, null, 7);
    this.confirmStateFlow = this._confirmStateFlow;
    this.mutableUiState = this._excursionStateFlow;
    this.mutableEvents = this._confirmStateFlow;
  }
}
