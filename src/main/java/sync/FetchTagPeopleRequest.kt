package sync

import app.mapper.EntityMapper
import app.sync.PostRequestFactory
import app.sync.load
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.RoomEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import people.PeopleChildrenRoomsResult

/**
 * The people to tag: the children of the centre's rooms (staff/dataforleftmenu), each once and
 * ticked when already tagged, with the rooms to filter them by, led by an entry named title (all
 * of them) and, when focus groups were saved, one named fg.
 */
class FetchTagPeopleRequest(
    private val factory: PostRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    private val title: String, private val focusGroups: List<*>?, private val fg: String,
    private val tagged: List<*>?, continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper, { payload ->
            val rooms = (payload as List<*>?).orEmpty().filterIsInstance<RoomEntity>().map(EntityMapper::toRoomModel)
            val taggedIds = tagged.orEmpty().filterIsInstance<UserModel>().map { it.id }.toSet()
            val children = ArrayList(rooms.flatMap { it.childList }.filterIsInstance<UserModel>().distinctBy { it.id })
            children.forEach { it.selected = it.id in taggedIds }
            val filters = arrayListOf(RoomModel(name = title))
            if (!focusGroups.isNullOrEmpty()) filters += RoomModel(name = fg)
            filters += rooms
            PeopleChildrenRoomsResult(children, filters)
        }) { C2(centreId, userId, token, it) }
}
