// Stands in for kotlinx.coroutines' internal NULL symbol of state flows (obfuscated in the build):
// what a state flow holds in place of null.
package app.compose.coroutines

object StateSymbols {
    val NULL = Any()
}
