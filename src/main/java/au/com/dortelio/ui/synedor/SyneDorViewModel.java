/*
 * Holds the sunscreen detail screen's data: two state flows, each starting from a UiState built
 * with the same arguments, and a shared flow for refresh events. Each public flow field refers to
 * the same object as its mutable twin, so the screen observes exactly what this class emits into.
 * loadSunscreenData fetches the roster sheet and passes the results to SyneDorRefresher, and
 * refresh simply repeats that load.
 */
package au.com.dortelio.ui.synedor;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.sync.CentreRequestFactory;
import app.sync.CommunityService;
import app.sync.RosterRequestFactory;

import synedor.SyneDorRefresher;

import state.UiState;

import app.ui.common.StateViewModel;

public final class SyneDorViewModel extends
    StateViewModel {

  public final CommunityService sunscreenRepository;
  public final MutableSharedFlow mutableRefreshEvents;
  public final MutableSharedFlow refreshEvents;
  public final MutableStateFlow mutableSortState;
  public final MutableStateFlow mutableState;
  public final RosterRequestFactory detailRepository;
  public final MutableStateFlow sortState;
  public final CentreRequestFactory userRepository;
  public final MutableStateFlow state;

  public SyneDorViewModel(
      CommunityService sunscreenRepository,
      CentreRequestFactory userRepository,
      RosterRequestFactory detailRepository
  ) {
    // The repositories are stored as given. sunscreenRepository's fetchReports is called from the
    // activity, not from this class.
    this.sunscreenRepository = sunscreenRepository;
    this.userRepository = userRepository;
    this.detailRepository = detailRepository;
    MutableStateFlow delivery = qa1.a(
        new UiState(false, true, null, null, null, 29)
    );
    mutableState = delivery;
    this.state = delivery;
    // Built separately from the state value above, so the two flows never share a starting UiState
    // instance.
    MutableStateFlow dispatch = qa1.a(
        new UiState(
            false,
            true,
            null,
            null,
            null,
            29
        )
    );
    mutableSortState = dispatch;
    this.sortState = dispatch;
    MutableSharedFlow measurement = com.bumptech.glide.e_2.a(0, null, 7);
    this.mutableRefreshEvents = measurement;
    this.refreshEvents = measurement;
  }

  /**
   * The three IDs are read each time this is called, not cached. Results pass to
   * SyneDorRefresher.
   */
  public final void loadSunscreenData() {
    c_2.H(
        c_2.K(
            detailRepository.fetchRosterSheet(
                oi_2.J(),
                oi_2.Y(),
                oi_2.W()
            ),
            new SyneDorRefresher(this, null)
        ),
        com.bumptech.glide.e_2.U(this)
    );
  }

  /** Loads the list again after a change, as the screen's callback asks. */
  public final void refresh() {
    loadSunscreenData();
  }
}
