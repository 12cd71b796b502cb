/*
 * Coroutine block that opens a stream for the given URL and hands it to the activity's document
 * view. It then attaches load and error callbacks and starts loading, and any exception along that
 * chain shows an error message on the main thread.
 */
package programdetail

import au.com.dortelio.ui.programdetails.ProgramDetailActivity
import h8.StringRes
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import au.com.dortelio.databinding.ActivityProgramDetailBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

public class ProgramDetailDownloadLambda(
        private val activity: ProgramDetailActivity,
        private val url: String,
        continuation: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The binding is cast to ActivityProgramDetailBinding. A bad URL, a failed stream open
            // or a different binding type throws here, and the catch below turns that into the
            // error message.
            val loader = (activity.binding as ActivityProgramDetailBinding).documentView
                .fromInputStream(URL(url).openStream())
            // Both callbacks are attached before load() is called.
            loader.onLoadListener = ProgramDetailResultCallback(activity, 2)
            loader.onErrorListener = ProgramDetailResultCallback(activity, 3)
            loader.load()
        } catch (e: Exception) {
            // showErrorRes is called on Dispatchers.Main because this block may be running on a
            // background dispatcher.
            withContext(Dispatchers.Main) {
                activity.showErrorRes(StringRes.err_this_file_cant_response)
            }
        }
    }
}
