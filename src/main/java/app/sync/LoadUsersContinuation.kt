/*
 * Loads a centre's users, sorts them by name ignoring case, and flags those already chosen, for
 * use as a flow block. Only the first value of fetchCentreUser's flow is used. A failed response
 * or null payload becomes an empty list rather than an error, so collectors of this block never
 * get an IdNameRequest.
 */
package app.sync

import kotlin.coroutines.Continuation
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

@Suppress("UNCHECKED_CAST")
private suspend fun FlowCollector<BaseRequest>.loadUsers(
  accountRequest: AccountRequests, centredId: String, userId: String, token: String,
  selectedUsers: List<UserModel>?,
) {
  emit(EmptyRequest())
  // first() suspends until one value arrives and throws NoSuchElementException if the flow
  // completes empty.
  val response = accountRequest.fetchCentreUser(centredId, userId, token).first()
  emit(
    if (response is ObjectRequest && response.payload != null) {
      // The payload must be an ArrayList or the cast throws. sortWith then sorts that same list in
      // place.
      val result = response.payload as ArrayList<UserModel>
      result.sortWith(UserName())
      if (!selectedUsers.isNullOrEmpty()) {
        selectedUsers.forEach {
          // mark only the first matching user for each selected one
          for (data in result) {
            if (it.userId == data.id) {
              // This sets the flag on the fetched UserModel objects themselves. Users not in
              // selectedUsers keep whatever isSelected value they already had.
              data.isSelected = true
              break
            }
          }
        }
      }
      ObjectRequest(result)
    } else ObjectRequest(arrayListOf<UserModel>())
  )
}

class LoadUsersContinuation(
  private val requests: AccountRequests,
  private val centreId: String, private val userId: String, private val token: String,
  private val selectedUsers: List<UserModel>?,
  continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Any?>) =
    collector.loadUsers(requests, centreId, userId, token, selectedUsers)
}

// Orders users by name, ignoring case.
class UserName : Comparator<UserModel> {
  /**
   * For example, "bob" sorts before "Carl", because case is ignored.
   */
  override fun compare(a: UserModel, b: UserModel) = a.name.compareTo(b.name, ignoreCase = true)
}
