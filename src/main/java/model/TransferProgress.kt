package model

import android.view.View

/**
 * Bytes sent so far and in all of an upload. Zeros stand for an upload whose tasks have not all
 * reported yet, so the loading view shows until every byte is sent.
 */
data class TransferProgress(val transferred: Long, val total: Long) {
    val isLoading: Boolean get() = total == 0L || transferred < total

    fun visibility(): Int = if (isLoading) View.VISIBLE else View.GONE
}
