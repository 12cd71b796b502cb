package repository

import android.graphics.Bitmap
import app.sync.MediaRequestFactory
import app.sync.PostDetailRequestFactory
import app.sync.ReflectionJsonBuilder
import app.sync.addCommentSuspend
import app.sync.signOut
import app.sync.staffMeetingUpdate
import au.com.dortelio.domain.model.MessageModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

// The sync jobs that the menu's click dispatcher runs as flow blocks (ActionDispatcher).

// A comment on a message board message.
class AddCommentFlow(
    private val repository: PostDetailRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    private val message: MessageModel, private val comment: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        repository.addCommentSuspend(collector, centreId, userId, token, message, comment)
}

// The staff member's answer to a staff meeting ("Attending" or "Apologies").
class MeetingAttendanceFlow(
    private val repository: ReflectionJsonBuilder,
    private val centreId: String, private val userId: String, private val token: String,
    private val staffName: String, private val meetingId: String, private val attendance: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.staffMeetingUpdate(repository, centreId, userId, token, staffName, meetingId, attendance)
}

// Signs a visitor out with their signature, uploaded under alias.
class VisitorSignOutFlow(
    private val repository: MediaRequestFactory, private val signature: Bitmap,
    private val alias: String, private val visitorId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.signOut(repository, signature, alias, visitorId)
}
