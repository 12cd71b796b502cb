package callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import obtetor.ObteTorFragment

/**
 * Pull to refresh on the week's time sheets (kind 10, the only kind built): the pull's own spinner
 * stops and the list loads again under the screen's progress bar.
 */
class TimeSheetsRefreshListener(private val kind: Int, private val fragment: ObteTorFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.binding.refreshLayout.isRefreshing = false
        fragment.loadTimeSheets()
    }
}
