package app.text

/** Patterns the child detail screens check entered values against. */
object Patterns2 {

    /** A plain decimal number such as "36.8" or "-2"; a temperature is read only when it matches. */
    @JvmField
    val NUMBER_PATTERN = Regex("-?\\d+(\\.\\d+)?")
}
