package app.ui.adapter

/** The simple-list adapter under the name the observer uses. */
typealias SimpleListAdapter = MultiTypeAdapter
