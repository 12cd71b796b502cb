/*
 * Shows a room's nappy-change report as a list and lets the user look up or edit one child's
 * changes. Tapping a name sends a per-child request through NappyChangesLoader. Tapping the nappy
 * cell opens a menu handled by NappyMenuItemListener. fetchData sends the room report through
 * NappyReportLoader. initObservers turns the view model's uiStateFlow, nappyFlow and errorFlow
 * into list updates, status messages and toasts.
 */
package app.report.nappychanges

import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.viewModels
import app.api.BaseRequest
import app.listeners.ItemActionListener
import app.ui.adapter.MultiTypeAdapter
import au.com.dortelio.R
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.report.nappychanges.NappyViewModel
import au.com.dortelio.ui.report.reports.ReportActivity
import com.google.android.gms.internal.ads.oi_2
import java.util.Calendar
import java.util.Date
import androidx.appcompat.widget.PopupMenu

class NappyChangesFragment : HiltNappyFragment(), ItemActionListener {
    /**
     * The view model is scoped to this fragment and created lazily on first access, so it must not
     * be read before the fragment is attached.
     */
    val viewModel: NappyViewModel by viewModels()

    // Java sets and reads it as a field (a lateinit property's field is public).
    lateinit var multiAdapter: MultiTypeAdapter

    companion object {
        const val NO_FLAGS = 0
    }

    override fun onItemAction(position: Int, v: View, item: Any?) {
        // This cast throws if item is null or not a UserModel. After it, the smart cast lets both
        // branches read UserModel members.
        item as UserModel
        when (v.id) {
            R.id.item_report_tv_name -> {
                // Loads today's nappy changes of the tapped child
                val model = viewModel
                val childId = item.childId
                val first = oi_2.J()
                val second = oi_2.Y()
                val third = oi_2.W()
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                // Formats the current time as a zero-padded year-month-day string in the device's
                // default time zone, which getNappy takes as the day.
                val date = DateFormat.format("yyyy-MM-dd", calendar.time).toString()
                // Each request passed to the lambda goes to NappyChangesLoader, which emits it
                // into the view model's errorChannel.
                com.bumptech.glide.c_2.H(
                    com.bumptech.glide.c_2.K(
                        model.nappyRepository.getNappy(first, second, third, childId, date),
                    ) { result: BaseRequest -> NappyChangesLoader(model, result) },
                    com.bumptech.glide.e_2.U(model),
                )
            }
            R.id.item_report_tv_nappy -> {
                val popup = PopupMenu(requireContext(), v)
                // The listener gets the row's item, this fragment and its position, so the chosen
                // menu action can update that row.
                popup.setOnMenuItemClickListener(NappyMenuItemListener(
                    item,
                    this,
                    position,
                ))
                popup.inflate(R.menu.menu_nappy_changes_full)
                popup.show()
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * re-registered when the view is recreated.
     */
    override fun initObservers() {
        // The room's children with their nappy changes, as NappyChangeObserver lists them.
        com.bumptech.glide.d_2.e(viewModel.uiStateFlow).observe(viewLifecycleOwner, NappyChangeObserver(this, 0))
        // A second observer of uiStateFlow runs alongside NappyChangeObserver and calls addData(1)
        // only on Success.
        com.bumptech.glide.d_2.e(viewModel.uiStateFlow)
            .observe(viewLifecycleOwner) { states ->
                if (states is Success) {
                    multiAdapter.addData(1)
                }
            }
        com.bumptech.glide.d_2.e(viewModel.nappyFlow)
            .observe(viewLifecycleOwner) { states ->
                when (states) {
                    is OnSaved -> {
                        multiAdapter.updateItem(states.position)
                        // The title comes from emptyOrNotBlank, which falls back to label_success.
                        // The !! throws if the result is still null. The message is the one
                        // carried by the state.
                        val (title, message) = textOrNull(R.string.label_nappy)
                            .concat(getString(R.string.label_updated))
                            .emptyOrNotBlank { getString(R.string.label_success) }!! to states.message
                        state(title, message)
                    }

                    is OnError -> toastError(states.message)

                    is OnProcessing -> loading()
                    is OnComplete -> completed()
                }
            }
        // An OnError on errorFlow toasts just as an OnError on nappyFlow does.
        com.bumptech.glide.d_2.e(viewModel.errorFlow)
            .observe(viewLifecycleOwner) { states ->
                if (states is OnError) {
                    toastError(states.message)
                }
            }
    }

    override fun setupViews() {
        filterLayout().visibility = View.VISIBLE
        // The cast throws unless the host is a ReportActivity, whose pendingItems fill the
        // spinner.
        setupSpinner(-1, (requireActivity() as ReportActivity).pendingItems)
        swipeRefresh().setOnRefreshListener {
            // Pull-to-refresh reloads the report with isAll set to false.
            fetchData(false)
        }
    }

    override fun fetchData(isAll: Boolean) {
        val spinnerPosition = roomSpinner().selectedItemPosition
        // Stops the refresh indicator as soon as the request starts, instead of when its result
        // arrives.
        swipeRefresh().isRefreshing = false
        // Position 0, or any position without a room filter, gives "-". For example, position 2
        // with a filter gives rooms()[2].roomId, so rooms() indexes must line up with spinner
        // positions.
        val roomId = if (spinnerPosition == 0) {
            "-"
        } else {
            if (hasRoomFilter()) {
                (rooms()[spinnerPosition] as RoomModel).roomId
            } else {
                "-"
            }
        }
        val model = viewModel
        val second = oi_2.Y()
        val first = oi_2.J()
        val third = oi_2.W()
        // Report results reach NappyReportLoader, which emits them into uiState.
        com.bumptech.glide.c_2.H(
            com.bumptech.glide.c_2.K(
                model.reportRepository.getReport(first, second, third, roomId, true),
            ) { result: BaseRequest -> NappyReportLoader(model, result) },
            com.bumptech.glide.e_2.U(model),
        )
    }
}
