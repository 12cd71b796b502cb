package app.common

import android.os.Bundle
import app.ui.common.BaseFragment
import app.convert.AppPreferences
import app.listing.ReportListingFragment
import java.util.Locale

/**
 * Small lookups the report listing and parent sign-in screens share.
 */
object AppHelper {
    /** The report listing screen; fromLogin opens it on the staff task list. */
    fun newReportListingFragment(fromLogin: Boolean): BaseFragment<*> = ReportListingFragment().apply {
        arguments = Bundle().apply { putBoolean("intent_select_task_from_login", fromLogin) }
    }

    /** This device's push subscription id, stored once the push service gave it; "" before. */
    fun getSubscriptionId(): String =
        AppPreferences.preferences?.getString("pref_one_signal_user_ud", "") ?: ""

    /** The kind of push subscription this device has. */
    fun getSubscriptionType(): String = "AndroidPush"
}

/**
 * Where the app runs now.
 */
class AppState private constructor() {
    /** The device's country, as its locale gives it (e.g. "AU"). */
    fun getCountryId(): String = Locale.getDefault().country

    companion object {
        @JvmField
        val current = AppState()
    }
}
