// Stands in for kotlinx.collections.immutable's PersistentOrderedSet (obfuscated in the build): an
// ordered set held as its first and last elements and a persistent map of each element's Links.
package app.compose.collections

import app.compose.runtime.external.kotlinx.collections.immutable.PersistentMap

class LinkedSet(val first: Any?, val last: Any?, val links: PersistentMap<Any?, Links>) {
    fun isEmpty() = links.isEmpty()
}
