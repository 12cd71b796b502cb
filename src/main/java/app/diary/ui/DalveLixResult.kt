package app.diary.ui

/**
 * Outcome of updating a staff diary entry, with the action the screen asked for passed back
 * unchanged.
 */
class DalveLixResult(val isSuccess: Boolean, val action: Int)
