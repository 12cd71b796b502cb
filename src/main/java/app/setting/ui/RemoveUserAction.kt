package app.setting.ui

import app.db.AccountDaoImpl
import au.com.dortelio.ui.setting.SettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Deletes the stored account userId from the device (its row is already off the list). */
class RemoveUserAction(
    private val model: SettingViewModel,
    private val userId: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = (model.accountDAO as AccountDaoImpl).deleteById(userId)
}
