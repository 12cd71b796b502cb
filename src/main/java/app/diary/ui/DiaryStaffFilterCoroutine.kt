package app.diary.ui

import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.DiaryStaffFilterCoroutine(self: DalveLixFragment) {
    // Keeps incomplete items whose staffIds are null, empty or contain oi_2.Y().
    self.diaries?.filter {
        val staffIds = it.staffIds
        (staffIds.isNullOrEmpty() || staffIds.contains(oi_2.Y())) && it.isCompleted.not()
    }.let { filter ->
        if (filter == null) return
        // A null result returns early, so setDiaries is never called with one.
        withContext(Dispatchers.Main) { self.setDiaries(filter, false) }
    }
}
