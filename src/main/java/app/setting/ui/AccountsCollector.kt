package app.setting.ui

import android.view.LayoutInflater
import android.widget.TextView
import app.account.LoginCredentials
import app.binding.CentreInOutDialogBinding
import app.board.SwitchClickListener
import au.com.dortelio.R
import views.ViewFinder

/**
 * Lists the accounts stored on the device under the settings' accounts, one row each (name and
 * email); a row's remove button asks before the account is removed.
 */
class AccountsCollector(private val owner: SettingFragment) {
    operator fun invoke(accounts: Any?) {
        val layout = (owner.binding as app.binding.SettingBinding).accountsLayout
        layout.removeAllViews()
        val inflater = LayoutInflater.from(layout.context)
        for (account in (accounts as List<*>?).orEmpty()) {
            account as LoginCredentials
            val root = inflater.inflate(R.layout.item_setting_account, layout, false)
            val row = CentreInOutDialogBinding(root, ViewFinder.require(R.id.item_setting_account_btn_remove, root),
                ViewFinder.require(R.id.item_setting_account_tv_name, root),
                ViewFinder.require(R.id.item_setting_account_tv_email, root), null)
            (row.secondView as TextView).text = "${account.firstName} ${account.surname}".trim()
            (row.thirdView as TextView).text = account.email
            row.firstView.setOnClickListener(SwitchClickListener(owner, row, account, 10))
            layout.addView(root)
        }
    }
}
