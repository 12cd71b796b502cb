// Stands in for Compose runtime's error helpers (obfuscated in the build): fail throws with the
// value it is handed.
package app.compose.common

object RuntimeErrors {
    fun fail(value: Any?): Nothing = throw IllegalStateException(value.toString())
}
