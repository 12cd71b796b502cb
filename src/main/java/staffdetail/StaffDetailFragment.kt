package staffdetail

import androidx.fragment.app.DialogFragment

/**
 * A staff member's details, shown over the staff list (INTENT_FROM_STAFF_LIST, closed by dismissing
 * it) or as a screen of its own (closed by finishing the screen).
 */
class StaffDetailFragment : DialogFragment()
