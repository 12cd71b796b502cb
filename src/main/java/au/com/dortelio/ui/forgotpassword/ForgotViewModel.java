/*
 * Holds the forgot-password screen's ApiContext and one shared flow for confirm events. That flow
 * is reachable through four fields that all reference the same object, so an emit through
 * mutableEvents reaches collectors of events or confirmStateFlow.
 */
package au.com.dortelio.ui.forgotpassword;

import com.bumptech.glide.e_2;

import app.api.ApiContext;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

public final class ForgotViewModel extends StateViewModel {
  public final ApiContext repository;
  public final MutableSharedFlow _confirmStateFlow;
  public final MutableSharedFlow confirmStateFlow;
  /** The same flow, under the names the submit handler and the fragment use. */
  public final MutableSharedFlow mutableEvents;
  public final MutableSharedFlow events;

  public ForgotViewModel(final ApiContext repository) {
    super();
    this.repository = repository;
    // All four flow fields are assigned from this single instance.
    this._confirmStateFlow = e_2.a(0, null, 7);
    this.confirmStateFlow = this._confirmStateFlow;
    this.mutableEvents = this._confirmStateFlow;
    this.events = this._confirmStateFlow;
  }
}
