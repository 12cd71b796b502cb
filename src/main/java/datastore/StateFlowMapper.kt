/*
 * Adapts values from an upstream flow for a wrapped collector, with type choosing the mapping.
 * Type 0 unwraps store states and emits only the payload of StoreData. Any other type maps each
 * stored account entity to login credentials, keeping list order.
 */
package datastore

import app.account.LoginCredentials
import au.com.dortelio.entity.DbAccountEntity
import kotlinx.coroutines.flow.FlowCollector

class StateFlowMapper(
    val flw: FlowCollector<Any?>,
    val type: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Error and final states rethrow their stored exception, ending collection.
                // Reaching StoreInitial here is treated as an internal bug.
                when (val state = value as StoreValue) {
                    is StoreError -> throw state.exception
                    is StoreFinal -> throw state.exception
                    is StoreData -> flw.emit(state.value)
                    is StoreInitial -> {
                        val iae = "This is a bug in DataStore. Please file a bug" +
                            " at: https://issuetracker.google.com/issues" +
                            "/new?component=907884&template=1466542"
                        throw IllegalStateException(iae)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Maps stored accounts to login credentials.
                val listAccount = value as List<DbAccountEntity>
                flw.emit(
                    listAccount.map {
                        LoginCredentials(it.id, it.firstName, it.surName, it.email, it.password)
                    }
                )
            }
        }
    }
}
