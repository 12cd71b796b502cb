package au.com.dortelio.ui.menu

import app.sync.AuthRequests
import app.ui.common.StateViewModel
import com.google.android.gms.internal.ads.qa1
import kotlinx.coroutines.flow.MutableStateFlow
import state.UiState

/**
 * The side menu's state: the staff rooms (menuItems, fed by the group fetches) and the parent's
 * menu list (menuStats, fed by the menu item fetch). Each is held under its mutable name too.
 */
class MenuViewModel(
    @JvmField val repository: MenuRepository,
    // The parent menu build's requests (MenuSyncRequest).
    @JvmField val menuProvider: AuthRequests
) : StateViewModel() {
    @JvmField val menuRepository = repository
    @JvmField val mutableMenuGroup: MutableStateFlow<UiState> = qa1.a(UiState(false, true, null, null, null, 29))
    @JvmField val menuItems = mutableMenuGroup
    @JvmField val mutableMenuItems: MutableStateFlow<UiState> = qa1.a(UiState(false, true, null, null, null, 29))
    @JvmField val menuStats = mutableMenuItems
}
