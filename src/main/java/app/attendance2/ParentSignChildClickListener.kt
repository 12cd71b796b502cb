package app.attendance2

import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildFragment
import au.com.dortelio.ui.publicmode.PublicModeActivity
import app.ui.common.emitState
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonObject
import app.binding.FragmentParentSignChildBinding
import dates.DateFormatter
import app.ui.helper.UiHelper
import kotlinx.coroutines.launch
import navigation.Navigator
import network.RemoteDataSource
import resources.StringRes
import state.UiState

/**
 * Action 0 clears the estimated pickup, 1 hides the keyboard, and any other value submits the
 * sign-in or sign-out.
 */
class ParentSignChildClickListener : View.OnClickListener {
    val action: Int
    val fragment: ParentSignChildFragment

    constructor(
        fragment: ParentSignChildFragment,
        action: Int,
    ) {
        this.action = action
        this.fragment = fragment
    }

    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                val binding = fragment.binding as FragmentParentSignChildBinding
                binding.edtEstimatedPickup.setText("")
            }

            1 -> {
                // Only attach action 1 to an EditText; the cast throws for any other view.
                Navigator.hideKeyboard(fragment.baseActivity, (view as EditText))
            }

            else -> {
                // With no child selected the click does nothing and shows no error.
                if (fragment.childAdapter.selected.size != 0) {
                    val binding = fragment.binding as FragmentParentSignChildBinding
                    // A ticked medication box needs a medication name; otherwise the click returns
                    // silently.
                    if (!binding.cbMedication.isChecked || UiHelper.isFieldFilled(binding.edtMedicationName)) {
                        // Errors are checked in order: a medication child must be picked before
                        // the signature is checked.
                        val res = if (binding.rvChildren.visibility == View.VISIBLE &&
                            (binding.rvChildren.adapter as ParentSignChildAdapter).selected.isEmpty()
                        ) {
                            StringRes.select_child_received_medicaiton
                        } else if (!binding.signatureView.isEmpty()) {
                            // Trims control characters and spaces from both ends
                            var comment = binding.edtComments.text.toString()
                                .trim { it <= ' ' }
                            // The ". " separator is added only when a pickup time follows, e.g.
                            // "Late" and "03:30 PM" give "Late. Estimated Pickup: 03:30 PM".
                            if (comment.isNotEmpty() && binding.edtEstimatedPickup.text.toString().isNotEmpty()) {
                                comment = "$comment. "
                            }
                            val estTimePickUp = binding.edtEstimatedPickup.text.toString()
                            var estPickupTime: String? = null
                            if (estTimePickUp.isNotEmpty()) {
                                comment = "${comment}Estimated Pickup: $estTimePickUp"
                                // Converts the 12-hour entry to 24-hour for the request, e.g.
                                // "03:30 PM" becomes "15:30".
                                estPickupTime = DateFormatter.convert(estTimePickUp, "hh:mm aaa", "HH:mm")
                            }

                            val note = binding.edtNote.text.toString()
                            if (note.isNotEmpty()) {
                                // The note goes last in brackets, e.g. "Late (bring hat)", or just
                                // "(bring hat)" when there is no comment.
                                comment = if (comment.isEmpty()) {
                                    "(%s)".format(note)
                                } else {
                                    comment + " (%s)".format(note)
                                }
                            }

                            val medication = if (binding.cbMedication.isChecked) {
                                binding.edtMedicationName.text.toString()
                            } else {
                                "no"
                            }
                            // Medication children come from the separate list when it is shown,
                            // otherwise from all selected children; the list is empty when
                            // medication is unticked.
                            val childrenList: List<ReportModel> =
                                if (binding.cbMedication.isChecked) {
                                    if (binding.rvChildren.visibility == View.VISIBLE) (binding.rvChildren.adapter as ParentSignChildAdapter).selected else fragment.childAdapter.selected
                                } else {
                                    arrayListOf()
                                }
                            // Everything the request needs is read from the views here; the
                            // coroutine below uses only these captured values.
                            val bitmap = binding.signatureView.signaturePad.signatureBitmap
                            val model = fragment.viewModel
                            val children: List<ReportModel> = fragment.childAdapter.selected

                            val signOut = binding.signOutToggle.isSelected

                            val sunscreen = binding.cbSunscreen.isChecked

                            val user = fragment.user
                            val publicMode = fragment.k() is PublicModeActivity
                            val parentId = user.id
                            val parent = user.name

                            model.viewModelScope.launch {
                                model.submitState.emit(UiState(true))
                                val signature = model.uploadRepository.uploadImage(bitmap, oi_2.H())
                                // An empty result means the upload failed, so no check-in or
                                // check-out is sent.
                                if (signature.isEmpty()) {
                                    model.submitState.emit(UiState(errorRes = StringRes.upload_fails))
                                    return@launch
                                }
                                val repository = model.repository
                                // Ids are joined with commas, e.g. children 4 and 9 give "4,9".
                                val childIds = StringBuilder()
                                var medicationSeparator = ""
                                var separator = ""
                                for (child in children) {
                                    childIds.append(separator)
                                    childIds.append(child.id)
                                    separator = ","
                                }
                                val medicationChildIds = StringBuilder()
                                for (child in childrenList) {
                                    medicationChildIds.append(medicationSeparator)
                                    medicationChildIds.append(child.id)
                                    medicationSeparator = ","
                                }
                                val json = JsonObject()
                                json.addProperty("Comments", comment)
                                json.addProperty("ChildId", childIds.toString())
                                // signOut picks the Out or In key names here and the "checkout" or
                                // "checkin" wrapper below.
                                json.addProperty(if (signOut) "SignatureOut" else "SignatureIn", signature)
                                json.addProperty(if (signOut) "SignOutParentId" else "SignInParentId", parentId)
                                json.addProperty(if (signOut) "SignOutParent" else "SignInParent", parent)
                                json.addProperty("Sunscreen", if (sunscreen) "yes" else "no")
                                json.addProperty("Medication", medication)
                                json.addProperty("MedicationChildren", medicationChildIds.toString())
                                // The pickup time is left out of the request when it is null or
                                // empty.
                                if (!estPickupTime.isNullOrEmpty()) {
                                    json.addProperty("EstimatedPickUpTime", estPickupTime)
                                }
                                val body = JsonObject()
                                body.add(if (signOut) "checkout" else "checkin", json)
                                val dataSource = repository.dataSource as RemoteDataSource
                                // Public mode and signOut together choose one of four endpoints.
                                val result = if (publicMode) {
                                    if (signOut) {
                                        dataSource.safeApiCall { dataSource.publicCheckOut(body) }
                                    } else {
                                        dataSource.safeApiCall { dataSource.publicCheckIn(body) }
                                    }
                                } else if (signOut) {
                                    dataSource.safeApiCall { dataSource.checkOut(body) }
                                } else {
                                    dataSource.safeApiCall { dataSource.checkIn(body) }
                                }
                                emitState(model, model.submitState, result)
                            }
                            // Returns after the submit starts, so the error below is shown only
                            // for the two failure cases.
                            return
                        } else {
                            StringRes.must_sign_signature
                        }
                        fragment.showErrorRes(res)
                    }
                }
            }
        }
    }
}
