/*
 * Handles one queued store action. A CameraFragment triggers a read depending on the current
 * state, while a StoreWrite goes to forWrite.
 */
package datastore

internal suspend fun readStateCollector(
    ac: Any?,
    store: StoreImpl
) {
    when (ac) {
        is CameraFragment -> {
            when (val state = store.state.value) {
                is StoreData -> Unit
                is StoreError -> if (state === ac.state) store.read()
                StoreInitial -> store.read()
                is StoreFinal ->
                    error("Can't read in final state.")
                else -> Unit
            }
        }
        is StoreWrite -> store.forWrite(ac)
    }
}
