/*
 * Lets one object serve as an ActionCallback, a Flow and a q0_2 callback, with kind choosing the
 * behaviour of each. dispatch casts target to one of eight screen types and re-runs a load or
 * filter on it. collect either emits target once or runs a stored suspend block as a flow, and d
 * acts only for kind 0, on an FCMBroadcastReceiver. A kind number means different things per
 * callback, so target must fit the callback actually invoked.
 */
package app.dispatch

import android.widget.Spinner
import app.callback.ActionCallback
import filter.PeopleFilter
import app.home.HomeFragment
import app.res.StringRes
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.dormevia.DormeViaActivity
import au.com.dortelio.ui.library.listing.LibraryActivity
import au.com.dortelio.ui.menu.MenuFragment
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.parenttagchild.ParentTagChildrenActivity
import au.com.dortelio.ui.tagpeople.TagPeopleActivity
import com.onesignal.FCMBroadcastReceiver
import com.onesignal.q0_2
import com.onesignal.r0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// One instance backs several callbacks; kind selects what each callback does.
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
) : ActionCallback, q0_2, Flow<Any?> {

    /** The kind under the name the search box's Done handler reads. */
    val interactorType: Int get() = kind

    /**
     * No-argument form is kind 0; collect then emits Unit once.
     */
    constructor() : this(0, Unit)

    /**
     * Storing the block under kind 1 makes collect build flow(block) and pass each of its
     * emissions to the collector.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(1, block)

    override fun dispatch() {
        when (kind) {
            0 -> {
                val activity = target as DocumentActivity
                DocumentActivity.loadDocuments(activity, activity.currentFolder)
            }
            1 -> {
                val fragment = target as HomeFragment
                // searchText is copied into filter before being cleared, so loadTimeline(false)
                // runs with the typed text as the filter and an empty search box.
                fragment.filter = fragment.searchText
                fragment.searchText = ""
                fragment.loadTimeline(false)
            }
            2 -> {
                val activity = target as DormeViaActivity
                // Outcomes reload only while the header spinner's selected item differs from the
                // phoenix_cups string; with that entry selected the call does nothing.
                if ((activity.binding.header.spinner as Spinner).selectedItem !=
                    activity.getString(StringRes.phoenix_cups)
                ) {
                    activity.loadOutcomes(activity.selection, false)
                }
            }
            3 -> {
                val activity = target as LibraryActivity
                activity.fetchItems(false)
            }
            4 -> {
                val fragment = target as MenuFragment
                fragment.binding.items.adapter = fragment.adapter
            }
            5 -> {
                val activity = target as MessageListActivity
                // The filter is reset to "-" and the refresh indicator is shown before
                // loadMessages starts again from 0.
                activity.currentFilter = "-"
                activity.binding.swipeRefreshLayout.isRefreshing = true
                activity.loadMessages(0, false)
            }
            6 -> {
                val activity = target as ParentTagChildrenActivity
                // A new PeopleFilter over the current adapter runs with a null constraint; any
                // kind not listed reaches the else branch, which does the same for a
                // TagPeopleActivity.
                PeopleFilter(activity.adapter).filter(null)
            }
            else -> {
                val activity = target as TagPeopleActivity
                PeopleFilter(activity.adapter).filter(null)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> collector.emit(target)
            else -> {
                // For any kind but 0, target must be such a block or this cast throws.
                @Suppress("UNCHECKED_CAST")
                val block = target as suspend FlowCollector<Any?>.() -> Unit
                flow(block).collect(collector)
            }
        }
    }

    override fun d(event: r0_2?) {
        when (kind) {
            0 -> {
                val receiver = target as FCMBroadcastReceiver
                // A non-null event with b or d set aborts an ordered broadcast and sets its result
                // code to -1; otherwise an ordered broadcast only gets -1, and an unordered one is
                // left alone.
                if (event != null && (event.b || event.d)) {
                    if (receiver.isOrderedBroadcast) {
                        receiver.abortBroadcast()
                        receiver.resultCode = -1
                    }
                } else {
                    if (receiver.isOrderedBroadcast) {
                        receiver.resultCode = -1
                    }
                }
            }
            else -> {}
        }
    }
}
