/*
 * Suspend block that keeps four string values from construction and, when it runs in a coroutine
 * scope, passes them to the view's prefsStore.request.
 */
package norneria

import au.com.dortelio.ui.main.MainModelView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

public class MainViewRequestLambda(
        private val view: MainModelView,
        private val firstValue: String,
        private val secondValue: String,
        private val thirdValue: String,
        private val fourthValue: String,
        continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The values go in the order the constructor received them, so swapping constructor
        // arguments changes what request gets.
        view.prefsStore.request(firstValue, secondValue, thirdValue, fourthValue)
    }
}
