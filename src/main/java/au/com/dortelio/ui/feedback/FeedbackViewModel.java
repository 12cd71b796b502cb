/*
 * Holds the feedback screen's RemoteRequests repository and a shared flow for confirm events,
 * which both flow fields reference as one object.
 */
package au.com.dortelio.ui.feedback;

import com.bumptech.glide.e_2;

import app.sync.RemoteRequests;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

public final class FeedbackViewModel extends StateViewModel {
  public final RemoteRequests repository;
  public final MutableSharedFlow _confirmStateFlow;
  public final MutableSharedFlow confirmStateFlow;

  public FeedbackViewModel(final RemoteRequests repository) {
    super();
    this.repository = repository;
    // One flow is created, and the public field below is the same instance, not a copy.
    this._confirmStateFlow = e_2.a(0, null, 7);
    this.confirmStateFlow = this._confirmStateFlow;
  }
}
