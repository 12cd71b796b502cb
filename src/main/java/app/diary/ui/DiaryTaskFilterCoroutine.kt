/*
 * Keeps only tasks or only non-tasks, depending on the fragment's isTaskScreen, and hands the kept
 * diaries to setDiaries on Main.
 */
package app.diary.ui

import au.com.dortelio.domain.model.DiaryModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.DiaryTaskFilterCoroutine(self: DalveLixFragment, items: List<DiaryModel>) {
    items.filter {
        when (self.isTaskScreen) {
            // The check ignores case: "Task" lowercases to "task" and matches.
            true -> it.type.lowercase(Locale.US) == "task"
            else -> it.type.lowercase(Locale.US) != "task"
        }
    }.let { filter ->
        withContext(Dispatchers.Main) { self.setDiaries(filter, false) }
    }
}
