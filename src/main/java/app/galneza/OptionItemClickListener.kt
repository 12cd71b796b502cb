package app.galneza

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import app.convert.AppPreferences
import app.listing.ReportListingFragment
import app.res.StringRes
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.ui.calvelix.CalveLixActivity
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity
import au.com.dortelio.ui.obtetor.ObteTorActivity
import navigation.Navigator

/**
 * An entry of the report listing's option popup (kind 1): the popup closes and the entry's screen
 * opens: the staff member's documents, weekly time sheets, the administrator portal (the centre's
 * app url), the early years news, or the employee details.
 */
internal class OptionItemClickListener(
    private val kind: Int,
    private val options: List<SettingModel>,
    private val fragment: ReportListingFragment,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.optionPopup.dismiss()
        val option = options[position]
        val activity = fragment.requireBaseActivity()
        when (option.resNameId) {
            StringRes.my_document -> activity.startActivity(
                Intent(activity, DocumentActivity::class.java).putExtra("intent_document_staff", 1)
            )
            StringRes.my_weekly_timesheets -> activity.startActivity(Intent(activity, ObteTorActivity::class.java))
            StringRes.administrator_portal -> Navigator.openWebPage(
                activity,
                AppPreferences.preferences?.getString("PREF_CONFIG_APP_URL", "") ?: "",
                option.resName
            )
            StringRes.early_years_news -> activity.startActivity(Intent(activity, CalveLixActivity::class.java))
            StringRes.my_employee_details -> activity.startActivity(Intent(activity, EmployeeDetailsActivity::class.java))
        }
    }
}
