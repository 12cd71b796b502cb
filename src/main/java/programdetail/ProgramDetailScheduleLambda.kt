/*
 * Builds the flat list that the activity's adapter shows from the program's items. A standard
 * block program gets one titled section, and any other program gets one titled section for each
 * weekday from Monday to Friday. The list is built in the calling coroutine and submitted on the
 * main thread, and failures other than cancellation show an error message.
 */
package programdetail

import au.com.dortelio.ui.programdetails.ProgramDetailActivity
import h8.StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

public class ProgramDetailScheduleLambda(private val activity: ProgramDetailActivity, continuation: Continuation<*>?) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val finalList = arrayListOf<Any>()

            // The comparison is exact and case sensitive, so any other type string, including
            // null, takes the weekday branch.
            if (activity.program.type == "Standard Block") {
                // standard block
                val standardBlockList = activity.prependTitledModel(
                    StringRes.experience_activities,
                    activity.program.items
                )
                finalList.addAll(standardBlockList)
            } else {
                // Monday's section uses program.items, the same list a standard block uses, and
                // only Tuesday to Friday read their own item lists.
                val mondayList = activity.prependTitledModel(
                    StringRes.monday,
                    activity.program.items
                )
                finalList.addAll(mondayList)

                val tuesdayList = activity.prependTitledModel(
                    StringRes.tuesday,
                    activity.program.tuesdayItems
                )
                finalList.addAll(tuesdayList)

                val wednesdayList = activity.prependTitledModel(
                    StringRes.wednesday,
                    activity.program.wednesdayItems
                )
                finalList.addAll(wednesdayList)

                val thursdayList = activity.prependTitledModel(
                    StringRes.thursday,
                    activity.program.thursdayItems
                )
                finalList.addAll(thursdayList)

                val fridayList = activity.prependTitledModel(
                    StringRes.friday,
                    activity.program.fridayItems
                )
                finalList.addAll(fridayList)
            }

            // setup adapter
            withContext(Dispatchers.Main) {
                // submitList runs on Dispatchers.Main so the adapter is changed on the UI thread,
                // and the entries keep the section order built above.
                activity.adapter.submitList(finalList)
            }
        } catch (e: Exception) {
            // CancellationException is rethrown so a cancelled coroutine stops, rather than being
            // reported as an error.
            if (e is CancellationException) throw e
            withContext(Dispatchers.Main) {
                activity.showErrorRes(StringRes.err_event_cant_response)
            }
        }
    }
}
