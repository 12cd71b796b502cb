package urls

import android.util.Patterns
import java.util.Locale

// The links in a message's text that point at media (a YouTube video or a media file), joined
// with commas in the order they appear; "" when there are none.
class MediaUrlResolver {
    private val youtube = Regex("(?:youtu\\.be/|youtube\\.com/)")
    private val extensions = listOf(".jpg", ".jpeg", ".png", ".gif", ".mp4", ".3gp", ".3gpp", ".mov", ".pdf", ".mp3", ".m4a", ".wav")

    fun resolve(text: String): String {
        val links = ArrayList<String>()
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            val link = matcher.group(0) ?: continue
            val lower = link.lowercase(Locale.getDefault())
            if (youtube.containsMatchIn(lower) || extensions.any { lower.endsWith(it) }) links += link
        }
        return links.joinToString(",")
    }
}
