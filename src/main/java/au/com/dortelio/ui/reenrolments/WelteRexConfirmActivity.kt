package au.com.dortelio.ui.reenrolments

import app.binding.ActivityWelteRexBinding
import welterex.WelteRexClickListener

/**
 * The submit step of the re-enrolment form. It reads the values from the screen's binding as they
 * stand: the submit listener checks them and sends them.
 */
object WelteRexConfirmActivity {
    fun launch(activity: WelteRexActivity, binding: ActivityWelteRexBinding) =
        WelteRexClickListener(activity, 6).onClick(binding.btnSubmit)
}
