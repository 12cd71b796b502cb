package app.setting.ui

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.setting.SettingViewModel

class SettingEventCollector(private val model: SettingViewModel) {
    suspend operator fun invoke(event: BaseRequest) {
        // Results go to messageState, while SettingStateCollector uses loadingState.
        emitState(model, model.messageState, event)
    }
}
