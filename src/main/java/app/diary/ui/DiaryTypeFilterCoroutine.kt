/*
 * Filters the fragment's diaries by a menu item id and hands the kept ones to setDiaries on Main.
 * Each type id matches exactly one lowercase type string.
 */
package app.diary.ui

import au.com.dortelio.R
import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.DiaryTypeFilterCoroutine(self: DalveLixFragment, type: Int) {
    // When diaries is null, setDiaries is still called, with null. Only that call runs
    // on Main.
    self.diaries?.filter {
        val diaryType = it.type.lowercase()
        // An id that is not listed below falls to else and keeps every diary.
        when (type) {
            R.id.item_my_tasks -> {
                val staffIds = it.staffIds
                // Diaries with no staff ids count as everyone's, so they stay. Completed diaries
                // are not removed here.
                staffIds.isNullOrEmpty() || staffIds.contains(oi_2.Y())
            }
            R.id.item_diary_birthday -> {
                diaryType == "birthday"
            }
            R.id.item_diary_leave -> {
                // Leave items match the stored type "al", so a stored "AL" matches too.
                diaryType == "al"
            }
            R.id.item_diary_admin -> {
                diaryType == "admin"
            }
            R.id.item_diary_meeting -> {
                diaryType == "meeting"
            }
            R.id.item_diary_event -> {
                diaryType == "event"
            }
            R.id.item_diary_reminder -> {
                diaryType == "follow up"
            }
            R.id.item_diary_tour -> {
                diaryType == "centre tour"
            }
            else -> true
        }
    }.let { filter ->
        withContext(Dispatchers.Main) { self.setDiaries(filter, false) }
    }
}
