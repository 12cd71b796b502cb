package vb

import app.convert.AppPreferences
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.parenttagchild.ParentTagChildrenViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import state.UiState

/**
 * The signed-in parent's children, as sign-in stored them (pref_child_ids and pref_child_name,
 * parallel comma lists); those already in tagged come selected. The list goes to childrenState.
 */
class TagChildrenLoader(
    private val model: ParentTagChildrenViewModel,
    private val tagged: List<*>?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ids = AppPreferences.preferences?.getString("pref_child_ids", "").orEmpty().split(",").map { it.trim() }
        val names = AppPreferences.preferences?.getString("pref_child_name", "").orEmpty().split(",").map { it.trim() }
        val taggedIds = tagged.orEmpty().filterIsInstance<UserModel>().map { it.id }
        val children = ids.mapIndexedNotNull { i, id ->
            if (id.isEmpty()) null
            else names.getOrElse(i) { "" }.let { name -> UserModel(id = id, name = name, fullName = name) }.apply { isSelected = id in taggedIds }
        }
        model.childrenState.emit(UiState(data = ArrayList(children)))
    }
}
