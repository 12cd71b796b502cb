// Stands in for kotlinx.collections.immutable's PersistentMap as Compose runtime embeds it
// (obfuscated in the build): a read-only map whose put gives a new map.
package app.compose.runtime.external.kotlinx.collections.immutable

interface PersistentMap<K, V> : Map<K, V> {
    fun put(key: K, value: V): PersistentMap<K, V>

    fun remove(key: K): PersistentMap<K, V>
}
