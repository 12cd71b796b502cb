package app.board

/**
 * Outcome of renaming one board list: which column, its new name, and whether the server confirmed
 * the change. A failed call carries only the flag.
 */
class ListUpdateResult(val index: Int, val listName: String, val updated: Boolean) {
    constructor(updated: Boolean) : this(-1, "", updated)
}
