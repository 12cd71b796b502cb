// Stand-in for androidx.datastore.core (SingleProcessDataStore's internal state machine: State,
// Data, ReadException, Final, UnInitialized and the Read/Update messages). Those classes are
// internal to the library and cannot be named from the app; the app's copies of the store's
// collectors in src/main/java/datastore use these instead.
package datastore

import kotlinx.coroutines.flow.MutableStateFlow

/** A state of the store. */
abstract class StoreValue

/** Nothing has been read yet. */
object StoreInitial : StoreValue()

/** The store holds value. */
class StoreData(@JvmField val value: Any?) : StoreValue()

/** The last read failed with exception; the next read retries. */
class StoreError(@JvmField val exception: Throwable) : StoreValue()

/** The store is closed; every use fails with exception. */
class StoreFinal(@JvmField val exception: Throwable) : StoreValue()

/** A read request carrying the state its reader saw (null when it saw none). */
class CameraFragment(@JvmField val state: StoreValue?)

/** An update request: transform is applied to the current value. */
class StoreWrite(@JvmField val transform: suspend (Any?) -> Any?)

/** Queued requests for the store, taken one at a time. */
class StoreEvents {
    private val queue = java.util.concurrent.ConcurrentLinkedQueue<Any>()

    /** Queues message; false when the store no longer takes requests. */
    fun offer(message: Any): Boolean = queue.offer(message)

    fun poll(): Any? = queue.poll()
}

/**
 * The store itself: its current state, its request queue, and the read and write steps.
 * readData supplies the stored value.
 */
class StoreImpl(private val readData: suspend () -> Any?) {
    @JvmField val state = MutableStateFlow<StoreValue>(StoreInitial)
    @JvmField val events = StoreEvents()

    /** Reads the stored value into the state, or records the failure. */
    suspend fun read() {
        state.value = try {
            StoreData(readData())
        } catch (e: Throwable) {
            StoreError(e)
        }
    }

    /** Applies an update to the current value (reading it first if needed). */
    suspend fun forWrite(write: StoreWrite) {
        if (state.value !is StoreData) read()
        val current = state.value
        if (current is StoreData) state.value = StoreData(write.transform(current.value))
    }
}

/**
 * dropWhile test for a new reader: when it saw no data yet it skips the state it saw, so it only
 * gets the value of the read it asked for. The second argument is the unused continuation slot.
 */
class StatePredicate(private val seen: StoreValue, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean =
        if (seen is StoreData || seen is StoreFinal) false else value === seen
}
