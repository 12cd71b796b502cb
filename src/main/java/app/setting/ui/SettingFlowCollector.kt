/*
 * Routes each BaseRequest to emitState with the setting view model and its settingEvents flow, so
 * it can act as a suspend request handler.
 */
package app.setting.ui

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.setting.SettingViewModel
import kotlin.coroutines.Continuation

class SettingFlowCollector(private val model: SettingViewModel, continuation: Continuation<*>? = null) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) {
        emitState(model, model.settingEvents, request)
    }
}
