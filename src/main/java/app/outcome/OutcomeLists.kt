package app.outcome

import au.com.dortelio.domain.model.OutComeModel

/** Builds the fixed outcome lists one tile at a time. */
object OutcomeLists {

    /** Adds [outcome] to [items] and hands it back, so the next tile can be copied from it. */
    @JvmStatic
    fun appendOutcome(items: MutableList<OutComeModel>, outcome: OutComeModel): OutComeModel {
        items.add(outcome)
        return outcome
    }
}
