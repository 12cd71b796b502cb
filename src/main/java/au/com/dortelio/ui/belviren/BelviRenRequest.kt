package au.com.dortelio.ui.belviren

import app.api.BaseRequest
import app.api.ObjectRequest
import app.sync.PostRequestFactory
import com.google.gson.JsonObject

/**
 * Records the bottles brought in for the child: how many, the milk, the fridge time (notes),
 * whether they were delivered and whether the child was fed before leaving; staffName is the
 * centre's name and userName the staff member's.
 */
suspend fun PostRequestFactory.addBelviRen(
    centreId: String, staffName: String, userId: String, userName: String, token: String, childId: String,
    childName: String, bottleCount: Int, delivered: Boolean, milk: String, notes: String, fedBeforeLeaving: Boolean
): BaseRequest {
    val body = JsonObject().apply {
        addProperty("CentreId", centreId)
        addProperty("CentreName", staffName)
        addProperty("StaffId", userId)
        addProperty("StaffName", userName)
        addProperty("Token", token)
        addProperty("ChildId", childId)
        addProperty("ChildName", childName)
        addProperty("NoOfBottles", bottleCount)
        addProperty("Delivered", delivered)
        addProperty("MilkType", milk)
        addProperty("FridgeTime", notes)
        addProperty("FedBeforeLeaving", fedBeforeLeaving)
    }
    val wrapper = JsonObject().apply { add("bottle", body) }
    // The screen hears whether the receipt was kept (true), else the refusal.
    val answer: BaseRequest = repository.mediaWrapper.api { q0(wrapper, it) }
    return if (answer is ObjectRequest) ObjectRequest(true) else answer
}
