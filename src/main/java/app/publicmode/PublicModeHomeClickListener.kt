package app.publicmode

import android.content.Intent
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import au.com.dortelio.domain.model.PublicModeListModel
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment
import au.com.dortelio.ui.qip.QIPActivity
import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.SignatureView
import au.com.dortelio.ui.waitlist.WaitListActivity
import app.attendance2.DismissClickListener
import app.binding.CentreInOutDialogBinding
import app.binding.MultiLayoutBinding
import app.convert.AppPreferences
import app.dialog.makeSceenTransparent
import app.listeners.ItemActionListener
import app.medications.ItemClickListener
import navigation.Navigator
import app.ui.pin.BindingCheckedListener
import au.com.dortelio.R

/**
 * Handles taps on the public mode home grid by dispatching on the tapped entry's title string
 * resource.
 */
class PublicModeHomeClickListener(private val fragment: PublicModeHomeFragment) : ItemActionListener {
    override fun onItemAction(position: Int, view: View, obj: Any?) {
        // Any tap clears the previous message first, even when the title matches no branch below.
        fragment.getBinding().messageText.text = ""
        // obj must be a non-null PublicModeListModel or the cast throws. The when has no else, so
        // unlisted titles do nothing.
        when ((obj as PublicModeListModel).title) {
            R.string.attendance_visitor_sign_out -> {
                val actionDirections = ActionOnlyNavDirections(R.id.action_visitor_sign_out)
                NavHostFragment.findNavController(fragment).navigate(actionDirections)
            }

            // Staff and non-staff titles open the same dialog, and its text is always
            // centre_in_out.
            R.string.centre_in_out, R.string.staff_centre_in_out -> {
                val builder = AlertDialog.Builder(fragment.requireActivity())
                val dialogBinding = CentreInOutDialogBinding.inflateCentreInOut(fragment.layoutInflater)
                (dialogBinding.contentView as CustomTextView).text = fragment.getString(R.string.centre_in_out)
                builder.setCancelable(true)
                builder.setView(dialogBinding.root)
                val alertDialog = builder.create()
                alertDialog.makeSceenTransparent()
                dialogBinding.actionView.setOnClickListener(
                    ItemClickListener(12, dialogBinding, fragment)
                )
                dialogBinding.cancelButton.setOnClickListener(
                    DismissClickListener(alertDialog, 6)
                )
                // The fragment keeps a reference to whichever dialog is open.
                fragment.alertDialog = alertDialog
                alertDialog.show()
            }

            R.string.responsible_person -> {
                val builder = AlertDialog.Builder(fragment.requireActivity())
                val layoutInflater = LayoutInflater.from(fragment.requireActivity())
                val dialogBinding = MultiLayoutBinding.inflateDialogPublicMode(layoutInflater)
                val binding = (dialogBinding.fifthView as CentreInOutDialogBinding)
                (binding.contentView as SignatureView).setHint(R.string.signature)
                (dialogBinding.secondView as CustomClickTextView).isEnabled = false
                binding.cancelButton.visibility = View.GONE
                (binding.actionView as CustomCheckbox).setOnCheckedChangeListener(
                    BindingCheckedListener(dialogBinding, 1)
                )
                // Back and outside touches can't close this dialog, and the cancel button is
                // hidden. Closing goes through imageView's DismissClickListener.
                builder.setCancelable(false)
                builder.setView(dialogBinding.linearLayout)
                val alertDialog = builder.create()
                dialogBinding.secondView.setOnClickListener(
                    ItemClickListener(13, dialogBinding, fragment)
                )
                fragment.alertDialog = alertDialog
                (dialogBinding.imageView as CustomClickTextView).setOnClickListener(
                    DismissClickListener(alertDialog, 7)
                )
                alertDialog.show()
            }

            R.string.attendance_visitor_sign_in -> {
                val actionDirections = ActionOnlyNavDirections(R.id.action_visitor_sign_in)
                NavHostFragment.findNavController(fragment).navigate(actionDirections)
            }

            R.string.documents -> {
                val intent = Intent(fragment.requireActivity(), DocumentActivity::class.java)
                fragment.startActivity(intent)
            }

            R.string.curriculum_program -> {
                Navigator.openCurriculumProgram(fragment.requireActivity(), false, true)
            }

            // Room check-in has no screen of its own here. It asks the view model to load status.
            R.string.room_check_in -> {
                fragment.viewModel.loadStatus()
            }

            R.string.centre_qip -> {
                val activity = fragment.requireActivity()
                val intent = Intent(activity, QIPActivity::class.java)
                activity.startActivity(intent)
            }

            R.string.add_child_to_waitlist -> {
                val activity = fragment.requireActivity()
                // The list shows this entry only when the centre's wait list URL was non-empty at
                // load time. The wait list form joins the signed-in centre's list.
                activity.startActivity(Intent(activity, WaitListActivity::class.java))
            }
        }
    }
}
