// Stands in for Compose runtime's CompositionImpl (obfuscated in the build): a composition the store
// tracks; invalidate marks it for recomposition.
package app.compose.runtime

class TrackedCompositionImpl {
    var invalid = false

    fun invalidate() {
        invalid = true
    }
}
