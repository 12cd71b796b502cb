/*
 * Fetches the feed on the IO dispatcher and keeps only the channel title and each item's title,
 * link, description and pubDate, whereas rssparser's own parser also reads fields such as author,
 * content and categories.
 */
package com.prof.rssparser

import android.util.Xml
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Stands in for rssparser's Parser (com.prof18.rssparser, not served by the registry): fetches
 * an RSS feed with [callFactory] and reads its channel and items with an XmlPullParser.
 */
class Parser(private val callFactory: Call.Factory, private val charset: Charset?) {

    suspend fun getChannel(url: String): Channel = withContext(Dispatchers.IO) {
        callFactory.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code} for $url")
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(InputStreamReader(body.byteStream(), charset ?: body.contentType()?.charset() ?: Charsets.UTF_8))
            parse(parser)
        }
    }

    private fun parse(parser: XmlPullParser): Channel {
        var title: String? = null
        val articles = mutableListOf<Article>()
        var article: Article? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            val name = parser.name ?: continue
            if (parser.eventType == XmlPullParser.END_TAG) {
                if (name.equals("item", true)) article = null
                continue
            }
            val item = article
            when {
                name.equals("item", true) -> article = Article().also { articles.add(it) }
                // The channel's own title comes before its items.
                item == null -> if (name.equals("title", true) && title == null) title = parser.nextText().trim()
                name.equals("title", true) -> item.title = parser.nextText().trim()
                name.equals("link", true) -> item.link = parser.nextText().trim()
                name.equals("description", true) -> item.description = parser.nextText().trim()
                name.equals("pubDate", true) -> item.pubDate = parser.nextText().trim()
            }
        }
        return Channel(title, articles)
    }
}
