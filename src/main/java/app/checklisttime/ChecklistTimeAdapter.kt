package app.checklisttime

import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.CheckListModel
import checklist.ChecklistAdapter
import checklist.ChecklistListFragment

/**
 * The day's checklists by due time (the list screen's filterType 1): one expanded group per due
 * time, in the order given, each under its "HH:mm" time. date is the day shown, "yyyy-MM-dd".
 */
fun ChecklistTimeAdapter(fragment: ChecklistListFragment, checklists: List<*>, date: String): ChecklistAdapter {
    val groups = ArrayList<BaseModel>()
    for ((time, items) in checklists.map { it as CheckListModel }.groupBy { it.dueTime }) {
        groups.add(BaseModel(time, items))
    }
    return ChecklistAdapter(fragment, groups, date).apply { expandAll() }
}
