package checklisteners

import android.view.View
import android.widget.CompoundButton
import app.binding.FragmentParentSignChildBinding
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildFragment

/**
 * The parent sign-in screen's medication checkbox (kind 1, the only kind built): ticking it asks
 * for the medication's name (required before signing in) and brings in the medication list and
 * signature when more than one child is signed in; unticking hides the name again.
 */
class CheckedChangeListener(private val kind: Int, private val fragment: ParentSignChildFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val binding = fragment.binding as FragmentParentSignChildBinding? ?: return
        binding.edtMedicationName.visibility = if (isChecked) View.VISIBLE else View.GONE
        fragment.updateSignatureVisibility()
    }
}
