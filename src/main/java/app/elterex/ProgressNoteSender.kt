package app.elterex

import androidx.lifecycle.lifecycleScope
import app.api.BaseRequest
import app.sync.addProgressNote
import au.com.dortelio.di.AppComponent
import au.com.dortelio.ui.hazardlogs.details.ElteRexDetailsActivity
import com.google.android.gms.internal.ads.oi_2
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Sends the hazard's status and progress note through the first commit's addProgressNote
 * (centre/elterex/update); each state of the request goes to the screen's onNoteState.
 */
fun sendProgressNote(activity: ElteRexDetailsActivity, status: String, note: String) {
    val app = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    val factory = app.postDetailRequestFactory(0)
    val staff = oi_2.M() + " " + oi_2.V()
    activity.lifecycleScope.launch {
        flow<BaseRequest> { addProgressNote(factory, oi_2.J(), oi_2.Y(), oi_2.W(), staff, activity.hazard.id, status, note) }
            .flowOn(Dispatchers.IO)
            .collect { activity.onNoteState(it) }
    }
}
