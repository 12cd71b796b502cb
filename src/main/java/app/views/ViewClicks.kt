@file:JvmName("ViewClicks")

package app.views

import android.os.SystemClock
import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/** Clicks that follow an emitted one within this time are dropped, so a double tap acts once. */
private const val THROTTLE_MS = 1000L

/** The view's clicks while collected; the click listener is removed when collection stops. */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}

/** Emits an item, then drops the items that come within THROTTLE_MS of it. */
fun <T> Flow<T>.throttleFirst(): Flow<T> = flow {
    var last = -THROTTLE_MS
    collect {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= THROTTLE_MS) {
            last = now
            emit(it)
        }
    }
}
