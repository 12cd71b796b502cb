package searchbar

import android.widget.EditText

/** Drives a search field: its clear button empties editText and then calls onTextCleared. */
open class SearchBarController(@JvmField var editText: EditText?) {
    /** Called after the text was cleared; nothing by default. */
    open fun onTextCleared() {
    }
}
