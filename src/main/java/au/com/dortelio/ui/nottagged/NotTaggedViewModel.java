/*
 * Holds the profile service that NotTaggedActivity fetches through and a StateFlow seeded with an
 * initial UiState. New collectors get that value at once, and the ReadOnly field is the same
 * object.
 */
package au.com.dortelio.ui.nottagged;

import com.google.android.gms.internal.ads.qa1;

import app.sync.ProfileService;

import app.ui.common.StateViewModel;

import state.UiState;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class NotTaggedViewModel extends StateViewModel {
    public final ProfileService repository;
    public final MutableStateFlow notTaggedState;
    public final MutableStateFlow notTaggedStateReadOnly;

    public NotTaggedViewModel(ProfileService repository) {
        this.repository = repository;
        this.notTaggedState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.notTaggedStateReadOnly = this.notTaggedState;
    }
}
