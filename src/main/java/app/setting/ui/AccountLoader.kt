package app.setting.ui

import datastore.FlowAdapter
import kotlinx.coroutines.flow.collectLatest

class AccountLoader(private val owner: SettingFragment) {
    suspend fun load() {
        // collectLatest cancels the previous handling whenever a newer account list arrives.
        FlowAdapter(owner.settingViewModel.accountDAO.getAllAccounts())
            .collectLatest { AccountsCollector(owner).invoke(it) }
    }
}
