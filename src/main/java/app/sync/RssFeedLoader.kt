package app.sync

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import android.util.Xml
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import kotlinx.coroutines.flow.flow
import nq.k0_2
import o8.NewsModel
import org.xmlpull.v1.XmlPullParser

/**
 * Flow-based RSS feed loader.
 *
 * Fetches the news RSS feed and parses its XML items.
 */
class RssFeedLoader(
    private val repository: RosterRequestFactory,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(flow {
        // The loading state is emitted before the request runs.
        emit(EmptyRequest())
        val api = repository.api.mediaWrapper
        api.execute { api.getNewsFeed() }.also { request ->
            val body: k0_2? = request.payload as k0_2?
            when {
                // Only the error is forwarded. The message of the failed request is dropped.
                request !is ObjectRequest -> {
                    emit(IdNameRequest(null, request.label))
                }

                // A successful call with no body counts as an empty feed, not as a failure.
                body == null -> {
                    emit(ObjectRequest(arrayListOf<NewsModel>()))
                }

                else -> {
                    val list = arrayListOf<NewsModel>()
                    // If either accessor returns null, nothing is parsed and an empty list is
                    // still emitted. use closes the stream after parsing.
                    body.j()?.i0()?.use { input ->
                        val parser = Xml.newPullParser()
                        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                        parser.setInput(input, null)
                        // Moves onto the root element, so the loop begins with that element's
                        // contents.
                        parser.nextTag()
                        var title: String? = null
                        var link: String? = null
                        var description: String? = null
                        var date: String? = null
                        var isItem = false
                        // Parse all RSS items
                        while (parser.next() != XmlPullParser.END_DOCUMENT) {
                            val eventType = parser.eventType
                            // Events without a name, such as text and whitespace, are skipped.
                            val name = parser.name ?: continue
                            // Closing tags carry no text; closing an item leaves it
                            if (eventType == XmlPullParser.END_TAG) {
                                if (name.equals("item", ignoreCase = true)) {
                                    isItem = false
                                }
                                continue
                            }
                            // A new item clears any fields gathered before it, including
                            // channel-level ones.
                            if (eventType == XmlPullParser.START_TAG && name.equals(
                                    "item", ignoreCase = true
                                )
                            ) {
                                title = null
                                link = null
                                description = null
                                date = null
                                isItem = true
                                continue
                            }
                            // Reads the element's text and then consumes its closing tag. An
                            // element with no text, such as <title/>, yields "".
                            val result =
                                if (parser.next() == XmlPullParser.TEXT) parser.text.also { parser.nextTag() } else ""
                            when {
                                name.equals("title", ignoreCase = true) -> {
                                    title = result ?: ""
                                }

                                name.equals("link", ignoreCase = true) -> {
                                    link = result ?: ""
                                }

                                name.equals("description", ignoreCase = true) -> {
                                    description = result ?: ""
                                }

                                // Either date tag fills the date, whichever comes later in the
                                // item.
                                name.equals("pubDate", ignoreCase = true) ||
                                        name.equals("lastBuildDate", ignoreCase = true)
                                    -> {
                                    date = result ?: ""
                                }
                            }
                            // Add completed item to list
                            if (title != null && link != null && description != null && date != null) {
                                if (isItem) {
                                    list.add(
                                        NewsModel(
                                            title = title,
                                            link = link,
                                            description = description,
                                            publishedDate = date
                                        )
                                    )
                                }
                                title = null
                                link = null
                                description = null
                                date = null
                                // Closes the item, so a second full set of fields inside the same
                                // item is dropped.
                                isItem = false
                            }
                        }
                    }
                    emit(ObjectRequest(list))
                }
            }
        }
    })
}
