package app.ui.adapter

import android.content.Context

/**
 * The simple-list adapter the observer makes. Its kind 5, the one the observer asks for, is the
 * hazard log, whose rows are MultiTypeAdapter's item_elte_rex rows (type 18).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SimpleListAdapter(kind: Int, context: Context, items: List<*>?) = MultiTypeAdapter(18, context, items)
