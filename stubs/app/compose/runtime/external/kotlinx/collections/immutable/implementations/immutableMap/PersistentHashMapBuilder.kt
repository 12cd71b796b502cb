// Stands in for kotlinx.collections.immutable's PersistentHashMapBuilder as Compose runtime embeds it
// (obfuscated in the build): a mutable copy of a map that build turns back into a persistent one.
package app.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap

class PersistentHashMapBuilder<K, V>(map: PersistentHashMap<K, V>) {
    private val entries = LinkedHashMap<K, V>(map)

    fun put(key: K, value: V) = entries.put(key, value)

    fun build() = PersistentHashMap<K, V>(LinkedHashMap(entries))
}
