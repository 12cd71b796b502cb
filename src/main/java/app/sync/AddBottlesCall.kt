package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.shimmer.wrap.JsonWrapper
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Submits a milk-bottle record for one child.
 */
class AddBottlesCall(
    private val homeFragment: PostRequestFactory,
    private val centreId: String,
    private val centre: String,
    private val staffId: String,
    private val staff: String,
    private val token: String,
    private val childId: String,
    private val child: String,
    private val bottles: Int,
    private val checked: Boolean,
    private val milkType: String,
    private val fridgeTime: String,
    private val visualCheck: Boolean,
) {
    suspend operator fun FlowCollector<BaseRequest>.invoke() {
        // EmptyRequest is emitted before the call, so collectors see it even when the request
        // fails.
        emit(EmptyRequest())
        val api = homeFragment.repository
        val inner = JsonObject().apply {
            addProperty("Token", token)
            addProperty("Child", child)
            addProperty("StaffId", staffId)
            addProperty("ChildId", childId)
            addProperty("Bottles", bottles)
            addProperty("Checked", checked)
            addProperty("MilkType", milkType)
            addProperty("FridgeTime", fridgeTime)
            addProperty("VisualCheck", visualCheck)
            addProperty("Staff", staff)
            // The centre id travels inside the inner object, while the centre name goes through
            // the wrapper below.
            addProperty("CentreId", centreId)
        }
        val body = JsonWrapper.wrapJson(inner, "Centre", centre, "bottles", inner)
        when (val base = api.mediaWrapper.addBottles(body)) {
            is ObjectRequest -> {
                // Only the exact result "added" counts as success. A null payload or any other
                // result emits false rather than an error request.
                val entity = base.payload as BaseEntity?
                emit(ObjectRequest(entity?.result == "added"))
            }
            else -> emit(IdNameRequest(base.key, base.label))
        }
    }
}
