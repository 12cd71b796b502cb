/*
 * Emits the empty state, then either the centre's child tags read from the raw body as
 * ChildTagModels or the call's error.
 */
package app.sync

import app.api.ApiContext
import au.com.dortelio.domain.model.ChildTagModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// The centre's child tags (children/tags), for the tag filter of the people lists.
class ChildTagsLoader(
    private val api: ApiContext,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(api.mediaWrapper, {
        // A null body reads as "[]", an empty list; a body that is not a list throws, and
        // mapPayload turns that into the error.
        Gson().fromJson<List<ChildTagModel>>((it as ResponseBody?)?.string() ?: "[]", object : TypeToken<List<ChildTagModel>>() {}.type)
    }) { Z(centreId, userId, token, it) }
}
