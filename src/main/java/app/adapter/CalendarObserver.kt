package app.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import app.binding.FragmentCalendarBinding
import app.ui.common.StateObserver
import au.com.dortelio.domain.model.CalendarModel

/**
 * CalendarFragment's observers. Kind 0: the month's events, listed under the calendar, each
 * opening its detail through the fragment. Kind 1: the calendar's PDF link, shown as the toolbar
 * button whose tag onPdfClick reads; no link hides the button.
 */
class CalendarObserver(
    private val fragment: CalendarFragment,
    private val kind: Int,
) : StateObserver(fragment) {

    override fun onGenericError(obj: Any?) {
        super.onGenericError(obj)
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val events = (obj as List<CalendarModel>?) ?: emptyList()
                fragment.events = events
                val binding = fragment.viewProvider!! as FragmentCalendarBinding
                binding.recyclerView?.adapter = MultiTypeAdapter(fragment.baseActivity, fragment, events)
                binding.calendar.updateCalendar()
            }
            else -> {
                val pdf = obj as String?
                val button = fragment.toolbar.pdfButton as AppCompatImageButton
                button.tag = pdf
                button.visibility = if (pdf.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
