package sync

import android.util.Xml
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.sync.PostDetailRequestFactory
import au.com.dortelio.domain.model.YouTubeFeedModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.xmlpull.v1.XmlPullParser

/**
 * Loads the schooling-online video feed: EmptyRequest, then the feed's videos (one
 * YouTubeFeedModel per entry's yt:videoId, with its title, in feed order) or the failure.
 */
class FetchSchoolingLambda(
    private val repository: PostDetailRequestFactory,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val result = repository.repository.mediaWrapper.api { L(it) }
        val body = result.payload as? ResponseBody
        if (result !is ObjectRequest || body == null) {
            collector.emit(result)
            return
        }
        val videos = ArrayList<YouTubeFeedModel>()
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        body.charStream().use { reader ->
            parser.setInput(reader)
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "yt:videoId") {
                    videos.add(YouTubeFeedModel(parser.nextText().trim()))
                } else if (parser.eventType == XmlPullParser.START_TAG && parser.name == "title" && videos.isNotEmpty()) {
                    // An entry's title follows its videoId; the feed's own title comes before any entry.
                    videos.last().title = parser.nextText().trim()
                }
            }
        }
        collector.emit(ObjectRequest(videos))
    }
}
