/*
 * Collects the account list from the setting view model's DAO through FlowAdapter and hands each
 * emission to a new AccountsCollector. collectLatest cancels a still-running handler when a newer
 * list arrives.
 */
package app.setting.ui

import datastore.FlowAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

class AccountLoader(private val owner: SettingFragment, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        FlowAdapter(owner.settingViewModel.accountDAO.getAllAccounts())
            .collectLatest { AccountsCollector(owner).invoke(it) }
    }
}
