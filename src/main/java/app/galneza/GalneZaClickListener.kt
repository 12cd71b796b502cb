/*
 * Handles clicks on the GalneZa screen, with the constructor's type choosing the action: opening
 * tag-people, picking media, showing a date picker, submitting, or toggling parentPopup. The
 * submit path checks tagged people, required fields, signatures and media in order inside one
 * when. There, an unfilled field ends the click, a false result shows an error, and a true result
 * either asks for confirmation or submits. All state is read from the activity and its binding.
 */
package app.galneza

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.adapter.ConfirmDialogCallback
import app.convert.AppPreferences
import app.media.pickMedia
import res.StringRes
import app.ui.helper.UiHelper.Companion.isFieldFilled
import app.ui.helper.UiHelper.Companion.showConfirmDialog
import app.ui.helper.UiHelper.Companion.showDatePicker
import au.com.dortelio.ui.galneza.GalneZaActivity
import au.com.dortelio.ui.tagpeople.TagPeopleActivity
import java.io.Serializable

internal class GalneZaClickListener(
    private val activity: GalneZaActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // The new intent is stored on activity.intent and carries the tagged people plus
                // intent_is_from_injury set to true, and then tagPeopleLauncher starts it.
                activity.intent = Intent(activity, TagPeopleActivity::class.java)
                activity.intent.putExtra("intent_tag_people", activity.taggedPeople as Serializable)
                activity.intent.putExtra("intent_is_from_injury", true)
                activity.tagPeopleLauncher.launch(activity.intent)
            }
            1 -> pickMedia(activity, activity.mediaLauncher, true, activity.attachments)
            // The clicked view is cast to EditText, so type 2 works only when the listener is set
            // on an EditText.
            2 -> showDatePicker(activity, view as EditText, null, null, false, true, false, null)
            3 -> {
                // Incomplete fields stop silently; a failed signature check shows an error
                val isValid = when {
                    // Branches are tried from top to bottom, so an empty tag list is caught before
                    // any field check and leads to the please_tag_a_child error.
                    activity.taggedPeople.isEmpty() -> false
                    !isFieldFilled(activity.binding.edtIncidentDate) -> return
                    !isFieldFilled(activity.binding.edtIncidentLoc) -> return
                    !isFieldFilled(activity.binding.edtIncidentActivity) -> return
                    !isFieldFilled(activity.binding.edtIncidentCause) -> return
                    !isFieldFilled(activity.binding.edtIncidentSurrounding) -> return
                    !isFieldFilled(activity.binding.edtIncidentMissing) -> return
                    !isFieldFilled(activity.binding.edtIncidentRemoved) -> return
                    (activity.binding.radioMedicalYes.isChecked || activity.binding.radioMedicalNo.isChecked) &&
                            !isFieldFilled(activity.binding.edtActionMedicalDetails) -> return
                    !isFieldFilled(activity.binding.edtActionMedicalStep) -> return

                    !isFieldFilled(activity.binding.edtNotiDirector) -> return
                    !isFieldFilled(activity.binding.edtNotiDirectorDate) -> return
                    !isFieldFilled(activity.binding.edtWitnessName) -> return
                    // This branch is reached only after every required field is filled. If either
                    // signature view reports isValid() as true, isValid becomes false and
                    // must_sign_signature is shown.
                    activity.binding.signatureView.isValid() || activity.binding.signatureWitnessView.isValid() -> false
                    (AppPreferences.sharedPreferences?.getBoolean("PREF_CONFIG_RP_SIGNIN_CIDENT", false) == true) &&
                            !activity.binding.cbNoSignature.isChecked && activity.binding.mediaField.isValid() -> false
                    // The edtDescription text is asserted non-null with !!, so a null text throws
                    // here.
                    activity.binding.edtDescription.text!!.trim().isNotEmpty() && activity.binding.mediaField.isValid() -> false
                    else -> true
                }

                // With no attachments, a confirm dialog opens and a ConfirmDialogCallback of type
                // 2 handles the answer. Otherwise submitGalneZa runs at once.
                if (isValid) {
                    if (activity.attachments.isEmpty()) {
                        showConfirmDialog(
                            activity,
                            activity.getString(StringRes.injury_report),
                            activity.getString(StringRes.no_image_attached_want_to_proceed),
                            activity.getString(StringRes.ok),
                            activity.getString(StringRes.cancel),
                            ConfirmDialogCallback(type = 2, activity = activity),
                            null,
                            true
                        )
                    } else activity.submitGalneZa()
                } else activity.showErrorRes(
                    when {
                        activity.taggedPeople.isEmpty() -> StringRes.please_tag_a_child
                        else -> StringRes.must_sign_signature
                    }
                )
            }
            else -> {
                // Any type other than 0 to 3 toggles parentPopup, dismissing it when it is showing
                // and showing it when it is not.
                if (activity.parentPopup.isShowing)
                    activity.parentPopup.dismiss()
                else activity.parentPopup.show()
            }
        }
    }
}
