/*
 * Builds the list of attending users by running a remote user fetch and a local report fetch at
 * the same time, keeping only users whose isAttending() is true, copying each one's sleep list
 * from its matching local report, mapping to UserModel and sorting. Every load emits EmptyRequest
 * first, then either IdNameRequest(null, "") when the remote list is null or empty, or one
 * ObjectRequest holding the sorted models. UserListRequest exposes this as a suspend function over
 * a collector and runs load inside coroutineScope, so both async jobs are children of that scope.
 */
package app.sync

import app.mapper.EntityMapper
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.ReportEntity
import au.com.dortelio.entity.UserEntity
import app.compose.runtime.ComparatorFactory
import app.convert2.SortKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope

class AttendingUsersLoader(
    private val source: FlowCollector<BaseRequest>,
    private val centreRef: ApiClientHolder,
    private val centreId: String,
    private val startDate: String,
    private val endDate: String,
    private val token: String
) {
    suspend fun load(savedState: CoroutineScope) {
        source.emit(EmptyRequest())
        // Both jobs are started before either is awaited, so awaiting the local one first does not
        // hold up the remote call.
        val localJob = savedState.async {
            RequestLambda(centreRef, centreId, startDate, endDate, token).run()
        }
        val remoteJob = savedState.async {
            centreRef.api.mediaWrapper.api { x2(centreId, startDate, endDate, token, it) }
        }
        // If either job throws, await rethrows it, and the failure also cancels the enclosing
        // scope along with the other job.
        val localRequest = localJob.await()
        val remoteRequest = remoteJob.await()

        // A null or empty remote payload ends the load here and discards the local result.
        if ((remoteRequest.payload as Collection<*>?).isNullOrEmpty()) {
            source.emit(
                IdNameRequest(null, "")
            )
            return
        }
        val attendingUsers = ArrayList<UserEntity>()
        val remoteUsers = remoteRequest.payload as Iterable<UserEntity>
        for (element in remoteUsers) {
            val user = element as UserEntity
            if (user.isAttending()) {
                attendingUsers.add(user)
            }
        }
        val mappedUsers = ArrayList<UserModel>(attendingUsers.size)
        for (entity in attendingUsers) {
            // With a null local payload, matchIndex stays -1 and the user keeps its remote sleep
            // value.
            val localReports = localRequest.payload as List<ReportEntity>?
            val matchIndex = localReports?.indexOfFirst { report ->
                report.childId == entity.id
            } ?: -1
            // Only the first report whose childId matches is used: reports for ids [7, 3, 3] and a
            // user with id 3 give index 1.
            if (localReports != null && matchIndex >= 0) {
                // This mutates the remote entity itself before it is mapped.
                entity.sleep = localReports[matchIndex].sleep
                val sleepList = entity.sleep
                // Sorting is in place and is skipped for null lists or lists of fewer than two
                // entries.
                if (sleepList != null && sleepList.size > 1) {
                    sleepList.sortWith(ComparatorFactory(10))
                }
            }
            mappedUsers.add(EntityMapper.toUserModel(entity))
        }
        // sortedWith returns a new list, which is the list that gets emitted.
        val result = mappedUsers.sortedWith(SortComparator(SortKind.DEFAULT, 2))
        source.emit(ObjectRequest(result))
    }
}

// The children attending today with their sleep checks; roomId "all" takes every room.
class UserListRequest(
    private val holder: ApiClientHolder,
    private val centreId: String, private val userId: String, private val token: String, private val roomId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * coroutineScope returns only after both async children inside load have finished.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = coroutineScope {
        AttendingUsersLoader(collector, holder, centreId, userId, token, roomId).load(this)
    }
}
