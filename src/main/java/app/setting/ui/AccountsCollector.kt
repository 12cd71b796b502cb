package app.setting.ui

import android.view.LayoutInflater
import android.widget.TextView
import app.account.LoginCredentials
import app.binding.CentreInOutDialogBinding
import app.board.SwitchClickListener
import app.medications.ItemClickListener
import au.com.dortelio.R
import views.ViewFinder

/**
 * Lists the accounts stored on the device under the settings' accounts, one row each (name and
 * email): tapping a row signs in to that account, its remove button asks before removing it.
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
            root.setOnClickListener(ItemClickListener(21, owner, account))
            layout.addView(root)
        }
    }
}
