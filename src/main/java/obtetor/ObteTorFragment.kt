/*
 * Shows the time sheets of one date, read from the fragment's bundle, in a vertical RecyclerView.
 * setupViews configures the list and the refresh listener, then calls loadTimeSheets, which pairs
 * the flow from preferences.fetchCentreToken with an ObteTorStatusCollector. An item action sends
 * the item through repository.saveTimeSheet, paired with an ObteTorFooterCollector. The two
 * collectors write into submitFlow and errorFlow, while observeViewModel watches submitState and
 * errorState with two TimeSheetsObserver instances. setupViews must run before loadTimeSheets,
 * since only setupViews sets date.
 */
package obtetor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.MultiTypeAdapter
import au.com.dortelio.R
import au.com.dortelio.domain.model.TimeSheetModel
import au.com.dortelio.ui.obtetor.ObteTorViewModel
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import callbacks.TimeSheetsRefreshListener
import com.google.android.gms.internal.ads.oi_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import databinding.MyWeeklyTimeSheetsBinding
import app.listeners.ItemActionListener
import app.api.BaseRequest
import kotlinx.coroutines.flow.Flow

class ObteTorFragment : BaseFragment<MyWeeklyTimeSheetsBinding>(),
    ItemActionListener {

    private val viewModel: ObteTorViewModel by viewModels()
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Starts as an empty string, but setupViews overwrites it with the bundle value, which may be
     * null.
     */
    private var date: String? = ""

    override fun onItemAction(viewType: Int, view: View, item: Any?) {
        val timeSheetsViewModel = viewModel
        // Only a TimeSheetModel is accepted; a null or any other item makes this cast throw before
        // anything is saved.
        val timeSheet = item as TimeSheetModel
        val studentId = oi_2.J()
        val userId = oi_2.K()
        val siteId = oi_2.Y()
        val roomId = oi_2.W()
        // Update results pass through ObteTorFooterCollector, so they land in
        // errorFlow, not submitFlow.
        com.bumptech.glide.c_2.H(
            com.bumptech.glide.c_2.K(
                timeSheetsViewModel.repository.saveTimeSheet(studentId, userId, siteId, roomId, timeSheet) as Flow<BaseRequest>,
                ObteTorFooterCollector(timeSheetsViewModel)
            ),
            com.bumptech.glide.e_2.U(timeSheetsViewModel)
        )
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): MyWeeklyTimeSheetsBinding = MyWeeklyTimeSheetsBinding.inflate(inflater, parent)

    override fun observeViewModel() {
        com.bumptech.glide.d_2.e(viewModel.submitState).observe(
            this, TimeSheetsObserver(this, 0)
        )
        com.bumptech.glide.d_2.e(viewModel.errorState).observe(this, TimeSheetsObserver(this, 1))
    }

    override fun setupViews() {
        // With no bundle, the safe call yields null, and getString yields null for a missing key;
        // either case leaves date null, so loadTimeSheets then fails at date!!.
        date = bundle?.getString("BUNDLE_TIME_SHEET_DATE")
        val activity = requireBaseActivity()

        // Vertical list with a coloured divider between the items
        val dividerColor = R.color.screen_bg
        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL, false)
        val recyclerView = binding.recyclerView
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = manager
            if (dividerColor > 0) {
                val decoration = MaterialDividerItemDecoration(activity, null, manager.orientation)
                decoration.setDividerColor(ContextCompat.getColor(activity, dividerColor))
                // Leaves no divider under the final row, so dividers appear only between items.
                decoration.isLastItemDecorated = false
                recyclerView.addItemDecoration(decoration)
            }
        }
        // The fragment passes itself here, and it implements ItemActionListener.
        adapter = MultiTypeAdapter(requireBaseActivity(), this, 10)

        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(TimeSheetsRefreshListener(10, this))
        // Runs last, after the adapter is attached and date is read, so the first load has both in
        // place.
        loadTimeSheets()
    }

    fun loadTimeSheets() {
        binding.progress.visibility = View.VISIBLE
        val timeSheetsViewModel = viewModel
        val timeSheetDate = date!!
        val studentId = oi_2.J()
        val siteId = oi_2.Y()
        val roomId = oi_2.W()
        // Load results pass through ObteTorStatusCollector into submitFlow.
        com.bumptech.glide.c_2.H(
            com.bumptech.glide.c_2.K(
                timeSheetsViewModel.preferences.fetchCentreToken(studentId, siteId, roomId, timeSheetDate) as Flow<BaseRequest>,
                ObteTorStatusCollector(timeSheetsViewModel)
            ),
            com.bumptech.glide.e_2.U(timeSheetsViewModel)
        )
    }
}
