package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.shimmer.wrap.JsonBuilderUtil as JsonWrapper
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import app.media2.MediaWrapper
import kotlin.coroutines.Continuation

/**
 * children is positional and indices 0 to 11 are read, so it needs at least 12 entries. A shorter
 * array throws ArrayIndexOutOfBoundsException after EmptyRequest has already been emitted.
 */
class ReenrolChildCall(
    private val centreId: String,
    private val centre: String,
    private val userId: String,
    private val token: String,
    private val parent: String,
    private val children: Array<String>,
    private val repository: SessionRequestFactory,
) {
    suspend operator fun FlowCollector<BaseRequest>.invoke() {
        emit(EmptyRequest())
        val body = JsonObject().apply {
            addProperty("CentreId", centreId)
            addProperty("Centre", centre)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Parent", parent)
            addProperty("ChildFirstname", children[0])
            addProperty("ChildSurname", children[1])
            addProperty("ChildDob", children[2])
            addProperty("AdditionalInformation", children[3])
            // SchoolYear is sent only when AdditionalInformation at index 3 is non-empty.
            // Otherwise index 4 is not read.
            if (children[3].isNotEmpty()) {
                addProperty("SchoolYear", children[4])
            }
            addProperty("CareRequired", children[5])
            addProperty("Monday", children[6])
            addProperty("Tuesday", children[7])
            addProperty("Wednesday", children[8])
            addProperty("Thursday", children[9])
            addProperty("Friday", children[10])
        }
        // LastDay at index 11 goes through the wrapper, not the inner object.
        val wrapped = JsonWrapper.wrapJson(body, "LastDay", children[11], "welterex", body)
        // On failure only the label is forwarded and the key is dropped.
        when (val base = (repository.session.delegate as MediaWrapper).reenrolChild(wrapped)) {
            is ObjectRequest -> {
                val entity = base.payload as BaseEntity?
                emit(ObjectRequest(entity?.result == "added"))
            }
            else -> emit(IdNameRequest(null, base.label))
        }
    }
}

// A child's attendances (filter "upcoming", "past" or "absent"), from skip on.
class SessionCall(
    private val factory: SessionRequestFactory,
    private val centreId: String, private val filter: String, private val childId: String,
    private val userId: String, private val token: String, private val skip: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.session.delegate as MediaWrapper) {
            S(centreId, filter, childId, userId, token, skip.toIntOrNull() ?: 0, 20, it)
        }
}

// Saves the parent's details; pending is not sent. fields holds the screen's ten texts in the
// order of PARENT_FIELDS.
class SaveParentDetailsRequest(
    private val pending: List<Any>?, private val auth: AuthRequests, private val alias: String,
    private val userId: String, private val token: String, private val centreId: String, private val fields: Array<String?>,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    private val params = JsonObject().apply { PARENT_FIELDS.forEachIndexed { i, key -> addProperty(key, fields[i]) } }

    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(auth.apiContext.mediaWrapper) {
        M(JsonObject().also { b ->
            params.addProperty("CentreId", centreId)
            params.addProperty("UserId", userId)
            params.addProperty("Token", token)
            b.add("parent", params)
        }, it)
    }
}

private val PARENT_FIELDS = arrayOf(
    "Email", "Address", "Suburb", "State", "Postcode", "Phone", "WorkPhone", "HomePhone", "Crn", "Dob"
)
